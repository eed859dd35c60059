/*
 * Declares Retrofit form posts for trading: fund account configuration, buy page data, placing
 * orders, order and profit queries, stop prices, closing one or all positions, closing trades and
 * the trade home view. Each method sends one form field named param, so the caller must pack every
 * request detail into that string. The relative paths and response types match their counterparts
 * in TradeApis, so the backend that receives a call depends only on the base URL the Retrofit
 * instance was built with.
 */
package com.quarinex.ftreasure.mvp.model.api;

import com.quarinex.ftreasure.base.BaseNoGenericsEntity;
import com.quarinex.ftreasure.mvp.model.entity.BuyPageEntity;
import com.quarinex.ftreasure.mvp.model.entity.CloseTradeEntity;
import com.quarinex.ftreasure.mvp.model.entity.FundaccountconfigEntity;
import com.quarinex.ftreasure.mvp.model.entity.QueryDroporderEntity;
import com.quarinex.ftreasure.mvp.model.entity.QueryprofitEntity;
import com.quarinex.ftreasure.mvp.model.entity.TradeHomeEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import io.reactivex.Observable;

public interface StradeApis {
    String HOST = "https://strade.trade-app.example/";

    @FormUrlEncoded
    @POST("fundaccountconfig.ashx")
    Observable<FundaccountconfigEntity> requestFundaccountconfig(@Field("param") String param);

    @FormUrlEncoded
    @POST("buypage.ashx")
    Observable<BuyPageEntity> requestBuyPage(@Field("param") String param);

    /**
     * Parsed into BaseNoGenericsEntity, which takes no type argument; the stop-price and
     * close-position calls below share that response type.
     */
    @FormUrlEncoded
    @POST("order.ashx")
    Observable<BaseNoGenericsEntity> requestOrder(@Field("param") String param);

    @FormUrlEncoded
    @POST("querydroporder.ashx")
    Observable<QueryDroporderEntity> requestQueryDroporder(@Field("param") String param);

    @FormUrlEncoded
    @POST("queryprofit.ashx")
    Observable<QueryprofitEntity> requestQueryprofit(@Field("param") String param);

    @FormUrlEncoded
    @POST("setstopprice.ashx")
    Observable<BaseNoGenericsEntity> requestSetStopprice(@Field("param") String param);

    @FormUrlEncoded
    @POST("closepos.ashx")
    Observable<BaseNoGenericsEntity> requestClosepos(@Field("param") String param);

    @FormUrlEncoded
    @POST("closeallpos.ashx")
    Observable<BaseNoGenericsEntity> requestCloseallpos(@Field("param") String param);

    @FormUrlEncoded
    @POST("closetrade.ashx")
    Observable<CloseTradeEntity> requestCloseTrade(@Field("param") String param);

    @FormUrlEncoded
    @POST("tradehome.ashx")
    Observable<TradeHomeEntity> requestTradeHome(@Field("param") String param);

}
