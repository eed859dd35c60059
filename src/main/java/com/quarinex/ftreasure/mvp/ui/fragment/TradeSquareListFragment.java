/*
 * Shows open positions in a list sorted by SKU id, with load-more switched on. The presenter
 * requests the positions once on lazy init and delivers them to showHoldOrderListEntity. Tapping a
 * row's constraintlayout child opens a fixed web page, and the refresh and load-more overrides
 * only defer to the base class.
 */
package com.quarinex.ftreasure.mvp.ui.fragment;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.quarinex.ftreasure.R;
import com.quarinex.ftreasure.mvp.model.benentity.HoldOrderListEntity;
import com.quarinex.ftreasure.mvp.presenter.TradeSquareListPresenter;
import com.quarinex.ftreasure.mvp.ui.activity.WebActivity;
import com.quarinex.ftreasure.mvp.ui.adapter.TradeSquareListAdapter;
import com.module.base.fragment.BaseRecyclerFragment;
import com.module.common.adapter.BaseQuickAdapter;
import com.module.common.widget.refreshlayout.SmartRefreshLayout;
import com.module.mvp.factory.RequiresPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import unnamed.RefreshLayout;

/**
 * The annotation binds TradeSquareListPresenter, which getPresenter() returns.
 */
@RequiresPresenter(TradeSquareListPresenter.class)
public class TradeSquareListFragment extends BaseRecyclerFragment<TradeSquareListPresenter, ViewDataBinding> {


    public static TradeSquareListFragment newInstance() {
        TradeSquareListFragment fragment = new TradeSquareListFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean isHasBinding() {
        return false;
    }


    private TradeSquareListAdapter mAdapter;
    /**
     * Initial backing list for the adapter; results replace it through setNewData.
     */
    private List<HoldOrderListEntity.RetDataBean> mDatas = new ArrayList<>();

    @Override
    protected void initViewCreated(View view, Bundle savedInstanceState) {
        super.initViewCreated(view, savedInstanceState);
        mRecyclerView.setBackgroundResource(R.color.C7);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.constraintlayout:
                        // Opens the page in WebActivity with an empty second argument, whichever
                        // row was tapped.
                        WebActivity.jumpActivity(mContext, "https://h5.app.example/static/risk/index.html", "");
                        break;

                }
            }
        });
    }

    @Override
    protected void initLazyInitView(Bundle savedInstanceState) {
        super.initLazyInitView(savedInstanceState);

        // The only data request in this class; later refreshes are handled by the base class.
        getPresenter().requestHoldOrderList();
    }


    @Override
    public SmartRefreshLayout getmRefreshLayout() {

        return view == null ? (SmartRefreshLayout) getView().findViewById(R.id.refreshLayout) : (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
    }

    @Override
    public RecyclerView getmRecyclerView() {
        return view == null ? (RecyclerView) getView().findViewById(R.id.recycler_view) : (RecyclerView) view.findViewById(R.id.recycler_view);
    }

    @Override
    protected BaseQuickAdapter setUpAdapter() {
        mAdapter = new TradeSquareListAdapter(mDatas);
        // Starts with the loading view as the empty view until the first result swaps in
        // notDataView.
        mAdapter.setEmptyView(loadingView);
        return mAdapter;
    }

    @Override
    public View getLoadingView() {

        // The loading, no-data and error views all inflate the same layout, so the three states
        // look identical.
        return mContext.getLayoutInflater().inflate(R.layout.loading_news_empty_view, (ViewGroup) mRecyclerView.getParent(),
                false);
    }

    @Override
    public View getNotDataView() {
        return mContext.getLayoutInflater().inflate(R.layout.loading_news_empty_view, (ViewGroup) mRecyclerView.getParent(),
                false);
    }

    @Override
    public View getErrorView() {
        // Unlike the other two views, this one takes its parent from a fresh getmRecyclerView()
        // lookup instead of the mRecyclerView field.
        return mContext.getLayoutInflater().inflate(R.layout.loading_news_empty_view, (ViewGroup) getmRecyclerView().getParent(),
                false);
    }

    @Override
    public void onRefreshStart(RefreshLayout refreshLayout) {
        super.onRefreshStart(refreshLayout);
    }

    @Override
    protected boolean getLoadMore() {
        // Returning true enables the base class's load-more handling for this list.
        return true;
    }

    @Override
    public void onLoadingMoreStart(RefreshLayout refreshLayout) {
        super.onLoadingMoreStart(refreshLayout);
    }


    /**
     * 持仓列表
     */
    public void showHoldOrderListEntity(HoldOrderListEntity holdOrderListEntity) {

        // A null response, a null list and an empty list each show the no-data view and clear the
        // adapter.
        if (holdOrderListEntity == null) {
            //暂无数据
            mAdapter.setEmptyView(notDataView);
            mAdapter.setNewData(null);
            return;
        }

        if (holdOrderListEntity.getRetData() == null) {
            //暂无数据
            mAdapter.setEmptyView(notDataView);
            mAdapter.setNewData(null);
            return;
        }
        if (holdOrderListEntity.getRetData().size() == 0) {
            //暂无数据
            mAdapter.setEmptyView(notDataView);
            mAdapter.setNewData(null);
            return;
        } else {//有数据
            List<HoldOrderListEntity.RetDataBean> retDataBeanList = holdOrderListEntity.getRetData();
            /**
             * 分组 品种
             */
            Collections.sort(retDataBeanList, new Comparator<HoldOrderListEntity.RetDataBean>() {
                @Override
                public int compare(HoldOrderListEntity.RetDataBean o1, HoldOrderListEntity.RetDataBean o2) {

                    // The sort is by SKU id as text, ascending, so "10" sorts before "9".
                    // String.valueOf turns a null id into "null" instead of throwing.
                    return String.valueOf(o1.getSkuVO().getSku_id()).compareTo(String.valueOf(o2.getSkuVO().getSku_id()));
                }
            });
            // Rows are handed over sorted, with no reversal and no totals, unlike the positions
            // list in TradeListFragment.
            mAdapter.setNewData(retDataBeanList);
        }

    }
}
