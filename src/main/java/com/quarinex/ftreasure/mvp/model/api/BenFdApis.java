/*
 * Declares Retrofit endpoints for quotation, K-line, SKU and market-status data, each returning an
 * RxJava Observable, which under Retrofit's RxJava adapter sends the request only when subscribed.
 * Most methods post to the single mktdata/PostForUrl endpoint, passing the real backend path in
 * the "url" query parameter and the request fields as a form body; the rest post or get straight
 * to app/api paths. Because @FieldMap is used, each POST must be @FormUrlEncoded, and Retrofit
 * rejects a null map, key or value.
 */
package com.quarinex.ftreasure.mvp.model.api;

import com.quarinex.ftreasure.mvp.model.benentity.GetKlEntity;
import com.quarinex.ftreasure.mvp.model.benentity.GetMarketStatusEntity;
import com.quarinex.ftreasure.mvp.model.benentity.GetSingleQuotationEntity;
import com.quarinex.ftreasure.mvp.model.benentity.GetSkuEntity;
import com.quarinex.ftreasure.mvp.model.entity.GetQuotationListEntity;
import com.quarinex.ftreasure.mvp.model.entity.UserInfoEntity;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import io.reactivex.Observable;

public interface BenFdApis {
    /**
     * Retrofit requires a base URL ending in "/", and every relative path below resolves after
     * "v1/api/".
     */
    String HOST = "https://hq.app-host.example/v1/api/";

    //获取K线数据
    @POST("mktdata/PostForUrl")
    @FormUrlEncoded
    Observable<GetKlEntity> requestGetkl(@Query("url") String urlPath,@FieldMap Map<String, String> params1);


    //获取品种商品信息
    @POST("app/api/sku/getSkuList")
    @FormUrlEncoded
    Observable<UserInfoEntity> requestGetSkuList(@FieldMap Map<String, String> map);

    //web:商品分类
    @POST("app/api/sku/cat")
    @FormUrlEncoded
    Observable<UserInfoEntity> requestCat(@FieldMap Map<String, String> map);

    //web:bo详情
    @POST("app/api/sku/window")
    @FormUrlEncoded
    Observable<UserInfoEntity> requestWindow(@FieldMap Map<String, String> map);

    //web:商品banner
    @POST("app/api/sku/banner")
    @FormUrlEncoded
    Observable<UserInfoEntity> requestBanner(@FieldMap Map<String, String> map);

    //web:商品简介
    @POST("app/api/sku/itemDesc")
    @FormUrlEncoded
    Observable<UserInfoEntity> requestItemDesc(@FieldMap Map<String, String> map);

    //web:修改原商品详情模块接口
    @POST("app/api/commodity/findCommodities")
    @FormUrlEncoded
    Observable<UserInfoEntity> requestFindCommodities(@FieldMap Map<String, String> map);

    /**
     * 获取最新的报价数据
     * @param stockId
     * @return
     */
    @GET("app/api/commodity/getQuotation")
    Observable<GetQuotationListEntity> requestGetQuotation(@QueryMap Map<String, String> stockId);

    /**
     * 获取品种最新报价
     * @param urlPath
     * @param map
     * @return
     */
    @POST("mktdata/PostForUrl")
    @FormUrlEncoded
    Observable<GetSingleQuotationEntity>  requestGetSingleQuotation(@Query("url") String urlPath,@FieldMap Map<String, String> map);

    /**
     * 获取品种的商品信息
     * @param urlPath
     * @param stockId
     * @return
     */
    @POST("mktdata/PostForUrl")
    @FormUrlEncoded
    Observable<GetSkuEntity> requestGetSku(@Query("url") String urlPath, @FieldMap Map<String, String> stockId);

    /**
     * Same proxy call as requestGetSku, differing only in the type the response body is decoded
     * into, so the urlPath passed must name a backend call whose reply fits GetMarketStatusEntity.
     */
    @POST("mktdata/PostForUrl")
    @FormUrlEncoded
    Observable<GetMarketStatusEntity> requestGetMarketStatus(@Query("url") String urlPath, @FieldMap Map<String, String> stockId);

}
