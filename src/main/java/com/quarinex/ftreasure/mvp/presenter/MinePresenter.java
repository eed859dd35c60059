/*
 * Loads the account screen's data for MineFragment. getUserInfo posts the session as a JSON body
 * under id -1, and getBalance sends a signed session map to the account amount path under id 6.
 * Results arrive on the main thread and go to showGetUserInfo or showBalance. A delivered failure
 * makes the fragment call refreshError.
 */
package com.quarinex.ftreasure.mvp.presenter;

import android.os.Bundle;

import com.quarinex.ftreasure.mvp.ui.fragment.MineFragment;
import com.module.base.presenter.BaseFragmentPresenter;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.ApiManager;
import unnamed.ErrorHandler;
import com.google.gson.Gson;
import unnamed.RequestSigner;
import io.reactivex.schedulers.Schedulers;
import unnamed.UserSession;

public class MinePresenter extends BaseFragmentPresenter<MineFragment> {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Id -1 passes the prepared RequestBody to requestUserInfo as it is; it never goes through
        // RequestSigner. A delivered error is logged by ErrorHandler before refreshError runs.
        restartable(-1, (RequestBody body, Object p2, Object p3, Object p4) -> {

            return ApiManager.getInstance2()
                    .getUserApis()
                    .requestUserInfo(body)
                    .subscribeOn(Schedulers.io())
                    .compose(deliverFirst())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(split((mineFragment, baseEntity) -> {
                        mineFragment.showGetUserInfo(baseEntity);
                    }, (mineFragment, throwable) -> {
                        ErrorHandler.handleError(throwable);
                        mineFragment.refreshError();
                    }), throwable -> {
                        ErrorHandler.handleError(throwable);
                    });
        });

        // The parameter order, path first and map second, matches the start call in getBalance. A
        // delivered error only triggers refreshError. An error that ends the stream goes to
        // ErrorHandler.
        restartable(6, (String path, Map<String, String> map, Object p3, Object p4) -> {
            return ApiManager.getInstance2()
                    .getBenPayApis()
                    .requestAmount(path, map)
                    .subscribeOn(Schedulers.io())
                    .compose(deliverFirst())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(split((mineFragment, balanceEntity) -> mineFragment.showBalance(balanceEntity),
                            (mineFragment, throwable) -> {
                                mineFragment.refreshError();
                            }), throwable -> {
                        ErrorHandler.handleError(throwable);
                    });
        });

    }

    /**
     * 查询账户信息
     */
    public void getUserInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("session", UserSession.getSessionOrEmpty());
        // Gson turns the one-entry map into a JSON object with a single session field.
        Gson gsonUtils = new Gson();
        String s = gsonUtils.toJson(map);
        // The JSON string is wrapped as a RequestBody with a UTF-8 JSON media type, and the id -1
        // lambda sends it without further change.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        start(-1, requestBody, null, null, null);

    }

    public void getBalance() {
        Map<String, String> map = new HashMap<>();
        map.put("session", UserSession.getSessionOrEmpty());

        // The map is signed here, before start, because the id 6 lambda passes it to requestAmount
        // untouched.
        start(6, "/bmall/app/api/account/amount", RequestSigner.signRequest(map), null, null);

    }
}
