/*
 * Typed entry points and view fields for fragment_tab_vp_layout. Every inflate overload ends in
 * DataBindingUtil.inflate with this layout id, using the default component when none is passed,
 * and every bind overload ends in the base class bind for a tree that is already inflated. The two
 * final fields are set once in the constructor from views that the subclass has already looked up.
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
import com.module.common.widget.tablayout.SlidingTabLayout;

/**
 * Holds the views of R.layout.fragment_tab_vp_layout: the sliding tabs and the pager.
 */
public abstract class FragmentTabVpLayoutBinding extends ViewDataBinding {
  @NonNull
  public final HackyViewPager hackyViewpager;

  @NonNull
  public final SlidingTabLayout slidingTablayout;

  protected FragmentTabVpLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      HackyViewPager hackyViewpager,
      SlidingTabLayout slidingTablayout) {
    // The base constructor runs first, then each final field is assigned exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.hackyViewpager = hackyViewpager;
    this.slidingTablayout = slidingTablayout;
  }

  @NonNull
  public static FragmentTabVpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTabVpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<FragmentTabVpLayoutBinding>inflate(inflater, R.layout.fragment_tab_vp_layout, root, attachToRoot, bindingComponent);
  }

  @Nullable
  public static FragmentTabVpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTabVpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent and false give an unattached tree; the caller must add getRoot() to a
    // container.
    return DataBindingUtil.<FragmentTabVpLayoutBinding>inflate(inflater, R.layout.fragment_tab_vp_layout, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentTabVpLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a fragment_tab_vp_layout inflation.
   */
  @NonNull
  public static FragmentTabVpLayoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only when the view carries this layout's tag; otherwise the base class
    // returns another binding class and the cast fails.
    return (FragmentTabVpLayoutBinding)bind(bindingComponent, view, R.layout.fragment_tab_vp_layout);
  }
}
