/*
 * Shows the closed-position trade history in a pull-to-refresh recycler. It reloads on lazy init,
 * on pull-to-refresh and on every return to view after initialisation, and calls the presenter's
 * stop(5) each time it is hidden. The presenter passes each response and its page number to
 * showClosePositionListEntity, which replaces the rows on page 1 and appends on later pages.
 * Tapping an item's toggle button hands that item's close-position id to the adapter's
 * notifyDataSetStatus. initViewCreated uses mAdapter, so it relies on setUpAdapter having run
 * first.
 */
package com.quarinex.ftreasure.mvp.ui.fragment;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.quarinex.ftreasure.R;
import com.quarinex.ftreasure.mvp.model.benentity.ClosePositionListEntity;
import com.quarinex.ftreasure.mvp.presenter.TradeHistoryListPresenter;
import com.quarinex.ftreasure.mvp.ui.adapter.TradeHistoryListAdapter;
import com.module.base.fragment.BaseRecyclerFragment;
import com.module.common.adapter.BaseQuickAdapter;
import com.module.common.widget.refreshlayout.SmartRefreshLayout;
import com.module.mvp.factory.RequiresPresenter;

import java.util.ArrayList;
import java.util.List;

import unnamed.RefreshLayout;

@RequiresPresenter(TradeHistoryListPresenter.class)
public class TradeHistoryListFragment extends BaseRecyclerFragment<TradeHistoryListPresenter, ViewDataBinding> {

    private TradeHistoryListAdapter mAdapter;
    /**
     * Backing list for the adapter; it changes only through the adapter's setNewData and addData.
     */
    private List<ClosePositionListEntity.RetDataBean.ItemsBean> mDatas = new ArrayList<>();

    public static TradeHistoryListFragment newInstance() {
        TradeHistoryListFragment fragment = new TradeHistoryListFragment();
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
                    case R.id.togglebutton: {
                        // The adapter receives the item's close-position id, not the row position,
                        // so the tapped row is identified by its data.
                        mAdapter.notifyDataSetStatus(mAdapter.getItem(position).getClosePositionId());
                        break;
                    }

                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void initLazyInitView(Bundle savedInstanceState) {
        super.initLazyInitView(savedInstanceState);
        // The first load calls the presenter directly, so unlike later refreshes it skips the base
        // class onRefreshStart.
        getPresenter().requestClosePositionList();
    }

    @Override
    public void onRefreshStart(RefreshLayout refreshLayout) {
        super.onRefreshStart(refreshLayout);
        getPresenter().requestClosePositionList();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The isInited guard skips visibility events before initialisation; once it holds, each
        // return to view triggers a full reload.
        if (isInited) {
            onRefreshStart(mRefreshLayout);
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // The argument 5 is passed through unchanged, so requests are stopped while the fragment
        // is out of view.
        getPresenter().stop(5);
    }

    @Override
    public SmartRefreshLayout getmRefreshLayout() {
        // Uses the cached view field when set, otherwise getView().
        return (view == null ? (SmartRefreshLayout) getView().findViewById(R.id.refreshLayout) : (SmartRefreshLayout) view.findViewById(R.id.refreshLayout));
    }

    @Override
    public RecyclerView getmRecyclerView() {
        return (view == null ? (RecyclerView) getView().findViewById(R.id.recycler_view) : (RecyclerView) view.findViewById(R.id.recycler_view));
    }

    @Override
    protected BaseQuickAdapter setUpAdapter() {
        mAdapter = new TradeHistoryListAdapter(mDatas);
        // The loading view is the empty view until a page 1 response with no data switches it to
        // notDataView.
        mAdapter.setEmptyView(loadingView);
        return mAdapter;
    }

    @Override
    public View getLoadingView() {
        // The loading, no-data and error views all inflate loading_load_empty_view and set the
        // s_no_trade_record string, so the three states look the same.
        View view = mContext.getLayoutInflater().inflate(R.layout.loading_load_empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        AppCompatTextView empty_actv = view.findViewById(R.id.empty_actv);
        empty_actv.setText(R.string.s_no_trade_record);
        return view;
    }

    @Override
    public View getNotDataView() {
        View view = mContext.getLayoutInflater().inflate(R.layout.loading_load_empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        AppCompatTextView empty_actv = view.findViewById(R.id.empty_actv);
        empty_actv.setText(R.string.s_no_trade_record);
        return view;
    }

    @Override
    public View getErrorView() {
        View view = mContext.getLayoutInflater().inflate(R.layout.loading_load_empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        AppCompatTextView empty_actv = view.findViewById(R.id.empty_actv);
        empty_actv.setText(R.string.s_no_trade_record);
        return view;
    }

    /**
     * Example: page 1 with 4 items replaces the list with those 4; page 2 with 4 items appends
     * them for 8 in total. A null or empty page 2 leaves the 4 items as they are. Load-more is
     * never toggled here.
     */
    public void showClosePositionListEntity(ClosePositionListEntity response, int mCurrentPage) {
        if (mCurrentPage == 1) {
            if (response == null) {
                mAdapter.setEmptyView(notDataView);
                mAdapter.setNewData(null);
            } else if (response.getRetData() == null) {
                mAdapter.setEmptyView(notDataView);
                mAdapter.setNewData(null);
            } else if (response.getRetData().getItems() == null) {
                mAdapter.setEmptyView(notDataView);
                mAdapter.setNewData(null);
            } else if (response.getRetData().getItems().size() == 0) {
                mAdapter.setEmptyView(notDataView);
                mAdapter.setNewData(null);
            } else {
                mAdapter.setNewData(response.getRetData().getItems());
            }
        } else {
            if (response == null) {
            } else if (response.getRetData() == null) {
            } else if (response.getRetData().getItems() == null) {
            } else if (response.getRetData().getItems().size() == 0) {
            } else {
                mAdapter.addData(response.getRetData().getItems());
            }
        }
    }
}
