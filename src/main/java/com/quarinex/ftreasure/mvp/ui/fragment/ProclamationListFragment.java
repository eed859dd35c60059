/*
 * Shows announcements in a paged pull-to-refresh list and opens each one's detail page in
 * WebActivity when its row is tapped. The first load is deferred to lazy init. Refresh and
 * load-more both set the page counter mCurrentPage, which is inherited from the base class, and
 * ask the presenter for that page with 10 items. The presenter's result comes back through
 * showGetAnnouncementListEntity, which reads the same counter to choose between replacing and
 * appending the rows. It also rolls the counter back when a later page fails. Since
 * initViewCreated uses mAdapter, it relies on setUpAdapter having already run.
 */
package com.quarinex.ftreasure.mvp.ui.fragment;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quarinex.ftreasure.R;
import com.quarinex.ftreasure.mvp.model.entity.GetAnnouncementListEntity;
import com.quarinex.ftreasure.mvp.presenter.ProclamationListPresenter;
import com.quarinex.ftreasure.mvp.ui.activity.WebActivity;
import com.quarinex.ftreasure.mvp.ui.adapter.ProclamationListAdapter;
import com.module.base.fragment.BaseRecyclerFragment;
import com.module.common.adapter.BaseQuickAdapter;
import com.module.common.widget.refreshlayout.SmartRefreshLayout;
import com.module.mvp.factory.RequiresPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.RefreshLayout;

@RequiresPresenter(ProclamationListPresenter.class)
public class ProclamationListFragment extends BaseRecyclerFragment<ProclamationListPresenter, ViewDataBinding> {

    private ProclamationListAdapter mAdapter;
    /**
     * Backing list handed to the adapter; the adapter's setNewData and addData calls replace or
     * extend what it shows.
     */
    private List<GetAnnouncementListEntity.DataBean.ListBean> mDatas = new ArrayList<>();

    /**
     * The Bundle is left empty and nothing in this class reads arguments back.
     */
    public static ProclamationListFragment newInstance() {
        ProclamationListFragment fragment = new ProclamationListFragment();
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
        // Only taps on the constraintlayout child act; the tapped item's id is substituted into
        // the %s of the detail URL, and an empty string is passed as the second argument.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.constraintlayout: {
                        WebActivity.jumpActivity(mContext, String.format("https://h5.announcements.example/static/announcementdetails/index.html?id=%s",mAdapter.getItem(position).getId()),"");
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
        // Calling onRefreshStart here makes the first load identical to a pull-to-refresh,
        // starting from page 1.
        onRefreshStart(mRefreshLayout);
    }

    @Override
    public SmartRefreshLayout getmRefreshLayout() {
        // Uses the cached view field when set and falls back to getView() otherwise, so the lookup
        // works in either state.
        return (view == null ? (SmartRefreshLayout) getView().findViewById(R.id.refreshLayout) : (SmartRefreshLayout) view.findViewById(R.id.refreshLayout));
    }

    @Override
    public RecyclerView getmRecyclerView() {
        return (view == null ? (RecyclerView) getView().findViewById(R.id.recycler_view) : (RecyclerView) view.findViewById(R.id.recycler_view));
    }

    @Override
    protected BaseQuickAdapter setUpAdapter() {
        mAdapter = new ProclamationListAdapter(mDatas);
        // The loading view serves as the empty view until the first page 1 response swaps in
        // notDataView.
        mAdapter.setEmptyView(loadingView);
        return mAdapter;
    }

    @Override
    public View getLoadingView() {
        // The loading, no-data and error views inflate the same layout with the same text, so the
        // three states look alike; the parent is passed with attachToRoot false only for layout
        // params.
        View view = mContext.getLayoutInflater().inflate(R.layout.loading_news_empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        TextView empty_tv = view.findViewById(R.id.empty_tv);
        empty_tv.setText("暂无公告");
        return view;
    }

    @Override
    public View getNotDataView() {
        View view = mContext.getLayoutInflater().inflate(R.layout.loading_news_empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        TextView empty_tv = view.findViewById(R.id.empty_tv);
        empty_tv.setText("暂无公告");
        return view;
    }

    @Override
    public View getErrorView() {
        View view = mContext.getLayoutInflater().inflate(R.layout.loading_news_empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        TextView empty_tv = view.findViewById(R.id.empty_tv);
        empty_tv.setText("暂无公告");
        return view;
    }

    @Override
    public void onRefreshStart(RefreshLayout refreshLayout) {
        super.onRefreshStart(refreshLayout);
        // Resetting to 1 makes showGetAnnouncementListEntity replace the list rather than append
        // to it.
        mCurrentPage = 1;
        Map<String, String> parames = new HashMap<>();
        parames.put("pageIndex", mCurrentPage + "");
        parames.put("pageSize", "10");
        // Page number and size travel as strings in the map; -10 and the three nulls are passed
        // through unchanged.
        getPresenter().start(-10, parames, null, null, null);

    }

    @Override
    protected boolean getLoadMore() {
        // Turns on load-more so onLoadingMoreStart is reachable.
        return true;
    }

    @Override
    public void onLoadingMoreStart(RefreshLayout refreshLayout) {
        super.onLoadingMoreStart(refreshLayout);
        // The counter advances before the request is sent; a null response then steps it back, so
        // page 3 failing leaves it at 2 and the next load-more asks for 3 again.
        mCurrentPage += 1;
        Map<String, String> parames = new HashMap<>();
        parames.put("pageIndex", mCurrentPage + "");
        parames.put("pageSize", "10");
        getPresenter().start(-10, parames, null, null, null);
    }

    /**
     * Worked cases: on page 1, any of the four null or empty checks shows notDataView and clears
     * the rows; 10 items replace the list and keep load-more on; 7 items replace it and switch
     * load-more off.
     */
    public void showGetAnnouncementListEntity(GetAnnouncementListEntity response) {
        if (mCurrentPage == 1) {
            if (response == null) {
                mAdapter.setEmptyView(notDataView);
                mAdapter.setNewData(null);
            } else if (response.getData() == null) {
                mAdapter.setEmptyView(notDataView);
                mAdapter.setNewData(null);
            } else if (response.getData().getData() == null) {
                mAdapter.setEmptyView(notDataView);
                mAdapter.setNewData(null);
            } else if (response.getData().getData().size() == 0) {
                mAdapter.setEmptyView(notDataView);
                mAdapter.setNewData(null);
            } else {
                // Re-enabling first matters because an earlier short page may have switched
                // load-more off, and a fresh full page must turn it back on.
                mRefreshLayout.setNoMoreData(false);
                mRefreshLayout.setEnableLoadMore(true);
                mAdapter.setNewData(response.getData().getData());
                // fewer than a full page of 10 means there is nothing more to load
                if (response.getData().getData().size() < 10) {
                    mRefreshLayout.setNoMoreData(true);
                    mRefreshLayout.setEnableLoadMore(false);
                }
            }
        } else {
            // On later pages a null result steps the counter back so the page is asked for again,
            // and an empty page ends loading more. The items already loaded stay as they are.
            if (response == null) {
                mCurrentPage -= 1;
            } else if (response.getData() == null) {
                mCurrentPage -= 1;
            } else if (response.getData().getData() == null) {
                mCurrentPage -= 1;
            } else if (response.getData().getData().size() == 0) {
                mRefreshLayout.setNoMoreData(true);
                mRefreshLayout.setEnableLoadMore(false);
            } else {
                mAdapter.addData(response.getData().getData());
                if (response.getData().getData().size() < 10) {
                    mRefreshLayout.setNoMoreData(true);
                    mRefreshLayout.setEnableLoadMore(false);
                }
            }
        }

    }
}
