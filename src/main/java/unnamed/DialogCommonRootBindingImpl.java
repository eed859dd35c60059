/*
 * Binds the dialog_common layout with the card root exposed through the parent's rootCard field,
 * alongside seven ViewStubProxy wrappers. mapBindings fills an 8-slot array from viewIdMap. The
 * private constructor hands slot 0 to the parent as the card and wraps slots 1 to 7 as stubs, then
 * sets itself as each proxy's containing binding. Each binding pass clears the dirty flag and runs
 * pending bindings in every stub child that has been inflated.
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

public class DialogCommonRootBindingImpl extends DialogCommonBinding  { 


    /**
     * No included layouts are mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * One slot per stub id, with slot 0 for the card root. dialog_six and dialog_seven come from
     * the com.quarinex.diandian R class; the other ids come from the imported R.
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

    public DialogCommonRootBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length of 8 covers the card in slot 0 and seven stub slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, viewIdMap));
    }
    /**
     * Slot 0 goes to the parent as rootCard, so callers can reach the card through that field.
     * Stub indices follow viewIdMap; dialog_three is slot 3 and becomes dialogThreeStub.
     */
    private DialogCommonRootBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , new ViewStubProxy((ViewStub) bindings[5])
            , new ViewStubProxy((ViewStub) bindings[4])
            , new ViewStubProxy((ViewStub) bindings[1])
            , new ViewStubProxy((ViewStub) bindings[7])
            , new ViewStubProxy((ViewStub) bindings[6])
            , new ViewStubProxy((ViewStub) bindings[3])
            , new ViewStubProxy((ViewStub) bindings[2])
            );
        // The card tag is cleared through rootCard, which the super call has just assigned; moving
        // this line above the super call is not possible in Java anyway.
        this.rootCard.setTag(null);
        // Links every proxy to this binding so an inflated stub gets a child binding built with
        // this binding's component.
        this.dialogFiveStub.setContainingBinding(this);
        this.dialogFourStub.setContainingBinding(this);
        this.dialogOneStub.setContainingBinding(this);
        this.dialogSevenStub.setContainingBinding(this);
        this.dialogSixStub.setContainingBinding(this);
        this.dialogThreeStub.setContainingBinding(this);
        this.dialogTwoStub.setContainingBinding(this);

        // Records this binding on root for later bind or getBinding calls.
        setRootTag(root);



        // Queues the first pass, which clears the flag and visits inflated stubs.
        invalidateAll();
    }

    /**
     * Locking keeps this write ordered with the read-and-clear in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Only this binding's own flag counts; stub children are not checked.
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
     * There are no variables: the call keeps nothing and returns true for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observed fields exist, so a change is never reported.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The flag is cleared before the child passes, so an invalidation during them schedules
     * another pass rather than being wiped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Uninflated stubs return null and are skipped; each inflated child is brought up to date
        // in this same pass.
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
