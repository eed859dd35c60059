/*
 * Declares the view handles of the real-name verification form in activity_realname_verfiy and the
 * static factories that produce its binding. The form holds pairs of labels and inputs for name,
 * phone, bank number, card number, city and province, plus bank labels, a tip, a rule label, a
 * commit button and an included toolbar binding. Inflate calls end in DataBindingUtil.inflate with
 * the layout id, using the default component when none is given. Bind calls attach to an existing
 * view. A concrete subclass supplies every view through the protected constructor.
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
import android.widget.TextView;

import com.quarinex.diandian.R;
import com.quarinex.ftreasure.widget.JustifyTextView;
import com.module.common.widget.superview.SuperButton;

/**
 * Exposes eighteen final handles: nine TextViews, six EditTexts, one SuperButton, one
 * JustifyTextView and one ToolbarBinding.
 */
public abstract class RealnameVerifyBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TextView bankNameLabel;
    @NonNull
    public final EditText bankNoInput;
    @NonNull
    public final TextView bankNoLabel;
    @NonNull
    public final TextView bankLabel;
    @NonNull
    public final EditText cardNumInput;
    @NonNull
    public final TextView cardNumLabel;
    @NonNull
    public final EditText cityInput;
    @NonNull
    public final TextView cityLabel;
    @NonNull
    public final SuperButton commitButton;
    @NonNull
    public final ToolbarBinding toolbarBinding;
    @NonNull
    public final EditText nameInput;
    @NonNull
    public final TextView nameLabel;
    @NonNull
    public final EditText phoneInput;
    @NonNull
    public final TextView phoneLabel;
    @NonNull
    public final EditText provinceInput;
    @NonNull
    public final TextView provinceLabel;
    @NonNull
    public final JustifyTextView realNameTip;
    @NonNull
    public final TextView ruleLabel;

    /**
     * Parameters follow field declaration order, not the slot order the subclass reads them from.
     * Several TextView and EditText parameters share a type, so a swapped argument still compiles
     * and binds the wrong view.
     */
    protected RealnameVerifyBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView bankNameLabel, EditText bankNoInput, TextView bankNoLabel, TextView bankLabel, EditText cardNumInput, TextView cardNumLabel
        , EditText cityInput, TextView cityLabel, SuperButton commitButton, ToolbarBinding toolbarBinding, EditText nameInput, TextView nameLabel
        , EditText phoneInput, TextView phoneLabel, EditText provinceInput, TextView provinceLabel, JustifyTextView realNameTip, TextView ruleLabel
        ) {
        super(bindingComponent, root, localFieldCount);
        this.bankNameLabel = bankNameLabel;
        this.bankNoInput = bankNoInput;
        this.bankNoLabel = bankNoLabel;
        this.bankLabel = bankLabel;
        this.cardNumInput = cardNumInput;
        this.cardNumLabel = cardNumLabel;
        this.cityInput = cityInput;
        this.cityLabel = cityLabel;
        this.commitButton = commitButton;
        this.toolbarBinding = toolbarBinding;
        // Linking the toolbar as a contained binding makes its rebind requests run through this
        // form's binding.
        setContainedBinding(this.toolbarBinding);
        this.nameInput = nameInput;
        this.nameLabel = nameLabel;
        this.phoneInput = phoneInput;
        this.phoneLabel = phoneLabel;
        this.provinceInput = provinceInput;
        this.provinceLabel = provinceLabel;
        this.realNameTip = realNameTip;
        this.ruleLabel = ruleLabel;
    }
    @NonNull
    public static RealnameVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RealnameVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is false, root only supplies layout parameters. When it is true, the
        // inflated form is added to root.
        return (RealnameVerifyBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_realname_verfiy, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static RealnameVerifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RealnameVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the returned tree is unattached and has no parent layout
        // parameters.
        return (RealnameVerifyBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_realname_verfiy, null, false, bindingComponent);
    }
    @NonNull
    public static RealnameVerifyBinding bind(@NonNull View view) {
        // Uses the default component for a view already inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RealnameVerifyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id lets the library check the view and pick the binding class. The cast fails
        // if that class is not a RealnameVerifyBinding.
        return (RealnameVerifyBinding)bind(bindingComponent, view, R.layout.activity_realname_verfiy);
    }
}
