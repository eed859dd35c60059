/*
 * Declares Retrofit calls for balance, withdrawable amount, cash in and out requests and fund-flow
 * records; all five go through mktdata/PostForUrl, so the caller's urlPath alone selects the
 * backend operation and the declared entity type only decides how the reply is read.
 */
package com.quarinex.ftreasure.mvp.model.api;

import com.quarinex.ftreasure.mvp.model.benentity.AmoutInOutEntity;
import com.quarinex.ftreasure.mvp.model.benentity.BalanceEntity;
import com.quarinex.ftreasure.mvp.model.benentity.FetchableEntity;
import com.quarinex.ftreasure.mvp.model.benentity.InOutRecordEntity;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

import io.reactivex.Observable;

/**
 * requestFJPay and requestInout share the AmoutInOutEntity reply type, so the same result handling
 * fits both.
 */
public interface BenPayApis {
    /**
     * Same value as HOST in the other api interfaces here, so all of them target the same server
     * and proxy endpoint.
     */
    String HOST = "https://hq.app-host.example/v1/api/";

    /**
     * 获取余额
     * @param urlPath
     * @param map
     * @return
     */
    @POST("mktdata/PostForUrl")
    @FormUrlEncoded
    Observable<BalanceEntity> requestAmount(@Query("url") String urlPath,@FieldMap Map<String, String> map);

    /**
     * 追加提现
     * @param urlPath
     * @param map
     * @return
     */
    @POST("mktdata/PostForUrl")
    @FormUrlEncoded
    Observable<AmoutInOutEntity> requestFJPay(@Query("url") String urlPath,@FieldMap Map<String, String> map);


    /**
     * 资金流动
     * @param urlPath
     * @param map
     * @return
     */
    @POST("mktdata/PostForUrl")
    @FormUrlEncoded
    Observable<InOutRecordEntity> requestGetFlow(@Query("url") String urlPath,@FieldMap Map<String, String> map);


    /**
     * 请求出入帐
     * @param urlPath
     * @param map
     * @return
     */
    @POST("mktdata/PostForUrl")
    @FormUrlEncoded
    Observable<AmoutInOutEntity> requestInout(@Query("url") String urlPath,@FieldMap Map<String, String> map);

    /**
     * 可提现余额
     * @param urlPath
     * @param map
     * @return
     */
    @POST("mktdata/PostForUrl")
    @FormUrlEncoded
    Observable<FetchableEntity> requestFetchable(@Query("url") String urlPath,@FieldMap Map<String, String> map);
}
