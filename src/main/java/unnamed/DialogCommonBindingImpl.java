/*
 * Concrete binding for dialog_common that wraps seven stubs and forwards binding passes to
 * whichever of them have been inflated. mapBindings fills an 8-slot array from viewIdMap. The
 * private constructor wraps slots 1 to 7 in ViewStubProxy objects, keeps slot 0 privately as
 * cardRoot, and registers itself as each proxy's containing binding. There are no variables or
 * observed fields. A binding pass therefore clears the dirty flag and then runs the pending
 * bindings of each stub child that exists.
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

public class DialogCommonBindingImpl extends DialogCommonBinding  { 


    /**
     * No included layouts; the stubs are reached through viewIdMap instead.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * One slot per stub id, with slot 0 for the card root. dialog_six and dialog_seven come from
     * the com.quarinex.diandian R class.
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

    public DialogCommonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array length: slot 0 for the card plus one slot per stub.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, viewIdMap));
    }
    /**
     * Passes null for rootCard, so that parent field stays null and the card is held only in
     * cardRoot. Indices follow viewIdMap: dialog_one sits in slot 1 and becomes dialogOneStub, and
     * dialog_five sits in slot 5 and becomes dialogFiveStub.
     */
    private DialogCommonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Each proxy needs this link to create its child binding with this binding's component
        // when the stub inflates. Without it, inflated stubs would get no binding.
        this.dialogFiveStub.setContainingBinding(this);
        this.dialogFourStub.setContainingBinding(this);
        this.dialogOneStub.setContainingBinding(this);
        this.dialogSevenStub.setContainingBinding(this);
        this.dialogSixStub.setContainingBinding(this);
        this.dialogThreeStub.setContainingBinding(this);
        this.dialogTwoStub.setContainingBinding(this);
        this.cardRoot = (CardView) bindings[0];
        // Clears the tag on the card once mapping has read it.
        this.cardRoot.setTag(null);

        // Stores this binding on root so bind or getBinding on it returns this object.
        setRootTag(root);



        // Schedules the first pass; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    /**
     * Sets the flag under the lock shared with executeBindings, then requests a scheduled pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports only this binding's flag; it does not check the stub children.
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
     * Stores nothing and returns true for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No fields are observed, so nothing here ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flag first, under the lock, so an invalidateAll arriving during the child passes
     * sets it again and is not lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A stub that was never inflated has no binding and is skipped. Inflated children run
        // their pending bindings now, so they update in the same pass as this binding.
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
