/*
 * Hosts a paged market view inside a dialog built on BaseDialogFragment, with MarketShowPresenter
 * as its presenter. Callers obtain it through create(), set the base-class window options and an
 * OnDialogCallback through chainable setters, and the callback then sees the data binding once the
 * view exists and the dialog itself on destroy.
 */
package com.quarinex.ftreasure.mvp.ui.dialog;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;

import com.quarinex.ftreasure.R;
import com.quarinex.ftreasure.mvp.presenter.MarketShowPresenter;
import com.quarinex.ftreasure.mvp.ui.adapter.MarketShowPagerAdapter;
import com.module.base.dialog.BaseDialogFragment;
import com.module.mvp.factory.RequiresPresenter;

import unnamed.DialogMarketShowBinding;

@RequiresPresenter(MarketShowPresenter.class)
public class MarketShowDialog extends BaseDialogFragment<MarketShowPresenter, DialogMarketShowBinding> {

    /**
     * Holds the latest instance from create(); onDestroy clears it only if it still points at the
     * dialog being destroyed.
     */
    private static MarketShowDialog newFragment;
    protected OnDialogCallback mCallback;

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Notifies the callback before the static reference is cleared.
        if (mCallback != null) {
            mCallback.onDestory(this);
        }
        if (newFragment == this) {
            newFragment = null;
        }
    }

    /**
     * Each call replaces the held instance, even if an earlier one is still alive.
     */
    public static MarketShowDialog create() {
        newFragment = new MarketShowDialog();
        return newFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_market_show;
    }

    @Override
    protected void initViewCreated(View view, Bundle savedInstanceState) {
        super.initViewCreated(view, savedInstanceState);

        // The callback receives the binding before the pager gets its adapter.
        if (mCallback != null) {
            mCallback.onDataBinding(this, mBinding);
        }

        // Keeps two pages on each side of the current one alive while swiping.
        mBinding.tradeViewPager.setOffscreenPageLimit(2);
        mBinding.tradeViewPager.setAdapter(new MarketShowPagerAdapter(getChildFragmentManager()));
    }

    /**
     * Each setter writes a field of BaseDialogFragment and returns this for chaining.
     */
    public MarketShowDialog setmCancelOutside(boolean mCancelOutside) {
        this.mCancelOutside = mCancelOutside;
        return this;
    }

    public MarketShowDialog setmOrientation(int mOrientation) {
        this.mOrientation = mOrientation;
        return this;
    }

    public MarketShowDialog setmDialogWidthRate(float mDialogWidthRate) {
        this.mDialogWidthRate = mDialogWidthRate;
        return this;
    }

    public MarketShowDialog setmDialogHeightRate(float mDialogHeightRate) {
        this.mDialogHeightRate = mDialogHeightRate;
        return this;
    }

    public MarketShowDialog setmDimAmount(float mDimAmount) {
        this.mDimAmount = mDimAmount;
        return this;
    }

    public MarketShowDialog setmGravity(int mGravity) {
        this.mGravity = mGravity;
        return this;
    }

    /**
     * No-op implementation, so callers can override only the callback method they need.
     */
    public static class SimpleOnDialogCallback implements OnDialogCallback {

        @Override
        public void onDataBinding(MarketShowDialog dialog, ViewDataBinding binding) {

        }

        @Override
        public void onDestory(MarketShowDialog dialog) {

        }
    }

    public interface OnDialogCallback {
        void onDataBinding(MarketShowDialog dialog, ViewDataBinding binding);

        void onDestory(MarketShowDialog dialog);
    }

    public MarketShowDialog setOnDialogCallback(OnDialogCallback callback) {
        this.mCallback = callback;
        return this;
    }
}
