/*
 * Declares typed handles for the dialog_check_full_stop layout, plus the static calls that produce
 * them. The inflate overloads inflate that layout through DataBindingUtil. The bindView overloads
 * attach to a view that is already inflated. Either way, the concrete binding fills the nineteen
 * final fields through the protected constructor. Overloads without a DataBindingComponent fall
 * back to DataBindingUtil.getDefaultComponent(), so callers only pass a component when they need
 * custom binding adapters.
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

public abstract class DialogCheckFullStopBinding extends ViewDataBinding { 

    /**
     * Every view handle is final and assigned once in the constructor, so it points at the same
     * view for the life of the binding.
     */
    @NonNull
    public final SuperButton cancelButton;

    @NonNull
    public final AppCompatTextView changeTradeStatusText;

    @NonNull
    public final AppCompatImageView closeImage;

    @NonNull
    public final SuperButton confirmButton;

    @NonNull
    public final AppCompatTextView postponeText;

    @NonNull
    public final SwitchButton postponeSwitch;

    @NonNull
    public final AppCompatTextView postponeHint;

    /**
     * The stop-loss group is a seek bar, a label, left and right number texts, and minus and plus
     * images; the take-profit group below has the same six parts.
     */
    @NonNull
    public final AppCompatSeekBar stopLossSeekBar;

    @NonNull
    public final AppCompatTextView stopLossText;

    @NonNull
    public final AppCompatTextView stopLossLeftNum;

    @NonNull
    public final AppCompatImageView stopLossMinusImage;

    @NonNull
    public final AppCompatImageView stopLossPlusImage;

    @NonNull
    public final AppCompatTextView stopLossRightNum;

    @NonNull
    public final AppCompatSeekBar takeProfitSeekBar;

    @NonNull
    public final AppCompatTextView takeProfitText;

    @NonNull
    public final AppCompatTextView takeProfitLeftNum;

    @NonNull
    public final AppCompatImageView takeProfitMinusImage;

    @NonNull
    public final AppCompatImageView takeProfitPlusImage;

    @NonNull
    public final AppCompatTextView takeProfitRightNum;

    /**
     * Arguments are positional, and nine of them are AppCompatTextView, so two swapped text views
     * would still compile but would hand back the wrong view.
     */
    protected DialogCheckFullStopBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        SuperButton cancelButton,
        AppCompatTextView changeTradeStatusText,
        AppCompatImageView closeImage,
        SuperButton confirmButton,
        AppCompatTextView postponeText,
        SwitchButton postponeSwitch,
        AppCompatTextView postponeHint,
        AppCompatSeekBar stopLossSeekBar,
        AppCompatTextView stopLossText,
        AppCompatTextView stopLossLeftNum,
        AppCompatImageView stopLossMinusImage,
        AppCompatImageView stopLossPlusImage,
        AppCompatTextView stopLossRightNum,
        AppCompatSeekBar takeProfitSeekBar,
        AppCompatTextView takeProfitText,
        AppCompatTextView takeProfitLeftNum,
        AppCompatImageView takeProfitMinusImage,
        AppCompatImageView takeProfitPlusImage,
        AppCompatTextView takeProfitRightNum
    ) {
        // ViewDataBinding sizes its observed-field tracking from localFieldCount.
        super(bindingComponent, root, localFieldCount);
        this.cancelButton = cancelButton;
        this.changeTradeStatusText = changeTradeStatusText;
        this.closeImage = closeImage;
        this.confirmButton = confirmButton;
        this.postponeText = postponeText;
        this.postponeSwitch = postponeSwitch;
        this.postponeHint = postponeHint;
        this.stopLossSeekBar = stopLossSeekBar;
        this.stopLossText = stopLossText;
        this.stopLossLeftNum = stopLossLeftNum;
        this.stopLossMinusImage = stopLossMinusImage;
        this.stopLossPlusImage = stopLossPlusImage;
        this.stopLossRightNum = stopLossRightNum;
        this.takeProfitSeekBar = takeProfitSeekBar;
        this.takeProfitText = takeProfitText;
        this.takeProfitLeftNum = takeProfitLeftNum;
        this.takeProfitMinusImage = takeProfitMinusImage;
        this.takeProfitPlusImage = takeProfitPlusImage;
        this.takeProfitRightNum = takeProfitRightNum;

    }

    /**
     * When attachToRoot is true, the inflated layout is added to root as a child; when it is
     * false, root only supplies layout params.
     */
    @NonNull
    public static DialogCheckFullStopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes the dialog_check_full_stop layout id, so the result is always this binding type or a
     * subclass of it.
     */
    @NonNull
    public static DialogCheckFullStopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<DialogCheckFullStopBinding>inflate(inflater, R.layout.dialog_check_full_stop, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so no parent layout params are applied and nothing is attached.
     */
    @Nullable
    public static DialogCheckFullStopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A null parent with attachToRoot false leaves the returned root view detached; the caller
     * must add it to a window or dialog.
     */
    @NonNull
    public static DialogCheckFullStopBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<DialogCheckFullStopBinding>inflate(inflater, R.layout.dialog_check_full_stop, null, false, component);
    }

    /**
     * Uses the default component. If view already carries a binding, that binding is returned.
     */
    @NonNull
    public static DialogCheckFullStopBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id tells bind which binding to create for view, and the cast relies on view being
     * the root of dialog_check_full_stop.
     */
    @NonNull
    public static DialogCheckFullStopBinding bindView(@NonNull View view, @Nullable DataBindingComponent component) {
        return (DialogCheckFullStopBinding) bind(component, view, R.layout.dialog_check_full_stop);
    }

}
