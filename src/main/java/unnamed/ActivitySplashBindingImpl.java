/*
 * Concrete splash binding that finds the logo view by id. The layout declares no variables or
 * observed fields, so the class keeps a single dirty bit to record whether a rebind is pending.
 * Construction maps the view tree, clears the tag on the root, tags the root with this binding and
 * schedules a first rebind. executeBindings then only clears the flags.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.quarinex.diandian.R;

public class ActivitySplashBindingImpl extends ActivitySplashBinding{
    @Nullable
    private static final ViewDataBinding. IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;
        static {
            viewIds = new SparseIntArray();
            // The view with this id lands in slot 1 of the array returned by mapBindings; slot 0
            // is always the root.
            viewIds.put(R.id.logo_iv, 1);
    }
    /**
     * Starts with every bit set, so the binding counts as pending until invalidateAll in the
     * constructor narrows it to flag 0.
     */
    private long dirtyFlags = -1L;
        public ActivitySplashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped: the root FrameLayout at index 0 and the logo view at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIds));
    }
    private ActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout)bindings[0], (AppCompatImageView)bindings[1]);
        // Clears the tag that data binding placed on the root to find it during mapping.
        this.container.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) { this.dirtyFlags = 1L; }
        this.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) { return dirtyFlags != 0; }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false ;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and resetting inside one lock means a concurrent invalidateAll either lands
        // before the snapshot or sets the flag again afterwards, so no request is lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
