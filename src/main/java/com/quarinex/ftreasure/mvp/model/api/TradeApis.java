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

import unnamed.avu;

/**
 * Mirrors StradeApis path for path on its own HOST and adds getuserbalance and querymoneyflow.
 * Changing a path here leaves the StradeApis one untouched.
 */
public interface TradeApis {
    String HOST = "https://trade.trade-app.example/";

    @FormUrlEncoded
    @POST("getuserbalance.ashx")
    avu<UserBalanceEntity> requestGetuserbalance(@Field("param") String param);

    @FormUrlEncoded
    @POST("querymoneyflow.ashx")
    avu<FundsEntity> requestQuerymoneyflow(@Field("param") String param);

    @FormUrlEncoded
    @POST("buypage.ashx")
    avu<BuyPageEntity> requestBuyPage(@Field("param") String param);

    /**
     * Order and close calls return only the base status entity. Whether the action took effect has
     * to be read from that entity, since no trade data comes back.
     */
    @FormUrlEncoded
    @POST("order.ashx")
    avu<BaseNoGenericsEntity> requestOrder(@Field("param") String param);

    @FormUrlEncoded
    @POST("querydroporder.ashx")
    avu<QueryDroporderEntity> requestQueryDroporder(@Field("param") String param);

    @FormUrlEncoded
    @POST("queryprofit.ashx")
    avu<QueryprofitEntity> requestQueryprofit(@Field("param") String param);

    @FormUrlEncoded
    @POST("setstopprice.ashx")
    avu<BaseNoGenericsEntity> requestSetStopprice(@Field("param") String param);

    @FormUrlEncoded
    @POST("closepos.ashx")
    avu<BaseNoGenericsEntity> requestClosepos(@Field("param") String param);

    @FormUrlEncoded
    @POST("closeallpos.ashx")
    avu<BaseNoGenericsEntity> requestCloseallpos(@Field("param") String param);

    @FormUrlEncoded
    @POST("closetrade.ashx")
    avu<CloseTradeEntity> requestCloseTrade(@Field("param") String param);

    @FormUrlEncoded
    @POST("tradehome.ashx")
    avu<TradeHomeEntity> requestTradeHome(@Field("param") String param);

}
