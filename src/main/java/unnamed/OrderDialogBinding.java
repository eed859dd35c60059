/*
 * Declares typed, final references to the 37 views of a dialog layout (buttons, toggles, seek
 * bars, lists and text views). It also offers static entry points that either inflate that layout
 * or bind an existing view of it. Every entry point ends in DataBindingUtil, which creates the
 * concrete subclass for the layout and runs its constructor. That constructor fills these fields
 * once, and being final they never change afterwards. Overloads without a component argument
 * substitute DataBindingUtil's default component.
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
import com.module.common.widget.superview.SuperButton;

public abstract class OrderDialogBinding extends ViewDataBinding {
    @NonNull
    public final SuperButton buySb;
    @NonNull
    public final AppCompatImageView closeAciv;
    @NonNull
    public final AppCompatTextView couponActv;
    @NonNull
    public final ToggleButton couponTogglebutton;
    @NonNull
    public final AppCompatTextView feeActv;
    @NonNull
    public final AppCompatImageView goAciv;
    /**
     * Typed as plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View lineView;
    @NonNull
    public final AppCompatTextView nowValueActv;
    @NonNull
    public final RecyclerView numRecyclerview;
    @NonNull
    public final AppCompatTextView numberActv;
    @NonNull
    public final SuperButton orderSb;
    @NonNull
    public final AppCompatTextView payActv;
    @NonNull
    public final AppCompatTextView payMoneyActv;
    @NonNull
    public final ToggleButton payTogglebutton;
    @NonNull
    public final AppCompatTextView rechargeActv;
    @NonNull
    public final SuperButton sellSb;
    @NonNull
    public final AppCompatTextView statusActv;
    @NonNull
    public final RecyclerView statusRecyclerview;
    /**
     * The stop-loss and take-profit groups each have a seek bar, minus and plus icons, a label and
     * left and right number texts. Several of these share a type, so swapping two of them in a
     * subclass constructor would compile but expose the wrong view.
     */
    @NonNull
    public final AppCompatSeekBar stopLossAcsb;
    @NonNull
    public final AppCompatTextView stopLossActv;
    @NonNull
    public final AppCompatTextView stopLossLeftNumActv;
    @NonNull
    public final AppCompatImageView stopLossMinusAciv;
    @NonNull
    public final AppCompatImageView stopLossPlusAciv;
    @NonNull
    public final AppCompatTextView stopLossRightNumActv;
    @NonNull
    public final AppCompatSeekBar takeProfitAcsb;
    @NonNull
    public final AppCompatTextView takeProfitActv;
    @NonNull
    public final AppCompatTextView takeProfitLeftNumActv;
    @NonNull
    public final AppCompatImageView takeProfitMinusAciv;
    @NonNull
    public final AppCompatImageView takeProfitPlusAciv;
    @NonNull
    public final AppCompatTextView takeProfitRightNumActv;
    @NonNull
    public final AppCompatTextView totalActv;
    @NonNull
    public final ConstraintLayout totalCl;
    @NonNull
    public final AppCompatTextView totalNumActv;
    @NonNull
    public final AppCompatTextView tradeNameActv;
    @NonNull
    public final AppCompatTextView updownActv;
    @NonNull
    public final AppCompatTextView updownrateActv;
    /**
     * Typed as plain View, like lineView.
     */
    @NonNull
    public final View view;

    protected OrderDialogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        SuperButton buySb,
        AppCompatImageView closeAciv,
        AppCompatTextView couponActv,
        ToggleButton couponTogglebutton,
        AppCompatTextView feeActv,
        AppCompatImageView goAciv,
        View lineView,
        AppCompatTextView nowValueActv,
        RecyclerView numRecyclerview,
        AppCompatTextView numberActv,
        SuperButton orderSb,
        AppCompatTextView payActv,
        AppCompatTextView payMoneyActv,
        ToggleButton payTogglebutton,
        AppCompatTextView rechargeActv,
        SuperButton sellSb,
        AppCompatTextView statusActv,
        RecyclerView statusRecyclerview,
        AppCompatSeekBar stopLossAcsb,
        AppCompatTextView stopLossActv,
        AppCompatTextView stopLossLeftNumActv,
        AppCompatImageView stopLossMinusAciv,
        AppCompatImageView stopLossPlusAciv,
        AppCompatTextView stopLossRightNumActv,
        AppCompatSeekBar takeProfitAcsb,
        AppCompatTextView takeProfitActv,
        AppCompatTextView takeProfitLeftNumActv,
        AppCompatImageView takeProfitMinusAciv,
        AppCompatImageView takeProfitPlusAciv,
        AppCompatTextView takeProfitRightNumActv,
        AppCompatTextView totalActv,
        ConstraintLayout totalCl,
        AppCompatTextView totalNumActv,
        AppCompatTextView tradeNameActv,
        AppCompatTextView updownActv,
        AppCompatTextView updownrateActv,
        View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buySb = buySb;
        this.closeAciv = closeAciv;
        this.couponActv = couponActv;
        this.couponTogglebutton = couponTogglebutton;
        this.feeActv = feeActv;
        this.goAciv = goAciv;
        this.lineView = lineView;
        this.nowValueActv = nowValueActv;
        this.numRecyclerview = numRecyclerview;
        this.numberActv = numberActv;
        this.orderSb = orderSb;
        this.payActv = payActv;
        this.payMoneyActv = payMoneyActv;
        this.payTogglebutton = payTogglebutton;
        this.rechargeActv = rechargeActv;
        this.sellSb = sellSb;
        this.statusActv = statusActv;
        this.statusRecyclerview = statusRecyclerview;
        this.stopLossAcsb = stopLossAcsb;
        this.stopLossActv = stopLossActv;
        this.stopLossLeftNumActv = stopLossLeftNumActv;
        this.stopLossMinusAciv = stopLossMinusAciv;
        this.stopLossPlusAciv = stopLossPlusAciv;
        this.stopLossRightNumActv = stopLossRightNumActv;
        this.takeProfitAcsb = takeProfitAcsb;
        this.takeProfitActv = takeProfitActv;
        this.takeProfitLeftNumActv = takeProfitLeftNumActv;
        this.takeProfitMinusAciv = takeProfitMinusAciv;
        this.takeProfitPlusAciv = takeProfitPlusAciv;
        this.takeProfitRightNumActv = takeProfitRightNumActv;
        this.totalActv = totalActv;
        this.totalCl = totalCl;
        this.totalNumActv = totalNumActv;
        this.tradeNameActv = tradeNameActv;
        this.updownActv = updownActv;
        this.updownrateActv = updownrateActv;
        this.view = view;
    }

    /**
     * Inflates viewstub_dialog_eleven under root with the default component. When attachToRoot is
     * false, root only supplies layout parameters to the new view.
     */
    @NonNull
    public static OrderDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OrderDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil performs both the inflation and the binding. The type argument only
        // fixes the static return type.
        return DataBindingUtil.<OrderDialogBinding>inflate(inflater, R.layout.viewstub_dialog_eleven, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates without a parent, so the root view gets no layout parameters from a container until
     * it is added to one.
     */
    @Nullable
    public static OrderDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OrderDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Passing null and false is equivalent to calling the four-argument overload with no
        // parent and no attachment.
        return DataBindingUtil.<OrderDialogBinding>inflate(inflater, R.layout.viewstub_dialog_eleven, null, false, bindingComponent);
    }
    /**
     * Binds a view already inflated from viewstub_dialog_eleven instead of inflating a new one.
     */
    @NonNull
    public static OrderDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OrderDialogBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Calls ViewDataBinding's static bind with this layout's ID. The cast fails with
        // ClassCastException if the returned binding is not an OrderDialogBinding.
        return (OrderDialogBinding)bind(bindingComponent, view, R.layout.viewstub_dialog_eleven);
    }
}
