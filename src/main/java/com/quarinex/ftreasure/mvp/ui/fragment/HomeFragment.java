/*
 * Builds the home screen: a banner carousel, a paged grid of navigation entries, a horizontal
 * quotation list, and a tabbed pager of child list fragments under a collapsing app bar with
 * pull-to-refresh. initViewCreated looks up the views and wires their adapters and listeners. The
 * first lazy init, each later return to visibility and each pull-to-refresh all call
 * onRefreshStart, which asks the presenter to load and refreshes the selected child page. The
 * presenter hands results back through the show methods, which swap data into the adapters. Those
 * methods also attach click routing that opens a live room, web page, login dialog or another main
 * tab, depending on each item's skip type and url.
 */
package com.quarinex.ftreasure.mvp.ui.fragment;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.quarinex.ftreasure.App;
import com.quarinex.ftreasure.R;
import com.quarinex.ftreasure.mvp.model.entity.GetBannersEntity;
import com.quarinex.ftreasure.mvp.model.entity.GetCustomerServiceEntity;
import com.quarinex.ftreasure.mvp.model.entity.GetHomeNavEntity;
import com.quarinex.ftreasure.mvp.model.entity.GetQuotationListEntity;
import com.quarinex.ftreasure.mvp.presenter.HomePresenter;
import com.quarinex.ftreasure.mvp.ui.activity.InvestmentCampActivity;
import com.quarinex.ftreasure.mvp.ui.activity.MainActivity;
import com.quarinex.ftreasure.mvp.ui.activity.WebActivity;
import com.quarinex.ftreasure.mvp.ui.adapter.ContractHomeListAdapter;
import com.quarinex.ftreasure.mvp.ui.adapter.HomeNavAdapter;
import com.quarinex.ftreasure.mvp.ui.adapter.HomePageAdapter;
import com.quarinex.ftreasure.mvp.ui.dialog.LoginRegisterDialog;
import com.quarinex.ftreasure.widget.CommonDialogFragment;
import com.module.base.fragment.BaseFragment;
import com.module.base.fragment.BaseRecyclerFragment;
import com.module.common.adapter.BaseQuickAdapter;
import com.module.common.view.HackyViewPager;
import com.module.common.widget.banner.weiget.MZBannerView;
import com.module.common.widget.recyclerviewpager.CircleIndicator;
import com.module.common.widget.recyclerviewpager.PagerGridLayoutManager;
import com.module.common.widget.recyclerviewpager.PagerGridSnapHelper;
import com.module.common.widget.refreshlayout.SmartRefreshLayout;
import com.module.common.widget.tablayout.SlidingTabLayout;
import com.module.mvp.factory.RequiresPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.MZViewHolder;
import unnamed.ColorUtils;
import unnamed.CountedCodeLabelItem;
import unnamed.DialogTwelveBinding;
import unnamed.EventBus;
import unnamed.ImageManagerProxy;
import unnamed.LiveRoomLauncher;
import unnamed.OnRefreshListener;
import unnamed.OnTabSelectListener;
import unnamed.RecyclerViewUtils;
import unnamed.RefreshLayout;
import unnamed.SafeParser;
import unnamed.UserSession;
import unnamed.MZHolderCreator;
import unnamed.ViewUtils;

/**
 * The presenter named by the annotation is the one getPresenter() returns for every load. The
 * fragment is also its own refresh listener and the nav grid's page listener.
 */
@RequiresPresenter(HomePresenter.class)
public class HomeFragment extends BaseFragment<HomePresenter, ViewDataBinding> implements OnRefreshListener, PagerGridLayoutManager.PageListener {
    private MZBannerView banner;
    private RecyclerView exhibitionRecyclerview;
    private CircleIndicator circleindicator;
    private RecyclerView symbolRecyclerview;
    private ConstraintLayout constraintlayout;
    private Toolbar toolbar;
    private AppCompatTextView toolbarCenter;
    private CollapsingToolbarLayout collapsingToolbarLayout;
    private SlidingTabLayout slidingTablayout;
    private AppBarLayout appbarlayout;
    private HackyViewPager hackyviewpager;
    private CoordinatorLayout coordinatorlayout;
    private SmartRefreshLayout refreshLayout;

    /**
     * Holds the last app-bar state applied. It starts at 0, which matches neither typeExpand nor
     * typeCollapse, so the first offset callback applies whichever state fits.
     */
    private int textColorType;
    private final int typeExpand;
    private final int typeCollapse;

    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }

    /**
     * Both lists are allocated here because initView builds the nav and quotation adapters around
     * them; initView would hand those adapters null lists if this ran later.
     */
    public HomeFragment() {
        textColorType = 0;
        typeExpand = 1;
        typeCollapse = 2;
        dataBeans = new ArrayList<>();
        quotitionListBeanList = new ArrayList<>();
    }

    /**
     * Returning false means the layout is inflated without a data binding, which is why initView
     * looks up every view by id.
     */
    @Override
    protected boolean isHasBinding() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initViewCreated(View rootView, Bundle savedInstanceState) {
        // initView must run before setOnClickListener and before any refresh, since they use the
        // fields it fills.
        super.initViewCreated(rootView, savedInstanceState);
        initView(rootView);
        setOnClickListener();
    }

    private View view;

    public void initView(View view) {
        banner = (MZBannerView) view.findViewById(R.id.banner);
        exhibitionRecyclerview = (RecyclerView) view.findViewById(R.id.exhibition_recyclerview);
        circleindicator = (CircleIndicator) view.findViewById(R.id.circleindicator);
        symbolRecyclerview = (RecyclerView) view.findViewById(R.id.symbol_recyclerview);
        constraintlayout = (ConstraintLayout) view.findViewById(R.id.constraintlayout);
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        toolbarCenter = (AppCompatTextView) view.findViewById(R.id.toolbar_center);
        collapsingToolbarLayout = (CollapsingToolbarLayout) view.findViewById(R.id.collapsingToolbarLayout);
        slidingTablayout = (SlidingTabLayout) view.findViewById(R.id.sliding_tablayout);
        appbarlayout = (AppBarLayout) view.findViewById(R.id.appbarlayout);
        hackyviewpager = (HackyViewPager) view.findViewById(R.id.hackyviewpager);
        coordinatorlayout = (CoordinatorLayout) view.findViewById(R.id.coordinatorlayout);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);

        RecyclerViewUtils.fitStatusBar(mContext, toolbar);
        refreshLayout.setRefreshHeader(App.getInstance().getRefreshHeader());//设置 Header
        refreshLayout.setOnRefreshListener(this);
        // Load-more is disabled, so this layout only drives the pull-down path into onRefresh.
        refreshLayout.setEnableLoadMore(false);

        // The same layout manager is passed to the circle indicator in showGetHomeNavEntity, and
        // the snap helper below is attached to the same RecyclerView.
        mLayoutManager = new PagerGridLayoutManager(1, 4, 1);
        mLayoutManager.setPageListener(this);
        exhibitionRecyclerview.setLayoutManager(mLayoutManager);
        //设置滚动辅助工具
        PagerGridSnapHelper pageSnapHelper = new PagerGridSnapHelper();
        pageSnapHelper.attachToRecyclerView(exhibitionRecyclerview);
        ViewUtils.setTranslucent(true);
        homePageAdapter = new HomePageAdapter(getChildFragmentManager());
        hackyviewpager.setAdapter(homePageAdapter);
        hackyviewpager.setIsAnimation(true);
        // A limit of 3 keeps up to three pages on each side of the current one alive while
        // swiping.
        hackyviewpager.setOffscreenPageLimit(3);
        slidingTablayout.setViewPager(hackyviewpager);
        // mPosition changes only through this tab-select callback and is read by onRefreshStart.
        // Reselecting a tab changes nothing.
        slidingTablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mPosition = position;
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Recolours the status bar and toolbar title only when the bar crosses the scrim trigger,
        // not on every scroll step, because textColorType blocks repeats of the same state.
        appbarlayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // 折叠时顶部距离 = 视图高度 + 内容布局向上滑出屏幕的距离
                int totalHeight = collapsingToolbarLayout.getHeight() + verticalOffset;
                // Example: a 600px collapsing layout scrolled up by 450 gives verticalOffset -450
                // and totalHeight 150. With a trigger of 200 this enters the collapse branch once.
                // With a total scroll range of 500 the ratio is 0.9, used as the alpha scale of
                // colour C2. A totalHeight exactly equal to the trigger matches neither branch.
                if (textColorType != typeCollapse && (totalHeight < collapsingToolbarLayout.getScrimVisibleHeightTrigger())) {
                    textColorType = typeCollapse;
                    RecyclerViewUtils.setDarkStatusBar(mContext);
                    int scrollRange = appBarLayout.getTotalScrollRange();   //可滑动的距离
                    float ratio = Math.abs(verticalOffset * 1.0f) / scrollRange;  //计算渐变进度
                    toolbarCenter.setTextColor(ColorUtils.scaleAlpha(ContextCompat.getColor(mContext, R.color.C2), ratio));
                } else if (textColorType != typeExpand && (totalHeight > collapsingToolbarLayout.getScrimVisibleHeightTrigger())) {
                    textColorType = typeExpand;
                    RecyclerViewUtils.setLightStatusBar(mContext);
                    int scrollRange = appBarLayout.getTotalScrollRange();   //可滑动的距离
                    float ratio = Math.abs(verticalOffset * 1.0f) / scrollRange;  //计算渐变进度
                    toolbarCenter.setTextColor(ColorUtils.scaleAlpha(ContextCompat.getColor(mContext, R.color.transparent), ratio));
                }
            }
        });

        // The assignment inside the call keeps homeNavAdapter as the adapter this RecyclerView
        // shows; showGetHomeNavEntity later refills that adapter.
        exhibitionRecyclerview.setAdapter(homeNavAdapter = new HomeNavAdapter(dataBeans));

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(mContext);
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Quotations scroll in one horizontal row, and setHasFixedSize tells the RecyclerView that
        // item changes do not change its own size.
        symbolRecyclerview.setLayoutManager(layoutManager1);
        symbolRecyclerview.setItemAnimator(new DefaultItemAnimator());//设置默认的 item 动画
        symbolRecyclerview.setHasFixedSize(true);
        symbolRecyclerview.setAdapter(contractHomeListAdapter = new ContractHomeListAdapter(quotitionListBeanList));
    }

    private HomePageAdapter homePageAdapter;
    private HomeNavAdapter homeNavAdapter;
    private int mPosition;
    private PagerGridLayoutManager mLayoutManager;
    private List<GetHomeNavEntity.DataBean> dataBeans;
    private List<GetQuotationListEntity.RetDataBean.QuotitionListBean> quotitionListBeanList;

    /**
     * 单击事件
     */
    private void setOnClickListener() {

    }

    private ContractHomeListAdapter contractHomeListAdapter;

    /**
     * The login button id opens the login/register dialog under the tag shown. The right toolbar
     * id and any other id take no action.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_tv_right:

                break;
            case R.id.login_register_sb:
                LoginRegisterDialog userDialog1 = new LoginRegisterDialog();
                userDialog1.show(getFragmentManager(), "LoginRegisterDialog");
                break;
            default:
                break;
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The spinner is held for 500 ms and then closed before the reload starts, so it does not
        // wait for the presenter's response.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.finishRefresh();
                onRefreshStart(refreshLayout);
            }
        }, 500L);
    }

    /**
     * Asks the presenter to load with these arguments, then forwards the refresh to the child page
     * at mPosition, passing that page its own refresh layout. The cast requires the page the pager
     * adapter returns to be a BaseRecyclerFragment. The refreshLayout parameter is not read here.
     */
    protected void onRefreshStart(RefreshLayout refreshLayout) {
        getPresenter().start(-5, "hometop", null, null, null);
        if (homePageAdapter != null && homePageAdapter.getItem(mPosition) != null)
            ((BaseRecyclerFragment) homePageAdapter.getItem(mPosition)).onRefreshStart(((BaseRecyclerFragment) homePageAdapter.getItem(mPosition)).getmRefreshLayout());
    }

    @Override
    protected void initLazyInitView(Bundle savedInstanceState) {
        // The first load starts on lazy initialisation, after the views from initViewCreated
        // exist.
        super.initLazyInitView(savedInstanceState);
        onRefreshStart(refreshLayout);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reloads each time the fragment becomes visible, but only once isInited is set, because
        // onRefreshStart uses adapters and views that exist only after initialisation.
        if (isInited) {
            onRefreshStart(refreshLayout);
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
    }

    public void showGetBannersEntity(GetBannersEntity getBannersEntity) {
        // Missing or empty banner data returns early and leaves the pages the banner already
        // shows.
        if (getBannersEntity == null || getBannersEntity.getData() == null || getBannersEntity.getData().size() == 0)
            return;
        // The indicator is shown only for two or more banners: 3 banners show it, 1 hides it.
        if (getBannersEntity.getData().size() >= 2) {
            banner.setIndicatorVisible(true);
        } else {
            banner.setIndicatorVisible(false);
        }
        banner.setPages(getBannersEntity.getData(), new MZHolderCreator<BannerPaddingViewHolder>() {
            @Override
            public BannerPaddingViewHolder createViewHolder() {
                return new BannerPaddingViewHolder();
            }
        });
        // start is skipped while autoplay is running, so a refresh that sets new pages does not
        // restart it.
        if (!banner.isPlaying())
            banner.start();
    }

    /**
     * Creates one holder per banner page. createView inflates item_banner with the fragment's
     * mContext and keeps the image view. onBind loads the icon, using the no-network image as
     * fallback, and routes taps.
     */
    class BannerPaddingViewHolder implements MZViewHolder<GetBannersEntity.DataBean> {
        private AppCompatImageView imageView;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_banner, null, false);
            imageView = view.findViewById(R.id.item_banner_aciv);
            return view;
        }

        @Override
        public void onBind(Context context, int position, GetBannersEntity.DataBean data) {
            ImageManagerProxy.getInstance().load(context, SafeParser.stringOrEmpty(data.getIconUrl()), imageView, R.mipmap.home_banner_nonetwork, R.mipmap.home_banner_nonetwork);
            // The listener is replaced on every bind, so a tap acts on the data bound at that
            // moment.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An inactive banner or skip type "0" does nothing. Type "1" opens the live
                    // room only for the url golive. Type "2" opens a web page unless the url is
                    // empty or "#". Type "4" does the same but first needs a logged-in session
                    // with login params, otherwise it shows the login dialog. Other types do
                    // nothing.
                    if (data.isIsactive() && !data.getSkipType().equals("0")) {
                        if (data.getSkipType().equals("1")) {//直播
                            if (null != data.getUrl() && !TextUtils.isEmpty(data.getUrl()) && data.getUrl().equals("golive")) {
                                LiveRoomLauncher.launchLiveRoom(mContext, false);
                            }
                        } else if (data.getSkipType().equals("2")) {//H5
                            if (null != data.getUrl() && !TextUtils.isEmpty(data.getUrl()) && !data.getUrl().equals("#")) {
                                WebActivity.jumpActivity(mContext, SafeParser.stringOrEmpty(data.getUrl()), SafeParser.stringOrEmpty(data.getTitle()));
                            }
                        } else if (data.getSkipType().equals("4")) {//H5需要登录
                            if (UserSession.isLoggedIn() && UserSession.getLoginParams() != null) {
                                if (null != data.getUrl() && !TextUtils.isEmpty(data.getUrl()) && !data.getUrl().equals("#")) {
                                    WebActivity.jumpActivity(mContext, SafeParser.stringOrEmpty(data.getUrl()), SafeParser.stringOrEmpty(data.getTitle()));
                                }
                            } else {
                                LoginRegisterDialog.loginDialog(null, getFragmentManager());
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Non-empty nav data replaces the adapter content, sets the child-click listener again and
     * reattaches the indicator. Missing or empty data leaves everything untouched.
     */
    public void showGetHomeNavEntity(GetHomeNavEntity getHomeNavEntity) {
        if (getHomeNavEntity == null || getHomeNavEntity.getData() == null || getHomeNavEntity.getData().size() == 0)
            return;
        if (null != homeNavAdapter) {
            homeNavAdapter.setNewData(getHomeNavEntity.getData());
            homeNavAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                    // Only taps on the home_nav_cl child are handled.
                    switch (view.getId()) {
                        case R.id.home_nav_cl:
                            // Routing matches the banner's, except that skip type "1" with url "#"
                            // opens the investment camp screen with an empty parameter map, and
                            // type "3" calls the presenter's start with -7.
                            if (homeNavAdapter.getItem(position).isIsactive() && !homeNavAdapter.getItem(position).getSkipType().equals("0")) {
                                if (homeNavAdapter.getItem(position).getSkipType().equals("1")) {//直播
                                    if (null != homeNavAdapter.getItem(position).getUrl() && !TextUtils.isEmpty(homeNavAdapter.getItem(position).getUrl())) {
                                        if (homeNavAdapter.getItem(position).getUrl().equals("golive")) {
                                            LiveRoomLauncher.launchLiveRoom(mContext, false);
                                        } else if (homeNavAdapter.getItem(position).getUrl().equals("#")) {
                                            InvestmentCampActivity.start(mContext, new HashMap<>());
                                        }
                                    }
                                } else if (homeNavAdapter.getItem(position).getSkipType().equals("2")) {//H5
                                    if (null != homeNavAdapter.getItem(position).getUrl() && !TextUtils.isEmpty(homeNavAdapter.getItem(position).getUrl()) && !homeNavAdapter.getItem(position).getUrl().equals("#")) {
                                        WebActivity.jumpActivity(mContext, homeNavAdapter.getItem(position).getUrl(), homeNavAdapter.getItem(position).getTitle());
                                    }
                                } else if (homeNavAdapter.getItem(position).getSkipType().equals("3")) {
                                    getPresenter().start(-7);
                                } else if (homeNavAdapter.getItem(position).getSkipType().equals("4")) {//H5需要登录
                                    if (UserSession.isLoggedIn() && UserSession.getLoginParams() != null) {
                                        if (null != homeNavAdapter.getItem(position).getUrl() && !TextUtils.isEmpty(homeNavAdapter.getItem(position).getUrl()) && !homeNavAdapter.getItem(position).getUrl().equals("#")) {
                                            // For type "4" the item's url only gates the jump. The
                                            // page opened is built from the session's recommender
                                            // and login account, with an empty title.
                                            String url = String.format("https://h5.invite-host.example/invite/?code=%s&phone=%s#/shareinvitecode", UserSession.getRecommender(), UserSession.getLoginParams().getLoginAccount());
                                            WebActivity.jumpActivity(mContext, url, "");
                                        }
                                    } else {
                                        LoginRegisterDialog.loginDialog(null, getFragmentManager());
                                    }
                                }
                            }
                            break;
                    }
                }
            });
        }
        // Runs on every successful call, after the grid has its data, tying the indicator to the
        // same paged layout manager.
        circleindicator.attach(exhibitionRecyclerview, mLayoutManager);
    }

    public void showGetQuotationListEntity(GetQuotationListEntity getQuotationListEntity) {
        // Returns without change if any link of the chain is null, the list is empty, or the
        // adapter is not created yet.
        if (getQuotationListEntity == null || getQuotationListEntity.getRetData() == null || getQuotationListEntity.getRetData().getQuotitionList() == null || getQuotationListEntity.getRetData().getQuotitionList().size() == 0 || null == contractHomeListAdapter)
            return;
        contractHomeListAdapter.setNewData(getQuotationListEntity.getRetData().getQuotitionList());
        contractHomeListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ((MainActivity) getActivity()).onTabChange(1);
                EventBus.getInstance().post(new CountedCodeLabelItem(1, contractHomeListAdapter.getItem(position).getQuotation().getCommodityId(), position));
            }
        });
    }

    public void showGetCustomerServiceEntity(GetCustomerServiceEntity getCustomerServiceEntity) {
        // Missing data shows nothing. Otherwise the dialog is centred, 70% wide, dims the
        // background by half, closes on outside taps and is shown under the child fragment
        // manager.
        if (getCustomerServiceEntity == null || getCustomerServiceEntity.getData() == null) {
            return;
        }
        CommonDialogFragment.newInstance()
                .setSection(6)
                .setDialogWidthRate(0.7f)
                .setDialogHeightRate(0.0f)
                .setDimAmount(0.5f)
                .setGravity(Gravity.CENTER)
                .setCancelOutside(true)
                .setCardStyle(true, R.dimen.d0_dip, R.color.transparent)
                .setListener(new CommonDialogFragment.NoOpDataBindingListener() {
                    @Override
                    public void onDataBindingSeven(final CommonDialogFragment dialogFragment, ViewDataBinding binding) {
                        DialogTwelveBinding dialogBinding = (DialogTwelveBinding) binding;
                        ImageManagerProxy.getInstance().load(mContext, SafeParser.stringOrEmpty(getCustomerServiceEntity.getData().getGzhqcoreurl()), dialogBinding.qrCodeIv, R.mipmap.about_logo, R.mipmap.about_logo);
                        dialogBinding.qrCodeTv.setText("1、微信扫描二维码进群\n2、微信添加：" + getCustomerServiceEntity.getData().getWeixin());
                        dialogBinding.closeAciv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialogFragment.dismiss();
                            }
                        });
                    }
                })
                .showDialogFragment(getChildFragmentManager());
    }

    /**
     * The fragment registers itself as page listener in initView but takes no action when the nav
     * grid's page size or selected page changes.
     */
    @Override
    public void onPageSizeChanged(int pageSize) {

    }

    @Override
    public void onPageSelect(int pagePosition) {

    }

}
