/*
 * Exposes the segment-tab pager layout's views as final fields, namely the toolbar binding, the
 * SegmentTabLayout, the HackyViewPager and a plain View, together with inflate and bind entry
 * points for R.layout.activity_segment_tab_vp_layout. Overloads without a DataBindingComponent
 * pass DataBindingUtil's default component on. A subclass locates the views and passes them to the
 * protected constructor, which also registers the toolbar binding as contained.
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
import com.module.common.widget.tablayout.SegmentTabLayout;

/**
 * Holds the views of R.layout.activity_segment_tab_vp_layout: toolbar, divider, segment tabs and pager.
 */
public abstract class ActivitySegmentTabVpLayoutBinding extends ViewDataBinding {
  @NonNull
  public final HackyViewPager hackyViewpager;

  @NonNull
  public final SegmentTabLayout segmentTablayout;

  @NonNull
  public final IncludeToolbarBinding toolBar;

  /**
   * Typed only as View, so only View's methods are reachable through it.
   */
  @NonNull
  public final View view;

  /**
   * Views arrive already located by a subclass; _localFieldCount sizes the base class's table of
   * observed fields.
   */
  protected ActivitySegmentTabVpLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      HackyViewPager hackyViewpager,
      SegmentTabLayout segmentTablayout,
      IncludeToolbarBinding toolBar,
      View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hackyViewpager = hackyViewpager;
    this.segmentTablayout = segmentTablayout;
    this.toolBar = toolBar;
    // The included layout's binding rebinds through this one.
    setContainedBinding(this.toolBar);
    this.view = view;
  }

  @NonNull
  public static ActivitySegmentTabVpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySegmentTabVpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only provides layout params and the inflated tree stays
    // detached.
    return DataBindingUtil.<ActivitySegmentTabVpLayoutBinding>inflate(inflater, R.layout.activity_segment_tab_vp_layout, root, attachToRoot, bindingComponent);
  }

  @Nullable
  public static ActivitySegmentTabVpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySegmentTabVpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is passed, so the root has no container layout params until the caller attaches
    // it.
    return DataBindingUtil.<ActivitySegmentTabVpLayoutBinding>inflate(inflater, R.layout.activity_segment_tab_vp_layout, null, false, bindingComponent);
  }

  @NonNull
  public static ActivitySegmentTabVpLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a activity_segment_tab_vp_layout inflation.
   */
  @NonNull
  public static ActivitySegmentTabVpLayoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The base class resolves the binding for this layout id, and the cast narrows it to this
    // type.
    return (ActivitySegmentTabVpLayoutBinding)bind(bindingComponent, view, R.layout.activity_segment_tab_vp_layout);
  }
}
