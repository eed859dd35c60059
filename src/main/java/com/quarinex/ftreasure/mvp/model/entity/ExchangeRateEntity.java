/*
 * Wraps a response whose data is one Data object holding a single String, exchangerate, which is
 * stored and returned unchanged.
 */
package com.quarinex.ftreasure.mvp.model.entity;

import com.quarinex.ftreasure.base.BaseEntity;

import java.io.Serializable;

public class ExchangeRateEntity extends BaseEntity<ExchangeRateEntity.Data> {
    /**
     * Data is an inner, non-static class, so creating one with new needs an enclosing
     * ExchangeRateEntity instance.
     */
    public class Data implements Serializable
    {
        private String exchangerate;

        public String getExchangerate() {
            return exchangerate;
        }

        public void setExchangerate(String exchangerate) {
            this.exchangerate = exchangerate;
        }

    }

}
