/*
 * Declares Retrofit endpoints for news content: banners, home navigation, training and news lists,
 * announcements, advertisements, articles and customer service details. All calls are GETs except
 * requestGetarticles, which posts its map as a form body. Each returned Observable sends its
 * request on subscription, once per subscriber.
 */
package com.quarinex.ftreasure.mvp.model.api;

import com.quarinex.ftreasure.mvp.model.entity.AdvertisementEntity;
import com.quarinex.ftreasure.mvp.model.entity.CustomerSerEntity;
import com.quarinex.ftreasure.mvp.model.entity.GetAnnouncementListEntity;
import com.quarinex.ftreasure.mvp.model.entity.GetBannersEntity;
import com.quarinex.ftreasure.mvp.model.entity.GetCustomerServiceEntity;
import com.quarinex.ftreasure.mvp.model.entity.GetHomeNavEntity;
import com.quarinex.ftreasure.mvp.model.entity.GetInvestmentTrainingListEntity;
import com.quarinex.ftreasure.mvp.model.entity.GetNewsListEntity;
import com.quarinex.ftreasure.mvp.model.entity.NewsArticleEntity;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import io.reactivex.Observable;

public interface NewsApis {
    String HOST = "https://news.market-app.example/";

    /**
     * A null ctype is left out of the query string rather than sent empty.
     */
    @GET("v1/api/Banner/GetBanners")
    Observable<GetBannersEntity> requestGetBanners(@Query("ctype") String mctype);

    @GET("v1/api/Navigation/GetHomeNav")
    Observable<GetHomeNavEntity> requestGetHomeNav();

    @GET("v1/api/News/GetInvestmentTrainingList")
    Observable<GetInvestmentTrainingListEntity> requestGetInvestmentTrainingList(@QueryMap Map<String, String> params);

    @GET("v1/api/News/GetNewsList")
    Observable<GetNewsListEntity> requestGetNewsList(@QueryMap Map<String, String> params);

    @GET("v1/api/Navigation/GetCustomerService")
    Observable<CustomerSerEntity> requestCustomerService();

    @GET("v1/api/News/GetAnnouncementList")
    Observable<GetAnnouncementListEntity> requestGetAnnouncementList(@QueryMap Map<String, String> params);

    @GET("news/getadvertisement")
    Observable<AdvertisementEntity> requestGetadvertisement(@Query("category") String category);

    /**
     * Every map entry becomes a form field; a null key or value fails the call, and an empty map
     * yields a form with no fields.
     */
    @FormUrlEncoded
    @POST("news/getarticles")
    Observable<NewsArticleEntity> requestGetarticles(@FieldMap Map<String, String> params);

    /**
     * Calls the same path as requestCustomerService; only the entity the response is converted
     * into differs.
     */
    @GET("v1/api/Navigation/GetCustomerService")
    Observable<GetCustomerServiceEntity> requestGetCustomerService();
}
