/*
 * Runs the real-name verification calls for RealnameVerfiyActivity on top of RxPresenter.
 * requestRealname, requestAdvance and getUserInfo call start with ids 8, 9 and -1. The matching
 * restartables in onCreate call the user APIs on the io scheduler and pass results to the activity
 * on the main thread through split. The maps for 8 and 9 are signed before start, while the
 * user-info request goes out as an unsigned JSON body. In every handler, delivered errors go to
 * ErrorHandler.
 */
package com.quarinex.ftreasure.mvp.presenter;

import android.os.Bundle;

import com.quarinex.ftreasure.mvp.ui.activity.RealnameVerfiyActivity;
import com.module.mvp.presenter.RxPresenter;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import unnamed.ApiManager;
import unnamed.UserSession;
import unnamed.RequestSigner;
import unnamed.ErrorHandler;
import com.google.gson.Gson;

public class RealnameVerfiyPresenter extends RxPresenter<RealnameVerfiyActivity> {
    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // s is the caller-supplied url and s2 the map signed in requestRealname. Errors go to
        // ErrorHandler.
        restartable(8, (String s, Map<String, String> s2, Object s3, Object s4) -> {
            return ApiManager.getInstance2().getBenUserApis().requestRealname(s, s2)
                    .subscribeOn(Schedulers.io())
                    .compose(deliverFirst())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(split(
                            (realnameVerfiyActivity, baseBenEntity) -> realnameVerfiyActivity.realnameResult(baseBenEntity)
                            , (realnameVerfiyActivity, throwable) -> ErrorHandler.handleError(throwable)));
        });


        // s is the advance path and s2 the signed ticket map. The result goes to realnameResult2,
        // a separate callback from the one handler 8 uses.
        restartable(9, (String s, Map<String, String> s2, Object s3, Object s4) -> {
            return ApiManager.getInstance2().getBenUserApis().requestAdvance(s, s2)
                    .subscribeOn(Schedulers.io())
                    .compose(deliverFirst())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(split(
                            (realnameVerfiyActivity, realNameEntity) -> realnameVerfiyActivity.realnameResult2(realNameEntity)
                            , (realnameVerfiyActivity, throwable) -> ErrorHandler.handleError(throwable)));
        });


        // s is the JSON RequestBody built by getUserInfo. This is the only handler here that also
        // passes a stream-level error consumer, so errors arriving outside a Delivery reach
        // ErrorHandler too.
        restartable(-1, (RequestBody s, Object s2, Object s3, Object s4) ->
                ApiManager.getInstance2().getUserApis().requestUserInfo(s)
                        .subscribeOn(Schedulers.io())
                        .compose(deliverFirst())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(split(
                                (realnameVerfiyActivity, userInfoEntity) -> {
                                    realnameVerfiyActivity.showGetUserInfo(userInfoEntity);
                                }, (realnameVerfiyActivity, throwable) -> {
                                    ErrorHandler.handleError(throwable);
                                }), new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                ErrorHandler.handleError(throwable);
                            }
                        }));

    }

    /**
     * The caller chooses both the path and the fields. The map is signed here because handler 8
     * forwards s2 unchanged.
     */
    public void requestRealname(String url, Map<String, String> map) {
        start(8, url, RequestSigner.signRequest(map), null, null);
    }


    /**
     * Adds the current session next to the ticket and signs the map before start, since handler 9
     * forwards it unchanged.
     */
    public void requestAdvance(String ticket) {
        Map<String, String> map = new HashMap<>();
        map.put("ticket", ticket);
        map.put("validateCode", "123456");
        map.put("requestIp", "203.0.113.10");
        map.put("session", UserSession.getSessionOrEmpty());
        start(9, "/bmall/app/api/user/realname/advance", RequestSigner.signRequest(map), null, null);
    }

    /**
     * The session map is serialized with Gson into a RequestBody with a UTF-8 JSON media type
     * instead of being signed. This matches handler -1, which expects a RequestBody as its first
     * argument.
     */
    public void getUserInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("session", UserSession.getSessionOrEmpty());

        Gson gsonUtils = new Gson();
        String userInfoStr = gsonUtils.toJson(map);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, userInfoStr);
        start(-1, body, null, null, null);
    }
}
