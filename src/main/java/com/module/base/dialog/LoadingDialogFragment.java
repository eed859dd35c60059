/*
 * Shows a loading dialog that holds five lazily inflated view stubs and makes one of them visible,
 * chosen by its type, on each start. Callers chain create() with setters for type, geometry,
 * background and callback, then show it through the inherited showDialogFragment. onStart inflates
 * the requested stub if needed, hides the other inflated stubs and, for the first type only, hands
 * that stub's binding to the callback. The callback is also told when the fragment is destroyed.
 */
package com.module.base.dialog;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.module.base.R;
import com.module.base.databinding.DialogLoadingBinding;
import com.module.base.databinding.ViewstubDialogLoadingOneBinding;
import com.module.base.presenter.BaseDialogFragmentPresenter;

public class LoadingDialogFragment extends BaseDialogFragment<BaseDialogFragmentPresenter, DialogLoadingBinding> {

    /**
     * Declares one method per dialog type plus a destroy notice; the shown code invokes only
     * onDataBindingOne and onDestory.
     */
    public interface OnDialogCallback {
        void onDataBindingOne(LoadingDialogFragment newFragment, ViewDataBinding mBinding);

        void onDataBindingTwo(LoadingDialogFragment newFragment, ViewDataBinding mBinding);

        void onDataBindingThree(LoadingDialogFragment newFragment, ViewDataBinding mBinding);

        void onDataBindingFour(LoadingDialogFragment newFragment, ViewDataBinding mBinding);

        void onDataBindingFive(LoadingDialogFragment newFragment, ViewDataBinding mBinding);

        void onDestory(LoadingDialogFragment newFragment);
    }

    /**
     * No-op implementation so callers override only the methods they need.
     */
    public static class SimpleOnDialogCallback implements OnDialogCallback {

        @Override
        public void onDataBindingOne(LoadingDialogFragment newFragment, ViewDataBinding mBinding) {

        }

        @Override
        public void onDataBindingTwo(LoadingDialogFragment newFragment, ViewDataBinding mBinding) {

        }

        @Override
        public void onDataBindingThree(LoadingDialogFragment newFragment, ViewDataBinding mBinding) {

        }

        @Override
        public void onDataBindingFour(LoadingDialogFragment newFragment, ViewDataBinding mBinding) {

        }

        @Override
        public void onDataBindingFive(LoadingDialogFragment newFragment, ViewDataBinding mBinding) {

        }

        @Override
        public void onDestory(LoadingDialogFragment newFragment) {

        }
    }

    /**
     * May be null; every invocation is guarded by a null check.
     */
    protected OnDialogCallback mCallback;

    /**
     * Holds the instance from the latest create(). Callbacks receive the fragment they fire on.
     */
    private static LoadingDialogFragment newFragment;
    public static final int LOADINGDIALOG_TYPE_ONE = 0;
    public static final int LOADINGDIALOG_TYPE_TWO = 1;
    public static final int LOADINGDIALOG_TYPE_THREE = 2;
    public static final int LOADINGDIALOG_TYPE_FOUR = 3;
    /**
     * Types 0 to 3 equal their stub indices; this type is 5, not 4, and is mapped to index 4
     * explicitly in showHide.
     */
    public static final int LOADINGDIALOG_TYPE_FIVE = 5;

    /**
     * Defaults to 0, the first type, when setDialogType is never called.
     */
    private int mDialogType;
    /**
     * One slot per stub, null until that stub has been inflated.
     */
    private View[] viewStubs = new View[5];

    /**
     * Also replaces the static instance.
     */
    public static LoadingDialogFragment create() {
        newFragment = new LoadingDialogFragment();
        return newFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_loading;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after the base onStart has sized the window, and on every start, so a type changed
        // between showings takes effect then.
        setViewStub(mDialogType);
    }

    @Override
    protected void initViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.initViewCreated(view, savedInstanceState);
        // Applied once when the view is created, so background and radius must be set before the
        // dialog is first shown.
        mBinding.cardview.setCardBackgroundColor(mBackgroundColor);
        mBinding.cardview.setRadius(mRadius);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (null != mCallback) {
            // Notifies after super.onDestroy has run, passing this instance rather than the static
            // one.
            mCallback.onDestory(this);
        }
    }

    /**
     * Inflates the stub for the type only if its slot is still empty, because a ViewStub can be
     * inflated only once; a type matching no constant, such as 7, inflates nothing, and showHide
     * then hides every inflated slot and runs no init.
     */
    private void setViewStub(int dialogType) {
        if (dialogType == LOADINGDIALOG_TYPE_ONE) {
            if (viewStubs[0] == null) {
                viewStubs[0] = mBinding.dialogOne.getViewStub().inflate();
            }
        } else if (dialogType == LOADINGDIALOG_TYPE_TWO) {
            if (viewStubs[1] == null) {
                viewStubs[1] = mBinding.dialogTwo.getViewStub().inflate();
            }
        } else if (dialogType == LOADINGDIALOG_TYPE_THREE) {
            if (viewStubs[2] == null) {
                viewStubs[2] = mBinding.dialogThree.getViewStub().inflate();
            }
        } else if (dialogType == LOADINGDIALOG_TYPE_FOUR) {
            if (viewStubs[3] == null) {
                viewStubs[3] = mBinding.dialogFour.getViewStub().inflate();
            }
        } else if (dialogType == LOADINGDIALOG_TYPE_FIVE) {
            if (viewStubs[4] == null) {
                viewStubs[4] = mBinding.dialogFive.getViewStub().inflate();
            }
        }
        showHide(dialogType);
    }

    private void showHide(int dialogType) {

        // Stub slots not yet inflated are skipped. The visible one is chosen by comparing the type
        // with the array index, the fifth type mapping to the last slot.
        for (int i = 0; i < viewStubs.length; i++) {
            if (viewStubs[i] != null) {
                if (dialogType == i || (dialogType == LOADINGDIALOG_TYPE_FIVE && i == 4)) {
                    viewStubs[i].setVisibility(View.VISIBLE);
                } else {
                    viewStubs[i].setVisibility(View.GONE);
                }
            }
        }

        // Dispatches to the per-type init; only the first type has work to do.
        if (dialogType == LOADINGDIALOG_TYPE_ONE) {
            initViewDialogOne();
        } else if (dialogType == LOADINGDIALOG_TYPE_TWO) {
            initViewDialogTwo();
        } else if (dialogType == LOADINGDIALOG_TYPE_THREE) {
            initViewDialogThree();
        } else if (dialogType == LOADINGDIALOG_TYPE_FOUR) {
            initViewDialogFour();
        } else if (dialogType == LOADINGDIALOG_TYPE_FIVE) {
            initViewDialogFive();
        }
    }

    private void initViewDialogOne() {
        // The stub proxy exposes the binding of the inflated layout, which is why the stub must be
        // inflated before this point.
        ViewstubDialogLoadingOneBinding viewstubDialogLoadingOneBinding = (ViewstubDialogLoadingOneBinding) mBinding.dialogOne.getBinding();


        if (null != mCallback) {
            mCallback.onDataBindingOne(this, viewstubDialogLoadingOneBinding);
        }
    }

    private void initViewDialogTwo() {

    }

    private void initViewDialogThree() {

    }

    private void initViewDialogFour() {

    }

    private void initViewDialogFive() {

    }

    /**
     * Setters return this for chaining; the type is read on each onStart.
     */
    public LoadingDialogFragment setDialogType(int mDialogType) {
        this.mDialogType = mDialogType;
        return this;
    }

    /**
     * Read in onCreateDialog, so it must be set before the dialog is shown.
     */
    public LoadingDialogFragment setmCancelOutside(boolean mCancelOutside) {
        this.mCancelOutside = mCancelOutside;
        return this;
    }

    /**
     * Passing 0 forces the width rate to 0.5 and enables the notch adjustment in initValues.
     */
    public LoadingDialogFragment setmOrientation(int mOrientation) {
        this.mOrientation = mOrientation;
        return this;
    }

    public LoadingDialogFragment setmBackgroundColor(int mBackgroundColor) {
        this.mBackgroundColor = mBackgroundColor;
        return this;
    }

    public LoadingDialogFragment setmRadius(int mRadius) {
        this.mRadius = mRadius;
        return this;
    }

    /**
     * Uses the rate encoding of the base class: positive fraction, 0 wrap, -1 match parent.
     */
    public LoadingDialogFragment setmDialogWidthRate(float mDialogWidthRate) {
        this.mDialogWidthRate = mDialogWidthRate;
        return this;
    }

    public LoadingDialogFragment setmDialogHeightRate(float mDialogHeightRate) {
        this.mDialogHeightRate = mDialogHeightRate;
        return this;
    }

    public LoadingDialogFragment setmDimAmount(float mDimAmount) {
        this.mDimAmount = mDimAmount;
        return this;
    }

    public LoadingDialogFragment setmGravity(int mGravity) {
        this.mGravity = mGravity;
        return this;
    }

    /**
     * Replaces any earlier callback; pass null to stop notifications.
     */
    public LoadingDialogFragment setOnDialogCallback(OnDialogCallback mCallback) {
        this.mCallback = mCallback;
        return this;
    }
}
