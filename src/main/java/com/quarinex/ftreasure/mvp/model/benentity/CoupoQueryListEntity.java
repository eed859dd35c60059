/*
 * Holds a query response whose rows carry coupon, commodity and trade-day fields. The entity
 * passes RetDataBean as BaseBenEntity's type argument. RetDataBean holds a result code, a message,
 * a total record count and a list of ListBean rows, and each ListBean holds one row's values. The
 * classes contain only accessors and toString, and the three toString methods nest: printing the
 * entity prints retData, which prints its list, which prints each ListBean. The entity,
 * RetDataBean and ListBean all implement Serializable.
 */
package com.quarinex.ftreasure.mvp.model.benentity;

import com.quarinex.ftreasure.base.BaseBenEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 优惠券查询
 */
public class CoupoQueryListEntity extends BaseBenEntity<CoupoQueryListEntity.RetDataBean> implements Serializable {

    /**
     * Quotes errMsg and errNum but not retData, whose text comes from RetDataBean.toString; a null
     * retData prints as null rather than throwing, because string concatenation turns a null
     * reference into the text null.
     */
    @Override
    public String toString() {
        return "CoupoQueryListEntity{" +
                "errMsg='" + errMsg + '\'' +
                ", errNum='" + errNum + '\'' +
                ", retData=" + retData +
                '}';
    }

    /**
     * If retData is written when the entity is serialized, this class and ListBean must stay
     * Serializable, since Java serialization throws NotSerializableException on any reachable
     * object whose class does not implement it.
     */
    public static class RetDataBean implements Serializable {

        private String retCode;
        private String retMsg;
        /**
         * Held as a String, so callers must parse it before doing arithmetic, and it is null until
         * set. Nothing ties it to list.size(): the bean accepts allRecordCount "25" alongside a
         * list of 10 rows.
         */
        private String allRecordCount;
        private List<ListBean> list;

        public String getRetCode() {
            return retCode;
        }

        public void setRetCode(String retCode) {
            this.retCode = retCode;
        }

        public String getRetMsg() {
            return retMsg;
        }

        public void setRetMsg(String retMsg) {
            this.retMsg = retMsg;
        }

        public String getAllRecordCount() {
            return allRecordCount;
        }

        public void setAllRecordCount(String allRecordCount) {
            this.allRecordCount = allRecordCount;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through it show up in this
         * bean and in its toString; the result is null if setList was never called.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * retCode and allRecordCount print unquoted while retMsg is quoted, so retCode "0", retMsg
         * "ok", allRecordCount "2" and no list give RetDataBean{retCode=0, retMsg='ok',
         * allRecordCount=2, list=null}.
         */
        @Override
        public String toString() {
            return "RetDataBean{" +
                    "retCode=" + retCode +
                    ", retMsg='" + retMsg + '\'' +
                    ", allRecordCount=" + allRecordCount +
                    ", list=" + list +
                    '}';
        }

        public static class ListBean implements Serializable {

            private String commodityId;
            private String commodityName;
            private String couponId;
            /**
             * Held as text, so adding two amounts as Strings concatenates them: "5" + "3" gives
             * "53". Parse the values before summing or comparing them.
             */
            private String amountValue;
            /**
             * effectTradeDay and invalidTradeDay are set independently; nothing here checks that
             * one comes before the other or that either parses as a date.
             */
            private String effectTradeDay;
            private String couponName;
            private String couponType;
            private String couponStatus;
            private String commissionFlag;
            private String invalidTradeDay;
            private String tradeTime;
            private String strCouponType;
            /**
             * Typed Object, unlike the other str fields, so callers must check its runtime type
             * before casting. When the row is serialized, a value here whose class is not
             * Serializable makes serialization fail.
             */
            private Object strCouponStatus;
            private String strCommissionFlag;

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

            public String getCouponId() {
                return couponId;
            }

            public void setCouponId(String couponId) {
                this.couponId = couponId;
            }

            public String getAmountValue() {
                return amountValue;
            }

            public void setAmountValue(String amountValue) {
                this.amountValue = amountValue;
            }

            public String getEffectTradeDay() {
                return effectTradeDay;
            }

            public void setEffectTradeDay(String effectTradeDay) {
                this.effectTradeDay = effectTradeDay;
            }

            public String getCouponName() {
                return couponName;
            }

            public void setCouponName(String couponName) {
                this.couponName = couponName;
            }

            public String getCouponType() {
                return couponType;
            }

            public void setCouponType(String couponType) {
                this.couponType = couponType;
            }

            public String getCouponStatus() {
                return couponStatus;
            }

            public void setCouponStatus(String couponStatus) {
                this.couponStatus = couponStatus;
            }

            public String getCommissionFlag() {
                return commissionFlag;
            }

            public void setCommissionFlag(String commissionFlag) {
                this.commissionFlag = commissionFlag;
            }

            public String getInvalidTradeDay() {
                return invalidTradeDay;
            }

            public void setInvalidTradeDay(String invalidTradeDay) {
                this.invalidTradeDay = invalidTradeDay;
            }

            public String getTradeTime() {
                return tradeTime;
            }

            public void setTradeTime(String tradeTime) {
                this.tradeTime = tradeTime;
            }

            public String getStrCouponType() {
                return strCouponType;
            }

            public void setStrCouponType(String strCouponType) {
                this.strCouponType = strCouponType;
            }

            public Object getStrCouponStatus() {
                return strCouponStatus;
            }

            public void setStrCouponStatus(Object strCouponStatus) {
                this.strCouponStatus = strCouponStatus;
            }

            public String getStrCommissionFlag() {
                return strCommissionFlag;
            }

            public void setStrCommissionFlag(String strCommissionFlag) {
                this.strCommissionFlag = strCommissionFlag;
            }

            /**
             * Quoted fields show empty text as '', while bare ones such as couponId leave nothing
             * after the equals sign, so couponId "" prints as couponId=, in the output.
             */
            @Override
            public String toString() {
                return "ListBean{" +
                        "commodityId=" + commodityId +
                        ", commodityName='" + commodityName + '\'' +
                        ", couponId=" + couponId +
                        ", amountValue=" + amountValue +
                        ", effectTradeDay='" + effectTradeDay + '\'' +
                        ", couponName='" + couponName + '\'' +
                        ", couponType=" + couponType +
                        ", couponStatus=" + couponStatus +
                        ", commissionFlag=" + commissionFlag +
                        ", invalidTradeDay='" + invalidTradeDay + '\'' +
                        ", tradeTime='" + tradeTime + '\'' +
                        ", strCouponType='" + strCouponType + '\'' +
                        ", strCouponStatus=" + strCouponStatus +
                        ", strCommissionFlag='" + strCommissionFlag + '\'' +
                        '}';
            }
        }
    }
}
