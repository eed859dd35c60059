/*
 * Concrete binding for the loading layout. The constructor calls mapBindings to fill a three-slot
 * array with views found by id: the root at slot 0, the loading view at 1 and the text view at 2.
 * It hands slots 2 and 1 to the parent, then marks the binding dirty and schedules a rebind. The
 * layout declares no variables and no observed fields, so setVariable, onFieldChange and
 * executeBindings touch no views. executeBindings only clears mDirtyFlags under the object lock,
 * and hasPendingBindings reads that same value.
 */
package com.module.base.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ViewstubDialogLoadingOneBindingImpl extends ViewstubDialogLoadingOneBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot index in the bindings array. mapBindings stores the view
        // it finds for that id in that slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.module.base.R.id.loading_view, 1);
        sViewsWithIds.put(com.module.base.R.id.loading_actv, 2);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public ViewstubDialogLoadingOneBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 3 covers the root plus the two views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewstubDialogLoadingOneBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.AppCompatTextView) bindings[2]
            , (com.module.common.view.LoadingView) bindings[1]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root, so later bind
        // calls on the same view can find this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so the first frame runs executeBindings
        // once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one dirty bit exists here, so 0x1 replaces the initial all-ones value.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields to dispatch on, so every change reports false and no rebind
        // is triggered.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset inside one lock. A concurrent invalidateAll therefore
            // lands either before, and is consumed here, or after, and is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
