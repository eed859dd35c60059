/*
 * Binds dialog_loading, tying its five stub proxies to this binding so that any stub layout that
 * gets inflated is rebound with it. Construction maps seven slots, wraps each stub in a proxy and
 * sets this binding as the proxies' container. It then ends with invalidateAll, which sets the one
 * dirty bit and requests a rebind. executeBindings clears the bit and runs the bindings of
 * whichever stubs have been inflated.
 */
package com.module.base.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binds dialog_loading, which has no variables: executeBindings only clears the dirty flags
 * and runs the bindings of the inflated stub layouts.
 */
public class DialogLoadingBindingImpl extends DialogLoadingBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes; the id table alone places the card and the stubs.
        sIncludes = null;
        // Slot 0 is the root; each view id is given its slot in the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        // Seven slots in all: 0 the root, 1 the card and 2 to 6 the stubs numbered one to five.
        sViewsWithIds.put(com.module.base.R.id.cardview, 1);
        sViewsWithIds.put(com.module.base.R.id.dialog_one, 2);
        sViewsWithIds.put(com.module.base.R.id.dialog_two, 3);
        sViewsWithIds.put(com.module.base.R.id.dialog_three, 4);
        sViewsWithIds.put(com.module.base.R.id.dialog_four, 5);
        sViewsWithIds.put(com.module.base.R.id.dialog_five, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public DialogLoadingBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogLoadingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields. The proxies follow the superclass parameter order, so slot 6, stub
        // five, comes first and slot 2, stub one, comes fourth.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.CardView) bindings[1]
            , new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[6])
            , new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[5])
            , new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[2])
            , new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[4])
            , new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[3])
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // mapBindings has read the root's layout tag; setRootTag now marks the root as bound.
        this.mboundView0.setTag(null);
        // Each proxy gets this binding as its container, so a binding made when its stub inflates
        // has this binding as its parent.
        this.dialogFive.setContainingBinding(this);
        this.dialogFour.setContainingBinding(this);
        this.dialogOne.setContainingBinding(this);
        this.dialogThree.setContainingBinding(this);
        this.dialogTwo.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit, a full invalidation.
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
        // Accepts any id and value without storing them, and reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no local fields, no change is handled and false is returned.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clears the bit under the lock, so a later invalidateAll schedules a new rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // getBinding stays null until the stub is inflated, so only inflated stubs have their
        // bindings run.
        if (dialogFive.getBinding() != null) {
            executeBindingsOn(dialogFive.getBinding());
        }
        if (dialogFour.getBinding() != null) {
            executeBindingsOn(dialogFour.getBinding());
        }
        if (dialogOne.getBinding() != null) {
            executeBindingsOn(dialogOne.getBinding());
        }
        if (dialogThree.getBinding() != null) {
            executeBindingsOn(dialogThree.getBinding());
        }
        if (dialogTwo.getBinding() != null) {
            executeBindingsOn(dialogTwo.getBinding());
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
