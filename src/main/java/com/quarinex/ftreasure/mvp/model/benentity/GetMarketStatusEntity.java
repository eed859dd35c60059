/*
 * Holds a status response. The entity passes RetDataBean as BaseBenEntity's type argument, and
 * RetDataBean carries four status Strings with plain accessors and no logic.
 */
package com.quarinex.ftreasure.mvp.model.benentity;

import com.quarinex.ftreasure.base.BaseBenEntity;

import java.io.Serializable;

/**
 * 市场状态查询
 */
public class GetMarketStatusEntity extends BaseBenEntity<GetMarketStatusEntity.RetDataBean> implements Serializable {

    /**
     * Defines no toString, so printing it gives Object's class-name-and-hash form. The entity
     * defines none here either, so its printed form comes from BaseBenEntity or Object.
     */
    public static class RetDataBean implements Serializable {

        private String marketStatus;
        private String orderStatus;
        private String xianhuoStatus;
        private String deliveryStatus;

        public String getMarketStatus() {
            return marketStatus;
        }

        public void setMarketStatus(String marketStatus) {
            this.marketStatus = marketStatus;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getXianhuoStatus() {
            return xianhuoStatus;
        }

        public void setXianhuoStatus(String xianhuoStatus) {
            this.xianhuoStatus = xianhuoStatus;
        }

        public String getDeliveryStatus() {
            return deliveryStatus;
        }

        public void setDeliveryStatus(String deliveryStatus) {
            this.deliveryStatus = deliveryStatus;
        }
    }
}
