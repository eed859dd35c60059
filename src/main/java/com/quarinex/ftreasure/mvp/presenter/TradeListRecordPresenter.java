/*
 * Presenter for TradeListRecordDialog that only stores the attached dialog in a field. onCreate
 * registers no restartable pipelines, so it starts no requests of its own.
 */
package com.quarinex.ftreasure.mvp.presenter;

import android.os.Bundle;

import com.quarinex.ftreasure.mvp.ui.dialog.TradeListRecordDialog;
import com.module.base.presenter.BaseDialogFragmentPresenter;

public class TradeListRecordPresenter extends BaseDialogFragmentPresenter<TradeListRecordDialog> {
    private TradeListRecordDialog tradeListRecordDialog;


    @Override
    protected void onTakeView(TradeListRecordDialog tradeListRecordDialog) {
        super.onTakeView(tradeListRecordDialog);
        this.tradeListRecordDialog = tradeListRecordDialog;
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

    }
}
