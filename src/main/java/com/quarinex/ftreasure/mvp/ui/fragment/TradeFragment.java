/*
 * Drives a trade screen whose content depends on a mode string and a dialog flag passed in through
 * the arguments. For mode "1" or "2", initView inflates the trade ViewStub, with balance fields
 * and a tabbed pager, and binds its views; any other mode leaves both stubs uninflated. Data is
 * reloaded through the presenter by onRefreshStart, which is reached from lazy init, from each
 * later return to visibility, from pull-to-refresh and from a code-1 StatusLabelItem event. The
 * public show and set methods write results into the trade layout's views.
 * showGetCommodityConfigEntity stores the config that showCoupoQueryListEntity needs before it can
 * total coupons.
 */
package com.quarinex.ftreasure.mvp.ui.fragment;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import com.quarinex.ftreasure.App;
import com.quarinex.ftreasure.R;
import com.quarinex.ftreasure.mvp.model.benentity.BalanceEntity;
import com.quarinex.ftreasure.mvp.model.benentity.CoupoQueryListEntity;
import com.quarinex.ftreasure.mvp.model.benentity.FetchableEntity;
import com.quarinex.ftreasure.mvp.model.entity.CustomerServiceEntity;
import com.quarinex.ftreasure.mvp.model.entity.GetCommodityConfigEntity;
import com.quarinex.ftreasure.mvp.presenter.TradePresenter;
import com.quarinex.ftreasure.mvp.ui.activity.DepositActivity;
import com.quarinex.ftreasure.mvp.ui.activity.WebActivity;
import com.quarinex.ftreasure.mvp.ui.adapter.TradePageAdapter;
import com.quarinex.ftreasure.widget.CommonBottomSheetDialogFragment;
import com.module.base.fragment.BaseFragment;
import com.module.common.view.HackyViewPager;
import com.module.common.widget.refreshlayout.SmartRefreshLayout;
import com.module.common.widget.superview.SuperButton;
import com.module.common.widget.tablayout.SlidingTabLayout;
import com.module.mvp.factory.RequiresPresenter;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import unnamed.EventBus;
import unnamed.SafeParser;
import unnamed.MoneyFormatUtils;
import unnamed.WebViewSettings;
import unnamed.RecyclerViewUtils;
import unnamed.RefreshHeader;
import unnamed.RefreshLayout;
import unnamed.OnRefreshListener;
import unnamed.SimpleMultiPurposeListener;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import unnamed.WebDialogBinding;
import unnamed.DialogSevenBinding;
import unnamed.UserSession;
import unnamed.StatusLabelItem;

@RequiresPresenter(TradePresenter.class)
public class TradeFragment extends BaseFragment<TradePresenter, ViewDataBinding> implements OnRefreshListener {


    /**
     * Bundle key under which newInstance stores the mode string; initViewCreated reads it back
     * with "" as the default, so is_actual is never null when the equals checks run.
     */
    public static final String IS_ACTUAL = "mType";
    /**
     * Bundle key for the dialog flag, read back in initViewCreated with false as the default.
     */
    public static final String IS_DIALOG = "mDialog";
    /**
     * Mode string: "1" and "2" both select the trade layout, with "1" keeping a C6 toolbar and "2"
     * hiding it. Any other value, including the "" default, leaves both stubs uninflated and makes
     * onRefreshStart skip the presenter requests.
     */
    public String is_actual;
    /**
     * When true, the toolbar and divider are hidden, setMargin leaves the trade layout's top
     * margin as it is, and initViewCreated starts a refresh at once.
     */
    private boolean isDialog;

    /**
     * isDialog must be non-null because it is unboxed for putBoolean; the mode string is stored as
     * given.
     */
    public static TradeFragment newInstance(String strParam, Boolean isDialog) {
        TradeFragment tradeFragment = new TradeFragment();
        Bundle bundle = new Bundle();
        bundle.putString(IS_ACTUAL, strParam);
        bundle.putBoolean(IS_DIALOG, isDialog);
        tradeFragment.setArguments(bundle);
        return tradeFragment;
    }

    private TextView toolbarTvLeft;
    private TextView toolbarTvCenter;
    private TextView toolbarTvRight;

    private Toolbar toolbar;
    private AppBarLayout appbarlayout;
    private AppBarLayout tradeAppbarlayout;

    private CoordinatorLayout coordinatorlayout;
    private View viewLine;
    private SlidingTabLayout slidingTablayout;
    private SmartRefreshLayout refreshLayout;

    private HackyViewPager hackyviewpager;
    private ViewStub loginRegisterLayout;
    private ViewStub tradeLayout;

    /**
     * Root view of each inflated ViewStub, indexed by NO_LOGIN_OR_REGISTER (0) and
     * LOGIN_OR_REGISTER (1). A null slot means that stub has not been inflated yet, and
     * setViewStub checks this because a ViewStub can be inflated only once.
     */
    private View viewStubs[] = new View[2];

    private View layout;

    /**
     * Fragment root kept from initViewCreated; both stub-binding methods look their views up from
     * it, since an inflated stub's layout takes the stub's place in this same hierarchy.
     */
    private View view;

    //不显示 登录和注册状态下
    private NestedScrollView scrollView;
    private AppCompatImageView bannerAciv;
    private AppCompatImageView twoWayAciv;
    private AppCompatTextView twoWayTitleAciv;
    private AppCompatTextView twoWayContentAciv;
    private AppCompatImageView equityAciv;
    private AppCompatTextView equityTitleAciv;
    private AppCompatTextView equityContentAciv;
    private AppCompatImageView interestAciv;
    private AppCompatTextView interestTitleAciv;
    private AppCompatTextView interestContentAciv;
    private AppCompatImageView diverseAciv;
    private AppCompatTextView diverseTitleAciv;
    private AppCompatTextView diverseContentAciv;
    private SuperButton loginRegisterSb;

    /**
     * These values index viewStubs and are the only ones setViewStub handles; type starts at 0,
     * and initView sets it to 1 only for mode "1" or "2".
     */
    private static final int NO_LOGIN_OR_REGISTER = 0;
    private static final int LOGIN_OR_REGISTER = 1;
    private int type = NO_LOGIN_OR_REGISTER;

    //显示状态下

    private AppCompatTextView frozenMarginActv;
    private AppCompatTextView frozenMarginNumActv;
    private AppCompatTextView cashAvailableActv;
    private AppCompatTextView cashAvailableNumActv;
    private SuperButton depositSb;
    private AppCompatTextView totalFloatingActv;
    private AppCompatTextView totalFloatingNumActv;
    private AppCompatTextView cashCouponActv;
    private AppCompatTextView cashCouponNumActv;
    private SuperButton lookSb;

    /**
     * Pager page last selected, starting at 0; onRefreshStart and onSupportVisible use it to
     * refresh just the current page.
     */
    private int mPosition;

    /**
     * Created only in initViewStubLoginRegister, so it stays null in any other mode; that is why
     * each use is null-checked.
     */
    private TradePageAdapter tradePageAdapter;
    /**
     * Coupon sheet opened by look_sb. Its onDestory callback sets this back to null, so the code-2
     * event handler only dismisses a sheet that is still alive.
     */
    private CommonBottomSheetDialogFragment commonBottomSheetDialogFragment;
    /**
     * onClick reads the first entry of this for the service button and shows the network-error
     * toast while it is null or its list is null or empty.
     */
    private CustomerServiceEntity customerServiceEntity;
    /**
     * Last config passed to showGetCommodityConfigEntity, a null one included;
     * showCoupoQueryListEntity prices coupons from it.
     */
    private GetCommodityConfigEntity commodityConfigEntity;
    /**
     * Both StatusLabelItem subscriptions are disposed in onDestroyView, so the handlers stop
     * reaching this fragment's views once they are gone.
     */
    private Disposable statusDisposable;
    private Disposable tradeStatusDisposable;

    @Override
    protected boolean isHasBinding() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_trade;
    }

    @Override
    protected void initViewCreated(View view, Bundle savedInstanceState) {
        // The arguments are read before initView because initView branches on is_actual and
        // isDialog. In dialog mode a refresh is also started here, on top of the one from
        // initLazyInitView.
        super.initViewCreated(view, savedInstanceState);
        // This requires an arguments Bundle such as the one newInstance sets; a fragment built
        // without one gets null from getArguments().
        is_actual = getArguments().getString(IS_ACTUAL, "");
        isDialog = getArguments().getBoolean(IS_DIALOG, false);
        this.view = view;
        initView(view);
        setOnClickListener();
        if (isDialog) {
            onRefreshStart(refreshLayout);
        }
    }

    /**
     * Finds the toolbar and stub views, configures the refresh layout, picks the stub from
     * is_actual and subscribes to code-1 status events.
     */
    public void initView(View v) {

        layout = v.findViewById(R.id.trade_toolbar);
        toolbarTvLeft = (TextView) layout.findViewById(R.id.toolbar_tv_left);
        toolbarTvCenter = (TextView) layout.findViewById(R.id.toolbar_tv_center);
        toolbarTvRight = (TextView) layout.findViewById(R.id.toolbar_tv_right);
        toolbar = (Toolbar) layout.findViewById(R.id.toolbar);
        appbarlayout = (AppBarLayout) layout.findViewById(R.id.appbarlayout);
        viewLine = v.findViewById(R.id.view_line);
        refreshLayout = (SmartRefreshLayout) v.findViewById(R.id.refreshLayout);
        loginRegisterLayout = (ViewStub) v.findViewById(R.id.login_register_layout);
        tradeLayout = (ViewStub) v.findViewById(R.id.trade_layout);

        RecyclerViewUtils.applyStatusBarPadding((Context) mContext, layout);
        refreshLayout.setRefreshHeader(App.getInstance().getRefreshHeader());
        refreshLayout.setOnRefreshListener(this);
        // Pull-to-refresh starts off; for the trade layout, the app bar listener turns it on only
        // while the bar is fully expanded.
        refreshLayout.setEnableRefresh(false);
        toolbarTvCenter.setText(R.string.s_trade);
        toolbarTvCenter.setTextColor(getAppColor(R.color.C2));
        toolbarTvRight.setCompoundDrawablesWithIntrinsicBounds(null, null, getAppDrawable(R.mipmap.top_icon_service), null);

        // "1" and "2" take the same path here and differ only inside setViewStub. For any other
        // value, neither stub is inflated, so nothing below the toolbar is bound.
        if (is_actual.equals("1")) {
            type = LOGIN_OR_REGISTER;
            setViewStub(type);
        } else if (is_actual.equals("2")) {
            type = LOGIN_OR_REGISTER;
            setViewStub(type);
        }

        // In dialog mode the toolbar container and divider are hidden, so the host supplies any
        // header.
        if (isDialog) {
            layout.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        }

        // Code 1 restarts the data load. Code 2 is handled by the separate subscription made when
        // the trade layout is bound.
        statusDisposable = EventBus.getInstance().toObservable(StatusLabelItem.class).subscribe(new Consumer<StatusLabelItem>() {
            @Override
            public void accept(StatusLabelItem statusLabelItem) throws Exception {
                if (1 == statusLabelItem.getCode()) {
                    onRefreshStart(refreshLayout);
                }
            }
        });
    }

    /**
     * Type 0 sets the top margin to d0_dip and type 1 to d43_5_dip. In dialog mode, type 1 returns
     * before the params are reassigned. Any other type, or params that are not MarginLayoutParams,
     * just reapplies the params unchanged.
     */
    public void setMargin(View v, int type) {
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            if (type == 0) {
                ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = mContext.getResources().getDimensionPixelSize(R.dimen.d0_dip);
            } else if (type == 1) {
                if (isDialog) {
                    return;
                } else {
                    ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = mContext.getResources().getDimensionPixelSize(R.dimen.d43_5_dip);
                }
            }
        }
        v.setLayoutParams(layoutParams);
    }

    /**
     * Only the toolbar service button is wired here; the stub buttons get the same onClick handler
     * when their stub is bound.
     */
    private void setOnClickListener() {
        toolbarTvRight.setOnClickListener(this::onClick);
    }

    /**
     * @param type 0 未登录 未注册
     *             1 已登录 已注册
     */
    private void setViewStub(int type) {
        // Each stub is inflated on first use and its root cached in viewStubs, so a later call
        // only toggles visibility; showHide then binds the chosen stub's views.
        if (type == NO_LOGIN_OR_REGISTER) {
            layout.setBackgroundColor(getAppColor(R.color.transparent));
            toolbar.setBackgroundColor(getAppColor(R.color.transparent));
            setMargin(refreshLayout, 0);
            if (viewStubs[NO_LOGIN_OR_REGISTER] == null) {
                View view = loginRegisterLayout.inflate();
                viewStubs[NO_LOGIN_OR_REGISTER] = view;
            }
            toolbarTvRight.setVisibility(View.VISIBLE);
        } else if (type == LOGIN_OR_REGISTER) {
            // Mode "1" colours the toolbar container C6, pushes the refresh layout down by
            // d43_5_dip and removes its status bar padding. Mode "2" hides the toolbar container
            // instead.
            if (is_actual.equals("1")) {
                layout.setBackgroundColor(getAppColor(R.color.C6));
                toolbar.setBackgroundColor(getAppColor(R.color.transparent));
                setMargin(refreshLayout, 1);
                RecyclerViewUtils.removeStatusBarPadding((Context) mContext, (View) refreshLayout);
            } else if (is_actual.equals("2")) {
                layout.setVisibility(View.GONE);
            }
            if (viewStubs[LOGIN_OR_REGISTER] == null) {
                View view = tradeLayout.inflate();
                viewStubs[LOGIN_OR_REGISTER] = view;
            }
            // The service button shows only with the not-logged-in layout and is hidden over the
            // trade layout.
            toolbarTvRight.setVisibility(View.GONE);
        }
        showHide(type);
    }

    /**
     * Shows the stub at index, hides the other one if it has been inflated and skips null slots.
     * For example, index 1 with only slot 1 inflated makes slot 1 VISIBLE and leaves slot 0 alone.
     * It then binds the shown stub's views.
     */
    private void showHide(int index) {
        for (int i = 0; i < viewStubs.length; i++) {
            if (viewStubs[i] == null)
                continue;
            if (index == i) {
                viewStubs[i].setVisibility(View.VISIBLE);
            } else {
                viewStubs[i].setVisibility(View.GONE);
            }
        }
        if (index == NO_LOGIN_OR_REGISTER) {
            initViewStubNoLoginRegister();
        } else if (index == LOGIN_OR_REGISTER) {
            initViewStubLoginRegister();
        }
    }

    /*ViewStubNoLoginRegister*/
    private void initViewStubNoLoginRegister() {
        scrollView = (NestedScrollView) view.findViewById(R.id.nestedscrollview);
        bannerAciv = (AppCompatImageView) view.findViewById(R.id.banner_aciv);
        twoWayAciv = (AppCompatImageView) view.findViewById(R.id.two_way_aciv);
        twoWayTitleAciv = (AppCompatTextView) view.findViewById(R.id.two_way_title_aciv);
        twoWayContentAciv = (AppCompatTextView) view.findViewById(R.id.two_way_content_aciv);
        equityAciv = (AppCompatImageView) view.findViewById(R.id.equity_aciv);
        equityTitleAciv = (AppCompatTextView) view.findViewById(R.id.equity_title_aciv);
        equityContentAciv = (AppCompatTextView) view.findViewById(R.id.equity_content_aciv);
        interestAciv = (AppCompatImageView) view.findViewById(R.id.interest_aciv);
        interestTitleAciv = (AppCompatTextView) view.findViewById(R.id.interest_title_aciv);
        interestContentAciv = (AppCompatTextView) view.findViewById(R.id.interest_content_aciv);
        diverseAciv = (AppCompatImageView) view.findViewById(R.id.diverse_aciv);
        diverseTitleAciv = (AppCompatTextView) view.findViewById(R.id.diverse_title_aciv);
        diverseContentAciv = (AppCompatTextView) view.findViewById(R.id.diverse_content_aciv);
        loginRegisterSb = (SuperButton) view.findViewById(R.id.login_register_sb);

        loginRegisterSb.setOnClickListener(this::onClick);

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Scroll-triggered refresh is allowed only while the scroll view sits at its very
                // top (scrollY 0).
                if (scrollY == 0) {
                    refreshLayout.setEnableScrollRefresh(true);
                } else {
                    refreshLayout.setEnableScrollRefresh(false);
                }
            }
        });

        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
                // Fades the title and service icon as the header is pulled. For example, percent
                // 0.4 gives alpha 0.6, and any percent of 1 or more gives 0, since min caps it.
                toolbarTvCenter.setAlpha(1 - Math.min(percent, 1));
                toolbarTvRight.setAlpha(1 - Math.min(percent, 1));
            }
        });
    }

    /*ViewStubLoginRegister*/
    private void initViewStubLoginRegister() {
        // Binds the balance labels, sets up the tabbed pager and its adapter, toggles refresh from
        // the app bar offset and subscribes to code-2 events.
        frozenMarginActv = (AppCompatTextView) view.findViewById(R.id.frozen_margin_actv);
        frozenMarginNumActv = (AppCompatTextView) view.findViewById(R.id.frozen_margin_num_actv);
        cashAvailableActv = (AppCompatTextView) view.findViewById(R.id.cash_available_actv);
        cashAvailableNumActv = (AppCompatTextView) view.findViewById(R.id.cash_available_num_actv);
        depositSb = (SuperButton) view.findViewById(R.id.deposit_sb);
        totalFloatingActv = (AppCompatTextView) view.findViewById(R.id.total_floating_actv);
        totalFloatingNumActv = (AppCompatTextView) view.findViewById(R.id.total_floating_num_actv);
        cashCouponActv = (AppCompatTextView) view.findViewById(R.id.cash_coupon_actv);
        cashCouponNumActv = (AppCompatTextView) view.findViewById(R.id.cash_coupon_num_actv);
        lookSb = (SuperButton) view.findViewById(R.id.look_sb);

        tradeAppbarlayout = (AppBarLayout) view.findViewById(R.id.trade_appbarlayout);
        hackyviewpager = (HackyViewPager) view.findViewById(R.id.trade_hackyviewpager);
        coordinatorlayout = (CoordinatorLayout) view.findViewById(R.id.coordinatorlayout);
        slidingTablayout = (SlidingTabLayout) view.findViewById(R.id.sliding_tablayout);

        depositSb.setOnClickListener(this::onClick);
        lookSb.setOnClickListener(this::onClick);

        tradeAppbarlayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // An offset of 0 means the app bar is fully expanded; only then may the refresh
                // layout start a pull-to-refresh.
                if (verticalOffset == 0) {
                    refreshLayout.setEnableRefresh(true);
                } else {
                    refreshLayout.setEnableRefresh(false);
                }
            }
        });

        // Installs a listener with no overrides, so the toolbar fade used by the other layout is
        // not set here.
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener());
        hackyviewpager.setAdapter(tradePageAdapter = new TradePageAdapter(getChildFragmentManager()));
        // Keeps up to three pages on each side of the current one alive, so switching tabs does
        // not rebuild them.
        hackyviewpager.setOffscreenPageLimit(3);
        slidingTablayout.setViewPager(hackyviewpager);

        hackyviewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Remembers the page so that later reloads refresh the same one, and refreshes it
                // now.
                mPosition = position;
                if (tradePageAdapter != null) {
                    tradePageAdapter.onRefreshFragment(position);
                }
            }
        });

        tradeStatusDisposable = EventBus.getInstance().toObservable(StatusLabelItem.class).subscribe(new Consumer<StatusLabelItem>() {
            @Override
            public void accept(StatusLabelItem statusLabelItem) throws Exception {
                // Code 2 dismisses the coupon sheet if it is still open and moves the tabs back to
                // the first page.
                if (2 == statusLabelItem.getCode()) {
                    if (commonBottomSheetDialogFragment != null) {
                        commonBottomSheetDialogFragment.dismiss();
                    }
                    slidingTablayout.setCurrentTab(0);

                }
            }
        });
    }

    /**
     * One click handler for the toolbar service button and the stub buttons, dispatching on view
     * id.
     */
    public void onClick(View view) {
        final int id = view.getId();
        // Only the first data entry is used: types 1, 2 and 4 toast its content, type 3 opens it
        // in WebActivity with an empty second argument, and any other type does nothing. A null
        // entity, null list or empty list each show the network-error toast.
        if (id == R.id.toolbar_tv_right) {
            if (customerServiceEntity == null) {
                showToast(getString(R.string.s_network_error));
                return;
            }
            if (customerServiceEntity.getData() == null) {
                showToast(getString(R.string.s_network_error));
                return;
            }
            if (customerServiceEntity.getData().size() == 0) {
                showToast(getString(R.string.s_network_error));
                return;
            }
            if (customerServiceEntity.getData().get(0).getType() == 1) {
                showToast(SafeParser.stringOrEmpty(customerServiceEntity.getData().get(0).getContent()));
            } else if (customerServiceEntity.getData().get(0).getType() == 2) {
                showToast(SafeParser.stringOrEmpty(customerServiceEntity.getData().get(0).getContent()));
            } else if (customerServiceEntity.getData().get(0).getType() == 3) {
                WebActivity.jumpActivity(mContext, SafeParser.stringOrEmpty(customerServiceEntity.getData().get(0).getContent()), "");
            } else if (customerServiceEntity.getData().get(0).getType() == 4) {
                showToast(SafeParser.stringOrEmpty(customerServiceEntity.getData().get(0).getContent()));
            }
        } else if (id == R.id.login_register_sb) {
            // the login/register button triggers no action here
        } else if (id == R.id.deposit_sb) {
            DepositActivity.jumpActivity(mContext);
        } else if (id == R.id.look_sb) {
            // Mode 0 sheet that peeks at half the height and can grow to full height. Its
            // rightImage opens a mode-1 sheet that loads a fixed rule page into a WebView set up
            // by WebViewSettings.
            commonBottomSheetDialogFragment = CommonBottomSheetDialogFragment.create()
                    .setMode(0)
                    .setMaxHeightRatio(1f)
                    .setMinHeightRatio(0f)
                    .setPeekRatio(0.5f)
                    .setGravity(Gravity.BOTTOM)
                    .setCancelable(true)
                    .setListener(new CommonBottomSheetDialogFragment.OnBindingListener() {
                        @Override
                        public void onDataBindingOne(final CommonBottomSheetDialogFragment fragment, ViewDataBinding view) {
                            DialogSevenBinding dialogSevenBinding = (DialogSevenBinding) view;
                            dialogSevenBinding.rightImage.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // This second sheet is not kept in a field, so the code-2
                                    // status event does not dismiss it.
                                    CommonBottomSheetDialogFragment.create().setMode(1)
                                            .setMaxHeightRatio(1f)
                                            .setMinHeightRatio(0f)
                                            .setPeekRatio(0.5f)
                                            .setGravity(Gravity.BOTTOM)
                                            .setCancelable(true)
                                            .setListener(new CommonBottomSheetDialogFragment.OnBindingListener() {
                                                @Override
                                                public void onDataBindingTwo(CommonBottomSheetDialogFragment fragment, ViewDataBinding view) {
                                                    WebDialogBinding dialogBinding = (WebDialogBinding) view;
                                                    WebViewSettings.apply(dialogBinding.webview);
                                                    dialogBinding.webview.loadUrl("https://h5.example/static/cashcouponrule/index.html");
                                                }
                                            }).showDialogFragment(TradeFragment.this.getChildFragmentManager());
                                }
                            });
                        }

                        @Override
                        public void onDestory(CommonBottomSheetDialogFragment fragment) {
                            super.onDestory(fragment);
                            // Clearing the field here keeps the code-2 handler from calling
                            // dismiss on a sheet that is already destroyed.
                            TradeFragment.this.commonBottomSheetDialogFragment = null;
                        }
                    });
            commonBottomSheetDialogFragment.showDialogFragment(getChildFragmentManager());
        }
    }

    @Override
    public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
        // Waits 500 ms on the refresh layout's view, then ends the pull animation before
        // reloading, so the spinner shows for at least that long.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.finishRefresh();
                onRefreshStart(refreshLayout);
            }
        }, 500L);
    }

    protected void onRefreshStart(RefreshLayout refreshLayout) {
        // Modes "1" and "2" request the amount and the commodity config with argument "1"; other
        // modes request nothing. In every mode, the current pager page is refreshed once the
        // adapter exists.
        if (is_actual.equals("1")) {
            getPresenter().requestAmount();
            getPresenter().requestGetCommodityConfig("1");
        } else if (is_actual.equals("2")) {
            getPresenter().requestAmount();
            getPresenter().requestGetCommodityConfig("1");
        }
        if (tradePageAdapter != null) {
            tradePageAdapter.onRefreshFragment(mPosition);
        }
    }

    @Override
    protected void initLazyInitView(Bundle savedInstanceState) {
        super.initLazyInitView(savedInstanceState);
        // First data load, run once the base fragment's lazy init happens.
        onRefreshStart(refreshLayout);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reloads only when isInited is true, which leaves the first load to initLazyInitView;
        // after that, each return to visibility reloads the data and the current page.
        if (isInited) {
            onRefreshStart(refreshLayout);
            if (tradePageAdapter != null) {
                tradePageAdapter.onRefreshFragment(mPosition);
            }
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // While hidden, presenter work keyed 6 and -14 and the pages' refreshing are stopped;
        // onSupportVisible starts them again.
        getPresenter().stop(6);
        getPresenter().stop(-14);
        if (tradePageAdapter != null) {
            tradePageAdapter.onStopRefreshFragment();
        }
    }

    @Override
    public void onDestroyView() {
        // Disposed before super so neither handler can run against views that are being torn down.
        if (statusDisposable != null) {
            statusDisposable.dispose();
        }
        if (tradeStatusDisposable != null) {
            tradeStatusDisposable.dispose();
        }
        super.onDestroyView();
    }

    public void showFetchableEntity(FetchableEntity entity) {

    }

    public void showBalanceEntity(BalanceEntity entity) {
        // The response goes to UserSession.handleAuthError first; then getTradeMargin is shown as
        // available cash. A null entity or retData leaves the text as it was. The trade layout
        // must already be bound, since that is the only place cashAvailableNumActv is found.
        if (entity != null) {
            UserSession.handleAuthError(entity);
            if (entity.getRetData() != null) {
                cashAvailableNumActv.setText("" + entity.getRetData().getTradeMargin());
            }
        }
    }

    public void setPrice(String price) {
        // Shows the price, passed through SafeParser.stringOrEmpty, in the frozen-margin field;
        // this needs the trade layout to be bound.
        frozenMarginNumActv.setText(SafeParser.stringOrEmpty(price));
    }

    public void setCostPrice(String costPrice) {
        // Colours the floating total by sign: C1 above zero, C9 below and C2 at zero. For example,
        // "12.5" gives C1, "-3" gives C9 and "0" gives C2. The raw string is then shown.
        if (SafeParser.parseDouble(costPrice) > 0) {
            totalFloatingNumActv.setTextColor(getAppColor(R.color.C1));
        } else if (SafeParser.parseDouble(costPrice) < 0) {
            totalFloatingNumActv.setTextColor(getAppColor(R.color.C9));
        } else {
            totalFloatingNumActv.setTextColor(getAppColor(R.color.C2));
        }
        totalFloatingNumActv.setText(SafeParser.stringOrEmpty(costPrice));
    }

    public void setCount(String count) {
        // Two tab titles, the first with count in parentheses. For example, count "3" puts (3) in
        // the first title. Nothing changes until the trade pager's adapter exists.
        String tabArray[] = new String[]{"持有订单(" + count + ")", "交易记录"};
        if (tradePageAdapter != null) {
            tradePageAdapter.setTitle(tabArray);
            slidingTablayout.updateTabs();
        }
    }

    public void showCoupoQueryListEntity(CoupoQueryListEntity entity) {
        // Adds up priced coupons and shows them as money/count. A null or empty list shows "0/0",
        // while a null entity or retData leaves the field untouched.
        int count = 0;
        double money = 0.0;
        if (entity != null) {
            if (entity.getRetData() != null) {
                if (entity.getRetData().getList() == null) {
                    cashCouponNumActv.setText("0/0");
                } else if (entity.getRetData().getList().size() == 0) {
                    cashCouponNumActv.setText("0/0");
                } else {
                    if (commodityConfigEntity == null || commodityConfigEntity.getRetData() == null || commodityConfigEntity.getRetData().getCommodityConfigDataList() == null) {
                        return;
                    }
                    for (int index = 0; index < entity.getRetData().getList().size(); index++) {
                        // Parity picks the neighbouring commodity, looked up only when the
                        // coupon's own id has no config entry. An odd id such as "7" checks entry
                        // "8"; each SKU there whose specification equals the coupon's amountValue
                        // adds its price and 1 to count. A negative odd id gives -1 from %, so it
                        // takes the even branch.
                        if (SafeParser.parseInt(entity.getRetData().getList().get(index).getCommodityId()) % 2 == 1) {
                            // This reads commodityConfigEntity as filled by
                            // showGetCommodityConfigEntity; without it the label is left as it was.
                            // A coupon whose partner id is missing adds nothing, and a present
                            // partner must have a SKU list, because it is dereferenced directly here.
                            if (commodityConfigEntity.getRetData().getCommodityConfigDataList().get(entity.getRetData().getList().get(index).getCommodityId()) == null) {
                                int id = SafeParser.parseInt(entity.getRetData().getList().get(index).getCommodityId()) + 1;
                                if (commodityConfigEntity.getRetData().getCommodityConfigDataList().get(id + "") == null) {
                                    continue;
                                }
                                for (int pos = 0; pos < commodityConfigEntity.getRetData().getCommodityConfigDataList().get(id + "").getCommoditySkuInfoList().size(); pos++) {
                                    if (entity.getRetData().getList().get(index).getAmountValue().equals(commodityConfigEntity.getRetData().getCommodityConfigDataList().get(id + "").getCommoditySkuInfoList().get(pos).getSpecification())) {
                                        money = money + SafeParser.parseDouble(commodityConfigEntity.getRetData().getCommodityConfigDataList().get(id + "").getCommoditySkuInfoList().get(pos).getPrice());
                                        count++;
                                    }
                                }
                            }
                        } else {
                            // Even ids look one lower: for example, coupon "8" with no entry "8"
                            // checks entry "7" and matches its SKUs by specification in the same
                            // way.
                            if (commodityConfigEntity.getRetData().getCommodityConfigDataList().get(entity.getRetData().getList().get(index).getCommodityId()) == null) {
                                int id = SafeParser.parseInt(entity.getRetData().getList().get(index).getCommodityId()) - 1;
                                if (commodityConfigEntity.getRetData().getCommodityConfigDataList().get(id + "") == null) {
                                    continue;
                                }
                                for (int pos = 0; pos < commodityConfigEntity.getRetData().getCommodityConfigDataList().get(id + "").getCommoditySkuInfoList().size(); pos++) {
                                    if (entity.getRetData().getList().get(index).getAmountValue().equals(commodityConfigEntity.getRetData().getCommodityConfigDataList().get(id + "").getCommoditySkuInfoList().get(pos).getSpecification())) {
                                        money = money + SafeParser.parseDouble(commodityConfigEntity.getRetData().getCommodityConfigDataList().get(id + "").getCommoditySkuInfoList().get(pos).getPrice());
                                        count++;
                                    }
                                }
                            }
                        }
                    }
                    // count is the number of SKU matches, not of coupons, so one coupon matching
                    // two SKUs counts twice; the summed price is formatted by MoneyFormatUtils.
                    cashCouponNumActv.setText(MoneyFormatUtils.format(money) + "/" + count);
                }
            }
        }
    }

    /**
     * Maps each SKU id to its price, charge, profit, specification, max stop-profit price, max
     * stop-loss price and vip flag, joined by "-". A later config overwrites the string for a SKU
     * id already present, and entries are never removed.
     */
    private Map<String, String> skuMap = new HashMap<>();

    public void showGetCommodityConfigEntity(GetCommodityConfigEntity entity) {
        // Stored before any check, so a null or partial response also replaces what
        // showCoupoQueryListEntity prices against.
        commodityConfigEntity = entity;
        if (entity != null) {
            UserSession.handleAuthError(entity);
            if (entity.getRetData() != null) {
                if (entity.getRetData().getCommodityConfigDataList() != null) {
                    Iterator<Map.Entry<String, GetCommodityConfigEntity.RetDataBean.DataListBean>> mapIterator = entity.getRetData().getCommodityConfigDataList().entrySet().iterator();
                    while (mapIterator.hasNext()) {
                        Map.Entry<String, GetCommodityConfigEntity.RetDataBean.DataListBean> next = mapIterator.next();
                        // Returns at the first entry whose value is null or whose SKU list is null
                        // or empty; entries reached before it in the map's iteration order are
                        // already in skuMap.
                        if (next.getValue() != null) {
                            if (next.getValue().getCommoditySkuInfoList() != null) {
                                if (next.getValue().getCommoditySkuInfoList().size() != 0) {
                                    for (int pos = 0; pos < next.getValue().getCommoditySkuInfoList().size(); pos++) {
                                        GetCommodityConfigEntity.RetDataBean.DataListBean.CommoditySkuInfoListBean commoditySkuInfoListBean = next.getValue().getCommoditySkuInfoList().get(pos);
                                        StringBuffer buffer = new StringBuffer();
                                        buffer.append(commoditySkuInfoListBean.getPrice())
                                                .append("-")
                                                .append(commoditySkuInfoListBean.getCharge())
                                                .append("-")
                                                .append(commoditySkuInfoListBean.getProfit())
                                                .append("-")
                                                .append(commoditySkuInfoListBean.getSpecification())
                                                .append("-")
                                                .append(commoditySkuInfoListBean.getMaxStopProfitPrice())
                                                .append("-")
                                                .append(commoditySkuInfoListBean.getMaxStopLossPrice())
                                                .append("-")
                                                .append(commoditySkuInfoListBean.isVip());
                                        // For example, price 100, charge 2, profit 5,
                                        // specification "10", limits 120 and 80, and vip false
                                        // give "100-2-5-10-120-80-false".
                                        skuMap.put(commoditySkuInfoListBean.getSkuId(), buffer.toString());
                                    }
                                } else {
                                    return;
                                }
                            } else {
                                return;
                            }
                        } else {
                            return;
                        }
                    }
                }
            }
        }
    }
}
