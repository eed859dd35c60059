/*
 * Common base for the app's fragments. It logs the start and end of each lifecycle callback with a
 * timestamp, inflates getLayoutId() either through data binding or as a plain view, and reports
 * page start and end to Umeng analytics on resume and pause. Subclasses plug in through hooks
 * called at fixed points: initViewCreated once the view exists, initLazyInitView on lazy init, and
 * initSaveInstanceState while state is saved. The host activity is kept as mContext from onAttach
 * and backs the resource and toast helpers.
 */
package com.module.base.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.module.common.util.DimenUtils;
import com.module.mvp.presenter.Presenter;
import com.module.mvp.view.MvpFragment;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.LogUtils;
import unnamed.ToastUtils;

public abstract class BaseFragment<P extends Presenter, B extends ViewDataBinding> extends MvpFragment<P> {

  /**
   * Root view from the plain inflate path; it stays null when isHasBinding() returns true.
   */
  protected View view;

  /**
   * Set only on the binding path of onCreateView; null when isHasBinding() returns false.
   */
  protected B mBinding;

  protected AppCompatActivity mContext;

  /**
   * Starts empty and is filled with the runtime class name in onAttach; it tags each log line and
   * is the page name sent to analytics.
   */
  protected String className = "";

  /**
   * One formatter per fragment, used only for the timestamps in the log lines.
   */
  protected SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

  /**
   * Becomes true after onLazyInitView has run the subclass hook; nothing in this class sets it
   * back to false.
   */
  protected boolean isInited = false;

  /**
   * Chooses the inflate path in onCreateView; a subclass whose layout has no binding returns
   * false.
   */
  protected boolean isHasBinding() {
    return true;
  }

  @Override
  public void onAttach(Context context) {
    // Set before the first log line, so this callback and every later one log under the real class
    // name.
    className = getClass().getName();
    LogUtils.log(className, "Fragment  " + className + "正在执行onAttach" + "  被创建了" + "   时间:" + formatter.format(new Date()));
    super.onAttach(context);
    // The cast throws ClassCastException if the host is not an AppCompatActivity. mContext is null
    // before this point, so the color and drawable helpers below need onAttach to have run.
    mContext = (AppCompatActivity) context;
    LogUtils.log(className, "Fragment  " + className + "完成执行onAttach" + "   时间:" + formatter.format(new Date()));
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    LogUtils.log(className, "Fragment  " + className + "正在执行onCreate" + "  被创建了" + "   时间:" + formatter.format(new Date()));
    super.onCreate(savedInstanceState);
    // Without this, onCreateOptionsMenu below is not called for this fragment.
    setHasOptionsMenu(true);
    LogUtils.log(className, "Fragment  " + className + "完成执行onCreate" + "   时间:" + formatter.format(new Date()));
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    LogUtils.log(className, "Fragment  " + className + "正在执行onCreateView" + "  被创建了" + "   时间:" + formatter.format(new Date()));
    if (isHasBinding()) {
      // attachToParent is false because the fragment manager adds the returned view to the
      // container itself.
      mBinding =
          DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
      return mBinding.getRoot();
    } else {
      view = inflater.inflate(getLayoutId(), container, false);
      return view;
    }
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    LogUtils.log(className, "Fragment  " + className + "正在执行onViewCreated" + "  被创建了" + "   时间:" + formatter.format(new Date()));
    super.onViewCreated(view, savedInstanceState);
    // The hook runs after super, so subclasses get a fully created view; the list and tab base
    // fragments do all their widget setup here.
    initViewCreated(view, savedInstanceState);
    LogUtils.log(className, "Fragment  " + className + "完成执行onViewCreated" + "   时间:" + formatter.format(new Date()));
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    LogUtils.log(className, "Fragment  " + className + "正在执行onActivityCreated" + "  被创建了" + "   时间:" + formatter.format(new Date()));
    super.onActivityCreated(savedInstanceState);
    LogUtils.log(className, "Fragment  " + className + "完成执行onActivityCreated" + "   时间:" + formatter.format(new Date()));
  }

  @Override
  public void onSaveInstanceState(@NonNull Bundle outState) {
    LogUtils.log(className, "Fragment  " + className + "正在执行onSaveInstanceState" + "  被创建了" + "   时间:" + formatter.format(new Date()));
    super.onSaveInstanceState(outState);
    // Runs after super has written its own state, so subclass entries go into the same Bundle, as
    // BaseRecyclerFragment does with its refresh state.
    initSaveInstanceState(outState);
    LogUtils.log(className, "Fragment  " + className + "完成执行onSaveInstanceState" + "   时间:" + formatter.format(new Date()));
  }

  @Override
  public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
    LogUtils.log(className, "Fragment  " + className + "正在执行onViewStateRestored" + "  被创建了" + "   时间:" + formatter.format(new Date()));
    super.onViewStateRestored(savedInstanceState);
    LogUtils.log(className, "Fragment  " + className + "完成执行onViewStateRestored" + "   时间:" + formatter.format(new Date()));
  }

  @Override
  public void onStart() {
    LogUtils.log(className, "Fragment  " + className + "正在执行onStart" + "  被创建了" + "   时间:" + formatter.format(new Date()));
    super.onStart();
    LogUtils.log(className, "Fragment  " + className + "完成执行onStart" + "   时间:" + formatter.format(new Date()));
  }

  @Override
  public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    LogUtils.log(className, "Fragment  " + className + "正在执行onLazyInitView" + "  被创建了" + "   时间:" + formatter.format(new Date()));
    super.onLazyInitView(savedInstanceState);
    // The subclass hook runs before isInited is set, so code inside the hook still reads false.
    initLazyInitView(savedInstanceState);
    isInited = true;
    LogUtils.log(className, "Fragment  " + className + "完成执行onLazyInitView" + "   时间:" + formatter.format(new Date()));
  }

  @Override
  public void onResume() {
    LogUtils.log(className, "Fragment  " + className + "正在执行onResume" + "  被创建了" + "   时间:" + formatter.format(new Date()));
    super.onResume();
    LogUtils.log(className, "Fragment  " + className + "完成执行onResume" + "   时间:" + formatter.format(new Date()));
    // Paired with onPageEnd in onPause under the same className, so each resumed period of this
    // fragment is reported as one page.
    MobclickAgent.onPageStart(className);
  }

  @Override
  public void onPause() {
    LogUtils.log(className, "Fragment  " + className + "正在执行onPause" + "  被创建了" + "   时间:" + formatter.format(new Date()));
    super.onPause();
    LogUtils.log(className, "Fragment  " + className + "完成执行onPause" + "   时间:" + formatter.format(new Date()));
    MobclickAgent.onPageEnd(className);
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    LogUtils.log(className, "Fragment  " + className + "正在执行onCreateOptionsMenu" + "  被创建了" + "   时间:" + formatter.format(new Date()));
    super.onCreateOptionsMenu(menu, inflater);
    // Clears any items already in the menu, so a subclass that adds its own items must do so after
    // calling super.
    menu.clear();
    LogUtils.log(className, "Fragment  " + className + "完成执行onCreateOptionsMenu" + "   时间:" + formatter.format(new Date()));
  }

  @Override
  public void onStop() {
    LogUtils.log(className, "Fragment  " + className + "正在执行onStop" + "  被创建了" + "   时间:" + formatter.format(new Date()));
    super.onStop();
    LogUtils.log(className, "Fragment  " + className + "完成执行onStop" + "   时间:" + formatter.format(new Date()));
  }

  @Override
  public void onDestroyView() {
    LogUtils.log(className, "Fragment  " + className + "正在执行onDestroyView" + "  被创建了" + "   时间:" + formatter.format(new Date()));
    super.onDestroyView();
    LogUtils.log(className, "Fragment  " + className + "完成执行onDestroyView" + "   时间:" + formatter.format(new Date()));
  }

  @Override
  public void onDestroy() {
    LogUtils.log(className, "Fragment  " + className + "正在执行onDestroy" + "  被创建了" + "   时间:" + formatter.format(new Date()));
    super.onDestroy();
    LogUtils.log(className, "Fragment  " + className + "完成执行onDestroy" + "   时间:" + formatter.format(new Date()));
  }

  @Override
  public void onDetach() {
    LogUtils.log(className, "Fragment  " + className + "正在执行onDetach" + "  被创建了" + "   时间:" + formatter.format(new Date()));
    super.onDetach();
    LogUtils.log(className, "Fragment  " + className + "完成执行onDetach" + "   时间:" + formatter.format(new Date()));
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    LogUtils.log(className, "Fragment  " + className + "正在执行onHiddenChanged" + "  被创建了" + "   时间:" + formatter.format(new Date()));
    super.onHiddenChanged(hidden);
    LogUtils.log(className, "Fragment  " + className + "完成执行onHiddenChanged" + "   时间:" + formatter.format(new Date()));
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    LogUtils.log(className, "Fragment  " + className + "正在执行setUserVisibleHint" + "  被创建了" + "   时间:" + formatter.format(new Date()));
    super.setUserVisibleHint(isVisibleToUser);
    LogUtils.log(className, "Fragment  " + className + "完成执行setUserVisibleHint" + "   时间:" + formatter.format(new Date()));
  }

  @Override
  public void onSupportVisible() {
    LogUtils.log(className, "Fragment  " + className + "正在执行onSupportVisible" + "  被创建了" + "   时间:" + formatter.format(new Date()));
    super.onSupportVisible();
    LogUtils.log(className, "Fragment  " + className + "完成执行onSupportVisible" + "   时间:" + formatter.format(new Date()));
  }

  @Override
  public void onSupportInvisible() {
    LogUtils.log(className, "Fragment  " + className + "正在执行onSupportInvisible" + "  被创建了" + "   时间:" + formatter.format(new Date()));
    super.onSupportInvisible();
    LogUtils.log(className, "Fragment  " + className + "完成执行onSupportInvisible" + "   时间:" + formatter.format(new Date()));
  }

  /**
   * Called from onViewCreated with the inflated root; the default does nothing.
   */
  protected void initViewCreated(View view, Bundle savedInstanceState) {
  }

  protected void initLazyInitView(Bundle savedInstanceState) {
  }

  /**
   * Called from onSaveInstanceState after the framework has saved its state; the default adds
   * nothing.
   */
  protected void initSaveInstanceState(@NonNull Bundle outState) {
  }

  /**
   * Layout resource inflated in onCreateView on either path.
   */
  protected abstract int getLayoutId();

  public B getBinding() {
    // Null when isHasBinding() returns false.
    return mBinding;
  }

  public AppCompatActivity getmContext() {
    return mContext;
  }

  public int getAppColor(int id) {
    // Needs mContext, which is only set once onAttach has run.
    return ContextCompat.getColor(mContext, id);
  }

  public Drawable getAppDrawable(int id) {
    return ContextCompat.getDrawable(mContext, id);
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

  public int getScreenOrientation() {
    // Returns a Configuration orientation constant such as ORIENTATION_PORTRAIT or
    // ORIENTATION_LANDSCAPE.
    return this.getResources().getConfiguration().orientation;
  }

  public void showToast(String str) {
    // Null or empty text is dropped instead of showing a blank toast.
    if (!TextUtils.isEmpty(str)) {
      ToastUtils.show(str);
    }
  }
}
