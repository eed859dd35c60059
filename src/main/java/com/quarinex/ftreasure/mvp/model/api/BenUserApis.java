/*
 * Declares Retrofit calls for margin top-up, bank and province lists and real-name verification,
 * all posted through mktdata/PostForUrl with the backend path in the "url" query parameter and
 * form fields from the map.
 */
package com.quarinex.ftreasure.mvp.model.api;

import com.quarinex.ftreasure.base.BaseBenEntity;
import com.quarinex.ftreasure.mvp.model.benentity.BankListEntity;
import com.quarinex.ftreasure.mvp.model.benentity.ProvincelistEntity;
import com.quarinex.ftreasure.mvp.model.benentity.RealNameEntity;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

import io.reactivex.Observable;

/**
 * requestAdvance is the only call in these four api interfaces typed with BaseBenEntity<Object>
 * directly instead of the BaseBenNoGenericsEntity subclass, which has the same parent and type
 * argument.
 */
public interface BenUserApis {
    /**
     * Same base URL as the other api interfaces; Retrofit needs the trailing "/" for the relative
     * paths to resolve.
     */
    String HOST = "https://hq.app-host.example/v1/api/";

    /**
     * 追加保证金
     * @param urlPath
     * @param map
     * @return
     */
    @POST("mktdata/PostForUrl")
    @FormUrlEncoded
    Observable<BaseBenEntity<Object>> requestAdvance(@Query("url") String urlPath,@FieldMap Map<String, String> map);

    /**
     * 获取银行列表
     * @param urlPath
     * @param map
     * @return
     */
    @POST("mktdata/PostForUrl")
    @FormUrlEncoded
    Observable<BankListEntity> requestBanklist(@Query("url") String urlPath,@FieldMap Map<String, String> map);

    /**
     * 获取省份列表
     * @param urlPath
     * @param map
     * @return
     */
    @POST("mktdata/PostForUrl")
    @FormUrlEncoded
    Observable<ProvincelistEntity> requestProvincelist(@Query("url") String urlPath,@FieldMap Map<String, String> map);

    /**
     * 实名认证
     * @param urlPath
     * @param map
     * @return
     */
    @POST("mktdata/PostForUrl")
    @FormUrlEncoded
    Observable<RealNameEntity> requestRealname(@Query("url") String urlPath,@FieldMap Map<String, String> map);

}
