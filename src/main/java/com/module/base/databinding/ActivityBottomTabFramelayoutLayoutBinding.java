/*
 * Exposes the views of the bottom-tab layout with a frame container as final fields and gives the
 * static ways to get them. The inflate overloads build a new view tree from
 * R.layout.activity_bottom_tab_framelayout_layout, and the bind overloads wrap a tree already
 * inflated from that layout. Each overload without a DataBindingComponent passes DataBindingUtil's
 * default component to the overload that takes one. ActivityBottomTabFramelayoutLayoutBindingImpl
 * finds the views and hands them to the protected constructor, and the toolbar's own binding is
 * kept here so this binding can drive it.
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
import com.module.common.widget.superview.CircleImageView;
import com.module.common.widget.tablayout.CommonTabLayout;

/**
 * Holds the views of R.layout.activity_bottom_tab_framelayout_layout: toolbar, divider, fragment container and the bottom tab bar.
 */
public abstract class ActivityBottomTabFramelayoutLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView circleimageview;

  @NonNull
  public final CommonTabLayout commonTablayout;

  @NonNull
  public final FrameLayout tabFramelayout;

  @NonNull
  public final IncludeToolbarBinding toolBar;

  /**
   * Typed only as View, so callers reach just the View methods through it; the same holds for
   * viewLine.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewLine;

  /**
   * Takes views the subclass has already found. _localFieldCount sizes the base class's table of
   * observed fields, and the subclass passes 1 for the toolbar binding.
   */
  protected ActivityBottomTabFramelayoutLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      CircleImageView circleimageview,
      CommonTabLayout commonTablayout,
      FrameLayout tabFramelayout,
      IncludeToolbarBinding toolBar,
      View view,
      View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleimageview = circleimageview;
    this.commonTablayout = commonTablayout;
    this.tabFramelayout = tabFramelayout;
    this.toolBar = toolBar;
    // The included layout's binding rebinds through this one.
    setContainedBinding(this.toolBar);
    this.view = view;
    this.viewLine = viewLine;
  }

  @NonNull
  public static ActivityBottomTabFramelayoutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBottomTabFramelayoutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the new tree is added to root. With false, root only supplies layout
    // params and the returned root stays detached.
    return DataBindingUtil.<ActivityBottomTabFramelayoutLayoutBinding>inflate(inflater, R.layout.activity_bottom_tab_framelayout_layout, root, attachToRoot, bindingComponent);
  }

  @Nullable
  public static ActivityBottomTabFramelayoutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBottomTabFramelayoutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the root view gets no layout params from a container and the caller
    // must add it somewhere.
    return DataBindingUtil.<ActivityBottomTabFramelayoutLayoutBinding>inflate(inflater, R.layout.activity_bottom_tab_framelayout_layout, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityBottomTabFramelayoutLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a activity_bottom_tab_framelayout_layout inflation.
   */
  @NonNull
  public static ActivityBottomTabFramelayoutLayoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The base class's bind looks up the binding for this layout id, and the result is cast to
    // this type.
    return (ActivityBottomTabFramelayoutLayoutBinding)bind(bindingComponent, view, R.layout.activity_bottom_tab_framelayout_layout);
  }
}
