/*
 * Drives the MarketFragment view's market data. onCreate registers six request lambdas under ids,
 * and three public methods near the end start ids 1, -16 and -3 with a parameter map. Every lambda
 * signs its map with RequestSigner, subscribes the request on the io scheduler and returns the
 * Disposable from subscribe. Each result arrives as a Delivery that is split on the main thread
 * into the view's success or error branch. K-line results from either endpoint reach
 * showGetKlEntity. Quotation lists reach showGetQuotationListEntity, and ErrorHandler sees
 * quotation failures whether they arrive as a delivered error or end the stream.
 */
package com.quarinex.ftreasure.mvp.presenter;

import android.os.Bundle;

import com.quarinex.ftreasure.base.BaseBenNoGenericsEntity;
import com.quarinex.ftreasure.mvp.model.benentity.GetKlEntity;
import com.quarinex.ftreasure.mvp.model.benentity.GetSkuEntity;
import com.quarinex.ftreasure.mvp.model.entity.GetCommodityInfoEntity;
import com.quarinex.ftreasure.mvp.model.entity.GetQuotationListEntity;
import com.quarinex.ftreasure.mvp.ui.fragment.MarketFragment;
import com.module.mvp.presenter.RxPresenter;
import com.module.mvp.presenter.delivery.Delivery;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;
import unnamed.ApiManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.ErrorHandler;
import unnamed.NetworkClient;
import unnamed.RequestSigner;
import io.reactivex.schedulers.Schedulers;

public class MarketPresenter extends RxPresenter<MarketFragment> {
    /**
     * Holds the view given to onTakeView. The callbacks take their view from each Delivery, and
     * inner parameters with this same name shadow the field.
     */
    private MarketFragment marketListFragment;


    @Override
    protected void onTakeView(MarketFragment view) {
        super.onTakeView(view);
        marketListFragment = view;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base onCreate runs before any ids are registered. Each lambda's four parameters
        // receive, in order, the four values that start passes after the id.
        super.onCreate(savedInstanceState);


        // Id -16 calls requestGetKLineData on getFdApis with only the signed map. The period
        // parameter is not read, because requestGetKLineData has already stored the period under
        // the cycle key.
        restartable(-16, (Map<String, String> commodityId, Object period, Object p3, Object p4) -> {

            // The request is subscribed on Schedulers.io(), the subscribeOn nearest the source.
            // observeOn moves the Delivery handling to the main thread so the fragment can be
            // touched. This chain also composes NetworkClient.retryWithDelay(3L).
            return ApiManager.getInstance2()
                    .getFdApis()
                    .requestGetKLineData(RequestSigner.signRequest(commodityId))
                    .subscribeOn(Schedulers.io())
                    .compose(deliverFirst())
                    .compose(NetworkClient.retryWithDelay(3L))
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Delivery<MarketFragment, GetKlEntity>>() {
                        @Override
                        public void accept(Delivery<MarketFragment, GetKlEntity> delivery) throws Exception {
                            // split passes a value to the first BiConsumer and a throwable to the
                            // second, each together with the view the delivery holds.
                            delivery.split(new BiConsumer<MarketFragment, GetKlEntity>() {
                                @Override
                                public void accept(MarketFragment marketListFragment, GetKlEntity getKlEntity) throws Exception {
                                    marketListFragment.showGetKlEntity(getKlEntity);
                                }
                            }, new BiConsumer<MarketFragment, Throwable>() {
                                @Override
                                public void accept(MarketFragment marketListFragment, Throwable throwable) throws Exception {

                                }

                            });
                        }

                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                        }
                    });
        });

        // Id 1 passes its second parameter, which start fills with the endpoint path, as the first
        // argument of requestGetkl on getBenFdApis, then the signed map. Errors in this chain,
        // delivered or stream-ending, reach no handler that acts on them.
        restartable(1, (Map<String, String> commodityId, String period, Object p3, Object p4) -> {
            return  ApiManager.getInstance2()
                    .getBenFdApis()
                    .requestGetkl(period,RequestSigner.signRequest(commodityId))
                    .subscribeOn(Schedulers.io())
                    .compose(deliverFirst())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Delivery<MarketFragment, GetKlEntity>>() {
                        @Override
                        public void accept(Delivery<MarketFragment, GetKlEntity> delivery) throws Exception {
                            delivery.split(new BiConsumer<MarketFragment, GetKlEntity>() {
                                @Override
                                public void accept(MarketFragment marketListFragment, GetKlEntity getKlEntity) throws Exception {
                                    // Both K-line ids end in showGetKlEntity, so the fragment
                                    // renders data from either endpoint the same way.
                                    marketListFragment.showGetKlEntity(getKlEntity);
                                }
                            }, new BiConsumer<MarketFragment, Throwable>() {
                                @Override
                                public void accept(MarketFragment marketListFragment, Throwable throwable) throws Exception {

                                }
                            });
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                        }
                    });
        });
        // Id -2 signs the map and requests commodity info from getFdApis. The second to fourth
        // parameters are not read.
        restartable(-2,(Map<String, String> commodityId, Object p2, Object p3, Object p4)->{
            return ApiManager.getInstance2().getFdApis().requestGetCommodityInfo(RequestSigner.signRequest(commodityId))
                    .subscribeOn(Schedulers.io())
                    .compose(deliverFirst())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Delivery<MarketFragment, GetCommodityInfoEntity>>() {
                        @Override
                        public void accept(Delivery<MarketFragment, GetCommodityInfoEntity> marketListFragmentGetCommodityInfoEntityDelivery) throws Exception {
                            marketListFragmentGetCommodityInfoEntityDelivery.
                                    split(new BiConsumer<MarketFragment, GetCommodityInfoEntity>() {
                                        @Override
                                        public void accept(MarketFragment marketListFragment, GetCommodityInfoEntity getCommodityInfoEntity) throws Exception {

                                        }
                                    }, new BiConsumer<MarketFragment, Throwable>() {
                                        @Override
                                        public void accept(MarketFragment marketListFragment, Throwable throwable) throws Exception {

                                        }
                                    });
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                        }
                    });
        });
        // Id -3 fetches the quotation list with the signed map, which comes in empty from
        // requestGetQuotationList. wsCommodityId is not read. This chain composes
        // NetworkClient.retryWithDelay(10L).
        restartable(-3,(Map<String, String> commodityId, Object wsCommodityId, Object p3, Object p4)->{
            return ApiManager.getInstance2()
                    .getFdApis()
                    .requestGetQuotationList(RequestSigner.signRequest(commodityId))
                    .subscribeOn(Schedulers.io())
                    .compose(deliverFirst())
                    .compose(NetworkClient.retryWithDelay(10L))
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Delivery<MarketFragment, GetQuotationListEntity>>() {
                        @Override
                        public void accept(Delivery<MarketFragment, GetQuotationListEntity> delivery) throws Exception {
                            delivery.
                                    split(new BiConsumer<MarketFragment, GetQuotationListEntity>() {
                                        @Override
                                        public void accept(MarketFragment marketListFragment, GetQuotationListEntity getQuotationListEntity) throws Exception {
                                            // The list goes straight to showGetQuotationListEntity
                                            // on the main thread.
                                            marketListFragment.showGetQuotationListEntity(getQuotationListEntity);
                                        }
                                    }, new BiConsumer<MarketFragment, Throwable>() {
                                        @Override
                                        public void accept(MarketFragment marketListFragment, Throwable throwable) throws Exception {
                                            // A delivered error goes to ErrorHandler here, and an
                                            // error that ends the stream goes there through the
                                            // outer consumer below, so both paths are reported.
                                            ErrorHandler.handleError(throwable);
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
        // params map as the second. Stream-ending errors go to ErrorHandler.
        restartable(16,(Map<String, String> params, String p2, Object p3, Object p4)->{
            return ApiManager.getInstance2()
                    .getBenTradeApis()
                    .requestOpen(p2,RequestSigner.signRequest(params))
                    .subscribeOn(Schedulers.io())
                    .compose(deliverFirst())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Delivery<MarketFragment, BaseBenNoGenericsEntity>>() {
                        @Override
                        public void accept(Delivery<MarketFragment, BaseBenNoGenericsEntity> marketListFragmentBaseBenNoGenericsEntityDelivery) throws Exception {
                            marketListFragmentBaseBenNoGenericsEntityDelivery.split(new BiConsumer<MarketFragment, BaseBenNoGenericsEntity>() {
                                @Override
                                public void accept(MarketFragment marketListFragment, BaseBenNoGenericsEntity benBaseEntity) throws Exception {

                                }
                            }, new BiConsumer<MarketFragment, Throwable>() {
                                @Override
                                public void accept(MarketFragment marketListFragment, Throwable throwable) throws Exception {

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
        restartable(18,(Map<String, String> commodityId, String p2, Object p3, Object p4)->{
            // Follows the same argument order as id 16: p2 first to requestGetSku on getBenFdApis,
            // then the signed map.
            return ApiManager.getInstance2().getBenFdApis()
                    .requestGetSku(p2,RequestSigner.signRequest(commodityId))
                    .subscribeOn(Schedulers.io())
                    .compose(deliverFirst())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Delivery<MarketFragment, GetSkuEntity>>() {
                        @Override
                        public void accept(Delivery<MarketFragment, GetSkuEntity> delivery) throws Exception {
                            delivery.split(new BiConsumer<MarketFragment, GetSkuEntity>() {
                                @Override
                                public void accept(MarketFragment marketListFragment, GetSkuEntity getSkuEntity) throws Exception {

                                }
                            }, new BiConsumer<MarketFragment, Throwable>() {
                                @Override
                                public void accept(MarketFragment marketListFragment, Throwable throwable) throws Exception {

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

    /**
     * 获取K线图数据
     */
    public void requestGetkl(String commodityId, String period) {
        // The keys commodityId and cycle make up the map that the id 1 lambda signs. For example,
        // ("A", "5") gives {commodityId=A, cycle=5}. A null argument is stored as a null value.
        Map<String, String> map = new HashMap<>();
        map.put("commodityId", commodityId);
        map.put("cycle", period);

        // The path string lands in the id 1 lambda's parameter named period and becomes
        // requestGetkl's first argument. The trailing nulls fill p3 and p4.
        start(1, map , "bmall/app/api/commodity/getkl",null,null);
    }

    /**
     * request KLine
     */
   public void requestGetKLineData(String commodityId,String period){
       // Same keys as requestGetkl, but id -16 sends them through getFdApis with no path.
       Map<String,String>map=new HashMap<>();
       map.put("commodityId",commodityId);
       map.put("cycle",period);
       // Only the map matters to the -16 lambda; the nulls fill parameters it does not read.
       start(-16,map,null,null,null);
    }

    /**
     * 获取报价列表
     */
    public  void requestGetQuotationList(){
        // The raw empty HashMap means RequestSigner receives a map with no entries.
        start(-3, new HashMap(),null,null,null);
    }
}
