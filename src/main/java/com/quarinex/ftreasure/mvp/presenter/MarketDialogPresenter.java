/*
 * Loads market data for the MarketDialogFragment view through request lambdas that onCreate
 * registers under numeric ids. The public request methods put their arguments into a string map
 * and call start with an id; the lambda registered under that id receives the map. Each lambda
 * signs the map with RequestSigner, calls an ApiManager endpoint with the request subscribed on
 * the io scheduler, and observes on the Android main thread. Results come back as a Delivery that
 * split hands, together with the view, to a success or an error BiConsumer. K-line data reaches
 * showGetKlEntity and the quotation list reaches showGetQuotationListEntity.
 */
package com.quarinex.ftreasure.mvp.presenter;

import android.os.Bundle;

import com.quarinex.ftreasure.base.BaseBenNoGenericsEntity;
import com.quarinex.ftreasure.mvp.model.benentity.GetKlEntity;
import com.quarinex.ftreasure.mvp.model.benentity.GetSkuEntity;
import com.quarinex.ftreasure.mvp.model.entity.GetCommodityInfoEntity;
import com.quarinex.ftreasure.mvp.model.entity.GetQuotationListEntity;
import com.quarinex.ftreasure.mvp.ui.fragment.MarketDialogFragment;
import com.module.mvp.presenter.RxPresenter;
import com.module.mvp.presenter.delivery.Delivery;

import java.util.HashMap;

import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;
import unnamed.ApiManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.ErrorHandler;
import unnamed.NetworkClient;
import unnamed.RequestSigner;
import io.reactivex.schedulers.Schedulers;

public class MarketDialogPresenter extends RxPresenter<MarketDialogFragment> {
    /**
     * Assigned the view each time onTakeView runs. The response callbacks below act on the view
     * carried by each Delivery, not on this field.
     */
    private MarketDialogFragment marketDialogFragment;

    @Override
    protected void onTakeView(MarketDialogFragment view) {
        super.onTakeView(view);
        marketDialogFragment = view;
    }

    /**
     * 请求获取K线
     */
    public void requestGetkl(String commodityId, String cycle) {

        // Builds the map that the id 1 lambda signs. For example, commodityId "A" and cycle "5"
        // give {commodityId=A, cycle=5}. Neither argument is checked, so a null is stored as a
        // null value, which HashMap allows.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("commodityId", commodityId);
        hashMap.put("cycle", cycle);
        // The id 1 lambda receives this path string in its second parameter, named period, and
        // passes it as the first argument of requestGetkl, with the signed map as the second. p3
        // and p4 stay null.
        start(1, hashMap,  "bmall/app/api/commodity/getkl",null,null);

    }

    /**
     * request KLine
     */
    public void requestGetKLineData(String commodityId,String period){
        // Same map shape as requestGetkl: the period argument is stored under the cycle key. Id
        // -16 sends it through getFdApis and passes no path.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("commodityId",commodityId);
        hashMap.put("cycle",period);
        // The -16 lambda reads only the map; the three nulls fill its other parameters.
        start(-16, hashMap,null,null,null);
    }
  public  void requestGetQuotationList(){
      // Passes an empty raw HashMap, so the map handed to RequestSigner for the quotation request
      // has no entries of its own.
      start(-3, new HashMap(),null,null,null);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base onCreate runs first. Each restartable call then binds an id to a lambda whose
        // four parameters line up, in order, with the four arguments that start passes after the
        // id.
        super.onCreate(savedInstanceState);
        // Id -16 requests K-line data from getFdApis with only the signed map. The lambda's period
        // parameter is never read, because the cycle is already in the map.
        restartable(-16, (java.util.Map<String, String> commodityId, Object period, Object p3, Object p4) -> {
            // The subscribeOn(Schedulers.io()) nearest the source decides where the request is
            // subscribed. observeOn then moves the Delivery callbacks to the main thread, where
            // the fragment can be updated. Only this chain and the -3 chain pass through
            // NetworkClient.retryWithDelay, with 3L here and 10L there.
            return ApiManager.getInstance2()
                    .getFdApis()
                    .requestGetKLineData(RequestSigner.signRequest(commodityId))
                    .subscribeOn(Schedulers.io())
                    .compose(deliverFirst())
                    .compose(NetworkClient.retryWithDelay(3L))
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Delivery<MarketDialogFragment, GetKlEntity>>() {
                        @Override
                        public void accept(Delivery<MarketDialogFragment, GetKlEntity> delivery) throws Exception {
                            // split sends a value to the first BiConsumer and a throwable to the
                            // second, and each receives the view that the delivery carries.
                            delivery.split(new BiConsumer<MarketDialogFragment, GetKlEntity>() {
                                @Override
                                public void accept(MarketDialogFragment marketDialogFragment, GetKlEntity getKlEntity) throws Exception {
                                    // This parameter shadows the marketDialogFragment field, so
                                    // the call goes to the view supplied with the delivery.
                                    marketDialogFragment.showGetKlEntity(getKlEntity);
                                }
                            }, new BiConsumer<MarketDialogFragment, Throwable>() {
                                @Override
                                public void accept(MarketDialogFragment marketListFragment, Throwable throwable) throws Exception {

                                }

                            });
                        }

                    }, new Consumer<Throwable>() {
                        // An error that ends this stream stops here and does not reach
                        // ErrorHandler. Only the -3, 16 and 18 chains forward such errors to
                        // ErrorHandler.
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                        }
                    });
        });

        // Id 1 passes its second parameter, which start fills with the endpoint path, as the first
        // argument of requestGetkl on getBenFdApis, and the signed map as the second. This chain
        // has no retryWithDelay step.
        restartable(1, (java.util.Map<String, String> commodityId, String period, Object p3, Object p4) -> {
            return  ApiManager.getInstance2()
                    .getBenFdApis()
                    .requestGetkl(period,RequestSigner.signRequest(commodityId))
                    .subscribeOn(Schedulers.io())
                    .compose(deliverFirst())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Delivery<MarketDialogFragment, GetKlEntity>>() {
                        @Override
                        public void accept(Delivery<MarketDialogFragment, GetKlEntity> delivery) throws Exception {
                            delivery.split(new BiConsumer<MarketDialogFragment, GetKlEntity>() {
                                @Override
                                public void accept(MarketDialogFragment marketListFragment, GetKlEntity getKlEntity) throws Exception {
                                    // Both id 1 and id -16 end in showGetKlEntity, so the view
                                    // renders K-line data the same way whichever endpoint
                                    // answered.
                                    marketListFragment.showGetKlEntity(getKlEntity);
                                }
                            }, new BiConsumer<MarketDialogFragment, Throwable>() {
                                @Override
                                public void accept(MarketDialogFragment marketListFragment, Throwable throwable) throws Exception {

                                }
                            });
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                        }
                    });
        });
        // Id -2 signs the map and asks getFdApis for commodity info. Its second to fourth
        // parameters are not read.
        restartable(-2,(java.util.Map<String, String> commodityId, Object p2, Object p3, Object p4)->{
           return ApiManager.getInstance2().getFdApis().requestGetCommodityInfo(RequestSigner.signRequest(commodityId))
                   .subscribeOn(Schedulers.io())
                   .compose(deliverFirst())
                   .subscribeOn(AndroidSchedulers.mainThread())
                   .observeOn(AndroidSchedulers.mainThread())
                   .subscribe(new Consumer<Delivery<MarketDialogFragment, GetCommodityInfoEntity>>() {
                       @Override
                       public void accept(Delivery<MarketDialogFragment, GetCommodityInfoEntity> marketDialogFragmentGetCommodityInfoEntityDelivery) throws Exception {
                           marketDialogFragmentGetCommodityInfoEntityDelivery.
                                   split(new BiConsumer<MarketDialogFragment, GetCommodityInfoEntity>() {
                                       @Override
                                       public void accept(MarketDialogFragment marketDialogFragment, GetCommodityInfoEntity getCommodityInfoEntity) throws Exception {

                                       }
                                   }, new BiConsumer<MarketDialogFragment, Throwable>() {
                                       @Override
                                       public void accept(MarketDialogFragment marketDialogFragment, Throwable throwable) throws Exception {

                                       }
                                   });
                       }
                   }, new Consumer<Throwable>() {
                       @Override
                       public void accept(Throwable throwable) throws Exception {

                       }
                   });
        });
      // Id -3 fetches the quotation list. It signs the map from requestGetQuotationList even when
      // that map is empty. The parameter named wsCommodityId is not read.
      restartable(-3,(java.util.Map<String, String> commodityId, Object wsCommodityId, Object p3, Object p4)->{
          return ApiManager.getInstance2()
                  .getFdApis()
                  .requestGetQuotationList(RequestSigner.signRequest(commodityId))
                  .subscribeOn(Schedulers.io())
                  .compose(deliverFirst())
                  .compose(NetworkClient.retryWithDelay(10L))
                  .subscribeOn(AndroidSchedulers.mainThread())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new Consumer<Delivery<MarketDialogFragment, GetQuotationListEntity>>() {
                      @Override
                      public void accept(Delivery<MarketDialogFragment, GetQuotationListEntity> delivery) throws Exception {
                          delivery.
                                  split(new BiConsumer<MarketDialogFragment, GetQuotationListEntity>() {
                                      @Override
                                      public void accept(MarketDialogFragment marketListFragment, GetQuotationListEntity getQuotationListEntity) throws Exception {
                                          // A received list goes to showGetQuotationListEntity. A
                                          // delivered error takes the branch below, which does
                                          // nothing. An error that ends the stream goes to
                                          // ErrorHandler through the outer consumer.
                                          marketListFragment.showGetQuotationListEntity(getQuotationListEntity);
                                      }
                                  }, new BiConsumer<MarketDialogFragment, Throwable>() {
                                      @Override
                                      public void accept(MarketDialogFragment marketListFragment, Throwable throwable) throws Exception {

                                      }
                                  });
                      }
                  }, new Consumer<Throwable>() {
                      @Override
                      public void accept(Throwable throwable) throws Exception {
                          ErrorHandler.handleError(throwable);
                      }
                  });
      });
      // Id 16 passes p2 as the first argument of requestOpen on getBenTradeApis and the signed
      // params map as the second.
      restartable(16,(java.util.Map<String, String> params, String p2, Object p3, Object p4)->{
          return ApiManager.getInstance2()
                  .getBenTradeApis()
                  .requestOpen(p2,RequestSigner.signRequest(params))
                  .subscribeOn(Schedulers.io())
                  .compose(deliverFirst())
                  .subscribeOn(AndroidSchedulers.mainThread())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new Consumer<Delivery<MarketDialogFragment, BaseBenNoGenericsEntity>>() {
                      @Override
                      public void accept(Delivery<MarketDialogFragment, BaseBenNoGenericsEntity> marketListFragmentBaseBenNoGenericsEntityDelivery) throws Exception {
                                  marketListFragmentBaseBenNoGenericsEntityDelivery.split(new BiConsumer<MarketDialogFragment, BaseBenNoGenericsEntity>() {
                                      @Override
                                      public void accept(MarketDialogFragment marketListFragment, BaseBenNoGenericsEntity benBaseEntity) throws Exception {

                                      }
                                  }, new BiConsumer<MarketDialogFragment, Throwable>() {
                                      @Override
                                      public void accept(MarketDialogFragment marketListFragment, Throwable throwable) throws Exception {

                                      }
                                  });
                      }
                  }, new Consumer<Throwable>() {
                      @Override
                      public void accept(Throwable throwable) throws Exception {
                          ErrorHandler.handleError(throwable);
                      }
                  });
      });
      //查询商品的交易规则
        restartable(18,(java.util.Map<String, String> commodityId, String p2, Object p3, Object p4)->{
            // Uses the same argument order as id 16: p2 goes first to requestGetSku on
            // getBenFdApis, followed by the signed map.
            return ApiManager.getInstance2().getBenFdApis()
                    .requestGetSku(p2,RequestSigner.signRequest(commodityId))
                    .subscribeOn(Schedulers.io())
                    .compose(deliverFirst())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Delivery<MarketDialogFragment, GetSkuEntity>>() {
                        @Override
                        public void accept(Delivery<MarketDialogFragment, GetSkuEntity> delivery) throws Exception {
                            delivery.split(new BiConsumer<MarketDialogFragment, GetSkuEntity>() {
                                @Override
                                public void accept(MarketDialogFragment marketListFragment, GetSkuEntity getSkuEntity) throws Exception {

                                }
                            }, new BiConsumer<MarketDialogFragment, Throwable>() {
                                @Override
                                public void accept(MarketDialogFragment marketListFragment, Throwable throwable) throws Exception {

                                }
                            });
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            ErrorHandler.handleError(throwable);
                        }
                    });
        });
    }

}
