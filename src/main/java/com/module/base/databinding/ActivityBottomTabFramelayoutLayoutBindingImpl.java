/*
 * Connects the views of the bottom-tab frame layout to the binding fields and tracks when they
 * need rebinding. The public constructor has mapBindings walk the tree into a seven-slot array,
 * and the private one casts each slot into the base constructor, then calls invalidateAll.
 * mDirtyFlags is the only mutable state and is used under a lock on the binding. invalidateAll and
 * toolbar changes set its bits, hasPendingBindings reads them, and executeBindings clears them
 * before running the toolbar binding.
 */
package com.module.base.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binds activity_bottom_tab_framelayout_layout, which has no variables: executeBindings only clears the dirty flags
 * and runs the bindings of the included layouts.
 */
public class ActivityBottomTabFramelayoutLayoutBindingImpl extends ActivityBottomTabFramelayoutLayoutBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are seven slots: 0 is the root, 1 is the included toolbar's binding, and 2 to 6
        // are the views with ids. The include entry places include_toolbar under the view in slot
        // 0 and puts its binding in slot 1.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[] {"include_toolbar"}, new int[] {1}, new int[] {com.module.base.R.layout.include_toolbar});
        // Slot 0 is the root; each view id is given its slot in the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.module.base.R.id.view, 2);
        sViewsWithIds.put(com.module.base.R.id.tab_framelayout, 3);
        sViewsWithIds.put(com.module.base.R.id.view_line, 4);
        sViewsWithIds.put(com.module.base.R.id.common_tablayout, 5);
        sViewsWithIds.put(com.module.base.R.id.circleimageview, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityBottomTabFramelayoutLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityBottomTabFramelayoutLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is not argument order: bindings[6] becomes circleimageview and bindings[1]
        // the toolbar binding. The 1 reserves one observed-field slot, id 0 in onFieldChange, for
        // the toolbar.
        super(bindingComponent, root, 1
            , (com.module.common.widget.superview.CircleImageView) bindings[6]
            , (com.module.common.widget.tablayout.CommonTabLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[3]
            , (com.module.base.databinding.IncludeToolbarBinding) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings has read the root's layout tag; setRootTag now marks the root as bound.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set, since it touches toolBar and queues the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning replaces any earlier bits, including a 0x1 left by onChangeToolBar.
                mDirtyFlags = 0x2L;
        }
        toolBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts with every bit set, so the binding counts as pending from
            // construction; after that, any set bit does.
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
        // The layout declares no variables, so nothing is stored, and true is returned for every
        // id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
        // fieldId 0 reports that the whole toolbar binding changed. Any other id returns false, so
        // no rebind is requested for it.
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
            // Copying and resetting inside one lock means a change reported while bindings run
            // sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the toolbar binding's pending bindings as part of this pass, since its views sit
        // inside this tree.
        executeBindingsOn(toolBar);
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
