/*
 * Drives DepositActivity's deposit, fund-flow record, pay-channel list and pay-forward requests.
 * onCreate registers one factory per id with restartable. deposit, record and fjPay each build a
 * map carrying the session, sign it and call start with the matching id; getPayChannel passes
 * nothing. In these factories start's url string comes first and the map second, the reverse of
 * CouponsListPresenter. Every factory fetches on an io thread, observes on the main thread, passes
 * a value to the matching activity callback and sends any error to ErrorHandler.handle.
 */
package com.quarinex.ftreasure.mvp.presenter;

import android.os.Bundle;

import com.quarinex.ftreasure.mvp.ui.activity.DepositActivity;
import com.module.mvp.presenter.RxPresenter;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import unnamed.ApiManager;
import unnamed.UserSession;
import unnamed.RequestSigner;
import unnamed.DateUtil;
import unnamed.ErrorHandler;

public class DepositPresenter extends RxPresenter<DepositActivity> {
    private static final int REQUEST_DEPOSIT = 7;
    private static final int REQUEST_RECORD = 11;
    private static final int s_REQUEST_RECHARGE_GIFT = -13;
    private static final int REQUEST_PAYCHANNEL = 15;
    private static final int REQUEST_FJ_PAY_FORWARD = 17;


    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // The map arrives already signed and is passed on as is, since signing happens in the
        // public methods before start.
        restartable(REQUEST_RECORD, (String url, Map<String, String> ext1, Object ext2, Object ext3) -> ApiManager.getInstance2().getBenPayApis()
                .requestGetFlow(url, ext1)
                .subscribeOn(Schedulers.io())
                .compose(deliverFirst())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(split((activity, benResult) -> activity.recordResult(benResult), (activity, error) -> {
                    ErrorHandler.handle(error);
                })));
        restartable(REQUEST_DEPOSIT, (String url, Map<String, String> ext1, Object ext2, Object ext3) -> ApiManager.getInstance2().getBenPayApis()
                .requestInout(url, ext1)
                .subscribeOn(Schedulers.io())
                .compose(deliverFirst())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(split((activity, benResult) -> activity.depositResult(benResult), (activity, error) -> {
                    ErrorHandler.handle(error);
                })));
        // All four arguments are ignored; getPayChannel passes them as null.
        restartable(REQUEST_PAYCHANNEL, (ext1, ext2, ext3, ext4) -> ApiManager.getInstance2().getUserApis()
                .requestGetPayList()
                .subscribeOn(Schedulers.io())
                .compose(deliverFirst())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(split((activity, benResult) -> activity.payChannelResult(benResult), (activity, error) -> {
                    ErrorHandler.handle(error);
                })));
        restartable(REQUEST_FJ_PAY_FORWARD, (String url, Map<String, String> ext1, Object ext2, Object ext3) -> ApiManager.getInstance2().getBenPayApis()
                .requestFJPay(url, ext1)
                .subscribeOn(Schedulers.io())
                .compose(deliverFirst())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(split((activity, benResult) -> activity.fjPayResult(benResult), (activity, error) -> {
                    ErrorHandler.handle(error);
                })));
        // This factory takes a RequestBody as start's first argument instead of a map, and a
        // successful reply is dropped, so only an error has an effect, through ErrorHandler.
        restartable(s_REQUEST_RECHARGE_GIFT, (RequestBody rb, Object ext2, Object ext3, Object ext4) -> ApiManager.getInstance2().getUserApis()
                .requestRechargeGift(rb)
                .subscribeOn(Schedulers.io())
                .compose(deliverFirst())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(split((activity, empty) -> {
                }, (activity, error) -> {
                    ErrorHandler.handle(error);
                })));
    }

    /**
     * amount is turned into text by string concatenation, so 100 becomes "100.0"; likewise payWay
     * + "" turns a null payWay into the text "null".
     */
    public void deposit(double amount, String payWay) {
        Map<String, String> extra = new HashMap<>();
        extra.put("session", UserSession.getSessionOrEmpty());
        extra.put("amount", amount + "");
        extra.put("fundPsw", "123456");
        extra.put("requestIp", "203.0.113.10");
        extra.put("operateType", "2");
        extra.put("payWay", payWay + "");
        // Only when payWay is "16" and user info is loaded are the name, phone, card and
        // certificate numbers added; otherwise those keys are absent, and a null payWay never
        // matches.
        if ("16".equals(payWay) && UserSession.getUserInfo() != null) {
            extra.put("customerName", UserSession.getUserInfo().getCustomerName());
            extra.put("phoneNum", UserSession.getUserInfo().getPhoneNum());
            extra.put("cardNum", UserSession.getUserInfo().getCardNum());
            extra.put("certificateNum", UserSession.getUserInfo().getCertificateNum());
        }
        start(REQUEST_DEPOSIT, "/bmall/app/api/account/inout", RequestSigner.signRequest(extra), null, null);
    }

    public void record() {
        Date date = new Date(System.currentTimeMillis());
        Map<String, String> ext = new HashMap<>();
        ext.put("type", "15");
        // The window ends today and begins 179 days earlier, so counting today it spans 180 days,
        // both ends as yyyy-MM-dd.
        ext.put("beginDate", DateUtil.formatDate(DateUtil.addDays(date, -179), "yyyy-MM-dd"));
        ext.put("endDate", DateUtil.formatDate(date, "yyyy-MM-dd"));
        ext.put("session", UserSession.getSessionOrEmpty());
        start(REQUEST_RECORD, "/bmall/app/api/account/getFlow", RequestSigner.signRequest(ext), null, null);
    }

    /**
     * The pay-channel request takes no url or map.
     */
    public void getPayChannel() {
        start(REQUEST_PAYCHANNEL, null, null, null, null);
    }

    /**
     * ticket and validateCode go into the signed map unchanged, beside the session, for the
     * payforward url.
     */
    public void fjPay(String ticket, String validateCode) {
        Map<String, String> ext = new HashMap<>();
        ext.put("session", UserSession.getSessionOrEmpty());
        ext.put("ticket", ticket);
        ext.put("validateCode", validateCode);
        ext.put("requestIp", "203.0.113.10");
        start(REQUEST_FJ_PAY_FORWARD, "/bmall/app/api/account/payforward", RequestSigner.signRequest(ext), null, null);
    }
}
