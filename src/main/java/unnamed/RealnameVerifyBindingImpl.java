/*
 * Concrete binding for the real-name verification form. mapBindings fills twenty slots: [0] the
 * NestedScrollView root, [1] the LinearLayout that holds the include, [2] the ToolbarBinding, and
 * [3] to [19] the views found by id. The private constructor reorders these slots into the
 * superclass parameter order and keeps the two layout containers for itself. Rebinding state is
 * mDirtyFlags under the instance lock. It is set by invalidateAll or by a toolbar change, and
 * executeBindings clears it before delegating to the toolbar.
 */
package unnamed;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarinex.diandian.R;
import com.quarinex.ftreasure.widget.JustifyTextView;
import com.module.common.widget.superview.SuperButton;

public class RealnameVerifyBindingImpl extends RealnameVerifyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Unlike the single-container screens, the include lives in slot 1, the inner
        // LinearLayout, and its binding goes to slot 2. The size 20 covers slots 0 to 19.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(1, new String[] {"layout_toolbar"}, new int[] {2}, new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 3 to 19 in the order they appear here. For example, real_name_tip is
        // slot 3 and commit_sb is slot 19.
        sViewsWithIds.put(R.id.real_name_tip, 3);
        sViewsWithIds.put(R.id.name_tv, 4);
        sViewsWithIds.put(R.id.name_et, 5);
        sViewsWithIds.put(R.id.phone_tv, 6);
        sViewsWithIds.put(R.id.phone_et, 7);
        sViewsWithIds.put(R.id.bank_tv, 8);
        sViewsWithIds.put(R.id.bank_name_tv, 9);
        sViewsWithIds.put(R.id.bank_no_tv, 10);
        sViewsWithIds.put(R.id.bank_no_et, 11);
        sViewsWithIds.put(R.id.card_num_tv, 12);
        sViewsWithIds.put(R.id.card_num_et, 13);
        sViewsWithIds.put(R.id.city_tv, 14);
        sViewsWithIds.put(R.id.city_et, 15);
        sViewsWithIds.put(R.id.province_tv, 16);
        sViewsWithIds.put(R.id.province_et, 17);
        sViewsWithIds.put(R.id.rule_tv, 18);
        sViewsWithIds.put(R.id.commit_sb, 19);
    }
    // views
    @NonNull
    private final NestedScrollView scrollView;
    @NonNull
    private final LinearLayout rootLayout;

    public RealnameVerifyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private RealnameVerifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are matched to parameters by position, not by slot number. For example, the first
        // argument bankNameLabel is slot 9 (bank_name_tv), and bankNoInput is slot 11
        // (bank_no_et).
        super(bindingComponent, root, 1
            , (TextView) bindings[9]
            , (EditText) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            , (EditText) bindings[13]
            , (TextView) bindings[12]
            , (EditText) bindings[15]
            , (TextView) bindings[14]
            , (SuperButton) bindings[19]
            , (ToolbarBinding) bindings[2]
            , (EditText) bindings[5]
            , (TextView) bindings[4]
            , (EditText) bindings[7]
            , (TextView) bindings[6]
            , (EditText) bindings[17]
            , (TextView) bindings[16]
            , (JustifyTextView) bindings[3]
            , (TextView) bindings[18]
            );
        this.scrollView = (NestedScrollView) bindings[0];
        // Both containers carried marker tags for mapBindings. Each is cleared once it is held in
        // a field.
        this.scrollView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        // Links root to this binding before invalidateAll requests the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation. The toolbar is invalidated as well, so its views
                // are rebound in the same pass.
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
        // True if either this binding or the included toolbar has unapplied changes.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id and keeps nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the toolbar's observations follow the same lifecycle.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the toolbar, is handled. Other ids return false.
                return onChangeToolbarBinding((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarBinding(ToolbarBinding Toolbar, int fieldId) {
        // field id 0 stands for a change of the whole binding
        if (fieldId == 0) {
            synchronized(this) {
                    // Setting 0x1 and returning true asks for a rebind after a whole-toolbar
                    // change.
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
            // Swapping the flags to zero under the lock leaves room for changes made during the
            // pass to set new bits.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
