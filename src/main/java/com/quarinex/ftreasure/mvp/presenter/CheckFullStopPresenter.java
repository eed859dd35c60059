/*
 * Runs the trading requests behind CheckFullStopDialog: a commodity-config request chained to a
 * coupon list, a limit close with optional tpPrice and slPrice, an overnight cancel, and a
 * market-status query. Each public method fills a params map and calls start with a restartable
 * id, the params, an endpoint path and, for the chained call, a header map. The factories
 * registered in onCreate sign the params with RequestSigner and run the call on an io thread.
 * deliverFirst pairs the reply with the current dialog, and the dialog's show methods receive it
 * on the main thread.
 */
package com.quarinex.ftreasure.mvp.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.quarinex.ftreasure.base.BaseBenNoGenericsEntity;
import com.quarinex.ftreasure.mvp.model.benentity.CoupoQueryListEntity;
import com.quarinex.ftreasure.mvp.model.benentity.GetMarketStatusEntity;
import com.quarinex.ftreasure.mvp.model.entity.GetCommodityConfigEntity;
import com.quarinex.ftreasure.mvp.ui.dialog.CheckFullStopDialog;
import com.module.base.presenter.BaseDialogFragmentPresenter;
import com.module.mvp.presenter.delivery.Delivery;
import com.module.common.http.ExceptionHandle;

import java.util.HashMap;
import java.util.Map;

import unnamed.ApiManager;
import unnamed.Logger;
import unnamed.NetworkClient;
import unnamed.RequestSigner;
import unnamed.UserSession;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class CheckFullStopPresenter extends BaseDialogFragmentPresenter<CheckFullStopDialog> {

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // Id -14 takes the coupon params first, the coupon endpoint path second and the header map
        // third, the order requestGetCommodityConfig uses. Both observables are created here, but
        // the coupon one runs only when flatMap subscribes to it after the config delivery.
        restartable(-14, (Map<String, String> stringStringMap, String url, Map<String, String> map2, Object o) -> {
                // The header map goes to the commodity config request; it is empty when no version
                // is stored.
                Observable<GetCommodityConfigEntity> dserver = ApiManager.getInstance2().getFdApis().requestGetCommodityConfig(map2);
                // Declared as a raw Observable. The flatMap below returns it as
                // ObservableSource<CoupoQueryListEntity>, so its emissions are treated as that
                // type.
                Observable coupoQueryListEntityObservable = ApiManager.getInstance2().getBenTradeApis().requestCoupoQueryList(url, RequestSigner.signRequest(stringStringMap));
                // The config request runs on io. deliverFirst pairs its reply with the dialog, and
                // doOnNext shows that reply on the main thread before the coupon request begins.
                return dserver.subscribeOn(Schedulers.io()).compose(deliverFirst()).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(new Consumer<Delivery<CheckFullStopDialog, GetCommodityConfigEntity>>() {
                            @Override
                            public void accept(Delivery<CheckFullStopDialog, GetCommodityConfigEntity> delivery) throws Exception {
                                // A config error reaches the second BiConsumer and is only logged.
                                // The delivery still flows on to flatMap, so the coupon list is
                                // requested even when the config call failed.
                                delivery.split(new BiConsumer<CheckFullStopDialog, GetCommodityConfigEntity>() {
                                    @Override
                                    public void accept(CheckFullStopDialog checkFullStopDialog, GetCommodityConfigEntity getCommodityConfigEntity) throws Exception {
                                        checkFullStopDialog.showGetCommodityConfigEntity(getCommodityConfigEntity);
                                    }
                                }, new BiConsumer<CheckFullStopDialog, Throwable>() {
                                    @Override
                                    public void accept(CheckFullStopDialog checkFullStopDialog, Throwable throwable) throws Exception {
                                        Logger.printException(throwable);
                                    }
                                });
                            }
                        })

                        .observeOn(Schedulers.io())
                        .flatMap(new Function<Delivery<CheckFullStopDialog, GetCommodityConfigEntity>, ObservableSource<CoupoQueryListEntity>>() {
                            @Override
                            public ObservableSource<CoupoQueryListEntity> apply(Delivery<CheckFullStopDialog, GetCommodityConfigEntity> GetMarketStatusEntityDelivery) throws Exception {

                                   // The config delivery's contents are ignored and the prebuilt
                                   // coupon observable is returned. Because the chain was moved
                                   // back to io just before flatMap, the coupon request is
                                   // subscribed off the main thread.
                                   return coupoQueryListEntityObservable;
                            }
                        }).compose(deliverFirst()).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Delivery<CheckFullStopDialog, CoupoQueryListEntity>>() {
                                       @Override
                                       public void accept(Delivery<CheckFullStopDialog, CoupoQueryListEntity> coupoDelivery) throws Exception {
                                            // This uses the view handed over by split, because
                                            // this value is wrapped in a Delivery.
                                            coupoDelivery.split(new BiConsumer<CheckFullStopDialog, CoupoQueryListEntity>() {
                                                @Override
                                                public void accept(CheckFullStopDialog checkFullStopDialog, CoupoQueryListEntity coupoQueryListEntity) throws Exception {
                                                    checkFullStopDialog.showCoupoQueryListEntity(coupoQueryListEntity);
                                                }
                                            }, new BiConsumer<CheckFullStopDialog, Throwable>() {
                                                @Override
                                                public void accept(CheckFullStopDialog checkFullStopDialog, Throwable throwable) throws Exception {
                                                    Logger.printException(throwable);
                                                }
                                            });
                                       }
                                   }, new Consumer<Throwable>() {
                                       // Catches errors outside the deliveries, for instance one
                                       // thrown by showCoupoQueryListEntity, and only logs them.
                                       @Override
                                       public void accept(Throwable throwable) throws Exception {
                                            Logger.printException(throwable);
                                       }
                                   });
        });

        // Id 13 takes signed params first and the endpoint path second, matching
        // requestLimitClose. A reply goes to showBaseBenNoGenericsEntity; a failed request is
        // logged and shown as a toast.
        restartable(13, (Map<String, String> stringStringMap, String s, Object map2, Object o) ->
                ApiManager.getInstance2().getBenTradeApis().requestLimitClose(s, RequestSigner.signRequest(stringStringMap))
                        .subscribeOn(Schedulers.io())
                        .compose(deliverFirst())
                        .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Delivery<CheckFullStopDialog, BaseBenNoGenericsEntity>>() {
                            @Override
                            public void accept(Delivery<CheckFullStopDialog, BaseBenNoGenericsEntity> delivery) throws Exception {
                                delivery.split(new BiConsumer<CheckFullStopDialog, BaseBenNoGenericsEntity>() {
                                    @Override
                                    public void accept(CheckFullStopDialog checkFullStopDialog, BaseBenNoGenericsEntity baseBenNoGenericsEntity) throws Exception {
                                        checkFullStopDialog.showBaseBenNoGenericsEntity(baseBenNoGenericsEntity);
                                    }
                                }, new BiConsumer<CheckFullStopDialog, Throwable>() {
                                    @Override
                                    public void accept(CheckFullStopDialog checkFullStopDialog, Throwable throwable) throws Exception {
                                        Logger.printException(throwable);
                                        // ExceptionHandle turns the throwable into an object whose
                                        // message is shown to the user; the raw throwable is
                                        // logged first.
                                        checkFullStopDialog.showToast(ExceptionHandle.handleException(throwable).getMessage());
                                    }
                                });
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Reached only by errors that escape the delivery handlers; these
                                // are logged but not shown.
                                Logger.printException(throwable);
                            }
                        }));

        // Id 14 takes the same argument order as id 13, and is sent with it. A refused cancel and
        // a failed request are shown as a toast; a success stays silent so id 13's result and
        // dismiss stand.
        restartable(14, (Map<String, String> stringStringMap, String s, Object map2, Object o) ->
                ApiManager.getInstance2().getBenTradeApis().requestCancelOverNight(s, RequestSigner.signRequest(stringStringMap))
                        .subscribeOn(Schedulers.io())
                        .compose(deliverFirst())
                        .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Delivery<CheckFullStopDialog, BaseBenNoGenericsEntity>>() {
                            @Override
                            public void accept(Delivery<CheckFullStopDialog, BaseBenNoGenericsEntity> delivery) throws Exception {
                                delivery.split(new BiConsumer<CheckFullStopDialog, BaseBenNoGenericsEntity>() {
                                    @Override
                                    public void accept(CheckFullStopDialog checkFullStopDialog, BaseBenNoGenericsEntity baseBenNoGenericsEntity) throws Exception {
                                        // A null reply or an errNum of "99999" shows nothing. Any
                                        // other errNum shows errMsg: for example, errNum "10001"
                                        // with errMsg "x" shows the toast "x".
                                        if (baseBenNoGenericsEntity != null && !"99999".equals(baseBenNoGenericsEntity.getErrNum()))
                                            checkFullStopDialog.showToast(baseBenNoGenericsEntity.getErrMsg());
                                    }
                                }, new BiConsumer<CheckFullStopDialog, Throwable>() {
                                    @Override
                                    public void accept(CheckFullStopDialog checkFullStopDialog, Throwable throwable) throws Exception {
                                        Logger.printException(throwable);
                                        checkFullStopDialog.showToast(ExceptionHandle.handleException(throwable).getMessage());
                                    }
                                });
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                Logger.printException(throwable);
                            }
                        }));

        // Id 27 takes the same argument order as ids 13 and 14. The reply passes through
        // NetworkClient.retryWithDelay(5L) before it is observed on the main thread. A value
        // reaches showGetMarketStatusEntity; an error is only logged.
        restartable(27, (Map<String, String> stringStringMap, String s, Object map2, Object o) ->
                ApiManager.getInstance2().getBenFdApis().requestGetMarketStatus(s, RequestSigner.signRequest(stringStringMap))
                        .subscribeOn(Schedulers.io())
                        .compose(deliverFirst())
                        .compose(NetworkClient.retryWithDelay(5L))
                        .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Delivery<CheckFullStopDialog, GetMarketStatusEntity>>() {
                            @Override
                            public void accept(Delivery<CheckFullStopDialog, GetMarketStatusEntity> GetMarketStatusEntityDelivery) throws Exception {
                                GetMarketStatusEntityDelivery.split(new BiConsumer<CheckFullStopDialog, GetMarketStatusEntity>() {
                                    @Override
                                    public void accept(CheckFullStopDialog checkFullStopDialog, GetMarketStatusEntity GetMarketStatusEntity) throws Exception {
                                        checkFullStopDialog.showGetMarketStatusEntity(GetMarketStatusEntity);
                                    }
                                }, new BiConsumer<CheckFullStopDialog, Throwable>() {
                                    @Override
                                    public void accept(CheckFullStopDialog checkFullStopDialog, Throwable throwable) throws Exception {
                                        Logger.printException(throwable);
                                    }
                                });
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                Logger.printException(throwable);
                            }
                        }));
    }

    /**
     * Builds the two maps for id -14. head gets a version entry only when loadVersion returns a
     * non-empty string, so with no stored version the config request goes out with an empty header
     * map. map asks the coupon list for status "1" and rows 0 through 999.
     */
    public void requestGetCommodityConfig() {
        Map<String, String> head = new HashMap<>();
        if (!TextUtils.isEmpty(UserSession.loadVersion())){
            head.put("version", UserSession.loadVersion());
        }
        Map<String, String> map = new HashMap<>();
        map.put("status", "1");
        map.put("beginRow", "0");
        map.put("endRow", "999");
        start(-14, map, "bmall/app/api/coupoQuery/list", head, null);
    }

    /**
     * Passes only a one-entry commodityId map to id -2; the path and the remaining arguments are
     * null.
     */
    public void requestGetCommodityInfo(String commodityId) {
        Map<String, String> params = new HashMap<>();
        params.put("commodityId", commodityId);
        start(-2, params, null, null, null);
    }

    /**
     * Starts id 18 with the sku_id map first and the getSku path second, the same order that ids
     * 13, 14 and 27 take.
     */
    public void requestGetSku(String sku_id) {
        Map<String, String> params = new HashMap<>();
        params.put("sku_id", sku_id);
        start(18, params, "bmall/app/api/sku/getSku", null, null);
    }

    /**
     * tpPrice and slPrice are added only when non-empty. For example, holdPositionID "7", tpPrice
     * "12.5" and slPrice "" produce a map of holdPositionID and tpPrice only, which id 13 signs
     * and posts to limitClose.
     */
    public void requestLimitClose(String holdPositionID, String tpPrice, String slPrice) {
        Map<String, String> params = new HashMap<>();
        params.put("holdPositionID", holdPositionID);
        if (!TextUtils.isEmpty(tpPrice))params.put("tpPrice", tpPrice);
        if (!TextUtils.isEmpty(slPrice))params.put("slPrice", slPrice);
        start(13, params, "bmall/app/api/custOpen/limitClose", null, null);
    }

    /**
     * 取消隔夜单
     */
    public void requestCancelOverNight(String holdPositionID) {
        // The position id goes under the key holdPositionId. Id 14's factory signs the map and
        // posts it to the cancelOverNight path.
        Map<String, String> params = new HashMap<>();
        params.put("holdPositionId", holdPositionID);
        start(14, params, "bmall/app/api/commodity/cancelOverNight", null, null);
    }

    /**
     * The params map is empty, but id 27's factory still passes it through
     * RequestSigner.signRequest before the request is made.
     */
    public void requestGetMarketStatus() {
        Map<String, String> params = new HashMap<>();
        start(27, params, "bmall/app/api/commodity/getMarketStatus", null, null);
    }

}
