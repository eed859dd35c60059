/*
 * Declares two Retrofit GET endpoints for live broadcasts: an open-live check answered as a
 * Boolean BaseEntity, and a room lookup whose map values are converted to strings.
 */
package com.quarinex.ftreasure.mvp.model.api;

import com.quarinex.ftreasure.base.BaseEntity;

import java.util.Map;

import live.com.zego.bean.LiveRoomInfoResponse;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import io.reactivex.Observable;

public interface LiveApis {
    String HOST = "https://broadcast.market-app.example/v1/api/";

    @GET("live/CheckOpenLive")
    Observable<BaseEntity<Boolean>> requestCheckOpenLive(@QueryMap Map<String, String> params);

    @GET("live/getroomno")
    Observable<LiveRoomInfoResponse> requestLiveRoomInfo(@QueryMap Map<String, Object> stringStringMap);
}
