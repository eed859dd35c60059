/*
 * Presenter for InvestmentCampActivity that registers no requests; onCreate only runs the
 * RxPresenter setup from its superclass.
 */
package com.quarinex.ftreasure.mvp.presenter;

import android.os.Bundle;

import com.quarinex.ftreasure.mvp.ui.activity.InvestmentCampActivity;
import com.module.mvp.presenter.RxPresenter;

public class InvestmentCampPresenter extends RxPresenter<InvestmentCampActivity> {
    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
    }
}
