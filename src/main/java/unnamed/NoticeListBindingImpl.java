/*
 * Concrete binding for activity_notice_list. It turns the inflated tree into typed view handles
 * and drives rebinding of the included toolbar. mapBindings fills a four-slot array: [0] root
 * LinearLayout, [1] ToolbarBinding, [2] SmartRefreshLayout, [3] RecyclerView. The private
 * constructor hands these to NoticeListBinding by type and position. State lives in mDirtyFlags
 * under the instance lock: invalidateAll and onChangeToolbarBinding set bits, hasPendingBindings
 * reads them, and executeBindings clears them before running the toolbar's bindings.
 */
package unnamed;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.quarinex.diandian.R;
import com.module.common.widget.refreshlayout.SmartRefreshLayout;

public class NoticeListBindingImpl extends NoticeListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The include sits directly inside slot 0 and fills slot 1. The size of 4 equals the slot
        // count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {1}, new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // refreshLayout resolves to slot 2 and recycler_view to slot 3. Both slot numbers must
        // stay below 4.
        sViewsWithIds.put(live.com.zego.R.id.refreshLayout, 2);
        sViewsWithIds.put(com.quarinex.diandian.R.id.recycler_view, 3);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public NoticeListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NoticeListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the NoticeListBinding constructor: toolbar, then slot 3 as
        // recyclerView, then slot 2 as refreshLayout.
        super(bindingComponent, root, 1
            , (unnamed.ToolbarBinding) bindings[1]
            , (RecyclerView) bindings[3]
            , (SmartRefreshLayout) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root LinearLayout's marker tag is no longer needed once the slots are filled. The
        // binding pass is only requested after setRootTag has linked root to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x2, meaning everything is stale. Then it invalidates the
                // toolbar too, so both get a full pass.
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
        // Pending work in the included toolbar counts as pending for this screen as well.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id without storing the value and reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The super call records the owner here, and the toolbar receives the same owner.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included toolbar. Any other id returns false and schedules
                // nothing.
                return onChangeToolbarBinding((unnamed.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarBinding(unnamed.ToolbarBinding Toolbar, int fieldId) {
        // field id 0 stands for a change of the whole binding
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 records a toolbar change. Returning true tells the caller a rebind
                    // is needed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is taken and zeroed atomically, so flags set by another thread during this
        // pass survive for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
