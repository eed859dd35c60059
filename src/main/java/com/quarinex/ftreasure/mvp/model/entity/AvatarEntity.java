/*
 * Wraps a response whose data is one inner Data object holding a single String, headpicurl. Data
 * is non-static, so creating one needs an enclosing AvatarEntity.
 */
package com.quarinex.ftreasure.mvp.model.entity;

import com.quarinex.ftreasure.base.BaseEntity;

import java.io.Serializable;

public class AvatarEntity extends BaseEntity<AvatarEntity.Data> {
    public class Data implements Serializable{
        private String headpicurl;

        public String getHeadpicurl() {
            return headpicurl;
        }

        public void setHeadpicurl(String headpicurl) {
            this.headpicurl = headpicurl;
        }

    }

}
