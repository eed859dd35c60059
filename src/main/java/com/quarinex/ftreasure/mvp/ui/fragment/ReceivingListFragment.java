/*
 * Shows the order list in a pull-to-refresh recycler. Lazy init and every refresh send the same
 * single presenter request, and this class keeps no page counter. The presenter calls
 * showGetMallOrderListEntity with the response and a page number: page 1 replaces the rows, or
 * shows notDataView when nothing came back, and any other page appends. mAdapter is created in
 * setUpAdapter over mDatas and is used by initViewCreated, so that setup has to come first.
 */
package com.quarinex.ftreasure.mvp.ui.fragment;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quarinex.ftreasure.R;
import com.quarinex.ftreasure.mvp.model.benentity.FxMallOrderSubBean;
import com.quarinex.ftreasure.mvp.model.benentity.GetMallOrderListEntity;
import com.quarinex.ftreasure.mvp.presenter.ReceivingListPresenter;
import com.quarinex.ftreasure.mvp.ui.adapter.ReceivingListAdapter;
import com.module.base.fragment.BaseRecyclerFragment;
import com.module.common.adapter.BaseQuickAdapter;
import com.module.common.widget.refreshlayout.SmartRefreshLayout;
import com.module.mvp.factory.RequiresPresenter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import unnamed.RefreshLayout;

@RequiresPresenter(ReceivingListPresenter.class)
public class ReceivingListFragment extends BaseRecyclerFragment<ReceivingListPresenter, ViewDataBinding> {

    private ReceivingListAdapter mAdapter;
    /**
     * Backing list given to the adapter at construction; later updates go through setNewData and
     * addData.
     */
    private List<FxMallOrderSubBean> mDatas = new ArrayList<>();

    /**
     * No arguments are put into the Bundle, and none are read back.
     */
    public static ReceivingListFragment newInstance() {
        ReceivingListFragment fragment = new ReceivingListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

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
                switch (view.getId()) {
                    case R.id.constraintlayout: {
                        break;
                    }
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected boolean getRefresh() {
        // Overrides the base class flag to true. This class does not override getLoadMore.
        return true;
    }

    @Override
    protected void initLazyInitView(Bundle savedInstanceState) {
        super.initLazyInitView(savedInstanceState);
        // The first request goes through onRefreshStart, so it is the same request a
        // pull-to-refresh sends.
        onRefreshStart(mRefreshLayout);
    }

    @Override
    public SmartRefreshLayout getmRefreshLayout() {
        // Prefers the cached view field and falls back to getView() when it is null.
        return (view == null ? (SmartRefreshLayout) getView().findViewById(R.id.refreshLayout) : (SmartRefreshLayout) view.findViewById(R.id.refreshLayout));
    }

    @Override
    public RecyclerView getmRecyclerView() {
        return (view == null ? (RecyclerView) getView().findViewById(R.id.recycler_view) : (RecyclerView) view.findViewById(R.id.recycler_view));
    }

    @Override
    protected BaseQuickAdapter setUpAdapter() {
        mAdapter = new ReceivingListAdapter(mDatas);
        // The loading view stays as the empty view until a page 1 response with no data replaces
        // it with notDataView.
        mAdapter.setEmptyView(loadingView);
        return mAdapter;
    }

    @Override
    public View getLoadingView() {
        // The loading, no-data and error views are built the same way from one layout and one
        // text, so the user sees one placeholder for all three states.
        View view = mContext.getLayoutInflater().inflate(R.layout.loading_news_empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        TextView empty_tv = view.findViewById(R.id.empty_tv);
        empty_tv.setText("暂无订单");
        return view;
    }

    @Override
    public View getNotDataView() {
        View view = mContext.getLayoutInflater().inflate(R.layout.loading_news_empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        TextView empty_tv = view.findViewById(R.id.empty_tv);
        empty_tv.setText("暂无订单");
        return view;
    }

    @Override
    public View getErrorView() {
        View view = mContext.getLayoutInflater().inflate(R.layout.loading_news_empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        TextView empty_tv = view.findViewById(R.id.empty_tv);
        empty_tv.setText("暂无订单");
        return view;
    }

    @Override
    public void onRefreshStart(RefreshLayout refreshLayout) {
        super.onRefreshStart(refreshLayout);
        // The request carries only the string "5", passed through unchanged; the page number
        // reaches this class later as the second argument of showGetMallOrderListEntity.
        getPresenter().requestGetMallOrderList("5");
    }

    /**
     * The mCurrentPage parameter shadows the base class field of the same name, so only the value
     * the presenter passes decides between replacing and appending.
     */
    public void showGetMallOrderListEntity(GetMallOrderListEntity response, int mCurrentPage) {
        if (mCurrentPage == 1) {
            if (response == null) {
                mAdapter.setEmptyView(notDataView);
                mAdapter.setNewData(null);
            } else if (response.getRetData() == null) {
                mAdapter.setEmptyView(notDataView);
                mAdapter.setNewData(null);
            } else if (response.getRetData() == null) {
                mAdapter.setEmptyView(notDataView);
                mAdapter.setNewData(null);
            } else if (response.getRetData().size() == 0) {
                mAdapter.setEmptyView(notDataView);
                mAdapter.setNewData(null);
            } else {
                // The raw List cast lets the result of getRetData reach the adapter without a
                // generic type match against FxMallOrderSubBean.
                mAdapter.setNewData((List) response.getRetData());
            }
        } else {
            // On later pages a null or empty response changes nothing: the rows already shown
            // stay, and the load-more state is not touched.
            if (response == null) {
            } else if (response.getRetData() == null) {
            } else if (response.getRetData().size() == 0) {
            } else {
                // The raw Collection cast does the same for appended rows as the List cast does
                // for page 1.
                mAdapter.addData((Collection) response.getRetData());
            }
        }
    }
}
