/*
 * Holds the bottom-tab pager layout's views as final fields and offers the ways to obtain them.
 * inflate builds a new tree from R.layout.activity_bottom_tab_vp_layout, and bind wraps a tree
 * already inflated from it. Overloads without a DataBindingComponent forward DataBindingUtil's
 * default component. ActivityBottomTabVpLayoutBindingImpl locates the views and passes them to the
 * protected constructor, and the included toolbar's binding is held as a field.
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

import com.module.base.R;
import com.module.common.view.HackyViewPager;
import com.module.common.widget.superview.CircleImageView;
import com.module.common.widget.tablayout.CommonTabLayout;

/**
 * Holds the views of R.layout.activity_bottom_tab_vp_layout: toolbar, divider, pager and the bottom tab bar.
 */
public abstract class ActivityBottomTabVpLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView circleimageview;

  @NonNull
  public final CommonTabLayout commonTablayout;

  @NonNull
  public final HackyViewPager hackyViewpager;

  @NonNull
  public final IncludeToolbarBinding toolBar;

  /**
   * view and viewLine are typed only as View, so nothing beyond View's methods is reachable
   * through them.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewLine;

  /**
   * Views arrive already located. _localFieldCount sizes the base class's table of observed fields
   * and is set to 1 by the subclass, for the toolbar binding.
   */
  protected ActivityBottomTabVpLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      CircleImageView circleimageview,
      CommonTabLayout commonTablayout,
      HackyViewPager hackyViewpager,
      IncludeToolbarBinding toolBar,
      View view,
      View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleimageview = circleimageview;
    this.commonTablayout = commonTablayout;
    this.hackyViewpager = hackyViewpager;
    this.toolBar = toolBar;
    // The included layout's binding rebinds through this one.
    setContainedBinding(this.toolBar);
    this.view = view;
    this.viewLine = viewLine;
  }

  @NonNull
  public static ActivityBottomTabVpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBottomTabVpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot decides whether the new tree joins root or root merely supplies layout params.
    return DataBindingUtil.<ActivityBottomTabVpLayoutBinding>inflate(inflater, R.layout.activity_bottom_tab_vp_layout, root, attachToRoot, bindingComponent);
  }

  @Nullable
  public static ActivityBottomTabVpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBottomTabVpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent, so the root keeps no container layout params and is left for the
    // caller to attach.
    return DataBindingUtil.<ActivityBottomTabVpLayoutBinding>inflate(inflater, R.layout.activity_bottom_tab_vp_layout, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityBottomTabVpLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a activity_bottom_tab_vp_layout inflation.
   */
  @NonNull
  public static ActivityBottomTabVpLayoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // bind in the base class resolves the binding for this layout id, and the cast narrows it to
    // this type.
    return (ActivityBottomTabVpLayoutBinding)bind(bindingComponent, view, R.layout.activity_bottom_tab_vp_layout);
  }
}
