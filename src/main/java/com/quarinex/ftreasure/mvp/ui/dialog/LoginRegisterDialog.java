/*
 * Shows a bottom-anchored dialog with a login tab and a register tab for phone-number accounts,
 * and makes the network calls behind both. Login saves the typed credentials to UserSession and
 * calls refreshSession(true). Registration first posts the register request; on success it saves
 * the same credentials and calls refreshSession(false), which logs in and then resets the trade
 * password. A successful refresh stores the session, loads user info, sends the "login" message,
 * runs the caller's LoginCallback and dismisses. The SMS button starts a 60-second TimeCount that
 * shows the countdown on sendTv, and the static loginDialog entry point keeps a single shared
 * instance.
 */
package com.quarinex.ftreasure.mvp.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarinex.ftreasure.R;
import com.quarinex.ftreasure.mvp.model.entity.LoginParamsEntity;
import com.quarinex.ftreasure.mvp.ui.activity.WebActivity;
import com.quarinex.ftreasure.widget.ClearEditText;
import com.quarinex.ftreasure.widget.ShowHidePasswordEditText;
import com.module.common.widget.superview.SuperButton;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import unnamed.ApiManager;
import unnamed.AppState;
import unnamed.ClickableSpanBuilder;
import unnamed.DataCollector;
import unnamed.ErrorHandler;
import com.google.gson.Gson;
import unnamed.MessageDispatcher;
import unnamed.SpannableTextBuilder;
import unnamed.ToastUtils;
import unnamed.UserSession;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class LoginRegisterDialog extends DialogFragment implements View.OnClickListener {

    private View mView;
    private TabLayout tabLayout;
    private LinearLayout loginLL;
    private LinearLayout registerLL;
    private ClearEditText loginPhoneEt;
    private ClearEditText registerPhoneEt;
    private TextView sendTv;
    private ClearEditText codeEt;
    private SuperButton loginSb;
    private SuperButton registerSb;
    private TextView forgetPwdTv;
    private TextView agreementTv;
    private Activity activity;

    private ShowHidePasswordEditText loginPwdEt;
    private ShowHidePasswordEditText registerPwdEt;
    /**
     * True while the register tab is showing. It is seeded from the "isRegister" argument in
     * onCreateView, flipped by the tab listener, and read by onResume/onPause to pick the
     * analytics page name.
     */
    private boolean isRegister;
    /**
     * Countdown for the SMS button. It is created in onCreate and nulled in onDestroyView, so the
     * null checks elsewhere skip timer work once the view is gone.
     */
    private TimeCount mTimeCount;
    /**
     * Shared instance used by loginDialog; onDestroyView clears it only when it still points at
     * the dialog being destroyed.
     */
    private static LoginRegisterDialog mDialog;
    /**
     * Set once show() has been requested on this instance, so repeated loginDialog calls do not
     * show the same fragment twice.
     */
    private boolean mShowRequested;
    public LoginCallback mLoginCallback;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for launching WebActivity, posting toasts from background threads and logging
        // analytics events; the cast assumes the host context is an Activity.
        this.activity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置布局 和默认主题
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.style_login_register_dialog);
        // Total of 60000 ms with ticks every 1000 ms, so onTick shows about 59s, 58s and so on,
        // down to 1s, before onFinish restores the button.
        mTimeCount = new TimeCount(60000, 1000);
    }

    @Override
    public void onResume() {
        // onPause reports the page from the current isRegister value, so a tab switch while the
        // dialog is visible closes the page that is open at that moment.
        if (isRegister) {
            MobclickAgent.onPageStart("register");
        } else {
            MobclickAgent.onPageStart("login");
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (isRegister) {
            MobclickAgent.onPageEnd("register");
        } else {
            MobclickAgent.onPageEnd("login");
        }
        super.onPause();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Must be read before initView, because initView uses isRegister to decide whether to
        // switch to the register tab.
        if (getArguments() != null) {
            isRegister = getArguments().getBoolean("isRegister");
        }
        mView = inflater.inflate(R.layout.dialog_login_register, null);

        // initView has to run first, because initLink styles agreementTv, which initView looks up.
        // initDialog relies on getDialog() already existing, which it does by the time
        // onCreateView runs.
        initView();
        initDialog();
        initLink();
        return mView;
    }

    private void initLink() {
        // Highlights only the agreement title inside the sentence below. Tapping it opens the
        // agreement page with an empty title, while the onClick handler for agreementTv opens the
        // same page titled "注册协议".
        ClickableSpanBuilder b = new ClickableSpanBuilder("《用户服务协议》")
                .setUnderlined(false)
                .setColor(getResources().getColor(R.color.C1))
                .setUnderlined(false)
                .setClickListener(text -> {
                    WebActivity.jumpActivity(activity, "https://h5.app.example/static/register/index.html", "");
                });

        SpannableTextBuilder.of(agreementTv)
                .text("注册即表示同意《用户服务协议》")
                .link(b)
                .apply();
    }

    private void initView() {
        tabLayout = (TabLayout) mView.findViewById(R.id.tab_layout);
        loginLL = (LinearLayout) mView.findViewById(R.id.login_ll);
        registerLL = (LinearLayout) mView.findViewById(R.id.register_ll);
        loginPhoneEt = (ClearEditText) mView.findViewById(R.id.login_phone_et);
        registerPhoneEt = (ClearEditText) mView.findViewById(R.id.register_phone_et);
        sendTv = (TextView) mView.findViewById(R.id.send_tv);
        codeEt = (ClearEditText) mView.findViewById(R.id.code_et);
        loginSb = (SuperButton) mView.findViewById(R.id.login_sb);
        registerSb = (SuperButton) mView.findViewById(R.id.register_sb);
        forgetPwdTv = (TextView) mView.findViewById(R.id.forget_pwd_tv);
        agreementTv = (TextView) mView.findViewById(R.id.agreement_tv);
        registerPwdEt = (ShowHidePasswordEditText) mView.findViewById(R.id.register_pwd_et);
        loginPwdEt = (ShowHidePasswordEditText) mView.findViewById(R.id.login_pwd_et);

        // 设置 Tab
        initTab();
        // 判断是否到注册页
        if (isRegister) {
            // Posted with a delay, so the tab listener added below is already registered when tab
            // 1 is selected. That selection then hides loginLL, shows registerLL and sets
            // isRegister.
            tabLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tabLayout.getTabAt(1).select();
                }
            }, 100);
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 is the login tab and any other position is the register tab; initTab
                // adds them in that order.
                if (tab.getPosition() == 0) {
                    loginLL.setVisibility(View.VISIBLE);
                    registerLL.setVisibility(View.GONE);
                    isRegister = false;
                    // 页面切换 停止定时器和按钮状态的变换
                    if (mTimeCount != null) {
                        // cancel() alone leaves sendTv disabled and showing the countdown. Calling
                        // onFinish() by hand re-enables it and restores its text.
                        mTimeCount.cancel();
                        mTimeCount.onFinish();
                    }
                } else {
                    loginLL.setVisibility(View.GONE);
                    registerLL.setVisibility(View.VISIBLE);
                    isRegister = true;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        sendTv.setOnClickListener(this);
        loginSb.setOnClickListener(this);
        registerSb.setOnClickListener(this);
        forgetPwdTv.setOnClickListener(this);
        agreementTv.setOnClickListener(this);
    }

    private void initTab() {
        tabLayout.addTab(tabLayout.newTab().setText("登录"));
        tabLayout.addTab(tabLayout.newTab().setText("注册"));

        // Posted so that it runs after the two tabs exist in the view tree; the widths below
        // depend on their text views.
        tabLayout.post(() -> {
            try {
                //拿到tabLayout的mTabStrip属性
                Field mTabStripField = tabLayout.getClass().getDeclaredField("mTabStrip");
                mTabStripField.setAccessible(true);
                LinearLayout mTabStrip = (LinearLayout) mTabStripField.get(tabLayout);
                for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                    View tabView = mTabStrip.getChildAt(i);
                    //拿到tabView的mTextView属性
                    Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                    mTextViewField.setAccessible(true);
                    TextView mTextView = (TextView) mTextViewField.get(tabView);

                    tabView.setPadding(0, 0, 0, 0);
                    //字多宽线就多宽
                    int width = mTextView.getWidth();
                    if (width == 0) {
                        // measure(0, 0) passes UNSPECIFIED specs, so a text view that has not been
                        // laid out yet still reports its natural text width.
                        mTextView.measure(0, 0);
                        width = mTextView.getMeasuredWidth();
                    }
                    //设置tab左右间距
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                    // The tab, and so its indicator line, is exactly as wide as its text, with 50
                    // px of margin on each side.
                    params.width = width;
                    params.leftMargin = 50;
                    params.rightMargin = 50;
                    tabView.setLayoutParams(params);
                    tabView.invalidate();
                }

            } catch (NoSuchFieldException e) {
                ErrorHandler.handle(e);
            } catch (IllegalAccessException e) {
                ErrorHandler.handle(e);
            } catch (Throwable e) {
                ErrorHandler.handle(e);
            }
        });
    }

    private void initDialog() {
        Dialog dialog = getDialog();
        // Tapping outside the dialog or pressing back dismisses it.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        Window window = dialog.getWindow();
        window.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_preview_card_bg));
        window.getDecorView().setPadding(0, 0, 0, 0);
        //获得window窗口的属性
        WindowManager.LayoutParams lp = window.getAttributes();
        // Anchors the window to the bottom of the screen at full width, with its height following
        // the content.
        lp.gravity = Gravity.BOTTOM;
        //设置窗口宽度为充满全屏
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        //设置窗口高度为包裹内容
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        //将属性设置给窗口
        window.setAttributes(lp);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Fields are checked in order, and the first empty one shows its prompt and stops the
        // request. For registration the order is phone, then code, then password.
        if (id == R.id.login_sb) {
            String phone = loginPhoneEt.getText().toString();
            String pwd = loginPwdEt.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.show("请输入手机号");
            } else if (TextUtils.isEmpty(pwd)) {
                ToastUtils.show("请输入密码");
            } else {
                requestLogin();
            }
        } else if (id == R.id.register_sb) {
            String phone = registerPhoneEt.getText().toString();
            String pwd = registerPwdEt.getText().toString();
            String code = codeEt.getText().toString();

            if (TextUtils.isEmpty(phone)) {
                ToastUtils.show("请输入手机号");
            } else if (TextUtils.isEmpty(code)) {
                ToastUtils.show("请输入验证码");
            } else if (TextUtils.isEmpty(pwd)) {
                ToastUtils.show("请输入密码");
            } else {
                requestRegister();
            }
        } else if (id == R.id.send_tv) {
            String phone = registerPhoneEt.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.show("请输入手机号");
            } else {
                requestSmsCode();
            }
        } else if (id == R.id.agreement_tv) {
            WebActivity.jumpActivity(activity, "https://h5.app.example/static/register/index.html", "注册协议");
        } else if (id == R.id.forget_pwd_tv) {
            // The reset-password dialog replaces this one rather than stacking on top of it.
            new ResetPwdDialog().show(getFragmentManager(), "ResetPwdDialog");
            dismiss();
        }
    }

    private void requestRegister() {
        String phone = registerPhoneEt.getText().toString();
        String pwd = registerPwdEt.getText().toString();
        String code = codeEt.getText().toString();
        Map<String, String> map = new HashMap<>();
        map.put("phoneNum", phone);
        map.put("password", pwd);
        map.put("verCode", code);
        // The recommender is always sent as an empty string from this dialog.
        map.put("recommender", "");
        String json = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // No observeOn is set here, so the subscriber runs on the io scheduler. That is why the
        // failure toast is posted through runOnUiThread.
        ApiManager.getInstance2().getUserApis().requestDRegister(body)
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    if (response != null) {
                        if ("1".equals(response.getStatus())) {
                            LoginParamsEntity entity = new LoginParamsEntity();
                            entity.setLoginAccount(phone);
                            entity.setPassword(pwd);
                            entity.setDeviceNo(UserSession.deviceNo);
                            entity.setIp("203.0.113.126");
                            entity.setPositionx(113.940d);
                            entity.setPositiony(22.541d);
                            // Saved before refreshSession, because refreshSession reads the login
                            // body back from UserSession.
                            UserSession.saveLoginParams(entity);
                            // false sends the success path through resetTradePwd instead of
                            // finishing the login directly.
                            refreshSession(false);
                            MobclickAgent.onEvent(activity, "newregistration");
                        } else {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.show(response.getMessage());
                                }
                            });
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ErrorHandler.handle(throwable);
                    }
                });
    }


    /**
     * 单例模式显示登录注册弹窗
     */
    public static void loginDialog(LoginCallback loginCallback, FragmentManager fragmentManager) {
        // A new instance is built only when none is held. Otherwise only the callback is replaced,
        // so the latest caller's callback is the one that runs.
        if (mDialog == null) {
            mDialog = new LoginRegisterDialog();
        }
        mDialog.setLoginCallback(loginCallback);
        // After onDestroyView clears mDialog, the next call builds a fresh instance whose flag
        // starts false, so it is shown again.
        if (!mDialog.mShowRequested) {
            mDialog.show(fragmentManager, "LoginRegisterDialog");
            mDialog.mShowRequested = true;
        }
    }


    private void refreshSession(boolean isFromLogin) {
        // Serialises whatever requestLogin or requestRegister just saved, which gives the same
        // login body for both paths.
        String json = new Gson().toJson(UserSession.getLoginParams());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        ApiManager.getInstance2().getUserApis().requestDLogin(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    if (entity != null) {
                        if ("1".equals(entity.getStatus())) {
                            // A success status with no data ends here without a toast or
                            // dismissal.
                            if (entity.getData() != null) {
                                UserSession.saveTimestamp(entity.getData().getTimestamp());
                                UserSession.saveSession(entity.getData().getSession());
                                UserSession.saveRecommender(entity.getData().getRecommender());
                                AppState.session = entity.getData().getSession();
                                if (UserSession.getLoginParams() != null)
                                    AppState.account = UserSession.getLoginParams().getLoginAccount();
                                // Runs in parallel with the steps below; nothing here waits for
                                // user info to arrive.
                                requestUserInfo();
                                if (isFromLogin) {
                                    MessageDispatcher.getInstance().dispatchMessage("login");
                                    MobclickAgent.onProfileSignIn(entity.getData().getUserid());
                                    if (mLoginCallback != null) {
                                        mLoginCallback.callback();
                                    }
                                    // The isAdded check avoids calling dismiss on a fragment that
                                    // is no longer attached.
                                    if (isAdded()) dismiss();
                                } else {
                                    // 注册之后重置交易密码
                                    resetTradePwd();
                                }

                            }
                        } else {
                            ToastUtils.show(entity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ErrorHandler.handle(throwable);
                    }
                });
    }

    /**
     * 保存登录参数并刷新会话
     */
    private void requestLogin() {
        String phone = loginPhoneEt.getText().toString();
        String pwd = loginPwdEt.getText().toString();
        LoginParamsEntity entity = new LoginParamsEntity();
        entity.setLoginAccount(phone);
        entity.setPassword(pwd);
        entity.setDeviceNo(UserSession.deviceNo);
        entity.setIp("203.0.113.126");
        entity.setPositionx(113.940d);
        entity.setPositiony(22.541d);
        // Stored first, because refreshSession takes its request body from UserSession rather than
        // from these fields.
        UserSession.saveLoginParams(entity);
        refreshSession(true);
    }

    /**
     * 发送验证码
     */
    private void requestSmsCode() {
        String phone = registerPhoneEt.getText().toString();
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        // Only the phone number and a fixed type "0" are sent. The phone is read from the register
        // tab, since sending a code only happens there.
        map.put("smsType", "0");
        String json = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        ApiManager.getInstance2().getUserApis().requestSmsCode(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    if (data != null) {
                        if ("1".equals(data.getStatus())) {
                            // The button stays disabled until TimeCount.onFinish runs, either when
                            // the 60 s end or when the login tab or onDestroyView stops the timer
                            // early.
                            sendTv.setEnabled(false);
                            if (mTimeCount != null) mTimeCount.start();
                        } else {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.show(data.getMessage());
                                }
                            });
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ErrorHandler.handle(throwable);
                    }
                });
    }

    private void resetTradePwd() {
        Map<String, String> map = new HashMap<>();
        // Uses the session that refreshSession saved just before, so this must only run after a
        // successful refresh.
        map.put("session", UserSession.getSession());
        String json = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        ApiManager.getInstance2().getUserApis().requestResetTradePwd(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    if (data != null) {
                        if ("1".equals(data.getStatus())) {
                            // Finishes the same way as a direct login, with the message, callback
                            // and dismissal, but without the analytics sign-in.
                            MessageDispatcher.getInstance().dispatchMessage("login");
                            if (mLoginCallback != null) {
                                mLoginCallback.callback();
                            }
                            if (isAdded()) dismiss();
                        } else {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.show(data.getMessage());
                                }
                            });
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ErrorHandler.handle(throwable);
                    }
                });
    }

    /**
     * 登录成功后加载用户信息
     */
    public void requestUserInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("session", UserSession.getSession());
        String json = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        // Also has no observeOn, so saving the user info and calling DataCollector.collectData
        // happen on the io thread.
        ApiManager.getInstance2().getUserApis().requestUserInfo(body)
                .subscribeOn(Schedulers.io())
                .subscribe(entity -> {
                    if (entity != null && entity.getData() != null) {
                        UserSession.saveUserInfo(entity.getData());
                        AppState.nickname = entity.getData().getNickname();
                        DataCollector.collectData();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ErrorHandler.handle(throwable);
                    }
                });
    }

    @Override
    public void onDestroyView() {
        if (mTimeCount != null) {
            mTimeCount.cancel();
            // onFinish resets sendTv, and nulling the timer makes a late SMS response skip
            // mTimeCount.start().
            mTimeCount.onFinish();
            mTimeCount = null;
        }
        // Clears the shared reference so that loginDialog creates a fresh dialog next time.
        if (mDialog == this) {
            mDialog = null;
        }
        super.onDestroyView();
    }

    /**
     * Drives the countdown on sendTv. onFinish is also called by hand to reset the button after
     * cancel().
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            sendTv.setEnabled(true);
            sendTv.setText("重新获取验证码");
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Integer division truncates, so a tick with 59400 ms left shows "59s".
            sendTv.setText((millisUntilFinished / 1000) + "s");
        }
    }

    public void setLoginCallback(LoginCallback loginCallback) {
        mLoginCallback = loginCallback;
    }

    /**
     * Called once the user is logged in: after a login-tab refresh, or after the trade-password
     * reset that follows registration.
     */
    public interface LoginCallback {
        void callback();
    }
}
