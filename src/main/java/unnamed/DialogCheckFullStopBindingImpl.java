/*
 * Concrete binding for dialog_check_full_stop that holds no variables and observes no fields, so
 * its only real work is finding the views. The public constructor runs mapBindings over the root
 * to fill a 20-slot array from viewIdMap. The private constructor then casts each slot into the
 * parent's fields. After that, the dirty flag only records whether a binding pass is pending:
 * invalidateAll sets it, and executeBindings clears it without writing to any view.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatSeekBar;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;

import com.quarinex.diandian.R;
import com.module.common.widget.superview.SuperButton;
import com.module.common.widget.switchbutton.SwitchButton;

public class DialogCheckFullStopBindingImpl extends DialogCheckFullStopBinding  { 


    /**
     * There are no included layouts, so mapBindings resolves plain views only.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps each view id to a slot from 1 to 19 in the bindings array; slot 0 is not in the map and
     * holds the root layout.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.close_aciv, 1);
        viewIdMap.put(R.id.change_trade_status_actv, 2);
        viewIdMap.put(R.id.stop_loss_actv, 3);
        viewIdMap.put(R.id.stop_loss_minus_aciv, 4);
        viewIdMap.put(R.id.stop_loss_left_num_actv, 5);
        viewIdMap.put(R.id.stop_loss_right_num_actv, 6);
        viewIdMap.put(R.id.stop_loss_acsb, 7);
        viewIdMap.put(R.id.stop_loss_plus_aciv, 8);
        viewIdMap.put(R.id.take_profit_actv, 9);
        viewIdMap.put(R.id.take_profit_minus_aciv, 10);
        viewIdMap.put(R.id.take_profit_left_num_actv, 11);
        viewIdMap.put(R.id.take_profit_right_num_actv, 12);
        viewIdMap.put(R.id.take_profit_acsb, 13);
        viewIdMap.put(R.id.take_profit_plus_aciv, 14);
        viewIdMap.put(R.id.postpone_actv, 15);
        viewIdMap.put(R.id.postpone_sb, 16);
        viewIdMap.put(R.id.postpone_text_actv, 17);
        viewIdMap.put(R.id.cancle_sb, 18);
        viewIdMap.put(R.id.confirm_sb, 19);
    }
    
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public DialogCheckFullStopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the array length: slot 0 plus the 19 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, INCLUDES, viewIdMap));
    }
    /**
     * Each index must match viewIdMap. For example, R.id.cancle_sb was put at 18, so bindings[18]
     * becomes cancelButton, and R.id.close_aciv at 1 becomes closeImage. A slot changed in only
     * one place would cast the wrong view or throw ClassCastException.
     */
    private DialogCheckFullStopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SuperButton) bindings[18]
            , (AppCompatTextView) bindings[2]
            , (AppCompatImageView) bindings[1]
            , (SuperButton) bindings[19]
            , (AppCompatTextView) bindings[15]
            , (SwitchButton) bindings[16]
            , (AppCompatTextView) bindings[17]
            , (AppCompatSeekBar) bindings[7]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[5]
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[8]
            , (AppCompatTextView) bindings[6]
            , (AppCompatSeekBar) bindings[13]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[11]
            , (AppCompatImageView) bindings[10]
            , (AppCompatImageView) bindings[14]
            , (AppCompatTextView) bindings[12]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag on the root layout once mapping has read it.
        this.rootLayout.setTag(null);

        // Stores this binding on root, so a later bind or getBinding on that view finds it.
        setRootTag(root);



        // The first binding pass is scheduled here rather than run synchronously.
        invalidateAll();
    }

    /**
     * Writes the flag under the same lock as executeBindings and hasPendingBindings, then asks
     * ViewDataBinding to schedule a pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from invalidateAll until executeBindings zeroes the flag. Right after construction the
     * flag is 0x1, so this returns true until the first pass runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables are held here: any id returns true and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * localFieldCount was 0, so no field is observed and no change is ever reported.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    protected void executeBindings() {
        // The only effect is resetting the flag under the lock; no view property is written.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
