/*
 * Provides an abstract dialog fragment base that inflates a layout by id, either through data
 * binding or a plain inflater, and sizes its dialog window on every start from rate, dim, gravity
 * and orientation settings. Most lifecycle callbacks are wrapped in start and finish log lines
 * stamped with the current time, and onResume/onPause report page start and end to MobclickAgent
 * under the runtime class name. Subclasses supply getLayoutId, may override the protected getters
 * to change window geometry, and plug in through initViewCreated and initSaveInstanceState.
 * Callers show the dialog through showDialogFragment, which adds it to the fragment manager only
 * if it is not already added.
 */
package com.module.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.module.base.R;
import com.module.common.util.DimenUtils;
import com.module.mvp.presenter.Presenter;
import com.module.mvp.view.MvpDialogFragment;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.DeviceHelper;
import unnamed.LogUtils;
import unnamed.ToastUtils;

public abstract class BaseDialogFragment<P extends Presenter, B extends ViewDataBinding> extends MvpDialogFragment<P> {

    /**
     * Set in onCreateView only when isHasBinding returns true; otherwise it stays null and the
     * inflated root is kept in view instead.
     */
    protected B mBinding;
    /**
     * Hosting activity, cast in onAttach; the cast throws ClassCastException if the fragment is
     * attached to a context that is not an AppCompatActivity. Used for colors, drawables, settings
     * and notch queries.
     */
    protected AppCompatActivity mContext;

    protected View view;
    /**
     * Empty until onAttach fills it with the runtime class name, which then serves as log tag and
     * analytics page name.
     */
    protected String className = "";
    /**
     * One formatter per fragment, used only to timestamp the lifecycle log lines.
     */
    protected SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Becomes true once initViewCreated has returned in onViewCreated.
     */
    protected boolean isInited = false;

    //Dialog配置，是否可以外部取消,默认可以
    protected boolean mCancelOutside = true;


    /**
     * Positive values are a fraction of the display width, 0 means WRAP_CONTENT and -1
     * MATCH_PARENT; other negative values leave the window width unchanged. For example 0.8 on a
     * 1080-pixel-wide display gives Math.round(864.0) = 864.
     */
    protected float mDialogWidthRate = 0.0f; // 父窗口宽度比例
    /**
     * Same encoding as the width rate, applied to the display height.
     */
    protected float mDialogHeightRate = 0.0f; // 父窗口高度比例
    protected float mDimAmount = 0.5f; // 遮罩层亮度 0-1
    /**
     * In sizing, -1 is handled like 1; 0 makes getDialogWidthRate return 0.5 whatever the width
     * rate field holds.
     */
    protected int mOrientation = 1; // 0横屏，1竖屏
    /**
     * Not applied by this class; LoadingDialogFragment passes this and mRadius to its card view.
     */
    protected int mBackgroundColor = 0;
    protected int mRadius = 0;

    /**
     * Copied into the window layout params in initValues.
     */
    protected int mGravity = Gravity.CENTER;

    /**
     * Layout resource inflated in onCreateView, through DataBindingUtil or LayoutInflater
     * depending on isHasBinding.
     */
    protected abstract int getLayoutId();

    @Override
    public void onAttach(Context context) {
        // Filled before the first log call so even this method's log lines carry the class name.
        className = getClass().getName();
        LogUtils.log(className, "Fragment " + " " + className + "正在执行onAttach  " + "被创建了 " + "  时间:" + formatter.format(new Date()));

        super.onAttach(context);
        mContext = (AppCompatActivity) context;

        LogUtils.log(className, "Fragment " + " " + className + "完成执行onAttach " + "  时间:" + formatter.format(new Date()));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        LogUtils.log(className, "Fragment " + " " + className + "正在执行onCreate  " + "被创建了 " + "  时间:" + formatter.format(new Date()));

        super.onCreate(savedInstanceState);
        // Enables onCreateOptionsMenu for this fragment, where the menu is then cleared.
        setHasOptionsMenu(true);

        LogUtils.log(className, "Fragment " + " " + className + "完成执行onCreate " + "  时间:" + formatter.format(new Date()));
    }

    @Override
    public void onStart() {
        LogUtils.log(className, "Fragment " + " " + className + "正在执行onStart  " + "被创建了 " + "  时间:" + formatter.format(new Date()));

        super.onStart();
        // Runs after super.onStart on every start, so geometry changed between showings is applied
        // the next time the dialog starts.
        initValues();

        LogUtils.log(className, "Fragment " + " " + className + "完成执行onStart " + "  时间:" + formatter.format(new Date()));
    }

    /**
     * Applies animation, dim, size, gravity and a transparent background to the dialog window;
     * width and height are resolved independently, each by its rate: positive scales the display
     * size, 0 wraps content, -1 matches parent.
     */
    protected void initValues() {
        Window window = getDialog().getWindow();
        //dialog 动画
        window.setWindowAnimations(R.style.AlphaDialog);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.dimAmount = getDimAmount();
        if (getDialogWidthRate() > 0.0f) {
            // Orientation values other than 1, -1 and 0 enter this branch but set no width.
            DisplayMetrics dm2 = getResources().getDisplayMetrics();
            //竖屏
            if (getOrientation() == 1 || getOrientation() == -1) {

                layoutParams.width = Math.round(dm2.widthPixels * getDialogWidthRate());
            }
            //横屏，刘海屏需减去刘海宽度
            else if (getOrientation() == 0) {

                // Read before the vendor checks and consulted only in the first vendor branch;
                // defaults to 0 when the setting is absent.
                int notchStatus = Settings.Secure.getInt(mContext.getContentResolver(), "display_notch_status", 0); //0代表正常   1代表开启刘海屏
                // Vendor checks are tried in order and the first whose notch test and device test
                // both pass decides; in this first branch a notchStatus other than 0 or 1 leaves
                // the width unset.
                if (DimenUtils.hasNotchHuawei(mContext) && DeviceHelper.isHuawei()) {
                    if (notchStatus == 0) {
                        layoutParams.width = Math.round(dm2.widthPixels * getDialogWidthRate());
                    } else if (notchStatus == 1) {
                        // Example: a landscape display 2340 pixels wide with the forced rate 0.5
                        // gives 1170, from which the notch height reported by DimenUtils is
                        // subtracted.
                        layoutParams.width = Math.round(dm2.widthPixels * getDialogWidthRate()) - DimenUtils.getNotchHeight(mContext);
                    }
                } else if (DimenUtils.hasNotchVivo(mContext) && DeviceHelper.isVivo()) {
                    layoutParams.width = Math.round(dm2.widthPixels * getDialogWidthRate()) - DimenUtils.getNotchHeight(mContext);
                } else if (DimenUtils.hasNotchOppo(mContext) && DeviceHelper.isOppo()) {
                    layoutParams.width = Math.round(dm2.widthPixels * getDialogWidthRate()) - DimenUtils.getNotchHeight(mContext);
                } else if (DimenUtils.hasNotchXiaomi(mContext) && DeviceHelper.isXiaomi()) {
                    layoutParams.width = Math.round(dm2.widthPixels * getDialogWidthRate()) - DimenUtils.getNotchHeight(mContext);
                } else {
                    // No matching notch device: plain fraction of the display width.
                    layoutParams.width = Math.round(dm2.widthPixels * getDialogWidthRate());
                }

            }
        } else if (getDialogWidthRate() == 0.0f) {
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else if (getDialogWidthRate() == -1.0f) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        if (getDialogHeightRate() > 0.0f) {
            DisplayMetrics dm2 = getResources().getDisplayMetrics();
            // Example: rate 0.6 on a display 1920 pixels high gives Math.round(1152.0) = 1152.
            layoutParams.height = Math.round(dm2.heightPixels * getDialogHeightRate());
        } else if (getDialogHeightRate() == 0.0f) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else if (getDialogHeightRate() == -1.0f) {
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        layoutParams.gravity = getGravity();
        // The attributes are edited on the object returned by getAttributes, so they reach the
        // window only through this call.
        window.setAttributes(layoutParams);
        // Clears the default dialog background so only the inflated layout is drawn.
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Override to return false to inflate without data binding; mBinding then stays null and
     * getBinding returns null.
     */
    protected boolean isHasBinding() {
        return true;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The one cancel flag drives both touch-outside and back-key cancellation, so a dialog
        // that ignores outside taps also ignores the back key.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(getCancelOutside());  //设置点击外部取消
        dialog.setCancelable(getCancelOutside()); //设置点击返回键是否取消
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtils.log(className, "Fragment " + " " + className + "正在执行onCreateView  " + "被创建了 " + "  时间:" + formatter.format(new Date()));

        if (isHasBinding()) {
            // attachToParent is false: container only supplies layout params, and the fragment
            // machinery adds the root itself.
            mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
            return mBinding.getRoot();
        } else {
            view = inflater.inflate(getLayoutId(), container, false);
            return view;
        }

    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        LogUtils.log(className, "Fragment " + " " + className + "正在执行onViewCreated  " + "被创建了 " + "  时间:" + formatter.format(new Date()));

        super.onViewCreated(view, savedInstanceState);
        initViewCreated(view, savedInstanceState);
        // Set after the subclass hook, so code inside initViewCreated still sees false.
        isInited = true;

        LogUtils.log(className, "Fragment " + " " + className + "完成执行onViewCreated " + "  时间:" + formatter.format(new Date()));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        LogUtils.log(className, "Fragment " + " " + className + "正在执行onActivityCreated  " + "被创建了 " + "  时间:" + formatter.format(new Date()));

        super.onActivityCreated(savedInstanceState);

        LogUtils.log(className, "Fragment " + " " + className + "完成执行onActivityCreated " + "  时间:" + formatter.format(new Date()));
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        LogUtils.log(className, "Fragment " + " " + className + "正在执行onSaveInstanceState  " + "被创建了 " + "  时间:" + formatter.format(new Date()));

        super.onSaveInstanceState(outState);
        // Runs after super, so subclass entries go into the same bundle after the base state is
        // saved.
        initSaveInstanceState(outState);

        LogUtils.log(className, "Fragment " + " " + className + "完成执行onSaveInstanceState " + "  时间:" + formatter.format(new Date()));
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        LogUtils.log(className, "Fragment " + " " + className + "正在执行onViewStateRestored  " + "被创建了 " + "  时间:" + formatter.format(new Date()));


        super.onViewStateRestored(savedInstanceState);

        LogUtils.log(className, "Fragment " + " " + className + "完成执行onViewStateRestored " + "  时间:" + formatter.format(new Date()));
    }


    @Override
    public void onResume() {
        LogUtils.log(className, "Fragment " + " " + className + "正在执行onResume  " + "被创建了 " + "  时间:" + formatter.format(new Date()));

        super.onResume();

        LogUtils.log(className, "Fragment " + " " + className + "完成执行onResume " + "  时间:" + formatter.format(new Date()));

        // Paired with onPageEnd in onPause, both keyed by className.
        MobclickAgent.onPageStart(className);

    }

    @Override
    public void onPause() {
        LogUtils.log(className, "Fragment " + " " + className + "正在执行onPause  " + "被创建了 " + "  时间:" + formatter.format(new Date()));

        super.onPause();

        LogUtils.log(className, "Fragment " + " " + className + "完成执行onPause " + "  时间:" + formatter.format(new Date()));

        MobclickAgent.onPageEnd(className);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        LogUtils.log(className, "Fragment " + " " + className + "正在执行onCreateOptionsMenu  " + "被创建了 " + "  时间:" + formatter.format(new Date()));

        super.onCreateOptionsMenu(menu, inflater);
        // Removes all items from the menu passed in, so this fragment contributes no options.
        menu.clear();

        LogUtils.log(className, "Fragment " + " " + className + "完成执行onCreateOptionsMenu " + "  时间:" + formatter.format(new Date()));
    }

    @Override
    public void onStop() {
        LogUtils.log(className, "Fragment " + " " + className + "正在执行onStop  " + "被创建了 " + "  时间:" + formatter.format(new Date()));

        super.onStop();

        LogUtils.log(className, "Fragment " + " " + className + "完成执行onStop " + "  时间:" + formatter.format(new Date()));
    }


    @Override
    public void onDestroyView() {
        LogUtils.log(className, "Fragment " + " " + className + "正在执行onDestroyView  " + "被创建了 " + "  时间:" + formatter.format(new Date()));

        super.onDestroyView();

        LogUtils.log(className, "Fragment " + " " + className + "完成执行onDestroyView " + "  时间:" + formatter.format(new Date()));
    }

    @Override
    public void onDestroy() {
        LogUtils.log(className, "Fragment " + " " + className + "正在执行onDestroy  " + "被创建了 " + "  时间:" + formatter.format(new Date()));

        super.onDestroy();

        LogUtils.log(className, "Fragment " + " " + className + "完成执行onDestroy " + "  时间:" + formatter.format(new Date()));

    }

    @Override
    public void onDetach() {
        LogUtils.log(className, "Fragment " + " " + className + "正在执行onDetach  " + "被创建了 " + "  时间:" + formatter.format(new Date()));

        super.onDetach();

        LogUtils.log(className, "Fragment " + " " + className + "完成执行onDetach " + "  时间:" + formatter.format(new Date()));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        LogUtils.log(className, "Fragment " + " " + className + "正在执行onHiddenChanged  " + "被创建了 " + "  时间:" + formatter.format(new Date()));

        super.onHiddenChanged(hidden);

        LogUtils.log(className, "Fragment " + " " + className + "完成执行onHiddenChanged " + "  时间:" + formatter.format(new Date()));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        LogUtils.log(className, "Fragment " + " " + className + "正在执行setUserVisibleHint  " + "被创建了 " + "  时间:" + formatter.format(new Date()));

        super.setUserVisibleHint(isVisibleToUser);

        LogUtils.log(className, "Fragment " + " " + className + "完成执行setUserVisibleHint " + "  时间:" + formatter.format(new Date()));
    }

    public B getBinding() {
        return mBinding;
    }

    public AppCompatActivity getmContext() {
        return mContext;
    }

    /**
     * Resolves through mContext, so it only works between onAttach and detach.
     */
    public int getAppColor(@ColorRes int resId) {
        return ContextCompat.getColor(mContext, resId);
    }

    public Drawable getAppDrawable(@DrawableRes int resId) {
        return ContextCompat.getDrawable(mContext, resId);
    }

    public int getDimensionPixelSize(int id) {
        return getResources().getDimensionPixelSize(id);
    }

    public int getScreenWidth() {
        return DimenUtils.getScreenWidth();
    }

    public int getScreenHeight() {
        return DimenUtils.getScreenHeight();
    }

    /**
     * @return 1 竖屏, 2 横屏
     */
    public int getScreenOrientation() {
        return getResources().getConfiguration().orientation;
    }

    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * Default no-op hook called from onViewCreated with the inflated root.
     */
    protected void initViewCreated(View view, @Nullable Bundle savedInstanceState) {

    }

    /**
     * Default no-op hook for subclasses to write extra state into outState.
     */
    protected void initSaveInstanceState(@NonNull Bundle outState) {

    }

    /**
     * Read in onCreateDialog, so changes after the dialog is created have no effect on it.
     */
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
     * Orientation 0 always yields 0.5 regardless of mDialogWidthRate; every other orientation
     * returns the field unchanged.
     */
    protected float getDialogWidthRate() {
        if (getOrientation() == 1 || getOrientation() == -1) {
            return mDialogWidthRate;
        } else if (getOrientation() == 0) {
            return 0.5f;
        } else {
            return mDialogWidthRate;
        }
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

    public void showDialogFragment(FragmentManager manager) {
        // Adds under a fixed tag only when not yet added, then shows; commitAllowingStateLoss
        // commits even after the host saved its state, in which case the change can be lost on
        // restore.
        FragmentTransaction ft = manager.beginTransaction();
        if (!this.isAdded()) {
            //防止重复添加导致错误
            ft.add(this, "fragment_name");
        }
        ft.show(this);
        ft.commitAllowingStateLoss();
    }
}
