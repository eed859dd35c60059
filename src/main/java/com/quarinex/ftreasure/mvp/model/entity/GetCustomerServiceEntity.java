/*
 * Holds the customer-service reply, whose data is one DataBean with the gzhqcoreurl and weixin
 * strings. ContactUsDialog passes both through SafeParser.stringOrEmpty before showing them.
 */
package com.quarinex.ftreasure.mvp.model.entity;

import com.quarinex.ftreasure.base.BaseEntity;

import java.io.Serializable;

/**
 * 客服信息: QR code image and WeChat id.
 */
public class GetCustomerServiceEntity extends BaseEntity<GetCustomerServiceEntity.DataBean> implements Serializable {

    public static class DataBean implements Serializable {

        private String gzhqcoreurl;
        private String weixin;

        public String getGzhqcoreurl() {
            return gzhqcoreurl;
        }

        public String getWeixin() {
            return weixin;
        }
    }
}
