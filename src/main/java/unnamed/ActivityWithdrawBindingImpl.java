/*
 * Concrete withdraw binding that maps fourteen slots: the root FrameLayout, the included toolbar
 * binding and twelve views found by id. It has no variables. The toolbar is observed as local
 * field 0 and sets dirty bit 0x1 when it changes, while invalidateAll sets 0x2. Invalidation,
 * pending checks, the lifecycle owner and binding execution are also forwarded to the toolbar, so
 * both layouts update in the same pass.
 */
package unnamed;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.module.common.widget.superview.SuperButton;

public class ActivityWithdrawBindingImpl extends ActivityWithdrawBinding{
    @Nullable
    private static final ViewDataBinding. IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
        static {
            // Fourteen slots: the root at 0, the toolbar include at 1, and the ids below at 2
            // through 13.
            includes = new ViewDataBinding. IncludedLayouts(14);
            // Declares one include under the view in slot 0: the layout tagged layout_toolbar goes
            // into slot 1, inflated from the toolbar layout resource.
            includes.setIncludes(
                    0, new String[] {"layout_toolbar"}, new int[] {1}, new int[] {com.quarinex.diandian.R.layout.layout_toolbar});
                viewIds = new SparseIntArray();
                // These slot numbers are the indices the constructor reads; for example, bank_rl
                // in slot 2 becomes bankRl.
                viewIds.put(com.quarinex.diandian.R.id.bank_rl, 2);
                viewIds.put(com.quarinex.diandian.R.id.bank_iv, 3);
                viewIds.put(com.quarinex.diandian.R.id.bank_name_tv, 4);
                viewIds.put(com.quarinex.diandian.R.id.bank_num_tv, 5);
                viewIds.put(com.quarinex.diandian.R.id.arrow_iv, 6);
                viewIds.put(live.com.zego.R.id.doll_tv, 7);
                viewIds.put(com.quarinex.diandian.R.id.withdraw_tv, 8);
                viewIds.put(com.quarinex.diandian.R.id.amount_et, 9);
                viewIds.put(com.quarinex.diandian.R.id.balance_tv, 10);
                viewIds.put(com.quarinex.diandian.R.id.free_tv, 11);
                viewIds.put(com.quarinex.diandian.R.id.webview, 12);
                viewIds.put(com.quarinex.diandian.R.id.commit_sb, 13);
    }
    /**
     * The root FrameLayout from slot 0, held here because the parent class has no field for it.
     */
    @NonNull
    private final FrameLayout rootLayout;
    /**
     * All bits start set; the constructor's invalidateAll then leaves only 0x2.
     */
    private long dirtyFlags = -1L;
        public ActivityWithdrawBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes, viewIds));
    }
    private ActivityWithdrawBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order. Slot 9 is read first as amountEt, slot 12
        // becomes the WebView and slot 13 the SuperButton, and the toolbar binding comes from slot
        // 1.
        super(bindingComponent, root, 1, (EditText)bindings[9], (ImageView)bindings[6], (TextView)bindings[10], (ImageView)bindings[3], (TextView)bindings[4], (TextView)bindings[5], (RelativeLayout)bindings[2], (SuperButton)bindings[13], (TextView)bindings[7], (TextView)bindings[11], (ToolbarBinding) bindings[1], (WebView)bindings[12], (TextView)bindings[8]);
        this.rootLayout = (FrameLayout)bindings[0];
        // Drops the tag that data binding set on the root for lookup while mapping.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Sets the initial dirty bit and schedules the first rebind, so the views are bound once
        // after construction.
        this.invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) { this.dirtyFlags = 0x2L; }
        // The toolbar tracks its own dirty state, so it is invalidated here as well; otherwise it
        // would not rebind with this layout.
        this.toolbar.invalidateAll();
        this.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the lock first, and the toolbar is asked only when they are
        // clear.
        synchronized(this) { if (this.dirtyFlags!=0) {
                return true;
            }
        }
        if(this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar gets the same owner, so any observers it has follow the same
        // lifecycle.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, exists; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((ToolbarBinding) object, fieldId);
        }
        return false ;
    }
    private boolean onToolbarChanged(ToolbarBinding Toolbar, int fieldId) {
        // field id 0 stands for any change of the included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // Flag 0 records the toolbar change, and returning true asks the base class
                    // for a rebind.
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The included toolbar's pending bindings run inside this binding's pass, since this
        // layout has no expressions of its own.
        executeBindingsOn(this.toolbar);
    }
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
