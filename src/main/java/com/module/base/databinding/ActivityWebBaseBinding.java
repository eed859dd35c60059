/*
 * Declares the binding type of activity_web_base, which exposes only its root view, and the static
 * ways to get it. The inflate overloads call DataBindingUtil.inflate with this layout id, and the
 * bind overloads call ViewDataBinding.bind. Where no component is passed, the default binding
 * component is filled in.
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
 * Binding of R.layout.activity_web_base, whose views have no ids.
 */
public abstract class ActivityWebBaseBinding extends ViewDataBinding {
  /**
   * No view fields to set; only the component, the root and the number of observed local fields
   * reach the superclass.
   */
  protected ActivityWebBaseBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityWebBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWebBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated view is added to root; otherwise root, if given, only
    // supplies layout parameters.
    return DataBindingUtil.<ActivityWebBaseBinding>inflate(inflater, R.layout.activity_web_base, root, attachToRoot, bindingComponent);
  }

  @Nullable
  public static ActivityWebBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWebBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the result is not attached to anything.
    return DataBindingUtil.<ActivityWebBaseBinding>inflate(inflater, R.layout.activity_web_base, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityWebBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a activity_web_base inflation.
   */
  @NonNull
  public static ActivityWebBaseBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Looks up the binding for this layout id; the cast holds because the binding made for it is a
    // subclass of this type.
    return (ActivityWebBaseBinding)bind(bindingComponent, view, R.layout.activity_web_base);
  }
}
