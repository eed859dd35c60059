/*
 * Loads HomeFragment's banners, home navigation and customer-service data. onCreate registers two
 * factories with restartable: one chains the banner request into the navigation request, and one
 * fetches customer-service data on its own. Each result is wrapped by deliverFirst into a Delivery
 * pairing the fragment with the value, then split on the main thread into a show method for values
 * and an error branch that does nothing. The banner chain needs a position id as start's first
 * argument; the customer-service factory takes none.
 */
package com.quarinex.ftreasure.mvp.presenter;

import android.os.Bundle;

import com.quarinex.ftreasure.mvp.model.entity.GetBannersEntity;
import com.quarinex.ftreasure.mvp.model.entity.GetCustomerServiceEntity;
import com.quarinex.ftreasure.mvp.model.entity.GetHomeNavEntity;
import com.quarinex.ftreasure.mvp.ui.fragment.HomeFragment;
import com.module.base.presenter.BaseFragmentPresenter;
import com.module.mvp.presenter.delivery.Delivery;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import unnamed.ApiManager;

public class HomePresenter extends BaseFragmentPresenter<HomeFragment> {
    private static final int s_REQUEST_GET_BANNERS_WITH_HOME_NAV = -5;
    private static final int s_REQUEST_CUSTOMER_SERVICE = -7;
    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // banners first, then the home navigation
        restartable(s_REQUEST_GET_BANNERS_WITH_HOME_NAV, (String positionId, Object ext2, Object ext3, Object ext4) -> {
            // positionId reaches only the banner request; the navigation request takes no input.
            Observable<GetBannersEntity> observable1 = ApiManager.getInstance2().getNewsApis()
                    .requestGetBanners(positionId);
            // Created here, but flatMap subscribes to it only after the banner delivery has been
            // handled.
            Observable<GetHomeNavEntity> observable2 = ApiManager.getInstance2().getNewsApis()
                    .requestGetHomeNav();
            // Of the two subscribeOn calls, the one nearest the source (io) decides where the
            // banner request runs.
            return observable1.subscribeOn(Schedulers.io())
                    .compose(deliverFirst())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(new Consumer<Delivery<HomeFragment, GetBannersEntity>>() {
                        @Override
                        public void accept(Delivery<HomeFragment, GetBannersEntity> homeFragmentGetBannersEntityDelivery) throws Exception {
                            // Banners are shown on the main thread inside doOnNext, so they appear
                            // before the navigation request is subscribed.
                            homeFragmentGetBannersEntityDelivery.split(new BiConsumer<HomeFragment, GetBannersEntity>() {
                                @Override
                                public void accept(HomeFragment homeFragment, GetBannersEntity getBannersEntity) throws Exception {
                                    homeFragment.showGetBannersEntity(getBannersEntity);
                                }
                            }, new BiConsumer<HomeFragment, Throwable>() {
                                @Override
                                public void accept(HomeFragment homeFragment, Throwable e) throws Exception {

                                }
                            });
                        }
                    })
                    .observeOn(Schedulers.io())
                    .flatMap(new Function<Delivery<HomeFragment, GetBannersEntity>, ObservableSource<GetHomeNavEntity>>() {
                        // The delivery is ignored, so navigation is requested whether the banner
                        // delivery carried a value or an error; the observeOn(io) before this
                        // keeps that subscription off the main thread.
                        @Override
                        public ObservableSource<GetHomeNavEntity> apply(Delivery<HomeFragment, GetBannersEntity> homeFragmentGetBannersEntityDelivery) throws Exception {
                            return observable2;
                        }
                    })
                    .compose(deliverFirst())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Delivery<HomeFragment, GetHomeNavEntity>>() {
                        @Override
                        public void accept(Delivery<HomeFragment, GetHomeNavEntity> homeFragmentGetHomeNavEntityDelivery) throws Exception {
                            // Navigation results pass through their own deliverFirst; a failure
                            // here leaves the banners already shown in place.
                            homeFragmentGetHomeNavEntityDelivery.split(new BiConsumer<HomeFragment, GetHomeNavEntity>() {
                                @Override
                                public void accept(HomeFragment homeFragment, GetHomeNavEntity getHomeNavEntity) throws Exception {
                                    homeFragment.showGetHomeNavEntity(getHomeNavEntity);
                                }
                            }, new BiConsumer<HomeFragment, Throwable>() {
                                @Override
                                public void accept(HomeFragment homeFragment, Throwable e) throws Exception {

                                }
                            });
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                        }
                    });
        });

        // The factory takes no arguments and requests customer-service data alone, with the same
        // io-then-main threading as the chain above.
        restartable(s_REQUEST_CUSTOMER_SERVICE, () -> ApiManager.getInstance2().getNewsApis()
                .requestGetCustomerService()
                .subscribeOn(Schedulers.io())
                .compose(deliverFirst())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Delivery<HomeFragment, GetCustomerServiceEntity>>() {
                    @Override
                    public void accept(Delivery<HomeFragment, GetCustomerServiceEntity> homeFragmentGetCustomerServiceEntityDelivery) throws Exception {
                        homeFragmentGetCustomerServiceEntityDelivery.split(new BiConsumer<HomeFragment, GetCustomerServiceEntity>() {
                            @Override
                            public void accept(HomeFragment homeFragment, GetCustomerServiceEntity benResult) throws Exception {
                                homeFragment.showGetCustomerServiceEntity(benResult);
                            }
                        }, new BiConsumer<HomeFragment, Throwable>() {
                            @Override
                            public void accept(HomeFragment homeFragment, Throwable e) throws Exception {

                            }
                        });
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }));


    }
}
