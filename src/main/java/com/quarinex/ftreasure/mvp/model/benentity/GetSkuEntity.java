/*
 * Holds a detail response for one item. The entity passes RetDataBean as BaseBenEntity's type
 * argument. RetDataBean carries many scalar String fields (prices, stock, category, shop and flags
 * by name), a BrandBean, lists of ImgsBean, SpecsBean and FeaturesBean, and an untyped offers
 * list. Every class here is a plain holder: setters store a value and getters return it unchanged,
 * with no validation, defaults or derived fields. None of the classes here declares Serializable
 * or overrides toString.
 */
package com.quarinex.ftreasure.mvp.model.benentity;

import com.quarinex.ftreasure.base.BaseBenEntity;

import java.util.List;

/**
 * Adds no members of its own; all content sits in RetDataBean, reached through what BaseBenEntity
 * exposes.
 */
public class GetSkuEntity extends BaseBenEntity<GetSkuEntity.RetDataBean> {


    /**
     * Does not override toString, so logging it shows Object's class-name-and-hash form rather
     * than field values; read the getters to see the data.
     */
    public static class RetDataBean {

        /**
         * price, tpPrice and slPrice are independent Strings; nothing here relates them to each
         * other or checks that they parse as numbers.
         */
        private String price;//合约现价
        private String damages;//跌涨幅
        private String tpPrice;//止盈
        private String slPrice;//止损

        /**
         * Numeric-looking values such as weight and the prices are held as text. As Strings,
         * "10".compareTo("9") is negative, so sorting without parsing puts 10 before 9.
         */
        private String weight;//重量
        private String goods_id;//品种ID
        /**
         * Rates are kept as text, so a caller must parse them before multiplying. new
         * BigDecimal(null) throws NullPointerException, and non-numeric text throws
         * NumberFormatException.
         */
        private String transfer_rate;//移仓系数
        private String work;//做多
        private String wear;//做空
        private String sku_id;//商品ID
        /**
         * Separate from stock_inventory further down even though both carry the same comment; each
         * setter writes only its own field, so the two values can differ.
         */
        private String stock_inventory_sku;//库存
        private String offer_price;//报价
        private String sku_price;//基准价

        private String goods_type;
        private String item_id;//分类id
        private String item_name;
        /**
         * Like the two stock fields, item_id and cat_id share a comment but are set independently,
         * and the bean keeps no link between them.
         */
        private String cat_id;//分类id
        private String cat_name;
        /**
         * A nested BrandBean that stays null until setBrand is called, so callers reading
         * brand_name through it must check for null first.
         */
        private BrandBean brand;
        private String sku_name;
        private String supplier_sku;
        private String default_img;
        private String spec_rate;//转换率
        /**
         * Typed Object, so its runtime type is whatever was stored. Callers must test it with
         * instanceof before casting, or a wrong cast throws ClassCastException.
         */
        private Object material;
        private String is_order;
        private String merchant_id;
        /**
         * sku_id, sku and buy_sku_id are three separate fields; setting one leaves the others
         * unchanged.
         */
        private String sku;
        private String buy_sku_id;
        private String price_flag;
        private String prepay;
        private String shop_name;
        private String settle_type;
        private String stock_inventory;//库存
        private String sku_sales;
        private String market_price;//市场价
        private String commision;//手续费

        private String goods_name;
        /**
         * Kept apart from sku_price, which carries the base-price comment; each has its own
         * setter, and nothing copies one into the other.
         */
        private String base_price;

        /**
         * These flags and the hold deadline are plain Strings with no allowed-value check; any
         * stored text is returned as is.
         */
        private String trade_flag;
        private String allow_trade_flag;
        private String hold_dead_line;
        private String late_fee_rate;
        private String show_status;

        /**
         * The list fields start null, and their getters return the stored list itself, so changes
         * a caller makes to a returned list alter this bean.
         */
        private List<ImgsBean> imgs;
        private List<SpecsBean> specs;
        private List<FeaturesBean> features;
        /**
         * Declared as List<?>, so elements read back as Object, and under Java's wildcard rules
         * nothing but null can be added through this reference.
         */
        private List<?> offers;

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


        /**
         * Declared among RetDataBean's accessors but static, so it holds no reference to a
         * RetDataBean and can be created on its own.
         */
        public static class BrandBean {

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

        public List<ImgsBean> getImgs() {
            return imgs;
        }

        /**
         * Stores the caller's list without copying it, so later changes the caller makes to that
         * list show through getImgs.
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

        public List<FeaturesBean> getFeatures() {
            return features;
        }

        public void setFeatures(List<FeaturesBean> features) {
            this.features = features;
        }

        public List<?> getOffers() {
            return offers;
        }

        /**
         * Accepts a list of any element type, because List<?> matches List<String>, List<Object>
         * and so on.
         */
        public void setOffers(List<?> offers) {
            this.offers = offers;
        }

        /**
         * img_sort is text, so sorting images by it as Strings puts "10" before "2"; parse it to
         * sort numerically.
         */
        public static class ImgsBean {

            private String img_url;
            private String img_id;
            private String type;
            private String img_sort;
            private String is_first;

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
         * spec_type_id is a plain String; no code here matches it to any other id in this
         * response.
         */
        public static class SpecsBean {

            private String spec_id;
            private String spec_name;
            private String spec_type_id;
            private String spec_value;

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
         * is_spec and is_select are Strings, not booleans, so a test must compare text, and an
         * unset flag reaches callers as null rather than false.
         */
        public static class FeaturesBean {

            private String type_id;
            private String para_value;
            private String feature_id;
            private String feature_name;
            private String is_spec;
            private String is_select;
            /**
             * Held as one String rather than a list; these classes do no splitting into separate
             * values.
             */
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
