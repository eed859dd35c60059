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

import unnamed.avu;

/**
 * Same paths and signatures as TradeApis but on a different HOST. The interface a client is built
 * from decides which server an order reaches.
 */
public interface StradeApis {
    String HOST = "https://strade.trade-app.example/";

    /**
     * Every call is a form POST with one field named param. A null argument sends no param field
     * at all, while an empty string sends it empty.
     */
    @FormUrlEncoded
    @POST("fundaccountconfig.ashx")
    avu<FundaccountconfigEntity> requestFundaccountconfig(@Field("param") String param);

    @FormUrlEncoded
    @POST("buypage.ashx")
    avu<BuyPageEntity> requestBuyPage(@Field("param") String param);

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
