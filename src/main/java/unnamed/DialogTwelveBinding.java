/*
 * Typed binding for the viewstub_dialog_twelve layout. It exposes the layout's close button,
 * instruction text and QR-code image as final fields, and its static factories either inflate the
 * layout or bind a root that is already inflated. Each overload without a component passes
 * DataBindingUtil's default component. Each inflate ends in a DataBindingUtil.inflate call with
 * the layout id, and bind does the same for an existing view through ViewDataBinding.bind. The
 * three view fields are set once, by the subclass constructor, from the views mapped out of the
 * layout.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarinex.diandian.R;

/**
 * Holds the views of R.layout.viewstub_dialog_twelve: the close button, the instructions and the QR-code image.
 */
public abstract class DialogTwelveBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeAciv;

  @NonNull
  public final TextView qrCodeTv;

  @NonNull
  public final ImageView qrCodeIv;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the three views
   * arrive already cast from the subclass's mapped bindings array.
   */
  protected DialogTwelveBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      AppCompatImageView closeAciv,
      TextView qrCodeTv,
      ImageView qrCodeIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeAciv = closeAciv;
    this.qrCodeTv = qrCodeTv;
    this.qrCodeIv = qrCodeIv;
  }

  @NonNull
  public static DialogTwelveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogTwelveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, the parent only supplies layout params, and the inflated root is
    // not added to it.
    return DataBindingUtil.<DialogTwelveBinding>inflate(inflater, R.layout.viewstub_dialog_twelve, root, attachToRoot, bindingComponent);
  }

  @Nullable
  public static DialogTwelveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogTwelveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent and false mean the inflated root gets no layout params from a parent and is
    // attached nowhere.
    return DataBindingUtil.<DialogTwelveBinding>inflate(inflater, R.layout.viewstub_dialog_twelve, null, false, bindingComponent);
  }

  @NonNull
  public static DialogTwelveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a viewstub_dialog_twelve inflation.
   */
  @NonNull
  public static DialogTwelveBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only when the view was inflated from viewstub_dialog_twelve, so that the
    // lookup by this layout id yields a DialogTwelveBinding.
    return (DialogTwelveBinding)bind(bindingComponent, view, R.layout.viewstub_dialog_twelve);
  }
}
