/*
 * Shows a paged list of notices of one type, chosen by the "type" extra, in a pull-to-refresh
 * list. Refreshing and loading more both build the same signed query and send it to the presenter
 * under request code 14. refreshData and refreshError then take the reply back and use mPageIndex
 * to tell which request it answers: page 1 means a refresh, which replaces the list or shows the
 * empty view, and any higher page appends. Because both requests share one index, each reply is
 * read against the index current when it arrives.
 */
package com.quarinex.ftreasure.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.quarinex.ftreasure.R;
import com.quarinex.ftreasure.mvp.model.entity.MsgListEntity;
import com.quarinex.ftreasure.mvp.presenter.NoticeListPresenter;
import com.module.base.activity.BaseToolbarActivity;
import com.module.common.adapter.BaseQuickAdapter;
import com.module.common.adapter.BaseViewHolder;
import com.module.mvp.factory.RequiresPresenter;

import java.util.HashMap;
import java.util.Map;

import unnamed.NoticeListBinding;
import unnamed.RefreshLayout;
import unnamed.OnRefreshLoadMoreListener;
import unnamed.RecyclerViewUtils;
import unnamed.RequestSigner;
import unnamed.UserSession;

/**
 * class note： 消息通知列表
 */
@RequiresPresenter(NoticeListPresenter.class)
public class NoticeListActivity extends BaseToolbarActivity<NoticeListPresenter, NoticeListBinding> implements OnRefreshLoadMoreListener {

    private NoticeListAdapter mAdapter;
    private String mType;
    /**
     * Next page index sent as pageindex; the value 1 is what marks a reply as a refresh in
     * refreshData and refreshError.
     */
    private int mPageIndex = 1;
    /**
     * Empty-state view, shown only when the first page comes back with no rows.
     */
    private View notDataView;

    public static void jumpActivity(Context context, String type) {
        Intent intent = new Intent(context, NoticeListActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        RecyclerViewUtils.setColor(this, getResources().getColor(R.color.C1), 0);
        if (getIntent() != null) {
            mType = getIntent().getStringExtra("type");
        }
        // Inflated against the list's parent so it gets that parent's layout params, but not
        // attached, because the adapter places it as its empty view.
        notDataView = mContext.getLayoutInflater().inflate(R.layout.loading_load_empty_view, (ViewGroup) mBinding.recyclerView.getParent(), false);
        mAdapter = new NoticeListAdapter(R.layout.item_msg_notice_list);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The refresh layout calls back into onRefresh and onLoadMore through this OnRefreshLoadMoreListener listener.
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(this);
        mBinding.refreshLayout.setEnableLoadMore(true);
        mBinding.refreshLayout.setEnableRefresh(true);
        // Loads page 1 straight away by calling the refresh callback directly, without the pull
        // gesture.
        onRefresh(mBinding.refreshLayout);
    }

    @Override
    protected Toolbar setToolbar() {
        // Types "1", "2" and "5" pick the system, trading and market titles; any other value, null
        // included, falls through to the news title.
        String title = "1".equals(mType) ? getString(R.string.s_system_notice) : "2".equals(mType) ? getString(R.string.s_trading_notice)
                : "5".equals(mType) ? getString(R.string.s_market_notice) : getString(R.string.s_news_notice);
        mBinding.toolbarBinding.toolbarTvCenter.setText(title);
        mBinding.toolbarBinding.toolbar.setNavigationIcon(R.mipmap.navicon_back_black);
        return mBinding.toolbarBinding.toolbar;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reset first so the request asks for page 1 and refreshData treats the reply as a
        // replacement.
        mPageIndex = 1;
        Map<String, Object> map = new HashMap<>();
        map.put("pageindex", mPageIndex);
        map.put("pagesize", "20");
        map.put("starttime", "");
        map.put("endtime", "");
        map.put("usertoken", UserSession.session);
        // The type key is left out entirely when no type came with the intent.
        if (!TextUtils.isEmpty(mType)) {
            map.put("type", mType);
        }
        getPresenter().start(14, RequestSigner.buildEncodedQueryString(map, true), null, null, null);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before the request, so the reply arrives with mPageIndex above 1 and refreshData
        // appends it; after one refresh and two load-mores, for example, the request asks for page
        // 3.
        mPageIndex++;
        Map<String, Object> map = new HashMap<>();
        map.put("pageindex", mPageIndex);
        map.put("pagesize", "20");
        map.put("starttime", "");
        map.put("endtime", "");
        map.put("usertoken", UserSession.session);
        if (!TextUtils.isEmpty(mType)) {
            map.put("type", mType);
        }
        getPresenter().start(14, RequestSigner.buildEncodedQueryString(map, true), null, null, null);
    }

    public void refreshData(MsgListEntity entity) {
        // Page 1 ends the refresh animation and replaces the whole list; a null or empty page
        // clears the rows and shows notDataView.
        if (mPageIndex == 1) {
            mBinding.refreshLayout.finishRefresh();
            if (entity.getData() != null && !entity.getData().isEmpty()) {
                mAdapter.setNewData(entity.getData());
            } else {
                mAdapter.setNewData(null);
                mAdapter.setEmptyView(notDataView);
            }
        } else {
            // Later pages end the load-more state and append; an empty page adds nothing and
            // leaves mPageIndex where it is.
            mBinding.refreshLayout.finishLoadMore();
            if (entity.getData() != null && !entity.getData().isEmpty()) {
                mAdapter.addData(entity.getData());
            }
        }
    }

    /**
     * On failure, the refresh-layout call matching the current page mode is made, a failed
     * load-more steps the page index back, and the list is left as it was.
     */
    public void refreshError() {
        if (mPageIndex == 1) {
            mBinding.refreshLayout.finishRefresh();
        } else {
            mBinding.refreshLayout.finishLoadMore();
            mPageIndex--;
        }
    }

    class NoticeListAdapter extends BaseQuickAdapter<MsgListEntity.DataBean, BaseViewHolder> {

        public NoticeListAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, MsgListEntity.DataBean item) {
            // Binds the send time and content of each notice to its row; null items are skipped.
            if (item != null) {
                helper.setText(R.id.msg_time_tv, item.getSendtime());
                helper.setText(R.id.msg_content_tv, item.getNoticecontent());
            }
        }
    }
}
