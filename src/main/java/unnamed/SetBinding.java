/*
 * Declares the view handles of the activity_set layout: about and check-app rows, an included
 * toolbar binding, a sign-out SuperButton and a version TextView. It also provides the static
 * factories that return its binding. Inflate overloads end in DataBindingUtil.inflate with that
 * layout id and fall back to the default component. Bind overloads attach to an already-inflated
 * view. The concrete subclass fills the fields through the protected constructor.
 */
package unnamed;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.module.common.widget.superview.SuperButton;

public abstract class SetBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.RelativeLayout aboutRow;
    @NonNull
    public final android.widget.RelativeLayout checkAppRow;
    @NonNull
    public final ToolbarBinding toolbarBinding;
    @NonNull
    public final SuperButton signOutButton;
    @NonNull
    public final TextView versionLabel;

    /**
     * aboutRow and checkAppRow share a type, so swapping them would still compile. The subclass
     * passes slot 2 then slot 3.
     */
    protected SetBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.RelativeLayout aboutRow, android.widget.RelativeLayout checkAppRow, ToolbarBinding toolbarBinding, SuperButton signOutButton
        , TextView versionLabel) {
        super(bindingComponent, root, localFieldCount);
        this.aboutRow = aboutRow;
        this.checkAppRow = checkAppRow;
        this.toolbarBinding = toolbarBinding;
        // Registers the toolbar as contained, so its rebind requests go through this binding.
        setContainedBinding(this.toolbarBinding);
        this.signOutButton = signOutButton;
        this.versionLabel = versionLabel;
    }
    @NonNull
    public static SetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // attachToRoot decides whether the new tree joins root or root only provides layout
        // parameters.
        return (SetBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.quarinex.diandian.R.layout.activity_set, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static SetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SetBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No parent is used, so the result is detached and lacks parent layout parameters.
        return (SetBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.quarinex.diandian.R.layout.activity_set, null, false, bindingComponent);
    }
    @NonNull
    public static SetBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SetBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout id lets the library check the view and choose the binding class. The cast
        // fails for any other type.
        return (SetBinding)bind(bindingComponent, view, com.quarinex.diandian.R.layout.activity_set);
    }
}
