/*
 * Holds a list of records as a tree of plain serializable beans: HoldOrderListEntity sets
 * BaseBenEntity's type argument to a List of RetDataBean. Each RetDataBean may hold one SkuVOBean,
 * and each SkuVOBean may hold a BrandBean plus lists of SpecsBean, ImgsBean and FeaturesBean. No
 * class computes anything: each accessor reads or writes one field with no check, so the values
 * are exactly what the populating code stored. Almost every value, including prices, amounts,
 * ratios and counts, is a String, and every reference field stays null until its setter runs. No
 * call order is required, and nothing keeps related or repeated fields in step.
 */
package com.quarinex.ftreasure.mvp.model.benentity;

import com.quarinex.ftreasure.base.BaseBenEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Adds no fields or methods of its own. Its only job is to set the type argument of BaseBenEntity
 * to List<RetDataBean>, so whatever the base class keeps under that parameter is typed as a list
 * of these records. It also declares Serializable for the outer object.
 */
public class HoldOrderListEntity extends BaseBenEntity<List<HoldOrderListEntity.RetDataBean>> implements Serializable{

    /**
     * Being a static nested class, it holds no hidden reference to an enclosing
     * HoldOrderListEntity. It can therefore be created as new HoldOrderListEntity.RetDataBean()
     * and serialized on its own, without an outer instance.
     */
    public static class RetDataBean implements Serializable {

        /**
         * Every String field starts as null and keeps exactly what its setter was given, with no
         * trimming or format check. Numeric-looking values such as prices, quantities and ratios
         * must be parsed by the caller. For example, parsing a null or a non-numeric text fails at
         * that call, not when the value is set here.
         */
        private String commodityId;
        private String hqDotnum;
        private String openPrice;
        /**
         * A field also named prepay exists in SkuVOBean. The two are separate storage, so setting
         * one leaves the other as it was, and a reader must choose which one it means.
         */
        private String prepay;
        private String commissionAmount;
        private String holdQuantity;
        private String profitLoss;
        private String profitLossRatio;
        private String prePrice;
        private String lateFee;
        private String agreeMargin;
        /**
         * openDirector and strOpenDirector below are two independent fields. Setting one never
         * updates the other, so code that writes either must write both if readers expect them to
         * agree.
         */
        private String openDirector;
        private String strOpenDirector;
        private String couponId;
        private String holdLateFee;
        private String holdPositionId;
        /**
         * Only the getter and setter names change case here (getWTpProportion). The field keeps
         * its lowercase first letter.
         */
        private String wTpProportion;
        private String lSlProportion;
        private String curPrice;
        private String leftdateCount;
        /**
         * strTpProportion and strSlProportion are stored apart from wTpProportion and
         * lSlProportion above. No code derives one pair from the other.
         */
        private String strTpProportion;
        private String holdPositionPrice;
        private String strSlProportion;
        private String strOpenDate;
        /**
         * The same two names, tpPrice and slPrice, appear again inside SkuVOBean as separate
         * fields. A record can carry different values at the two levels, and nothing here
         * reconciles them.
         */
        private String tpPrice;
        private String slPrice;
        /**
         * Both limit-order ids are plain strings that may be null. A null only means no value was
         * set; this class does not distinguish it from an explicit empty string.
         */
        private String tpLimitOrderId;
        private String slLimitOrderId;
        private String agreeUnit;
        /**
         * Repeated as damages inside SkuVOBean, with independent storage like the price fields
         * above.
         */
        private String damages;
        private String voucherId;
        private String strCommodityName;
        /**
         * Typed as Object, so any value may be stored. Callers must check the runtime type before
         * casting, or face a ClassCastException. Java serialization of this record only succeeds
         * if the value is null or itself Serializable.
         */
        private Object comtype;
        private String num;
        /**
         * Stays null until setSkuVO is called. A chained read such as getSkuVO().getSku_price()
         * therefore throws NullPointerException for a record without one, so callers should test
         * for null first.
         */
        private SkuVOBean skuVO;
        /**
         * Independent of skuVO.sku_price. Both may be set, and each keeps its own value.
         */
        private String skuPrice;
        private String deliveryAmount;
        private String totalAmount;
        private String settleAmount;
        private String premiumDiscount;

        /**
         * Like every accessor in these beans, it returns the field as stored, which is null if it
         * was never set.
         */
        public String getCommodityId() {
            return commodityId;
        }

        public void setCommodityId(String commodityId) {
            this.commodityId = commodityId;
        }

        public String getAgreeUnit() {
            return agreeUnit;
        }

        public void setAgreeUnit(String agreeUnit) {
            this.agreeUnit = agreeUnit;
        }

        public String getOpenDirector() {
            return openDirector;
        }

        public void setOpenDirector(String openDirector) {
            this.openDirector = openDirector;
        }

        public String getCouponId() {
            return couponId;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public String getDamages() {
            return damages;
        }

        public void setDamages(String damages) {
            this.damages = damages;
        }

        public String getTpPrice() {
            return tpPrice;
        }

        public void setTpPrice(String tpPrice) {
            this.tpPrice = tpPrice;
        }

        public String getSlPrice() {
            return slPrice;
        }

        public void setSlPrice(String slPrice) {
            this.slPrice = slPrice;
        }

        /**
         * Returns the same SkuVOBean instance that is held here, not a copy. Calling a setter on
         * the returned object changes this record's nested data directly.
         */
        public SkuVOBean getSkuVO() {
            return skuVO;
        }

        /**
         * Stores the caller's object by reference. Later changes the caller makes to that object
         * show up through getSkuVO.
         */
        public void setSkuVO(SkuVOBean skuVO) {
            this.skuVO = skuVO;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getHoldPositionId() {
            return holdPositionId;
        }

        public void setHoldPositionId(String holdPositionId) {
            this.holdPositionId = holdPositionId;
        }

        public String getProfitLoss() {
            return profitLoss;
        }

        public void setProfitLoss(String profitLoss) {
            this.profitLoss = profitLoss;
        }

        public String getHoldLateFee() {
            return holdLateFee;
        }

        public void setHoldLateFee(String holdLateFee) {
            this.holdLateFee = holdLateFee;
        }

        public String getOpenPrice() {
            return openPrice;
        }

        public void setOpenPrice(String openPrice) {
            this.openPrice = openPrice;
        }


        public String getLateFee() {
            return lateFee;
        }

        public void setLateFee(String lateFee) {
            this.lateFee = lateFee;
        }

        public String getCommissionAmount() {
            return commissionAmount;
        }

        public void setCommissionAmount(String commissionAmount) {
            this.commissionAmount = commissionAmount;
        }

        public String getAgreeMargin() {
            return agreeMargin;
        }

        public void setAgreeMargin(String agreeMargin) {
            this.agreeMargin = agreeMargin;
        }

        /**
         * Its field, amountValue, is declared just below these accessors rather than with the
         * other fields. Java allows this because instance fields are in scope throughout the class
         * body.
         */
        public String getAmountValue() {
            return amountValue;
        }

        public void setAmountValue(String amountValue) {
            this.amountValue = amountValue;
        }

        /**
         * Declared here rather than in the field block at the top of the class. Anyone listing or
         * copying every field of RetDataBean should include this one.
         */
        private String amountValue;

        public String getVoucherId() {
            return voucherId;
        }

        public void setVoucherId(String voucherId) {
            this.voucherId = voucherId;
        }

        public String getHoldPositionPrice() {
            return holdPositionPrice;
        }

        public void setHoldPositionPrice(String holdPositionPrice) {
            this.holdPositionPrice = holdPositionPrice;
        }

        public String getLeftdateCount() {
            return leftdateCount;
        }

        public void setLeftdateCount(String leftdateCount) {
            this.leftdateCount = leftdateCount;
        }

        public String getPrePrice() {
            return prePrice;
        }

        public void setPrePrice(String prePrice) {
            this.prePrice = prePrice;
        }

        public String getHqDotnum() {
            return hqDotnum;
        }

        public void setHqDotnum(String hqDotnum) {
            this.hqDotnum = hqDotnum;
        }

        public String getSkuPrice() {
            return skuPrice;
        }

        public void setSkuPrice(String skuPrice) {
            this.skuPrice = skuPrice;
        }

        public String getDeliveryAmount() {
            return deliveryAmount;
        }

        public void setDeliveryAmount(String deliveryAmount) {
            this.deliveryAmount = deliveryAmount;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getSettleAmount() {
            return settleAmount;
        }

        public void setSettleAmount(String settleAmount) {
            this.settleAmount = settleAmount;
        }

        public String getPrepay() {
            return prepay;
        }

        public void setPrepay(String prepay) {
            this.prepay = prepay;
        }

        public String getStrTpProportion() {
            return strTpProportion;
        }

        public void setStrTpProportion(String strTpProportion) {
            this.strTpProportion = strTpProportion;
        }

        public String getStrSlProportion() {
            return strSlProportion;
        }

        public void setStrSlProportion(String strSlProportion) {
            this.strSlProportion = strSlProportion;
        }

        public String getHoldQuantity() {
            return holdQuantity;
        }

        public void setHoldQuantity(String holdQuantity) {
            this.holdQuantity = holdQuantity;
        }

        public String getStrOpenDate() {
            return strOpenDate;
        }

        public void setStrOpenDate(String strOpenDate) {
            this.strOpenDate = strOpenDate;
        }

        public String getStrOpenDirector() {
            return strOpenDirector;
        }

        public void setStrOpenDirector(String strOpenDirector) {
            this.strOpenDirector = strOpenDirector;
        }

        public String getStrCommodityName() {
            return strCommodityName;
        }

        public void setStrCommodityName(String strCommodityName) {
            this.strCommodityName = strCommodityName;
        }

        /**
         * By the JavaBeans naming rule, a getter named getWTpProportion yields the property name
         * WTpProportion, since its first two letters are both uppercase. That name differs from
         * the field name wTpProportion. Tools that map by accessor see the capitalised name, while
         * tools that map by field see the lowercase one.
         */
        public String getWTpProportion() {
            return wTpProportion;
        }

        public void setWTpProportion(String wTpProportion) {
            this.wTpProportion = wTpProportion;
        }

        /**
         * The same naming rule applies here: the accessor-derived property is LSlProportion, while
         * the field is lSlProportion.
         */
        public String getLSlProportion() {
            return lSlProportion;
        }

        public void setLSlProportion(String lSlProportion) {
            this.lSlProportion = lSlProportion;
        }

        public String getCurPrice() {
            return curPrice;
        }

        public void setCurPrice(String curPrice) {
            this.curPrice = curPrice;
        }

        /**
         * profitLoss and profitLossRatio are both stored values. Nothing in this class computes
         * the ratio from the amount, so the two can disagree if they are set separately.
         */
        public String getProfitLossRatio() {
            return profitLossRatio;
        }

        public void setProfitLossRatio(String profitLossRatio) {
            this.profitLossRatio = profitLossRatio;
        }

        public String getTpLimitOrderId() {
            return tpLimitOrderId;
        }

        public void setTpLimitOrderId(String tpLimitOrderId) {
            this.tpLimitOrderId = tpLimitOrderId;
        }

        public String getSlLimitOrderId() {
            return slLimitOrderId;
        }

        public void setSlLimitOrderId(String slLimitOrderId) {
            this.slLimitOrderId = slLimitOrderId;
        }

        /**
         * Returns Object, so the caller must use instanceof or a known contract before casting to
         * a concrete type.
         */
        public Object getComtype() {
            return comtype;
        }

        public void setComtype(Object comtype) {
            this.comtype = comtype;
        }

        public String getPremiumDiscount() {
            return premiumDiscount;
        }

        public void setPremiumDiscount(String premiumDiscount) {
            this.premiumDiscount = premiumDiscount;
        }

        /**
         * A static nested class, so it needs no enclosing RetDataBean instance. Unlike
         * RetDataBean, its fields use underscore names, and the accessors keep those underscores
         * (getGoods_id, getSku_price). Any code that matches by name must use these exact
         * spellings. The last four fields, price, damages, tpPrice and slPrice, are camelCase
         * again.
         */
        public static class SkuVOBean implements Serializable {

            private String price_flag;
            private String prepay;
            private String shop_name;
            private String weight;
            private String settle_type;
            private String sku_price;
            /**
             * Typed as Object like comtype in RetDataBean. Serialization of the enclosing record
             * succeeds only if this value is null or Serializable.
             */
            private Object material;
            private String stock_inventory;
            private String sku_sales;
            private String merchant_id;
            private String market_price;
            private String goods_id;
            private String commision;
            /**
             * buy_sku_id, sku_id, supplier_sku and sku are four separate string fields. No code
             * here relates them to one another.
             */
            private String buy_sku_id;
            private String goods_name;
            private String sku;
            private String base_price;
            /**
             * Rate-like values such as this one, spec_rate and late_fee_rate are strings. The
             * caller must parse them before doing any arithmetic.
             */
            private String transfer_rate;
            private String trade_flag;
            private String allow_trade_flag;
            private String hold_dead_line;
            private String late_fee_rate;
            private String show_status;
            private String item_id;
            private String item_name;
            private String cat_id;
            private String cat_name;
            private BrandBean brand;
            /**
             * default_img is a separate field from the imgs list below. Setting one does not add
             * to, or read from, the other.
             */
            private String default_img;
            private String spec_rate;
            private String sku_name;
            private String supplier_sku;
            private String goods_type;
            private String offer_price;
            private String stock_inventory_sku;
            private String sku_id;
            private String is_order;
            private String work;
            private String wear;
            /**
             * Each list stays null until set. A null list and an empty list are different states,
             * so loops should guard against null before iterating.
             */
            private List<SpecsBean> specs;
            private List<ImgsBean> imgs;
            private List<FeaturesBean> features;
            /**
             * Declared as List<?>, so elements can only be read as Object. Nothing except null can
             * be added through this type, so code that fills the list must build it elsewhere and
             * pass it to setOffers.
             */
            private List<?> offers;
            /**
             * These four fields repeat names found in RetDataBean but are stored independently of
             * it.
             */
            private String price;
            private String damages;
            private String tpPrice;
            private String slPrice;

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getDamages() {
                return damages;
            }

            public void setDamages(String damages) {
                this.damages = damages;
            }

            public String getTpPrice() {
                return tpPrice;
            }

            public void setTpPrice(String tpPrice) {
                this.tpPrice = tpPrice;
            }

            public String getSlPrice() {
                return slPrice;
            }

            public void setSlPrice(String slPrice) {
                this.slPrice = slPrice;
            }

            public String getWeight() {
                return weight;
            }

            public void setWeight(String weight) {
                this.weight = weight;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getTransfer_rate() {
                return transfer_rate;
            }

            public void setTransfer_rate(String transfer_rate) {
                this.transfer_rate = transfer_rate;
            }

            public String getWork() {
                return work;
            }

            public void setWork(String work) {
                this.work = work;
            }

            public String getWear() {
                return wear;
            }

            public void setWear(String wear) {
                this.wear = wear;
            }

            public String getSku_id() {
                return sku_id;
            }

            public void setSku_id(String sku_id) {
                this.sku_id = sku_id;
            }

            public String getStock_inventory_sku() {
                return stock_inventory_sku;
            }

            public void setStock_inventory_sku(String stock_inventory_sku) {
                this.stock_inventory_sku = stock_inventory_sku;
            }

            public String getOffer_price() {
                return offer_price;
            }

            public void setOffer_price(String offer_price) {
                this.offer_price = offer_price;
            }

            public String getSku_price() {
                return sku_price;
            }

            public void setSku_price(String sku_price) {
                this.sku_price = sku_price;
            }

            public String getGoods_type() {
                return goods_type;
            }

            public void setGoods_type(String goods_type) {
                this.goods_type = goods_type;
            }

            public String getItem_id() {
                return item_id;
            }

            public void setItem_id(String item_id) {
                this.item_id = item_id;
            }

            public String getItem_name() {
                return item_name;
            }

            public void setItem_name(String item_name) {
                this.item_name = item_name;
            }

            public String getCat_id() {
                return cat_id;
            }

            public void setCat_id(String cat_id) {
                this.cat_id = cat_id;
            }

            public String getCat_name() {
                return cat_name;
            }

            public void setCat_name(String cat_name) {
                this.cat_name = cat_name;
            }

            public BrandBean getBrand() {
                return brand;
            }

            public void setBrand(BrandBean brand) {
                this.brand = brand;
            }

            public String getSku_name() {
                return sku_name;
            }

            public void setSku_name(String sku_name) {
                this.sku_name = sku_name;
            }

            public String getSupplier_sku() {
                return supplier_sku;
            }

            public void setSupplier_sku(String supplier_sku) {
                this.supplier_sku = supplier_sku;
            }

            public String getDefault_img() {
                return default_img;
            }

            public void setDefault_img(String default_img) {
                this.default_img = default_img;
            }

            public String getSpec_rate() {
                return spec_rate;
            }

            public void setSpec_rate(String spec_rate) {
                this.spec_rate = spec_rate;
            }

            public Object getMaterial() {
                return material;
            }

            public void setMaterial(Object material) {
                this.material = material;
            }

            public String getIs_order() {
                return is_order;
            }

            public void setIs_order(String is_order) {
                this.is_order = is_order;
            }

            public String getMerchant_id() {
                return merchant_id;
            }

            public void setMerchant_id(String merchant_id) {
                this.merchant_id = merchant_id;
            }

            public String getSku() {
                return sku;
            }

            public void setSku(String sku) {
                this.sku = sku;
            }

            public String getBuy_sku_id() {
                return buy_sku_id;
            }

            public void setBuy_sku_id(String buy_sku_id) {
                this.buy_sku_id = buy_sku_id;
            }

            public String getPrice_flag() {
                return price_flag;
            }

            public void setPrice_flag(String price_flag) {
                this.price_flag = price_flag;
            }

            public String getPrepay() {
                return prepay;
            }

            public void setPrepay(String prepay) {
                this.prepay = prepay;
            }

            public String getShop_name() {
                return shop_name;
            }

            public void setShop_name(String shop_name) {
                this.shop_name = shop_name;
            }

            public String getSettle_type() {
                return settle_type;
            }

            public void setSettle_type(String settle_type) {
                this.settle_type = settle_type;
            }

            public String getStock_inventory() {
                return stock_inventory;
            }

            public void setStock_inventory(String stock_inventory) {
                this.stock_inventory = stock_inventory;
            }

            public String getSku_sales() {
                return sku_sales;
            }

            public void setSku_sales(String sku_sales) {
                this.sku_sales = sku_sales;
            }

            public String getMarket_price() {
                return market_price;
            }

            public void setMarket_price(String market_price) {
                this.market_price = market_price;
            }

            public String getCommision() {
                return commision;
            }

            public void setCommision(String commision) {
                this.commision = commision;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getBase_price() {
                return base_price;
            }

            public void setBase_price(String base_price) {
                this.base_price = base_price;
            }

            public String getTrade_flag() {
                return trade_flag;
            }

            public void setTrade_flag(String trade_flag) {
                this.trade_flag = trade_flag;
            }

            public String getAllow_trade_flag() {
                return allow_trade_flag;
            }

            public void setAllow_trade_flag(String allow_trade_flag) {
                this.allow_trade_flag = allow_trade_flag;
            }

            public String getHold_dead_line() {
                return hold_dead_line;
            }

            public void setHold_dead_line(String hold_dead_line) {
                this.hold_dead_line = hold_dead_line;
            }

            public String getLate_fee_rate() {
                return late_fee_rate;
            }

            public void setLate_fee_rate(String late_fee_rate) {
                this.late_fee_rate = late_fee_rate;
            }

            public String getShow_status() {
                return show_status;
            }

            public void setShow_status(String show_status) {
                this.show_status = show_status;
            }

            /**
             * Returns the stored list itself, with no copy made. Adding, removing or sorting
             * through the returned reference changes this bean's contents.
             */
            public List<ImgsBean> getImgs() {
                return imgs;
            }

            /**
             * Keeps the caller's list reference. Modifying that list afterwards also modifies this
             * bean.
             */
            public void setImgs(List<ImgsBean> imgs) {
                this.imgs = imgs;
            }

            public List<SpecsBean> getSpecs() {
                return specs;
            }

            public void setSpecs(List<SpecsBean> specs) {
                this.specs = specs;
            }

            /**
             * Returns the live list, the same way getImgs does.
             */
            public List<FeaturesBean> getFeatures() {
                return features;
            }

            public void setFeatures(List<FeaturesBean> features) {
                this.features = features;
            }

            /**
             * Callers receive List<?>, so each element must be checked and cast before any use
             * beyond Object.
             */
            public List<?> getOffers() {
                return offers;
            }

            public void setOffers(List<?> offers) {
                this.offers = offers;
            }

            /**
             * A static nested class holding three string fields for one brand. It is null on a
             * SkuVOBean until setBrand is called.
             */
            public static class BrandBean implements Serializable {

                private String brand_id;
                private String brand_name;
                private String brand_img_url;

                public String getBrand_id() {
                    return brand_id;
                }

                public void setBrand_id(String brand_id) {
                    this.brand_id = brand_id;
                }

                public String getBrand_name() {
                    return brand_name;
                }

                public void setBrand_name(String brand_name) {
                    this.brand_name = brand_name;
                }

                public String getBrand_img_url() {
                    return brand_img_url;
                }

                public void setBrand_img_url(String brand_img_url) {
                    this.brand_img_url = brand_img_url;
                }
            }

            /**
             * A static nested class. Its four fields are held as independent strings, and no code
             * links spec_id or spec_type_id to any other bean here.
             */
            public static class SpecsBean implements Serializable {

                private String spec_type_id;
                private String spec_value;
                private String spec_name;
                private String spec_id;

                public String getSpec_type_id() {
                    return spec_type_id;
                }

                public void setSpec_type_id(String spec_type_id) {
                    this.spec_type_id = spec_type_id;
                }

                public String getSpec_value() {
                    return spec_value;
                }

                public void setSpec_value(String spec_value) {
                    this.spec_value = spec_value;
                }

                public String getSpec_id() {
                    return spec_id;
                }

                public void setSpec_id(String spec_id) {
                    this.spec_id = spec_id;
                }

                public String getSpec_name() {
                    return spec_name;
                }

                public void setSpec_name(String spec_name) {
                    this.spec_name = spec_name;
                }
            }

            /**
             * img_sort is a String, so sorting on it directly compares text. For example, "10"
             * sorts before "9" unless it is parsed to a number first. is_first is also text, not a
             * boolean.
             */
            public static class ImgsBean implements Serializable {

                private String img_url;
                private String img_sort;
                private String is_first;
                private String type;
                private String img_id;

                public String getIs_first() {
                    return is_first;
                }

                public void setIs_first(String is_first) {
                    this.is_first = is_first;
                }

                public String getImg_url() {
                    return img_url;
                }

                public void setImg_url(String img_url) {
                    this.img_url = img_url;
                }

                public String getImg_sort() {
                    return img_sort;
                }

                public void setImg_sort(String img_sort) {
                    this.img_sort = img_sort;
                }

                public String getImg_id() {
                    return img_id;
                }

                public void setImg_id(String img_id) {
                    this.img_id = img_id;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }

            /**
             * select_values is a single String rather than a list. Any splitting into separate
             * values is left to the caller.
             */
            public  static class FeaturesBean implements Serializable {

                private String is_select;
                private String para_value;
                private String is_spec;
                private String feature_id;
                private String feature_name;
                private String type_id;
                private String select_values;

                public String getType_id() {
                    return type_id;
                }

                public void setType_id(String type_id) {
                    this.type_id = type_id;
                }


                public String getPara_value() {
                    return para_value;
                }

                public void setPara_value(String para_value) {
                    this.para_value = para_value;
                }

                public String getFeature_id() {
                    return feature_id;
                }

                public void setFeature_id(String feature_id) {
                    this.feature_id = feature_id;
                }

                public String getFeature_name() {
                    return feature_name;
                }

                public void setFeature_name(String feature_name) {
                    this.feature_name = feature_name;
                }

                public String getIs_spec() {
                    return is_spec;
                }

                public void setIs_spec(String is_spec) {
                    this.is_spec = is_spec;
                }

                public String getIs_select() {
                    return is_select;
                }

                public void setIs_select(String is_select) {
                    this.is_select = is_select;
                }

                public String getSelect_values() {
                    return select_values;
                }

                public void setSelect_values(String select_values) {
                    this.select_values = select_values;
                }
            }
        }
    }
}
