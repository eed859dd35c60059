/*
 * Loads coupon lists, commodity configuration and single-commodity quotations for
 * CouponsListFragment, and hands each result to a matching show method on it. onCreate registers
 * three request factories with restartable under integer ids. The public request methods build
 * parameter maps and call start with the same id, so the arguments given to start arrive in the
 * lambda's parameters in order. Each request runs on an io thread, is wrapped by deliverFirst into
 * a Delivery that pairs the fragment with the result, and is split on the main thread into a value
 * branch and an error branch. The combined id chains two calls, one after the other.
 */
package com.quarinex.ftreasure.mvp.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.quarinex.ftreasure.mvp.model.benentity.CoupoQueryListEntity;
import com.quarinex.ftreasure.mvp.model.benentity.GetSingleQuotationEntity;
import com.quarinex.ftreasure.mvp.model.entity.GetCommodityConfigEntity;
import com.quarinex.ftreasure.mvp.ui.fragment.CouponsListFragment;
import com.module.base.presenter.BaseFragmentPresenter;
import com.module.mvp.presenter.delivery.Delivery;

import java.util.HashMap;
import java.util.Map;

import unnamed.NetworkClient;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import unnamed.ApiManager;
import unnamed.UserSession;
import unnamed.RequestSigner;

public class CouponsListPresenter extends BaseFragmentPresenter<CouponsListFragment> {
    /**
     * Keys for the three factories below; start(id, ...) runs whichever factory restartable
     * registered under the same value, so the public methods must pass these constants.
     */
    private static final int REQUEST_C_QUERY = 4;
    private static final int s_REQUEST_C_QUERY_WITH_COMMODITY_CONFIG = -14;
    private static final int REQUEST_GET_SINGLE_QUOTATION = 20;
    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // In this factory start's map arrives as ext1 and its url string as url, the reverse of
        // DepositPresenter's order, so a new caller must pass the map before the url. The map is
        // signed here, each time the factory runs. Of the two subscribeOn calls, the one nearest
        // the source (io) decides where the request is made; observeOn then moves the delivery to
        // the main thread.
        restartable(REQUEST_C_QUERY, (Map<String, String> ext1, String url, Object ext2, Object ext3) -> ApiManager.getInstance2().getBenTradeApis()
                .requestCoupoQueryList(url, RequestSigner.signRequest(ext1))
                .subscribeOn(Schedulers.io())
                .compose(deliverFirst())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Delivery<CouponsListFragment, CoupoQueryListEntity>>() {
                    @Override
                    public void accept(Delivery<CouponsListFragment, CoupoQueryListEntity> couponsListFragmentCoupoQueryListEntityDelivery) throws Exception {
                        // A value goes to showCoupoQueryListEntity; the error branch does nothing
                        // with the Throwable.
                        couponsListFragmentCoupoQueryListEntityDelivery.split(new BiConsumer<CouponsListFragment, CoupoQueryListEntity>() {

                            @Override
                            public void accept(CouponsListFragment couponsListFragment, CoupoQueryListEntity benResult) throws Exception {
                                couponsListFragment.showCoupoQueryListEntity(benResult);
                            }
                        }, new BiConsumer<CouponsListFragment, Throwable>() {
                            @Override
                            public void accept(CouponsListFragment couponsListFragment, Throwable e) throws Exception {

                            }
                        });
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }));

        // commodity config first, then the coupon list
        restartable(s_REQUEST_C_QUERY_WITH_COMMODITY_CONFIG, (Map<String, String> ext1, String url, Map<String, String> ext2, Object ext3) -> {
            // The configuration request takes ext2 unsigned: the version map from
            // requestGetCommodityConfig, which may be empty.
            Observable<GetCommodityConfigEntity> observable1 = ApiManager.getInstance2().getFdApis()
                    .requestGetCommodityConfig(ext2);
            // signRequest is evaluated as this line runs, so ext1 is signed when the factory runs,
            // before the configuration reply arrives; flatMap subscribes to this observable only
            // after the configuration delivery.
            Observable<CoupoQueryListEntity> observable2 = ApiManager.getInstance2().getBenTradeApis()
                    .requestCoupoQueryList(url, RequestSigner.signRequest(ext1));
            // The configuration result is shown on the main thread in doOnNext, then observeOn(io)
            // moves the stream back off the main thread before the list request is subscribed.
            return observable1.subscribeOn(Schedulers.io())
                    .compose(deliverFirst())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(new Consumer<Delivery<CouponsListFragment, GetCommodityConfigEntity>>() {
                        @Override
                        public void accept(Delivery<CouponsListFragment, GetCommodityConfigEntity> couponsListFragmentGetCommodityConfigEntityDelivery) throws Exception {
                            couponsListFragmentGetCommodityConfigEntityDelivery.split(new BiConsumer<CouponsListFragment, GetCommodityConfigEntity>() {
                                @Override
                                public void accept(CouponsListFragment couponsListFragment, GetCommodityConfigEntity benResult) throws Exception {
                                    couponsListFragment.showGetCommodityConfigEntity(benResult);
                                }
                            }, new BiConsumer<CouponsListFragment, Throwable>() {
                                @Override
                                public void accept(CouponsListFragment couponsListFragment, Throwable e) throws Exception {

                                }
                            });
                        }
                    })
                    .observeOn(Schedulers.io())
                    .flatMap(new Function<Delivery<CouponsListFragment, GetCommodityConfigEntity>, ObservableSource<CoupoQueryListEntity>>() {
                        // The delivery's contents are ignored, so the list is requested whether
                        // the configuration delivery carried a value or an error; each
                        // configuration delivery leads to one list request.
                        @Override
                        public ObservableSource<CoupoQueryListEntity> apply(Delivery<CouponsListFragment, GetCommodityConfigEntity> couponsListFragmentGetCommodityConfigEntityDelivery) throws Exception {
                            return observable2;
                        }
                    })
                    .compose(deliverFirst())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Delivery<CouponsListFragment, CoupoQueryListEntity>>() {
                        @Override
                        public void accept(Delivery<CouponsListFragment, CoupoQueryListEntity> couponsListFragmentCoupoQueryListEntityDelivery) throws Exception {
                            // The list result goes to the same showCoupoQueryListEntity as the
                            // plain load, so the fragment handles both paths' results alike.
                            couponsListFragmentCoupoQueryListEntityDelivery.split(new BiConsumer<CouponsListFragment, CoupoQueryListEntity>() {
                                @Override
                                public void accept(CouponsListFragment couponsListFragment, CoupoQueryListEntity benResult) throws Exception {
                                    couponsListFragment.showCoupoQueryListEntity(benResult);
                                }
                            }, new BiConsumer<CouponsListFragment, Throwable>() {
                                @Override
                                public void accept(CouponsListFragment couponsListFragment, Throwable e) throws Exception {

                                }
                            });
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                        }
                    });
        });
        // Quotation for one commodity: start's map is signed as ext1 and its url string is url.
        // Only this factory composes NetworkClient.retryWithDelay, placed after deliverFirst;
        // values reach showGetSingleQuotationEntity.
        restartable(REQUEST_GET_SINGLE_QUOTATION, (Map<String, String> ext1, String url, Object ext2, Object ext3) -> ApiManager.getInstance2().getBenFdApis()
                .requestGetSingleQuotation(url, RequestSigner.signRequest(ext1))
                .subscribeOn(Schedulers.io())
                .compose(deliverFirst())
                .compose(NetworkClient.retryWithDelay(5L))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Delivery<CouponsListFragment, GetSingleQuotationEntity>>() {
                    @Override
                    public void accept(Delivery<CouponsListFragment, GetSingleQuotationEntity> listFragmentGetSingleQuotationEntityDelivery) throws Exception {
                        listFragmentGetSingleQuotationEntityDelivery.split(new BiConsumer<CouponsListFragment, GetSingleQuotationEntity>() {
                            @Override
                            public void accept(CouponsListFragment marketFragment, GetSingleQuotationEntity benResult) throws Exception {
                                marketFragment.showGetSingleQuotationEntity(benResult);
                            }
                        }, new BiConsumer<CouponsListFragment, Throwable>() {
                            @Override
                            public void accept(CouponsListFragment marketFragment, Throwable e) throws Exception {

                            }
                        });
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }));
    }

    /**
     * Asks for every coupon with the given status in one call, rows 0 through 999, so no paging is
     * done; the map comes before the url, as the REQUEST_C_QUERY factory expects.
     */
    public void requestCoupoQueryList(String status) {
        HashMap<String, String> essentialExt = new HashMap<>();
        essentialExt.put("status", status);
        essentialExt.put("beginRow", "0");
        essentialExt.put("endRow", "999");
        start(REQUEST_C_QUERY, essentialExt, "bmall/app/api/coupoQuery/list", null, null);
    }

    /**
     * Uses the combined id, so besides the configuration it reloads the coupon list: type is sent
     * as the list's status, with the same 0 to 999 row range.
     */
    public void requestGetCommodityConfig(String type) {
        Map<String, String> version = new HashMap<>();
        // TextUtils.isEmpty is true for null and for an empty string, so then version is left out
        // rather than sent blank, and the configuration call gets an empty map.
        if (!TextUtils.isEmpty(UserSession.loadVersion())) {
            version.put("version", UserSession.loadVersion());
        }
        HashMap<String, String> essentialExt = new HashMap<>();
        essentialExt.put("status", type);
        essentialExt.put("beginRow", "0");
        essentialExt.put("endRow", "999");
        // The version map is the fourth argument, which the combined factory receives as ext2.
        start(s_REQUEST_C_QUERY_WITH_COMMODITY_CONFIG, essentialExt, "bmall/app/api/coupoQuery/list", version, null);
    }

    /**
     * Sends only commodityId in the signed map.
     */
    public void requestGetSingleQuotation(String commodityId) {
        Map<String, String> ext = new HashMap<>();
        ext.put("commodityId", commodityId);
        start(REQUEST_GET_SINGLE_QUOTATION, ext, "bmall/app/api/commodity/getSingleQuotation", null, null);
    }
}
