/*
 * Exposes the three views of the viewstub_dialog_four layout, an AppCompatImageView, an
 * AppCompatTextView and a SuperButton, as final fields. The static inflate and bind methods all
 * hand the layout id to DataBindingUtil. DataBindingUtil returns the concrete subclass, which
 * resolves the views and passes them to the protected constructor.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quarinex.diandian.R;
import com.module.common.widget.superview.SuperButton;

public abstract class DialogFourBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView acivImage;

  @NonNull
  public final AppCompatTextView actvTv;

  @NonNull
  public final SuperButton centerButton;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the views are
   * assigned once and never replaced.
   */
  protected DialogFourBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView acivImage, AppCompatTextView actvTv,
      SuperButton centerButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acivImage = acivImage;
    this.actvTv = actvTv;
    this.centerButton = centerButton;
  }

  @NonNull
  public static DialogFourBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Short form that supplies DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFourBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<DialogFourBinding>inflate(inflater, R.layout.viewstub_dialog_four, root, attachToRoot, bindingComponent);
  }

  @Nullable
  public static DialogFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so no parent-generated layout params are applied and the returned root
    // is not attached anywhere.
    return DataBindingUtil.<DialogFourBinding>inflate(inflater, R.layout.viewstub_dialog_four, null, false, bindingComponent);
  }

  @NonNull
  public static DialogFourBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFourBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view already inflated from viewstub_dialog_four; the cast narrows the base class's
    // result to this type.
    return (DialogFourBinding)bind(bindingComponent, view, R.layout.viewstub_dialog_four);
  }
}
