/*
 * Presenter for ProvinceDialog with no behaviour of its own: onTakeView and onCreate only call
 * through to BaseDialogFragmentPresenter, so no requests are registered.
 */
package com.quarinex.ftreasure.mvp.presenter;

import android.os.Bundle;

import com.quarinex.ftreasure.mvp.ui.dialog.ProvinceDialog;
import com.module.base.presenter.BaseDialogFragmentPresenter;

public class ProvincePresenter extends BaseDialogFragmentPresenter<ProvinceDialog> {

    @Override
    protected void onTakeView(ProvinceDialog provinceDialog) {
        super.onTakeView(provinceDialog);
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
    }

}
