/*
 * Fetches the announcement list for ProclamationListFragment. Restartable -10 is registered in
 * onCreate and runs when start is called with that id and a map as the first argument. It signs
 * the map, calls the news API, and shows the result on the main thread. The error path reads and
 * writes the fragment's mCurrentPage field directly, so paging state is shared between the
 * fragment and this presenter.
 */
package com.quarinex.ftreasure.mvp.presenter;

import android.os.Bundle;

import com.quarinex.ftreasure.mvp.model.entity.GetAnnouncementListEntity;
import com.quarinex.ftreasure.mvp.ui.fragment.ProclamationListFragment;
import com.module.base.presenter.BaseFragmentPresenter;
import com.module.mvp.presenter.delivery.Delivery;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import unnamed.ApiManager;
import unnamed.RequestSigner;

public class ProclamationListPresenter extends BaseFragmentPresenter<ProclamationListFragment> {
    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Only the signed s is used. A failed load-more steps the page back; other failures are
        // dropped.
        restartable(-10, (java.util.Map<String, String> s, Object s2, Object s3, Object s4) -> ApiManager.getInstance2().getNewsApis().requestGetAnnouncementList(RequestSigner.signRequest(s))
                .subscribeOn(Schedulers.io())
                .compose(deliverFirst())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Delivery<ProclamationListFragment, GetAnnouncementListEntity>>() {
                    @Override
                    public void accept(Delivery<ProclamationListFragment, GetAnnouncementListEntity> delivery) throws Exception {
                        delivery.split(new BiConsumer<ProclamationListFragment, GetAnnouncementListEntity>() {
                            @Override
                            public void accept(ProclamationListFragment proclamationListFragment, GetAnnouncementListEntity getAnnouncementListEntity) throws Exception {
                                proclamationListFragment.showGetAnnouncementListEntity(getAnnouncementListEntity);
                            }
                        }, new BiConsumer<ProclamationListFragment, Throwable>() {
                            // The guard keeps the page at 1 or above. A failure while on page 3
                            // sets mCurrentPage to 2, while a failure on page 1 leaves it at 1.
                            @Override
                            public void accept(ProclamationListFragment proclamationListFragment, Throwable throwable) throws Exception {
                                // A failed load-more steps the page back, so it is asked for again.
                                if (proclamationListFragment.mCurrentPage > 1) proclamationListFragment.mCurrentPage--;
                            }
                        });
                    }
                }, new Consumer<Throwable>() {
                    // Errors outside a Delivery are dropped, so they do not touch mCurrentPage.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                }));
    }
}
