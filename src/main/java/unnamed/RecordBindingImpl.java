/*
 * Concrete binding for activity_record. It maps the inflated tree into four slots: [0] root
 * LinearLayout, [1] ToolbarBinding, [2] SlidingTabLayout, [3] HackyViewPager. It passes slots 1 to
 * 3 to RecordBinding and keeps the root. mDirtyFlags, guarded by the instance lock, tracks whether
 * a binding pass is due. invalidateAll and onChangeToolbarBinding set it, hasPendingBindings reads
 * it, and executeBindings clears it and then runs the toolbar's pending bindings.
 */
package unnamed;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.quarinex.diandian.R;

public class RecordBindingImpl extends RecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include inside the root fills slot 1. The count of 4 matches the mapBindings call.
        sIncludes.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {1}, new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // tab_layout resolves to slot 2 and funds_viewpager to slot 3.
        sViewsWithIds.put(com.quarinex.diandian.R.id.tab_layout, 2);
        sViewsWithIds.put(com.quarinex.diandian.R.id.funds_viewpager, 3);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public RecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, slot 3, from funds_viewpager, becomes viewPager, and slot 2, from
        // tab_layout, becomes tabLayout.
        super(bindingComponent, root, 1
            , (com.module.common.view.HackyViewPager) bindings[3]
            , (com.module.common.widget.tablayout.SlidingTabLayout) bindings[2]
            , (unnamed.ToolbarBinding) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // The marker tag on the root is cleared after use. The first pass is then scheduled once
        // root is tied to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 flags a full invalidation. The toolbar is invalidated alongside so nothing
                // is left stale.
                mDirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also keeps this binding pending.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted, the value is dropped, and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the toolbar on the same lifecycle owner as this binding.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar. Other ids fall through and return false.
                return onChangeToolbarBinding((unnamed.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarBinding(unnamed.ToolbarBinding Toolbar, int fieldId) {
        // field id 0 stands for a change of the whole binding
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets the toolbar-change bit and returns true so a rebind follows.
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
            // Taking and zeroing the flags in one locked step keeps any change made during the
            // pass for a later one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
