/*
 * Typed entry points for fragment_refresh_layout. Each overload without a component fills in
 * DataBindingUtil's default component and forwards, so every inflation ends in
 * DataBindingUtil.inflate with this layout id. The bind overloads end in the base class bind,
 * which attaches a binding to a tree that was inflated earlier. No view fields are declared, so
 * callers reach views only through getRoot().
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

/**
 * Binding of R.layout.fragment_refresh_layout, whose views have no ids.
 */
public abstract class FragmentRefreshLayoutBinding extends ViewDataBinding {
  protected FragmentRefreshLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    // The local field count tells the base class how many observable slots to track; the Impl
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentRefreshLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRefreshLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<FragmentRefreshLayoutBinding>inflate(inflater, R.layout.fragment_refresh_layout, root, attachToRoot, bindingComponent);
  }

  @Nullable
  public static FragmentRefreshLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRefreshLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and false, the result is neither attached nor given layout parameters
    // from a container, so the caller adds getRoot() to a view group itself.
    return DataBindingUtil.<FragmentRefreshLayoutBinding>inflate(inflater, R.layout.fragment_refresh_layout, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentRefreshLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a fragment_refresh_layout inflation.
   */
  @NonNull
  public static FragmentRefreshLayoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only when the view's layout tag names this layout, because the base class
    // picks the binding class from that tag.
    return (FragmentRefreshLayoutBinding)bind(bindingComponent, view, R.layout.fragment_refresh_layout);
  }
}
