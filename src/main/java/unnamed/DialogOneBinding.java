/*
 * Wraps the viewstub_dialog_one layout, exposing two SuperButtons, an AppCompatTextView and a
 * plain View as final fields. All static methods route through DataBindingUtil with this layout
 * id. The resulting concrete binding supplies the views to the protected constructor.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quarinex.diandian.R;
import com.module.common.widget.superview.SuperButton;

public abstract class DialogOneBinding extends ViewDataBinding {
  @NonNull
  public final SuperButton leftButton;

  @NonNull
  public final SuperButton rightButton;

  @NonNull
  public final AppCompatTextView titleTv;

  /**
   * Declared as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View dividerView;

  /**
   * Assigns the four views once; the base constructor keeps the root and the component.
   */
  protected DialogOneBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, SuperButton leftButton, SuperButton rightButton,
      AppCompatTextView titleTv, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.titleTv = titleTv;
    this.dividerView = dividerView;
  }

  @NonNull
  public static DialogOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated root is added under root; with false, root only shapes
    // the layout params.
    return DataBindingUtil.<DialogOneBinding>inflate(inflater, R.layout.viewstub_dialog_one, root, attachToRoot, bindingComponent);
  }

  @Nullable
  public static DialogOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passing a null parent means the returned root has no parent and no parent-generated layout
    // params.
    return DataBindingUtil.<DialogOneBinding>inflate(inflater, R.layout.viewstub_dialog_one, null, false, bindingComponent);
  }

  @NonNull
  public static DialogOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogOneBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (DialogOneBinding)bind(bindingComponent, view, R.layout.viewstub_dialog_one);
  }
}
