/*
 * Builds an OrderDialogBinding from a view tree that is already inflated. One mapBindings walk
 * collects 38 views; 37 of them go to the superclass in its parameter order, and the root
 * ConstraintLayout is kept here. The ID table fixes a slot for each view, with slot 0 always the
 * root. The remaining methods only maintain a single dirty flag that says whether a binding pass
 * is pending, and no view is updated from data.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatSeekBar;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quarinex.diandian.R;
import com.module.common.view.ToggleButton;
import com.module.common.widget.superview.SuperButton;

public class OrderDialogBindingImpl extends OrderDialogBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 37 are each used once, and the size of 38 passed to mapBindings must exceed
        // the highest slot. For example, the view with ID nowv_actv goes to slot 3 and becomes the
        // nowValueActv field.
        sViewsWithIds.put(R.id.close_aciv, 1);
        sViewsWithIds.put(R.id.trade_name_actv, 2);
        sViewsWithIds.put(R.id.nowv_actv, 3);
        sViewsWithIds.put(R.id.updownrate_actv, 4);
        sViewsWithIds.put(R.id.updown_actv, 5);
        sViewsWithIds.put(R.id.go_aciv, 6);
        sViewsWithIds.put(R.id.buy_sb, 7);
        sViewsWithIds.put(R.id.sell_sb, 8);
        sViewsWithIds.put(R.id.status_actv, 9);
        sViewsWithIds.put(R.id.status_recyclerview, 10);
        sViewsWithIds.put(R.id.number_actv, 11);
        sViewsWithIds.put(R.id.num_recyclerview, 12);
        sViewsWithIds.put(live.com.zego.R.id.view, 13);
        sViewsWithIds.put(R.id.pay_actv, 14);
        sViewsWithIds.put(R.id.pay_togglebutton, 15);
        sViewsWithIds.put(R.id.pay_money_actv, 16);
        sViewsWithIds.put(R.id.recharge_actv, 17);
        sViewsWithIds.put(R.id.coupon_togglebutton, 18);
        sViewsWithIds.put(R.id.coupon_actv, 19);
        sViewsWithIds.put(R.id.line_view, 20);
        sViewsWithIds.put(R.id.stop_loss_actv, 21);
        sViewsWithIds.put(R.id.stop_loss_minus_aciv, 22);
        sViewsWithIds.put(R.id.stop_loss_left_num_actv, 23);
        sViewsWithIds.put(R.id.stop_loss_right_num_actv, 24);
        sViewsWithIds.put(R.id.stop_loss_acsb, 25);
        sViewsWithIds.put(R.id.stop_loss_plus_aciv, 26);
        sViewsWithIds.put(R.id.take_profit_actv, 27);
        sViewsWithIds.put(R.id.take_profit_minus_aciv, 28);
        sViewsWithIds.put(R.id.take_profit_left_num_actv, 29);
        sViewsWithIds.put(R.id.take_profit_right_num_actv, 30);
        sViewsWithIds.put(R.id.take_profit_acsb, 31);
        sViewsWithIds.put(R.id.take_profit_plus_aciv, 32);
        sViewsWithIds.put(R.id.total_cl, 33);
        sViewsWithIds.put(R.id.total_actv, 34);
        sViewsWithIds.put(R.id.total_num_actv, 35);
        sViewsWithIds.put(R.id.fee_actv, 36);
        sViewsWithIds.put(R.id.order_sb, 37);
    }
    /**
     * The root layout is held only here, since OrderDialogBinding declares no field for it.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    public OrderDialogBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Runs mapBindings before the private constructor, which only casts the array entries it
        // receives.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private OrderDialogBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow OrderDialogBinding's parameter order, not slot order. For instance,
        // slot 7 goes first as buySb and slot 13 goes last as view. Each cast must match the type
        // of the view in that slot, or construction fails.
        super(bindingComponent, root, 0
            , (SuperButton) bindings[7]
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[19]
            , (ToggleButton) bindings[18]
            , (AppCompatTextView) bindings[36]
            , (AppCompatImageView) bindings[6]
            , (View) bindings[20]
            , (AppCompatTextView) bindings[3]
            , (RecyclerView) bindings[12]
            , (AppCompatTextView) bindings[11]
            , (SuperButton) bindings[37]
            , (AppCompatTextView) bindings[14]
            , (AppCompatTextView) bindings[16]
            , (ToggleButton) bindings[15]
            , (AppCompatTextView) bindings[17]
            , (SuperButton) bindings[8]
            , (AppCompatTextView) bindings[9]
            , (RecyclerView) bindings[10]
            , (AppCompatSeekBar) bindings[25]
            , (AppCompatTextView) bindings[21]
            , (AppCompatTextView) bindings[23]
            , (AppCompatImageView) bindings[22]
            , (AppCompatImageView) bindings[26]
            , (AppCompatTextView) bindings[24]
            , (AppCompatSeekBar) bindings[31]
            , (AppCompatTextView) bindings[27]
            , (AppCompatTextView) bindings[29]
            , (AppCompatImageView) bindings[28]
            , (AppCompatImageView) bindings[32]
            , (AppCompatTextView) bindings[30]
            , (AppCompatTextView) bindings[34]
            , (ConstraintLayout) bindings[33]
            , (AppCompatTextView) bindings[35]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[4]
            , (View) bindings[13]
            );
        // Slot 0 is always the root. Its tag, used to find it during mapping, is cleared once the
        // walk is done.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links this binding to the root view, then marks the binding dirty and schedules a first
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, and any nonzero value means a pass is pending.
                mDirtyFlags = 0x1L;
        }
        // Schedules a pass instead of running it. The flag is set first so the pass finds it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as invalidateAll and executeBindings. Returns true until the first
        // pass clears the flags.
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
        // No observable fields are registered, so change notifications never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under one lock means a concurrent invalidateAll is either seen now
        // or leaves its flag for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Set to all ones when the superclass constructor returns, then narrowed to 0x1 by
     * invalidateAll in the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
