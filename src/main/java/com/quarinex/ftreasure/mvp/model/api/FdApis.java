/*
 * Declares Retrofit endpoints for market data: contract types and lists, the watchlist and watch
 * checks, futures kline and share data, commodity configuration and info, and quotation lists,
 * plus one form post. Each method returns an RxJava Observable that is cold, so every subscription
 * sends a new HTTP request, and a non-2xx status reaches onError instead of a parsed entity. The
 * paths have no leading slash, so Retrofit appends them to the path of the base URL the instance
 * was built with.
 */
package com.quarinex.ftreasure.mvp.model.api;

import com.quarinex.ftreasure.base.BaseNoGenericsEntity;
import com.quarinex.ftreasure.mvp.model.benentity.GetKlEntity;
import com.quarinex.ftreasure.mvp.model.entity.ContractListEntity;
import com.quarinex.ftreasure.mvp.model.entity.ContracttypeEntity;
import com.quarinex.ftreasure.mvp.model.entity.FuturesKlineEntity;
import com.quarinex.ftreasure.mvp.model.entity.FuturesShareEntity;
import com.quarinex.ftreasure.mvp.model.entity.GetCommodityConfigEntity;
import com.quarinex.ftreasure.mvp.model.entity.GetCommodityInfoEntity;
import com.quarinex.ftreasure.mvp.model.entity.GetQuotationListEntity;
import com.quarinex.ftreasure.mvp.model.entity.ServiceEntity;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import io.reactivex.Observable;

public interface FdApis {
   /**
    * Ends in a slash because Retrofit rejects a base URL whose path lacks one.
    */
   String HOST = "https://hq.market-app.example/";

   /**
    * The value is sent as a single form field; Retrofit omits a null value from the body.
    */
   @FormUrlEncoded
   @POST("push/service.ashx")
   Observable<ServiceEntity> requestService(@Field("param") String param);

   @GET("mktdata/futuresshare.ashx")
   Observable<FuturesShareEntity> requestFuturesShare(@Query("contractid") String contractid);

   /**
    * Every map key and value must be non-null; a null entry fails the call with
    * IllegalArgumentException.
    */
   @GET("mktdata/futureskline.ashx")
   Observable<FuturesKlineEntity> requestFuturesKline(@QueryMap Map<String, String> params);

   @GET("mktdata/contracttype.ashx")
   Observable<ContracttypeEntity> requestContracttype();

   @GET("mktdata/contractdatalist.ashx")
   Observable<ContractListEntity> requestContractDataList(@QueryMap Map<String, String> params);

   @GET("mktdata/watchlist.ashx")
   Observable<ContractListEntity> requestWatchlist();

   @GET("mktdata/checkinwatch.ashx")
   Observable<BaseNoGenericsEntity> requestCheckinwatch(@QueryMap Map<String, String> params);

   @GET("v1/api/mktdata/GetCommodityConfig")
   Observable<GetCommodityConfigEntity> requestGetCommodityConfig(@QueryMap Map<String, String> params);

   @GET("v1/api/mktdata/GetCommodityInfo")
   Observable<GetCommodityInfoEntity> requestGetCommodityInfo(@QueryMap Map<String, String> params);

   @GET("v1/api/mktdata/GetKLineData")
   Observable<GetKlEntity> requestGetKLineData(@QueryMap Map<String, String> params);

   @GET("v1/api/mktdata/GetQuotationList")
   Observable<GetQuotationListEntity> requestGetQuotationList(@QueryMap Map<String, String> params);
}
