/*
 * Typed entry points and view fields for fragment_refresh_list_layout. The inflate and bind
 * overloads forward to DataBindingUtil or to the base bind with this layout id, filling in the
 * default component when none is given. The two final fields are set once in the constructor from
 * views that the subclass has already looked up, so callers reach the refresh layout and its
 * RecyclerView without findViewById.
 */
package com.module.base.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.module.base.R;
import com.module.common.widget.refreshlayout.SmartRefreshLayout;

/**
 * Holds the views of R.layout.fragment_refresh_list_layout: the refresh layout and its list.
 */
public abstract class FragmentRefreshListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  protected FragmentRefreshListLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    // The base constructor must run first, and each final field is assigned exactly once after it.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentRefreshListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none has been set on DataBindingUtil; the binding
    // then works without one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRefreshListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<FragmentRefreshListLayoutBinding>inflate(inflater, R.layout.fragment_refresh_list_layout, root, attachToRoot, bindingComponent);
  }

  @Nullable
  public static FragmentRefreshListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRefreshListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent and false give an unattached tree; the caller must add getRoot() to a
    // container.
    return DataBindingUtil.<FragmentRefreshListLayoutBinding>inflate(inflater, R.layout.fragment_refresh_list_layout, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentRefreshListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a fragment_refresh_list_layout inflation.
   */
  @NonNull
  public static FragmentRefreshListLayoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only when the view carries this layout's tag; a view from another layout
    // gives a different binding class and the cast fails.
    return (FragmentRefreshListLayoutBinding)bind(bindingComponent, view, R.layout.fragment_refresh_list_layout);
  }
}
