/*
 * Hosts a four-tab main screen where each tab index equals its fragment slot: home, market, trade
 * and mine. Tab taps go through onTabChangeSelect, and event-bus messages switch to trade or
 * market from elsewhere. The back key and exit() return to home and then leave the app.
 * tabSelected and oldPosition hold the current and previous tab so that the login-gated trade tab
 * can be undone, and the event subscriptions collected in mEventDisposables are cleared in
 * onDestroy.
 */
package com.quarinex.ftreasure.mvp.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.view.KeyEvent;

import com.quarinex.ftreasure.App;
import com.quarinex.ftreasure.R;
import com.quarinex.ftreasure.mvp.ui.dialog.LoginRegisterDialog;
import com.quarinex.ftreasure.mvp.ui.fragment.HomeFragment;
import com.quarinex.ftreasure.mvp.ui.fragment.MarketFragment;
import com.quarinex.ftreasure.mvp.ui.fragment.MineFragment;
import com.quarinex.ftreasure.mvp.ui.fragment.TradeFragment;
import com.module.base.activity.BaseCommonTabFramelayoutLayoutActivity;
import com.module.base.presenter.BaseActivityPresenter;
import com.module.mvp.fragmentation.ISupportFragment;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.BuglyStrategy;

import java.util.ArrayList;

import unnamed.EventBus;
import unnamed.RecyclerViewUtils;
import unnamed.TabEntity;
import unnamed.CustomTabEntity;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import unnamed.UserSession;
import unnamed.CountedCodeLabelItem;
import unnamed.StatusLabelItem;

/**
 * 交易主界面
 */
public class MainActivity2 extends BaseCommonTabFramelayoutLayoutActivity<BaseActivityPresenter> implements LoginRegisterDialog.LoginCallback {
    /**
     * Icons in tab order. There are four entries, matching mFragments, so a tab index is also a
     * fragment index.
     */
    private int[] mIconUnselectIds = {
            R.mipmap.tabicon_homepage_default,
            R.mipmap.tabicon_market_default,
            R.mipmap.tabicon_position_default,
            R.mipmap.tabicon_my_default};
    private int[] mIconSelectIds = {
            R.mipmap.tabicon_homepage_selected,
            R.mipmap.tabicon_market_selected,
            R.mipmap.tabicon_position_selected,
            R.mipmap.tabicon_my_selected};
    private ISupportFragment[] mFragments = new ISupportFragment[4];
    protected long mExitTime;
    private int oldPosition = 0, tabSelected;
    private final CompositeDisposable mEventDisposables = new CompositeDisposable();

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Crash reporting is set up before the base class builds the layout and tab bar.
        initBuglyCrash();
        super.initView(savedInstanceState);
        //底部导航栏背景色
        RecyclerViewUtils.setTransparent(this, null);
        RecyclerViewUtils.setHomeStyle(mContext);
        commonTablayout.setTextSelectColor(getAppColor(R.color.C2));//设置字体选中颜色
        commonTablayout.setTextUnselectColor(getAppColor(R.color.C3));//设置字体未选中颜色
        commonTablayout.setUnderlineColor(getAppColor(R.color.C6));//设置下滑线颜色
        commonTablayout.setTextBold(2);
        viewLine.setBackgroundResource(R.mipmap.tab_projection);
        mFragments[0] = HomeFragment.newInstance();
        mFragments[1] = MarketFragment.newInstance();
        mFragments[2] = TradeFragment.newInstance("1", false);
        mFragments[3] = MineFragment.newInstance();
        loadMultipleRootFragment(R.id.tab_framelayout, 0,
                mFragments[0],
                mFragments[1],
                mFragments[2],
                mFragments[3]);
        mEventDisposables.add(EventBus.getInstance().toObservable(StatusLabelItem.class)
                .subscribe(new Consumer<StatusLabelItem>() {
                    @Override
                    public void accept(StatusLabelItem s) throws Exception {
                        // Code 1 jumps to trade. Unlike a tap, this path sets tabSelected without
                        // saving oldPosition.
                        if (1 == s.getCode()) {
                            tabSelected = 2;
                            RecyclerViewUtils.setDefaultStyle(mContext);
                            showHideFragment(mFragments[2]);
                            commonTablayout.setCurrentTab(2);
                        }
                    }
                }));
        mEventDisposables.add(EventBus.getInstance().toObservable(String.class)
                .subscribe(s -> {
                    // The string "switchPager" has the same effect as a StatusLabelItem with code
                    // 1.
                    if ("switchPager".equals(s)) {
                        tabSelected = 2;
                        RecyclerViewUtils.setDefaultStyle(mContext);
                        showHideFragment(mFragments[2]);
                        commonTablayout.setCurrentTab(2);
                    }
                }));
        mEventDisposables.add(EventBus.getInstance().toObservable(CountedCodeLabelItem.class)
                .subscribe(new Consumer<CountedCodeLabelItem>() {
                    @Override
                    public void accept(CountedCodeLabelItem s) throws Exception {
                        // Code 1 jumps to the market tab; other codes are ignored.
                        if (s.getCode() == 1) {
                            tabSelected = 1;
                            RecyclerViewUtils.setDefaultStyle(mContext);
                            showHideFragment(mFragments[1]);
                            commonTablayout.setCurrentTab(1);
                        }
                    }
                }));
    }

    private void initBuglyCrash() {
        String packageName = getPackageName();
        String processName = App.getProcessName(android.os.Process.myPid());
        BuglyStrategy strategy = new BuglyStrategy();
        strategy.setAppVersion("1.0.5");
        // Uploads only from the main process, that is, when the process name equals the package
        // name or resolves to null.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        Bugly.init(this, App.getInstance().getMetaData("BUGLY_APPID").toString(), true, strategy);
    }


    @Override
    protected ArrayList<CustomTabEntity> getTabEntity() {
        // Four titles to match the four icons; the loop length comes from mIconSelectIds.
        String[] titles = {getString(R.string.s_home), getString(R.string.s_market), getString(R.string.s_trade), getString(R.string.s_mine)};
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        for (int i = 0; i < mIconSelectIds.length; i++) {
            mTabEntities.add(new TabEntity(titles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        return mTabEntities;
    }

    @Override
    public void onTabChangeSelect(int position) {
        // The previous tab is saved before branching, so the login-gated trade branch can restore
        // it.
        oldPosition = tabSelected;
        tabSelected = position;
        if (position == 0) {
            //底部导航栏背景色
            RecyclerViewUtils.setHomeStyle(mContext);
            showHideFragment(mFragments[0]);
        } else if (position == 1) {
            //底部导航栏背景色
            RecyclerViewUtils.setDefaultStyle(mContext);
            showHideFragment(mFragments[1]);
        } else if (position == 2) {
            // Trade requires a logged-in user. Otherwise the login dialog opens and the bar and
            // tabSelected revert to oldPosition, leaving the previously shown fragment visible.
            if (!UserSession.isLoggedIn()) {
                LoginRegisterDialog.loginDialog(MainActivity2.this, getSupportFragmentManager());
                commonTablayout.setCurrentTab(oldPosition);
                tabSelected = oldPosition;
            } else {
                //底部导航栏背景色
                RecyclerViewUtils.setDefaultStyle(mContext);
                showHideFragment(mFragments[2]);
            }
        } else if (position == 3) {
            //底部导航栏背景色
            RecyclerViewUtils.setDefaultStyle(mContext);
            // The mine fragment is refreshed every time its tab is selected.
            showHideFragment(mFragments[3]);
            ((MineFragment) mFragments[3]).refresh();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // Back from any non-home tab returns to home instead of leaving; only back on home
            // reaches exit().
            if (tabSelected != 0) {
                tabSelected = 0;
                showHideFragment(mFragments[0]);
                commonTablayout.setCurrentTab(tabSelected);
                return false;
            } else {
                exit();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public void exit() {
        // Double-press to exit: the first press shows the snackbar and stamps mExitTime, and a
        // second press within 2000 ms finishes the activity and ends the process.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            Snackbar snackbar = Snackbar.make(commonTablayout, R.string.s_exit_app, Snackbar.LENGTH_LONG).setAction("Action", null);
            snackbar.getView().setBackgroundColor(getResources().getColor(R.color.C1));
            snackbar.setActionTextColor(getResources().getColor(R.color.C6));
            snackbar.show();
            mExitTime = System.currentTimeMillis();
        } else {
            finish();
            System.exit(0);
        }
    }

    /**
     * Login callback: refreshes the mine fragment after a 500 ms delay on a Handler for the
     * calling thread's looper.
     */
    @Override
    public void callback() {
        //延时加载
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ((MineFragment) mFragments[3]).refresh();
            }
        }, 500);
    }

    @Override
    public void onDestroy() {
        // Clearing stops the event-bus handlers, which touch the tab bar and fragments, from
        // running after the activity is destroyed.
        mEventDisposables.clear();
        super.onDestroy();
    }
}
