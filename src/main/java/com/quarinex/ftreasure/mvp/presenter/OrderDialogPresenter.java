/*
 * Drives the order dialog's network calls. Each request method builds a parameter map and calls
 * start with an id. The restartable registered under the same id in onCreate turns start's
 * trailing arguments (s, s2, s3, s4) into an API call and hands the result to the matching show
 * method on OrderDialog. Ids -14, -2, 18, 16, 20 and 6 pair with requestGetCommodityConfig,
 * requestGetCommodityInfo, requestGetSku, requestOpen, requestGetSingleQuotation and
 * requestAmount. Network work is subscribed on the io scheduler and results are observed on the
 * main thread. Most factories sign their map with RequestSigner themselves; requestAmount signs
 * its map before start instead.
 */
package com.quarinex.ftreasure.mvp.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.quarinex.ftreasure.base.BaseBenNoGenericsEntity;
import com.quarinex.ftreasure.mvp.model.benentity.BalanceEntity;
import com.quarinex.ftreasure.mvp.model.benentity.CoupoQueryListEntity;
import com.quarinex.ftreasure.mvp.model.benentity.GetSingleQuotationEntity;
import com.quarinex.ftreasure.mvp.model.benentity.GetSkuEntity;
import com.quarinex.ftreasure.mvp.model.entity.GetCommodityConfigEntity;
import com.quarinex.ftreasure.mvp.model.entity.GetCommodityInfoEntity;
import com.quarinex.ftreasure.mvp.ui.dialog.OrderDialog;
import com.module.base.presenter.BaseDialogFragmentPresenter;
import com.module.mvp.presenter.delivery.Delivery;
import com.module.common.http.ExceptionHandle;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;
import unnamed.ErrorHandler;
import io.reactivex.functions.Function;
import unnamed.NetworkClient;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import unnamed.RequestSigner;
import io.reactivex.schedulers.Schedulers;
import unnamed.ApiManager;
import unnamed.UserSession;

/**
 * Bound to OrderDialog through BaseDialogFragmentPresenter, so every Delivery here pairs an
 * OrderDialog with one response entity, and split routes it to either a value callback or an error
 * callback.
 */
public class OrderDialogPresenter extends BaseDialogFragmentPresenter<OrderDialog> {
    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Loads the commodity config first, then the coupon list
        restartable(-14, (Map<String, String> s, String s2, Map<String, String> s3, Object s4) -> {
            // s3 is the head map from requestGetCommodityConfig and is passed unsigned. It holds a
            // version entry only when UserSession has one, so it can have no entries at all.
            Observable<GetCommodityConfigEntity> requestGetCommodityConfig = ApiManager.getInstance2().getFdApis().requestGetCommodityConfig(s3);
            // s2 is the coupon-list path and s the body map, which is signed here. This observable
            // is only created at this point; it is not subscribed until the flatMap below returns
            // it.
            Observable coupoQueryListEntityObservable = ApiManager.getInstance2().getBenTradeApis().requestCoupoQueryList(s2, RequestSigner.signRequest(s));
            // The config delivery is shown in doOnNext before the flatMap switches to the coupon
            // call. As a result, the coupon list is requested only after a config delivery has
            // passed through.
            return requestGetCommodityConfig
                    .subscribeOn(Schedulers.io())
                    .compose(deliverFirst())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(new Consumer<Delivery<OrderDialog, GetCommodityConfigEntity>>() {
                        @Override
                        public void accept(Delivery<OrderDialog, GetCommodityConfigEntity> delivery) throws Exception {
                            delivery.split(new BiConsumer<OrderDialog, GetCommodityConfigEntity>() {
                                @Override
                                public void accept(OrderDialog orderDialog, GetCommodityConfigEntity getCommodityConfigEntity) throws Exception {
                                    orderDialog.showGetCommodityConfigEntity(getCommodityConfigEntity);
                                }
                            }, new BiConsumer<OrderDialog, Throwable>() {
                                @Override
                                public void accept(OrderDialog orderDialog, Throwable throwable) throws Exception {
                                    ErrorHandler.handleError(throwable);
                                }
                            });
                        }
                    })
                    .observeOn(Schedulers.io())
                    .flatMap(new Function<Delivery<OrderDialog, GetCommodityConfigEntity>, ObservableSource<CoupoQueryListEntity>>() {
                        @Override
                        public ObservableSource<CoupoQueryListEntity> apply(Delivery<OrderDialog, GetCommodityConfigEntity> getCommodityConfigEntityDelivery) throws Exception {
                            // The config delivery is ignored here; it only decides when the coupon
                            // request starts.
                            return coupoQueryListEntityObservable;
                        }
                    })
                    .compose(this.<CoupoQueryListEntity>deliverFirst())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Delivery<OrderDialog, CoupoQueryListEntity>>() {
                        @Override
                        public void accept(Delivery<OrderDialog, CoupoQueryListEntity> delivery) throws Exception {
                            // Only a value callback is supplied for the coupon step. Unlike the
                            // config step, no view-level error callback is given here.
                            delivery.split((view, coupoQueryListEntity) -> view.showCoupoQueryListEntity(coupoQueryListEntity), null);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            ErrorHandler.handleError(throwable);
                        }
                    });
        });

        // Handler -2 is fed by requestGetCommodityInfo. s is the commodityId map, signed here, and
        // s2 is unused, which matches the null path that method passes.
        restartable(-2, (Map<String, String> s, Object s2, Object s3, Object s4) -> ApiManager.getInstance2().getFdApis().requestGetCommodityInfo(RequestSigner.signRequest(s))
                .subscribeOn(Schedulers.io())
                .compose(deliverFirst())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Delivery<OrderDialog, GetCommodityInfoEntity>>() {
                    @Override
                    public void accept(Delivery<OrderDialog, GetCommodityInfoEntity> delivery) throws Exception {
                        delivery.split(new BiConsumer<OrderDialog, GetCommodityInfoEntity>() {
                            @Override
                            public void accept(OrderDialog orderDialog, GetCommodityInfoEntity getCommodityInfoEntity) throws Exception {
                                orderDialog.showGetCommodityInfoEntity(getCommodityInfoEntity);
                            }
                        }, new BiConsumer<OrderDialog, Throwable>() {
                            @Override
                            public void accept(OrderDialog orderDialog, Throwable throwable) throws Exception {
                                ErrorHandler.handleError(throwable);
                            }
                        });
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ErrorHandler.handleError(throwable);
                    }
                }));

        // Handler 18 is fed by requestGetSku, with s2 as the sku path and s as the sku_id map. Its
        // view-level error callback is empty, so a delivered sku error changes nothing on the
        // dialog.
        restartable(18, (Map<String, String> s, String s2, Object s3, Object s4) -> ApiManager.getInstance2().getBenFdApis().requestGetSku(s2, RequestSigner.signRequest(s))
                .subscribeOn(Schedulers.io())
                .compose(deliverFirst())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Delivery<OrderDialog, GetSkuEntity>>() {
                    @Override
                    public void accept(Delivery<OrderDialog, GetSkuEntity> delivery) throws Exception {
                        delivery.split(new BiConsumer<OrderDialog, GetSkuEntity>() {
                            @Override
                            public void accept(OrderDialog orderDialog, GetSkuEntity getSkuEntity) throws Exception {
                                orderDialog.showGetSkuEntity(getSkuEntity);
                            }
                        }, new BiConsumer<OrderDialog, Throwable>() {
                            @Override
                            public void accept(OrderDialog orderDialog, Throwable throwable) throws Exception {
                            }
                        });
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures are sent to ErrorHandler.
                        ErrorHandler.handleError(throwable);
                    }
                }));



        // Handler 16 is fed by requestOpen. Unlike the other handlers, a delivered error is turned
        // into a message by ExceptionHandle and shown as a toast on the dialog instead of going to
        // ErrorHandler.
        restartable(16, (Map<String, String> s, String s2, Object s3, Object s4) -> ApiManager.getInstance2().getBenTradeApis().requestOpen(s2, RequestSigner.signRequest(s))
                .subscribeOn(Schedulers.io())
                .compose(deliverFirst())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Delivery<OrderDialog, BaseBenNoGenericsEntity>>() {
                    @Override
                    public void accept(Delivery<OrderDialog, BaseBenNoGenericsEntity> delivery) throws Exception {
                        delivery.split(new BiConsumer<OrderDialog, BaseBenNoGenericsEntity>() {
                            @Override
                            public void accept(OrderDialog orderDialog, BaseBenNoGenericsEntity baseBenNoGenericsEntity) throws Exception {
                                orderDialog.showBaseBenNoGenericsEntity(baseBenNoGenericsEntity);
                            }
                        }, new BiConsumer<OrderDialog, Throwable>() {
                            @Override
                            public void accept(OrderDialog orderDialog, Throwable throwable) throws Exception {
                                orderDialog.showToast(ExceptionHandle.handleException(throwable).getMessage());
                            }
                        });
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ErrorHandler.handleError(throwable);

                    }
                }));

        // Handler 20 is fed by requestGetSingleQuotation, with the commodityId map signed here and
        // the quotation path as s2.
        restartable(20, (Map<String, String> s, String s2, Object s3, Object s4) -> ApiManager.getInstance2().getBenFdApis().requestGetSingleQuotation(s2, RequestSigner.signRequest(s))
                .subscribeOn(Schedulers.io())
                .compose(deliverFirst())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Delivery<OrderDialog, GetSingleQuotationEntity>>() {
                    @Override
                    public void accept(Delivery<OrderDialog, GetSingleQuotationEntity> delivery) throws Exception {
                        delivery.split(new BiConsumer<OrderDialog, GetSingleQuotationEntity>() {
                            @Override
                            public void accept(OrderDialog orderDialog, GetSingleQuotationEntity getSingleQuotationEntity) throws Exception {
                                orderDialog.showGetSingleQuotationEntity(getSingleQuotationEntity);
                            }
                        }, new BiConsumer<OrderDialog, Throwable>() {
                            @Override
                            public void accept(OrderDialog orderDialog, Throwable throwable) throws Exception {
                                ErrorHandler.handleError(throwable);
                            }
                        });
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ErrorHandler.handleError(throwable);
                    }
                }));


        // Handler 6 takes its arguments in a different order. s is the path and s2 a map that
        // requestAmount has already signed, so it is passed on without signing again.
        restartable(6, (String s, Map<String, String> s2, Object s3, Object s4) -> {
            return ApiManager.getInstance2().getBenPayApis().requestAmount(s, s2)
                    .subscribeOn(Schedulers.io())
                    .compose(deliverFirst())
                    .compose(NetworkClient.retryWithDelay(5L))
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Delivery<OrderDialog, BalanceEntity>>() {
                        @Override
                        public void accept(Delivery<OrderDialog, BalanceEntity> delivery) throws Exception {
                            delivery.split(new BiConsumer<OrderDialog, BalanceEntity>() {
                                @Override
                                public void accept(OrderDialog orderDialog, BalanceEntity balanceEntity) throws Exception {
                                    orderDialog.showBalanceEntity(balanceEntity);
                                }
                            }, new BiConsumer<OrderDialog, Throwable>() {
                                @Override
                                public void accept(OrderDialog orderDialog, Throwable throwable) throws Exception {
                                    ErrorHandler.handleError(throwable);
                                }
                            });
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            ErrorHandler.handleError(throwable);
                        }
                    });
        });
    }

    /**
     * The session map is signed before start because handler 6 forwards s2 unchanged. This path
     * starts with a slash, while the other paths in this class do not.
     */
    public void requestAmount() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("session", UserSession.getSessionOrEmpty());
        start(6, "/bmall/app/api/account/amount", RequestSigner.signRequest(map), null, null);
    }

    /**
     * The version header is added only when UserSession.loadVersion is non-empty. The body asks
     * for rows 0 through 999 with status 1. The path passed is the coupon-list one because handler
     * -14 sends s with s2 to the coupon API and s3 to the config API.
     */
    public void requestGetCommodityConfig() {
        Map<String, String> head = new HashMap<>();
        if (!TextUtils.isEmpty(UserSession.loadVersion()))
            head.put("version", UserSession.loadVersion());
        Map<String, String> body = new HashMap<>();
        body.put("status", "1");
        body.put("beginRow", "0");
        body.put("endRow", "999");
        start(-14, body, "bmall/app/api/coupoQuery/list",
                head, null);
    }
    /**
     * Sends skuId under the commodityId key; handler 20 signs the map.
     */
    public void requestGetSingleQuotation(String skuId) {
        Map<String, String> map = new HashMap<>();
        map.put("commodityId", skuId);
        start(20, map, "bmall/app/api/commodity/getSingleQuotation",
                null, null);
    }

    /**
     * No path is passed because handler -2 calls requestGetCommodityInfo with only the signed map.
     */
    public void requestGetCommodityInfo(String skuId) {
        Map<String, String> map = new HashMap<>();
        map.put("commodityId", skuId);
        start(-2, map, null,
                null, null);
    }

    /**
     * Sends skuId under the sku_id key, with the sku path as s2 for handler 18.
     */
    public void requestGetSku(String skuId) {
        Map<String, String> map = new HashMap<>();
        map.put("sku_id", skuId);
        start(18, map, "bmall/app/api/sku/getSku",
                null, null);
    }

    /**
     * The first four fields are put even when null or empty. Each of tpPrice, slPrice, couponId,
     * couponAmount and tradeRange is added only when TextUtils.isEmpty is false, so null and an
     * empty string are both left out. The result arrives through handler 16.
     */
    public void requestOpen(String commodityID, String openDirector, String quantity,
                            String fundPsw, String tpPrice, String slPrice, String couponId, String couponAmount, String tradeRange) {
        Map<String, String> map = new HashMap<>();
        map.put("commodityID", commodityID);
        map.put("openDirector", openDirector);
        map.put("quantity", quantity);
        map.put("fundPsw", fundPsw);
        if (!TextUtils.isEmpty(tpPrice))
            map.put("tpPrice", tpPrice);
        if (!TextUtils.isEmpty(slPrice))
            map.put("slPrice", slPrice);
        if (!TextUtils.isEmpty(couponId))
            map.put("couponId", couponId);
        if (!TextUtils.isEmpty(couponAmount))
            map.put("couponAmount", couponAmount);
        if(!TextUtils.isEmpty(tradeRange))
            map.put("tradeRange", tradeRange);
        start(16, map, "bmall/app/api/custOpen/open",
                null, null);
    }
}
