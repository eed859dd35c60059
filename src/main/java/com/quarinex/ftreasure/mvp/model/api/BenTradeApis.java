/*
 * Declares Retrofit trade and mall endpoints: positions, coupons, opening and closing orders,
 * carts, freight, mall orders and vouchers. Calls with a urlPath go through mktdata/PostForUrl,
 * where the "url" query value picks the backend operation and the form map carries its fields;
 * calls without one post directly to an app/api path. The six order-changing proxy calls (close,
 * limit close, cancel overnight, open, deliver open, confirm order) return
 * BaseBenNoGenericsEntity, while every direct call declares UserInfoEntity as its reply type, so
 * the converter must be able to read each such reply into that class.
 */
package com.quarinex.ftreasure.mvp.model.api;

import com.quarinex.ftreasure.base.BaseBenNoGenericsEntity;
import com.quarinex.ftreasure.mvp.model.benentity.ClosePositionListEntity;
import com.quarinex.ftreasure.mvp.model.benentity.CoupoQueryListEntity;
import com.quarinex.ftreasure.mvp.model.benentity.GetMallOrderDetailEntity;
import com.quarinex.ftreasure.mvp.model.benentity.GetMallOrderListEntity;
import com.quarinex.ftreasure.mvp.model.benentity.HoldOrderListEntity;
import com.quarinex.ftreasure.mvp.model.benentity.ProvincelistEntity;
import com.quarinex.ftreasure.mvp.model.entity.UserInfoEntity;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

import io.reactivex.Observable;

/**
 * Each method returns a cold Observable; with Retrofit's RxJava adapter every subscription sends
 * the request again, so subscribing twice to an order-changing call such as requestOpen or
 * requestConfirmOrder posts it twice.
 */
public interface BenTradeApis {
    /**
     * Base URL for all paths below; it must keep its trailing "/" because Retrofit rejects a base
     * URL without one, and both "mktdata/PostForUrl" and the "app/api/..." paths resolve under
     * "v1/api/".
     */
    String HOST = "https://hq.app-host.example/v1/api/";

    /**
     * 获取持仓列表
     * @param urlPath
     * @param map
     * @return
     */
    @POST("mktdata/PostForUrl")
    @FormUrlEncoded
    Observable<HoldOrderListEntity> requestHoldOrderList(@Query("url") String urlPath,@FieldMap Map<String, String> map);

    /**
     * 查询现金券列表
     * @param urlPath
     * @param map
     * @return
     */
    @POST("mktdata/PostForUrl")
    @FormUrlEncoded
    Observable<CoupoQueryListEntity> requestCoupoQueryList(@Query("url") String urlPath,@FieldMap Map<String, String> map);

    /**
     * 获取平仓列表
     * @param urlPath
     * @param map
     * @return
     */
    @POST("mktdata/PostForUrl")
    @FormUrlEncoded
    Observable<ClosePositionListEntity> requestClosePositionList(@Query("url") String urlPath, @FieldMap Map<String, String> map);

    /**
     * 请求平仓
     * @param urlPath
     * @param map
     * @return
     */
    @POST("mktdata/PostForUrl")
    @FormUrlEncoded
    Observable<BaseBenNoGenericsEntity> requestClosereq(@Query("url") String urlPath, @FieldMap Map<String, String> map);

    /**
     * 请求限价平仓
     * @param urlPath
     * @param map
     * @return
     */
    @POST("mktdata/PostForUrl")
    @FormUrlEncoded
    Observable<BaseBenNoGenericsEntity> requestLimitClose(@Query("url") String urlPath, @FieldMap Map<String, String> map);

    /**
     * 取消隔夜
     * @param urlPath
     * @param map
     * @return
     */
    @POST("mktdata/PostForUrl")
    @FormUrlEncoded
    Observable<BaseBenNoGenericsEntity> requestCancelOverNight(@Query("url") String urlPath, @FieldMap Map<String, String> map);

    /**
     * 主动开仓请求
     * @param urlPath
     * @param map
     * @return
     */
    @POST("mktdata/PostForUrl")
    @FormUrlEncoded
    Observable<BaseBenNoGenericsEntity> requestOpen(@Query("url") String urlPath, @FieldMap Map<String, String> map);

    /**
     * 请求发货点开仓
     * @param urlPath
     * @param map
     * @return
     */
    @POST("mktdata/PostForUrl")
    @FormUrlEncoded
    Observable<BaseBenNoGenericsEntity> requestDeliverOpen(@Query("url") String urlPath, @FieldMap Map<String, String> map);

    /**
     * 商城发货点开仓
     * @param map
     * @return
     */
    @POST("app/api/custOpen/mallOrderdeliverOpen")
    @FormUrlEncoded
    Observable<UserInfoEntity> requestMallOrderdeliverOpen(@FieldMap Map<String, String> map);

    /**
     * 卖出开仓
     * @param map
     * @return
     */
    @POST("app/api/custOpen/deliverSellOpen")
    @FormUrlEncoded
    Observable<UserInfoEntity> requestDeliverSellOpen(@FieldMap Map<String, String> map);

    /**
     * 商品发货地址
     * @param map
     * @return
     */
    @POST("app/api/custOpen/getShopAddr")
    @FormUrlEncoded
    Observable<UserInfoEntity> requestGetShopAddr(@FieldMap Map<String, String> map);

    /**
     * 购物车列表
     * @param map
     * @return
     */
    @POST("app/api/cart/list")
    @FormUrlEncoded
    Observable<UserInfoEntity> requestList(@FieldMap Map<String, String> map);

    /**
     * 增加购物车
     * @param map
     * @return
     */
    @POST("app/api/cart/add")
    @FormUrlEncoded
    Observable<UserInfoEntity> requestAdd(@FieldMap Map<String, String> map);

    /**
     * 扣库存购入
     * @param map
     * @return
     */
    @POST("app/api/cart/addBat")
    @FormUrlEncoded
    Observable<UserInfoEntity> requestAddBat(@FieldMap Map<String, String> map);

    /**
     * 购物车合计
     * @param map
     * @return
     */
    @POST("app/api/cart/total")
    @FormUrlEncoded
    Observable<UserInfoEntity> requestTotal(@FieldMap Map<String, String> map);

    /**
     * 删除购物车
     * @param map
     * @return
     */
    @POST("app/api/cart/del")
    @FormUrlEncoded
    Observable<UserInfoEntity> requestDel(@FieldMap Map<String, String> map);

    /**
     * 获取运费
     * @param urlPath
     * @param map
     * @return
     */
    @POST("mktdata/PostForUrl")
    @FormUrlEncoded
    Observable<ProvincelistEntity> requestGetFare(@Query("url") String urlPath, @FieldMap Map<String, String> map);

    /**
     * 获取订单列表
     * @param urlPath
     * @param map
     * @return
     */
    @POST("mktdata/PostForUrl")
    @FormUrlEncoded
    Observable<GetMallOrderListEntity> requestGetMallOrderList(@Query("url") String urlPath, @FieldMap Map<String, String> map);
    /**
     * 获取订单详情
     * @param urlPath
     * @param map
     * @return
     */
    @POST("mktdata/PostForUrl")
    @FormUrlEncoded
    Observable<GetMallOrderDetailEntity> requestGetMallOrderDetail(@Query("url") String urlPath, @FieldMap Map<String, String> map);

    /**
     * Confirms a mall order through the proxy; the reply is decoded into BaseBenNoGenericsEntity,
     * whose payload type is Object, so callers get no typed data beyond what that class and its
     * BaseBenEntity parent declare.
     */
    @POST("mktdata/PostForUrl")
    @FormUrlEncoded
    Observable<BaseBenNoGenericsEntity> requestConfirmOrder(@Query("url") String urlPath, @FieldMap Map<String, String> map);

    /**
     * Posts the form map straight to the voucher-list path; like the other direct calls here it
     * declares UserInfoEntity as its reply type, so the reply is read through that class rather
     * than a dedicated entity.
     */
    @POST("app/api/holdOrder/getVoucherList")
    @FormUrlEncoded
    Observable<UserInfoEntity> requestGetVoucherList(@FieldMap Map<String, String> map);

    /**
     * 优惠券购买商品
     * @param map
     * @return
     */
    @POST("app/api/holdOrder/payOrder")
    @FormUrlEncoded
    Observable<UserInfoEntity> requestPayOrder(@FieldMap Map<String, String> map);
    /**
     * 取消订单
     * @param map
     * @return
     */
    @POST("app/api/holdOrder/cancelOrder")
    @FormUrlEncoded
    Observable<UserInfoEntity> requestCancelOrder(@FieldMap Map<String, String> map);
    /**
     * 现金券持仓列表
     * @param map
     * @return
     */
    @POST("app/api/coupon/giftCoupon")
    @FormUrlEncoded
    Observable<UserInfoEntity> requestGiftCoupon(@FieldMap Map<String, String> map);

    /**
     * 没有持仓时赠送认购券
     * @param map
     * @return
     */
    @POST("app/api/coupon/giftCoupons")
    @FormUrlEncoded
    Observable<UserInfoEntity> requestGiftCoupons(@FieldMap Map<String, String> map);


}
