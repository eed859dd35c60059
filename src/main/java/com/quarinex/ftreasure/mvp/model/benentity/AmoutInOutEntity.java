package com.quarinex.ftreasure.mvp.model.benentity;

import com.quarinex.ftreasure.base.BaseBenEntity;

import java.io.Serializable;

/**
 * 出入金 (deposit, fjPay and withdraw) reply.
 */
public class AmoutInOutEntity extends BaseBenEntity<AmoutInOutEntity.RetDataBean> implements Serializable {

    public static class RetDataBean implements Serializable {

        /**
         * payInfo : the payment page address or payment payload
         */
        private String payInfo;

        public String getPayInfo() {
            return payInfo;
        }
    }
}
