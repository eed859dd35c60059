/*
 * Declares Retrofit form posts for a trading service: user balance, money flow, buy page data,
 * orders, order and profit queries, stop prices, closing positions and trades, and the trade home
 * view. Each method sends one form field named param, which Retrofit omits when the value is null,
 * leaving the request body empty. Apart from the balance and money flow calls, every path and
 * response type repeats StradeApis, so the two interfaces differ only in those two calls and in
 * HOST.
 */
package com.quarinex.ftreasure.mvp.model.api;

import com.quarinex.ftreasure.base.BaseNoGenericsEntity;
import com.quarinex.ftreasure.mvp.model.entity.BuyPageEntity;
import com.quarinex.ftreasure.mvp.model.entity.CloseTradeEntity;
import com.quarinex.ftreasure.mvp.model.entity.FundsEntity;
import com.quarinex.ftreasure.mvp.model.entity.QueryDroporderEntity;
import com.quarinex.ftreasure.mvp.model.entity.QueryprofitEntity;
import com.quarinex.ftreasure.mvp.model.entity.TradeHomeEntity;
import com.quarinex.ftreasure.mvp.model.entity.UserBalanceEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import io.reactivex.Observable;

public interface TradeApis {
    String HOST = "https://trade.trade-app.example/";

    /**
     * The caller builds the whole request into param, and nothing here checks its content before
     * sending.
     */
    @FormUrlEncoded
    @POST("getuserbalance.ashx")
    Observable<UserBalanceEntity> requestGetuserbalance(@Field("param") String param);

    @FormUrlEncoded
    @POST("querymoneyflow.ashx")
    Observable<FundsEntity> requestQuerymoneyflow(@Field("param") String param);

    @FormUrlEncoded
    @POST("buypage.ashx")
    Observable<BuyPageEntity> requestBuyPage(@Field("param") String param);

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
