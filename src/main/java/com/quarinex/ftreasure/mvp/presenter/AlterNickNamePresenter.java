/*
 * Sends a nickname change for an account and hands the server's reply to AlterNickNameActivity.
 * alterNickName packs the nickname and login account into a JSON body and starts restartable -4,
 * which onCreate registered. The request runs on an io thread, and its first result is paired with
 * the view and passed to showAlterNickName on the main thread.
 */
package com.quarinex.ftreasure.mvp.presenter;

import android.os.Bundle;

import com.quarinex.ftreasure.mvp.ui.activity.AlterNickNameActivity;
import com.module.mvp.presenter.RxPresenter;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import unnamed.ApiManager;
import unnamed.Logger;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import com.google.gson.Gson;

public class AlterNickNamePresenter extends RxPresenter<AlterNickNameActivity> {

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Registering here in onCreate gives start(-4, ...) a factory to run. The body is the
        // factory's first argument, and the other three arrive as null. Errors are logged in two
        // places: the split error branch, and the subscriber's own error callback for anything
        // that escapes the delivery.
        restartable(-4, (RequestBody body, Object o, Object o2, Object o3) ->
                ApiManager.getInstance2().getUserApis().requestAlterNickName(body)
                        .subscribeOn(Schedulers.io())
                        .compose(deliverFirst())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(split((alterNickNameActivity, baseEntity) -> alterNickNameActivity.showAlterNickName(baseEntity),
                                (alterNickNameActivity, throwable) -> Logger.printException(throwable)),
                                new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                Logger.printException(throwable);
                            }
                        }));
    }

    public void alterNickName(String nickName, String loginAccount) {
        Map<String, String> map = new HashMap<>();
        map.put("nickname", nickName);
        map.put("loginAccount", loginAccount);
        String requestStr = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestStr);

        start(-4, body, null, null, null);
    }

}
