/*
 * Static tables tell mapBindings where the root, the included toolbar and the eight form views go
 * in a ten-slot array, and the private constructor passes those slots to the base class.
 * Invalidation, pending checks and the lifecycle owner are passed down to the toolbar binding.
 * mDirtyFlags is guarded by this object's lock and records what has changed until executeBindings
 * consumes it.
 */
package unnamed;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binds activity_bind_bank, which has no variables: executeBindings only clears the dirty flags
 * and runs the bindings of the included layouts.
 */
public class BindBankBindingImpl extends BindBankBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots: the root in 0, the toolbar include in 1, and the eight views with ids in 2 to
        // 9.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(10);
        // The toolbar include sits under the root (index 0) and fills slot 1.
        sIncludes.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {1}, new int[] {com.quarinex.diandian.R.layout.layout_toolbar});
        // Slot 0 is the root; each view id is given its slot in the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.quarinex.diandian.R.id.name_tv, 2);
        sViewsWithIds.put(com.quarinex.diandian.R.id.card_num_tv, 3);
        sViewsWithIds.put(com.quarinex.diandian.R.id.phone_et, 4);
        sViewsWithIds.put(com.quarinex.diandian.R.id.bank_name_tv, 5);
        sViewsWithIds.put(com.quarinex.diandian.R.id.bank_no_et, 6);
        sViewsWithIds.put(com.quarinex.diandian.R.id.province_et, 7);
        sViewsWithIds.put(com.quarinex.diandian.R.id.city_et, 8);
        sViewsWithIds.put(com.quarinex.diandian.R.id.commit_sb, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BindBankBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the slot array that the private
        // constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private BindBankBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, the toolbar binding. Slots follow the base constructor's
        // alphabetical parameters, not the layout order: bank name 5, bank number 6, card number
        // 3, city 8, commit button 9, name 2, phone 4, province 7, toolbar 1.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[8]
            , (com.module.common.widget.superview.SuperButton) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[7]
            , (unnamed.ToolbarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings has read the root's layout tag; setRootTag now marks the root as bound.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind; bit 0x1 is set only by a toolbar change in
                // onChangeToolbar.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending toolbar binding counts as pending here, because executeBindings runs the
        // toolbar's bindings too.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so any id and value are ignored and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar binding gets the same owner, so whatever it observes follows the same
        // lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((unnamed.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(unnamed.ToolbarBinding Toolbar, int fieldId) {
        // Field id 0 reports a change to the toolbar binding as a whole; any other id is not
        // handled here.
        if (fieldId == 0) {
            synchronized(this) {
                    // Records the toolbar change; the next executeBindings clears it.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while binding runs
            // sets a flag for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
