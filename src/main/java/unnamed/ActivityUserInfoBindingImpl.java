/*
 * Concrete user-info binding that maps eleven slots: the root LinearLayout, the included toolbar
 * binding and nine views found by id. It has no layout variables; its only observed source is the
 * toolbar binding, watched as local field 0. Toolbar changes set dirty bit 0x1, while
 * invalidateAll sets bit 0x2. Invalidation, pending-state checks, the lifecycle owner and binding
 * execution are each forwarded to the toolbar as well, so the parent and the included layout are
 * rebuilt together.
 */
package unnamed;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.module.common.widget.superview.CircleImageView;

public class ActivityUserInfoBindingImpl extends ActivityUserInfoBinding{
    @Nullable
    private static final ViewDataBinding. IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
        static {
            // Eleven slots in total. The include below takes slot 1 inside the root at slot 0,
            // which leaves slots 2 through 10 for the ids mapped further down.
            includes = new ViewDataBinding. IncludedLayouts(11);
            // The include sits under the view in slot 0, is named by the layout tag
            // layout_toolbar, is stored in slot 1 and is inflated from the toolbar layout
            // resource.
            includes.setIncludes(
                    0, new String[] {"layout_toolbar"}, new int[] {1}, new int[] {com.quarinex.diandian.R.layout.layout_toolbar});
                viewIds = new SparseIntArray();
                // Each id maps to the slot the constructor casts. For example, nickname_tv lands
                // in slot 7 and is passed on as nicknameTv.
                viewIds.put(com.quarinex.diandian.R.id.alter_avatar_rl, 2);
                viewIds.put(com.quarinex.diandian.R.id.arror_iv, 3);
                viewIds.put(com.quarinex.diandian.R.id.avatar_iv, 4);
                viewIds.put(com.quarinex.diandian.R.id.alter_nick_rl, 5);
                viewIds.put(com.quarinex.diandian.R.id.arror_iv2, 6);
                viewIds.put(com.quarinex.diandian.R.id.nickname_tv, 7);
                viewIds.put(com.quarinex.diandian.R.id.phone_rl, 8);
                viewIds.put(com.quarinex.diandian.R.id.arror_iv3, 9);
                viewIds.put(com.quarinex.diandian.R.id.phone_tv, 10);
    }
    /**
     * The root LinearLayout comes from slot 0 and is kept here because the parent class has no
     * field for it.
     */
    @NonNull
    private final LinearLayout contentLayout;
    /**
     * Every bit is set until the constructor's invalidateAll replaces the flags with 0x2.
     */
    private long dirtyFlags = -1L;
        public ActivityUserInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewIds));
    }
    private ActivityUserInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match its slot's type. Slot 2 is the avatar row, 5 the nickname row, 3, 6
        // and 9 the arrow icons, 4 the avatar, 1 the toolbar binding, 7 and 10 the text views, and
        // 8 the phone row. localFieldCount 1 reserves local field 0 for the toolbar.
        super(bindingComponent, root, 1, (RelativeLayout)bindings[2], (RelativeLayout)bindings[5], (ImageView)bindings[3], (ImageView)bindings[6], (ImageView)bindings[9], (CircleImageView)bindings[4], (ToolbarBinding) bindings[1], (TextView)bindings[7], (RelativeLayout)bindings[8], (TextView)bindings[10]);
        this.contentLayout = (LinearLayout)bindings[0];
        this.contentLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) { this.dirtyFlags = 0x2L; }
        // The included binding keeps its own flags, so it must be invalidated separately; without
        // this call only this layout would rebind.
        this.toolbar.invalidateAll();
        this.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // This binding counts as pending if it has dirty bits of its own or, checked second, if
        // the toolbar still has pending work.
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
        // Forwarded so the included toolbar observes with the same lifecycle owner as this
        // binding.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar. No other local field exists, because localFieldCount is 1.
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
                    // Setting flag 0 and returning true tells the base class that a rebind is
                    // needed.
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
        // Runs the included toolbar's pending bindings within this pass, because this layout binds
        // no expressions of its own.
        executeBindingsOn(this.toolbar);
    }
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
