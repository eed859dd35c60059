/*
 * Concrete binding for fragment_refresh_list_layout. The public constructor has mapBindings walk
 * the tree into a three-slot array keyed by the id table below, and the private constructor casts
 * slots 2 and 1 into the base class fields and keeps slot 0 as the root. The dirty mask is set by
 * invalidateAll, read by hasPendingBindings and cleared by executeBindings, always under the
 * instance lock.
 */
package com.module.base.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binds fragment_refresh_list_layout, which has no variables: executeBindings only clears the dirty flags.
 */
public class FragmentRefreshListLayoutBindingImpl extends FragmentRefreshListLayoutBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; each view id is given its slot in the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        // refreshLayout takes slot 1 and recycler_view slot 2; the private constructor casts them
        // in that order, so swapping these lines would throw a ClassCastException at construction.
        sViewsWithIds.put(com.module.base.R.id.refreshLayout, 1);
        sViewsWithIds.put(com.module.base.R.id.recycler_view, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentRefreshListLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 is the root plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentRefreshListLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (com.module.common.widget.refreshlayout.SmartRefreshLayout) bindings[1]
            );
        // Slot 0 is always the root view, here a FrameLayout.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // mapBindings has read the root's layout tag; setRootTag now marks the root as bound.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the one pass this binding has and schedules it through requestRebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock ends the pending state; the layout has no expressions, so
            // nothing else runs.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
