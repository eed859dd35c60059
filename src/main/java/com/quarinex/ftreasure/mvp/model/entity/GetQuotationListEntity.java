/*
 * Holds a quotation list: BaseBenEntity carries a RetDataBean whose quotitionList is a list of
 * QuotitionListBean rows. Each row wraps a QuotationBean with commodity prices, plus its own
 * fields for header type, position, gain, balance and trading status. Every value is a String or
 * an int set only through plain setters, so nothing is parsed, validated or derived here, and
 * every reference field stays null until something sets it. Readers go from the payload to
 * quotitionList to each row's quotation and must check each level for null.
 */
package com.quarinex.ftreasure.mvp.model.entity;

import com.quarinex.ftreasure.base.BaseBenEntity;

import java.util.List;

/**
 * 获取报价列表
 */
public class GetQuotationListEntity extends BaseBenEntity<GetQuotationListEntity.RetDataBean> {
    /**
     * Payload type handed to BaseBenEntity; its only state is quotitionList, which is null until
     * setQuotitionList runs.
     */
    public static class RetDataBean {

        private List<QuotitionListBean> quotitionList;

        /**
         * Returns the stored list itself, not a copy, so a caller that adds or removes rows
         * changes this bean.
         */
        public List<QuotitionListBean> getQuotitionList() {
            return quotitionList;
        }

        public void setQuotitionList(List<QuotitionListBean> quotitionList) {
            this.quotitionList = quotitionList;
        }

        /**
         * One row of the list: the nested quotation supplies prices, while the other fields of the
         * row are set separately and are not computed from the quotation.
         */
        public static class QuotitionListBean {

            /**
             * Precision kept on the row, separate from QuotationBean.dotNum; nothing here copies
             * one into the other, so code that reads one must make sure that one was filled.
             */
            private String dotnum;
            private QuotationBean quotation;


            //商品头部显示
            private int headerType;
            /**
             * Returns 0 when setHeaderType was never called, since an int field starts at zero; no
             * range is checked on set.
             */
            public int getHeaderType() {
                return headerType;
            }

            public void setHeaderType(int headerType) {
                this.headerType = headerType;
            }


            /**持仓*/
            private String mPosition;
            /**盈利*/
            private String mGain;
            /**剩余金额*/
            private String mBalance;

            /**
             * Accessor names keep the m of the field names, as in getmPosition, so renaming a
             * field means renaming its getter and setter with it.
             */
            public String getmPosition() {
                return mPosition;
            }

            public void setmPosition(String mPosition) {
                this.mPosition = mPosition;
            }

            public String getmGain() {
                return mGain;
            }

            public void setmGain(String mGain) {
                this.mGain = mGain;
            }

            public String getmBalance() {
                return mBalance;
            }

            public void setmBalance(String mBalance) {
                this.mBalance = mBalance;
            }

            /**
             * 交易标记 已购
             */
            private String orderStatus;
            /**
             * 标的状态
             */
            private String marketStatus;
            /**
             * “交易标记”、“标的”是否可以交易
             */
            private String commodityMarketStatus;


            /**
             * The three status fields are free-form Strings with no allowed set of values checked
             * here, and each is null until its setter runs.
             */
            public String getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(String orderStatus) {
                this.orderStatus = orderStatus;
            }

            public String getMarketStatus() {
                return marketStatus;
            }

            public void setMarketStatus(String marketStatus) {
                this.marketStatus = marketStatus;
            }

            public String getCommodityMarketStatus() {
                return commodityMarketStatus;
            }

            public void setCommodityMarketStatus(String commodityMarketStatus) {
                this.commodityMarketStatus = commodityMarketStatus;
            }

            public String getDotnum() {
                return dotnum;
            }

            public void setDotnum(String dotnum) {
                this.dotnum = dotnum;
            }

            /**
             * May return null, as the field has no default; callers reading prices must check it
             * before going into the QuotationBean.
             */
            public QuotationBean getQuotation() {
                return quotation;
            }

            public void setQuotation(QuotationBean quotation) {
                this.quotation = quotation;
            }

            /**
             * Price fields are Strings, not numbers, so comparing or doing math on sellPrice,
             * buyPrice, highPrice or lowPrice needs parsing first, and an unset field is null.
             */
            public static class QuotationBean {
                /**
                 * 商品id
                 */
                private String commodityId;
                /**
                 * 商品名称
                 */
                private String commodityName;
                /**
                 * 用户id
                 */
                private String memberId;
                /**
                 * 精度
                 */
                private String dotNum;
                /**
                 * 卖价
                 */
                private String sellPrice;
                /**
                 * 买价
                 */
                private String buyPrice;
                /**
                 * 昨收
                 */
                private String prePrice;
                /**
                 * 最高
                 */
                private String highPrice;
                /**
                 * 最低
                 */
                private String lowPrice;
                /**
                 * 报价时间
                 */
                private String quoteTime;
                /**
                 * 报价时间
                 */
                private String quoteTimeStr;
                /**
                 * 今
                 */
                private String today;
                /**
                 * 昨
                 */
                private String yestoday;

                public String getCommodityId() {
                    return commodityId;
                }

                public void setCommodityId(String commodityId) {
                    this.commodityId = commodityId;
                }

                public String getCommodityName() {
                    return commodityName;
                }

                public void setCommodityName(String commodityName) {
                    this.commodityName = commodityName;
                }

                public String getMemberId() {
                    return memberId;
                }

                public void setMemberId(String memberId) {
                    this.memberId = memberId;
                }

                /**
                 * dotNum at this level is independent of the row's dotnum; the two may differ, or
                 * one may be null while the other is set.
                 */
                public String getDotNum() {
                    return dotNum;
                }

                public void setDotNum(String dotNum) {
                    this.dotNum = dotNum;
                }

                public String getSellPrice() {
                    return sellPrice;
                }

                public void setSellPrice(String sellPrice) {
                    this.sellPrice = sellPrice;
                }

                public String getBuyPrice() {
                    return buyPrice;
                }

                public void setBuyPrice(String buyPrice) {
                    this.buyPrice = buyPrice;
                }

                public String getPrePrice() {
                    return prePrice;
                }

                public void setPrePrice(String prePrice) {
                    this.prePrice = prePrice;
                }

                public String getHighPrice() {
                    return highPrice;
                }

                public void setHighPrice(String highPrice) {
                    this.highPrice = highPrice;
                }

                public String getLowPrice() {
                    return lowPrice;
                }

                public void setLowPrice(String lowPrice) {
                    this.lowPrice = lowPrice;
                }

                /**
                 * quoteTime and quoteTimeStr are stored independently; setting one does not update
                 * the other, so a writer must fill both if both are read.
                 */
                public String getQuoteTime() {
                    return quoteTime;
                }

                public void setQuoteTime(String quoteTime) {
                    this.quoteTime = quoteTime;
                }

                public String getQuoteTimeStr() {
                    return quoteTimeStr;
                }

                public void setQuoteTimeStr(String quoteTimeStr) {
                    this.quoteTimeStr = quoteTimeStr;
                }

                /**
                 * today and yestoday sit beside prePrice with no link in code among the three;
                 * each is set and read on its own.
                 */
                public String getToday() {
                    return today;
                }

                public void setToday(String today) {
                    this.today = today;
                }

                public String getYestoday() {
                    return yestoday;
                }

                public void setYestoday(String yestoday) {
                    this.yestoday = yestoday;
                }
            }
        }
    }
}
