/*
 * Holds the commodity-info reply inside the errNum/errMsg/retData envelope of BaseBenEntity.
 * RetDataBean carries the price list and a page url, and each PriceListBean describes one priced
 * option. That option is given by sku id, price, profit, specification and a VIP flag. There are
 * getters and no setters, so every value is exactly what the reply carried, or the field default
 * when a key is absent.
 */
package com.quarinex.ftreasure.mvp.model.entity;

import com.quarinex.ftreasure.base.BaseBenEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 商品信息. Like GetCommodityConfigEntity it carries the errNum/errMsg/retData envelope.
 */
public class GetCommodityInfoEntity extends BaseBenEntity<GetCommodityInfoEntity.RetDataBean> implements Serializable {

    /**
     * Either getter returns null when the reply has no such key, so check before iterating or
     * loading.
     */
    public static class RetDataBean implements Serializable {

        /**
         * One entry per order type the order dialog lists.
         */
        private List<PriceListBean> priceList;
        /**
         * Page the order dialog opens in its web sheet.
         */
        private String url;

        public List<PriceListBean> getPriceList() {
            return priceList;
        }

        public String getUrl() {
            return url;
        }

        public static class PriceListBean implements Serializable {

            private String skuId;
            /**
             * Price and profit stay as text, so any sum or comparison has to parse them first.
             */
            private String price;
            private String profit;
            private String specification;
            private boolean isVip;

            public String getSkuId() {
                return skuId;
            }

            public String getPrice() {
                return price;
            }

            public String getProfit() {
                return profit;
            }

            public String getSpecification() {
                return specification;
            }

            /**
             * The getter name repeats the field name isVip. A reply without the key reads false,
             * the boolean default.
             */
            public boolean isIsVip() {
                return isVip;
            }
        }
    }
}
