/*
 * Declares the typed views of dialog_loading: a card and five view stubs, each wrapped in a
 * ViewStubProxy. A stub's layout is inflated on demand, and the proxy then exposes the inflated
 * view and its binding. The static inflate overloads call DataBindingUtil.inflate with this layout
 * id, and the bind overloads call ViewDataBinding.bind. Where no component is passed, the default
 * binding component is filled in.
 */
package com.module.base.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.module.base.R;

/**
 * Holds the views of R.layout.dialog_loading: the card and the five view stubs of the loading styles.
 */
public abstract class DialogLoadingBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardview;

  /**
   * Wraps the stub of the fifth style; its binding stays null until the stub is inflated.
   */
  @NonNull
  public final ViewStubProxy dialogFive;

  @NonNull
  public final ViewStubProxy dialogFour;

  @NonNull
  public final ViewStubProxy dialogOne;

  @NonNull
  public final ViewStubProxy dialogThree;

  @NonNull
  public final ViewStubProxy dialogTwo;

  /**
   * Arguments come in alphabetical field order, not in the order of the stubs' numbers, so a
   * subclass has to pass them in this order.
   */
  protected DialogLoadingBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      CardView cardview,
      ViewStubProxy dialogFive,
      ViewStubProxy dialogFour,
      ViewStubProxy dialogOne,
      ViewStubProxy dialogThree,
      ViewStubProxy dialogTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardview = cardview;
    this.dialogFive = dialogFive;
    this.dialogFour = dialogFour;
    this.dialogOne = dialogOne;
    this.dialogThree = dialogThree;
    this.dialogTwo = dialogTwo;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated view is added to root; otherwise root, if given, only
    // supplies layout parameters.
    return DataBindingUtil.<DialogLoadingBinding>inflate(inflater, R.layout.dialog_loading, root, attachToRoot, bindingComponent);
  }

  @Nullable
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the dialog view is returned unattached.
    return DataBindingUtil.<DialogLoadingBinding>inflate(inflater, R.layout.dialog_loading, null, false, bindingComponent);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a dialog_loading inflation.
   */
  @NonNull
  public static DialogLoadingBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Looks up the binding for this layout id; the cast holds because the binding made for it is a
    // subclass of this type.
    return (DialogLoadingBinding)bind(bindingComponent, view, R.layout.dialog_loading);
  }
}
