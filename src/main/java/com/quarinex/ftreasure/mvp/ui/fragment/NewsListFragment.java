/*
 * Shows a paged news list in a recycler with pull-to-refresh and load-more, and opens a detail web
 * page when a row is tapped. Each request goes through the presenter with a page index and a fixed
 * page size of 10. The reply comes back in showGetNewsListEntity, which uses mCurrentPage to tell
 * a first page, which replaces the list, from a later one, which is appended. A page shorter than
 * 10 rows ends load-more, and the first load starts from initLazyInitView.
 */
package com.quarinex.ftreasure.mvp.ui.fragment;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quarinex.ftreasure.R;
import com.quarinex.ftreasure.mvp.model.entity.GetNewsListEntity;
import com.quarinex.ftreasure.mvp.presenter.NewsListPresenter;
import com.quarinex.ftreasure.mvp.ui.activity.WebActivity;
import com.quarinex.ftreasure.mvp.ui.adapter.NewsListAdapter;
import com.module.base.fragment.BaseRecyclerFragment;
import com.module.common.adapter.BaseQuickAdapter;
import com.module.common.widget.refreshlayout.SmartRefreshLayout;
import com.module.mvp.factory.RequiresPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.RefreshLayout;

@RequiresPresenter(NewsListPresenter.class)
public class NewsListFragment extends BaseRecyclerFragment<NewsListPresenter, ViewDataBinding> {

    public static NewsListFragment newInstance() {
        NewsListFragment fragment = new NewsListFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * Created in setUpAdapter over mDatas. initViewCreated uses it right after the super call, so
     * it must already be set by then.
     */
    private NewsListAdapter mAdapter;
    private List<GetNewsListEntity.DataBean.ListBean> mDatas = new ArrayList<>();

    /**
     * This fragment has no data-binding layout of its own; the two getters below find its views by
     * id.
     */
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
                if (view.getId() == R.id.constraintlayout) {
                    // The detail page is keyed by the id of the tapped row, read from the adapter
                    // at the clicked position.
                    WebActivity.jumpActivity(mContext,"https://h5.app.example/static/newsdetails/index.html?id=" +  mAdapter.getItem(position).getId(),"");
                }
            }
        });
    }

    @Override
    protected void initLazyInitView(Bundle savedInstanceState) {
        super.initLazyInitView(savedInstanceState);
        // Loads page 1 the first time the fragment is lazily shown, not when the view is created.
        onRefreshStart(mRefreshLayout);
    }

    @Override
    public SmartRefreshLayout getmRefreshLayout() {
        // Looks up the view in the base class's view field when it is set, otherwise in the
        // fragment's root view; the recycler getter below works the same way.
        return view == null ? (SmartRefreshLayout) getView().findViewById(R.id.refreshLayout) : (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
    }

    @Override
    public RecyclerView getmRecyclerView() {
        return view == null ? (RecyclerView) getView().findViewById(R.id.recycler_view) : (RecyclerView) view.findViewById(R.id.recycler_view);
    }

    @Override
    protected BaseQuickAdapter setUpAdapter() {
        mAdapter = new NewsListAdapter(mDatas);
        mAdapter.setEmptyView(loadingView);
        return mAdapter;
    }

    /**
     * The loading, empty and error views are built alike, each from the same layout with the same
     * no-news text, so all three states look the same.
     */
    @Override
    public View getLoadingView() {
        View empty = mContext.getLayoutInflater().inflate(R.layout.loading_news_empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        ((TextView) empty.findViewById(R.id.empty_tv)).setText("暂无资讯");
        return empty;
    }

    @Override
    public View getNotDataView() {
        View empty = mContext.getLayoutInflater().inflate(R.layout.loading_news_empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        ((TextView) empty.findViewById(R.id.empty_tv)).setText("暂无资讯");
        return empty;
    }

    @Override
    public View getErrorView() {
        View empty = mContext.getLayoutInflater().inflate(R.layout.loading_news_empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        ((TextView) empty.findViewById(R.id.empty_tv)).setText("暂无资讯");
        return empty;
    }

    @Override
    public void onRefreshStart(RefreshLayout refreshLayout) {
        super.onRefreshStart(refreshLayout);
        // Resets to page 1 before the request so the reply is handled as a fresh first page.
        mCurrentPage = 1;
        Map<String, String> map = new HashMap<>();
        map.put("pageIndex", "" + mCurrentPage);
        map.put("pageSize", "10");
        getPresenter().start(-9, map, null,null,null);
    }

    @Override
    protected boolean getLoadMore() {
        // Turns on load-more for this list.
        return true;
    }

    @Override
    public void onLoadingMoreStart(RefreshLayout refreshLayout) {
        super.onLoadingMoreStart(refreshLayout);
        // The page counter moves up before the request. A null or failed reply moves it back.
        mCurrentPage++;
        Map<String, String> map = new HashMap<>();
        map.put("pageIndex", "" + mCurrentPage);
        map.put("pageSize", "10");
        getPresenter().start(-9, map, null,null,null);
    }

    /**
     * Example: a refresh returns 10 rows, so load-more stays on. The next page returns 4, which
     * are appended, and load-more is switched off. On page 1, a null reply, null data or an empty
     * list all show the no-data view and clear the adapter.
     */
    public void showGetNewsListEntity(GetNewsListEntity getNewsListEntity){
        if (mCurrentPage == 1){
            if (getNewsListEntity == null){
                mAdapter.setEmptyView(notDataView);
                mAdapter.setNewData(null);
            }else {
                if (getNewsListEntity.getData() == null){
                    mAdapter.setEmptyView(notDataView);
                    mAdapter.setNewData(null);
                }else {
                    if (getNewsListEntity.getData().getData() == null){
                        mAdapter.setEmptyView(notDataView);
                        mAdapter.setNewData(null);
                    }else {
                        if (getNewsListEntity.getData().getData().size() == 0){
                            mAdapter.setEmptyView(notDataView);
                            mAdapter.setNewData(null);
                        }else {
                            // Load-more is switched back on here because an earlier short page may
                            // have turned it off.
                            mRefreshLayout.setNoMoreData(false);
                            mRefreshLayout.setEnableLoadMore(true);
                            mAdapter.setNewData(getNewsListEntity.getData().getData());
                            if (getNewsListEntity.getData().getData().size() < 10){
                                mRefreshLayout.setNoMoreData(true);
                                mRefreshLayout.setEnableLoadMore(false);
                            }
                        }
                    }
                }
            }
        }else {
            // On later pages, a null reply steps the counter back and an empty one ends loading
            // more; the list stays as it is.
            if (getNewsListEntity == null){
                mCurrentPage--;
                return;
            }else {
                if (getNewsListEntity.getData() == null){
                    mCurrentPage--;
                    return;
                }{
                    if (getNewsListEntity.getData().getData() == null){
                        mCurrentPage--;
                        return;
                    }else {
                        if (getNewsListEntity.getData().getData().size() == 0){
                            mRefreshLayout.setNoMoreData(true);
                            mRefreshLayout.setEnableLoadMore(false);
                            return;
                        }else {
                            mAdapter.addData(getNewsListEntity.getData().getData());
                            if (getNewsListEntity.getData().getData().size() < 10){
                                mRefreshLayout.setNoMoreData(true);
                                mRefreshLayout.setEnableLoadMore(false);
                            }
                        }
                    }
                }
            }
        }
    }
}
