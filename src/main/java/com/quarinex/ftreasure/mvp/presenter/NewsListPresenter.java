package com.quarinex.ftreasure.mvp.presenter;

import android.os.Bundle;

import com.quarinex.ftreasure.mvp.model.entity.GetNewsListEntity;
import com.quarinex.ftreasure.mvp.ui.fragment.NewsListFragment;
import com.module.base.presenter.BaseFragmentPresenter;
import com.module.mvp.presenter.delivery.Delivery;

import unnamed.awo;
import unnamed.axf;
import unnamed.axk;
import unnamed.ApiManager;
import unnamed.bkr;
import unnamed.RequestSigner;

/**
 * Presenter for NewsListFragment with a single request under id -9.
 */
public class NewsListPresenter extends BaseFragmentPresenter<NewsListFragment> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // start(-9, ...) must put the query parameters first, because only that argument is signed
        // and sent and the other three are ignored.
        restartable(-9, (params, p2, p3, p4) -> {
            return ApiManager.getInstance2()
                    .getNewsApis()
                    .requestGetNewsList(RequestSigner.signRequest(params))
                    .subscribeOn(bkr.b())
                    .compose(deliverFirst())
                    .subscribeOn(awo.a())
                    .observeOn(awo.a())
                    .subscribe(new axk<Delivery<NewsListFragment, GetNewsListEntity>>() {
                        @Override
                        public void accept(Delivery<NewsListFragment, GetNewsListEntity> delivery) throws Exception {
                            delivery.split(new axf<NewsListFragment, GetNewsListEntity>() {
                                @Override
                                public void accept(NewsListFragment newsListFragment, GetNewsListEntity getNewsListEntity) throws Exception {
                                    newsListFragment.showGetNewsListEntity(getNewsListEntity);
                                }
                            }, new axf<NewsListFragment, Throwable>() {
                                // A failed load leaves the list as it was and is not reported.
                                @Override
                                public void accept(NewsListFragment newsListFragment, Throwable throwable) throws Exception {

                                }
                            });
                        }
                    }, new axk<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                        }
                    });
        });
    }
}
