/*
 * Hosts the main tab screen: five bottom tabs backed by four fragments that are loaded once as
 * root fragments. The middle tab works as a live-room button instead of showing a page. Tab taps
 * arrive in onTabChangeSelect, and event-bus messages switch tabs from elsewhere. The back key and
 * exit() walk back to home and then out of the app. The fields tabSelected and oldPosition track
 * the current and previous tab across all these paths. getRoomInfo runs on every resume and on
 * avatar or middle-tab presses that pass the double-click guard; the flag counter decides whether
 * a response only updates the avatar or also opens the room.
 */
package com.quarinex.ftreasure.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.view.KeyEvent;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.quarinex.ftreasure.App;
import com.quarinex.ftreasure.R;
import com.quarinex.ftreasure.mvp.ui.dialog.EnvelopesDialog;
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
import java.util.List;

import live.com.zego.bean.LiveRoomInfoResponse;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import unnamed.DeviceHelper;
import unnamed.EventBus;
import unnamed.KeyValueStore;
import unnamed.RecyclerViewUtils;
import unnamed.ToastUtils;
import unnamed.TabEntity;
import unnamed.CustomTabEntity;
import unnamed.LiveRoomLauncher;
import unnamed.ImageLoader;
import unnamed.ImageOptions;
import unnamed.CommodityConfigSync;
import unnamed.UserSession;
import unnamed.CountedCodeLabelItem;
import unnamed.StatusLabelItem;
import unnamed.ErrorHandler;

/**
 * 交易主界面
 *
 */

public class MainActivity extends BaseCommonTabFramelayoutLayoutActivity<BaseActivityPresenter> implements LoginRegisterDialog.LoginCallback {

    /**
     * Tab icons in tab order. Index 2 is a transparent icon for the live-room tab, so these
     * five-entry arrays are one longer than mFragments, and tab indices 3 and 4 map to fragment
     * slots 2 and 3.
     */
    private int[] mIconUnselectIds = {
            R.mipmap.tabicon_homepage_default,
            R.mipmap.tabicon_market_default,
            R.mipmap.tabicon_transparent,
            R.mipmap.tabicon_position_default,
            R.mipmap.tabicon_my_default};
    private int[] mIconSelectIds = {
            R.mipmap.tabicon_homepage_selected,
            R.mipmap.tabicon_market_selected,
            R.mipmap.tabicon_transparent,
            R.mipmap.tabicon_position_selected,
            R.mipmap.tabicon_my_selected};
    /**
     * Fragments in the order home, market, trade, mine, indexed by fragment slot rather than by
     * tab index.
     */
    private ISupportFragment[] mFragments = new ISupportFragment[4];
    protected long mExitTime;
    /**
     * tabSelected is the tab index last chosen; oldPosition keeps the one before it so that a tab
     * requiring login can be undone.
     */
    private int oldPosition = 0, tabSelected;
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Runs before super.initView so that crash reporting is set up before the base layout and
        // tab bar are built.
        initBuglyCrash();
        super.initView(savedInstanceState);
        //更新底部导航栏背景色
        RecyclerViewUtils.setTransparent(this, null);
        RecyclerViewUtils.setHomeStyle(mContext);
        // isFirstEnter is evaluated first and records the visit even for a logged-in user. The
        // red-envelope dialog therefore appears only for a logged-out user, and at most once per
        // installed version.
        if (isFirstEnter(mContext) && !UserSession.isLoggedIn()) {
            new EnvelopesDialog().show(getSupportFragmentManager(), "EnvelopesDialog");
        }
        commonTablayout.setTextSelectColor(getAppColor(R.color.C2));//设置字体选中颜色
        commonTablayout.setTextUnselectColor(getAppColor(R.color.C3));//设置字体未选中颜色
        commonTablayout.setUnderlineColor(getAppColor(R.color.C6));//设置下滑线颜色
        commonTablayout.setTextBold(2);
        viewLine.setBackgroundResource(R.mipmap.tab_projection);
        // A tap here requests room info. Once an earlier response since the last resume has raised
        // flag to 1, this response takes the open-room branch.
        circleImageView.setOnClickListener(v -> {
            if (isFastDoubleClick()) {
                return;
            }
            getRoomInfo();
        });
        // The trade fragment is created with the arguments "1" and false. All four fragments are
        // loaded into tab_framelayout, with slot 0 (home) shown first.
        mFragments[0] = HomeFragment.newInstance();
        mFragments[1] = MarketFragment.newInstance();
        mFragments[2] = TradeFragment.newInstance("1", false);
        mFragments[3] = MineFragment.newInstance();
        loadMultipleRootFragment(R.id.tab_framelayout, 0,
                mFragments[0],
                mFragments[1],
                mFragments[2],
                mFragments[3]);
        // Event code 1 switches to the trade page, which is fragment slot 2 but tab index 3
        // because the live-room tab occupies tab 2; other codes are ignored.
        mDisposables.add(EventBus.getInstance().toObservable(StatusLabelItem.class)
                .subscribe(new Consumer<StatusLabelItem>() {
                    @Override
                    public void accept(StatusLabelItem s) throws Exception {
                        if (1 == s.getCode()) {
                            showHideFragment(mFragments[2]);
                            commonTablayout.setCurrentTab(3);
                            oldPosition = tabSelected;
                            tabSelected = 3;
                            RecyclerViewUtils.setDefaultStyle(mContext);
                        }
                    }
                }));
        // The string "switchPager" has the same effect as a StatusLabelItem with code 1.
        mDisposables.add(EventBus.getInstance().toObservable(String.class)
                .subscribe(s -> {
                    if ("switchPager".equals(s)) {
                        showHideFragment(mFragments[2]);
                        commonTablayout.setCurrentTab(3);
                        oldPosition = tabSelected;
                        tabSelected = 3;
                        RecyclerViewUtils.setDefaultStyle(mContext);
                    }
                }));
        // Code 1 switches to the market page, where tab index and fragment slot are both 1.
        mDisposables.add(EventBus.getInstance().toObservable(CountedCodeLabelItem.class)
                .subscribe(new Consumer<CountedCodeLabelItem>() {
                    @Override
                    public void accept(CountedCodeLabelItem s) throws Exception {
                        if (s.getCode() == 1) {
                            showHideFragment(mFragments[1]);
                            commonTablayout.setCurrentTab(1);
                            oldPosition = tabSelected;
                            tabSelected = 1;
                            RecyclerViewUtils.setDefaultStyle(mContext);
                        }
                    }
                }));
        initAnimation();
    }

    private void initBuglyCrash() {
        String packageName = getPackageName();
        String processName = App.getProcessName(android.os.Process.myPid());
        BuglyStrategy strategy = new BuglyStrategy();
        strategy.setAppVersion("1.0.5");
        // Reports are uploaded only from the main process, that is, when the current process name
        // equals the package name, or when the name can't be resolved and comes back null.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        Bugly.init(this, App.getInstance().getMetaData("BUGLY_APPID").toString(), true, strategy);
    }

    private RotateAnimation mRotateAnimation;
    private int flag;

    /**
     * One full turn around the view's centre every 4000 ms at constant speed, repeating until
     * getRoomInfo calls clearAnimation.
     */
    private void initAnimation() {
        mRotateAnimation = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        LinearInterpolator lin = new LinearInterpolator();
        mRotateAnimation.setInterpolator(lin);
        mRotateAnimation.setDuration(4000);//设置动画持续周期
        // -1 is Animation.INFINITE.
        mRotateAnimation.setRepeatCount(-1);//设置重复次数
        mRotateAnimation.setFillAfter(true);//动画执行完后是否停留在执行完的状态
        mRotateAnimation.setStartOffset(0);//执行前的等待时间
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting flag makes the first successful response after each resume only refresh the
        // avatar and spinner, without opening the room.
        flag = 0;
        getRoomInfo();
    }

    @Override
    public void onDestroy() {
        mDisposables.clear();
        super.onDestroy();
    }


    /**
     * On a response with status "1" and non-null data, sets the avatar from the first anchor's
     * image, falling back to the app icon when there are no anchors. It then passes the room to
     * setUpLive and uses flag to decide between spinning the avatar and opening the room.
     */
    public void getRoomInfo() {
        LiveRoomLauncher.requestRoomInfo().subscribe(baseBeanT -> {
            if (baseBeanT == null) {
                return;
            }
            // Any status other than "1" shows the server message as a toast and stops here; a null
            // response or null data stops silently without touching flag.
            if (!"1".equals(baseBeanT.getStatus())) {
                ToastUtils.show(baseBeanT.getMessage());
                return;
            }
            LiveRoomInfoResponse.LiveRoomInfo roomInfo = baseBeanT.getData();
            if (roomInfo == null) {
                return;
            }
            List<LiveRoomInfoResponse.LiveRoomInfo.AnchorInfo> list = roomInfo.getDjList();
            if (list != null && !list.isEmpty()) {
                String imageUrl = list.get(0).getImgUrl();
                ImageOptions options = ImageOptions.newOptions();
                options.placeholder(R.mipmap.app_icon_round);
                ImageLoader.with(mContext).load(imageUrl).apply(options).into(circleImageView);
            } else {
                circleImageView.setImageResource(R.mipmap.app_icon);
            }
            LiveRoomLauncher.setUpLive(mContext, roomInfo);
            // flag counts successful responses since the last onResume. Example: on resume the
            // response makes flag 1 and only starts or stops the spin; a later avatar tap makes
            // flag 2 and opens the room; every further tap also opens it until the next resume
            // resets flag to 0.
            flag++;
            if (flag == 1) {
                if (roomInfo.isHasLive()) {
                    if (circleImageView != null && mRotateAnimation != null) {
                        circleImageView.startAnimation(mRotateAnimation);
                    }
                } else {
                    if (circleImageView != null) {
                        circleImageView.clearAnimation();
                    }
                }
            } else {
                LiveRoomLauncher.openRoom(mContext, roomInfo);
            }
        }, (Consumer<Throwable>) e -> {
            ErrorHandler.handle(e);
        });
    }

    @Override
    protected ArrayList<CustomTabEntity> getTabEntity() {
        // Titles follow the icon arrays, five entries each. The loop length comes from
        // mIconSelectIds, so titles needs at least as many entries.
        String[] titles = {getString(R.string.s_home), getString(R.string.s_market), getString(R.string.s_chat_room), getString(R.string.s_trade), getString(R.string.s_mine)};
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        for (int i = 0; i < mIconSelectIds.length; i++) {
            mTabEntities.add(new TabEntity(titles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        return mTabEntities;
    }

    /**
     * position is used both as the tab index and as the mFragments index, so callers pass a value
     * from 0 to 3.
     */
    public void onTabChange(int position) {
        commonTablayout.setCurrentTab(position);
        showHideFragment(mFragments[position]);
    }


    @Override
    public void onTabChangeSelect(int position) {
        CommodityConfigSync.syncCommodityConfig();
        // The previous tab is saved before any branch runs, so the login branch for tab 3 can
        // restore it.
        oldPosition = tabSelected;
        tabSelected = position;
        if (position == 0) {
            //更新底部导航栏背景色
            RecyclerViewUtils.setHomeStyle(mContext);
            showHideFragment(mFragments[0]);
        } else if (position == 1) {
            //更新底部导航栏背景色
            RecyclerViewUtils.setDefaultStyle(mContext);
            showHideFragment(mFragments[1]);
        } else if (position == 2) {
            // The middle tab shows no page. It shares the double-click guard and lastClickTime
            // with the avatar, and a fetch that passes opens the room if a response since resume
            // has already raised flag.
            if (isFastDoubleClick()) {
                return;
            }
            getRoomInfo();
        } else if (position == 3) {
            // Position 3 shows the trade fragment (slot 2) and requires login. Without a login,
            // the login dialog opens and both the tab bar and tabSelected go back to oldPosition.
            if (!UserSession.isLoggedIn()) {
                LoginRegisterDialog.loginDialog(MainActivity.this, getSupportFragmentManager());
                commonTablayout.setCurrentTab(oldPosition);
                tabSelected = oldPosition;
            } else {
                //更新底部导航栏背景色
                RecyclerViewUtils.setDefaultStyle(mContext);
                showHideFragment(mFragments[2]);
            }
        } else if (position == 4) {
            //更新底部导航栏背景色
            RecyclerViewUtils.setDefaultStyle(mContext);
            // Position 4 shows the mine fragment (slot 3) and asks it to refresh each time it is
            // selected.
            showHideFragment(mFragments[3]);
            ((MineFragment) mFragments[3]).refresh();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // Back from any other tab returns to home instead of leaving; only back on home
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
        // Double-press to exit: the first press shows a snackbar and stamps mExitTime, and a
        // second press within 2000 ms finishes the activity and ends the process. Example: presses
        // at t=0 and t=1500 exit; at t=0 and t=2500 the second press only shows the snackbar
        // again.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            Snackbar snackbar = Snackbar.make(commonTablayout, R.string.s_exit_app, Snackbar.LENGTH_LONG).setAction("Action", null);
            snackbar.getView().setBackgroundColor(getResources().getColor(R.color.C1_50));
            snackbar.setActionTextColor(getResources().getColor(R.color.C6));
            snackbar.show();
            mExitTime = System.currentTimeMillis();
        } else {
            finish();
            System.exit(0);
        }
    }

    /**
     * Login callback: refreshes the mine fragment 500 ms later, on a Handler bound to the calling
     * thread's looper.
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

    long lastClickTime;

    /**
     * Returns true for a click less than 500 ms after the last accepted one. Rejected clicks don't
     * update lastClickTime, so a burst of taps is measured from the accepted tap. Example: taps at
     * 0, 300 and 600 ms give accepted, rejected, accepted.
     */
    public boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeDeltamDisplay = time - lastClickTime;
        // The lower bound 0 lets a click through when two clicks share one millisecond or the
        // clock moved backwards.
        if (0 < timeDeltamDisplay && timeDeltamDisplay < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * Returns true once per installed version code. Example: on a fresh install the stored value
     * defaults to 0, so a current code of 5 is greater; 5 is stored, isFirstEnter is set to false
     * and true is returned. The next launch finds 5 not greater than 5 and the stored false, so it
     * returns false.
     */
    public static boolean isFirstEnter(Context context) {
        int versionCode = KeyValueStore.getPreferences().getInt("VersionCode", 0);
        int currentVersionCode = DeviceHelper.getVersionCode(context);
        if (currentVersionCode > versionCode) {
            KeyValueStore.put("VersionCode", currentVersionCode);
            KeyValueStore.put("isFirstEnter", false);
            return true;
        } else {
            // When the version hasn't risen but isFirstEnter was never written, the default true
            // makes this return true once and then record false.
            boolean isFirstEnter = KeyValueStore.getPreferences().getBoolean("isFirstEnter", true);
            if (isFirstEnter) {
                KeyValueStore.put("isFirstEnter", false);
                return true;
            } else {
                return false;
            }
        }
    }
}
