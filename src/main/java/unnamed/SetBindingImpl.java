/*
 * Concrete binding for the settings layout. mapBindings fills six slots: [0] root LinearLayout,
 * [1] ToolbarBinding, [2] about_rl, [3] check_app_rl, [4] version_tv, [5] sign_out_tv. The private
 * constructor hands slots 1 to 5 to SetBinding in its parameter order and keeps the root.
 * mDirtyFlags, always accessed under the instance lock, records pending work. invalidateAll and
 * toolbar changes set it, and executeBindings clears it before running the toolbar's bindings.
 */
package unnamed;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarinex.diandian.R;
import com.module.common.widget.superview.SuperButton;

public class SetBindingImpl extends SetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Six slots this time. The include inside the root fills slot 1, and the size must equal
        // the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {1}, new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots 2 to 5. sign_out_tv is slot 5, even though it becomes a SuperButton
        // handle.
        sViewsWithIds.put(com.quarinex.diandian.R.id.about_rl, 2);
        sViewsWithIds.put(com.quarinex.diandian.R.id.check_app_rl, 3);
        sViewsWithIds.put(com.quarinex.diandian.R.id.version_tv, 4);
        sViewsWithIds.put(com.quarinex.diandian.R.id.sign_out_tv, 5);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public SetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, slot 5 goes to signOutButton and slot 4 to versionLabel, matching the
        // SetBinding parameter order rather than slot order.
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[2]
            , (RelativeLayout) bindings[3]
            , (ToolbarBinding) bindings[1]
            , (SuperButton) bindings[5]
            , (TextView) bindings[4]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's marker tag is no longer needed after mapping. setRootTag and invalidateAll
        // then link the binding and request the first pass.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x2 bit, then invalidates the toolbar so the whole screen is
                // rebound.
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
        // This binding counts as pending when its toolbar is.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports true for every id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar receives the same lifecycle owner recorded by the super call.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the toolbar, is dispatched. Anything else returns false.
                return onChangeToolbarBinding((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarBinding(ToolbarBinding Toolbar, int fieldId) {
        // field id 0 stands for a change of the whole binding
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 marks a toolbar change. Returning true asks for a rebind.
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
            // Snapshot and reset happen in one locked step, so updates that arrive during the pass
            // are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
