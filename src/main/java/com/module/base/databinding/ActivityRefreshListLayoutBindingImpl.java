/*
 * Builds the refreshable list screen's binding from its view tree and records when a rebind is
 * needed. mapBindings walks the tree into four slots, the private constructor casts them into the
 * base fields, and invalidateAll queues the first bind. mDirtyFlags is only touched while
 * synchronized on the binding. executeBindings clears it and then hands off to the toolbar
 * binding.
 */
package com.module.base.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binds activity_refresh_list_layout, which has no variables: executeBindings only clears the dirty flags
 * and runs the bindings of the included layouts.
 */
public class ActivityRefreshListLayoutBindingImpl extends ActivityRefreshListLayoutBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are four slots: 0 is the root, 1 is include_toolbar's binding, 2 is refreshLayout
        // and 3 is recycler_view.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"include_toolbar"}, new int[] {1}, new int[] {com.module.base.R.layout.include_toolbar});
        // Slot 0 is the root; each view id is given its slot in the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.module.base.R.id.refreshLayout, 2);
        sViewsWithIds.put(com.module.base.R.id.recycler_view, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityRefreshListLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityRefreshListLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[3] becomes recyclerView and bindings[2] refreshLayout, matching the id table.
        // The 1 is one observed-field slot, used for the toolbar binding.
        super(bindingComponent, root, 1
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (com.module.common.widget.refreshlayout.SmartRefreshLayout) bindings[2]
            , (com.module.base.databinding.IncludeToolbarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings has read the root's layout tag; setRootTag now marks the root as bound.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Comes after every field assignment, because it calls into toolBar and schedules the
        // first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment wipes earlier bits, such as a 0x1 from a toolbar change, instead
                // of adding to them.
                mDirtyFlags = 0x2L;
        }
        toolBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The initial all-ones value makes a new binding report pending work before its first
            // pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored for any id, since the layout has no variables; the result is true
        // regardless.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar binding receives the same owner, so it observes on the same lifecycle.
        toolBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolBar((com.module.base.databinding.IncludeToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolBar(com.module.base.databinding.IncludeToolbarBinding ToolBar, int fieldId) {
        // A fieldId of 0 means the whole toolbar binding changed and sets 0x1. Other ids return
        // false and so request no rebind.
        if (fieldId == 0) {
            synchronized(this) {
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
            // Reading and zeroing in one locked step means a change during this pass sets bits for
            // a later one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The toolbar binding executes its own pending bindings within this pass.
        executeBindingsOn(toolBar);
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
