/*
 * Typed data-binding handle for the viewstub_dialog_six layout, which exposes no view fields. The
 * protected constructor only forwards the component, the root and the observed-field count to
 * ViewDataBinding. Each static inflate overload ends in DataBindingUtil.inflate with this layout's
 * id, the shorter ones supplying the default component, a null parent or attachToRoot false, and
 * the bind overloads wrap a tree that was already inflated.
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

import com.quarinex.diandian.R;

/**
 * Binding of R.layout.viewstub_dialog_six, whose views have no ids.
 */
public abstract class DialogSixBinding extends ViewDataBinding {
  protected DialogSixBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogSixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was set globally and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only provides layout parameters.
    return DataBindingUtil.<DialogSixBinding>inflate(inflater, R.layout.viewstub_dialog_six, root, attachToRoot, bindingComponent);
  }

  @Nullable
  public static DialogSixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent: the tree is neither attached nor given a container's layout parameters.
    return DataBindingUtil.<DialogSixBinding>inflate(inflater, R.layout.viewstub_dialog_six, null, false, bindingComponent);
  }

  @NonNull
  public static DialogSixBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a viewstub_dialog_six inflation.
   */
  @NonNull
  public static DialogSixBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (DialogSixBinding)bind(bindingComponent, view, R.layout.viewstub_dialog_six);
  }
}
