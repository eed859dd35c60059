/*
 * Holds final references to the nineteen views of the viewstub_dialog_nine layout. Two groups,
 * stop-loss and take-profit, each pair an AppCompatSeekBar with minus and plus images and left and
 * right number texts. The layout also has a postpone SwitchButton with its texts, a close image, a
 * status text, and cancel and confirm SuperButtons. The static factories only pass the layout id
 * to DataBindingUtil. The concrete subclass finds the views and feeds them in through the
 * protected constructor, which fixes them for the life of the binding.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatSeekBar;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quarinex.diandian.R;
import com.module.common.widget.superview.SuperButton;
import com.module.common.widget.switchbutton.SwitchButton;

public abstract class DialogNineBinding extends ViewDataBinding {
  @NonNull
  public final SuperButton cancelButton;

  @NonNull
  public final AppCompatTextView changeTradeStatusTv;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final SuperButton confirmButton;

  @NonNull
  public final AppCompatTextView postponeTv;

  @NonNull
  public final SwitchButton postponeSwitch;

  @NonNull
  public final AppCompatTextView postponeTextTv;

  /**
   * The stop-loss fields form one group: a seek bar, a label, two number texts, and minus and plus
   * images. The take-profit fields below repeat the same shape.
   */
  @NonNull
  public final AppCompatSeekBar stopLossSeekBar;

  @NonNull
  public final AppCompatTextView stopLossTv;

  @NonNull
  public final AppCompatTextView stopLossLeftNumTv;

  @NonNull
  public final AppCompatImageView stopLossMinusImage;

  @NonNull
  public final AppCompatImageView stopLossPlusImage;

  @NonNull
  public final AppCompatTextView stopLossRightNumTv;

  @NonNull
  public final AppCompatSeekBar takeProfitSeekBar;

  @NonNull
  public final AppCompatTextView takeProfitTv;

  @NonNull
  public final AppCompatTextView takeProfitLeftNumTv;

  @NonNull
  public final AppCompatImageView takeProfitMinusImage;

  @NonNull
  public final AppCompatImageView takeProfitPlusImage;

  @NonNull
  public final AppCompatTextView takeProfitRightNumTv;

  /**
   * Parameters follow field declaration order, so a caller passing views by position must match
   * that order exactly. Swapping two views of the same type, such as the two SuperButtons, still
   * compiles.
   */
  protected DialogNineBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, SuperButton cancelButton, AppCompatTextView changeTradeStatusTv,
      AppCompatImageView closeImage, SuperButton confirmButton, AppCompatTextView postponeTv,
      SwitchButton postponeSwitch, AppCompatTextView postponeTextTv,
      AppCompatSeekBar stopLossSeekBar, AppCompatTextView stopLossTv,
      AppCompatTextView stopLossLeftNumTv, AppCompatImageView stopLossMinusImage,
      AppCompatImageView stopLossPlusImage, AppCompatTextView stopLossRightNumTv,
      AppCompatSeekBar takeProfitSeekBar, AppCompatTextView takeProfitTv,
      AppCompatTextView takeProfitLeftNumTv, AppCompatImageView takeProfitMinusImage,
      AppCompatImageView takeProfitPlusImage, AppCompatTextView takeProfitRightNumTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.changeTradeStatusTv = changeTradeStatusTv;
    this.closeImage = closeImage;
    this.confirmButton = confirmButton;
    this.postponeTv = postponeTv;
    this.postponeSwitch = postponeSwitch;
    this.postponeTextTv = postponeTextTv;
    this.stopLossSeekBar = stopLossSeekBar;
    this.stopLossTv = stopLossTv;
    this.stopLossLeftNumTv = stopLossLeftNumTv;
    this.stopLossMinusImage = stopLossMinusImage;
    this.stopLossPlusImage = stopLossPlusImage;
    this.stopLossRightNumTv = stopLossRightNumTv;
    this.takeProfitSeekBar = takeProfitSeekBar;
    this.takeProfitTv = takeProfitTv;
    this.takeProfitLeftNumTv = takeProfitLeftNumTv;
    this.takeProfitMinusImage = takeProfitMinusImage;
    this.takeProfitPlusImage = takeProfitPlusImage;
    this.takeProfitRightNumTv = takeProfitRightNumTv;
  }

  @NonNull
  public static DialogNineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Three-argument form; forwards with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogNineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Inflates into root when attachToRoot is true; otherwise root only supplies layout params and
    // the binding's root stays detached.
    return DataBindingUtil.<DialogNineBinding>inflate(inflater, R.layout.viewstub_dialog_nine, root, attachToRoot, bindingComponent);
  }

  @Nullable
  public static DialogNineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogNineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Detached inflation with no parent: the caller owns adding getRoot() to a view hierarchy.
    return DataBindingUtil.<DialogNineBinding>inflate(inflater, R.layout.viewstub_dialog_nine, null, false, bindingComponent);
  }

  @NonNull
  public static DialogNineBinding bind(@NonNull View view) {
    // Binds with the default component from DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogNineBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds a view that was inflated from viewstub_dialog_nine and returns it typed as
    // DialogNineBinding.
    return (DialogNineBinding)bind(bindingComponent, view, R.layout.viewstub_dialog_nine);
  }
}
