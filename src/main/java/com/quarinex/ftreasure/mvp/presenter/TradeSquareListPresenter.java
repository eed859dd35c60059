/*
 * Fetches the held orders for a square list fragment. requestHoldOrderList starts request 2 with
 * an empty map and the list URL. The lambda registered in onCreate signs that map, calls the API
 * and shows the result on the main thread.
 */
package com.quarinex.ftreasure.mvp.presenter;

import android.os.Bundle;

import com.quarinex.ftreasure.mvp.ui.fragment.TradeSquareListFragment;
import com.module.base.presenter.BaseFragmentPresenter;

import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import unnamed.ApiManager;
import unnamed.RequestSigner;

public class TradeSquareListPresenter extends BaseFragmentPresenter<TradeSquareListFragment> {

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        //获取当前的可操作的列表
        restartable(2, (java.util.Map<String, String> params, String url, Object param, Object o) -> ApiManager
                .getInstance2().getBenTradeApis().requestHoldOrderList(url, RequestSigner.signRequest(params))
                .subscribeOn(Schedulers.io())
                .compose(deliverFirst())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(delivery -> delivery.split((view, holdOrderListEntity) -> {
                    view.showHoldOrderListEntity(holdOrderListEntity);
                }, (view, throwable) -> {

                }), throwable -> {

                }));
    }

    public void requestHoldOrderList() {
        // The map comes first and the URL second, matching the lambda's parameters; failures leave
        // the view unchanged because both error handlers are empty.
        start(2, new HashMap(), "bmall/app/api/holdOrder/list", null, null);
    }
}
