/*
 * Typed entry points and view fields for include_toolbar. The inflate overloads without a
 * component fill in DataBindingUtil's default component and forward to DataBindingUtil.inflate
 * with this layout id, while the bind overloads end in the base class bind for a tree that is
 * already inflated. The five final fields are assigned once in the constructor from views that the
 * subclass found while mapping the tree, so callers reach the app bar, the toolbar and its texts
 * directly.
 */
package com.module.base.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.module.base.R;

/**
 * Holds the views of R.layout.include_toolbar: the app bar, its toolbar and the three toolbar texts.
 */
public abstract class IncludeToolbarBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTvCenter;

  @NonNull
  public final TextView toolbarTvLeft;

  @NonNull
  public final TextView toolbarTvRight;

  /**
   * Parameters come in field-name order (center before left), so the Impl passes slots 1, 2, 4, 3
   * and 5.
   */
  protected IncludeToolbarBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      AppBarLayout appbarlayout,
      Toolbar toolbar,
      TextView toolbarTvCenter,
      TextView toolbarTvLeft,
      TextView toolbarTvRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarlayout = appbarlayout;
    this.toolbar = toolbar;
    this.toolbarTvCenter = toolbarTvCenter;
    this.toolbarTvLeft = toolbarTvLeft;
    this.toolbarTvRight = toolbarTvRight;
  }

  @NonNull
  public static IncludeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, which may be null when none has been set on
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<IncludeToolbarBinding>inflate(inflater, R.layout.include_toolbar, root, attachToRoot, bindingComponent);
  }

  @Nullable
  public static IncludeToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent and false give an unattached tree; the caller must add getRoot() to a
    // container.
    return DataBindingUtil.<IncludeToolbarBinding>inflate(inflater, R.layout.include_toolbar, null, false, bindingComponent);
  }

  @NonNull
  public static IncludeToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a include_toolbar inflation.
   */
  @NonNull
  public static IncludeToolbarBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only when the view carries this layout's tag; a view from any other layout
    // gives a different binding class and the cast fails.
    return (IncludeToolbarBinding)bind(bindingComponent, view, R.layout.include_toolbar);
  }
}
