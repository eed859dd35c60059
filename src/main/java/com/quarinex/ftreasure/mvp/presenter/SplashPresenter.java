/*
 * Runs the splash screen's two network calls as restartable RxJava pipelines registered in
 * onCreate. getUserInfo wraps the stored session in a JSON body and starts pipeline -1. That
 * pipeline's reply goes to the activity's showGetUserInfo, and its errors go to ErrorHandler.
 * Pipeline 56 asks for service data with a session string and, when the reply qualifies, copies
 * the first entry's push host and port into PushServerConfig. Its errors are dropped.
 */
package com.quarinex.ftreasure.mvp.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.quarinex.ftreasure.mvp.model.entity.ServiceEntity;
import com.quarinex.ftreasure.mvp.ui.activity.SplashActivity;
import com.module.mvp.presenter.RxPresenter;
import com.module.mvp.presenter.delivery.Delivery;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.ApiManager;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;
import unnamed.ErrorHandler;
import com.google.gson.Gson;
import unnamed.PushServerConfig;
import io.reactivex.schedulers.Schedulers;
import unnamed.UserSession;

public class SplashPresenter extends RxPresenter<SplashActivity> {

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Factory for id -1: only the request body is used and the other three arguments are
        // ignored. The call is subscribed on the IO scheduler, and its result is handled on the
        // main thread, where split sends a success to the activity's showGetUserInfo.
        restartable(-1, (RequestBody requestbody, Object index2, Object index3, Object index) -> ApiManager.getInstance2().getUserApis()
                .requestUserInfo(requestbody)
                .subscribeOn(Schedulers.io())
                .compose(deliverFirst())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(split(SplashActivity::showGetUserInfo, (splashActivity2, throwable) -> {
                    // Errors carried inside the Delivery land here, and errors raised on the
                    // stream itself reach the Consumer below, so both routes end in
                    // ErrorHandler.handle.
                    ErrorHandler.handle(throwable);
                }), new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable0) throws Exception {
                        ErrorHandler.handle(throwable0);
                    }
                })
        );

        //推送
        restartable(56, (String session, Object index2, Object index3, Object index) -> ApiManager.getInstance2().getFdApis().requestService(session)
                .subscribeOn(Schedulers.io())
                .compose(deliverFirst())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Delivery<SplashActivity, ServiceEntity>>() {
                    @Override
                    public void accept(Delivery<SplashActivity, ServiceEntity> tFragmentLoginEntityDelivery) throws Exception {
                        tFragmentLoginEntityDelivery.split(new BiConsumer<SplashActivity, ServiceEntity>() {
                            @Override
                            public void accept(SplashActivity splashActivity, ServiceEntity serviceEntity) throws Exception {
                                // The reply counts only when it is non-null, its data list is
                                // non-empty and its status string equals "1". A status of "0" or
                                // an empty data list leaves PushServerConfig as it was.
                                if (serviceEntity != null && serviceEntity.getData() != null && serviceEntity.getData().size() != 0
                                        && !TextUtils.isEmpty(serviceEntity.getStatus()) && serviceEntity.getStatus().equals("1")) {
                                    // Only the first data entry is read, and host and port are set
                                    // together only when both strings are non-empty, so a
                                    // half-filled entry never replaces just one of them.
                                    if (!TextUtils.isEmpty(serviceEntity.getData().get(0).getPushipaddress()) &&
                                            !TextUtils.isEmpty(serviceEntity.getData().get(0).getPushport())) {
                                        PushServerConfig.setHost(serviceEntity.getData().get(0).getPushipaddress());
                                        PushServerConfig.setPort(serviceEntity.getData().get(0).getPushport());
                                    }
                                }
                            }
                        }, new BiConsumer<SplashActivity, Throwable>() {
                            // Delivered and stream errors of this pipeline are both ignored, so a
                            // failed lookup keeps the earlier push settings.
                            @Override
                            public void accept(SplashActivity splashActivity, Throwable throwable) throws Exception {

                            }
                        });
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                })
        );
    }

    /**
     * Serialises a one-key map to JSON with Gson and starts pipeline -1 with it; the three
     * trailing nulls fill the factory's unused parameters.
     */
    public void getUserInfo() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("session", UserSession.getSessionOrEmpty());
        Gson gson = new Gson();
        String requestParams = gson.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , (requestParams));
        start(-1, body, null, null, null);
    }
}
