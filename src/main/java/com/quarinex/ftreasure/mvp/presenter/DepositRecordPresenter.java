/*
 * Loads the fund-flow record for DepositRecordFragment with the same request, type and date window
 * as DepositPresenter.record. record builds and signs the map, start runs the factory registered
 * under REQUEST_RECORD, and the result reaches recordResult on the main thread.
 */
package com.quarinex.ftreasure.mvp.presenter;

import android.os.Bundle;

import com.quarinex.ftreasure.mvp.ui.fragment.DepositRecordFragment;
import com.module.base.presenter.BaseFragmentPresenter;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import unnamed.ApiManager;
import unnamed.UserSession;
import unnamed.RequestSigner;
import unnamed.DateUtil;
import unnamed.ErrorHandler;

public class DepositRecordPresenter extends BaseFragmentPresenter<DepositRecordFragment> {
    private static final int REQUEST_RECORD = 11;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        restartable(REQUEST_RECORD, (String url, Map<String, String> ext1, Object ext2, Object ext3) -> ApiManager.getInstance2().getBenPayApis()
                .requestGetFlow(url, ext1)
                .subscribeOn(Schedulers.io())
                .compose(deliverFirst())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(split((fragment, benResult) -> fragment.recordResult(benResult), (fragment, error) -> {
                    // Unlike DepositPresenter, a failure is also reported to the fragment through
                    // refreshError, before ErrorHandler sees it.
                    fragment.refreshError();
                    ErrorHandler.handle(error);
                })));
    }

    public void record() {
        Date date = new Date(System.currentTimeMillis());
        Map<String, String> ext = new HashMap<>();
        ext.put("type", "15");
        // beginDate lies 179 days before endDate, so the requested range is 180 days long counting
        // today.
        ext.put("beginDate", DateUtil.formatDate(DateUtil.addDays(date, -179), "yyyy-MM-dd"));
        ext.put("endDate", DateUtil.formatDate(date, "yyyy-MM-dd"));
        ext.put("session", UserSession.getSessionOrEmpty());
        start(REQUEST_RECORD, "/bmall/app/api/account/getFlow", RequestSigner.signRequest(ext), null, null);
    }

}
