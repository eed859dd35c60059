/*
 * Hosts a pull-to-refresh list screen. initView gets the SmartRefreshLayout and RecyclerView from
 * subclass getters, inflates the loading, empty and error views, and sets up the header, divider,
 * layout manager and adapter before starting the first load. Pull-down and pull-up gestures reach
 * onRefresh and onLoadMore, which check connectivity and then, after delayMillis, close the
 * spinner and call the onRefreshStart or onLoadingMoreStart hook. With no connection,
 * onNetworkInvalid may show the error view and reset mCurrentPage. Subclasses change behaviour by
 * overriding small getters, whose defaults turn off both gestures and auto-refresh.
 */
package com.module.base.activity;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.module.base.R;
import com.module.base.presenter.BaseActivityPresenter;
import com.module.common.adapter.BaseQuickAdapter;
import com.module.common.util.network.NetworkUtils;
import com.module.common.widget.refreshlayout.SmartRefreshLayout;
import com.module.common.widget.refreshlayout.constant.SpinnerStyle;
import com.module.common.widget.refreshlayout.footer.ClassicsFooter;
import com.module.common.widget.refreshlayout.header.ClassicsHeader;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

import unnamed.OnRefreshLoadMoreListener;
import unnamed.RefreshLayout;

/**
 *  Base RecyclerView Activity
 */
public abstract class BaseRecyclerActivity<P extends BaseActivityPresenter, V extends ViewDataBinding> extends BaseToolbarActivity<P, V> implements OnRefreshLoadMoreListener {
    /**
     * RecyclerView 单页 item 大小页
     */
    public static final int PAGE_SIZE = 10;
    /**
     * SRL 模式
     */
    public static final int LOAD_MODE_DEFAULT = 1;//默认
    /**
     * These modes are what the onLoadFinishState, onLoadErrorState and onNetworkInvalid switches
     * branch on; each is one more than the last, so UP_DRAG is 2 and CACHE is 3.
     */
    public static final int LOAD_MODE_UP_DRAG = LOAD_MODE_DEFAULT + 1;//向上拖动
    public static final int LOAD_MODE_CACHE = LOAD_MODE_UP_DRAG + 1;//本地缓存
    /**
     * SRL 状态
     */
    public static final int STATE_NONE = 0;
    /**
     * The states count up from 0 to 3; mState holds one of them, and onSave writes it to the
     * bundle.
     */
    public static final int STATE_REFRESHING = STATE_NONE + 1;
    public static final int STATE_PRESSING = STATE_REFRESHING + 1;
    public static final int STATE_CACHE_LOADING = STATE_PRESSING + 1;
    /**
     * State String Key
     */
    protected static final String REFRESH = "REFRESH";
    /**
     * Paging starts at 1, and onNetworkInvalid sets it back to 1 in default mode when the list has
     * no items.
     */
    public int mCurrentPage = 1;
    /**
     * RecyclerView 状态视图
     */
    public View loadingView, notDataView, errorView;
    /**
     * Refresh Header、Footer
     */
    public ClassicsHeader mClassicsHeader;
    public ClassicsFooter mClassicsFooter;
    /**
     * SmartRefreshLayout Handler delay display
     */
    public int delayMillis = 500;
    /**
     * State
     */
    public int mState = STATE_NONE;
    /**
     * Refresh SRL
     */
    public SmartRefreshLayout mRefreshLayout;
    /**
     * 内容 RecyclerView
     */
    public RecyclerView mRecyclerView;
    /**
     * 布局管理器
     */
    public RecyclerView.LayoutManager layoutManager;
    /**
     * 通用Adapter
     */
    public BaseQuickAdapter mAdapter;
    
    /**
     * Subclasses that return another layout must still provide the views that getmRefreshLayout
     * and getmRecyclerView return.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_refresh_list_layout;
    }
    
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Each field is looked up only while it is null, so a subclass may assign it before
        // initView runs.
        if (mRefreshLayout == null) mRefreshLayout = getmRefreshLayout();
        if (mRecyclerView == null) mRecyclerView = getmRecyclerView();
        // The cast assumes the layout's header is a ClassicsHeader; any other type throws
        // ClassCastException here.
        mClassicsHeader = (ClassicsHeader) mRefreshLayout.getRefreshHeader();
        mClassicsFooter = mRefreshLayout.getRefreshFooter();
        // The three state views are inflated against the RecyclerView's parent, so mRecyclerView
        // must already be set, as it is on the line above.
        loadingView = getLoadingView();
        notDataView = getNotDataView();
        errorView = getErrorView();
        // One day is 86400000 ms, so the bound is 604,800,000 ms, which fits in an int. The header
        // therefore shows a last-update time somewhere between now and seven days ago.
        Random mRandom = new Random();
        //距离当前时间七天以内的随机更新时间
        int mTime = mRandom.nextInt(86400000 * 7);
        mClassicsHeader.setSpinnerStyle(SpinnerStyle.Translate);
        mClassicsHeader.setLastUpdateTime(new Date(System.currentTimeMillis() - mTime));
        // The date pattern comes from a string resource and is formatted with Locale.CHINA.
        mClassicsHeader.setTimeFormat(new SimpleDateFormat(getString(R.string.srl_header_update), Locale.CHINA));
        mRefreshLayout.setEnableAutoLoadMore(true);
        // The activity takes both callbacks, so pulls from the top and from the bottom arrive at
        // onRefresh and onLoadMore below.
        mRefreshLayout.setOnRefreshLoadMoreListener(this);//刷新、加载监听
        layoutManager = getLayoutManager();
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Fixed size lets the RecyclerView skip a relayout of itself when an item change does not
        // alter its own bounds.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
        // Divider colour and thickness come from getDividerColor and getDividerSize, which
        // subclasses may override.
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                .color(getDividerColor()).size(getDividerSize()).build());
        // An adapter assigned before initView is reused. Otherwise setUpAdapter is called once,
        // and its result must be non-null because it is used on the next lines.
        if (null != mAdapter) {
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter = setUpAdapter();
            mRecyclerView.setAdapter(mAdapter);
        }
        mAdapter.setHeaderFooterEmpty(true, true);
        // Both gestures are off unless a subclass overrides getRefresh or getLoadMore.
        mRefreshLayout.setEnableRefresh(getRefresh());//刷新
        mRefreshLayout.setEnableLoadMore(getLoadMore());//加载
        // When auto-refresh is off, onRefresh is called directly. The first page still loads, and
        // it goes through the same connectivity check and delay as a manual pull.
        if (getAutoRefresh()) {
            /* 触发自动刷新 */
            mRefreshLayout.autoRefresh();
        } else {
            onRefresh(mRefreshLayout);//初始化加载数据
        }
    }
    
    /**
     * RecyclerView 加载状态视图
     */
    public View getLoadingView() {
        // Passing false gives the view its layout params from the parent without attaching it; the
        // adapter decides where it is shown.
        return mContext.getLayoutInflater().inflate(R.layout.loading_view, (ViewGroup) mRecyclerView.getParent(), false);
    }
    
    /**
     * RecyclerView 加载空数据视图
     */
    public View getNotDataView() {
        return mContext.getLayoutInflater().inflate(R.layout.loading_empty_view, (ViewGroup) mRecyclerView.getParent(), false);
    }
    
    /**
     * RecyclerView 加载错误/异常视图
     */
    public View getErrorView() {
        return mContext.getLayoutInflater().inflate(R.layout.loading_error_view, (ViewGroup) mRecyclerView.getParent(), false);
    }
    
    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // When offline, the spinner is closed at once and no delayed work is scheduled, so
        // onRefreshStart is not called.
        if (!NetworkUtils.isConnected(mContext)) {
            mRefreshLayout.finishRefresh();
            onNetworkInvalid(LOAD_MODE_DEFAULT);
            return;
        }
        // The header stays visible for delayMillis (500 ms by default). Then the refresh is
        // finished before onRefreshStart runs, so a subclass starts its load with the spinner
        // already closed.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.finishRefresh();
                onRefreshStart(refreshLayout);
            }
        }, delayMillis);
    }
    
    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // This mirrors onRefresh for the footer, reporting LOAD_MODE_UP_DRAG to onNetworkInvalid.
        if (!NetworkUtils.isConnected(mContext)) {
            mRefreshLayout.finishLoadMore();
            onNetworkInvalid(LOAD_MODE_UP_DRAG);
            return;
        }
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.finishLoadMore();
                onLoadingMoreStart(refreshLayout);
            }
        }, delayMillis);
    }
    
    /**
     * 加载完成
     */
    public void onLoadFinishState(int model) {
        switch (model) {
            case LOAD_MODE_DEFAULT://默认模式
                
                break;
            case LOAD_MODE_UP_DRAG://上拉模式
                
                break;
            case LOAD_MODE_CACHE://缓存模式
                
                break;
        }
    }
    
    /**
     * 加载数据错误
     */
    public void onLoadErrorState(int model) {
        switch (model) {
            case LOAD_MODE_DEFAULT://默认模式
                
                break;
            case LOAD_MODE_UP_DRAG://上拉模式
                
                break;
            case LOAD_MODE_CACHE://缓存模式
                
                break;
        }
    }
    
    /**
     * 网路无效提示
     */
    public void onNetworkInvalid(int mode) {
        switch (mode) {
            case LOAD_MODE_DEFAULT://默认模式
                if (null == mAdapter) {
                    mCurrentPage = 1;
                    mAdapter.setEmptyView(notDataView);
                } else if (mAdapter.getData().size() <= 0) {
                    // When the adapter exists but holds zero items, paging restarts at 1 and
                    // errorView becomes the empty view. An adapter that already has items keeps
                    // its content and its page.
                    mCurrentPage = 1;
                    mAdapter.setEmptyView(errorView);
                }
                break;
            case LOAD_MODE_UP_DRAG://上拉模式
                
                break;
            case LOAD_MODE_CACHE://缓存模式
                
                break;
        }
    }
    
    /**
     * 保存刷新状态
     */
    @Override
    protected void onSave(@NonNull Bundle outState) {
        super.onSave(outState);
        // Only mState is stored, under the REFRESH key; the current page and the list data are not
        // saved.
        outState.putInt(REFRESH, mState);
    }
    
    /**
     * RecyclerView 布局管理器
     */
    protected RecyclerView.LayoutManager getLayoutManager() {
        // The default is a vertical linear list; override this to use a grid or another layout
        // manager.
        return new LinearLayoutManager(mContext);
    }
    
    /**
     * 自动刷新
     */
    protected boolean getAutoRefresh() {
        // When this returns true, initView calls autoRefresh instead of calling onRefresh
        // directly.
        return false;
    }
    
    /**
     * 是否启用下拉刷新
     */
    protected boolean getRefresh() {
        // The first load still happens through initView even when pull-to-refresh is disabled.
        return false;
    }
    
    /**
     * 是否启用上拉加载
     */
    protected boolean getLoadMore() {
        return false;
    }
    
    /**
     * RecyclerView 之间的分割Size
     */
    protected int getDividerSize() {
        // The divider size and colour come from resources; override both to get a visible divider.
        return getDimensionPixelSize(R.dimen.d0_dip);
    }
    
    /**
     * RecyclerView 之间的分割颜色
     */
    protected int getDividerColor() {
        return getAppColor(R.color.transparent);
    }
    
    /**
     * 设置Adapter
     */
    protected abstract BaseQuickAdapter setUpAdapter();
    
    /**
     * onRefreshStart
     */
    protected void onRefreshStart(RefreshLayout refreshLayout) {
    }
    
    /**
     * onLoadMore
     */
    protected void onLoadingMoreStart(RefreshLayout refreshLayout) {
    }
    
    /**
     * recyclerView
     */
    public abstract RecyclerView getmRecyclerView();
    
    /**
     * SmartRefreshLayout
     */
    public abstract SmartRefreshLayout getmRefreshLayout();
    
}
