/*
 * Reply whose data is the banner list. Each DataBean carries the image address, the active flag,
 * the jump type, the target address and a title.
 */
package com.quarinex.ftreasure.mvp.model.entity;

import com.quarinex.ftreasure.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 首页轮播图. skipType: "0" no jump, "1" live ("golive"), "2" web page, "4" web page after login.
 */
public class GetBannersEntity extends BaseEntity<List<GetBannersEntity.DataBean>> implements Serializable {

    public static class DataBean implements Serializable {

        private String iconUrl;
        /**
         * A primitive boolean, so an absent key reads as false. Its getter is named isIsactive.
         */
        private boolean isactive;
        /**
         * Kept as a String, so comparisons must use "1" rather than the number 1.
         */
        private String skipType;
        private String url;
        private String title;

        public String getIconUrl() {
            return iconUrl;
        }

        public boolean isIsactive() {
            return isactive;
        }

        public String getSkipType() {
            return skipType;
        }

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }
    }
}
