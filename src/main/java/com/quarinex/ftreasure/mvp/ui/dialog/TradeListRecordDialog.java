/*
 * Hosts a ViewPager of trade record pages inside a dialog built on BaseDialogFragment. Callers
 * chain create(), the layout setters and setOnDialogCallback before showing it. initViewCreated
 * first hands the binding to the callback and then attaches the pager adapter, and onDestroy
 * reports teardown to the same callback.
 */
package com.quarinex.ftreasure.mvp.ui.dialog;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;

import com.quarinex.ftreasure.R;
import com.quarinex.ftreasure.mvp.presenter.TradeListRecordPresenter;
import com.quarinex.ftreasure.mvp.ui.adapter.TradeListRecordPagerAdapter;
import com.module.base.dialog.BaseDialogFragment;
import com.module.mvp.factory.RequiresPresenter;

import unnamed.DialogTradeListRecordBinding;

@RequiresPresenter(TradeListRecordPresenter.class)
public class TradeListRecordDialog extends BaseDialogFragment<TradeListRecordPresenter, DialogTradeListRecordBinding> {

    /**
     * Each create() call sets this. The callbacks receive the dialog instance they belong to.
     */
    private static TradeListRecordDialog newFragment;
    /**
     * Optional; both calls on it are null-checked.
     */
    protected OnDialogCallback mCallback;

    /**
     * SimpleOnDialogCallback gives empty bodies so a caller overrides only the method it needs.
     */
    public interface OnDialogCallback {

        void onDataBinding(TradeListRecordDialog dialog, ViewDataBinding mBinding);

        void onDestory(TradeListRecordDialog dialog);

    }

    public static class SimpleOnDialogCallback implements OnDialogCallback {
        @Override
        public void onDataBinding(TradeListRecordDialog dialog, ViewDataBinding mBinding) {

        }

        @Override
        public void onDestory(TradeListRecordDialog dialog) {

        }
    }

    public static TradeListRecordDialog create() {
        newFragment = new TradeListRecordDialog();
        return newFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_trade_list_record;
    }

    @Override
    protected void initViewCreated(View view, Bundle savedInstanceState) {
        super.initViewCreated(view, savedInstanceState);
        // Runs before the pager adapter is set, so the callback can adjust the binding but sees no
        // pages yet.
        if (mCallback != null) {
            mCallback.onDataBinding(this, mBinding);
        }
        // Keeps up to two pages on each side of the current one alive instead of rebuilding them
        // when the user swipes.
        mBinding.tradeViewPager.setOffscreenPageLimit(2);
        // The child fragment manager ties the page fragments to this dialog's lifecycle rather
        // than to the host's.
        TradeListRecordPagerAdapter mAdapter = new TradeListRecordPagerAdapter(getChildFragmentManager());
        mBinding.tradeViewPager.setAdapter(mAdapter);
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mCallback != null) {
            mCallback.onDestory(this);
        }
    }

    /**
     * This setter and the five after it write fields inherited from BaseDialogFragment and return
     * this, so they chain after create().
     */
    public TradeListRecordDialog setmCancelOutside(boolean cancelOutside) {
        mCancelOutside = cancelOutside;
        return this;
    }

    public TradeListRecordDialog setmOrientation(int Orientation) {
        mOrientation = Orientation;
        return this;
    }

    public TradeListRecordDialog setmDialogWidthRate(float dialogWidthRate) {
        mDialogWidthRate = dialogWidthRate;
        return this;
    }

    public TradeListRecordDialog setmDialogHeightRate(float dialogHeightRate) {
        mDialogHeightRate = dialogHeightRate;
        return this;
    }

    public TradeListRecordDialog setmDimAmount(float dimAmount) {
        mDimAmount = dimAmount;
        return this;
    }

    public TradeListRecordDialog setmGravity(int gravity) {
        mGravity = gravity;
        return this;
    }

    public TradeListRecordDialog setOnDialogCallback(OnDialogCallback callback) {
        mCallback = callback;
        return this;
    }

}
