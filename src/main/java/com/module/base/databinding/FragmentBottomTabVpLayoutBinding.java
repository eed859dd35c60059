/*
 * Declares the typed views of fragment_bottom_tab_vp_layout, a pager and a tab bar, and the static
 * ways to get its binding. The views arrive through the protected constructor from the binding
 * object made for this layout id. The inflate overloads call DataBindingUtil.inflate with that id,
 * and the bind overloads call ViewDataBinding.bind. Where no component is passed, the default
 * binding component is filled in.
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
import com.module.common.widget.tablayout.CommonTabLayout;

/**
 * Holds the views of R.layout.fragment_bottom_tab_vp_layout: the pager and the bottom tab bar.
 */
public abstract class FragmentBottomTabVpLayoutBinding extends ViewDataBinding {
  /**
   * Tab bar of the layout, typed as CommonTabLayout.
   */
  @NonNull
  public final CommonTabLayout commonTablayout;

  /**
   * Pager of the layout, typed as HackyViewPager.
   */
  @NonNull
  public final HackyViewPager hackyViewpager;

  /**
   * The tab bar comes before the pager, so a subclass must pass the views in that order.
   */
  protected FragmentBottomTabVpLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      CommonTabLayout commonTablayout,
      HackyViewPager hackyViewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTablayout = commonTablayout;
    this.hackyViewpager = hackyViewpager;
  }

  @NonNull
  public static FragmentBottomTabVpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBottomTabVpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated view is added to root; otherwise root, if given, only
    // supplies layout parameters.
    return DataBindingUtil.<FragmentBottomTabVpLayoutBinding>inflate(inflater, R.layout.fragment_bottom_tab_vp_layout, root, attachToRoot, bindingComponent);
  }

  @Nullable
  public static FragmentBottomTabVpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBottomTabVpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the root view is returned unattached and gets no layout
    // parameters from a parent.
    return DataBindingUtil.<FragmentBottomTabVpLayoutBinding>inflate(inflater, R.layout.fragment_bottom_tab_vp_layout, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentBottomTabVpLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a fragment_bottom_tab_vp_layout inflation.
   */
  @NonNull
  public static FragmentBottomTabVpLayoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Looks up the binding for this layout id; the cast holds because the binding made for it is a
    // subclass of this type.
    return (FragmentBottomTabVpLayoutBinding)bind(bindingComponent, view, R.layout.fragment_bottom_tab_vp_layout);
  }
}
