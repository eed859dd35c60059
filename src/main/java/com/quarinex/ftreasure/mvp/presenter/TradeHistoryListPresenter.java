/*
 * Fetches closed-position lists for two months in a row and hands each one to
 * TradeHistoryListFragment with a tag. Tag 1 marks the month string from
 * DateUtil.getMonthByOffset(2), and tag 2 marks the one computed before it.
 * requestClosePositionList builds both search dates and starts pipeline 5, which onCreate
 * registers. The first result is shown before the second request is sent. Both results pass
 * through deliverFirst, so they reach the fragment attached at delivery time, and failures are not
 * reported to the view.
 */
package com.quarinex.ftreasure.mvp.presenter;

import android.os.Bundle;

import com.quarinex.ftreasure.mvp.model.benentity.ClosePositionListEntity;
import com.quarinex.ftreasure.mvp.ui.fragment.TradeHistoryListFragment;
import com.module.base.presenter.BaseFragmentPresenter;
import com.module.mvp.presenter.delivery.Delivery;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.ApiManager;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;
import unnamed.DateUtil;
import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import unnamed.RequestSigner;
import unnamed.SafeParser;
import io.reactivex.schedulers.Schedulers;

public class TradeHistoryListPresenter extends BaseFragmentPresenter<TradeHistoryListFragment> {

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Factory for id 5. The first map holds the current searchDate, the string is the shared
        // endpoint, the second map holds the previous searchDate, and the last argument is unused.
        // Both requests hit the same URL and differ only in their signed parameters.
        restartable(5, (Map<String, String> currparams, String url, Map<String, String> prevparams, Object index) -> {
                    Observable<ClosePositionListEntity> currObservable = ApiManager.getInstance2().getBenTradeApis().requestClosePositionList(url, RequestSigner.signRequest(currparams));
                    Observable<ClosePositionListEntity> prevObservable = ApiManager.getInstance2().getBenTradeApis().requestClosePositionList(url, RequestSigner.signRequest(prevparams));
                    return currObservable
                            .subscribeOn(Schedulers.io())
                            .compose(deliverFirst())
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnNext(new Consumer<Delivery<TradeHistoryListFragment, ClosePositionListEntity>>() {
                                @Override
                                public void accept(Delivery<TradeHistoryListFragment, ClosePositionListEntity> closePositionListEntityDelivery) throws Exception {
                                    closePositionListEntityDelivery.split(new BiConsumer<TradeHistoryListFragment, ClosePositionListEntity>() {
                                        // Tag 1 marks the current-month list, and it is shown
                                        // before the chain moves on to the second request.
                                        @Override
                                        public void accept(TradeHistoryListFragment tradeHistoryListFragment, ClosePositionListEntity closePositionListEntity) throws Exception {
                                            // Both results go to the Delivery's view.
                                            tradeHistoryListFragment.showClosePositionListEntity(closePositionListEntity, 1);
                                        }
                                    }, new BiConsumer<TradeHistoryListFragment, Throwable>() {
                                        @Override
                                        public void accept(TradeHistoryListFragment fragment, Throwable throwable) throws Exception {
                                        }
                                    });
                                }
                            })
                            .observeOn(Schedulers.io())
                            .flatMap(new Function<Delivery<TradeHistoryListFragment, ClosePositionListEntity>, ObservableSource<ClosePositionListEntity>>() {
                                // The first delivery's contents are not inspected; any delivery
                                // that arrives switches to the previous-month request on the IO
                                // scheduler.
                                @Override
                                public ObservableSource<ClosePositionListEntity> apply(Delivery<TradeHistoryListFragment, ClosePositionListEntity> closePositionListEntityDelivery) throws Exception {
                                    return prevObservable;
                                }
                            }).compose(this.<ClosePositionListEntity>deliverFirst())
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .observeOn(AndroidSchedulers.mainThread())

                            .subscribe(new Consumer<Delivery<TradeHistoryListFragment, ClosePositionListEntity>>() {
                                // The second result is wrapped by its own deliverFirst, so it gets
                                // a fresh Delivery carrying the view.
                                @Override
                                public void accept(Delivery<TradeHistoryListFragment, ClosePositionListEntity> delivery) throws Exception {
                                    // Tag 2 lets the fragment tell the earlier month's list apart
                                    // from the tag-1 list.
                                    delivery.split((view, closePositionListEntity) -> view.showClosePositionListEntity(closePositionListEntity, 2), null);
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
     * Derives both search dates from one call pattern and starts pipeline 5 with them.
     */
    public void requestClosePositionList() {
        Map<String, String> params = new HashMap<String, String>();
        Map<String, String> prevparams = new HashMap<String, String>();
        // getMonthByOffset(2) is split on "-": part 0 is parsed as year, and part 1 is parsed into
        // day.
        int year = SafeParser.parseInt(DateUtil.getMonthByOffset(2).split("-")[0]);
        int day = SafeParser.parseInt(DateUtil.getMonthByOffset(2).split("-")[1]);
        // A day of 1 or less wraps to 12 with year minus 1, and any larger value just drops by
        // one. For example, a second part of "1" gives year-1 with "-12", and "7" gives the same
        // year with "-6".
        if (day <= 1) {
            // The current searchDate is the unmodified getMonthByOffset(2) string in both
            // branches; only the previous one is rebuilt.
            params.put("searchDate", DateUtil.getMonthByOffset(2));
            // previous month of January is December of the previous year
            year -= 1;
            day = 12;
            // Built by plain string concatenation, so a one-digit value is written as is, e.g. 6
            // rather than 06.
            prevparams.put("searchDate", year + "-" + day);
        } else {
            params.put("searchDate", DateUtil.getMonthByOffset(2));
            day -= 1;
            prevparams.put("searchDate", year + "-" + day);
        }

        String url = "bmall/app/api/closePosition/list";
        // The trailing null fills the factory's unused fourth parameter.
        start(5, params, url, prevparams, null);
    }
}
