/*
 * Fetches the latest notice for NoticeActivity under id 13. The given path goes to
 * requestGetlastnewnotice on the pay API group, and the result is passed to refreshData on the
 * main thread.
 */
package com.quarinex.ftreasure.mvp.presenter;

import android.os.Bundle;

import com.quarinex.ftreasure.mvp.ui.activity.NoticeActivity;
import com.module.mvp.presenter.RxPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import unnamed.ApiManager;
import unnamed.ErrorHandler;

public class NoticePresenter extends RxPresenter<NoticeActivity> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the path is used. subscribe receives just the split consumer. On a delivered error,
        // ErrorHandler.handleError runs first and refreshError second.
        restartable(13, (String path, Object p2, Object p3, Object p4) -> {
            return ApiManager.getInstance2()
                    .getPayApis()
                    .requestGetlastnewnotice(path)
                    .subscribeOn(Schedulers.io())
                    .compose(deliverFirst())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(split((noticeActivity, noticeEntity) -> {
                        noticeActivity.refreshData(noticeEntity);
                    }, (noticeActivity, throwable) -> {
                        ErrorHandler.handleError(throwable);
                        noticeActivity.refreshError();
                    }));

        });

    }

}
