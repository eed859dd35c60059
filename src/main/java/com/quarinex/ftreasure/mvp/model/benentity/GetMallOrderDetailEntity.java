/*
 * Holds an order-detail response. The entity passes RetDataBean as BaseBenEntity's type argument.
 * RetDataBean groups four single FxMallOrderSubBean values, an int isDelivery and a list of
 * FxMallOrderSubBean, reusing that one bean type for every part. The entity and RetDataBean
 * implement Serializable. Their toString methods compose, so printing the entity prints every part
 * through FxMallOrderSubBean's own toString.
 */
package com.quarinex.ftreasure.mvp.model.benentity;

import com.quarinex.ftreasure.base.BaseBenEntity;

import java.io.Serializable;
import java.util.List;

public class GetMallOrderDetailEntity extends BaseBenEntity<GetMallOrderDetailEntity.RetDataBean> implements Serializable {
    @Override
    public String toString() {
        return "GetMallOrderDetailEntity{" +
                "errMsg='" + errMsg + '\'' +
                ", errNum='" + errNum + '\'' +
                ", retData=" + retData +
                '}';
    }

    /**
     * Serializing this bean with non-null parts also requires FxMallOrderSubBean, and the class of
     * the list stored in orderSub, to be Serializable.
     */
    public static class RetDataBean implements Serializable {

        private FxMallOrderSubBean shopAddr;
        private FxMallOrderSubBean orderInvoice;
        private FxMallOrderSubBean order;
        private FxMallOrderSubBean deliveryInfo;
        /**
         * Held as an int, so it reads 0 when never set; a stored 0 and an absent value cannot be
         * told apart.
         */
        private int isDelivery;
        private List<FxMallOrderSubBean> orderSub;

        public FxMallOrderSubBean getShopAddr() {
            return shopAddr;
        }

        public void setShopAddr(FxMallOrderSubBean shopAddr) {
            this.shopAddr = shopAddr;
        }

        public FxMallOrderSubBean getOrderInvoice() {
            return orderInvoice;
        }

        public void setOrderInvoice(FxMallOrderSubBean orderInvoice) {
            this.orderInvoice = orderInvoice;
        }

        public FxMallOrderSubBean getOrder() {
            return order;
        }

        public void setOrder(FxMallOrderSubBean order) {
            this.order = order;
        }

        public FxMallOrderSubBean getDeliveryInfo() {
            return deliveryInfo;
        }

        public void setDeliveryInfo(FxMallOrderSubBean deliveryInfo) {
            this.deliveryInfo = deliveryInfo;
        }

        public int getIsDelivery() {
            return isDelivery;
        }

        public void setIsDelivery(int isDelivery) {
            this.isDelivery = isDelivery;
        }

        public List<FxMallOrderSubBean> getOrderSub() {
            return orderSub;
        }

        public void setOrderSub(List<FxMallOrderSubBean> orderSub) {
            this.orderSub = orderSub;
        }

        @Override
        public String toString() {
            return "RetDataBean{" +
                    "shopAddr=" + shopAddr +
                    ", orderInvoice=" + orderInvoice +
                    ", order=" + order +
                    ", deliveryInfo=" + deliveryInfo +
                    ", isDelivery=" + isDelivery +
                    ", orderSub=" + orderSub +
                    '}';
        }
    }
}
