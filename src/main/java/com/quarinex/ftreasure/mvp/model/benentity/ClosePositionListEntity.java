/*
 * Holds one response listing closed positions as a tree of mutable beans. The outer entity
 * inherits an error message, an error number and a retData payload from BaseBenEntity. RetDataBean
 * holds summary totals plus a list of ItemsBean records, and each record points to one SkuVOBean
 * with its BrandBean and its lists of ImgsBean, SpecsBean and FeaturesBean. No class has logic
 * beyond getters, setters and toString, and nearly every scalar value, amounts and dates included,
 * is a String, so callers parse and check numbers themselves. Calling toString on the outer entity
 * walks the whole tree, each level calling the toString of the level below.
 */
package com.quarinex.ftreasure.mvp.model.benentity;

import com.quarinex.ftreasure.base.BaseBenEntity;

import java.util.List;

/**
 * The type argument RetDataBean fixes what the inherited retData field holds, so code reading a
 * response gets the totals and the item list without a cast. No constructor is declared, so the
 * implicit public no-arg constructor is the only one, and every field starts at null until
 * something assigns it.
 */
public class ClosePositionListEntity extends BaseBenEntity<ClosePositionListEntity.RetDataBean> {

    /**
     * The override replaces the parent's text form so log output names this subclass. errMsg,
     * errNum and retData are read directly from the parent, so those fields must stay visible to a
     * subclass in another package, or this method stops compiling.
     */
    @Override
    public String toString() {
        // errMsg and errNum are wrapped in single quotes but retData is not, because
        // RetDataBean.toString supplies its own name and braces. String concatenation renders null
        // as the text null, so an unset payload prints as retData=null and an unset message as
        // errMsg='null', without throwing.
        return "ClosePositionListEntity{" +
                "errMsg='" + errMsg + '\'' +
                ", errNum='" + errNum + '\'' +
                ", retData=" + retData +
                '}';
    }

    /**
     * The payload of the response: four summary strings and the item list. Being a static nested
     * class, it needs no enclosing ClosePositionListEntity instance, so code can create it through
     * its implicit no-arg constructor on its own.
     */
    public static class RetDataBean {
        /**
         * allQuantity : 总购买量
         * allNetGainAndLoss : 总的盈亏
         * searchDate : 查询时间
         * allRecordNum : 查询的记录数
         * items : [{"commodityName":"持仓项名称","memberId":"用户ID","openDate":"开仓时间","quantity":"购买量","couponId":"抵金券ID","damages":"保证金","hqDotnum":"市场小数位","skuPrice":"市场价","tpPrice":"止盈价格","slPrice":"止损价格","skuVO":{"weight":"重量","goods_id":"商品商品","sku_id":"商品sku_id","goods_type":"商品类型","item_id":"品类商品","item_name":"品类商品名","cat_id":"分类id","cat_name":"分类名称","brand":"品牌","sku_name":"商品名称","default_img":"商品默认图片","spec_rate":"分成比例(')","material":"原材料","is_order":"是否支持预订","weight":"商品的重量","merchant_id":"商家id","sku":"商品sku","offer_price":"报价成色","sku_price":"商品价格","price_flag":"定价方式","prepay":"预付款","shop_name":"所属店铺","stock_inventory":"库存","sku_sales":"商品月销量","market_price":"市场价","commision":"佣金","goods_name":"商品名称","base_price":"市场价","trade_flag":"标识，是否可购买","allow_trade_flag":"标识，会员等级是否可购买","hold_dead_line":"持有时间(天)","late_fee_rate":"滞押金比例(‰)","show_status":"标志,是否显示此商品","imgs":[{"is_first":"是否默认图片","img_url":"图片url","img_sort":"图片排序","img_id":"图片Id","type":"商品图片类型，为后期直播备用"}],"specs":[{"spec_value":"对应商品销售属性值ID","spec_id":"商品销售属性ID","spec_name":"商品销售属性名"}],"features":[{"para_value":"对应商品参数值ID，如果是单选(is_select=1)则为选中的属性ID，多选则用逗号拼接","feature_id":"商品参数ID","select_values":"参数值ID、参数值名称拼接,所有可选项","feature_name":"商品参数名","is_spec":"是否是规格参数","is_select":"属性是否可以多选"}],"offers":[{}]},"num":"单号","holdPrice":"持仓价格","closeDate":"平仓时间","netGainAndLoss":"盈亏","closePositionId":"平仓ID","closeDirector":"平仓方向","openPrice":"开仓价格","openPositionId":"开仓ID","closeType":"平仓类型","closeGainAndLoss":"平仓发生时的盈亏","userid":"用户ID","closeLoginAccount":"平仓登陆账户","strTpProportion":"止盈操作比例(‰)","strSlProportion":"止损操作比例(‰)"}]
         */

        private String allQuantity;
        /**
         * Kept as text, so the sign and decimal digits stay exactly as received. For exact money
         * arithmetic, parse with BigDecimal rather than double: new BigDecimal("-12.30") keeps a
         * scale of 2, while a double drops the trailing zero.
         */
        private String allNetGainAndLoss;
        /**
         * Stored unparsed. No date format is enforced here, so parsing, and handling a value that
         * fails to parse, belongs to whoever reads it.
         */
        private String searchDate;
        /**
         * A count held as text. Nothing in this class keeps it equal to items.size(), so code that
         * pages or totals records should not assume the two agree.
         */
        private String allRecordNum;
        /**
         * Null until set. A missing list and an empty list are different states here, so loops
         * over getItems() need a null check first.
         */
        private List<ItemsBean> items;

        /**
         * Plain accessor pairs follow. Each getter returns exactly what the matching setter
         * stored, null included, with no trimming or conversion.
         */
        public String getAllQuantity() {
            return allQuantity;
        }

        public void setAllQuantity(String allQuantity) {
            this.allQuantity = allQuantity;
        }

        public String getAllNetGainAndLoss() {
            return allNetGainAndLoss;
        }

        public void setAllNetGainAndLoss(String allNetGainAndLoss) {
            this.allNetGainAndLoss = allNetGainAndLoss;
        }

        public String getSearchDate() {
            return searchDate;
        }

        public void setSearchDate(String searchDate) {
            this.searchDate = searchDate;
        }

        public String getAllRecordNum() {
            return allRecordNum;
        }

        public void setAllRecordNum(String allRecordNum) {
            this.allRecordNum = allRecordNum;
        }

        /**
         * Returns the same list reference that setItems stored, not a copy. Adding, removing or
         * replacing elements through the returned list changes this bean's contents directly.
         */
        public List<ItemsBean> getItems() {
            return items;
        }

        /**
         * Stores the caller's list itself, so later changes the caller makes to that list show up
         * here. Passing null puts the bean back into the no-items state.
         */
        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * Gives a readable dump of the payload for logging and debugging. Nothing else in this
         * class depends on the format.
         */
        @Override
        public String toString() {
            // items is appended through the list's own toString, which calls ItemsBean.toString on
            // each element. One call therefore prints every record and its nested SkuVOBean, so a
            // long list yields a very large string.
            return "RetDataBean{" +
                    "allQuantity='" + allQuantity + '\'' +
                    ", allNetGainAndLoss='" + allNetGainAndLoss + '\'' +
                    ", searchDate='" + searchDate + '\'' +
                    ", allRecordNum='" + allRecordNum + '\'' +
                    ", items=" + items +
                    '}';
        }

        /**
         * One closed-position record. Most values are Strings, while commoditySName is an Object
         * and skuVO a nested SkuVOBean. The names damages, tpPrice, slPrice and prepay also exist
         * as separate fields on SkuVOBean, and nothing copies values between the two levels, so
         * each holds only what was set on it.
         */
        public static class ItemsBean {
            /**
             * commodityName : 持仓项名称
             * memberId : 用户ID
             * openDate : 开仓时间
             * quantity : 购买量
             * couponId : 抵金券ID
             * damages : 保证金
             * hqDotnum : 市场小数位
             * skuPrice : 市场价
             * tpPrice : 止盈价格
             * slPrice : 止损价格
             * skuVO : {"weight":"重量","goods_id":"商品商品","sku_id":"商品sku_id","goods_type":"商品类型","item_id":"品类商品","item_name":"品类商品名","cat_id":"分类id","cat_name":"分类名称","brand":"品牌","sku_name":"商品名称","default_img":"商品默认图片","spec_rate":"分成比例(')","material":"原材料","is_order":"是否支持预订","weight":"商品的重量","merchant_id":"商家id","sku":"商品sku","offer_price":"报价成色","sku_price":"商品价格","price_flag":"定价方式","prepay":"预付款","shop_name":"所属店铺","stock_inventory":"库存","sku_sales":"商品月销量","market_price":"市场价","commision":"佣金","goods_name":"商品名称","base_price":"市场价","trade_flag":"标识，是否可购买","allow_trade_flag":"标识，会员等级是否可购买","hold_dead_line":"持有时间(天)","late_fee_rate":"滞押金比例(‰)","show_status":"标志,是否显示此商品","imgs":[{"is_first":"是否默认图片","img_url":"图片url","img_sort":"图片排序","img_id":"图片Id","type":"商品图片类型，为后期直播备用"}],"specs":[{"spec_value":"对应商品销售属性值ID","spec_id":"商品销售属性ID","spec_name":"商品销售属性名"}],"features":[{"para_value":"对应商品参数值ID，如果是单选(is_select=1)则为选中的属性ID，多选则用逗号拼接","feature_id":"商品参数ID","select_values":"参数值ID、参数值名称拼接,所有可选项","feature_name":"商品参数名","is_spec":"是否是规格参数","is_select":"属性是否可以多选"}],"offers":[{}]}
             * num : 单号
             * holdPrice : 持仓价格
             * closeDate : 平仓时间
             * netGainAndLoss : 盈亏
             * closePositionId : 平仓ID
             * closeDirector : 平仓方向
             * openPrice : 开仓价格
             * openPositionId : 开仓ID
             * closeType : 平仓类型
             * <p>
             * * (0：正常平仓（买），1：同向选择平仓（买），2：止损平仓（卖）
             * * ，3：止盈平仓（卖），4：止损平仓（买），5：止盈平仓（买），
             * <p>
             * *                9：部分正常平仓（买），10：部分同向选择平仓（买），11：部分止损平仓（卖），12：部分止盈平仓（卖），
             * <p>
             * *                13：部分止损平仓（买），14：部分止盈平仓（买），19：部分正常平仓（卖），21：部分止损（卖），22：部分止盈（卖）
             * <p>
             * *）
             * closeGainAndLoss : 平仓发生时的盈亏
             * userid : 用户ID
             * closeLoginAccount : 平仓登陆账户
             * strTpProportion : 止盈操作比例(‰)
             * strSlProportion : 止损操作比例(‰)
             */

            private String commodityName;
            /**
             * Typed Object rather than String, so it holds whatever value was assigned, including
             * a non-string one. Check with instanceof before casting, or a ClassCastException
             * follows. It does not appear among the sample keys listed above.
             */
            private Object commoditySName;
            private String memberId;
            private String openDate;
            /**
             * A quantity held as text. Before arithmetic it must be parsed: Integer.parseInt("3")
             * gives 3, but the same call throws NumberFormatException for null, for an empty
             * string and for "3.0".
             */
            private String quantity;
            private String couponId;
            private String damages;
            private String hqDotnum;
            /**
             * Separate from SkuVOBean.sku_price. Setting either leaves the other unchanged.
             */
            private String skuPrice;
            private String tpPrice;
            private String slPrice;
            /**
             * Nested product details, null when not set. A chained call such as
             * getSkuVO().getSku_name() throws NullPointerException unless the first step is
             * checked.
             */
            private SkuVOBean skuVO;
            private String num;
            private String holdPrice;
            private String closeDate;
            /**
             * Profit or loss stays as text, so a negative value keeps its leading minus sign as
             * sent. Parsing it with BigDecimal keeps every digit.
             */
            private String netGainAndLoss;
            private String closePositionId;
            private String closeDirector;
            private String openPrice;
            private String openPositionId;
            /**
             * A code stored as text. Compare it with equals against string values, for example
             * "9".equals(getCloseType()); written that way, the test also returns false instead of
             * throwing when the field is null. Do not use == or a numeric comparison.
             */
            private String closeType;
            private String closeGainAndLoss;
            private String userid;
            /**
             * The names userid and memberId are distinct fields with no link in code. Each is set
             * and read on its own.
             */
            private String closeLoginAccount;

            /**
             * lateFee through prepay, and openType further down, are not in the sample listing
             * above. Like their neighbours, they are plain strings that stay null until set.
             */
            private String lateFee;
            private String commissionAmount;
            private String agreeMargin;
            private String amountValue;
            private String deliveryAmount;
            private String totalAmount;
            private String settleAmount;
            private String prepay;
            /**
             * The str prefix is only part of the name. The value is the same String type as its
             * neighbours, and nothing here converts or range-checks it.
             */
            private String strTpProportion;
            private String strSlProportion;
            private String openType;

            /**
             * The accessors do not follow the field declaration order. That has no effect on
             * behaviour, because each one is tied to its field by name alone.
             */
            public String getOpenType() {
                return openType;
            }

            public void setOpenType(String openType) {
                this.openType = openType;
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

            public String getCommodityName() {
                return commodityName;
            }

            public void setCommodityName(String commodityName) {
                this.commodityName = commodityName;
            }

            public Object getCommoditySName() {
                return commoditySName;
            }

            public void setCommoditySName(Object commoditySName) {
                this.commoditySName = commoditySName;
            }

            public String getMemberId() {
                return memberId;
            }

            public void setMemberId(String memberId) {
                this.memberId = memberId;
            }

            public String getOpenDate() {
                return openDate;
            }

            public void setOpenDate(String openDate) {
                this.openDate = openDate;
            }

            public String getQuantity() {
                return quantity;
            }

            public void setQuantity(String quantity) {
                this.quantity = quantity;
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


            /**
             * Take-profit and stop-loss prices are stored as given. No check here relates them to
             * openPrice or holdPrice.
             */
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
             * Reads closePrice, whose declaration sits below this accessor pair. Java resolves
             * fields by name regardless of where they are declared in the class body, so moving
             * the declaration changes nothing.
             */
            public String getClosePrice() {
                return closePrice;
            }

            public void setClosePrice(String closePrice) {
                this.closePrice = closePrice;
            }

            /**
             * Not among the sample keys above. toString prints it between slPrice and skuVO.
             */
            private String closePrice;

            /**
             * Returns the stored SkuVOBean itself, not a copy, so setter calls made on the
             * returned object change this record's product details.
             */
            public SkuVOBean getSkuVO() {
                return skuVO;
            }

            /**
             * Replaces the whole nested object by reference. Passing null detaches the product
             * details from this record.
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

            public String getHoldPrice() {
                return holdPrice;
            }

            public void setHoldPrice(String holdPrice) {
                this.holdPrice = holdPrice;
            }

            public String getCloseDate() {
                return closeDate;
            }

            public void setCloseDate(String closeDate) {
                this.closeDate = closeDate;
            }

            public String getNetGainAndLoss() {
                return netGainAndLoss;
            }

            public void setNetGainAndLoss(String netGainAndLoss) {
                this.netGainAndLoss = netGainAndLoss;
            }

            public String getClosePositionId() {
                return closePositionId;
            }

            public void setClosePositionId(String closePositionId) {
                this.closePositionId = closePositionId;
            }

            public String getCloseDirector() {
                return closeDirector;
            }

            public void setCloseDirector(String closeDirector) {
                this.closeDirector = closeDirector;
            }

            public String getOpenPrice() {
                return openPrice;
            }

            public void setOpenPrice(String openPrice) {
                this.openPrice = openPrice;
            }

            public String getOpenPositionId() {
                return openPositionId;
            }

            public void setOpenPositionId(String openPositionId) {
                this.openPositionId = openPositionId;
            }

            public String getCloseType() {
                return closeType;
            }

            public void setCloseType(String closeType) {
                this.closeType = closeType;
            }

            public String getCloseGainAndLoss() {
                return closeGainAndLoss;
            }

            public void setCloseGainAndLoss(String closeGainAndLoss) {
                this.closeGainAndLoss = closeGainAndLoss;
            }

            public String getUserid() {
                return userid;
            }

            public void setUserid(String userid) {
                this.userid = userid;
            }

            public String getCloseLoginAccount() {
                return closeLoginAccount;
            }

            public void setCloseLoginAccount(String closeLoginAccount) {
                this.closeLoginAccount = closeLoginAccount;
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

            public String getAmountValue() {
                return amountValue;
            }

            public void setAmountValue(String amountValue) {
                this.amountValue = amountValue;
            }

            /**
             * hqDotnum and skuPrice are declared just after damages but appear near the end of
             * toString, after amountValue, so log output does not follow declaration order here.
             */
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

            /**
             * Lists all 36 fields of the record, closePrice included. Nested product details are
             * printed inline through SkuVOBean.toString.
             */
            @Override
            public String toString() {
                // String fields are wrapped in single quotes, while commoditySName and skuVO are
                // not. A null String therefore prints as quantity='null', which looks the same as
                // the literal text null, while a null skuVO prints as skuVO=null.
                return "ItemsBean{" +
                        "commodityName='" + commodityName + '\'' +
                        ", commoditySName=" + commoditySName +
                        ", memberId='" + memberId + '\'' +
                        ", openDate='" + openDate + '\'' +
                        ", quantity='" + quantity + '\'' +
                        ", couponId='" + couponId + '\'' +
                        ", damages='" + damages + '\'' +
                        ", tpPrice='" + tpPrice + '\'' +
                        ", slPrice='" + slPrice + '\'' +
                        ", closePrice='" + closePrice + '\'' +
                        ", skuVO=" + skuVO +
                        ", num='" + num + '\'' +
                        ", holdPrice='" + holdPrice + '\'' +
                        ", closeDate='" + closeDate + '\'' +
                        ", netGainAndLoss='" + netGainAndLoss + '\'' +
                        ", closePositionId='" + closePositionId + '\'' +
                        ", closeDirector='" + closeDirector + '\'' +
                        ", openPrice='" + openPrice + '\'' +
                        ", openPositionId='" + openPositionId + '\'' +
                        ", closeType='" + closeType + '\'' +
                        ", closeGainAndLoss='" + closeGainAndLoss + '\'' +
                        ", userid='" + userid + '\'' +
                        ", closeLoginAccount='" + closeLoginAccount + '\'' +
                        ", lateFee='" + lateFee + '\'' +
                        ", commissionAmount='" + commissionAmount + '\'' +
                        ", agreeMargin='" + agreeMargin + '\'' +
                        ", amountValue='" + amountValue + '\'' +
                        ", hqDotnum='" + hqDotnum + '\'' +
                        ", skuPrice='" + skuPrice + '\'' +
                        ", deliveryAmount='" + deliveryAmount + '\'' +
                        ", totalAmount='" + totalAmount + '\'' +
                        ", settleAmount='" + settleAmount + '\'' +
                        ", prepay='" + prepay + '\'' +
                        ", strTpProportion='" + strTpProportion + '\'' +
                        ", strSlProportion='" + strSlProportion + '\'' +
                        ", openType='" + openType + '\'' +
                        '}';
            }

            /**
             * Product details attached to one item. brand is a nested BrandBean, material an
             * Object, and imgs, specs, features and offers are lists; the rest are Strings whose
             * underscored names match the keys in the listing above. price, damages, tpPrice,
             * slPrice, transfer_rate, work, wear, stock_inventory_sku, supplier_sku, buy_sku_id
             * and settle_type are not in that listing.
             */
            public static class SkuVOBean {
                /**
                 * weight : 重量
                 * goods_id : 商品商品
                 * sku_id : 商品sku_id
                 * goods_type : 商品类型
                 * item_id : 品类商品
                 * item_name : 品类商品名
                 * cat_id : 分类id
                 * cat_name : 分类名称
                 * brand : 品牌
                 * sku_name : 商品名称
                 * default_img : 商品默认图片
                 * spec_rate : 分成比例(')
                 * material : 原材料
                 * is_order : 是否支持预订
                 * weight : 商品的重量
                 * merchant_id : 商家id
                 * sku : 商品sku
                 * offer_price : 报价成色
                 * sku_price : 商品价格
                 * price_flag : 定价方式
                 * prepay : 预付款
                 * shop_name : 所属店铺
                 * stock_inventory : 库存
                 * sku_sales : 商品月销量
                 * market_price : 市场价
                 * commision : 佣金
                 * goods_name : 商品名称
                 * base_price : 市场价
                 * trade_flag : 标识，是否可购买
                 * allow_trade_flag : 标识，会员等级是否可购买
                 * hold_dead_line : 持有时间(天)
                 * late_fee_rate : 滞押金比例(‰)
                 * show_status : 标志,是否显示此商品
                 * imgs : [{"is_first":"是否默认图片","img_url":"图片url","img_sort":"图片排序","img_id":"图片Id","type":"商品图片类型，为后期直播备用"}]
                 * specs : [{"spec_value":"对应商品销售属性值ID","spec_id":"商品销售属性ID","spec_name":"商品销售属性名"}]
                 * features : [{"para_value":"对应商品参数值ID，如果是单选(is_select=1)则为选中的属性ID，多选则用逗号拼接","feature_id":"商品参数ID","select_values":"参数值ID、参数值名称拼接,所有可选项","feature_name":"商品参数名","is_spec":"是否是规格参数","is_select":"属性是否可以多选"}]
                 * offers : [{}]
                 */

                private String price;
                private String damages;
                private String tpPrice;
                private String slPrice;
                /**
                 * The listing above names weight twice. This single field is the only place either
                 * value can be held.
                 */
                private String weight;
                private String goods_id;
                private String transfer_rate;
                private String work;
                private String wear;
                private String sku_id;
                private String stock_inventory_sku;
                private String offer_price;
                private String sku_price;
                private String goods_type;
                private String item_id;
                private String item_name;
                private String cat_id;
                private String cat_name;
                /**
                 * An object, not text. When it is null, getBrand().getBrand_name() throws, so
                 * check the first call.
                 */
                private BrandBean brand;
                private String sku_name;
                private String supplier_sku;
                private String default_img;
                private String spec_rate;
                /**
                 * Typed Object like commoditySName, so it can hold any assigned value. Read it
                 * through an instanceof check before casting.
                 */
                private Object material;
                /**
                 * Flags such as this one, trade_flag, allow_trade_flag and show_status, are text
                 * rather than boolean. Boolean.parseBoolean returns false for anything except
                 * "true" in any letter case, so a stored "1" would read as false; compare with
                 * equals against the expected text instead.
                 */
                private String is_order;
                private String merchant_id;
                private String sku;
                private String buy_sku_id;
                private String price_flag;
                private String prepay;
                private String shop_name;
                private String settle_type;
                private String stock_inventory;
                private String sku_sales;
                private String market_price;
                private String commision;
                private String goods_name;
                private String base_price;
                private String trade_flag;
                private String allow_trade_flag;
                /**
                 * Held as text. Integer.parseInt("30") gives 30, but an empty or null value throws
                 * NumberFormatException, so callers need a guard before using it as a number.
                 */
                private String hold_dead_line;
                /**
                 * The rate is stored exactly as given. The code applies no scaling or range check,
                 * so any conversion to a fraction is the caller's job.
                 */
                private String late_fee_rate;
                private String show_status;
                /**
                 * Elements stay in whatever order they were stored. Nothing here sorts them by
                 * img_sort or picks the entry flagged is_first.
                 */
                private List<ImgsBean> imgs;
                private List<SpecsBean> specs;
                private List<FeaturesBean> features;
                /**
                 * The wildcard element type means elements come out as Object, and only null can
                 * be added through this reference. setOffers accepts a list of any element type.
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

                /**
                 * Returns the stored BrandBean itself, so changes made through it show up in this
                 * product's details.
                 */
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
                 * Returns the same list reference that setImgs stored, not a copy, so changes made
                 * through it change this bean.
                 */
                public List<ImgsBean> getImgs() {
                    return imgs;
                }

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

                /**
                 * Callers receive List<?> and must cast each element to use it. No element type is
                 * enforced anywhere in this class.
                 */
                public List<?> getOffers() {
                    return offers;
                }

                public void setOffers(List<?> offers) {
                    this.offers = offers;
                }

                @Override
                public String toString() {
                    // Prints every field in declaration order. brand, material and the four lists
                    // are left unquoted and rendered by their own toString, so each image, spec
                    // and feature entry appears inline, and null references show as null.
                    return "SkuVOBean{" +
                            "price='" + price + '\'' +
                            ", damages='" + damages + '\'' +
                            ", tpPrice='" + tpPrice + '\'' +
                            ", slPrice='" + slPrice + '\'' +
                            ", weight='" + weight + '\'' +
                            ", goods_id='" + goods_id + '\'' +
                            ", transfer_rate='" + transfer_rate + '\'' +
                            ", work='" + work + '\'' +
                            ", wear='" + wear + '\'' +
                            ", sku_id='" + sku_id + '\'' +
                            ", stock_inventory_sku='" + stock_inventory_sku + '\'' +
                            ", offer_price='" + offer_price + '\'' +
                            ", sku_price='" + sku_price + '\'' +
                            ", goods_type='" + goods_type + '\'' +
                            ", item_id='" + item_id + '\'' +
                            ", item_name='" + item_name + '\'' +
                            ", cat_id='" + cat_id + '\'' +
                            ", cat_name='" + cat_name + '\'' +
                            ", brand=" + brand +
                            ", sku_name='" + sku_name + '\'' +
                            ", supplier_sku='" + supplier_sku + '\'' +
                            ", default_img='" + default_img + '\'' +
                            ", spec_rate='" + spec_rate + '\'' +
                            ", material=" + material +
                            ", is_order='" + is_order + '\'' +
                            ", merchant_id='" + merchant_id + '\'' +
                            ", sku='" + sku + '\'' +
                            ", buy_sku_id='" + buy_sku_id + '\'' +
                            ", price_flag='" + price_flag + '\'' +
                            ", prepay='" + prepay + '\'' +
                            ", shop_name='" + shop_name + '\'' +
                            ", settle_type='" + settle_type + '\'' +
                            ", stock_inventory='" + stock_inventory + '\'' +
                            ", sku_sales='" + sku_sales + '\'' +
                            ", market_price='" + market_price + '\'' +
                            ", commision='" + commision + '\'' +
                            ", goods_name='" + goods_name + '\'' +
                            ", base_price='" + base_price + '\'' +
                            ", trade_flag='" + trade_flag + '\'' +
                            ", allow_trade_flag='" + allow_trade_flag + '\'' +
                            ", hold_dead_line='" + hold_dead_line + '\'' +
                            ", late_fee_rate='" + late_fee_rate + '\'' +
                            ", show_status='" + show_status + '\'' +
                            ", imgs=" + imgs +
                            ", specs=" + specs +
                            ", features=" + features +
                            ", offers=" + offers +
                            '}';
                }

                /**
                 * Three strings with no logic. The listing shows all three as null, so code using
                 * them should expect null, not just empty text.
                 */
                public static class BrandBean {
                    /**
                     * brand_id : null
                     * brand_name : null
                     * brand_img_url : null
                     */

                    private String brand_id;
                    private String brand_name;
                    /**
                     * A URL kept as plain text. Nothing checks that it is well formed before it is
                     * handed to whatever loads it.
                     */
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

                    @Override
                    public String toString() {
                        // Quotes every value, so a missing name prints as brand_name='null'.
                        return "BrandBean{" +
                                "brand_id='" + brand_id + '\'' +
                                ", brand_name='" + brand_name + '\'' +
                                ", brand_img_url='" + brand_img_url + '\'' +
                                '}';
                    }
                }

                /**
                 * One image entry for a product. All five fields are Strings, img_sort included,
                 * so ordering by it needs a numeric parse: compared as text, "10" sorts before
                 * "9".
                 */
                public static class ImgsBean {
                    /**
                     * is_first : 是否默认图片
                     * img_url : 图片url
                     * img_sort : 图片排序
                     * img_id : 图片Id
                     * type : 商品图片类型，为后期直播备用
                     */

                    private String is_first;
                    private String img_url;
                    private String img_sort;
                    private String img_id;
                    /**
                     * Stored unparsed like the other fields. No set of allowed values is enforced.
                     */
                    private String type;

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

                    @Override
                    public String toString() {
                        // Prints all five fields quoted, in declaration order, as one entry of
                        // SkuVOBean's imgs output.
                        return "ImgsBean{" +
                                "is_first='" + is_first + '\'' +
                                ", img_url='" + img_url + '\'' +
                                ", img_sort='" + img_sort + '\'' +
                                ", img_id='" + img_id + '\'' +
                                ", type='" + type + '\'' +
                                '}';
                    }
                }

                /**
                 * One sale-attribute entry. spec_type_id is the only field not in the listing
                 * above, and all four fields are unvalidated Strings.
                 */
                public static class SpecsBean {
                    /**
                     * spec_value : 对应商品销售属性值ID
                     * spec_id : 商品销售属性ID
                     * spec_name : 商品销售属性名
                     */

                    private String spec_type_id;
                    private String spec_value;
                    private String spec_id;
                    private String spec_name;

                    /**
                     * Plain accessor for the extra field. It behaves like the others and returns
                     * null until set.
                     */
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

                    @Override
                    public String toString() {
                        // Prints spec_type_id first, then the three listed fields, all quoted.
                        return "SpecsBean{" +
                                "spec_type_id='" + spec_type_id + '\'' +
                                ", spec_value='" + spec_value + '\'' +
                                ", spec_id='" + spec_id + '\'' +
                                ", spec_name='" + spec_name + '\'' +
                                '}';
                    }
                }

                /**
                 * One product parameter entry. para_value and select_values each arrive as a
                 * single string, so a comma-joined value such as "3,7" must be split by the
                 * caller; "3,7".split(",") gives "3" and "7". type_id is not in the listing above.
                 */
                public static class FeaturesBean {
                    /**
                     * para_value : 对应商品参数值ID，如果是单选(is_select=1)则为选中的属性ID，多选则用逗号拼接
                     * feature_id : 商品参数ID
                     * select_values : 参数值ID、参数值名称拼接,所有可选项
                     * feature_name : 商品参数名
                     * is_spec : 是否是规格参数
                     * is_select : 属性是否可以多选
                     */

                    private String type_id;
                    private String para_value;
                    private String feature_id;
                    private String feature_name;
                    private String is_spec;
                    /**
                     * Held as text, so the test against 1 described above is a string comparison,
                     * "1".equals(getIs_select()), which also returns false safely when the field
                     * is null.
                     */
                    private String is_select;
                    /**
                     * Kept as one joined string. This class does no splitting or pairing of ids
                     * with names.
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

                    @Override
                    public String toString() {
                        // Prints type_id first, then the remaining six fields in declaration
                        // order, all quoted.
                        return "FeaturesBean{" +
                                "type_id='" + type_id + '\'' +
                                ", para_value='" + para_value + '\'' +
                                ", feature_id='" + feature_id + '\'' +
                                ", feature_name='" + feature_name + '\'' +
                                ", is_spec='" + is_spec + '\'' +
                                ", is_select='" + is_select + '\'' +
                                ", select_values='" + select_values + '\'' +
                                '}';
                    }
                }
            }
        }
    }
}
