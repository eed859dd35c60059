/*
 * Typed data-binding handle for viewstub_dialog_ten with two public final button fields. The
 * protected constructor stores them once from views that a subclass has already found. Each static
 * inflate overload ends in DataBindingUtil.inflate with this layout's id, the shorter ones
 * supplying the default component, a null parent or attachToRoot false; the two bind overloads
 * wrap a tree inflated earlier and cast the result.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.module.common.widget.superview.SuperButton;
import com.quarinex.diandian.R;

/**
 * Holds the views of R.layout.viewstub_dialog_ten: the cancel and confirm buttons of the order result sheet.
 */
public abstract class DialogTenBinding extends ViewDataBinding {
  @NonNull
  public final SuperButton cancelButton;

  @NonNull
  public final SuperButton confirmButton;

  /**
   * _localFieldCount sizes the base class's observed-field table; DialogTenBindingImpl passes 0.
   */
  protected DialogTenBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      SuperButton cancelButton,
      SuperButton confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }

  @NonNull
  public static DialogTenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none was set globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogTenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return DataBindingUtil.<DialogTenBinding>inflate(inflater, R.layout.viewstub_dialog_ten, root, attachToRoot, bindingComponent);
  }

  @Nullable
  public static DialogTenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogTenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent, so no container layout parameters are applied to the root.
    return DataBindingUtil.<DialogTenBinding>inflate(inflater, R.layout.viewstub_dialog_ten, null, false, bindingComponent);
  }

  @NonNull
  public static DialogTenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a viewstub_dialog_ten inflation.
   */
  @NonNull
  public static DialogTenBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (DialogTenBinding)bind(bindingComponent, view, R.layout.viewstub_dialog_ten);
  }
}
