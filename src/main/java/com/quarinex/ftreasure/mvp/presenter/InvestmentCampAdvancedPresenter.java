package com.quarinex.ftreasure.mvp.presenter;

import android.os.Bundle;

import com.quarinex.ftreasure.mvp.model.entity.GetInvestmentTrainingListEntity;
import com.quarinex.ftreasure.mvp.ui.fragment.InvestmentCampAdvancedFragment;
import com.module.base.presenter.BaseFragmentPresenter;
import com.module.mvp.presenter.delivery.Delivery;

import unnamed.awo;
import unnamed.axf;
import unnamed.axk;
import unnamed.bkr;
import unnamed.ApiManager;
import unnamed.RequestSigner;

/**
 * Loads the investment training list for the advanced fragment. It is the only request registered
 * here.
 */
public class InvestmentCampAdvancedPresenter extends BaseFragmentPresenter<InvestmentCampAdvancedFragment> {
    private static final int s_REQUEST_GET_INVESTMENT_TRAINING_LIST = -11;

    /**
     * ext1, the first argument given to start, is signed each time the request is subscribed, so a
     * restart signs it again. The other arguments are unused.
     */
    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        //投资训练营
        restartable(s_REQUEST_GET_INVESTMENT_TRAINING_LIST, (ext1, ext2, ext3, ext4) -> ApiManager.getInstance2().getNewsApis()
                .requestGetInvestmentTrainingList(RequestSigner.signRequest(ext1))
                .subscribeOn(bkr.b())
                .compose(deliverFirst())
                .subscribeOn(awo.a())
                .observeOn(awo.a())
                .subscribe(new axk<Delivery<InvestmentCampAdvancedFragment, GetInvestmentTrainingListEntity>>() {
                    @Override
                    public void accept(Delivery<InvestmentCampAdvancedFragment, GetInvestmentTrainingListEntity> marketFragmentGetInvestmentTrainingListEntityDelivery) throws Exception {
                        // A result reaches the fragment only through split. A failure leaves the
                        // view unchanged.
                        marketFragmentGetInvestmentTrainingListEntityDelivery.split(new axf<InvestmentCampAdvancedFragment, GetInvestmentTrainingListEntity>() {
                            @Override
                            public void accept(InvestmentCampAdvancedFragment marketFragment, GetInvestmentTrainingListEntity benResult) throws Exception {
                                marketFragment.showGetInvestmentTrainingListEntity(benResult);
                            }
                        }, new axf<InvestmentCampAdvancedFragment, Throwable>() {
                            @Override
                            public void accept(InvestmentCampAdvancedFragment marketFragment, Throwable e) throws Exception {

                            }
                        });
                    }
                }, new axk<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }));
    }
}
