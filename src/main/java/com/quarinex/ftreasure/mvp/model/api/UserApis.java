/*
 * Declares Retrofit endpoints for accounts: login, registration, password resets, SMS codes,
 * profile and avatar changes, device data collection, version checks, pay channels, invite info,
 * recharge gifts and withdrawal fees. Most posts take a prebuilt OkHttp RequestBody, so the caller
 * chooses the content type and encoding, and Retrofit sends the body unchanged. Many responses are
 * BaseEntity wrappers whose type argument names the payload, with Object where no payload is
 * typed.
 */
package com.quarinex.ftreasure.mvp.model.api;

import com.quarinex.ftreasure.base.BaseEntity;
import com.quarinex.ftreasure.mvp.model.entity.AvatarEntity;
import com.quarinex.ftreasure.mvp.model.entity.FeeEntity;
import com.quarinex.ftreasure.mvp.model.entity.InviteInfoEntity;
import com.quarinex.ftreasure.mvp.model.entity.LoginEntity;
import com.quarinex.ftreasure.mvp.model.entity.PayChannelEntity;
import com.quarinex.ftreasure.mvp.model.entity.RechargeCouponEntity;
import com.quarinex.ftreasure.mvp.model.entity.UserInfoEntity;
import com.quarinex.ftreasure.mvp.model.entity.VersionEntity;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import io.reactivex.Observable;

public interface UserApis {
    String HOST = "https://user.market-app.example/v1/api/";

    /**
     * A null requestBody fails the call with IllegalArgumentException before any request is sent.
     */
    @POST("Account/Login")
    Observable<LoginEntity> requestDLogin(@Body RequestBody requestBody);

    @POST("Account/Register")
    Observable<BaseEntity<Object>> requestDRegister(@Body RequestBody requestBody);

    /**
     * The platformtype query value is omitted when null.
     */
    @GET("Version/Check")
    Observable<BaseEntity<VersionEntity>> requestGetVersion(@Query("platformtype") String olatformType);

    @POST("Account/ResetPwd")
    Observable<BaseEntity<Object>> requestResetPwd(@Body RequestBody requestBody);

    @POST("Account/FundPwdInit")
    Observable<BaseEntity<Object>> requestResetTradePwd(@Body RequestBody requestBody);

    @POST("SMS/CheckDianDianCode")
    Observable<BaseEntity<Object>> requestCheckSmsCode(@Body RequestBody requestBody);

    @POST("SMS/GetDianDianCode")
    Observable<BaseEntity<Object>> requestSmsCode(@Body RequestBody requestBody);

    @POST("Account/GetUserInfo")
    Observable<UserInfoEntity> requestUserInfo(@Body RequestBody requestBody);

    @POST("Account/ChangeNickname")
    Observable<BaseEntity<Object>> requestAlterNickName(@Body RequestBody requestBody);

    @POST("Account/ChangeAvatar")
    Observable<AvatarEntity> requestAlterAvatar(@Body RequestBody requestBody);

    @POST("Device/DataCollect")
    Observable<BaseEntity<Object>> requestDataCollect(@Body RequestBody requestBody);

    /**
     * The payload is a typed list of PayChannelEntity nested inside the BaseEntity wrapper.
     */
    @GET("PayChannel/List")
    Observable<BaseEntity<List<PayChannelEntity>>> requestGetPayList();

    /**
     * The only form-encoded call here: map entries become fields through string conversion, and a
     * null key or value fails the call.
     */
    @FormUrlEncoded
    @POST("Account/GetInviteInfo")
    Observable<InviteInfoEntity> requestGetInviteInfo(@FieldMap Map<String, Object> params);

    @POST("Coupon/RechargeGift")
    Observable<BaseEntity<RechargeCouponEntity>> requestRechargeGift(@Body RequestBody requestBody);

    @GET("Withdrawal/GetFeeCondition")
    Observable<BaseEntity<FeeEntity>> requestGetFee();

}
