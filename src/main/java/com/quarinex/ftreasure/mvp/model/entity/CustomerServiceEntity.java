package com.quarinex.ftreasure.mvp.model.entity;

import com.quarinex.ftreasure.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 客服 (public/customerservice.ashx). type 1, 2 and 4 show content as text, type 3 is a page address.
 */
public class CustomerServiceEntity extends BaseEntity<List<CustomerServiceEntity.DataBean>> implements Serializable {

    public static class DataBean implements Serializable {

        private int type;
        private String content;

        public int getType() {
            return type;
        }

        public String getContent() {
            return content;
        }
    }
}
