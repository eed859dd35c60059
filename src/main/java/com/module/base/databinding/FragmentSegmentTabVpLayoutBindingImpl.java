/*
 * Concrete binding for fragment_segment_tab_vp_layout. The public constructor has mapBindings fill
 * a six-slot array, with the root in slot 0 and the five views with ids in slots 1 to 5 as listed
 * in the id table. The private constructor casts those slots into the base class fields in
 * field-name order, keeps the root, and schedules a first pass. The dirty mask then passes from
 * invalidateAll through hasPendingBindings to executeBindings under the instance lock.
 */
package com.module.base.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binds fragment_segment_tab_vp_layout, which has no variables: executeBindings only clears the dirty flags.
 */
public class FragmentSegmentTabVpLayoutBindingImpl extends FragmentSegmentTabVpLayoutBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; each view id is given its slot in the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 5 here must agree with the casts in the private constructor, where slot 5
        // comes first because the base constructor takes its views in field-name order.
        sViewsWithIds.put(com.module.base.R.id.left_actv, 1);
        sViewsWithIds.put(com.module.base.R.id.segment_tablayout, 2);
        sViewsWithIds.put(com.module.base.R.id.right_actv, 3);
        sViewsWithIds.put(com.module.base.R.id.superbutton, 4);
        sViewsWithIds.put(com.module.base.R.id.hacky_viewpager, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSegmentTabVpLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 is the root plus the five mapped ids; it must be one more than the highest
        // slot number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSegmentTabVpLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the widget class declared in the layout; a mismatch fails here,
        // when the binding is built.
        super(bindingComponent, root, 0
            , (com.module.common.view.HackyViewPager) bindings[5]
            , (android.support.v7.widget.AppCompatTextView) bindings[1]
            , (android.support.v7.widget.AppCompatTextView) bindings[3]
            , (com.module.common.widget.tablayout.SegmentTabLayout) bindings[2]
            , (com.module.common.widget.superview.SuperButton) bindings[4]
            );
        // Slot 0 is always the root view, here a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
            if (mDirtyFlags != 0) {
                // True from construction until the first executeBindings, and again after each
                // invalidateAll.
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
