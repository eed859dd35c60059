/*
 * Holds the home navigation reply, whose data is a list of DataBean items. Each item has an icon,
 * title, subtitle, an active flag, a skipType code and a target url.
 */
package com.quarinex.ftreasure.mvp.model.entity;

import com.quarinex.ftreasure.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 首页导航. skipType as in GetBannersEntity, plus "3" for the customer service dialog.
 */
public class GetHomeNavEntity extends BaseEntity<List<GetHomeNavEntity.DataBean>> implements Serializable {

    public static class DataBean implements Serializable {

        private String iconUrl;
        private String title;
        private String subtitle;
        /**
         * Read through isIsactive. A reply without the key reads false, the boolean default.
         */
        private boolean isactive;
        /**
         * skipType is a string code, so it has to be compared with string values such as "3", not
         * with numbers.
         */
        private String skipType;
        private String url;

        public String getIconUrl() {
            return iconUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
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
    }
}
