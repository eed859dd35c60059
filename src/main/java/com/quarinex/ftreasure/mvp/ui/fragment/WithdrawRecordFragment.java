/*
 * Shows the withdrawal record list in a pull-to-refresh recycler with paging turned off, and
 * starts each load by calling the presenter's record() when a refresh begins. The outcome comes
 * back through the public methods recordResult and refreshError, which both stop the spinner
 * first. The adapter's empty view is swapped to show state: the loading view at first, the no-data
 * view after a good response, and the error view (whose retry button refreshes again) after a
 * failure.
 */
package com.quarinex.ftreasure.mvp.ui.fragment;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.quarinex.ftreasure.R;
import com.quarinex.ftreasure.mvp.model.benentity.InOutRecordEntity;
import com.quarinex.ftreasure.mvp.presenter.WithdrawRecordPresenter;
import com.quarinex.ftreasure.mvp.ui.adapter.RecordAdapter;
import com.module.base.fragment.BaseRecyclerFragment;
import com.module.common.adapter.BaseQuickAdapter;
import com.module.common.widget.refreshlayout.SmartRefreshLayout;
import com.module.mvp.factory.RequiresPresenter;

import java.util.ArrayList;
import java.util.List;

import unnamed.RefreshLayout;
import unnamed.ToastUtils;

/**
 * 提现记录fragment
 */
@RequiresPresenter(WithdrawRecordPresenter.class)
public class WithdrawRecordFragment extends BaseRecyclerFragment<WithdrawRecordPresenter, ViewDataBinding> {

    /**
     * Backing list given to the adapter in setUpAdapter; later results arrive through setNewData
     * rather than by editing this list.
     */
    private List<InOutRecordEntity.Data> data = new ArrayList<>();
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private RecordAdapter mAdapter;

    @Override
    protected boolean isHasBinding() {
        return false;
    }

    @Override
    public SmartRefreshLayout getmRefreshLayout() {
        // If the base-class view field is not set yet, the lookup falls back to the fragment's own
        // root view.
        if (view == null)
            return (SmartRefreshLayout) getView().findViewById(R.id.refreshLayout);

        return (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
    }

    @Override
    public RecyclerView getmRecyclerView() {
        if (view == null)
            return (RecyclerView) getView().findViewById(R.id.recycler_view);

        return (RecyclerView) view.findViewById(R.id.recycler_view);
    }

    @Override
    protected BaseQuickAdapter setUpAdapter() {
        mAdapter = new RecordAdapter(R.layout.item_record, data);
        // The loading view stays as the empty view until recordResult or refreshError replaces it.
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
     * Stops the spinner and shows the error view with its retry button; the current list stays.
     */
    public void refreshError() {
        getmRefreshLayout().finishRefresh();
        // The adapter shows its empty view only when it has no rows, so after an earlier good load
        // the error view stays hidden.
        mAdapter.setEmptyView(getErrorView());
    }

    /**
     * 获取加载中布局
     */
    @Override
    public View getLoadingView() {
        // The view is inflated against the recycler's parent for its layout params but is not
        // attached, because the adapter places it.
        return mContext.getLayoutInflater().inflate(R.layout.loading_load_empty_view, (ViewGroup) mRecyclerView.getParent(), false);
    }

    /**
     * 获取空布局
     */
    @Override
    public View getNotDataView() {
        return mContext.getLayoutInflater().inflate(R.layout.loading_nodata_empty_view, (ViewGroup) mRecyclerView.getParent(), false);
    }

    /**
     * 获取网络错误布局
     */
    @Override
    public View getErrorView() {
        View view = mContext.getLayoutInflater().inflate(R.layout.loading_net_empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        view.findViewById(R.id.refresh_sb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry passes the current refresh layout to onRefresh instead of calling the
                // presenter directly.
                onRefresh(getmRefreshLayout());
            }
        });
        return view;
    }

    /**
     * 提现记录
     */
    public void recordResult(InOutRecordEntity retData) {
        getmRefreshLayout().finishRefresh();
        if (retData != null) {
            // Only this errNum fills the list; any other value shows errMsg as a toast and leaves
            // the rows unchanged, and a null retData only stops the spinner.
            if ("99999".equals(retData.getErrNum())) {
                if (retData.getRetData() == null) {
                    // With no retData the list is cleared, so the no-data view appears; an empty
                    // items list ends the same way.
                    mAdapter.setEmptyView(notDataView);
                    mAdapter.setNewData(null);
                } else {
                    mAdapter.setEmptyView(notDataView);
                    mAdapter.setNewData(retData.getRetData().getItems());
                }
            } else {
                ToastUtils.showToast(retData.getErrMsg());
            }
        }
    }
}
