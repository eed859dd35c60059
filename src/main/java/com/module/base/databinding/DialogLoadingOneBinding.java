/*
 * Declares the binding type of dialog_loading_one, which exposes only its root view, and the
 * static ways to get it. The inflate overloads call DataBindingUtil.inflate with this layout id,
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

/**
 * Binding of R.layout.dialog_loading_one, whose views have no ids.
 */
public abstract class DialogLoadingOneBinding extends ViewDataBinding {
  /**
   * No view fields to set; only the component, the root and the number of observed local fields
   * reach the superclass.
   */
  protected DialogLoadingOneBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogLoadingOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLoadingOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated view is added to root; otherwise root, if given, only
    // supplies layout parameters.
    return DataBindingUtil.<DialogLoadingOneBinding>inflate(inflater, R.layout.dialog_loading_one, root, attachToRoot, bindingComponent);
  }

  @Nullable
  public static DialogLoadingOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLoadingOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the result is not attached to anything.
    return DataBindingUtil.<DialogLoadingOneBinding>inflate(inflater, R.layout.dialog_loading_one, null, false, bindingComponent);
  }

  @NonNull
  public static DialogLoadingOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a dialog_loading_one inflation.
   */
  @NonNull
  public static DialogLoadingOneBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Looks up the binding for this layout id; the cast holds because the binding made for it is a
    // subclass of this type.
    return (DialogLoadingOneBinding)bind(bindingComponent, view, R.layout.dialog_loading_one);
  }
}
