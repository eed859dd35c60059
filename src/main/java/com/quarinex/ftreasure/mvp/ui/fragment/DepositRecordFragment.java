/*
 * Shows deposit records in a pull-to-refresh list with load-more turned off. Each refresh calls
 * the presenter's record(), which reports back through recordResult or refreshError. The adapter's
 * empty view shows a loading layout until the first answer and is then swapped for a no-data or
 * network-error layout. The error layout's retry button triggers a refresh again.
 */
package com.quarinex.ftreasure.mvp.ui.fragment;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.quarinex.ftreasure.R;
import com.quarinex.ftreasure.mvp.model.benentity.InOutRecordEntity;
import com.quarinex.ftreasure.mvp.presenter.DepositRecordPresenter;
import com.quarinex.ftreasure.mvp.ui.adapter.RecordAdapter;
import com.module.base.fragment.BaseRecyclerFragment;
import com.module.common.adapter.BaseQuickAdapter;
import com.module.common.widget.refreshlayout.SmartRefreshLayout;
import com.module.mvp.factory.RequiresPresenter;

import java.util.ArrayList;
import java.util.List;

import unnamed.ToastUtils;
import unnamed.RefreshLayout;

@RequiresPresenter(DepositRecordPresenter.class)
public class DepositRecordFragment extends BaseRecyclerFragment<DepositRecordPresenter, ViewDataBinding> {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * Backing list given to RecordAdapter at setup; later results are passed to setNewData.
     */
    private List<InOutRecordEntity.Data> data = new ArrayList<>();
    private RecordAdapter mAdapter;

    @Override
    protected boolean isHasBinding() {
        return false;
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
        mAdapter = new RecordAdapter(R.layout.item_record, data);
        // Until the first result arrives, the empty list shows the loading layout.
        mAdapter.setEmptyView(loadingView);
        return mAdapter;
    }

    @Override
    public void onRefreshStart(RefreshLayout refreshLayout) {
        super.onRefreshStart(refreshLayout);
        getPresenter().record();
    }

    @Override
    protected boolean getRefresh() {
        return true;
    }

    @Override
    protected boolean getLoadMore() {
        return false;
    }

    /**
     * Stops the refresh indicator and replaces the empty view with the retry layout built by
     * getErrorView.
     */
    public void refreshError() {
        getmRefreshLayout().finishRefresh();
        mAdapter.setEmptyView(getErrorView());
    }

    @Override
    public View getLoadingView() {
        return mContext.getLayoutInflater().inflate(R.layout.loading_load_empty_view, (ViewGroup) mRecyclerView.getParent(), false);
    }

    @Override
    public View getNotDataView() {
        return mContext.getLayoutInflater().inflate(R.layout.loading_nodata_empty_view, (ViewGroup) mRecyclerView.getParent(), false);
    }

    @Override
    public View getErrorView() {

        // A new error view is inflated on every call, and its retry listener is attached to that
        // instance.
        View netView = mContext.getLayoutInflater().inflate(R.layout.loading_net_empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        netView.findViewById(R.id.refresh_sb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry button calls onRefresh on this fragment with the current refresh
                // layout.
                DepositRecordFragment.this.onRefresh(getmRefreshLayout());
            }
        });
        return netView;
    }


    /**
     * The refresh indicator is stopped before any other check, so even a null result ends the
     * spinner. A null entity then leaves the list and empty view as they were.
     */
    public void recordResult(InOutRecordEntity entity) {
        getmRefreshLayout().finishRefresh();
        if (entity != null) {
            // Calling equals on the literal makes a null errNum go to the toast branch instead of
            // throwing. Any value other than "99999" shows errMsg and leaves the current list
            // unchanged.
            if (!"99999".equals(entity.getErrNum())) {
                ToastUtils.show(entity.getErrMsg());
            } else {
                // A null retData clears the list. Otherwise its items replace the list, and the
                // no-data view covers an empty item list.
                if (entity.getRetData() == null) {
                    mAdapter.setEmptyView(notDataView);
                    mAdapter.setNewData(null);
                } else {
                    mAdapter.setEmptyView(notDataView);
                    mAdapter.setNewData(entity.getRetData().getItems());
                }
            }
        }

    }
}
