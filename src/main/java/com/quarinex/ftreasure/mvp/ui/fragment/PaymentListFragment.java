/*
 * Lists mall orders in a recycler with pull-to-refresh only, and lets the user confirm receipt of
 * an order from a row button. Each refresh asks the presenter for the whole list with two fixed
 * arguments, and showGetMallOrderListEntity replaces the adapter data with the reply. Confirming
 * goes through a two-button dialog. The presenter's reply then lands in
 * showBaseBenNoGenericsEntity, which shows its message and reloads the list.
 */
package com.quarinex.ftreasure.mvp.ui.fragment;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quarinex.ftreasure.R;
import com.quarinex.ftreasure.base.BaseBenNoGenericsEntity;
import com.quarinex.ftreasure.mvp.model.benentity.FxMallOrderSubBean;
import com.quarinex.ftreasure.mvp.model.benentity.GetMallOrderListEntity;
import com.quarinex.ftreasure.mvp.presenter.PaymentListPresenter;
import com.quarinex.ftreasure.mvp.ui.adapter.PaymentListAdapter;
import com.quarinex.ftreasure.widget.CommonDialogFragment;
import com.module.base.fragment.BaseRecyclerFragment;
import com.module.common.adapter.BaseQuickAdapter;
import com.module.common.widget.refreshlayout.SmartRefreshLayout;
import com.module.mvp.factory.RequiresPresenter;

import java.util.ArrayList;
import java.util.List;

import unnamed.DateUtil;
import unnamed.DialogOneBinding;
import unnamed.RefreshLayout;

@RequiresPresenter(PaymentListPresenter.class)
public class PaymentListFragment extends BaseRecyclerFragment<PaymentListPresenter, ViewDataBinding> {

    public static PaymentListFragment newInstance() {
        PaymentListFragment fragment = new PaymentListFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * Built in setUpAdapter over mDatas. The row click handler and both show methods use it.
     */
    private PaymentListAdapter mAdapter;
    private List<FxMallOrderSubBean> mDatas = new ArrayList<>();

    @Override
    protected boolean isHasBinding() {
        return false;
    }

    @Override
    protected void initViewCreated(View rootView, Bundle savedInstanceState) {
        super.initViewCreated(rootView, savedInstanceState);
        mRecyclerView.setBackgroundResource(R.color.C7);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a row's confirm button opens the dialog; other child clicks are ignored.
                if (view.getId() == R.id.confirm_sb){
                    CommonDialogFragment.newInstance()
                            .setSection(0)
                            .setDialogWidthRate(0.7f)
                            .setDialogHeightRate(0f)
                            .setDimAmount(0.5f)
                            .setGravity(Gravity.CENTER)
                            .setCancelOutside(true)
                            .setCardStyle(true, R.dimen.d10_dip, R.color.C6)
                            .setListener(new CommonDialogFragment.NoOpDataBindingListener() {
                                @Override
                                public void onDataBindingOne(CommonDialogFragment dialogFragment, ViewDataBinding holder) {
                                    // The left button only closes the dialog. The right one sends
                                    // the confirm request for the order at the clicked row and
                                    // then closes the dialog.
                                    DialogOneBinding dialogOneBinding = (DialogOneBinding) holder;
                                    dialogOneBinding.titleTv.setText("您是否收到该订单商品？");
                                    dialogOneBinding.leftButton.setText("未收货");
                                    dialogOneBinding.rightButton.setText("已收货");
                                    dialogOneBinding.leftButton.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialogFragment.dismiss();
                                        }
                                    });
                                    dialogOneBinding.rightButton.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The order id is read when the button is pressed,
                                            // using the position captured at the row click.
                                            getPresenter().requestConfirmOrder(mAdapter.getItem(position).getOrder_id());
                                            dialogFragment.dismiss();
                                        }
                                    });
                                }

                                @Override
                                public void onDestory(CommonDialogFragment dialogFragment) {
                                    super.onDestory(dialogFragment);
                                }
                            })
                            .showDialogFragment(getChildFragmentManager());
                }
            }
        });
    }

    @Override
    protected void initLazyInitView(Bundle savedInstanceState) {
        super.initLazyInitView(savedInstanceState);
        // Loads the list the first time the fragment is lazily shown.
        onRefreshStart(mRefreshLayout);
    }

    @Override
    public SmartRefreshLayout getmRefreshLayout() {
        // Looks up the view in the base class's view field when it is set, otherwise in the
        // fragment's root view.
        return view == null ? (SmartRefreshLayout) getView().findViewById(R.id.refreshLayout) : (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
    }

    @Override
    public RecyclerView getmRecyclerView() {
        return view == null ? (RecyclerView) getView().findViewById(R.id.recycler_view) : (RecyclerView) view.findViewById(R.id.recycler_view);
    }

    @Override
    protected BaseQuickAdapter setUpAdapter() {
        mAdapter = new PaymentListAdapter(mDatas);
        mAdapter.setEmptyView(loadingView);
        return mAdapter;
    }

    /**
     * The loading, empty and error views are built alike, from one layout with the same no-orders
     * text.
     */
    @Override
    public View getLoadingView() {
        View empty = mContext.getLayoutInflater().inflate(R.layout.loading_news_empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        ((TextView) empty.findViewById(R.id.empty_tv)).setText("暂无订单");
        return empty;
    }

    @Override
    public View getNotDataView() {
        View empty = mContext.getLayoutInflater().inflate(R.layout.loading_news_empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        ((TextView) empty.findViewById(R.id.empty_tv)).setText("暂无订单");
        return empty;
    }

    @Override
    public View getErrorView() {
        View empty = mContext.getLayoutInflater().inflate(R.layout.loading_news_empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        ((TextView) empty.findViewById(R.id.empty_tv)).setText("暂无订单");
        return empty;
    }

    @Override
    protected boolean getRefresh() {
        return true;
    }

    @Override
    public void onRefreshStart(RefreshLayout refreshLayout) {
        super.onRefreshStart(refreshLayout);
        // Sends the fixed string "2" and the date string DateUtil.getDate(2) returns; every
        // refresh sends the same values.
        getPresenter().requestGetMallOrderList("2", DateUtil.getDate(2));
    }

    /**
     * Replaces the whole list. A null reply, a null order list or an empty list shows the no-data
     * view with no rows; any other reply becomes the adapter data.
     */
    public void showGetMallOrderListEntity(GetMallOrderListEntity getMallOrderListEntity){
        if (getMallOrderListEntity == null){
            mAdapter.setEmptyView(notDataView);
            mAdapter.setNewData(null);
        }else {
            if (getMallOrderListEntity.getRetData() == null){
                mAdapter.setEmptyView(notDataView);
                mAdapter.setNewData(null);
            }else {
                if (getMallOrderListEntity.getRetData() == null){
                    mAdapter.setEmptyView(notDataView);
                    mAdapter.setNewData(null);
                }else {
                    if (getMallOrderListEntity.getRetData().size() == 0){
                        mAdapter.setEmptyView(notDataView);
                        mAdapter.setNewData(null);
                    }else {
                        mAdapter.setNewData(getMallOrderListEntity.getRetData());
                    }
                }
            }
        }
    }

    /**
     * Handles the confirm reply by showing its error message as a toast, whatever the outcome, and
     * reloading the list; a null reply does neither.
     */
    public void showBaseBenNoGenericsEntity(BaseBenNoGenericsEntity entity){
        if (entity != null){
            showToast(entity.getErrMsg());
            onRefreshStart(mRefreshLayout);
        }
    }
}
