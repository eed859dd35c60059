/*
 * Creates a ToolbarBinding from an inflated toolbar layout. mapBindings collects four views: the
 * root Toolbar in slot 0 and the three text views in slots 1 to 3 by ID. The constructor passes
 * them on in the superclass's order. The dirty-flag methods only record whether a binding pass is
 * pending.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import live.com.zego.R;

public class ToolbarBindingImpl extends ToolbarBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Left, center and right go to slots 1, 2 and 3. The constructor then passes slot 2 before
        // slot 1, because the superclass takes center before left.
        sViewsWithIds.put(R.id.toolbar_tv_left, 1);
        sViewsWithIds.put(R.id.toolbar_tv_center, 2);
        sViewsWithIds.put(R.id.toolbar_tv_right, 3);
    }

    public ToolbarBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ToolbarBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Toolbar) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        // The root Toolbar is itself a superclass field, so its mapping tag is cleared through
        // that field.
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 set means a pass is pending, and requestRebind schedules that pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true until executeBindings clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Resets the flags under the lock so hasPendingBindings turns false. No view changes.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * All ones once the superclass constructor returns, then 0x1 after invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
