/*
 * Gives typed, final access to the close image and the HackyViewPager of the
 * dialog_trade_list_record layout, plus static factories that inflate that layout or attach to a
 * view already inflated from it. Every factory reaches DataBindingUtil with
 * R.layout.dialog_trade_list_record, using the default component unless one is given, and
 * DataBindingUtil builds the concrete subclass that fills both fields through the protected
 * constructor.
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

import com.quarinex.diandian.R;
import com.module.common.view.HackyViewPager;

/**
 * Only the factories below create instances, since the subclass does the view lookup.
 */
public abstract class DialogTradeListRecordBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeImage;

  /**
   * Comes with no adapter set here; the owner must attach one before any page shows.
   */
  @NonNull
  public final HackyViewPager tradeViewPager;

  /**
   * The subclass passes closeImage before tradeViewPager; reordering these parameters needs the
   * same change to its casts.
   */
  protected DialogTradeListRecordBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, AppCompatImageView closeImage, HackyViewPager tradeViewPager) {
    super(bindingComponent, root, localFieldCount);
    this.closeImage = closeImage;
    this.tradeViewPager = tradeViewPager;
  }

  @NonNull
  public static DialogTradeListRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the layout is added to root; otherwise root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogTradeListRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<DialogTradeListRecordBinding>inflate(inflater, R.layout.dialog_trade_list_record, root, attachToRoot, bindingComponent);
  }

  @Nullable
  public static DialogTradeListRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Marked @Nullable while the other factories are @NonNull, so callers of this overload should
    // follow that annotation.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogTradeListRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent the returned root is detached, and its layout attributes only apply once it
    // is added to a container.
    return DataBindingUtil.<DialogTradeListRecordBinding>inflate(inflater, R.layout.dialog_trade_list_record, null, false, bindingComponent);
  }

  @NonNull
  public static DialogTradeListRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogTradeListRecordBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Builds the binding for layout dialog_trade_list_record around the view; the cast narrows the
    // base type returned.
    return (DialogTradeListRecordBinding)bind(bindingComponent, view, R.layout.dialog_trade_list_record);
  }
}
