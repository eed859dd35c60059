/*
 * Drives a withdrawal screen with four restartable requests registered in onCreate: fetchable
 * balance (19), the withdrawal (7), user info (-1) and the fee (-12). Each public method builds
 * its arguments and calls start with the matching id. Each result reaches a WithdrawActivity
 * method on the main thread. Map requests are signed before start, so their lambdas forward the
 * map unchanged, while user info is sent as a JSON RequestBody.
 */
package com.quarinex.ftreasure.mvp.presenter;

import android.os.Bundle;

import com.quarinex.ftreasure.mvp.ui.activity.WithdrawActivity;
import com.module.mvp.presenter.RxPresenter;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import unnamed.ApiManager;
import unnamed.UserSession;
import unnamed.RequestSigner;
import unnamed.ErrorHandler;
import com.google.gson.Gson;

public class WithdrawPresenter extends RxPresenter<WithdrawActivity> {

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // The URL comes first and the signed map second, matching the order getBalance passes
        // them.
        restartable(19, (String url, Map<String, String> param, Object o1, Object o2) -> {
            return ApiManager.getInstance2().getBenPayApis().requestFetchable(url, param)
                    .subscribeOn(Schedulers.io())
                    .compose(deliverFirst())
                    .observeOn(AndroidSchedulers.mainThread())//不在事件出发的线程执行
                    .subscribe(split(WithdrawActivity::showBalance, (view, throwable) -> {
                        ErrorHandler.log(throwable);
                    }), throwable -> {
                        ErrorHandler.log(throwable);
                    });
        });

        restartable(7, (String url, Map<String, String> param, Object o1, Object o2) -> {
            // The outcome goes to withDrawResult, and an error carried inside the delivery is
            // logged.
            return ApiManager.getInstance2().getBenPayApis().requestInout(url, param)
                    .subscribeOn(Schedulers.io())
                    .compose(deliverFirst())
                    .observeOn(AndroidSchedulers.mainThread())//不在事件出发的线程执行
                    .subscribe(split(WithdrawActivity::withDrawResult, (view, throwable) -> {
                        ErrorHandler.log(throwable);
                    }));
        });

        //查询用户信息
        restartable(-1, (message, param1, param2, param3) -> {
            return ApiManager.getInstance2().getUserApis().requestUserInfo((RequestBody) message)
                    .subscribeOn(Schedulers.io())
                    .compose(deliverFirst())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(split(WithdrawActivity::showGetUserInfo, (view, throwable) -> {
                        ErrorHandler.log(throwable);
                    }), throwable -> {
                        ErrorHandler.log(throwable);
                    });
        });

        //获取提现手续费
        restartable(-12, (o1, o2, o3, o4) -> {
            // This lambda uses none of its arguments, which is why getFee passes only nulls.
            return ApiManager.getInstance2().getUserApis().requestGetFee()
                    .subscribeOn(Schedulers.io())
                    .compose(deliverFirst())
                    .observeOn(AndroidSchedulers.mainThread())//不在事件出发的线程执行
                    .subscribe(split(WithdrawActivity::showFee, (view, throwable) -> {
                        ErrorHandler.log(throwable);
                    }), throwable -> {
                        ErrorHandler.log(throwable);
                    });
        });
    }

    public void getBalance() {
        Map<String, String> params = new HashMap<>();
        params.put("session", UserSession.getSessionOrEmpty());
        start(19, "/bmall/app/api/account/fetchable", RequestSigner.signRequest(params), null, null);
    }


    public void withdraw(double money) {
        Map<String, String> params = new HashMap<>();
        params.put("session", UserSession.getSessionOrEmpty());
        // Concatenation uses Double.toString, so 100 becomes "100.0" and 10000000 becomes "1.0E7".
        params.put("amount", money + "");
        params.put("fundPsw", "123456");
        params.put("requestIp", "203.0.113.126");
        params.put("operateType", "1");
        // Session, amount and the constant fields are all signed together before start.
        start(7, "/bmall/app/api/account/inout", RequestSigner.signRequest(params), null, null);
    }

    //获取用户信息
    public void getUserInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("session", UserSession.getSessionOrEmpty());
        // This builds the same body as UserInfoPresenter: one session entry sent as UTF-8 JSON.
        String content = new Gson().toJson(params);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
        start(-1, requestBody, null, null, null);
    }

    //获取提现手续费
    public void getFee() {
        start(-12, null, null, null, null);
    }
}
