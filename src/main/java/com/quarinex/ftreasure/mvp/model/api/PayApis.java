/*
 * Declares Retrofit endpoints on one service for payments, wallet actions, notices, watchlist
 * edits, price alerts and public content. Most writes post a single param form field, so the
 * caller must build that value before the call; reads pass query values or maps. Responses are
 * parsed into per-endpoint entities or BaseEntity wrappers, except requestSettopwatch, which
 * returns the raw body. IMAGE_HOST shares HOST's origin and points at its image folder, so image
 * paths can be appended to it.
 */
package com.quarinex.ftreasure.mvp.model.api;

import com.quarinex.ftreasure.base.BaseEntity;
import com.quarinex.ftreasure.base.BaseNoGenericsEntity;
import com.quarinex.ftreasure.mvp.model.entity.AlertGetEntity;
import com.quarinex.ftreasure.mvp.model.entity.AlertSetEntity;
import com.quarinex.ftreasure.mvp.model.entity.ComplaintEntity;
import com.quarinex.ftreasure.mvp.model.entity.CurrencyEntity;
import com.quarinex.ftreasure.mvp.model.entity.CustomerServiceEntity;
import com.quarinex.ftreasure.mvp.model.entity.ExchangeRateEntity;
import com.quarinex.ftreasure.mvp.model.entity.HomeadsEntity;
import com.quarinex.ftreasure.mvp.model.entity.MsgListEntity;
import com.quarinex.ftreasure.mvp.model.entity.NoticeEntity;
import com.quarinex.ftreasure.mvp.model.entity.PaymentMethodEntity;
import com.quarinex.ftreasure.mvp.model.entity.SharenoteEntity;
import com.quarinex.ftreasure.mvp.model.entity.WalletInfoEntity;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import io.reactivex.Observable;

public interface PayApis {
    String HOST = "https://pay.trade-app.example/";
    String IMAGE_HOST = "https://pay.trade-app.example/content/img/";

    @GET("payment/getcountrycurrency.ashx")
    Observable<CurrencyEntity> requestGetCountryCurrency();

    @FormUrlEncoded
    @POST("wallet/getavail.ashx")
    Observable<WalletInfoEntity> requestGetavail(@Field("param") String param);

    @GET("public/homeads.ashx")
    Observable<HomeadsEntity> requestHomeAds();

    /**
     * The argument is sent as the usertoken query parameter; a null value omits it.
     */
    @GET("notice/getlastnewnotice.ashx")
    Observable<NoticeEntity> requestGetlastnewnotice(@Query("usertoken") String mctype);

    @FormUrlEncoded
    @POST("notice/noticelog.ashx")
    Observable<MsgListEntity> requestNoticelog(@Field("param") String param);

    @FormUrlEncoded
    @POST("watch/addwatch.ashx")
    Observable<BaseNoGenericsEntity> requestAddwatch(@Field("param") String param);

    @FormUrlEncoded
    @POST("watch/delwatch.ashx")
    Observable<BaseNoGenericsEntity> requestDelwatch(@Field("param") String param);

    /**
     * Skips the converter: Retrofit buffers the whole body into memory, and the subscriber must
     * read and close the ResponseBody itself.
     */
    @FormUrlEncoded
    @POST("watch/settopwatch.ashx")
    Observable<ResponseBody> requestSettopwatch(@Field("param") String param);

    @FormUrlEncoded
    @POST("watch/setwatchsort.ashx")
    Observable<BaseNoGenericsEntity> requestSetwatchsort(@Field("param") String param);

    /**
     * Map values are Objects that are converted to query strings; a null key or value fails the
     * call.
     */
    @GET("payment/paymentmethod.ashx")
    Observable<PaymentMethodEntity> requestPaymentmethod(@QueryMap Map<String, Object> params);

    /**
     * The currency argument is URL-encoded into the query; null leaves it out.
     */
    @GET("payment/getexchangerate.ashx")
    Observable<ExchangeRateEntity> getExchangeRate(@Query("currency") String currency);

    @GET("alert/get.ashx")
    Observable<AlertGetEntity> requestAlertGet(@QueryMap Map<String, String> params);

    /**
     * Unlike requestAlertGet, the map goes into a form-encoded body rather than the URL; null
     * entries fail the call.
     */
    @FormUrlEncoded
    @POST("alert/set.ashx")
    Observable<AlertSetEntity> requestAlertSet(@FieldMap Map<String, String> params);

    @GET("public/customerservice.ashx")
    Observable<CustomerServiceEntity> requestCustomerservice();

    @GET("public/complaint.ashx")
    Observable<ComplaintEntity> requestComplaint();

    @GET("public/sharenote.ashx")
    Observable<SharenoteEntity> requestSharenote(@QueryMap Map<String, String> params);

    /**
     * This and the three wallet posts below return BaseEntity<Object>, so any data payload is left
     * untyped for the caller to inspect.
     */
    @FormUrlEncoded
    @POST("wallet/walletrquest.ashx")
    Observable<BaseEntity<Object>> requestWalletrquest(@Field("param") String param);

    @FormUrlEncoded
    @POST("wallet/addbank.ashx")
    Observable<BaseEntity<Object>> requestAddbank(@Field("param") String param);

    @FormUrlEncoded
    @POST("wallet/addidcard.ashx")
    Observable<BaseEntity<Object>> requestAddidcard(@Field("param") String param);

    @FormUrlEncoded
    @POST("wallet/unbindbank.ashx")
    Observable<BaseEntity<Object>> requestUnbindbank(@Field("param") String param);
}
