/*
 * Binds the notice screen: a root LinearLayout that holds an included toolbar layout, a
 * SmartRefreshLayout and a RecyclerView. The public constructor has mapBindings walk the inflated
 * tree into a four-slot array. It hands slots 1 to 3 to the NoticeBinding constructor and keeps
 * slot 0 for itself. The only binding state is mDirtyFlags, which is always touched under the
 * instance lock. invalidateAll and onChangeToolbar set bits in it, executeBindings consumes them,
 * and each pass ends by running the toolbar's own pending bindings.
 */
package unnamed;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quarinex.diandian.R;
import com.module.common.widget.refreshlayout.SmartRefreshLayout;

public class NoticeBindingImpl extends NoticeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 0, the root, carries one include, layout_toolbar, and its binding is stored in slot
        // 1. The size 4 must match the count passed to mapBindings below.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {1}, new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id land in fixed slots: refreshLayout in slot 2 and recycler_view in slot
        // 3.
        sViewsWithIds.put(live.com.zego.R.id.refreshLayout, 2);
        sViewsWithIds.put(com.quarinex.diandian.R.id.recycler_view, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public NoticeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NoticeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 covers the toolbar binding. Slot 3 (the RecyclerView) is passed before
        // slot 2 (the SmartRefreshLayout) to fit the superclass parameter order.
        super(bindingComponent, root, 1
            , (unnamed.ToolbarBinding) bindings[1]
            , (RecyclerView) bindings[3]
            , (SmartRefreshLayout) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Drops the marker tag that mapBindings used to find this view. setRootTag then ties this
        // binding to root, and invalidateAll schedules the first binding pass.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit and 0x1 is the toolbar-change bit. Any nonzero
                // value makes hasPendingBindings report true.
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
        // Own flags are clear here, so pending work can only come from the included toolbar.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The value is ignored, and true is returned for every variable id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar observes with the same lifecycle owner as this
        // binding.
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
    /**
     * Only that whole-binding case sets bit 0x1 and returns true, which lets a rebind follow. Any
     * other field id returns false and leaves the flags as they were.
     */
    private boolean onChangeToolbar(unnamed.ToolbarBinding Toolbar, int fieldId) {
        // field id 0 stands for a change of the whole binding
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
        // Reading and clearing happen together under the lock. A change that arrives while
        // bindings run therefore sets a fresh bit for a later pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
