/*
 * Base bottom-sheet dialog fragment for MVP screens. A subclass supplies getLayoutId and may
 * override isHasBinding, initViewCreated, initSaveInstanceState and the size, dim, gravity and
 * cancel getters. onCreateView inflates the layout into mBinding, or into view when binding is
 * disabled. onViewCreated then runs initViewCreated and sets isInited. onStart expands the sheet
 * and calls initValues, which applies window size, dim, gravity and a transparent background, and
 * installs a listener that keeps the system bars hidden. Every lifecycle callback logs its start
 * and end with the class name and a timestamp, and onResume and onPause report page start and end
 * to MobclickAgent under that name.
 */
package com.module.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.R;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.module.common.util.DimenUtils;
import com.module.mvp.presenter.Presenter;
import com.module.mvp.view.MvpBottomSheetDialogFragment;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.LogUtils;
import unnamed.ToastUtils;

/**
 * 底部弹窗基类：展开显示，记录生命周期日志并统计页面
 */
public abstract class BaseBottomSheetDialogFragment<P extends Presenter, B extends ViewDataBinding> extends MvpBottomSheetDialogFragment<P> {
    protected View view;
    protected B mBinding;
    protected AppCompatActivity mContext;
    /**
     * Stays empty until onAttach fills it. It serves as both the log tag and the page name for
     * analytics.
     */
    protected String className = "";
    /**
     * Formats the timestamp in every lifecycle log line. Its pattern gives second resolution.
     */
    protected SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); //返回年月日时分秒
    protected boolean isInited = false;

    protected boolean mCancelOutside = true;//点击外部可以清除dialogFragment
    /**
     * 0 means WRAP_CONTENT, -1 means MATCH_PARENT, and a positive value is a fraction of the
     * screen width. Any other negative leaves the width unchanged.
     */
    protected float mDialogWidthRate = 0;
    /**
     * Same encoding as the width rate, but applied to the screen height.
     */
    protected float mDialogHeightRate = 0;
    /**
     * Copied into the window's dimAmount, which sets how dark the area behind the sheet becomes.
     */
    protected float mDimAmount = 0.5f;
    /**
     * Read only by getDialogWidthRate, where ORIENTATION_UNDEFINED switches the width to half the
     * screen.
     */
    protected int mOrientation = Configuration.ORIENTATION_PORTRAIT;//控制dialogFragment展示的方向
    protected int mBackgroundColor = 0;
    protected int mRadius = 0;
    /**
     * Passed to the window layout params in initValues.
     */
    protected int mGravity = Gravity.CENTER;

    @Override
    public void onAttach(Context context) {
        // Set before super.onAttach, so the first log line and all later ones carry the subclass
        // name.
        className = BaseBottomSheetDialogFragment.this.getClass().getName();
        LogUtils.log(className, "Fragment  " + className + "正在执行onAttach  被创建了 " + "  时间:" + formatter.format(new Date()));
        super.onAttach(context);
        // Throws ClassCastException if the host context is not an AppCompatActivity. mContext
        // backs getAppColor and getAppDrawable.
        this.mContext = (AppCompatActivity) context;
        LogUtils.log(className, "Fragment  " + className + "完成执行onAttach " + "  时间:" + formatter.format(new Date()));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        LogUtils.log(className, "Fragment  " + className + "正在执行onCreate  被创建了 " + "  时间:" + formatter.format(new Date()));
        super.onCreate(savedInstanceState);
        // The menu callback this enables is onCreateOptionsMenu below, which empties the menu.
        setHasOptionsMenu(true); //注意：设置了这句那么就会执行onCreateOptionsMenu方法，否则不会执行onCreateOptionsMenu方法
        LogUtils.log(className, "Fragment  " + className + "完成执行onCreate " + "  时间:" + formatter.format(new Date()));
    }

    @Override
    public void onStart() {
        LogUtils.log(className, "Fragment  " + className + "正在执行onStart  被创建了 " + "  时间:" + formatter.format(new Date()));
        super.onStart();
        // The cast requires the dialog built by the superclass to be a BottomSheetDialog.
        BottomSheetDialog d = (BottomSheetDialog) getDialog();
        // Looks up the frame the bottom-sheet dialog wraps the content in. It can be missing,
        // hence the null check.
        FrameLayout bottomSheet = d.getDelegate().findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            // Opens the sheet fully, so content taller than the peek height is not shown only
            // partly.
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        // Runs on every onStart, so window size and system UI handling are reapplied each time the
        // fragment restarts.
        initValues();
        LogUtils.log(className, "Fragment  " + className + "完成执行onStart " + "  时间:" + formatter.format(new Date()));
    }

    /**
     * 使用自定义的theme
     */
    @Override
    public int getTheme() {
        return com.module.base.R.style.TransparentBottomSheetStyle;
    }

    /**
     * 设置宽高等属性
     */
    protected void initValues() {
        final Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        //设置宽度
        params.dimAmount = getDimAmount();
        if (getDialogWidthRate() > 0) {
            // Example: a rate of 0.8 on a screen 1080 px wide gives round(864.0), which is 864 px.
            params.width = Math.round(getResources().getDisplayMetrics().widthPixels * getDialogWidthRate());
        } else if (getDialogWidthRate() == 0) {
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        } else if (getDialogWidthRate() == -1) {
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
        }
        //设置高度
        if (getDialogHeightRate() > 0) {
            // Example: a rate of 0.5 on a screen 1920 px high gives 960 px.
            params.height = Math.round(getResources().getDisplayMetrics().heightPixels * getDialogHeightRate());
        } else if (getDialogHeightRate() == 0) {
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        } else if (getDialogHeightRate() == -1) {
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
        }
        //设置显示位置
        params.gravity = getGravity();
        // Changes to params take effect only once they are set back on the window.
        window.setAttributes(params);

        // Drops the window's own background, so only the layout's drawing shows around the
        // content.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // Reapplies the hide flags each time system UI visibility changes, so bars that reappear
        // after a user gesture are hidden again.
        window.getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                int uiOptions;
                // SYSTEM_UI_FLAG_IMMERSIVE_STICKY exists from API 19. Older devices get
                // LOW_PROFILE instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                            | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                } else {
                    uiOptions = View.SYSTEM_UI_FLAG_LOW_PROFILE
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                }
                window.getDecorView().setSystemUiVisibility(uiOptions);
            }
        });
    }

    /**
     * isHasBinding：是否有binding布局
     */
    protected boolean isHasBinding() {
        // Returning false makes onCreateView inflate a plain view. mBinding then stays null, and
        // so does getBinding.
        return true;
    }

    /**
     * Dialog创建时调用
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Both flags come from getCancelOutside, so a false value blocks the back key as well as
        // outside taps.
        dialog.setCanceledOnTouchOutside(getCancelOutside());
        dialog.setCancelable(getCancelOutside());
        // Window features must be requested before the dialog's content is set, which happens
        // later when the view is attached.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtils.log(className, "Fragment  " + className + "正在执行onCreateView  被创建了 " + "  时间:" + formatter.format(new Date()));
        // This local variable shadows the field. The field is assigned only in the non-binding
        // branch.
        View view;
        if (isHasBinding()) {
            // attachToRoot is false because the fragment framework attaches the returned view
            // itself.
            mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
            view = mBinding.getRoot();
        } else {
            this.view = inflater.inflate(getLayoutId(), container, false);
            view = this.view;
        }
        return view;
    }

    /**
     * 在执行完onCreateView方法之后，紧接着就会执行办法onViewCreated方法
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        LogUtils.log(className, "Fragment  " + className + "正在执行onViewCreated  被创建了 " + "  时间:" + formatter.format(new Date()));
        super.onViewCreated(view, savedInstanceState);
        // isInited becomes true only after the subclass hook returns, so it signals that view
        // setup is finished.
        initViewCreated(view, savedInstanceState);
        isInited = true;
        LogUtils.log(className, "Fragment  " + className + "完成执行onViewCreated " + "  时间:" + formatter.format(new Date()));
    }

    /**
     * 在执行完ViewCreated之后，紧接着就会执行办法onActivityCreated方法
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        LogUtils.log(className, "Fragment  " + className + "正在执行onActivityCreated  被创建了 " + "  时间:" + formatter.format(new Date()));
        super.onActivityCreated(savedInstanceState);
        LogUtils.log(className, "Fragment  " + className + "完成执行onActivityCreated " + "  时间:" + formatter.format(new Date()));
    }

    /**
     * 保存状态数据
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        LogUtils.log(className, "Fragment  " + className + "正在执行onSaveInstanceState  被创建了 " + "  时间:" + formatter.format(new Date()));
        super.onSaveInstanceState(outState);
        // Subclass data is written after the superclass has saved its own state into outState.
        initSaveInstanceState(outState);
        LogUtils.log(className, "Fragment  " + className + "完成执行onSaveInstanceState " + "  时间:" + formatter.format(new Date()));
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        LogUtils.log(className, "Fragment  " + className + "正在执行onViewStateRestored  被创建了 " + "  时间:" + formatter.format(new Date()));
        super.onViewStateRestored(savedInstanceState);
        LogUtils.log(className, "Fragment  " + className + "完成执行onViewStateRestored " + "  时间:" + formatter.format(new Date()));
    }

    /**
     * 界面可以与用户交互（界面可见）时执行；
     */
    @Override
    public void onResume() {
        LogUtils.log(className, "Fragment  " + className + "正在执行onResume  被创建了 " + "  时间:" + formatter.format(new Date()));
        super.onResume();
        LogUtils.log(className, "Fragment  " + className + "完成执行onResume " + "  时间:" + formatter.format(new Date()));
        // Pairs with onPageEnd in onPause under the same class-name page, so each resume and pause
        // span is counted once.
        MobclickAgent.onPageStart(className); //统计页面，页面名称为类名
    }

    /**
     * 开始切换至其他界面，该Activity仍在内存，仍然可见；
     */
    @Override
    public void onPause() {
        LogUtils.log(className, "Fragment  " + className + "正在执行onPause  被创建了 " + "  时间:" + formatter.format(new Date()));
        super.onPause();
        LogUtils.log(className, "Fragment  " + className + "完成执行onPause " + "  时间:" + formatter.format(new Date()));
        MobclickAgent.onPageEnd(className);
    }

    /**
     * 清空菜单项
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        LogUtils.log(className, "Fragment  " + className + "正在执行onCreateOptionsMenu  被创建了 " + "  时间:" + formatter.format(new Date()));
        super.onCreateOptionsMenu(menu, inflater);
        // Empties the whole menu passed in, so items added before this call, including the
        // superclass's, are removed.
        menu.clear();
        LogUtils.log(className, "Fragment  " + className + "完成执行onCreateOptionsMenu " + "  时间:" + formatter.format(new Date()));
    }

    /**
     * 退出该界面，切换到其他界面，该Activity仍在内存，但是不再可见；
     */
    @Override
    public void onStop() {
        LogUtils.log(className, "Fragment  " + className + "正在执行onStop  被创建了 " + "  时间:" + formatter.format(new Date()));
        super.onStop();
        LogUtils.log(className, "Fragment  " + className + "完成执行onStop " + "  时间:" + formatter.format(new Date()));
    }

    /**
     * 视图被销毁时执行；
     */
    @Override
    public void onDestroyView() {
        LogUtils.log(className, "Fragment  " + className + "正在执行onDestroyView  被创建了 " + "  时间:" + formatter.format(new Date()));
        super.onDestroyView();
        LogUtils.log(className, "Fragment  " + className + "完成执行onDestroyView " + "  时间:" + formatter.format(new Date()));
    }

    /**
     * 该Activity被销毁，通常是用户操作或是Activity资源不足，系统回收；
     */
    @Override
    public void onDestroy() {
        LogUtils.log(className, "Fragment  " + className + "正在执行onDestroy  被创建了 " + "  时间:" + formatter.format(new Date()));
        super.onDestroy();
        LogUtils.log(className, "Fragment  " + className + "完成执行onDestroy " + "  时间:" + formatter.format(new Date()));
    }

    @Override
    public void onDetach() {
        LogUtils.log(className, "Fragment  " + className + "正在执行onDetach  被创建了 " + "  时间:" + formatter.format(new Date()));
        super.onDetach();
        LogUtils.log(className, "Fragment  " + className + "完成执行onDetach " + "  时间:" + formatter.format(new Date()));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        LogUtils.log(className, "Fragment  " + className + "正在执行onHiddenChanged  被创建了 " + "  时间:" + formatter.format(new Date()));
        super.onHiddenChanged(hidden);
        LogUtils.log(className, "Fragment  " + className + "完成执行onHiddenChanged " + "  时间:" + formatter.format(new Date()));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        LogUtils.log(className, "Fragment  " + className + "正在执行setUserVisibleHint  被创建了 " + "  时间:" + formatter.format(new Date()));
        super.setUserVisibleHint(isVisibleToUser);
        LogUtils.log(className, "Fragment  " + className + "完成执行setUserVisibleHint " + "  时间:" + formatter.format(new Date()));
    }

    /**
     * 在界面显示前初始化View对象（初始化视图，必须且只执行一次）
     */
    protected void initViewCreated(View view, Bundle savedInstanceState) {
    }

    /**
     * 保存一些必要的数据
     */
    protected void initSaveInstanceState(@NonNull Bundle outState) {
    }

    /**
     * This one id is used by both inflate branches in onCreateView.
     */
    protected abstract int getLayoutId();

    /**
     * Null when isHasBinding returns false or before onCreateView has run.
     */
    public B getBinding() {
        return mBinding;
    }

    public AppCompatActivity getmContext() {
        return mContext;
    }

    /**
     * 通过资源获取color
     */
    public int getAppColor(int colorRes) {
        // mContext is assigned in onAttach. Before that, this call passes null to ContextCompat.
        return ContextCompat.getColor(mContext, colorRes);
    }

    /**
     * 通过资源获取Drawable
     */
    public Drawable getAppDrawable(int drawableRes) {
        return ContextCompat.getDrawable(mContext, drawableRes);
    }

    /**
     * 通过资源获取值
     */
    public int getDimensionPixelSize(int dimenRes) {
        // getResources throws IllegalStateException when the fragment is not attached to a host.
        return getResources().getDimensionPixelSize(dimenRes);
    }

    /**
     * 获取屏幕的宽度
     */
    public int getScreenWidth() {
        return DimenUtils.getScreenWidth();
    }

    /**
     * 获取屏幕的高度
     */
    public int getScreenHeight() {
        return DimenUtils.getScreenHeight();
    }

    /**
     * 获取屏幕的方向
     */
    public int getScreenOrientation() {
        // Reads the current configuration, not the mOrientation field.
        return getResources().getConfiguration().orientation;
    }

    /**
     * 别的地方 Toast
     */
    public void showToast(String msg) {
        ToastUtils.show(msg);
    }


    protected boolean getCancelOutside() {
        return mCancelOutside;
    }

    protected int getOrientation() {
        return mOrientation;
    }

    protected int getmBackgroundColor() {
        return mBackgroundColor;
    }

    protected int getmRadius() {
        return mRadius;
    }

    /**
     * With mOrientation at its portrait default, mDialogWidthRate is returned unchanged. Setting
     * it to ORIENTATION_UNDEFINED yields 0.5, which initValues turns into 540 px on a screen 1080
     * px wide. Landscape also falls through to mDialogWidthRate.
     */
    protected float getDialogWidthRate() {
        // 方向为 0 时使用屏幕宽度的 0.5，其余使用 mDialogWidthRate
        return getOrientation() == Configuration.ORIENTATION_PORTRAIT || getOrientation() == -1
                ? mDialogWidthRate : getOrientation() == Configuration.ORIENTATION_UNDEFINED
                ? 0.5f : mDialogWidthRate;
    }

    protected float getDialogHeightRate() {
        return mDialogHeightRate;
    }

    protected float getDimAmount() {
        return mDimAmount;
    }

    protected int getGravity() {
        return mGravity;
    }

    /**
     * 添加（如尚未添加）并显示当前弹窗
     */
    public void showDialogFragment(FragmentManager fm) {
        // The isAdded check keeps an already-added fragment from being added again, which a
        // transaction would reject.
        FragmentTransaction trn = fm.beginTransaction();
        if (!(isAdded())) {
            trn.add(this, "fragment_name");
        }
        trn.show(this);
        // Commits even after the host has saved its state, but the change can then be lost if that
        // state is restored.
        trn.commitAllowingStateLoss();
    }
}
