/*
 * Loads the live-play screen's account data as one chained request: balance first, then held
 * orders, then the quotation list. Each result is handed to StartLivePlayActivity on the main
 * thread as soon as it arrives. requestGetQuotationList fills the four factory arguments and
 * starts pipeline -3, which onCreate registers. onTakeView keeps the activity in a field because
 * the later stages receive bare entities rather than a Delivery and call that field directly.
 * Error consumers at every stage are empty, so failures never reach the view.
 */
package com.quarinex.ftreasure.mvp.presenter;

import android.os.Bundle;

import com.quarinex.ftreasure.mvp.model.benentity.BalanceEntity;
import com.quarinex.ftreasure.mvp.model.benentity.HoldOrderListEntity;
import com.quarinex.ftreasure.mvp.model.entity.GetQuotationListEntity;
import com.quarinex.ftreasure.zego.StartLivePlayActivity;
import com.module.mvp.presenter.RxPresenter;
import com.module.mvp.presenter.delivery.Delivery;

import java.util.HashMap;
import java.util.Map;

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

public class StartLivePlayPresenter extends RxPresenter<StartLivePlayActivity> {

    /**
     * Set in onTakeView and read by the hold-order and quotation stages; it holds whichever view
     * was attached last.
     */
    private StartLivePlayActivity startLivePlayActivity;

    @Override
    protected void onTakeView(StartLivePlayActivity startLivePlayActivity) {
        super.onTakeView(startLivePlayActivity);
        this.startLivePlayActivity = startLivePlayActivity;
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Factory for id -3, with parameters in the order start passes them. The first map signs
        // the hold-order and quotation requests, the next string is the hold-order URL, the second
        // map signs the balance request and the last string is the balance URL. All three
        // Observables are built here, but only the balance one is subscribed directly; the other
        // two are returned from flatMap.
        restartable(-3, (Map<String, String> holdparams, String holdurl, Map<String, String> params, String url) -> {
                    Observable<BalanceEntity> balanceObservable = ApiManager.getInstance2().getBenPayApis().requestAmount(url, RequestSigner.signRequest(params));
                    Observable<HoldOrderListEntity> holdObservable = ApiManager.getInstance2().getBenTradeApis().requestHoldOrderList(holdurl, RequestSigner.signRequest(holdparams));
                    Observable<GetQuotationListEntity> quotationObservable = ApiManager.getInstance2().getFdApis().requestGetQuotationList(RequestSigner.signRequest(holdparams));
                    return balanceObservable
                            .subscribeOn(Schedulers.io())
                            .compose(deliverFirst())
                            .compose(NetworkClient.retryWithDelay(5L))
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnNext(new Consumer<Delivery<StartLivePlayActivity, BalanceEntity>>() {
                                @Override
                                public void accept(Delivery<StartLivePlayActivity, BalanceEntity> activityBalanceEntityDelivery) throws Exception {
                                    activityBalanceEntityDelivery.split(new BiConsumer<StartLivePlayActivity, BalanceEntity>() {
                                        @Override
                                        public void accept(StartLivePlayActivity startLivePlayActivity, BalanceEntity balanceEntity) throws Exception {
                                            // The balance reaches the activity before the
                                            // hold-order request begins, since this doOnNext runs
                                            // ahead of the flatMap that follows.
                                            startLivePlayActivity.updateBalance(balanceEntity);
                                        }
                                    }, new BiConsumer<StartLivePlayActivity, Throwable>() {
                                        @Override
                                        public void accept(StartLivePlayActivity loginFragment, Throwable throwable) throws Exception {
                                        }
                                    });
                                }
                            })
                            .observeOn(Schedulers.io())
                            .flatMap(new Function<Delivery<StartLivePlayActivity, BalanceEntity>, ObservableSource<HoldOrderListEntity>>() {
                                // The balance delivery is not inspected; any delivery that arrives
                                // switches the chain to the hold-order request, which is observed
                                // on the IO scheduler.
                                @Override
                                public ObservableSource<HoldOrderListEntity> apply(Delivery<StartLivePlayActivity, BalanceEntity> activityBalanceEntityDelivery) throws Exception {
                                    return holdObservable;
                                }
                            })
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnNext(new Consumer<HoldOrderListEntity>() {
                                @Override
                                public void accept(HoldOrderListEntity holdOrderListEntity) throws Exception {
                                    // From here on the stream carries bare entities with no
                                    // Delivery, so the stored activity field names the view.
                                    startLivePlayActivity.updatePosition(holdOrderListEntity);
                                }
                            })

                            .observeOn(Schedulers.io())
                            .flatMap(new Function<HoldOrderListEntity, ObservableSource<GetQuotationListEntity>>() {
                                // The hold-order result is likewise discarded in favour of the
                                // quotation request, so the three calls run one after another
                                // rather than side by side.
                                @Override
                                public ObservableSource<GetQuotationListEntity> apply(HoldOrderListEntity quotationListEntity) throws Exception {
                                    return quotationObservable;
                                }
                            }).subscribeOn(AndroidSchedulers.mainThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<GetQuotationListEntity>() {
                                @Override
                                public void accept(GetQuotationListEntity quotationListEntity) throws Exception {
                                    // Last stage of the chain: the quotation list is the final
                                    // update the activity receives from this pipeline.
                                    startLivePlayActivity.updateQuotationList(quotationListEntity);
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                }
                            });
                }
        );
    }

    /**
     * Only holdparams gets the session, and holdapiUrls stays empty. start passes values by
     * position, so holdapiUrls becomes the factory's first map, used for the hold-order and
     * quotation signatures. holdparams becomes the second map, used for the balance signature.
     */
    public void requestGetQuotationList() {
        Map<String, String> holdparams = new HashMap<String, String>();
        HashMap<String, String> holdapiUrls = new HashMap<String, String>();
        holdparams.put("session", UserSession.getSessionOrEmpty());
        String holdurl = "bmall/app/api/holdOrder/list";
        String url = "/bmall/app/api/account/amount";
        start(-3, holdapiUrls, holdurl, holdparams, url);
    }
}
