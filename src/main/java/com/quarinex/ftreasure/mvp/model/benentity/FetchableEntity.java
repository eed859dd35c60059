/*
 * Holds a response of four amount-named String values. The entity passes RetDataBean as
 * BaseBenEntity's type argument, and the entity's toString nests RetDataBean's toString inside its
 * own text.
 */
package com.quarinex.ftreasure.mvp.model.benentity;

import com.quarinex.ftreasure.base.BaseBenEntity;

public class FetchableEntity extends BaseBenEntity<FetchableEntity.RetDataBean> {

    @Override
    public String toString() {
        return "FetchableEntity{" +
                "errMsg='" + errMsg + '\'' +
                ", errNum='" + errNum + '\'' +
                ", retData=" + retData +
                '}';
    }

    /**
     * Does not implement Serializable, so Java serialization of any object graph that reaches it
     * throws NotSerializableException.
     */
    public static class RetDataBean {

        private String amount;
        private String amountFetchable;
        private String holdLateFee;
        private String tradeMargin;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getAmountFetchable() {
            return amountFetchable;
        }

        public void setAmountFetchable(String amountFetchable) {
            this.amountFetchable = amountFetchable;
        }

        public String getHoldLateFee() {
            return holdLateFee;
        }

        public void setHoldLateFee(String holdLateFee) {
            this.holdLateFee = holdLateFee;
        }

        public String getTradeMargin() {
            return tradeMargin;
        }

        public void setTradeMargin(String tradeMargin) {
            this.tradeMargin = tradeMargin;
        }

        /**
         * All four values print quoted, so an empty amount shows as amount='' and an unset one
         * shows as amount='null'.
         */
        @Override
        public String toString() {
            return "RetDataBean{" +
                    "amount='" + amount + '\'' +
                    ", amountFetchable='" + amountFetchable + '\'' +
                    ", holdLateFee='" + holdLateFee + '\'' +
                    ", tradeMargin='" + tradeMargin + '\'' +
                    '}';
        }
    }
}
