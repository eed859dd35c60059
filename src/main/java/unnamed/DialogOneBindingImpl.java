/*
 * Maps the viewstub_dialog_one tree into a five-slot array and hands the views to
 * DialogOneBinding. The root sits at slot 0, and the title text, divider view and two buttons take
 * slots 1 to 4. No expressions are bound, so the dirty flag set by invalidateAll is simply cleared
 * on the next executeBindings.
 */
package unnamed;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.quarinex.diandian.R;

public class DialogOneBindingImpl extends DialogOneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_actv, 1);
        // This id comes from a different R class than the others but still maps to slot 2, which
        // becomes dividerView.
        sViewsWithIds.put(live.com.zego.R.id.view, 2);
        sViewsWithIds.put(R.id.left_sb, 3);
        sViewsWithIds.put(R.id.right_sb, 4);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public DialogOneBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogOneBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // left_sb is slot 3 and right_sb slot 4, so the arguments read bindings[3] then
        // bindings[4] to match leftButton and rightButton.
        super(bindingComponent, root, 0
            , (com.module.common.widget.superview.SuperButton) bindings[3]
            , (com.module.common.widget.superview.SuperButton) bindings[4]
            , (android.support.v7.widget.AppCompatTextView) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Issues the first rebind request right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, including the all-ones start value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No cases: there are no observed fields, so the method always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
