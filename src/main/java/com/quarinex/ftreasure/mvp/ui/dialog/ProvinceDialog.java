/*
 * Shows a scrollable list of provinces in a dialog and reports the one the user taps. Callers
 * chain create(), setBeanList, the layout setters and setOnDialogCallback, then show the dialog.
 * initViewCreated builds a RecyclerView adapter over the list held at that moment and listens for
 * clicks on each row's toggle button. A tap gives the chosen item and the binding to the callback,
 * refreshes the adapter with that province's code and dismisses. The back key is swallowed, and
 * onDestroy tells the callback that the dialog is gone.
 */
package com.quarinex.ftreasure.mvp.ui.dialog;

import android.content.DialogInterface;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;

import com.quarinex.ftreasure.R;
import com.quarinex.ftreasure.mvp.model.benentity.ProvincelistEntity;
import com.quarinex.ftreasure.mvp.presenter.ProvincePresenter;
import com.quarinex.ftreasure.mvp.ui.adapter.ProvinceListAdapter;
import com.module.base.dialog.BaseDialogFragment;
import com.module.common.adapter.BaseQuickAdapter;
import com.module.mvp.factory.RequiresPresenter;

import java.util.ArrayList;
import java.util.List;

import unnamed.DialogProvinceBinding;

@RequiresPresenter(ProvincePresenter.class)
public class ProvinceDialog extends BaseDialogFragment<ProvincePresenter, DialogProvinceBinding> {

    private ProvinceListAdapter provinceListAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Starts as an empty list so the adapter has rows to bind even if setBeanList is never called;
     * an empty list simply shows no rows.
     */
    private List<ProvincelistEntity.RetDataBean> beanList = new ArrayList<>();

    /**
     * Each create() call sets this. It holds the instance from the latest create().
     */
    private static ProvinceDialog newFragment;

    /**
     * Optional; every use is null-checked, so without a callback a tap still refreshes the adapter
     * and dismisses.
     */
    protected OnDialogCallback mCallback;

    /**
     * Listener for a province pick and for teardown; SimpleOnDialogCallback gives empty bodies so
     * a caller overrides only the method it needs.
     */
    public interface OnDialogCallback {

        /**
         * 执行数据绑定
         */
        void onDataBinding(ProvinceDialog dialog, ViewDataBinding mBinding, ProvincelistEntity.RetDataBean bean);

        void onDestoryDialog(ProvinceDialog dialog);

    }

    public static class SimpleOnDialogCallback implements OnDialogCallback {
        @Override
        public void onDataBinding(ProvinceDialog dialog, ViewDataBinding mBinding, ProvincelistEntity.RetDataBean bean) {
        }

        @Override
        public void onDestoryDialog(ProvinceDialog dialog) {

        }

    }

    /**
     * Each call returns a new instance, which is then set up through the chained setters before it
     * is shown.
     */
    public static ProvinceDialog create() {
        newFragment = new ProvinceDialog();
        return newFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_province;
    }

    @Override
    protected void initViewCreated(View view, Bundle savedInstanceState) {
        super.initViewCreated(view, savedInstanceState);
        mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        mBinding.recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(mContext);
        mBinding.recyclerView.setLayoutManager(layoutManager);
        provinceListAdapter = new ProvinceListAdapter(beanList);
        mBinding.recyclerView.setAdapter(provinceListAdapter);
        // Only the view with id togglebutton reacts; other child clicks fall through the switch
        // and do nothing.
        provinceListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.togglebutton:
                        if (mCallback != null) {
                            // The callback runs before the adapter refresh and before dismiss, so
                            // it sees the dialog still open and the item as tapped.
                            mCallback.onDataBinding(ProvinceDialog.this, mBinding, provinceListAdapter.getItem(position));
                        }
                        provinceListAdapter.notifyDataSetChangedAdapter(provinceListAdapter.getItem(position).getProvinceCode());
                        dismiss();
                        break;
                }
            }
        });

        // Returning true for the back key's ACTION_DOWN consumes it, so back does not close the
        // dialog; the up event and all other keys return false and take the default path.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    /**
     * The callback is told after the base teardown has run and receives this instance, so the
     * caller can drop its reference to it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mCallback != null) {
            mCallback.onDestoryDialog(this);
        }
    }

    /**
     * The adapter is built from the list held when the view is created, so this must be called
     * before the dialog is shown; assigning a new list later does not reach the adapter that
     * already exists.
     */
    public ProvinceDialog setBeanList(List<ProvincelistEntity.RetDataBean> beanList) {
        this.beanList = beanList;
        return this;
    }

    /**
     * This setter and the five after it write fields inherited from BaseDialogFragment and return
     * this, so they chain after create().
     */
    public ProvinceDialog setmCancelOutside(boolean cancelOutside) {
        mCancelOutside = cancelOutside;
        return this;
    }

    public ProvinceDialog setmOrientation(int Orientation) {
        mOrientation = Orientation;
        return this;
    }

    public ProvinceDialog setmDialogWidthRate(float dialogWidthRate) {
        mDialogWidthRate = dialogWidthRate;
        return this;
    }

    public ProvinceDialog setmDialogHeightRate(float dialogHeightRate) {
        mDialogHeightRate = dialogHeightRate;
        return this;
    }

    public ProvinceDialog setmDimAmount(float dimAmount) {
        mDimAmount = dimAmount;
        return this;
    }

    public ProvinceDialog setmGravity(int gravity) {
        mGravity = gravity;
        return this;
    }

    public ProvinceDialog setOnDialogCallback(OnDialogCallback callback) {
        mCallback = callback;
        return this;
    }

}
