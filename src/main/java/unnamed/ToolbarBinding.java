/*
 * Holds typed references to a toolbar and its left, center and right text views. Static methods
 * either inflate layout_toolbar or bind an existing view of it through DataBindingUtil, which
 * creates the concrete subclass. That subclass fills the four final fields in its constructor.
 * Overloads without a component use DataBindingUtil's default component.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quarinex.diandian.R;

public abstract class ToolbarBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView toolbarTvCenter;
    @NonNull
    public final TextView toolbarTvLeft;
    @NonNull
    public final TextView toolbarTvRight;

    /**
     * Stores the views in the given order without checks. A subclass must pass them in the order
     * toolbar, center, left, right.
     */
    protected ToolbarBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        Toolbar toolbar,
        TextView toolbarTvCenter,
        TextView toolbarTvLeft,
        TextView toolbarTvRight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.toolbarTvCenter = toolbarTvCenter;
        this.toolbarTvLeft = toolbarTvLeft;
        this.toolbarTvRight = toolbarTvRight;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters to the inflated view.
     */
    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ToolbarBinding>inflate(inflater, R.layout.layout_toolbar, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attachment.
     */
    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ToolbarBinding>inflate(inflater, R.layout.layout_toolbar, null, false, bindingComponent);
    }
    /**
     * Binds a view already inflated from layout_toolbar instead of inflating a new one.
     */
    @NonNull
    public static ToolbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast fails with ClassCastException if the returned binding is not a ToolbarBinding.
     */
    @NonNull
    public static ToolbarBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ToolbarBinding)bind(bindingComponent, view, R.layout.layout_toolbar);
    }
}
