/*
 * Typed binding for viewstub_dialog_two, a layout with no views that have ids, so it exposes no
 * view fields and only forwards the local field count to ViewDataBinding. Its overloads without a
 * component pass DataBindingUtil's default one. inflate goes through DataBindingUtil.inflate with
 * the layout id, and bind wraps a root that is already inflated.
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
 * Binding of R.layout.viewstub_dialog_two, whose views have no ids.
 */
public abstract class DialogTwoBinding extends ViewDataBinding {
  protected DialogTwoBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, the parent only supplies layout params, and the inflated root is
    // not added to it.
    return DataBindingUtil.<DialogTwoBinding>inflate(inflater, R.layout.viewstub_dialog_two, root, attachToRoot, bindingComponent);
  }

  @Nullable
  public static DialogTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent and false mean the inflated root gets no parent layout params and is attached
    // nowhere.
    return DataBindingUtil.<DialogTwoBinding>inflate(inflater, R.layout.viewstub_dialog_two, null, false, bindingComponent);
  }

  @NonNull
  public static DialogTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a viewstub_dialog_two inflation.
   */
  @NonNull
  public static DialogTwoBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only when the view was inflated from viewstub_dialog_two, so that the lookup
    // by this layout id yields a DialogTwoBinding.
    return (DialogTwoBinding)bind(bindingComponent, view, R.layout.viewstub_dialog_two);
  }
}
