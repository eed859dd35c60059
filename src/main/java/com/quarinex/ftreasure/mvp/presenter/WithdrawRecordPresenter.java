/*
 * Loads account flow records for a withdrawal record fragment. record builds a signed query over a
 * date range ending today and starts request 11. The lambda from onCreate calls the flow API and
 * hands the result to recordResult on the main thread. On error it calls refreshError on the view
 * and then logs the throwable.
 */
package com.quarinex.ftreasure.mvp.presenter;

import android.os.Bundle;

import com.quarinex.ftreasure.mvp.ui.fragment.WithdrawRecordFragment;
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

public class WithdrawRecordPresenter extends BaseFragmentPresenter<WithdrawRecordFragment> {

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        restartable(11, (String url, Map<String, String> param, Object o1, Object o2) -> {
            return ApiManager.getInstance2().getBenPayApis().requestGetFlow(url, param)
                    .subscribeOn(Schedulers.io())
                    .compose(deliverFirst())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(split(WithdrawRecordFragment::recordResult, (view, throwable) -> {
                        view.refreshError();
                        ErrorHandler.log(throwable);
                    }));
        });
    }


    public void record() {
        // Both range ends derive from this single instant, so they cannot drift apart between the
        // two computations.
        long currentTime = System.currentTimeMillis();
        Date date = new Date(currentTime);
        Map<String, String> params = new HashMap<>();
        params.put("type", "16");
        // beginDate is DateUtil.addDays with -179 applied to the same date as endDate, both
        // formatted as yyyy-MM-dd. The type is sent as the fixed code 16.
        params.put("beginDate", DateUtil.formatDate(DateUtil.addDays(date, -179), "yyyy-MM-dd"));//开始日期
        params.put("endDate", DateUtil.formatDate(date, "yyyy-MM-dd"));//日期(终)
        params.put("session", UserSession.getSessionOrEmpty());

        start(11, "/bmall/app/api/account/getFlow", RequestSigner.signRequest(params), null, null);
    }
}
