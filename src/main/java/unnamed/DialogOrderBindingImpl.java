/*
 * Builds the concrete binding for dialog_order: a static table maps each view id to a slot in an
 * array, mapBindings fills that array by walking the view tree from root, and the private
 * constructor casts each slot into the matching field of DialogOrderBinding. After construction
 * the object only tracks one dirty-flag word: invalidateAll sets it and asks for a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is nonzero. No variable or
 * observable field is bound, so a rebind changes no view. All reads and writes of the flag are
 * done while holding the instance lock.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.quarinex.diandian.R;

public class DialogOrderBindingImpl extends DialogOrderBinding {

    /**
     * Null tells mapBindings that there are no included layouts needing bindings of their own.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are view ids and values are indices into the bindings array; index 0 is kept for the
     * root, so the ids here start at 1.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put fixes where a view lands: R.id.buy_sb goes to index 8, and the constructor
        // reads bindings[8] as buyButton, so changing a number here without changing the matching
        // cast gives a ClassCastException or a view in the wrong field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.close_aciv, 1);
        sViewsWithIds.put(R.id.trade_name_actv, 2);
        sViewsWithIds.put(R.id.nowv_actv, 3);
        sViewsWithIds.put(R.id.updownrate_actv, 4);
        sViewsWithIds.put(R.id.updown_actv, 5);
        sViewsWithIds.put(R.id.go_aciv, 6);
        sViewsWithIds.put(R.id.vip_sb, 7);
        sViewsWithIds.put(R.id.buy_sb, 8);
        sViewsWithIds.put(R.id.sell_sb, 9);
        sViewsWithIds.put(R.id.status_actv, 10);
        sViewsWithIds.put(R.id.status_recyclerview, 11);
        sViewsWithIds.put(R.id.number_actv, 12);
        sViewsWithIds.put(R.id.num_recyclerview, 13);
        // This id is taken from the live.com.zego R class rather than the app's, and the view
        // carrying it ends up at index 14, later cast to zegoView.
        sViewsWithIds.put(live.com.zego.R.id.view, 14);
        sViewsWithIds.put(R.id.pay_actv, 15);
        sViewsWithIds.put(R.id.pay_togglebutton, 16);
        sViewsWithIds.put(R.id.pay_money_actv, 17);
        sViewsWithIds.put(R.id.recharge_actv, 18);
        sViewsWithIds.put(R.id.coupon_togglebutton, 19);
        sViewsWithIds.put(R.id.coupon_actv, 20);
        sViewsWithIds.put(R.id.line_view, 21);
        sViewsWithIds.put(R.id.stop_loss_actv, 22);
        sViewsWithIds.put(R.id.stop_loss_minus_aciv, 23);
        sViewsWithIds.put(R.id.stop_loss_left_num_actv, 24);
        sViewsWithIds.put(R.id.stop_loss_right_num_actv, 25);
        sViewsWithIds.put(R.id.stop_loss_acsb, 26);
        sViewsWithIds.put(R.id.stop_loss_plus_aciv, 27);
        sViewsWithIds.put(R.id.take_profit_actv, 28);
        sViewsWithIds.put(R.id.take_profit_minus_aciv, 29);
        sViewsWithIds.put(R.id.take_profit_left_num_actv, 30);
        sViewsWithIds.put(R.id.take_profit_right_num_actv, 31);
        sViewsWithIds.put(R.id.take_profit_acsb, 32);
        sViewsWithIds.put(R.id.take_profit_plus_aciv, 33);
        sViewsWithIds.put(R.id.total_cl, 34);
        sViewsWithIds.put(R.id.total_actv, 35);
        sViewsWithIds.put(R.id.total_num_actv, 36);
        sViewsWithIds.put(R.id.fee_actv, 37);
        sViewsWithIds.put(R.id.order_sb, 38);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    /**
     * 39 is the 38 id slots (1 to 38) plus the root at 0; a view added to the table needs this
     * count raised, or mapBindings has no slot for it.
     */
    public DialogOrderBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the parameter order of the base constructor, not index order, so buyButton
     * takes slot 8 and closeImage slot 1; the 0 observed fields matches onFieldChange always
     * returning false.
     */
    private DialogOrderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.module.common.widget.superview.SuperButton) bindings[8]
            , (android.support.v7.widget.AppCompatImageView) bindings[1]
            , (android.support.v7.widget.AppCompatTextView) bindings[20]
            , (com.module.common.view.ToggleButton) bindings[19]
            , (com.module.common.widget.superview.AutofitTextView) bindings[37]
            , (android.support.v7.widget.AppCompatImageView) bindings[6]
            , (android.view.View) bindings[21]
            , (android.support.v7.widget.AppCompatTextView) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[13]
            , (android.support.v7.widget.AppCompatTextView) bindings[12]
            , (com.module.common.widget.superview.SuperButton) bindings[38]
            , (android.support.v7.widget.AppCompatTextView) bindings[15]
            , (android.support.v7.widget.AppCompatTextView) bindings[17]
            , (com.module.common.view.ToggleButton) bindings[16]
            , (android.support.v7.widget.AppCompatTextView) bindings[18]
            , (com.module.common.widget.superview.SuperButton) bindings[9]
            , (android.support.v7.widget.AppCompatTextView) bindings[10]
            , (android.support.v7.widget.RecyclerView) bindings[11]
            , (android.support.v7.widget.AppCompatSeekBar) bindings[26]
            , (android.support.v7.widget.AppCompatTextView) bindings[22]
            , (android.support.v7.widget.AppCompatTextView) bindings[24]
            , (android.support.v7.widget.AppCompatImageView) bindings[23]
            , (android.support.v7.widget.AppCompatImageView) bindings[27]
            , (android.support.v7.widget.AppCompatTextView) bindings[25]
            , (android.support.v7.widget.AppCompatSeekBar) bindings[32]
            , (android.support.v7.widget.AppCompatTextView) bindings[28]
            , (android.support.v7.widget.AppCompatTextView) bindings[30]
            , (android.support.v7.widget.AppCompatImageView) bindings[29]
            , (android.support.v7.widget.AppCompatImageView) bindings[33]
            , (android.support.v7.widget.AppCompatTextView) bindings[31]
            , (android.support.v7.widget.AppCompatTextView) bindings[35]
            , (android.support.constraint.ConstraintLayout) bindings[34]
            , (android.support.v7.widget.AppCompatTextView) bindings[36]
            , (android.support.v7.widget.AppCompatTextView) bindings[2]
            , (android.support.v7.widget.AppCompatTextView) bindings[5]
            , (android.support.v7.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[14]
            , (com.module.common.widget.superview.SuperButton) bindings[7]
            );
        // Slot 0 holds the layout's root ConstraintLayout.
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears whatever tag this view carried, before setRootTag below marks the root with this
        // binding.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so later lookups for the same view find this
        // object instead of building another.
        setRootTag(root);
        // The field initializer filled all 64 flag bits once the super constructor returned; this
        // call narrows the word to 0x1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used because no variables exist to need other bits; any nonzero
                // value makes hasPendingBindings report true.
                mDirtyFlags = 0x1L;
        }
        // Called after leaving the lock; the base class is asked to run executeBindings later
        // rather than right here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Right after construction the word is 0x1, so this returns true until executeBindings
            // resets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing, so setting any variable reports success
        // without changing a view.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 observed fields passed to the base constructor, no field change can ever trigger
        // a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Reads and clears the flags in one locked step; the copy is not used afterwards, so
            // no view is updated by a rebind.
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
