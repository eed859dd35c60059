/*
 * Abstract binding for the dialog_bottom_common layout. Its six named content areas are ViewStubs
 * exposed through ViewStubProxy fields rather than as inflated views. The caller chooses which
 * stub to inflate through its proxy, and until then that proxy holds no inflated view or binding.
 * Static factories inflate the layout or bind an existing root, with the shorter forms passing
 * DataBindingUtil's default component.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quarinex.diandian.R;

public abstract class DialogBottomCommonBinding extends ViewDataBinding {
    @NonNull
    public final ViewStubProxy dialogFive;
    @NonNull
    public final ViewStubProxy dialogFour;
    @NonNull
    public final ViewStubProxy dialogOne;
    @NonNull
    public final ViewStubProxy dialogSix;
    @NonNull
    public final ViewStubProxy dialogThree;
    @NonNull
    public final ViewStubProxy dialogTwo;
    /**
     * The proxies arrive in alphabetical field order (Five, Four, One, Six, Three, Two), not
     * numeric order. The subclass must follow this order when it wraps its stubs.
     */
    protected DialogBottomCommonBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ViewStubProxy dialogFive, ViewStubProxy dialogFour, ViewStubProxy dialogOne, ViewStubProxy dialogSix, ViewStubProxy dialogThree, ViewStubProxy dialogTwo) {
        super(bindingComponent, root, localFieldCount);
        this.dialogFive = dialogFive;
        this.dialogFour = dialogFour;
        this.dialogOne = dialogOne;
        this.dialogSix = dialogSix;
        this.dialogThree = dialogThree;
        this.dialogTwo = dialogTwo;
    }
    @NonNull
    public static DialogBottomCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup p1, boolean attach) {
        return inflate(inflater, p1, attach, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogBottomCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup p1, boolean attach, @Nullable DataBindingComponent bindingComponent) {
        // The inflated root joins p1 only if p1 is non-null and attach is true.
        return (DialogBottomCommonBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_bottom_common, p1, attach, bindingComponent);
    }
    @Nullable
    public static DialogBottomCommonBinding inflateDefault(@NonNull LayoutInflater inflater) {
        return inflateRootWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogBottomCommonBinding inflateRootWithComponent(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the returned binding's root is not yet in any hierarchy.
        return (DialogBottomCommonBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_bottom_common, null, false, bindingComponent);
    }
    @NonNull
    public static DialogBottomCommonBinding bindView(@NonNull View root) {
        return bindViewWithComponent(root, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogBottomCommonBinding bindViewWithComponent(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes root was inflated from dialog_bottom_common.
        return (DialogBottomCommonBinding)bind(bindingComponent, root, R.layout.dialog_bottom_common);
    }
}
