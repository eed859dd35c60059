/*
 * Loads the user's profile and changes their avatar through two restartable requests, ids -1 and
 * -8, registered in onCreate. Both expect a ready OkHttp RequestBody as the first start argument,
 * which the lambda casts before calling the user API. Each delivers to an activity method on the
 * main thread and logs any error through ErrorHandler.
 */
package com.quarinex.ftreasure.mvp.presenter;

import android.os.Bundle;

import com.quarinex.ftreasure.mvp.ui.activity.UserInfoActivity;
import com.module.mvp.presenter.RxPresenter;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import unnamed.ApiManager;
import unnamed.UserSession;
import unnamed.ErrorHandler;
import com.google.gson.Gson;

public class UserInfoPresenter extends RxPresenter<UserInfoActivity> {

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        //查询用户信息
        restartable(-1, (message, param1, param2, param3) -> {
            // The cast throws ClassCastException if start was given anything but a RequestBody, so
            // callers must keep that first argument type.
            return ApiManager.getInstance2().getUserApis().requestUserInfo((RequestBody) message)
                    .subscribeOn(Schedulers.io())
                    .compose(deliverFirst())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(split(UserInfoActivity::showGetUserInfo, (view, throwable) -> {
                        ErrorHandler.log(throwable);
                    }), throwable -> {
                        ErrorHandler.log(throwable);
                    });
        });
        //修改用户头像
        restartable(-8, (message, param1, param2, param3) -> {
            return ApiManager.getInstance2().getUserApis().requestAlterAvatar((RequestBody) message)
                    .subscribeOn(Schedulers.io())
                    .compose(deliverFirst())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(split(UserInfoActivity::alterAvatarResult, (view, throwable) -> {
                        ErrorHandler.log(throwable);
                    }), throwable -> {
                        ErrorHandler.log(throwable);
                    });
        });
    }

    //获取用户信息
    public void getUserInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("session", UserSession.getSessionOrEmpty());
        // Gson turns the one-entry map into a JSON object holding the session, which is then sent
        // as a UTF-8 JSON body.
        String content = new Gson().toJson(params);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
        start(-1, requestBody, null, null, null);
    }

    //修改用户头像
    public void alterAvatar(RequestBody requestBody) {
        // The body is forwarded as given, so building and encoding it is left to the caller.
        start(-8, requestBody, null, null, null);
    }

}
