/*
 * Loads a trade screen's account and coupon data through four restartable requests registered in
 * onCreate. Each request is keyed by an integer id that the public request methods pass to start.
 * Ids 3 and 6 take the URL first and an already signed map second, while ids 4 and -14 take the
 * raw map first and sign it themselves. Results reach the fragment's show methods on the main
 * thread, and failures produce no callback. Id -14 chains two calls: it shows the commodity config
 * first and then the coupon list.
 */
package com.quarinex.ftreasure.mvp.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.quarinex.ftreasure.mvp.model.benentity.CoupoQueryListEntity;
import com.quarinex.ftreasure.mvp.model.entity.GetCommodityConfigEntity;
import com.quarinex.ftreasure.mvp.ui.fragment.TradeFragment;
import com.module.mvp.presenter.RxPresenter;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.NetworkClient;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import unnamed.ApiManager;
import unnamed.UserSession;
import unnamed.RequestSigner;

public class TradePresenter  extends RxPresenter<TradeFragment> {

    /**
     * Set in onTakeView and read only by the id -14 chain, whose coupon result is pushed here
     * directly rather than through a delivery, so a view must have been taken before that result
     * arrives.
     */
    private TradeFragment tradeFragment;

    @Override
    protected void onTakeView(TradeFragment view) {
        super.onTakeView(view);
        tradeFragment = view;
    }

    @Override
    protected void onCreate(Bundle savedState) {
        // Every id must be registered here before a request method calls start with it, and each
        // method passes its arguments in the order its lambda declares them.
        super.onCreate(savedState);
        //获取用户资金
        restartable(3, (String url, Map<String, String> param, Object o1, Object o2) -> ApiManager
                .getInstance2().getBenPayApis().requestFetchable(url, param)
                .subscribeOn(Schedulers.io())
                .compose(deliverFirst())
                .compose(NetworkClient.retryWithDelay(5))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(delivery -> delivery.split((view, fetchableEntity) -> {
                    // split hands the success value to this callback together with the current
                    // view; the error branch and the outer consumer are empty, so a failure leaves
                    // the view as it was.
                    view.showFetchableEntity(fetchableEntity);
                }, (view, throwable) -> {
                }), throwable -> {
                }));
        //获取资金余额
        restartable(6, (String url, Map<String, String> param, Object o1, Object o2) -> ApiManager
                .getInstance2().getBenPayApis().requestAmount(url, param)
                .subscribeOn(Schedulers.io())
                .compose(deliverFirst())
                .compose(NetworkClient.retryWithDelay(5))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(delivery -> delivery.split((view, balanceEntity) -> {
                    view.showBalanceEntity(balanceEntity);
                }, (view, throwable) -> {
                }), throwable -> {
                }));
        //体验金
        restartable(4, (Map<String, String> params, String url, Object param, Object o) -> ApiManager
                .getInstance2().getBenTradeApis().requestCoupoQueryList(url, RequestSigner.signRequest(params))
                .subscribeOn(Schedulers.io())
                .compose(deliverFirst())
                .compose(NetworkClient.retryWithDelay(5))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(delivery -> delivery.split((view, coupoQueryListEntity) -> {
                    view.showCoupoQueryListEntity(coupoQueryListEntity);
                }, (view, throwable) -> {

                }), throwable -> {

                }));
        //发单配置
        restartable(-14, (Map<String, String> params, String url, Map<String, String> param, Object o) -> {
            // Here the third argument is the header map from requestGetCommodityConfig, while the
            // first, raw map becomes the signed coupon query.
            Observable<GetCommodityConfigEntity> getCommodityConfigObervable = ApiManager.getInstance2().getFdApis()
                    .requestGetCommodityConfig(param);
            // Built now but subscribed only when flatMap reaches it, so the coupon list is fetched
            // after the config emission has been handled.
            Observable<CoupoQueryListEntity> coupoQueryListObervable = ApiManager.getInstance2().getBenTradeApis()
                    .requestCoupoQueryList(url, RequestSigner.signRequest(params));
            return getCommodityConfigObervable.subscribeOn(Schedulers.io())
                    .compose(deliverFirst())
                    .compose(NetworkClient.retryWithDelay(5))
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(delivery -> delivery.split((view, getCommodityConfigEntity) -> {
                        // doOnNext shows the config as a side effect and passes the delivery on,
                        // so the flatMap below still fires when the delivery held an error.
                        view.showGetCommodityConfigEntity(getCommodityConfigEntity);
                    }, (view, throwable) -> {

                    }))
                    .observeOn(Schedulers.io())
                    .flatMap(x -> coupoQueryListObervable)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            coupoQueryListEntity -> {
                                // The coupon result is plain rather than a delivery, so it goes
                                // straight to the stored fragment.
                                tradeFragment.showCoupoQueryListEntity(coupoQueryListEntity);
                            }, throwable -> {
                            });
        });
    }


    public void requestAmount() {
        Map<String, String> params = new HashMap<>();
        // signRequest runs before start, so lambda 6 forwards this map unchanged.
        params.put("session", UserSession.getSessionOrEmpty());
        start(6, "/bmall/app/api/account/amount", RequestSigner.signRequest(params), null, null);
    }


    public void requestGetCommodityConfig(String type) {
        Map mHostHeader = new HashMap<String, String>();
        // The version entry is added only when a stored version is non-empty; otherwise an empty
        // map is sent.
        if (!TextUtils.isEmpty(UserSession.loadVersion())) {
            mHostHeader.put("version", UserSession.loadVersion());
        }
        Map params = new HashMap<String, String>();
        params.put("status", type);
        params.put("beginRow", "0");
        params.put("endRow", "999");
        // type becomes the coupon status filter, and the rows 0 to 999 are fetched in one call.
        start(-14, params, "bmall/app/api/coupoQuery/list", mHostHeader, null);
    }

    public void requestFetchable() {
        start(3, "bmall/app/api/account/fetchable", RequestSigner.signRequest(new HashMap<>()), null, null);
    }

    public void requestCoupoQueryList(){
        Map params = new HashMap<String, String>();
        params.put("status", "1");
        params.put("beginRow", "0");
        params.put("endRow", "999");
        // params stay unsigned here because lambda 4 signs them itself.
        start(4, params, "bmall/app/api/coupoQuery/list", null, null);
    }

}
