/*
 * Concrete bottom-dialog binding that maps seven slots, the ConstraintLayout root and six
 * ViewStubs. It wraps each stub in a ViewStubProxy and makes this binding the containing binding
 * of every proxy. It declares no variables or observed fields and keeps one dirty bit. When
 * bindings run, it executes the pending bindings of each stub whose inflated layout produced a
 * binding, and it skips stubs that are not inflated yet.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import live.com.zego.R;

public class DialogBottomCommonBindingImpl extends DialogBottomCommonBinding{
    @Nullable
    private static final ViewDataBinding. IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;
        static {
            viewIds = new SparseIntArray();
            // The stub ids take slots 1 to 6 in numeric order, so dialog_one is slot 1 and
            // dialog_six is slot 6.
            viewIds.put(R.id.dialog_one, 1);
            viewIds.put(R.id.dialog_two, 2);
            viewIds.put(R.id.dialog_three, 3);
            viewIds.put(R.id.dialog_four, 4);
            viewIds.put(R.id.dialog_five, 5);
            viewIds.put(com.quarinex.diandian.R.id.dialog_six, 6);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * All bits start set until the constructor's invalidateAll sets only flag 0.
     */
    private long dirtyFlags = -1L;
        public DialogBottomCommonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 plus the six stubs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIds));
    }
    private DialogBottomCommonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the superclass parameter order: 5 for dialogFive, 4 for dialogFour,
        // then 1, 6, 3 and 2 for One, Six, Three and Two.
        super(bindingComponent, root, 0, new ViewStubProxy((ViewStub)bindings[5]), new ViewStubProxy((ViewStub)bindings[4]), new ViewStubProxy((ViewStub)bindings[1]), new ViewStubProxy((ViewStub)bindings[6]), new ViewStubProxy((ViewStub)bindings[3]), new ViewStubProxy((ViewStub)bindings[2]));
        // Each proxy needs its containing binding before its stub is inflated, so that the child
        // binding it creates on inflation uses this binding's component.
        this.dialogFive.setContainingBinding(this);
        this.dialogFour.setContainingBinding(this);
        this.dialogOne.setContainingBinding(this);
        this.dialogSix.setContainingBinding(this);
        this.dialogThree.setContainingBinding(this);
        this.dialogTwo.setContainingBinding(this);
        this.rootLayout = (ConstraintLayout)bindings[0];
        // Removes the tag that data binding used to find the root while mapping.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // Flag 0 is the only flag; setting it and requesting a rebind schedules a pass.
        synchronized(this) { this.dirtyFlags = 0x1L; }
        this.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) { return dirtyFlags != 0; }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false ;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // The snapshot and reset happen together under the lock, so a concurrent invalidateAll
            // sets the flag either before or after this point and is never lost.
            this.dirtyFlags = 0;
        }
        // getBinding stays null until the stub is inflated, and also when the inflated layout has
        // no binding. The check keeps null away from executeBindingsOn, and the same guard repeats
        // for each of the other five stubs.
        if (this.dialogFive.getBinding() != null) {
            executeBindingsOn(this.dialogFive.getBinding());
        }
        if (this.dialogFour.getBinding() != null) {
            executeBindingsOn(this.dialogFour.getBinding());
        }
        if (this.dialogOne.getBinding() != null) {
            executeBindingsOn(this.dialogOne.getBinding());
        }
        if (this.dialogSix.getBinding() != null) {
            executeBindingsOn(this.dialogSix.getBinding());
        }
        if (this.dialogThree.getBinding() != null) {
            executeBindingsOn(this.dialogThree.getBinding());
        }
        if (this.dialogTwo.getBinding() != null) {
            executeBindingsOn(this.dialogTwo.getBinding());
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
