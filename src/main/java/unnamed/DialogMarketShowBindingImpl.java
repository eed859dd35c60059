/*
 * Concrete binding for dialog_market_show with no variables or observed fields. Its constructor
 * maps the root into a 3-slot array via viewIdMap, casts slots 1 and 2 into the parent's handles
 * and keeps slot 0 as the root layout. The dirty flag only marks a pending pass, which clears it
 * and writes nothing.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;

import com.quarinex.diandian.R;
import com.module.common.view.HackyViewPager;

public class DialogMarketShowBindingImpl extends DialogMarketShowBinding  { 


    /**
     * No included layouts are mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * close_aciv goes to slot 1 and trade_hackyviewpager to slot 2; slot 0 holds the root.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.close_aciv, 1);
        viewIdMap.put(R.id.trade_hackyviewpager, 2);
    }
    
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public DialogMarketShowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array length: the root plus two mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, viewIdMap));
    }
    /**
     * Indices must match viewIdMap: bindings[1] becomes closeImage and bindings[2] becomes
     * tradeViewPager.
     */
    private DialogMarketShowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (HackyViewPager) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root layout's tag once mapping has used it.
        this.rootLayout.setTag(null);

        // Stores this binding on root for later lookups.
        setRootTag(root);



        // Queues the first pass; hasPendingBindings is true until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Keeps nothing and returns true for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    /**
     * Resets the flag under the lock; no view is changed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
