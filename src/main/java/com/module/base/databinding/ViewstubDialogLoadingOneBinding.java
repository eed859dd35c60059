/*
 * Gives typed access to the two views of the viewstub_dialog_loading_one layout, along with static
 * factories that inflate that layout or bind an existing view to it. Each overload without a
 * DataBindingComponent passes DataBindingUtil's default component to the overload that takes one.
 * That overload calls DataBindingUtil.inflate or ViewDataBinding.bind with this layout id and
 * receives the concrete subclass that matches the layout. The two view fields are final and are
 * set once in the constructor, so a binding stays tied to the views it was built from.
 */
package com.module.base.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.module.base.R;
import com.module.common.view.LoadingView;

public abstract class ViewstubDialogLoadingOneBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView loadingActv;

  @NonNull
  public final LoadingView loadingView;

  /**
   * Subclasses pass in views they have already resolved. _localFieldCount is forwarded to
   * ViewDataBinding and sizes its table of observed fields, so a layout with no observables passes
   * 0.
   */
  protected ViewstubDialogLoadingOneBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView loadingActv, LoadingView loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingActv = loadingActv;
    this.loadingView = loadingView;
  }

  @NonNull
  public static ViewstubDialogLoadingOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, so any custom binding adapters registered there apply
    // to this inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewstubDialogLoadingOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Returns the root view through the binding. With attachToRoot false, root only supplies
    // layout params, and the caller adds the root view itself.
    return DataBindingUtil.<ViewstubDialogLoadingOneBinding>inflate(inflater, R.layout.viewstub_dialog_loading_one, root, attachToRoot, bindingComponent);
  }

  @Nullable
  public static ViewstubDialogLoadingOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewstubDialogLoadingOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent, the root element's layout_* attributes have no parent to build params from,
    // and the view comes back unattached.
    return DataBindingUtil.<ViewstubDialogLoadingOneBinding>inflate(inflater, R.layout.viewstub_dialog_loading_one, null, false, bindingComponent);
  }

  @NonNull
  public static ViewstubDialogLoadingOneBinding bind(@NonNull View view) {
    // Binds a view that was inflated without data binding, such as one produced by a ViewStub.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewstubDialogLoadingOneBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only when the view's layout id is this layout, since that id selects which
    // binding class is created.
    return (ViewstubDialogLoadingOneBinding)bind(bindingComponent, view, R.layout.viewstub_dialog_loading_one);
  }
}
