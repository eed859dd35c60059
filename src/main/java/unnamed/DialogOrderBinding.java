/*
 * Holds typed, final references to the views of the dialog_order layout and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Every
 * factory ends in DataBindingUtil, which picks the concrete subclass for the layout id and fills
 * the fields through the protected constructor, so callers never look views up by id themselves.
 * The overloads without a DataBindingComponent pass DataBindingUtil.getDefaultComponent(), so they
 * behave like the longer forms called with that default. Fields are set once in the constructor
 * and cannot be reassigned afterwards.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatSeekBar;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quarinex.diandian.R;
import com.module.common.view.ToggleButton;
import com.module.common.widget.superview.AutofitTextView;
import com.module.common.widget.superview.SuperButton;

/**
 * Abstract, so instances come only from the factories below; the subclass supplies the view lookup
 * and the rebinding steps that ViewDataBinding leaves open.
 */
public abstract class DialogOrderBinding extends ViewDataBinding {
  /**
   * buyButton, sellButton, orderButton and vipButton are all SuperButton views; this class
   * registers no listeners on any of them, so click handling has to be wired by whoever owns the
   * binding.
   */
  @NonNull
  public final SuperButton buyButton;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final AppCompatTextView couponText;

  @NonNull
  public final ToggleButton couponToggle;

  /**
   * Unlike the other text fields this one is an AutofitTextView from the common module, so code
   * that configures it must use that type rather than AppCompatTextView.
   */
  @NonNull
  public final AutofitTextView feeText;

  @NonNull
  public final AppCompatImageView goImage;

  @NonNull
  public final View lineView;

  @NonNull
  public final AppCompatTextView nowText;

  /**
   * numRecycler and statusRecycler come out of this class with no adapter or layout manager set,
   * and a RecyclerView shows no items until both are supplied by the owner.
   */
  @NonNull
  public final RecyclerView numRecycler;

  @NonNull
  public final AppCompatTextView numberText;

  @NonNull
  public final SuperButton orderButton;

  @NonNull
  public final AppCompatTextView payText;

  @NonNull
  public final AppCompatTextView payMoneyText;

  @NonNull
  public final ToggleButton payToggle;

  @NonNull
  public final AppCompatTextView rechargeText;

  @NonNull
  public final SuperButton sellButton;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final RecyclerView statusRecycler;

  /**
   * The stop-loss controls arrive as separate views (this seek bar, minus and plus images, left
   * and right number texts); nothing here links them, so keeping the bar's progress and the number
   * texts in step is the owner's job.
   */
  @NonNull
  public final AppCompatSeekBar stopLossSeekBar;

  @NonNull
  public final AppCompatTextView stopLossText;

  @NonNull
  public final AppCompatTextView stopLossLeftNumText;

  @NonNull
  public final AppCompatImageView stopLossMinusImage;

  @NonNull
  public final AppCompatImageView stopLossPlusImage;

  @NonNull
  public final AppCompatTextView stopLossRightNumText;

  /**
   * Mirrors the stop-loss group, with the same rule that the owner keeps the seek bar and its
   * minus, plus and number views in step.
   */
  @NonNull
  public final AppCompatSeekBar takeProfitSeekBar;

  @NonNull
  public final AppCompatTextView takeProfitText;

  @NonNull
  public final AppCompatTextView takeProfitLeftNumText;

  @NonNull
  public final AppCompatImageView takeProfitMinusImage;

  @NonNull
  public final AppCompatImageView takeProfitPlusImage;

  @NonNull
  public final AppCompatTextView takeProfitRightNumText;

  @NonNull
  public final AppCompatTextView totalText;

  /**
   * Held as its own ConstraintLayout reference, so the whole container can be shown or hidden in
   * one call.
   */
  @NonNull
  public final ConstraintLayout totalLayout;

  @NonNull
  public final AppCompatTextView totalNumText;

  @NonNull
  public final AppCompatTextView tradeNameText;

  @NonNull
  public final AppCompatTextView updownText;

  @NonNull
  public final AppCompatTextView updownRateText;

  /**
   * Typed only as View; its id comes from another module's R class, as the id table in
   * DialogOrderBindingImpl shows.
   */
  @NonNull
  public final View zegoView;

  @NonNull
  public final SuperButton vipButton;

  /**
   * The parameter order must match the order in which the subclass passes its cast views; swapping
   * two parameters of the same type, such as two AppCompatTextView ones, still compiles but puts
   * the wrong view in a field.
   */
  protected DialogOrderBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      SuperButton buyButton, AppCompatImageView closeImage, AppCompatTextView couponText,
      ToggleButton couponToggle, AutofitTextView feeText, AppCompatImageView goImage, View lineView,
      AppCompatTextView nowText, RecyclerView numRecycler, AppCompatTextView numberText,
      SuperButton orderButton, AppCompatTextView payText, AppCompatTextView payMoneyText,
      ToggleButton payToggle, AppCompatTextView rechargeText, SuperButton sellButton,
      AppCompatTextView statusText, RecyclerView statusRecycler, AppCompatSeekBar stopLossSeekBar,
      AppCompatTextView stopLossText, AppCompatTextView stopLossLeftNumText,
      AppCompatImageView stopLossMinusImage, AppCompatImageView stopLossPlusImage,
      AppCompatTextView stopLossRightNumText, AppCompatSeekBar takeProfitSeekBar,
      AppCompatTextView takeProfitText, AppCompatTextView takeProfitLeftNumText,
      AppCompatImageView takeProfitMinusImage, AppCompatImageView takeProfitPlusImage,
      AppCompatTextView takeProfitRightNumText, AppCompatTextView totalText,
      ConstraintLayout totalLayout, AppCompatTextView totalNumText,
      AppCompatTextView tradeNameText, AppCompatTextView updownText,
      AppCompatTextView updownRateText, View zegoView, SuperButton vipButton) {
    // localFieldCount tells ViewDataBinding how many observable fields to track;
    // DialogOrderBindingImpl passes 0.
    super(bindingComponent, root, localFieldCount);
    this.buyButton = buyButton;
    this.closeImage = closeImage;
    this.couponText = couponText;
    this.couponToggle = couponToggle;
    this.feeText = feeText;
    this.goImage = goImage;
    this.lineView = lineView;
    this.nowText = nowText;
    this.numRecycler = numRecycler;
    this.numberText = numberText;
    this.orderButton = orderButton;
    this.payText = payText;
    this.payMoneyText = payMoneyText;
    this.payToggle = payToggle;
    this.rechargeText = rechargeText;
    this.sellButton = sellButton;
    this.statusText = statusText;
    this.statusRecycler = statusRecycler;
    this.stopLossSeekBar = stopLossSeekBar;
    this.stopLossText = stopLossText;
    this.stopLossLeftNumText = stopLossLeftNumText;
    this.stopLossMinusImage = stopLossMinusImage;
    this.stopLossPlusImage = stopLossPlusImage;
    this.stopLossRightNumText = stopLossRightNumText;
    this.takeProfitSeekBar = takeProfitSeekBar;
    this.takeProfitText = takeProfitText;
    this.takeProfitLeftNumText = takeProfitLeftNumText;
    this.takeProfitMinusImage = takeProfitMinusImage;
    this.takeProfitPlusImage = takeProfitPlusImage;
    this.takeProfitRightNumText = takeProfitRightNumText;
    this.totalText = totalText;
    this.totalLayout = totalLayout;
    this.totalNumText = totalNumText;
    this.tradeNameText = tradeNameText;
    this.updownText = updownText;
    this.updownRateText = updownRateText;
    this.zegoView = zegoView;
    this.vipButton = vipButton;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root is only used to
   * build layout params for the returned view.
   */
  @NonNull
  public static DialogOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * DataBindingUtil inflates R.layout.dialog_order and returns the binding registered for that
   * layout id; the type argument only fixes the static return type.
   */
  @NonNull
  public static DialogOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<DialogOrderBinding>inflate(inflater, R.layout.dialog_order, root, attachToRoot, bindingComponent);
  }

  @Nullable
  public static DialogOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and attachToRoot false, so the root view comes back detached and its
   * layout attributes only take effect once the caller adds it to a container.
   */
  @NonNull
  public static DialogOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<DialogOrderBinding>inflate(inflater, R.layout.dialog_order, null, false, bindingComponent);
  }

  /**
   * For a view already inflated from dialog_order, for example one set as a dialog's content view;
   * uses the default component.
   */
  @NonNull
  public static DialogOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * ViewDataBinding.bind returns the base type built for this layout id around the given view; the
   * cast narrows it to DialogOrderBinding.
   */
  @NonNull
  public static DialogOrderBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (DialogOrderBinding)bind(bindingComponent, view, R.layout.dialog_order);
  }
}
