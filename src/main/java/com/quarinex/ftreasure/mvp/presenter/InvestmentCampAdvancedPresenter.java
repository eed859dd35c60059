/*
 * Loads the investment-training list for InvestmentCampAdvancedFragment. onCreate registers a
 * single factory under s_REQUEST_GET_INVESTMENT_TRAINING_LIST. It takes start's first argument as
 * a parameter map, signs it, requests the list on an io thread and splits the delivery on the main
 * thread. A value goes to showGetInvestmentTrainingListEntity; an error only adjusts the
 * fragment's mCurrentPage, which the presenter reads and writes directly.
 */
package com.quarinex.ftreasure.mvp.presenter;

import android.os.Bundle;

import com.quarinex.ftreasure.mvp.model.entity.GetInvestmentTrainingListEntity;
import com.quarinex.ftreasure.mvp.ui.fragment.InvestmentCampAdvancedFragment;
import com.module.base.presenter.BaseFragmentPresenter;
import com.module.mvp.presenter.delivery.Delivery;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import unnamed.ApiManager;
import unnamed.RequestSigner;

public class InvestmentCampAdvancedPresenter extends BaseFragmentPresenter<InvestmentCampAdvancedFragment> {
    /**
     * Only start's first argument is used and ext2 to ext4 are ignored; the map is signed inside
     * the factory, not by the caller.
     */
    private static final int s_REQUEST_GET_INVESTMENT_TRAINING_LIST = -11;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        //投资训练营
        restartable(s_REQUEST_GET_INVESTMENT_TRAINING_LIST, (java.util.Map<String, String> ext1, Object ext2, Object ext3, Object ext4) -> ApiManager.getInstance2().getNewsApis()
                .requestGetInvestmentTrainingList(RequestSigner.signRequest(ext1))
                .subscribeOn(Schedulers.io())
                .compose(deliverFirst())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Delivery<InvestmentCampAdvancedFragment, GetInvestmentTrainingListEntity>>() {
                    @Override
                    public void accept(Delivery<InvestmentCampAdvancedFragment, GetInvestmentTrainingListEntity> marketFragmentGetInvestmentTrainingListEntityDelivery) throws Exception {
                        marketFragmentGetInvestmentTrainingListEntityDelivery.split(new BiConsumer<InvestmentCampAdvancedFragment, GetInvestmentTrainingListEntity>() {
                            @Override
                            public void accept(InvestmentCampAdvancedFragment marketFragment, GetInvestmentTrainingListEntity benResult) throws Exception {
                                marketFragment.showGetInvestmentTrainingListEntity(benResult);
                            }
                        }, new BiConsumer<InvestmentCampAdvancedFragment, Throwable>() {
                            // mCurrentPage is written on the fragment itself; the check keeps it
                            // at 1 or above, so a failed page 3 drops to 2 while a failed page 1
                            // stays 1.
                            @Override
                            public void accept(InvestmentCampAdvancedFragment marketFragment, Throwable e) throws Exception {
                                // A failed load-more steps the page back, so it is asked for again.
                                if (marketFragment.mCurrentPage > 1) marketFragment.mCurrentPage--;
                            }
                        });
                    }
                }, new Consumer<Throwable>() {
                    // This handler gets errors raised outside a Delivery, which the split above
                    // never sees.
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }));
    }
}
