/*
 * Models a configuration response whose payload, RetDataBean, carries a version String and three
 * HashMaps keyed by String: comTypeName and commodityIdMapper map Strings to Strings, and
 * commodityConfigDataList maps each key to a DataListBean. Each DataListBean holds two id Strings,
 * one StopLossAndProfitBean and a list of CommoditySkuInfoListBean entries with String amounts and
 * two boolean flags. Gson SerializedName annotations fix the JSON keys of the three maps. None of
 * the nested beans overrides toString, so printing one shows only its class name and hash code.
 */
package com.quarinex.ftreasure.mvp.model.entity;

import com.quarinex.ftreasure.base.BaseBenEntity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * Extends BaseBenEntity rather than the BaseEntity used by the other entities, with RetDataBean as
 * its type argument.
 */
public class GetCommodityConfigEntity extends BaseBenEntity<GetCommodityConfigEntity.RetDataBean> implements Serializable {

    public static class RetDataBean implements Serializable {

        /**
         * Has no SerializedName, so its JSON key follows whatever field naming policy the Gson
         * instance uses, unlike the three map fields below.
         */
        private String version;

        /**
         * The annotation value equals the field name, so under Gson's default policy it changes
         * nothing; it keeps the key comTypeName fixed if the field is renamed or a different
         * naming policy is configured.
         */
        @SerializedName(value = "comTypeName")
        private HashMap<String, String> comTypeName;

        /**
         * Gson fills this HashMap with one DataListBean per JSON key. The map key is separate from
         * each bean's own commodityId field, and nothing here requires the two to match.
         */
        @SerializedName(value = "commodityConfigDataList")
        private HashMap<String, DataListBean> commodityConfigDataList;

        @SerializedName(value = "commodityIdMapper")
        private HashMap<String, String> commodityIdMapper;

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        /**
         * Returns the map itself, so callers that modify it change this bean; it stays null if the
         * JSON had no such key.
         */
        public HashMap<String, DataListBean> getCommodityConfigDataList() {
            return commodityConfigDataList;
        }

        public void setCommodityConfigDataList(HashMap<String, DataListBean> commodityConfigDataList) {
            this.commodityConfigDataList = commodityConfigDataList;
        }

        public HashMap<String, String> getCommodityIdMapper() {
            return commodityIdMapper;
        }

        public void setCommodityIdMapper(HashMap<String, String> commodityIdMapper) {
            this.commodityIdMapper = commodityIdMapper;
        }

        public HashMap<String, String> getComTypeName() {
            return comTypeName;
        }

        public void setComTypeName(HashMap<String, String> comTypeName) {
            this.comTypeName = comTypeName;
        }

        /**
         * One value of commodityConfigDataList. Its fields carry no annotations, so their JSON
         * keys follow the Gson naming policy.
         */
        public static class DataListBean implements Serializable {
            private String otherCommodityId;
            private StopLossAndProfitBean stopLossAndProfit;
            private String commodityId;
            /**
             * Null until set, so code iterating the SKU list has to check for null first.
             */
            private List<CommoditySkuInfoListBean> commoditySkuInfoList;

            public String getCommodityId() {
                return commodityId;
            }

            public void setCommodityId(String commodityId) {
                this.commodityId = commodityId;
            }

            public String getOtherCommodityId() {
                return otherCommodityId;
            }

            public void setOtherCommodityId(String otherCommodityId) {
                this.otherCommodityId = otherCommodityId;
            }

            public StopLossAndProfitBean getStopLossAndProfit() {
                return stopLossAndProfit;
            }

            public void setStopLossAndProfit(StopLossAndProfitBean stopLossAndProfit) {
                this.stopLossAndProfit = stopLossAndProfit;
            }

            public List<CommoditySkuInfoListBean> getCommoditySkuInfoList() {
                return commoditySkuInfoList;
            }

            public void setCommoditySkuInfoList(List<CommoditySkuInfoListBean> commoditySkuInfoList) {
                this.commoditySkuInfoList = commoditySkuInfoList;
            }

            /**
             * Holds stopLoss and stopProfit as Strings with no parsing or range check.
             */
            public static class StopLossAndProfitBean implements Serializable {
                private String stopLoss;
                private String stopProfit;

                public String getStopLoss() {
                    return stopLoss;
                }

                public void setStopLoss(String stopLoss) {
                    this.stopLoss = stopLoss;
                }

                public String getStopProfit() {
                    return stopProfit;
                }

                public void setStopProfit(String stopProfit) {
                    this.stopProfit = stopProfit;
                }
            }

            /**
             * Amounts such as price, charge and profit are Strings, while isVip and canPickup are
             * primitives that read false whenever the value was never set.
             */
            public static class CommoditySkuInfoListBean implements Serializable {
                private String charge;
                /**
                 * Gson maps the JSON key isVip straight to this field, whereas JavaBeans-style
                 * tools see the isVip() and setVip() pair as a property named vip.
                 */
                private boolean isVip;
                private String maxStopLossPrice;
                private String maxStopProfitPrice;
                private String price;
                private String profit;
                private String specification;
                private String skuId;
                private boolean canPickup;

                public String getSkuId() {
                    return skuId;
                }

                public void setSkuId(String skuId) {
                    this.skuId = skuId;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getProfit() {
                    return profit;
                }

                public void setProfit(String profit) {
                    this.profit = profit;
                }

                public String getSpecification() {
                    return specification;
                }

                public void setSpecification(String specification) {
                    this.specification = specification;
                }

                public String getCharge() {
                    return charge;
                }

                public void setCharge(String charge) {
                    this.charge = charge;
                }

                public boolean isVip() {
                    return isVip;
                }

                public void setVip(boolean vip) {
                    isVip = vip;
                }

                public String getMaxStopLossPrice() {
                    return maxStopLossPrice;
                }

                public void setMaxStopLossPrice(String maxStopLossPrice) {
                    this.maxStopLossPrice = maxStopLossPrice;
                }

                public String getMaxStopProfitPrice() {
                    return maxStopProfitPrice;
                }

                public void setMaxStopProfitPrice(String maxStopProfitPrice) {
                    this.maxStopProfitPrice = maxStopProfitPrice;
                }

                public boolean isCanPickup() {
                    return canPickup;
                }

                public void setCanPickup(boolean canPickup) {
                    this.canPickup = canPickup;
                }
            }
        }

        public static class CommodityConfigDataListBean implements Serializable {

        }
    }

}
