/*
 * Holds the browser screen's views as fields, namely the included toolbar's binding and the
 * FrameLayout ContentView, and offers inflate and bind overloads for R.layout.activity_browser.
 * Overloads without a DataBindingComponent use DataBindingUtil's default one.
 * ActivityBrowserBindingImpl finds the views and passes them to the protected constructor.
 */
package com.module.base.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.module.base.R;

/**
 * Holds the views of R.layout.activity_browser: the included toolbar and the web page container.
 */
public abstract class ActivityBrowserBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout ContentView;

  @NonNull
  public final IncludeToolbarBinding toolBar;

  /**
   * Both views come from the subclass's mapped array; _localFieldCount is 1 there, for the toolbar
   * binding.
   */
  protected ActivityBrowserBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      FrameLayout ContentView,
      IncludeToolbarBinding toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ContentView = ContentView;
    this.toolBar = toolBar;
    // The included layout's binding rebinds through this one.
    setContainedBinding(this.toolBar);
  }

  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is false, root only lends layout params and the tree is returned detached.
    return DataBindingUtil.<ActivityBrowserBinding>inflate(inflater, R.layout.activity_browser, root, attachToRoot, bindingComponent);
  }

  @Nullable
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent at all: the returned root has no container layout params until the caller adds it.
    return DataBindingUtil.<ActivityBrowserBinding>inflate(inflater, R.layout.activity_browser, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityBrowserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a activity_browser inflation.
   */
  @NonNull
  public static ActivityBrowserBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The base class resolves the binding for this layout id, and the result is cast to
    // ActivityBrowserBinding.
    return (ActivityBrowserBinding)bind(bindingComponent, view, R.layout.activity_browser);
  }
}
