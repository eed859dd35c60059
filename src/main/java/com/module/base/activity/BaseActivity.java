/*
 * Base activity that sets the layout, then hands setup to subclasses, and adds lifecycle logging,
 * analytics page tracking and a loading dialog. onCreate uses getLayoutId and isHasBinding to
 * choose between data binding and a plain content view, then calls initView. By then mBinding and
 * mContext are set, so subclass setup can use them. Later callbacks log before and after calling
 * super. Save and restore delegate to the onSave and onRestore hooks. The loading dialog is held
 * in one field: showLoading replaces it, hideLoading dismisses it, and the dialog's destroy
 * callback clears it.
 */
package com.module.base.activity;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.text.TextUtils;
import android.view.Gravity;

import com.module.base.R;
import com.module.base.databinding.ViewstubDialogLoadingOneBinding;
import com.module.base.dialog.LoadingDialogFragment;
import com.module.common.util.DimenUtils;
import com.module.mvp.presenter.Presenter;
import com.module.mvp.view.MvpActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.ActivityFinisher;
import unnamed.LogUtils;
import unnamed.ToastUtils;

/**
 * BaseActivity                             基类
 */

public abstract class BaseActivity<P extends Presenter, V extends ViewDataBinding> extends MvpActivity<P> {

    /**
     * Empty until onCreate sets it to the fully qualified class name. It is the log tag and the
     * page name passed to onPageStart and onPageEnd, so those two calls always use the same name.
     */
    protected String className = "";                              // 类名
    /**
     * Assigned to this in onCreate. getAppColor and getAppDrawable read it, so they rely on
     * onCreate having run.
     */
    protected AppCompatActivity mContext;                         // 上下文
    /**
     * Stays null when isHasBinding returns false or getLayoutId returns 0.
     */
    protected V mBinding;                           // V:databinding的ViewDataBinding 布局
    /**
     * Holds only the most recent loading dialog. It is set in showLoading and cleared by that
     * dialog's onDestory callback.
     */
    private LoadingDialogFragment mLoadingDialog;     // 自己封装的进度条

    /**
     * Formats the timestamps in the lifecycle log lines.
     */
    protected SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


    static {
        // Android5.0版本来支持VectorDrawable, 但是之前使用Vector需要使用Support包进行兼容
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }


    // 是否需要databinding
    protected boolean isHasBinding() {
        // Subclasses that return false get a plain setContentView and a null mBinding, and must
        // find views themselves.
        return true;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        PushAgent.getInstance(this).onAppStart();
        // Set before the first log line, because every log call and the analytics page calls use
        // it as the tag.
        className = getClass().getName();
        LogUtils.log(className, "Activity  " + className + "正在执行onCreate  被创建了   时间:" + formatter.format(new Date()));

        super.onCreate(savedInstanceState);

        mContext = this;


        // A layout id of 0 skips setting any content view, but initView still runs below.
        if (getLayoutId() != 0) {
            if (isHasBinding()) {
                // DataBindingUtil inflates the layout, sets it as the content view and returns its
                // binding in one step.
                mBinding = DataBindingUtil.setContentView(this, getLayoutId());
            } else {
                setContentView(getLayoutId());
            }
        }

        // Runs after the content view is set, so subclasses can call findViewById or use mBinding
        // here.
        initView(savedInstanceState);

        LogUtils.log(className, "Activity  " + className + "完成执行onCreate   时间:" + formatter.format(new Date()));

        PushAgent.getInstance(this).onAppStart();
    }


    @Override
    protected void onResume() {
        LogUtils.log(className, "Activity  " + className + "正在执行onResume  正要已经出现   时间:" + formatter.format(new Date()));
        super.onResume();
        LogUtils.log(className, "Activity  " + className + "完成执行onResume   时间:" + formatter.format(new Date()));
        // Page tracking starts after super.onResume. onPause ends it with the same className, so
        // each resume is paired with one pause.
        MobclickAgent.onPageStart(className);
        MobclickAgent.onResume(this);
    }


    @Override
    public void onPause() {
        LogUtils.log(className, "Activity  " + className + "正在执行onPause  看不到了   时间:" + formatter.format(new Date()));
        // 先执行完 onPause()
        super.onPause();

        // isFinishing is true only when the activity is being closed, not when another activity
        // covers it. Release therefore happens at the finishing pause, and again in onDestroy.
        if (isFinishing()) {
            ActivityFinisher.release(this);
        }
        // 再执行后面方法
        LogUtils.log(className, "Activity  " + className + "完成执行onResume   时间:" + formatter.format(new Date()));
        MobclickAgent.onPageEnd(className);
        MobclickAgent.onPause(this);
    }


    @Override
    public void onDestroy() {
        LogUtils.log(className, "Activity  " + className + "正在执行onDestroy  被销毁了   时间:" + formatter.format(new Date()));
        super.onDestroy();
        ActivityFinisher.release(this);
        LogUtils.log(className, "Activity  " + className + "完成执行onDestroy  时间:" + formatter.format(new Date()));
    }


    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        LogUtils.log(className, "Activity  " + className + "正在执行onSaveInstanceState  正在保存数据   时间:" + formatter.format(new Date()));
        super.onSaveInstanceState(outState);
        // Runs after super, so the framework's view state is already written. Subclasses add their
        // own keys by overriding onSave instead of this method.
        onSave(outState);
        LogUtils.log(className, "Activity  " + className + "完成保存数据   时间:" + formatter.format(new Date()));
    }


    /**
     * Default does nothing. Subclasses override it to store extra state.
     */
    protected void onSave(@NonNull Bundle outState) {

    }


    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        LogUtils.log(className, "Activity  " + className + "正在执行onRestoreInstanceState  正在恢复数据   时间:" + formatter.format(new Date()));
        super.onRestoreInstanceState(savedInstanceState);
        // The framework calls onRestoreInstanceState only when there is saved state, so onRestore
        // always gets a non-null bundle. It runs after views have restored their own state.
        onRestore(savedInstanceState);
        LogUtils.log(className, "Activity  " + className + "完成恢复数据   时间:" + formatter.format(new Date()));
    }


    protected void onRestore(@NonNull Bundle savedInstanceState) {

    }


    @Override
    protected void onStop() {
        LogUtils.log(className, "Activity  " + className + "正在执行onStop  退出前台了   时间:" + formatter.format(new Date()));
        super.onStop();
        LogUtils.log(className, "Activity  " + className + "完成执行onStop   时间:" + formatter.format(new Date()));
    }


    @Override
    protected void onStart() {
        LogUtils.log(className, "Activity  " + className + "正在执行onStart  正在显示出来   时间:" + formatter.format(new Date()));
        super.onStart();
        LogUtils.log(className, "Activity  " + className + "完成执行onStart   时间:" + formatter.format(new Date()));
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * Returning 0 means the base class sets no content view.
     */
    protected abstract int getLayoutId();      // 获取布局id

    protected abstract void initView(Bundle savedInstanceState);



    public V getBinding() {
        return mBinding;
    }


    public AppCompatActivity getmContext() {
        return mContext;
    }


    /**
     * Takes a color resource id, not a color value, and resolves it through mContext.
     */
    public int getAppColor(int color) {
        return ContextCompat.getColor(mContext, color);
    }


    public Drawable getAppDrawable(int drawableId) {
        return ContextCompat.getDrawable(mContext, drawableId);
    }


    /**
     * Goes through the overridden getResources below, so the reset configuration applies to the
     * result.
     */
    public int getDimensionPixelSize(int resId) {
        return getResources().getDimensionPixelSize(resId);
    }


    public int getScreenWidth() {
        return DimenUtils.getScreenWidth();

    }


    public int getScreenHeight() {
        return DimenUtils.getScreenHeight();
    }


    /**
     * Null or empty messages are dropped, so no blank toast is shown.
     */
    public void showToast(final String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(msg);
        }
    }


    /**
     * Each call dismisses any dialog still held, then creates and shows a new one and holds it, so
     * hideLoading dismisses the latest one.
     */
    public void showLoading(int layoutRes) {
        // Dismisses any dialog still showing first, so two loading dialogs never stack.
        hideLoading();
        // Width is 30% of the screen and height rate 0; the background is fully transparent and
        // touches outside do not cancel it.
        mLoadingDialog = LoadingDialogFragment.create()
                .setDialogType(0)
                .setmDialogWidthRate(0.3f)                  // 占屏幕宽30%
                .setmDialogHeightRate(0f)                  // dialog的高度mDialogWidth * mDialogHeight
                .setmDimAmount(0)                    // DialogFragment背景暗度 0完全透明  1漆黑
                .setmRadius(getResources().getDimensionPixelSize(R.dimen.d12_dip))              // DialogFragment的四个圆角
                .setmBackgroundColor(getAppColor(R.color.C2))
                .setmGravity(Gravity.CENTER)
                .setmCancelOutside(false)             // dialog以外的地方是否可以点击
                .setOnDialogCallback(new LoadingDialogFragment.SimpleOnDialogCallback() {
                    @Override
                    public void onDataBindingOne(LoadingDialogFragment dialogFragment, ViewDataBinding viewDataBinding) {
                        ViewstubDialogLoadingOneBinding binding = (ViewstubDialogLoadingOneBinding) viewDataBinding;

                    }

                    @Override
                    public void onDestory(LoadingDialogFragment dialogFragment) {
                        // Cleared when the held dialog is destroyed, so hideLoading does nothing
                        // afterwards.
                        if (mLoadingDialog == dialogFragment) {
                            mLoadingDialog = null;
                        }
                    }
                });

        // Shown through the support fragment manager.
        mLoadingDialog.showDialogFragment(getSupportFragmentManager());

    }


    public void hideLoading() {
        // Skipped while the activity is finishing. The field is not cleared here; it becomes null
        // only when the dialog's onDestory callback fires.
        if (mLoadingDialog != null && !isFinishing()) {
            mLoadingDialog.dismiss();
        }
    }



    // 当系统字体变更为超大，会导致布局错乱
    @Override
    public Resources getResources() {

        // Called for every resource lookup, including getDimensionPixelSize and showLoading, so
        // the configuration is reset each time.
        Resources resources = super.getResources();
        Configuration config = new Configuration();

        // setToDefaults resets every field of the new Configuration, not just font scale, before
        // it is applied.
        config.setToDefaults(); // 防止系统调整字体大小，导致应用字体大小也跟着变化。

        resources.updateConfiguration(config, resources.getDisplayMetrics());


        return resources;
    }


}
