/*
 * Loads pages of news for NewsListFragment under id -9. The params map is signed with
 * RequestSigner and sent to the news API with the request subscribed on the io scheduler. The
 * resulting Delivery is split on the main thread. A page that loads goes to showGetNewsListEntity.
 * A delivered error adjusts the fragment's mCurrentPage counter.
 */
package com.quarinex.ftreasure.mvp.presenter;

import android.os.Bundle;

import com.quarinex.ftreasure.mvp.model.entity.GetNewsListEntity;
import com.quarinex.ftreasure.mvp.ui.fragment.NewsListFragment;
import com.module.base.presenter.BaseFragmentPresenter;
import com.module.mvp.presenter.delivery.Delivery;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;
import unnamed.ApiManager;
import io.reactivex.schedulers.Schedulers;
import unnamed.RequestSigner;

public class NewsListPresenter extends BaseFragmentPresenter<NewsListFragment> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the params map shapes the request; the second to fourth parameters are not read.
        restartable(-9, (java.util.Map<String, String> params, Object p2, Object p3, Object p4) -> {
            return ApiManager.getInstance2()
                    .getNewsApis()
                    .requestGetNewsList(RequestSigner.signRequest(params))
                    .subscribeOn(Schedulers.io())
                    .compose(deliverFirst())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Delivery<NewsListFragment, GetNewsListEntity>>() {
                        @Override
                        public void accept(Delivery<NewsListFragment, GetNewsListEntity> delivery) throws Exception {
                            delivery.split(new BiConsumer<NewsListFragment, GetNewsListEntity>() {
                                @Override
                                public void accept(NewsListFragment newsListFragment, GetNewsListEntity getNewsListEntity) throws Exception {
                                    newsListFragment.showGetNewsListEntity(getNewsListEntity);
                                }
                            }, new BiConsumer<NewsListFragment, Throwable>() {
                                // A failed load leaves the list as it was and is not reported; a
                                // failed load-more steps the page back, so it is asked for again.
                                @Override
                                public void accept(NewsListFragment newsListFragment, Throwable throwable) throws Exception {
                                    // Only pages above 1 step back. A failure on page 3 leaves
                                    // mCurrentPage at 2, while a failure on page 1 leaves it at 1.
                                    // The change happens on the main thread because of the
                                    // observeOn above.
                                    if (newsListFragment.mCurrentPage > 1) newsListFragment.mCurrentPage--;
                                }
                            });
                        }
                    }, new Consumer<Throwable>() {
                        // An error that ends the stream is ignored here, and mCurrentPage keeps
                        // its value.
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                        }
                    });
        });
    }
}
