/*
 * Shows the notice centre: a pull-to-refresh list of notice categories, each opening its own list
 * in NoticeListActivity. Every refresh, including the one started from initView, calls the
 * presenter's start with the current session. refreshData or refreshError then stops the spinner,
 * and refreshData either fills the list or shows the empty view. NoticeAdapter binds each entry's
 * title, new-notice badge and icon.
 */
package com.quarinex.ftreasure.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quarinex.ftreasure.R;
import com.quarinex.ftreasure.mvp.model.entity.NoticeEntity;
import com.quarinex.ftreasure.mvp.presenter.NoticePresenter;
import com.module.base.activity.BaseToolbarActivity;
import com.module.common.adapter.BaseQuickAdapter;
import com.module.common.adapter.BaseViewHolder;
import com.module.mvp.factory.RequiresPresenter;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import unnamed.ImageManagerProxy;
import unnamed.RecyclerViewUtils;
import unnamed.RefreshLayout;
import unnamed.OnRefreshListener;
import unnamed.NoticeBinding;
import unnamed.UserSession;

/**
 * 公告中心
 *
 */
@RequiresPresenter(NoticePresenter.class)
public class NoticeActivity extends BaseToolbarActivity<NoticePresenter, NoticeBinding> implements OnRefreshListener,
    BaseQuickAdapter.OnItemClickListener {

  private NoticeAdapter mAdapter;
  private View notDataView;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_notice;
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    RecyclerViewUtils.setColor(this, getResources().getColor(R.color.C1), 0);
    // The empty view is inflated against the RecyclerView's parent without attaching, so it takes
    // that parent's layout params while the adapter decides where to place it.
    notDataView = mContext.getLayoutInflater().inflate(R.layout.loading_load_empty_view, (ViewGroup) mBinding.recyclerView.getParent(), false);
    mAdapter = new NoticeAdapter(R.layout.item_notice_center);
    mBinding.recyclerView.setAdapter(mAdapter);
    // Starts with no data and the empty view until the first response arrives.
    mAdapter.setNewData(null);
    mAdapter.setEmptyView(notDataView);
    mAdapter.setOnItemClickListener(this);
    mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
    mBinding.refreshLayout.setOnRefreshListener(this);
    mBinding.refreshLayout.setEnableLoadMore(false);
    mBinding.refreshLayout.setEnableRefresh(true);
    // Loads the list as soon as the screen opens, through the same path as a pull-down.
    this.onRefresh(mBinding.refreshLayout);
  }

  /**
   * The map is cast to Serializable for the extra, so it must be a serializable implementation
   * such as HashMap, or the cast throws ClassCastException.
   */
  public static void jumpActivity(Context context, Map<String, Object> map) {
    Intent intent = new Intent(context, NoticeActivity.class);
    intent.putExtra("params", (Serializable) map);
    context.startActivity(intent);
  }

  @Override
  protected Toolbar setToolbar() {
    mBinding.toolbar.toolbarTvCenter.setText(R.string.s_notice_center);
    mBinding.toolbar.toolbar.setNavigationIcon(R.mipmap.navicon_back_black);//指定左侧图标
    return mBinding.toolbar.toolbar;
  }

  @Override
  public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    getPresenter().start(13, UserSession.session, null, null, null);
  }

  /**
   * The spinner is stopped first in every case. Null data and an empty list both show the empty
   * view, and any other list replaces the adapter contents.
   */
  public void refreshData(NoticeEntity noticeEntity) {
    mBinding.refreshLayout.finishRefresh();
    if (noticeEntity.getData() == null) {
      mAdapter.setEmptyView(notDataView);
      mAdapter.setNewData(null);
    } else if (noticeEntity.getData().size() == 0) {
      mAdapter.setEmptyView(notDataView);
      mAdapter.setNewData(null);
    } else {
      mAdapter.setNewData(noticeEntity.getData());
    }
  }

  @Override
  public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
    List<NoticeEntity.DataBean> list = baseQuickAdapter.getData();
    // Ignores clicks when there is no data or the position is past the end.
    if (list == null || list.isEmpty() || i > list.size() - 1) {
      return;
    }
    NoticeEntity.DataBean dataBean = list.get(i);
    if (dataBean != null) {
      // Passes the notice type as a string.
      NoticeListActivity.jumpActivity(mContext, "" + dataBean.getNoticetype());
    }
  }

  /**
   * Only stops the spinner; the list keeps whatever it showed before.
   */
  public void refreshError() {
    mBinding.refreshLayout.finishRefresh();
  }

  class NoticeAdapter extends BaseQuickAdapter<NoticeEntity.DataBean, BaseViewHolder> {
    public NoticeAdapter(int layoutResId) {
      super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeEntity.DataBean item) {
      if (item != null) {
        helper.setText(R.id.notice_title_tv, item.getNoticetitle());
        // The badge is hidden when isnew is 0 and shown when it is 1. Any other value leaves the
        // view as the recycled holder had it.
        if (item.getIsnew() == 0) {
          helper.setVisible(R.id.news_num_tv, false);
        } else if (1 == item.getIsnew()) {
          helper.setVisible(R.id.news_num_tv, true);
        }
        // Loads the icon with the app icon passed for both trailing image arguments.
        ImageManagerProxy.getInstance().load(mContext, item.getIconUrl(), (ImageView) helper.getView(R.id.notice_icon_iv),
            R.mipmap.app_icon, R.mipmap.app_icon);
      }
    }
  }
}
