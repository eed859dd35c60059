/*
 * Fetches the notice log for NoticeListActivity under id 14. The given path goes to
 * requestNoticelog on the pay API group, and the result is passed to refreshData on the main
 * thread.
 */
package com.quarinex.ftreasure.mvp.presenter;

import android.os.Bundle;

import com.quarinex.ftreasure.mvp.ui.activity.NoticeListActivity;
import com.module.mvp.presenter.RxPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import unnamed.ApiManager;
import unnamed.ErrorHandler;

public class NoticeListPresenter extends RxPresenter<NoticeListActivity> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // subscribe receives only the split consumer. On a delivered error, refreshError runs
        // before ErrorHandler.handleError. The second to fourth parameters are not read.
        restartable(14, (String path, Object p2, Object p3, Object p4) -> {
            return ApiManager.getInstance2()
                    .getPayApis()
                    .requestNoticelog(path)
                    .subscribeOn(Schedulers.io())
                    .compose(deliverFirst())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(split((noticeListActivity, noticeEntity) -> {
                        noticeListActivity.refreshData(noticeEntity);
                    }, (noticeActivity, throwable) -> {
                        noticeActivity.refreshError();
                        ErrorHandler.handleError(throwable);
                    }));

        });

    }
}
