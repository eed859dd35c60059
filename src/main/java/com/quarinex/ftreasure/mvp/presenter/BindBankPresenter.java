/*
 * Runs the bank-binding screen's network calls: real-name verification, its advance step, and
 * fetching user info. Each public method builds its arguments and starts one restartable id that
 * onCreate registered. Each request runs on an io thread, and its first reply is paired with the
 * current BindBankActivity and delivered on the main thread to realnameResult, realnameResult2 or
 * showGetUserInfo. Failures are only logged. Because the restartables are registered in onCreate,
 * it has to run before any public method calls start.
 */
package com.quarinex.ftreasure.mvp.presenter;

import android.os.Bundle;

import com.quarinex.ftreasure.mvp.ui.activity.BindBankActivity;
import com.module.mvp.presenter.RxPresenter;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import unnamed.ApiManager;
import unnamed.Logger;
import unnamed.RequestSigner;
import unnamed.UserSession;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import com.google.gson.Gson;

public class BindBankPresenter extends RxPresenter<BindBankActivity> {

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);


        // Id 8 receives the path from requestRealname as its first argument and the signed params as
        // its second. The result goes to realnameResult.
        restartable(8, (String s, Map<String, String> stringStringMap, Object o, Object o2) ->
                ApiManager.getInstance2().getBenUserApis().requestRealname(s, stringStringMap)
                        .subscribeOn(Schedulers.io())
                        .compose(deliverFirst())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(split((bindBankActivity, realNameEntity) -> bindBankActivity.realnameResult(realNameEntity),
                                (bindBankActivity, throwable) -> Logger.printException(throwable))
                        ));

        // Id 9 uses the same argument order as id 8, but requestAdvance passes the endpoint path first.
        // The result goes to realnameResult2.
        restartable(9, (String s, Map<String, String> stringStringMap, Object o, Object o2) ->
                ApiManager.getInstance2().getBenUserApis().requestAdvance(s, stringStringMap)
                        .subscribeOn(Schedulers.io())
                        .compose(deliverFirst())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(split((bindBankActivity, realNameEntity) -> bindBankActivity.realnameResult2(realNameEntity),
                                (bindBankActivity, throwable) -> Logger.printException(throwable))
                        ));

        // Id -1 takes the single JSON RequestBody built by getUserInfo; the three trailing
        // arguments are always passed as null.
        restartable(-1, (RequestBody body, Object o, Object o2, Object o3) ->
                ApiManager.getInstance2().getUserApis().requestUserInfo(body)
                        .subscribeOn(Schedulers.io())
                        .compose(deliverFirst())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(split((activity, userInfoEntity) -> activity.showGetUserInfo(userInfoEntity),
                                (activity, throwable) -> Logger.printException(throwable)),
                                new Consumer<Throwable>() {
                            // Catches errors that escape the split handlers, such as an exception
                            // thrown inside showGetUserInfo, and only logs them.
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                Logger.printException(throwable);
                            }
                        }));

    }

    /**
     * The caller's params are signed with RequestSigner before start, so id 8's factory receives
     * url first and the signed map second.
     */
    public void requestRealname(String url, Map<String, String> params) {
        start(8, url, RequestSigner.signRequest(params), null, null);
    }
    public void requestAdvance(String ticket) {
        // Unlike requestRealname, the ticket here travels inside the signed params, and the endpoint
        // path is fixed in this method.
        Map<String, String> params = new HashMap<>();
        params.put("ticket", ticket);
        // validateCode and requestIp are fixed values here and are not taken from the caller.
        params.put("validateCode", "123456");
        params.put("requestIp", "203.0.113.10");
        params.put("session", UserSession.getSessionOrEmpty());
        // Id 9 is given the signed map rather than the raw params built above.
        start(9, "/bmall/app/api/user/realname/advance", RequestSigner.signRequest(params), null, null);
    }

    /**
     * User info goes out as a JSON body instead of a signed map. For example, a session "abc"
     * becomes {"session":"abc"}, sent with content type application/json; charset=utf-8.
     */
    public void getUserInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("session", UserSession.getSessionOrEmpty());
        String requestStr = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestStr);
        start(-1, body, null, null, null);
    }

}
