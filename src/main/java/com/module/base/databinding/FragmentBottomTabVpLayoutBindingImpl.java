/*
 * Concrete binding for fragment_bottom_tab_vp_layout. The public constructor has mapBindings
 * gather the root and the two views with ids into a three-slot array, and the private constructor
 * passes those slots to the base class and keeps the root. Pending work is one long mask shared by
 * the methods below: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears
 * it, each under the instance lock.
 */
package com.module.base.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binds fragment_bottom_tab_vp_layout, which has no variables: executeBindings only clears the dirty flags.
 */
public class FragmentBottomTabVpLayoutBindingImpl extends FragmentBottomTabVpLayoutBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; each view id is given its slot in the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers must match the indexes cast in the private constructor, where slot 1
        // becomes the pager and slot 2 the tab layout; swapping them would fail with a
        // ClassCastException.
        sViewsWithIds.put(com.module.base.R.id.hacky_viewpager, 1);
        sViewsWithIds.put(com.module.base.R.id.common_tablayout, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentBottomTabVpLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 is the root plus the two mapped ids; a smaller count would leave no room for
        // slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentBottomTabVpLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.module.common.widget.tablayout.CommonTabLayout) bindings[2]
            , (com.module.common.view.HackyViewPager) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings has read the root's layout tag; setRootTag now marks the root as bound.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts a first binding pass, so hasPendingBindings stays true until executeBindings has
        // run once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only bit this binding uses; the field's all-ones starting value
                // also reads as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts any id and any value, stores nothing and returns true in every case.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never reports a change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Read and reset happen in one locked step, so an invalidateAll racing with this pass
            // either lands before the read or sets the flag again afterwards.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
