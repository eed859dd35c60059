/*
 * Connects an already inflated view tree to the typed view fields of FragmentMineBinding. The
 * public constructor walks the tree once with mapBindings and collects 27 views into an array: the
 * root refresh layout goes in slot 0, and every other view goes in the slot that sViewsWithIds
 * gives its ID. The private constructor then passes these views to the superclass in the
 * superclass's own parameter order. After that, the dirty-flag methods only track whether a
 * binding pass is pending, and no view content is set from data.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.module.common.widget.refreshlayout.SmartRefreshLayout;
import com.module.common.widget.superview.CircleImageView;
import com.module.common.widget.superview.SuperButton;

import live.com.zego.R;

public class MineFragmentBindingImpl extends FragmentMineBinding  {

    /**
     * No included sub-layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view ID to its slot in the bindings array. Each slot from 1 to 26 is used
        // exactly once, and the array size of 27 passed below must stay larger than the highest
        // slot. For example, the view with ID withdraw_sb lands in slot 8 and becomes the last
        // constructor argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(com.quarinex.diandian.R.id.account_rl, 2);
        sViewsWithIds.put(com.quarinex.diandian.R.id.logo_iv, 3);
        sViewsWithIds.put(com.quarinex.diandian.R.id.account_tv, 4);
        sViewsWithIds.put(com.quarinex.diandian.R.id.tip_tv, 5);
        sViewsWithIds.put(com.quarinex.diandian.R.id.login_balance_ll, 6);
        sViewsWithIds.put(com.quarinex.diandian.R.id.my_balance_tv, 7);
        sViewsWithIds.put(com.quarinex.diandian.R.id.withdraw_sb, 8);
        sViewsWithIds.put(com.quarinex.diandian.R.id.deposit_sb, 9);
        sViewsWithIds.put(com.quarinex.diandian.R.id.deposit_record_rl, 10);
        sViewsWithIds.put(com.quarinex.diandian.R.id.invitation_ll1, 11);
        sViewsWithIds.put(com.quarinex.diandian.R.id.iv1, 12);
        sViewsWithIds.put(com.quarinex.diandian.R.id.invitation_tv1, 13);
        sViewsWithIds.put(com.quarinex.diandian.R.id.invitation_ll2, 14);
        sViewsWithIds.put(com.quarinex.diandian.R.id.news_rl, 15);
        sViewsWithIds.put(com.quarinex.diandian.R.id.news_tv, 16);
        sViewsWithIds.put(com.quarinex.diandian.R.id.novice_rl, 17);
        sViewsWithIds.put(com.quarinex.diandian.R.id.novice_tv, 18);
        sViewsWithIds.put(com.quarinex.diandian.R.id.pick_goods_rl, 19);
        sViewsWithIds.put(com.quarinex.diandian.R.id.pick_goods_tv, 20);
        sViewsWithIds.put(com.quarinex.diandian.R.id.about_rl, 21);
        sViewsWithIds.put(com.quarinex.diandian.R.id.about_tv, 22);
        sViewsWithIds.put(com.quarinex.diandian.R.id.risk_rl, 23);
        sViewsWithIds.put(com.quarinex.diandian.R.id.risk_tv, 24);
        sViewsWithIds.put(com.quarinex.diandian.R.id.set_rl, 25);
        sViewsWithIds.put(com.quarinex.diandian.R.id.set_tv, 26);
    }

    public MineFragmentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings must run before the private constructor, because that constructor only casts
        // array entries. The count of 27 covers slot 0 for the root plus the 26 mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private MineFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parameter order of FragmentMineBinding, not slot order. Adding a
        // view therefore means changing the ID table, the array size and this list together. A
        // wrong slot either fails with ClassCastException or silently yields the wrong view. The 0
        // is the count of observable fields, and this binding registers none.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[21]
            , (TextView) bindings[22]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[4]
            , (RelativeLayout) bindings[10]
            , (SuperButton) bindings[9]
            , (RelativeLayout) bindings[11]
            , (LinearLayout) bindings[14]
            , (TextView) bindings[13]
            , (ImageView) bindings[12]
            , (LinearLayout) bindings[6]
            , (CircleImageView) bindings[3]
            , (TextView) bindings[7]
            , (RelativeLayout) bindings[15]
            , (TextView) bindings[16]
            , (RelativeLayout) bindings[17]
            , (TextView) bindings[18]
            , (RelativeLayout) bindings[19]
            , (TextView) bindings[20]
            , (SmartRefreshLayout) bindings[0]
            , (RelativeLayout) bindings[23]
            , (TextView) bindings[24]
            , (NestedScrollView) bindings[1]
            , (RelativeLayout) bindings[25]
            , (TextView) bindings[26]
            , (TextView) bindings[5]
            , (SuperButton) bindings[8]
            );
        // The root carries a tag that identifies it while mapBindings walks the tree, and that tag
        // is cleared once mapping is done.
        this.refreshLayout.setTag(null);
        // Records this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Marks the binding dirty and schedules its first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this class uses, and any nonzero value means a pass is
                // pending.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it now. The flag is set first so the
        // scheduled pass finds it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings write under. Returns
        // true from construction until the first executeBindings clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and the result is true for any id and any value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change notification ever leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together under the lock. A concurrent invalidateAll is
        // therefore either seen in this pass or leaves its flag set for the next one. No view is
        // updated afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Set to all ones as soon as the superclass constructor returns, so the binding reads as
     * pending. The constructor's invalidateAll then narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
