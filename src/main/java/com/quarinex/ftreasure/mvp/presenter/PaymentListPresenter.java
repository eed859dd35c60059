/*
 * Loads the mall order list for PaymentListFragment and confirms orders. requestGetMallOrderList
 * and requestConfirmOrder build raw maps and call start with ids 21 and 26. The restartables
 * registered in onCreate sign the map, call the trade API with the path passed as s2, and hand the
 * result to the fragment on the main thread. Order-list errors are dropped in both the delivery
 * and the stream error callbacks. A delivered confirm error becomes a toast on the fragment.
 */
package com.quarinex.ftreasure.mvp.presenter;

import android.os.Bundle;

import com.quarinex.ftreasure.base.BaseBenNoGenericsEntity;
import com.quarinex.ftreasure.mvp.model.benentity.GetMallOrderListEntity;
import com.quarinex.ftreasure.mvp.ui.fragment.PaymentListFragment;
import com.module.base.presenter.BaseFragmentPresenter;
import com.module.mvp.presenter.delivery.Delivery;
import com.module.common.http.ExceptionHandle;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import unnamed.ApiManager;
import unnamed.RequestSigner;

public class PaymentListPresenter extends BaseFragmentPresenter<PaymentListFragment> {
    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // s is the status map and s2 the order-list path. Signing happens here, so callers pass
        // unsigned maps.
        restartable(21, (Map<String, String> s, String s2, Object s3, Object s4) ->
                ApiManager.getInstance2().getBenTradeApis().requestGetMallOrderList(s2, RequestSigner.signRequest(s))
                        .subscribeOn(Schedulers.io())
                        .compose(deliverFirst())
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Delivery<PaymentListFragment, GetMallOrderListEntity>>() {
                            @Override
                            public void accept(Delivery<PaymentListFragment, GetMallOrderListEntity> delivery) throws Exception {
                                delivery.split(new BiConsumer<PaymentListFragment, GetMallOrderListEntity>() {
                                    @Override
                                    public void accept(PaymentListFragment paymentListFragment, GetMallOrderListEntity getMallOrderListEntity) throws Exception {
                                        paymentListFragment.showGetMallOrderListEntity(getMallOrderListEntity);
                                    }
                                }, new BiConsumer<PaymentListFragment, Throwable>() {
                                    // A delivered order-list error is ignored, and so is a stream
                                    // error in the consumer below; the list simply stays as it
                                    // was.
                                    @Override
                                    public void accept(PaymentListFragment paymentListFragment, Throwable throwable) throws Exception {
                                    }
                                });
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                            }
                        }));

        // Fed by requestConfirmOrder. A failed request is shown as a toast.
        restartable(26, (Map<String, String> s, String s2, Object s3, Object s4) ->
                ApiManager.getInstance2().getBenTradeApis().requestConfirmOrder(s2, RequestSigner.signRequest(s))
                        .subscribeOn(Schedulers.io())
                        .compose(deliverFirst())
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Delivery<PaymentListFragment, BaseBenNoGenericsEntity>>() {
                            @Override
                            public void accept(Delivery<PaymentListFragment, BaseBenNoGenericsEntity> delivery) throws Exception {
                                delivery.split(new BiConsumer<PaymentListFragment, BaseBenNoGenericsEntity>() {
                                    @Override
                                    public void accept(PaymentListFragment paymentListFragment, BaseBenNoGenericsEntity baseBenNoGenericsEntity) throws Exception {
                                        paymentListFragment.showBaseBenNoGenericsEntity(baseBenNoGenericsEntity);
                                    }
                                }, new BiConsumer<PaymentListFragment, Throwable>() {
                                    @Override
                                    public void accept(PaymentListFragment paymentListFragment, Throwable throwable) throws Exception {
                                        paymentListFragment.showToast(ExceptionHandle.handleException(throwable).getMessage());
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
     * status must be non-null because equals is called on it. searchDate is sent only for status
     * "5", so a caller may pass null for it with any other status.
     */
    public void requestGetMallOrderList(String status, String searchDate) {
        Map<String, String> map = new HashMap<>();
        map.put("status", status);
        if (status.equals("5")) {
            map.put("searchDate", searchDate);
        }
        start(21, map, "/bmall/app/api/holdOrder/getMallOrderList", null, null);
    }

    /**
     * The confirm result reaches showBaseBenNoGenericsEntity through handler 26, which signs this
     * map.
     */
    public void requestConfirmOrder(String orderId) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("pwd", "123456");
        start(26, map, "/bmall/app/api/holdOrder/confirmOrder", null, null);
    }
}
