/*
 * Holds a response whose data part is a DataBean with two String values, tradevalidenddate and
 * tradestatus, reached only through plain getters and setters. The outer class adds only a
 * toString that prints the inherited response fields followed by the nested DataBean.
 */
package com.quarinex.ftreasure.mvp.model.entity;

import com.quarinex.ftreasure.base.BaseEntity;

import java.io.Serializable;

public class FundaccountconfigEntity extends BaseEntity<FundaccountconfigEntity.DataBean> implements Serializable {


    /**
     * Static and Serializable, so it needs no enclosing entity instance and Java serialization
     * that reaches it does not fail with NotSerializableException.
     */
    public static class DataBean implements Serializable {
        /**
         * Both fields start as empty strings, so a getter returns null only after a setter has
         * been passed null.
         */
        private String tradevalidenddate = "";
        private String tradestatus = "";

        public String getTradevalidenddate() {
            return tradevalidenddate;
        }

        public void setTradevalidenddate(String tradevalidenddate) {
            this.tradevalidenddate = tradevalidenddate;
        }

        public String getTradestatus() {
            return tradestatus;
        }

        public void setTradestatus(String tradestatus) {
            this.tradestatus = tradestatus;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "tradevalidenddate='" + tradevalidenddate + '\'' +
                    ", tradestatus='" + tradestatus + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "FundaccountconfigEntity{" +
                "result=" + result +
                ", code=" + code +
                ", message='" + message + '\'' +
                ", status='" + status + '\'' +
                ", info='" + info + '\'' +
                ", data=" + data +
                '}';
    }
}
