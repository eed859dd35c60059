/*
 * Backs the trade list fragment with four restartable pipelines. Id -14 loads commodity config and
 * then held orders in sequence, and ids 12, 13 and 14 each send one signed request to the
 * closereq, limitClose and cancelOverNight endpoints. Each public method builds its parameter map
 * and starts the matching id. The three single-request pipelines share one success handler on the
 * fragment. onTakeView keeps the fragment in a field because the held-order stage of the chain
 * receives a bare entity and has no Delivery to name the view.
 */
package com.quarinex.ftreasure.mvp.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.quarinex.ftreasure.base.BaseBenNoGenericsEntity;
import com.quarinex.ftreasure.mvp.model.benentity.HoldOrderListEntity;
import com.quarinex.ftreasure.mvp.model.entity.GetCommodityConfigEntity;
import com.quarinex.ftreasure.mvp.ui.fragment.TradeListFragment;
import com.module.base.presenter.BaseFragmentPresenter;
import com.module.mvp.presenter.delivery.Delivery;
import com.module.common.http.ExceptionHandle;

import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.ApiManager;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import unnamed.NetworkClient;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import unnamed.RequestSigner;
import io.reactivex.schedulers.Schedulers;
import unnamed.UserSession;

public class TradeListPresenter extends BaseFragmentPresenter<TradeListFragment> {
    /**
     * Set in onTakeView and read by the held-order stage of pipeline -14, which has no Delivery
     * view of its own.
     */
    private TradeListFragment tradeListFragment;

    @Override
    protected void onTakeView(TradeListFragment tradeListFragment) {
        super.onTakeView(tradeListFragment);
        this.tradeListFragment = tradeListFragment;
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Factory for id -14. The first map signs the held-order request, and the string is its
        // URL. The second map goes to the commodity-config request as is, without RequestSigner,
        // and the fourth parameter is unused. Only the config Observable is subscribed directly;
        // the held-order one runs through the flatMap below, so the calls are sequential.
        restartable(-14, (java.util.Map<String, String> holdorderparams, String url, java.util.Map<String, String> getCommodityconfigparams, Object index1) -> {
                    Observable<GetCommodityConfigEntity> configObservable = ApiManager.getInstance2().getFdApis().requestGetCommodityConfig(getCommodityconfigparams);
                    Observable<HoldOrderListEntity> holdorderObservable = ApiManager.getInstance2().getBenTradeApis().requestHoldOrderList(url, RequestSigner.signRequest(holdorderparams));

                    return configObservable
                            .subscribeOn(Schedulers.io())
                            .compose(deliverFirst())
                            .compose(NetworkClient.retryWithDelay(5L))
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnNext(new Consumer<Delivery<TradeListFragment, GetCommodityConfigEntity>>() {
                                @Override
                                public void accept(Delivery<TradeListFragment, GetCommodityConfigEntity> fragmentGetCommodityConfigEntityDelivery) throws Exception {
                                    fragmentGetCommodityConfigEntityDelivery.split(new BiConsumer<TradeListFragment, GetCommodityConfigEntity>() {
                                        @Override
                                        public void accept(TradeListFragment tradeListFragment, GetCommodityConfigEntity getCommodityConfigEntity) throws Exception {
                                            // The config is shown on the fragment before the
                                            // held-order request starts.
                                            tradeListFragment.showGetCommodityConfigEntity(getCommodityConfigEntity);
                                        }
                                    }, new BiConsumer<TradeListFragment, Throwable>() {
                                        @Override
                                        public void accept(TradeListFragment tradeListFragment, Throwable throwable) throws Exception {
                                        }
                                    });
                                }
                            })

                            .observeOn(Schedulers.io())
                            .flatMap(new Function<Delivery<TradeListFragment, GetCommodityConfigEntity>, ObservableSource<HoldOrderListEntity>>() {
                                @Override
                                public ObservableSource<HoldOrderListEntity> apply(Delivery<TradeListFragment, GetCommodityConfigEntity> fragmentGetCommodityConfigEntityDelivery) throws Exception {
                                    // The config delivery is not inspected; any delivery that
                                    // arrives switches the chain to the held-order request.
                                    return holdorderObservable;
                                }
                            }).subscribeOn(AndroidSchedulers.mainThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<HoldOrderListEntity>() {
                                @Override
                                public void accept(HoldOrderListEntity holdOrderListEntity) throws Exception {
                                    // This stage receives a bare HoldOrderListEntity, so it uses
                                    // the stored fragment field instead of a Delivery's view.
                                    tradeListFragment.showHoldOrderListEntity(holdOrderListEntity);
                                }
                            }, new Consumer<Throwable>() {
                                // Stream errors of the chained load are dropped, so nothing is
                                // shown to the user when it fails.
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                }
                            });
                }
        );


        //平仓
        restartable(12, (java.util.Map<String, String> params, String url2, Object index1, Object index2) ->
                ApiManager.getInstance2().getBenTradeApis().requestClosereq(url2, RequestSigner.signRequest(params))
                        .subscribeOn(Schedulers.io())
                        .compose(deliverFirst())
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Delivery<TradeListFragment, BaseBenNoGenericsEntity>>() {
                            // Factory for id 12: the signed map is posted to url2, and the other
                            // two factory parameters are unused.
                            @Override
                            public void accept(Delivery<TradeListFragment, BaseBenNoGenericsEntity> baseBenNoGenericsEntityDelivery) throws Exception {
                                // Close, limit-close and cancel-overnight all report to
                                // showBaseBenNoGenericsEntity, so the fragment gets the same call
                                // for each action. A failed request is shown as a toast.
                                baseBenNoGenericsEntityDelivery.split(new BiConsumer<TradeListFragment, BaseBenNoGenericsEntity>() {
                                    @Override
                                    public void accept(TradeListFragment tradeListFragment, BaseBenNoGenericsEntity baseBenNoGenericsEntity) throws Exception {
                                        tradeListFragment.showBaseBenNoGenericsEntity(baseBenNoGenericsEntity);
                                    }
                                }, new BiConsumer<TradeListFragment, Throwable>() {
                                    @Override
                                    public void accept(TradeListFragment tradeListFragment, Throwable throwable) throws Exception {
                                        tradeListFragment.showToast(ExceptionHandle.handleException(throwable).getMessage());
                                    }
                                });
                            }
                        }, new Consumer<Throwable>() {
                            // Errors raised on the stream, outside the Delivery, are swallowed;
                            // only delivered errors reach the toast above.
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                            }
                        })
        );

        //限价止盈止损
        restartable(13, (java.util.Map<String, String> params, String url2, Object index1, Object index2) ->
                ApiManager.getInstance2().getBenTradeApis()
                        .requestLimitClose(url2, RequestSigner.signRequest(params))
                        .subscribeOn(Schedulers.io())
                        .compose(deliverFirst())
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Delivery<TradeListFragment, BaseBenNoGenericsEntity>>() {
                            // Same shape as pipeline 12 but aimed at the limit-close endpoint; the
                            // map may lack tpPrice or slPrice, depending on what requestLimitClose
                            // received.
                            @Override
                            public void accept(Delivery<TradeListFragment, BaseBenNoGenericsEntity> tradeListFragmentBaseBenNoGenericsEntityDelivery) throws Exception {
                                tradeListFragmentBaseBenNoGenericsEntityDelivery.split(new BiConsumer<TradeListFragment, BaseBenNoGenericsEntity>() {
                                    @Override
                                    public void accept(TradeListFragment tradeListFragment, BaseBenNoGenericsEntity baseBenNoGenericsEntity) throws Exception {
                                        tradeListFragment.showBaseBenNoGenericsEntity(baseBenNoGenericsEntity);
                                    }
                                }, new BiConsumer<TradeListFragment, Throwable>() {
                                    @Override
                                    public void accept(TradeListFragment tradeListFragment, Throwable throwable) throws Exception {
                                        tradeListFragment.showToast(ExceptionHandle.handleException(throwable).getMessage());
                                    }
                                });
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                            }
                        })
        );

        //取消隔夜
        restartable(14, (java.util.Map<String, String> params, String url2, Object index1, Object index2) ->
                ApiManager.getInstance2().getBenTradeApis()
                        .requestCancelOverNight(url2, RequestSigner.signRequest(params))
                        .subscribeOn(Schedulers.io())
                        .compose(deliverFirst())
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Delivery<TradeListFragment, BaseBenNoGenericsEntity>>() {
                            // Same shape as pipelines 12 and 13, aimed at the cancel-overnight
                            // endpoint with a map holding only the position id.
                            @Override
                            public void accept(Delivery<TradeListFragment, BaseBenNoGenericsEntity> tradeListFragmentBaseBenNoGenericsEntityDelivery) throws Exception {
                                tradeListFragmentBaseBenNoGenericsEntityDelivery.split(new BiConsumer<TradeListFragment, BaseBenNoGenericsEntity>() {
                                    @Override
                                    public void accept(TradeListFragment tradeListFragment, BaseBenNoGenericsEntity baseBenNoGenericsEntity) throws Exception {
                                        tradeListFragment.showBaseBenNoGenericsEntity(baseBenNoGenericsEntity);
                                    }
                                }, new BiConsumer<TradeListFragment, Throwable>() {
                                    @Override
                                    public void accept(TradeListFragment tradeListFragment, Throwable throwable) throws Exception {
                                        tradeListFragment.showToast(ExceptionHandle.handleException(throwable).getMessage());
                                    }
                                });
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                            }
                        })
        );
    }

    /**
     * Starts pipeline -14. holdorderparams stays empty, so the held-order request is signed over
     * an empty map. configparams gets a version only when UserSession.loadVersion() returns a
     * non-empty string, so an empty version sends an empty config map.
     */
    public void requestGetCommodityConfig() {
        HashMap<String, String> holdorderparams = new HashMap<String, String>();
        HashMap<String, String> configparams = new HashMap<String, String>();
        String url = "bmall/app/api/holdOrder/list";
        if (!TextUtils.isEmpty(UserSession.loadVersion()))
            configparams.put("version", UserSession.loadVersion());
        // The null fills the factory's unused fourth parameter; the URL sits second because the
        // factory reads it as its held-order URL.
        start(-14, holdorderparams, url, configparams, null);
    }

    /**
     * The position id is the only parameter, and it is put into the map as given, even when null
     * or empty.
     */
    public void requestClosereq(String holdPositionId) {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("holdPositionId", holdPositionId);
        start(12, hashMap, "bmall/app/api/closeorder/closereq", null, null);
    }

    /**
     * tpPrice and slPrice are each added only when non-empty, so null or "" leaves that key out.
     * For example, ("42", "", "9") sends holdPositionId and slPrice only.
     */
    public void requestLimitClose(String holdPositionId, String tpPrice, String slPrice) {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("holdPositionId", holdPositionId);
        if (!TextUtils.isEmpty(tpPrice)) {
            hashMap.put("tpPrice", tpPrice);
        }
        if (!TextUtils.isEmpty(slPrice)) {
            hashMap.put("slPrice", slPrice);
        }
        start(13, hashMap, "bmall/app/api/custOpen/limitClose", null, null);
    }

    /**
     * Builds the same single-key map as requestClosereq, started under id 14 with the
     * cancel-overnight URL.
     */
    public void requestCancelOverNight(String holdPositionId) {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("holdPositionId", holdPositionId);
        start(14, hashMap, "bmall/app/api/closeorder/cancelOverNight", null, null);
    }
}
