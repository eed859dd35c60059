/*
 * Carries a balance reply as the typed payload of BaseBenEntity, whose data part is a bean of
 * three double values read and written through plain getters and setters.
 */
package com.quarinex.ftreasure.mvp.model.benentity;

import com.quarinex.ftreasure.base.BaseBenEntity;

import java.io.Serializable;

public class BalanceEntity extends BaseBenEntity<BalanceEntity.RetDataBean> {
    /**
     * Declared non-static, so each RetDataBean instance is tied to an enclosing BalanceEntity
     * instance, and creating one directly needs an outer object.
     */
    public class RetDataBean implements Serializable{

        /**
         * amount : 0.0
         * tradeMargin : 0.0
         * holdLateFee : 0.0
         */

        private double amount;
        private double tradeMargin;
        private double holdLateFee;

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public double getTradeMargin() {
            return tradeMargin;
        }

        public void setTradeMargin(double tradeMargin) {
            this.tradeMargin = tradeMargin;
        }

        public double getHoldLateFee() {
            return holdLateFee;
        }

        public void setHoldLateFee(double holdLateFee) {
            this.holdLateFee = holdLateFee;
        }
    }
}
