/*
 * Finds the root ConstraintLayout and nineteen id'd views of viewstub_dialog_nine in a single
 * mapBindings pass, then passes them to DialogNineBinding by array index. Nothing is bound into
 * the views: no variables are accepted and no observable fields exist. executeBindings only reads
 * and zeroes the dirty flags, so the binding writes no values into its views.
 */
package unnamed;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.quarinex.diandian.R;

public class DialogNineBindingImpl extends DialogNineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets a fixed slot from 1 to 19 in the bindings array, grouped by section:
        // stop-loss 3 to 8, take-profit 9 to 14, postpone 15 to 17, buttons 18 and 19.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.close_aciv, 1);
        sViewsWithIds.put(R.id.change_trade_status_actv, 2);
        sViewsWithIds.put(R.id.stop_loss_actv, 3);
        sViewsWithIds.put(R.id.stop_loss_minus_aciv, 4);
        sViewsWithIds.put(R.id.stop_loss_left_num_actv, 5);
        sViewsWithIds.put(R.id.stop_loss_right_num_actv, 6);
        sViewsWithIds.put(R.id.stop_loss_acsb, 7);
        sViewsWithIds.put(R.id.stop_loss_plus_aciv, 8);
        sViewsWithIds.put(R.id.take_profit_actv, 9);
        sViewsWithIds.put(R.id.take_profit_minus_aciv, 10);
        sViewsWithIds.put(R.id.take_profit_left_num_actv, 11);
        sViewsWithIds.put(R.id.take_profit_right_num_actv, 12);
        sViewsWithIds.put(R.id.take_profit_acsb, 13);
        sViewsWithIds.put(R.id.take_profit_plus_aciv, 14);
        sViewsWithIds.put(R.id.postpone_actv, 15);
        sViewsWithIds.put(R.id.postpone_sb, 16);
        sViewsWithIds.put(R.id.postpone_text_actv, 17);
        sViewsWithIds.put(R.id.cancle_sb, 18);
        sViewsWithIds.put(R.id.confirm_sb, 19);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public DialogNineBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the array length: slot 0 for the root plus the 19 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private DialogNineBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts pick their index by id, not by position. For example, stop_loss_acsb is slot 7, so
        // bindings[7] becomes stopLossSeekBar, and cancle_sb at 18 becomes cancelButton, the first
        // argument.
        super(bindingComponent, root, 0
            , (com.module.common.widget.superview.SuperButton) bindings[18]
            , (android.support.v7.widget.AppCompatTextView) bindings[2]
            , (android.support.v7.widget.AppCompatImageView) bindings[1]
            , (com.module.common.widget.superview.SuperButton) bindings[19]
            , (android.support.v7.widget.AppCompatTextView) bindings[15]
            , (com.module.common.widget.switchbutton.SwitchButton) bindings[16]
            , (android.support.v7.widget.AppCompatTextView) bindings[17]
            , (android.support.v7.widget.AppCompatSeekBar) bindings[7]
            , (android.support.v7.widget.AppCompatTextView) bindings[3]
            , (android.support.v7.widget.AppCompatTextView) bindings[5]
            , (android.support.v7.widget.AppCompatImageView) bindings[4]
            , (android.support.v7.widget.AppCompatImageView) bindings[8]
            , (android.support.v7.widget.AppCompatTextView) bindings[6]
            , (android.support.v7.widget.AppCompatSeekBar) bindings[13]
            , (android.support.v7.widget.AppCompatTextView) bindings[9]
            , (android.support.v7.widget.AppCompatTextView) bindings[11]
            , (android.support.v7.widget.AppCompatImageView) bindings[10]
            , (android.support.v7.widget.AppCompatImageView) bindings[14]
            , (android.support.v7.widget.AppCompatTextView) bindings[12]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings matched on the root layout, before setRootTag records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests a rebind, so hasPendingBindings is true until the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single flag bit, replacing the all-ones initial value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and value, stores nothing, and returns true.
        boolean variableSet = true;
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
            // Reads and zeroes the flags under the same lock that invalidateAll and
            // hasPendingBindings take, so after it returns hasPendingBindings reports false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
