/*
 * Collects a phone number, SMS code and new password in a bottom dialog and runs a chain of server
 * calls. Tapping send asks the server for a code and starts a one-minute countdown on the send
 * button. Tapping reset posts the new password; on success it saves login parameters in
 * UserSession and logs in again with them, which stores the session, login time and recommender
 * before dismissing. Every request runs on the io scheduler, delivers on the main thread and is
 * held in one CompositeDisposable that onDestroyView clears along with the countdown.
 */
package com.quarinex.ftreasure.mvp.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.quarinex.ftreasure.R;
import com.quarinex.ftreasure.mvp.model.entity.LoginParamsEntity;
import com.quarinex.ftreasure.widget.ClearEditText;
import com.quarinex.ftreasure.widget.ShowHidePasswordEditText;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import unnamed.ApiManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import unnamed.ErrorHandler;
import com.google.gson.Gson;
import io.reactivex.schedulers.Schedulers;
import unnamed.ToastUtils;
import unnamed.UserSession;

/**
 * @Name ResetPwdDialog
 */
public class ResetPwdDialog extends DialogFragment implements View.OnClickListener {
    private Activity activity;
    private View mView;

    private ShowHidePasswordEditText pwdEt;
    private ClearEditText codeEt, phoneEt;
    private TextView sendTv;
    private TextView resetSb;
    /**
     * Created in onCreate and set to null in onDestroyView, so it exists only between those two
     * calls.
     */
    private TimeCount mTimeCount;
    /**
     * Holds every request subscription so that clear() in onDestroyView stops any pending response
     * from reaching the views.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.style_login_register_dialog);
        // 60000 ms in total with 1000 ms ticks, which locks the send button for one minute.
        mTimeCount = new TimeCount(60000, 1000);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.dialog_reset_pwd, null);
        initView();
        // initDialog runs after initView and inside onCreateView, where getDialog() already
        // returns the dialog whose window it adjusts.
        initDialog();
        return mView;
    }

    private void initDialog() {
        Dialog dialog = getDialog();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_preview_card_bg));
        // Zero decor padding together with MATCH_PARENT width lets the dialog span the full screen
        // width at the bottom.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
    }

    private void initView() {
        phoneEt = (ClearEditText) mView.findViewById(R.id.phone_et);
        pwdEt = (ShowHidePasswordEditText) mView.findViewById(R.id.pwd_et);
        sendTv = (TextView) mView.findViewById(R.id.send_tv);
        codeEt = (ClearEditText) mView.findViewById(R.id.code_et);
        resetSb = (TextView) mView.findViewById(R.id.reset_sb);

        sendTv.setOnClickListener(this);
        resetSb.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Fields are checked in the order phone, code, password; the first empty one shows its
        // toast and stops, so at most one message appears per tap.
        if (i == R.id.reset_sb) {
            String phoneNum = phoneEt.getText().toString();
            String pwd = pwdEt.getText().toString();
            String code = codeEt.getText().toString();

            if (TextUtils.isEmpty(phoneNum)) {
                ToastUtils.show("请输入手机号");
                return;
            }
            if (TextUtils.isEmpty(code)) {
                ToastUtils.show("请输入验证码");
                return;
            }
            if (TextUtils.isEmpty(pwd)) {
                ToastUtils.show("请输入密码");
                return;
            }

            resetPwd();
        } else if (i == R.id.send_tv) {
            // Only the phone number is needed to ask for a code.
            if (TextUtils.isEmpty(phoneEt.getText().toString())) {
                ToastUtils.show("请输入手机号");
                return;
            }
            requestSmsCode();
        }
    }

    private void requestSmsCode() {
        String phoneNum = phoneEt.getText().toString();

        Map<String, String> map = new HashMap<>();
        map.put("phone", phoneNum);
        map.put("smsType", "1");

        Gson gson = new Gson();
        String json = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        mDisposables.add(ApiManager.getInstance2().getUserApis().requestSmsCode(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    // A null entity is ignored without a message. Status "1" means success; any
                    // other value shows the server message and leaves the send button enabled.
                    if (entity != null) {
                        if (!"1".equals(entity.getStatus())) {
                            ToastUtils.show(entity.getMessage());
                            return;
                        }
                        // The button stays disabled until TimeCount.onFinish enables it again.
                        sendTv.setEnabled(false);
                        mTimeCount.start();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ErrorHandler.handle(throwable);
                    }
                }));
    }

    private void resetPwd() {
        String phoneNum = phoneEt.getText().toString();
        String pwd = pwdEt.getText().toString();
        String code = codeEt.getText().toString();

        // Key names differ from the SMS request: the phone goes under phoneNum and the code under
        // verCode.
        Map<String, String> map = new HashMap<>();
        map.put("password", pwd);
        map.put("phoneNum", phoneNum);
        map.put("pwdType", "1");
        map.put("verCode", code);

        Gson gson = new Gson();
        String json = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        mDisposables.add(ApiManager.getInstance2().getUserApis().requestResetPwd(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    if (entity != null) {
                        if (!"1".equals(entity.getStatus())) {
                            ToastUtils.show(entity.getMessage());
                            return;
                        }

                        // On success the entered phone and password become the stored login
                        // parameters, together with the device id from UserSession and constant ip
                        // and position values, so refreshSession can log in with them.
                        LoginParamsEntity loginParams = new LoginParamsEntity();
                        loginParams.setLoginAccount(phoneNum);
                        loginParams.setPassword(pwd);
                        loginParams.setDeviceNo(UserSession.deviceId);
                        loginParams.setIp("203.0.113.126");
                        loginParams.setPositionx(113.94);
                        loginParams.setPositiony(22.541);
                        UserSession.setLoginParams(loginParams);

                        // Called only after a successful reset, which makes the login the last
                        // step of the chain.
                        refreshSession();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ErrorHandler.handle(throwable);
                    }
                }));
    }

    private void refreshSession() {
        Gson gson = new Gson();
        // Serialises whatever UserSession now holds, which resetPwd has just set.
        String json = gson.toJson(UserSession.getLoginParams());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        mDisposables.add(ApiManager.getInstance2().getUserApis().requestDLogin(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    // A response with null data is dropped before its status is read, so no toast
                    // appears; the dialog stays open unless every step succeeds.
                    if (entity != null && entity.getData() != null) {
                        if (!"1".equals(entity.getStatus())) {
                            ToastUtils.show(entity.getMessage());
                            return;
                        }
                        UserSession.setLoginTime(entity.getData().getTimestamp());
                        UserSession.setSession(entity.getData().getSession());
                        UserSession.setRecommender(entity.getData().getRecommender());
                        // Dismisses only after the session, login time and recommender are stored.
                        dismiss();
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ErrorHandler.handle(throwable);
                    }
                }));
    }

    @Override
    public void onDestroyView() {
        // Clearing the subscriptions first means no response can reach the views after they are
        // destroyed.
        mDisposables.clear();
        if (mTimeCount != null) {
            mTimeCount.cancel();
            // cancel() by itself does not run onFinish, so it is called directly to enable the
            // send button and reset its text before the timer is dropped.
            mTimeCount.onFinish();
            mTimeCount = null;
        }
        super.onDestroyView();
    }

    /**
     * Countdown that drives the send button's label; it writes to sendTv, so it must only run
     * while the views exist.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division shows whole seconds; for example, 59400 ms left prints "59s".
            sendTv.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            //重新给Button设置文字
            sendTv.setEnabled(true);
            sendTv.setText("重新获取验证码");
        }

    }

}
