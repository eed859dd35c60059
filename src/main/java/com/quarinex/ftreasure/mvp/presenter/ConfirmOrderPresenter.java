/*
 * Loads data for the order confirmation screen and submits the order. requestGetFare and
 * requestProvincelist both deliver a ProvincelistEntity to showProvincelistEntity, so fare and
 * province replies reach the activity through the same method. requestDeliverOpen submits the
 * order, and its reply reaches showBaseBenNoGenericsEntity. Each public method fills a params map
 * and starts a restartable id. The factory, registered in onCreate, signs the map with
 * RequestSigner and calls the endpoint path on an io thread. The first result is then delivered,
 * paired with the view, on the main thread.
 */
package com.quarinex.ftreasure.mvp.presenter;

import android.os.Bundle;

import com.quarinex.ftreasure.base.BaseBenNoGenericsEntity;
import com.quarinex.ftreasure.mvp.model.benentity.ProvincelistEntity;
import com.quarinex.ftreasure.mvp.ui.activity.ConfirmOrderActivity;
import com.module.mvp.presenter.RxPresenter;
import com.module.mvp.presenter.delivery.Delivery;
import com.module.common.http.ExceptionHandle;

import java.util.HashMap;
import java.util.Map;

import unnamed.ApiManager;
import unnamed.RequestSigner;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/*
* 确认订单
* */
public class ConfirmOrderPresenter extends RxPresenter<ConfirmOrderActivity> {

    /**
     * Set from onTakeView to the view most recently attached; the deliveries below use the view
     * handed over by split instead.
     */
    private ConfirmOrderActivity confirmOrderActivity;

    /**
     * The base class handles the attach first, and then the view is stored in
     * confirmOrderActivity.
     */
    @Override
    protected void onTakeView(ConfirmOrderActivity confirmOrderActivity) {
        super.onTakeView(confirmOrderActivity);
        this.confirmOrderActivity = confirmOrderActivity;
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // 运费
        restartable(24, (Map<String, String> stringStringMap, String s, Object map2, Object o) ->
                ApiManager.getInstance2().getBenTradeApis().requestGetFare(s, RequestSigner.signRequest(stringStringMap))
                        .subscribeOn(Schedulers.io())
                        .compose(deliverFirst())
                        .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Delivery<ConfirmOrderActivity, ProvincelistEntity>>() {
                            @Override
                            public void accept(Delivery<ConfirmOrderActivity, ProvincelistEntity> delivery) throws Exception {
                                delivery.split(new BiConsumer<ConfirmOrderActivity, ProvincelistEntity>() {
                                    @Override
                                    public void accept(ConfirmOrderActivity confirmOrderActivity, ProvincelistEntity provincelistEntity) throws Exception {
                                        confirmOrderActivity.showProvincelistEntity(provincelistEntity);
                                    }
                                }, new BiConsumer<ConfirmOrderActivity, Throwable>() {
                                    // Both error callbacks for id 24 are empty, so a failed fare
                                    // request leaves the screen unchanged and writes no log.
                                    @Override
                                    public void accept(ConfirmOrderActivity targetActivity, Throwable throwable) throws Exception {

                                    }
                                });
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                            }
                        }));
        // 省份列表
        restartable(23, (Map<String, String> stringStringMap, String s, Object map2, Object o) ->
                ApiManager.getInstance2().getBenUserApis().requestProvincelist(s, RequestSigner.signRequest(stringStringMap))
                        .subscribeOn(Schedulers.io())
                        .compose(deliverFirst())
                        .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Delivery<ConfirmOrderActivity, ProvincelistEntity>>() {
                            @Override
                            public void accept(Delivery<ConfirmOrderActivity, ProvincelistEntity> delivery) throws Exception {
                                delivery.split(new BiConsumer<ConfirmOrderActivity, ProvincelistEntity>() {
                                    @Override
                                    public void accept(ConfirmOrderActivity confirmOrderActivity, ProvincelistEntity provincelistEntity) throws Exception {
                                        // Province list replies use the same show method as the
                                        // fare replies from id 24.
                                        confirmOrderActivity.showProvincelistEntity(provincelistEntity);
                                    }
                                }, new BiConsumer<ConfirmOrderActivity, Throwable>() {
                                    // As with id 24, a failed province list request is neither
                                    // logged nor shown.
                                    @Override
                                    public void accept(ConfirmOrderActivity targetActivity, Throwable throwable) throws Exception {

                                    }
                                });
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                            }
                        }));
        // Id 22 submits the order from requestDeliverOpen. A reply reaches
        // showBaseBenNoGenericsEntity; a failed request is shown as a toast.
        restartable(22, (Map<String, String> stringStringMap, String s, Object map2, Object o) ->
                ApiManager.getInstance2().getBenTradeApis().requestDeliverOpen(s, RequestSigner.signRequest(stringStringMap))
                        .subscribeOn(Schedulers.io())
                        .compose(deliverFirst())
                        .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Delivery<ConfirmOrderActivity, BaseBenNoGenericsEntity>>() {
                            @Override
                            public void accept(Delivery<ConfirmOrderActivity, BaseBenNoGenericsEntity> delivery) throws Exception {
                                delivery.split(new BiConsumer<ConfirmOrderActivity, BaseBenNoGenericsEntity>() {
                                    @Override
                                    public void accept(ConfirmOrderActivity confirmOrderActivity, BaseBenNoGenericsEntity baseBenNoGenericsEntity) throws Exception {
                                        confirmOrderActivity.showBaseBenNoGenericsEntity(baseBenNoGenericsEntity);
                                    }
                                }, new BiConsumer<ConfirmOrderActivity, Throwable>() {
                                    @Override
                                    public void accept(ConfirmOrderActivity targetActivity, Throwable throwable) throws Exception {
                                        targetActivity.showToast(ExceptionHandle.handleException(throwable).getMessage());
                                    }
                                });
                            }
                        }, new Consumer<Throwable>() {
                            // Errors escaping the delivery handlers for id 22, such as one thrown
                            // by showBaseBenNoGenericsEntity, are dropped here without logging.
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                            }
                        }));
    }

    /**
     * Starts id 24 with a three-entry map of skuIds, amt and area_id. The factory signs the map
     * and calls the getFare path.
     */
    public void requestGetFare(String skuIds, String amt, String area_id) {
        Map<String, String> map = new HashMap<>();
        map.put("skuIds", skuIds);
        map.put("amt", amt);
        map.put("area_id", area_id);
        start(24, map, "bmall/app/api/custOpen/getFare", null, null);
    }

    /**
     * Sends an empty params map; id 23's factory still signs it before calling provincelist.
     */
    public void requestProvincelist() {
        Map<String, String> map = new HashMap<>();
        start(23, map, "bmall/app/api/user/provincelist", null, null);
    }

    /**
     * Copies the caller's nine values into params and adds the fixed values distriType "2",
     * invoiceType "1" and fundPsw "123456", giving twelve entries in all. A null argument is
     * stored as a null value rather than left out, unlike the optional prices in
     * requestLimitClose.
     */
    public void requestDeliverOpen(String orderInfoList, String num, String distriAddr, String shipName
            , String phone, String email, String area_id, String orderInvoiceJson, String holdPositionID) {
        Map<String, String> params = new HashMap<>();
        params.put("orderInfoList", orderInfoList);
        params.put("num", num);
        params.put("distriType", "2");
        params.put("distriAddr", distriAddr);
        params.put("shipName", shipName);
        params.put("phone", phone);
        params.put("email", email);
        params.put("area_id", area_id);
        params.put("invoiceType", "1");
        params.put("orderInvoiceJson", orderInvoiceJson);
        params.put("fundPsw", "123456");
        params.put("holdPositionID", holdPositionID);
        start(22, params, "bmall/app/api/custOpen/deliverOpen", null, null);
    }

}
