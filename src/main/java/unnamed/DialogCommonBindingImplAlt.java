/*
 * Binds the dialog_common layout by wrapping its seven ViewStub slots in ViewStubProxy objects and
 * forwarding each binding pass to any stub that has been inflated. The public constructor maps the
 * root into an 8-slot array with viewIdMap. The private constructor casts slot 0 to the card and
 * slots 1 to 7 to stubs, then makes this binding the containing binding of every proxy. No
 * variables or observed fields exist, so the dirty flag only marks a pending pass.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import live.com.zego.R;

public class DialogCommonBindingImplAlt extends DialogCommonBinding                            {


    /**
     * Nothing is included from other layouts; every slot comes from viewIdMap or the root.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Slot 0 is the card root and slots 1 to 7 are the stubs. dialog_six and dialog_seven take
     * their ids from the com.quarinex.diandian R class.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.dialog_one, 1);
        viewIdMap.put(R.id.dialog_two, 2);
        viewIdMap.put(R.id.dialog_three, 3);
        viewIdMap.put(R.id.dialog_four, 4);
        viewIdMap.put(R.id.dialog_five, 5);
        viewIdMap.put(com.quarinex.diandian.R.id.dialog_six, 6);
        viewIdMap.put(com.quarinex.diandian.R.id.dialog_seven, 7);
    }

    // views
    @NonNull
    private final CardView cardRoot;

    public DialogCommonBindingImplAlt(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings needs the array length up front: 8 covers the card in slot 0 and the seven
        // stubs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, viewIdMap));
    }
    /**
     * The rootCard argument is null, so only the private cardRoot holds the card. Each stub index
     * must match viewIdMap; for instance, dialog_seven is slot 7 and becomes dialogSevenStub.
     */
    private DialogCommonBindingImplAlt(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , null
            , new ViewStubProxy((ViewStub) bindings[5])
            , new ViewStubProxy((ViewStub) bindings[4])
            , new ViewStubProxy((ViewStub) bindings[1])
            , new ViewStubProxy((ViewStub) bindings[7])
            , new ViewStubProxy((ViewStub) bindings[6])
            , new ViewStubProxy((ViewStub) bindings[3])
            , new ViewStubProxy((ViewStub) bindings[2])
            );
        // Without the containing binding, a proxy cannot bind the layout its stub inflates, so
        // every one of the seven proxies is linked.
        this.dialogFiveStub.setContainingBinding(this);
        this.dialogFourStub.setContainingBinding(this);
        this.dialogOneStub.setContainingBinding(this);
        this.dialogSevenStub.setContainingBinding(this);
        this.dialogSixStub.setContainingBinding(this);
        this.dialogThreeStub.setContainingBinding(this);
        this.dialogTwoStub.setContainingBinding(this);
        this.cardRoot = (CardView) bindings[0];
        // The card's tag was only needed while mapping, so it is cleared here.
        this.cardRoot.setTag(null);

        // After this, DataBindingUtil calls on root return this binding.
        setRootTag(root);

        // The first pass is queued, not run inline.
        invalidateAll();
    }

    /**
     * Updates the flag under the lock shared with executeBindings and hasPendingBindings, then
     * queues a binding pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Children are not consulted; a pending pass in an inflated stub does not make this return
     * true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any id returns true, and the value is dropped.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With no observed fields, there is never a change to report.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The flag is reset under the lock before the children run, so an invalidation raised during
     * their passes survives to the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // getBinding stays null until the stub is inflated, so at first none of these branches
        // run. Once, say, dialog_two has been inflated with a binding, its pending bindings
        // execute in this pass.
        if (dialogFiveStub.getBinding() != null)  {
            executeBindingsOn(dialogFiveStub.getBinding());
        }
        if (dialogFourStub.getBinding() != null)  {
            executeBindingsOn(dialogFourStub.getBinding());
        }
        if (dialogOneStub.getBinding() != null)  {
            executeBindingsOn(dialogOneStub.getBinding());
        }
        if (dialogSevenStub.getBinding() != null)  {
            executeBindingsOn(dialogSevenStub.getBinding());
        }
        if (dialogSixStub.getBinding() != null)  {
            executeBindingsOn(dialogSixStub.getBinding());
        }
        if (dialogThreeStub.getBinding() != null)  {
            executeBindingsOn(dialogThreeStub.getBinding());
        }
        if (dialogTwoStub.getBinding() != null)  {
            executeBindingsOn(dialogTwoStub.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
