/*
 * Loads two months of mall orders for ReceivingListFragment. requestGetMallOrderList builds one
 * map for the current month and one for the month before, then calls start with id 21. The
 * restartable chains the two list requests so the second starts only after the first delivery.
 * Results reach showGetMallOrderListEntity tagged 1 and 2 respectively. Both maps are signed
 * inside the restartable, and no error callback here shows anything to the fragment.
 */
package com.quarinex.ftreasure.mvp.presenter;

import android.os.Bundle;

import com.quarinex.ftreasure.mvp.model.benentity.GetMallOrderListEntity;
import com.quarinex.ftreasure.mvp.ui.fragment.ReceivingListFragment;
import com.module.base.presenter.BaseFragmentPresenter;
import com.module.mvp.presenter.delivery.Delivery;

import java.util.HashMap;
import java.util.Map;

import unnamed.SafeParser;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import unnamed.ApiManager;
import unnamed.RequestSigner;
import unnamed.DateUtil;

public class ReceivingListPresenter extends BaseFragmentPresenter<ReceivingListFragment> {
    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Loads the current month's orders first, then the previous month's
        restartable(21, (Map<String, String> s, String s2, Map<String, String> s3, Object s4) -> {
            Observable<GetMallOrderListEntity> getMallOrderListEntityObservable = ApiManager.getInstance2().getBenTradeApis().requestGetMallOrderList(s2, RequestSigner.signRequest(s));
            // Built from s3, the previous-month map, which holds at most a searchDate entry. The
            // request is subscribed only when the flatMap below returns it.
            Observable getMallOrderListEntityObservable2 = ApiManager.getInstance2().getBenTradeApis().requestGetMallOrderList(s2, RequestSigner.signRequest(s3));
            return getMallOrderListEntityObservable
                    .subscribeOn(Schedulers.io())
                    .compose(deliverFirst())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(new Consumer<Delivery< ReceivingListFragment, GetMallOrderListEntity>>() {
                        @Override
                        public void accept(Delivery<ReceivingListFragment, GetMallOrderListEntity> delivery) throws Exception {
                            delivery.split(new BiConsumer<ReceivingListFragment, GetMallOrderListEntity>() {
                                @Override
                                public void accept(ReceivingListFragment receivingListFragment, GetMallOrderListEntity getMallOrderListEntity) throws Exception {
                                    // Tag 1 marks the current-month list.
                                    receivingListFragment.showGetMallOrderListEntity(getMallOrderListEntity,1);
                                }
                            }, new BiConsumer<ReceivingListFragment, Throwable>() {
                                @Override
                                public void accept(ReceivingListFragment receivingListFragment, Throwable throwable) throws Exception {
                                }
                            });
                        }
                    })
                    .observeOn(Schedulers.io())
                    .flatMap(new Function<Delivery< ReceivingListFragment, GetMallOrderListEntity>, ObservableSource<GetMallOrderListEntity>>() {
                        @Override
                        public ObservableSource<GetMallOrderListEntity> apply(Delivery<ReceivingListFragment, GetMallOrderListEntity> getMallOrderListEntityDelivery) throws Exception {
                            // The first delivery's value is ignored; it only gates when the
                            // previous-month request starts.
                            return getMallOrderListEntityObservable2;
                        }
                    })
                    .compose(this.<GetMallOrderListEntity>deliverFirst())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Delivery<ReceivingListFragment, GetMallOrderListEntity>>() {
                        @Override
                        public void accept(Delivery<ReceivingListFragment, GetMallOrderListEntity> delivery) throws Exception {
                            // Tag 2 marks the previous-month list, against 1 for the current
                            // month.
                            delivery.split((view, getMallOrderListEntity) -> view.showGetMallOrderListEntity(getMallOrderListEntity,2), null);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                        }
                    });
        });
    }

    public void requestGetMallOrderList(String status) {
        Map<String, String> map1 = new HashMap<>();
        Map<String, String> map2 = new HashMap<>();

        // getDate(2) is split on '-', with index 0 read as the year and index 1 as the month, each
        // parsed by SafeParser.parseInt.
        int year = SafeParser.parseInt(DateUtil.getDate(2).split("-")[0]);
        int month = SafeParser.parseInt(DateUtil.getDate(2).split("-")[1]);
        map1.put("status", status);
        // status must be non-null because equals is called on it. For any status other than "5",
        // neither map gets a searchDate, and map2 gets no entries at all.
        if (status.equals("5")) {
            // The test is <= 1 rather than == 1, so a parsed month of 0 also takes this branch.
            if (month <= 1) {
                map1.put("searchDate", DateUtil.getDate(2));
                // the month before January is December of the previous year
                map2.put("searchDate", (year - 1) + "-" + 12);
            } else {
                map1.put("searchDate", DateUtil.getDate(2));
                // Otherwise the month is decremented. Concatenating an int adds no leading zero,
                // so month 10 yields year-9 and month 3 yields year-2, whatever padding getDate(2)
                // used.
                map2.put("searchDate", year + "-" + (month - 1));
            }
        }

        // map1 becomes s and map2 becomes s3 of handler 21; both requests share this path as s2.
        start(21, map1, "/bmall/app/api/holdOrder/getMallOrderList", map2, null);
    }
}
