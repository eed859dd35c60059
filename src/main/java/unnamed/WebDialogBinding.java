/*
 * Gives typed access to a dialog layout that holds a close icon and a WebView. Static methods
 * inflate viewstub_dialog_eight or bind an existing view of it through DataBindingUtil, which
 * constructs the concrete subclass that fills both final fields. Overloads without a component
 * argument use DataBindingUtil's default component.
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
import android.webkit.WebView;

import com.quarinex.diandian.R;

public abstract class WebDialogBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView closeAciv;
    @NonNull
    public final WebView webview;

    /**
     * Stores both views without checks. The subclass must pass the close icon first and the
     * WebView second.
     */
    protected WebDialogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView closeAciv,
        WebView webview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeAciv = closeAciv;
        this.webview = webview;
    }

    @NonNull
    public static WebDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * When attachToRoot is false, root only supplies layout parameters to the inflated view.
     */
    @NonNull
    public static WebDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<WebDialogBinding>inflate(inflater, R.layout.viewstub_dialog_eight, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static WebDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, so the caller must add the root view wherever it is needed.
     */
    @NonNull
    public static WebDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<WebDialogBinding>inflate(inflater, R.layout.viewstub_dialog_eight, null, false, bindingComponent);
    }
    @NonNull
    public static WebDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Casts the result, which fails with ClassCastException if the binding is of another type.
     */
    @NonNull
    public static WebDialogBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (WebDialogBinding)bind(bindingComponent, view, R.layout.viewstub_dialog_eight);
    }
}
