/*
 * Declares the handles for the dialog_common layout: an optional card root and seven ViewStubProxy
 * wrappers, one for each stub in the layout. A stub's layout is inflated only when the caller
 * inflates it through its proxy. The inflate overloads go through DataBindingUtil with the
 * dialog_common layout id, and the bindView overloads bind a view that already exists. Both kinds
 * use the default component when none is given.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quarinex.diandian.R;

public abstract class DialogCommonBinding extends ViewDataBinding { 

    /**
     * Marked Nullable, unlike the proxies, so a subclass may pass null here.
     */
    @Nullable
    public final CardView rootCard;

    /**
     * The proxy holds the ViewStub until inflation. Afterward, getBinding returns the inflated
     * layout's binding if it has one, and null otherwise.
     */
    @NonNull
    public final ViewStubProxy dialogFiveStub;

    @NonNull
    public final ViewStubProxy dialogFourStub;

    @NonNull
    public final ViewStubProxy dialogOneStub;

    @NonNull
    public final ViewStubProxy dialogSevenStub;

    @NonNull
    public final ViewStubProxy dialogSixStub;

    @NonNull
    public final ViewStubProxy dialogThreeStub;

    @NonNull
    public final ViewStubProxy dialogTwoStub;

    /**
     * Eight positional arguments; the seven proxies share one type, so a reordering compiles but
     * wires the wrong stub to a field.
     */
    protected DialogCommonBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        CardView rootCard,
        ViewStubProxy dialogFiveStub,
        ViewStubProxy dialogFourStub,
        ViewStubProxy dialogOneStub,
        ViewStubProxy dialogSevenStub,
        ViewStubProxy dialogSixStub,
        ViewStubProxy dialogThreeStub,
        ViewStubProxy dialogTwoStub
    ) {
        // The subclasses shown pass 0 for localFieldCount, so no observed fields are tracked.
        super(bindingComponent, root, localFieldCount);
        this.rootCard = rootCard;
        this.dialogFiveStub = dialogFiveStub;
        this.dialogFourStub = dialogFourStub;
        this.dialogOneStub = dialogOneStub;
        this.dialogSevenStub = dialogSevenStub;
        this.dialogSixStub = dialogSixStub;
        this.dialogThreeStub = dialogThreeStub;
        this.dialogTwoStub = dialogTwoStub;

    }

    /**
     * With attachToRoot true, the card layout is added to root.
     */
    @NonNull
    public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component passed here reaches the subclass and, through setContainingBinding, the
     * bindings of inflated stubs.
     */
    @NonNull
    public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<DialogCommonBinding>inflate(inflater, R.layout.dialog_common, root, attachToRoot, component);
    }

    /**
     * Inflates detached, with no parent params and the default component.
     */
    @Nullable
    public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null parent and false, so the caller owns attaching the returned root.
     */
    @NonNull
    public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<DialogCommonBinding>inflate(inflater, R.layout.dialog_common, null, false, component);
    }

    /**
     * Uses the default component and returns any binding already stored on view.
     */
    @NonNull
    public static DialogCommonBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The dialog_common layout id decides which binding bind creates, and the cast relies on view
     * being that layout's root.
     */
    @NonNull
    public static DialogCommonBinding bindView(@NonNull View view, @Nullable DataBindingComponent component) {
        return (DialogCommonBinding) bind(component, view, R.layout.dialog_common);
    }

}
