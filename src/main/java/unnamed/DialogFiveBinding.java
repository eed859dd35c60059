/*
 * Gives typed access to the five views of the viewstub_dialog_five layout: an ImageView, two
 * TextViews, an EditText and a SuperButton. Every static factory ends in DataBindingUtil.
 * DataBindingUtil inflates or binds the layout and returns the concrete subclass, which fills
 * these final fields through the protected constructor. Callers therefore reach the views as
 * fields instead of looking them up by id.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarinex.diandian.R;
import com.module.common.widget.superview.SuperButton;

public abstract class DialogFiveBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final SuperButton confirmButton;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final EditText pwdEt;

  @NonNull
  public final TextView titleTv;

  /**
   * Stores views that the subclass has already pulled out of the inflated tree. The fields are
   * final, so one binding instance always refers to the same view objects.
   */
  protected DialogFiveBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIv, SuperButton confirmButton, TextView errorTv, EditText pwdEt, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIv = closeIv;
    this.confirmButton = confirmButton;
    this.errorTv = errorTv;
    this.pwdEt = pwdEt;
    this.titleTv = titleTv;
  }

  @NonNull
  public static DialogFiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component registered through DataBindingUtil, which is null when
    // none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<DialogFiveBinding>inflate(inflater, R.layout.viewstub_dialog_five, root, attachToRoot, bindingComponent);
  }

  @Nullable
  public static DialogFiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the root comes back detached and the
    // caller must add getRoot() to a container itself.
    return DataBindingUtil.<DialogFiveBinding>inflate(inflater, R.layout.viewstub_dialog_five, null, false, bindingComponent);
  }

  @NonNull
  public static DialogFiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFiveBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds a view already inflated from viewstub_dialog_five; the cast narrows the base class's
    // result to this type.
    return (DialogFiveBinding)bind(bindingComponent, view, R.layout.viewstub_dialog_five);
  }
}
