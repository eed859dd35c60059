/*
 * Base for list fragments built on a refresh layout around a RecyclerView. During view creation it
 * gathers the widgets and state views from subclass getters, sets up the header, layout manager,
 * divider and adapter, then starts the first load either there or at lazy init, as
 * getDataRefresh() decides. Pull-to-refresh and load-more first check connectivity: offline they
 * end the gesture and fall back to the error view; online they wait delayMillis, end the gesture
 * and hand over to onRefreshStart or onLoadingMoreStart, where subclasses fetch their data.
 */
package com.module.base.fragment;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.module.base.R;
import com.module.base.presenter.BaseFragmentPresenter;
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

public abstract class BaseRecyclerFragment<P extends BaseFragmentPresenter, V extends ViewDataBinding>
    extends BaseFragment<P, V> implements OnRefreshLoadMoreListener {

  /**
   * Load modes passed to onNetworkInvalid; only LOAD_MODE_DEFAULT changes any state there.
   */
  public static final int LOAD_MODE_DEFAULT = 1;//默认模式
  public static final int LOAD_MODE_UP_DRAG = 2;//上拉刷新
  public static final int LOAD_MODE_CACHE = 3;//缓存刷新
  public static final int PAGE_SIZE = 10;//每页的大小

  /**
   * Refresh states; mState holds one of them and is written to the saved Bundle under the REFRESH
   * key.
   */
  public static final int STATE_NONE = 0;
  public static final int STATE_REFRESHING = 1;
  public static final int STATE_PRESSING = 2;
  public static final int STATE_CACHE_LOADING = 3;

  protected static final String REFRESH = "REFRESH";

  public RecyclerView mRecyclerView;
  public RecyclerView.LayoutManager layoutManager;
  public BaseQuickAdapter mAdapter;

  public SmartRefreshLayout mRefreshLayout;
  public ClassicsHeader mClassicsHeader;//刷新头布局
  public ClassicsFooter mClassicsFooter;//加载尾布局

  public View loadingView; //加载布局
  public View notDataView;//无数据布局
  public View errorView;//网络加载失败布局

  /**
   * Page counter starting at 1; onNetworkInvalid resets it to 1 when the list is empty or missing.
   */
  public int mCurrentPage = 1;//当前的页数
  /**
   * Delay in milliseconds before a refresh or load-more callback hands over to the subclass.
   */
  public int delayMillis = 500;
  public int mState = STATE_NONE;

  /**
   * initSaveInstanceState方法回调,保存刷新状态
   */
  @Override
  protected void initSaveInstanceState(@NonNull Bundle outState) {
    super.initSaveInstanceState(outState);
    outState.putInt(REFRESH, mState);
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_refresh_list_layout;
  }

  @Override
  protected void initViewCreated(View view, Bundle savedInstanceState) {
    super.initViewCreated(view, savedInstanceState);
    // Fields come from the abstract getters; a field already set is kept only when its getter
    // returns null. Both must be non-null before the calls below.
    SmartRefreshLayout refreshLayout = getmRefreshLayout();
    if (mRefreshLayout == null || refreshLayout != null) {
      mRefreshLayout = refreshLayout;
    }
    RecyclerView recyclerView = getmRecyclerView();
    if (mRecyclerView == null || recyclerView != null) {
      mRecyclerView = recyclerView;
    }

    // This cast requires the header installed in the layout to be a ClassicsHeader, or a
    // ClassCastException is thrown here.
    mClassicsHeader = (ClassicsHeader) mRefreshLayout.getRefreshHeader();
    mClassicsFooter = mRefreshLayout.getRefreshFooter();

    // These inflate against mRecyclerView's parent for layout params, so they must come after
    // mRecyclerView is assigned above.
    loadingView = getLoadingView();
    notDataView = getNotDataView();
    errorView = getErrorView();

    //一周内随机的上次更新时间
    int nextInt = new Random().nextInt(604800000);
    mClassicsHeader.setSpinnerStyle(SpinnerStyle.Translate);
    mClassicsHeader.setLastUpdateTime(new Date(System.currentTimeMillis() - nextInt));

    mClassicsHeader.setTimeFormat(new SimpleDateFormat(getString(R.string.srl_header_update), Locale.CHINA));//设置刷新时间格式;

    mRefreshLayout.setEnableAutoLoadMore(true);
    mRefreshLayout.setOnRefreshLoadMoreListener(this);//刷新监听

    layoutManager = getLayoutManager();
    mRecyclerView.setItemAnimator(new DefaultItemAnimator());//为RecyclerView设置默认动画
    mRecyclerView.setHasFixedSize(true);//固定尺寸
    mRecyclerView.setLayoutManager(layoutManager);//为RecyclerView设置默认的布局策略

    mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
        .color(getDividerColor())
        .size(getDividerSize())
        .build()
    );

    // An adapter kept from an earlier view of this same fragment instance is reused instead of
    // being recreated; either way mAdapter must be non-null for the call after this block.
    if (mAdapter != null) {
      mRecyclerView.setAdapter(mAdapter);
    } else {
      mAdapter = setUpAdapter();
      mRecyclerView.setAdapter(mAdapter);
    }
    mAdapter.setHeaderFooterEmpty(true, true);//空布局时也显示header和footer
    /**
     * 设置是否启用下拉刷新功能
     */
    mRefreshLayout.setEnableRefresh(getRefresh());
    /**
     * 设置是否启用上拉加载功能
     */
    mRefreshLayout.setEnableLoadMore(getLoadMore());

    //不在懒加载时拉取数据,则在视图创建时拉取
    if (!getDataRefresh()) {
      // Reached only when getDataRefresh() is false (it defaults to true); getAutoRefresh() picks
      // between the layout's own autoRefresh and a direct onRefresh call.
      if (getAutoRefresh()) {
        //触发自动刷新
        mRefreshLayout.autoRefresh();
      } else {
        //获取新的数据
        onRefresh(mRefreshLayout);
      }
    }
  }

  @Override
  protected void initLazyInitView(Bundle savedInstanceState) {
    super.initLazyInitView(savedInstanceState);
    //在懒加载时拉取数据
    if (getDataRefresh()) {
      if (getAutoRefresh()) {
        //触发自动刷新
        mRefreshLayout.autoRefresh();
      } else {
        //获取新的数据
        onRefresh(mRefreshLayout);
      }
    }
  }

  /**
   * 加载布局
   */
  public View getLoadingView() {
    return mContext.getLayoutInflater().
        inflate(R.layout.loading_view, (ViewGroup) mRecyclerView.getParent(), false);
  }

  /**
   * 无数据布局
   */
  public View getNotDataView() {
    return mContext.getLayoutInflater().
        inflate(R.layout.loading_empty_view, (ViewGroup) mRecyclerView.getParent(), false);
  }

  /**
   * 加载失败布局
   */
  public View getErrorView() {
    return mContext.getLayoutInflater().
        inflate(R.layout.loading_error_view, (ViewGroup) mRecyclerView.getParent(), false);
  }

  /**
   * 下啦刷新回调
   */
  @Override
  public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
    // Offline, the refresh ends at once and an empty list shows the error view; nothing is posted.
    if (!NetworkUtils.isConnected(mContext)) {
      //如果网络不好,刷新立即结束
      mRefreshLayout.finishRefresh();//结束刷新
      onNetworkInvalid(LOAD_MODE_DEFAULT);
    } else {
      // Online, the work is posted on the layout's view and runs after delayMillis, 500 ms by
      // default, on the main thread.
      refreshLayout.getLayout().postDelayed(new Runnable() {
        @Override
        public void run() {
          // The indicator ends before onRefreshStart runs, so it does not wait for the subclass's
          // data request to finish.
          mRefreshLayout.finishRefresh();//结束刷新
          onRefreshStart(refreshLayout);
        }
      }, delayMillis);
    }
  }

  /**
   * 上拉加载回调
   */
  @Override
  public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
    if (!NetworkUtils.isConnected(mContext)) {
      //如果网络不好,加载立即结束
      mRefreshLayout.finishLoadMore();//结束加载
      // onNetworkInvalid ignores LOAD_MODE_UP_DRAG, so an offline load-more only ends the gesture
      // and keeps the current page and items.
      onNetworkInvalid(LOAD_MODE_UP_DRAG);
    } else {
      refreshLayout.getLayout().postDelayed(new Runnable() {
        @Override
        public void run() {
          mRefreshLayout.finishLoadMore();//结束加载
          onLoadingMoreStart(refreshLayout);
        }
      }, delayMillis);
    }
  }

  /**
   * 加载结束回调
   */
  public void onLoadFinishState(int loadMode) {

  }

  /**
   * 请求网络错误回调
   */
  public void onLoadErrorState() {
    // Without an adapter nothing happens, and a list that already has items keeps them with no
    // error view.
    if (mAdapter != null) {
      if (mAdapter.getData() == null) {
        mAdapter.setEmptyView(errorView);
      } else if (mAdapter.getData().size() == 0) {
        // An empty list gets the error view and its data is then reset through setNewData(null).
        mAdapter.setEmptyView(errorView);
        mAdapter.setNewData(null);
      }
    }
  }

  /**
   * 网络状态不给力时,第一次进入获取不到网络默认刷新状态
   */
  public void onNetworkInvalid(int loadMode) {
    // Only an empty or missing list resets paging to page 1; when an adapter exists the error view
    // is also installed, while a non-empty list keeps its page and items.
    if (loadMode == LOAD_MODE_DEFAULT) {
      if (mAdapter == null) {
        mCurrentPage = 1;
      } else if (mAdapter.getData() == null) {
        mCurrentPage = 1;
        mAdapter.setEmptyView(errorView);
      } else if (mAdapter.getData().size() <= 0) {
        mCurrentPage = 1;
        mAdapter.setEmptyView(errorView);
      }
    }
  }

  /**
   * 刷新数据回调
   */
  public void onRefreshStart(RefreshLayout refreshLayout) {

  }

  /**
   * 加载回调
   */
  public void onLoadingMoreStart(RefreshLayout refreshLayout) {

  }

  public abstract RecyclerView getmRecyclerView();

  public abstract SmartRefreshLayout getmRefreshLayout();

  protected abstract BaseQuickAdapter setUpAdapter();

  /**
   * LayoutManager
   */
  protected RecyclerView.LayoutManager getLayoutManager() {
    // Default is a vertical linear list; override it for grids or other layouts.
    return new LinearLayoutManager(mContext);
  }

  /**
   * 第一次数据是否在懒加载时拉取,false则在视图创建时拉取
   */
  protected boolean getDataRefresh() {
    // True by default, so the first load waits for initLazyInitView.
    return true;
  }

  /**
   * 第一次拉取数据时是否以自动刷新方式触发
   */
  protected boolean getAutoRefresh() {
    return false;
  }

  /**
   * 是否支持下拉刷新
   */
  protected boolean getRefresh() {
    // Pull-to-refresh and load-more are both off by default; subclasses turn them on by overriding
    // getRefresh and getLoadMore.
    return false;
  }

  /**
   * 是否支持上拉加载
   */
  protected boolean getLoadMore() {
    return false;
  }

  /**
   * 分割线尺寸
   */
  protected int getDividerSize() {
    // The default divider uses the d0_dip dimension and a transparent color; override both methods
    // to draw visible lines.
    return getDimensionPixelSize(R.dimen.d0_dip);
  }

  /**
   * 分割线颜色
   */
  protected int getDividerColor() {
    return getAppColor(R.color.transparent);
  }
}
