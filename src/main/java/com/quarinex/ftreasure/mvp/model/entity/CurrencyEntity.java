/*
 * Holds a response whose data is a List of DataEntity items, each a Serializable pair of Strings,
 * currency and iconurl, kept exactly as set. It overrides no toString, so printing uses whatever
 * BaseEntity or Object supplies.
 */
package com.quarinex.ftreasure.mvp.model.entity;

import com.quarinex.ftreasure.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class CurrencyEntity extends BaseEntity<List<CurrencyEntity.DataEntity>> {

    public static class DataEntity implements Serializable {
        private String currency;
        private String iconurl;

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public String getIconurl() {
            return iconurl;
        }

        public void setIconurl(String iconurl) {
            this.iconurl = iconurl;
        }
    }
}
