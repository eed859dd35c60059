/*
 * Wraps a single DataBean holding profitpoints in the BaseEntity response, with toString methods
 * that print the inherited result, code, message, status, info and data fields.
 */
package com.quarinex.ftreasure.mvp.model.entity;

import com.quarinex.ftreasure.base.BaseEntity;

import java.io.Serializable;

/**
 * 获取点位费率
 */

public class QueryprofitEntity extends BaseEntity<QueryprofitEntity.DataBean> implements Serializable {

    public static class DataBean{
        /**
         * Defaults to an empty string, so getProfitpoints returns "" rather than null until
         * something sets it.
         */
        private String profitpoints="";

        public String getProfitpoints() {
            return profitpoints;
        }

        public void setProfitpoints(String profitpoints) {
            this.profitpoints = profitpoints;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "profitpoints='" + profitpoints + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        // data is printed through DataBean.toString, so the nested value appears inline, or null
        // when unset.
        return "QueryprofitEntity{" +
                "result=" + result +
                ", code=" + code +
                ", message='" + message + '\'' +
                ", status='" + status + '\'' +
                ", info='" + info + '\'' +
                ", data=" + data +
                '}';
    }
}
