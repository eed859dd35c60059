/*
 * Runs the launch screen: it starts a live-room availability check, an encrypted init request
 * through the presenter and a commodity config sync, then moves on once the live check settles.
 * Both outcomes of that check call refreshSession. With no saved login params, refreshSession
 * opens MainActivity. Otherwise it replays the saved login, stores the returned session and opens
 * MainActivity when isOpenLive is true, or MainActivity2 otherwise. isOpenLive is the only state
 * the two requests share, so refreshSession has to run after the check has written it. If the
 * check fails, the flag keeps its default false.
 */
package com.quarinex.ftreasure.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;

import com.quarinex.ftreasure.R;
import com.quarinex.ftreasure.base.BaseEntity;
import com.quarinex.ftreasure.mvp.model.entity.UserInfoEntity;
import com.quarinex.ftreasure.mvp.presenter.SplashPresenter;
import com.module.base.activity.BaseActivity;
import com.module.mvp.factory.RequiresPresenter;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import unnamed.ToastUtils;
import unnamed.PermissionHelper;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import unnamed.ApiManager;
import unnamed.DesUtil;
import unnamed.CommodityConfigSync;
import unnamed.UserSession;
import unnamed.ErrorHandler;
import com.google.gson.Gson;
import unnamed.RequestSigner;

@RequiresPresenter(SplashPresenter.class)
public class SplashActivity extends BaseActivity<SplashPresenter, ViewDataBinding> {
    // 是否开启直播间
    private boolean isOpenLive;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // Navigation starts from this check's callbacks, not from initView, so isOpenLive is
        // written before refreshSession reads it whenever the check succeeds.
        checkLiveOpen();
        getInitData();
        CommodityConfigSync.syncCommodityConfig();

    }


    /**
     * Replays the stored login to get a fresh session. The first branch ignores isOpenLive and
     * always opens MainActivity, because without saved params there is nothing to replay.
     */
    private void refreshSession(){
        if (UserSession.getLoginParams() == null) {
            startActivity(new Intent(mContext, MainActivity.class));
            finish();
        } else {
            Gson gson = new Gson();
            // The saved login params are sent back as the JSON body, unchanged.
            String data = gson.toJson(UserSession.getLoginParams());
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
            ApiManager.getInstance2().getUserApis().requestDLogin(body)
                    .subscribeOn(Schedulers.io())
                    .subscribe(authEntity -> {
                        if (authEntity != null) {
                            // Status "1" means success. On success with a null data payload
                            // nothing is stored and no screen is opened, so the splash stays up.
                            if ("1".equals(authEntity.getStatus())) {
                                if (authEntity.getData() != null) {
                                    UserSession.setLoginTime(authEntity.getData().getTimestamp());
                                    UserSession.setSession(authEntity.getData().getSession());
                                    UserSession.setRecommender(authEntity.getData().getRecommender());
                                    // Only the success path asks the presenter for user info; its
                                    // reply comes back through showGetUserInfo.
                                    getPresenter().getUserInfo();
                                    startActivity(new Intent(mContext, isOpenLive ? MainActivity.class : MainActivity2.class));
                                    finish();
                                }
                            } else {
                                // A rejected login still leaves the splash: the server message is
                                // shown and the user continues without a refreshed session.
                                ToastUtils.show(authEntity.getMessage());
                                startActivity(new Intent(mContext, isOpenLive ? MainActivity.class : MainActivity2.class));
                                finish();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // A network or parse failure is passed to ErrorHandler and then
                            // handled like a rejected login.
                            ErrorHandler.handle(throwable);
                            startActivity(new Intent(mContext, isOpenLive ? MainActivity.class : MainActivity2.class));
                            finish();
                        }
                    });
        }
    }


    /**
     * Builds the init parameters, turns them into a query string with RequestSigner, DES-encrypts
     * that string and hands it to the presenter's start call. The other arguments are null.
     */
    private void getInitData() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("packtype", "1607");
        params.put("version", "1.0.5");
        String initParams = RequestSigner.buildQueryString(params);
        String encryInitPararms = DesUtil.encrypt(initParams);
        getPresenter().start(56, encryInitPararms, null, null, null);
    }


    private void requestPermissions() {
        PermissionHelper permission = new PermissionHelper(this);
        permission.setLogEnabled(true);
        permission.request(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        refreshSession();
                    } else {
                        // At least one permission is denied
                        showToast("请开放应用权限");
                        System.exit(0);
                    }
                });
    }

    /**
     * Stores the profile in UserSession only when both the entity and its data are present;
     * otherwise the cached profile is left as it was.
     */
    public void showGetUserInfo(UserInfoEntity baseEntity) {
        if (baseEntity != null && baseEntity.getData() != null) {
            UserSession.setUserInfo(baseEntity.getData());
        }
    }


    /**
     * 判断直播房间是否开启
     */
    public void checkLiveOpen() {
        Map<String, String> params = new HashMap<>();
        params.put("packtype", "1607");
        params.put("version", "1.0.5");
        params.put("proxyid", "3189");
        params.put("ostype", "android");
        params.put("channel", "meizu");
        ApiManager.getInstance2().getLiveApis().requestCheckOpenLive(params)
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<BaseEntity<Boolean>>() {
                    @Override
                    public void accept(BaseEntity<Boolean> booleanBaseEntity) throws Exception {
                        // A null response leaves the flag unchanged and never calls
                        // refreshSession, so nothing opens the next screen.
                        if (booleanBaseEntity != null) {
                            isOpenLive = booleanBaseEntity.getData();
                            refreshSession();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure isOpenLive stays false, so refreshSession routes to
                        // MainActivity2.
                        refreshSession();
                    }
                });
    }

}
