/*
 * Realm record keyed by commodityId that stores a second id, otherCommodityId, for that commodity.
 * It is also Serializable, so it can be passed along as a plain object.
 */
package com.quarinex.ftreasure.mvp.model.realmbean;

import java.io.Serializable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class CommodityIdConfig extends RealmObject implements Serializable {
    /**
     * Primary key, so each commodityId maps to at most one stored record.
     */
    @PrimaryKey
    private String commodityId;//商品id
    private String otherCommodityId;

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
}
