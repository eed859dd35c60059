/*
 * Typed data-binding handle for viewstub_dialog_three with four public final view fields, two text
 * views and two buttons. The protected constructor stores them once from views that a subclass has
 * already found. Each static inflate overload ends in DataBindingUtil.inflate with this layout's
 * id, the shorter ones supplying the default component, a null parent or attachToRoot false; the
 * bind overloads wrap a tree inflated earlier and cast the result.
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
import android.widget.TextView;

import com.module.common.widget.superview.SuperButton;
import com.quarinex.diandian.R;

/**
 * Holds the views of R.layout.viewstub_dialog_three: a title, a message and two buttons.
 */
public abstract class DialogThreeBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentText;

  @NonNull
  public final SuperButton leftButton;

  @NonNull
  public final SuperButton rightButton;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters come in alphabetical field order, contentText first and titleText last, so
   * DialogThreeBindingImpl passes slot 2 first and slot 1 last to match.
   */
  protected DialogThreeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      TextView contentText,
      SuperButton leftButton,
      SuperButton rightButton,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.titleText = titleText;
  }

  @NonNull
  public static DialogThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none was set globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only lends layout parameters and the tree stays detached.
    return DataBindingUtil.<DialogThreeBinding>inflate(inflater, R.layout.viewstub_dialog_three, root, attachToRoot, bindingComponent);
  }

  @Nullable
  public static DialogThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent, so the root view gets no container layout parameters.
    return DataBindingUtil.<DialogThreeBinding>inflate(inflater, R.layout.viewstub_dialog_three, null, false, bindingComponent);
  }

  @NonNull
  public static DialogThreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a viewstub_dialog_three inflation.
   */
  @NonNull
  public static DialogThreeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (DialogThreeBinding)bind(bindingComponent, view, R.layout.viewstub_dialog_three);
  }
}
