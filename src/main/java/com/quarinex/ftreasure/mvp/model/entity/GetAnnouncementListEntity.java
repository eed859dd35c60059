/*
 * Reply that nests its page twice. getData on the entity returns the DataBean, and getData on that
 * returns the ListBean list, so a caller reads entity.getData().getData().
 */
package com.quarinex.ftreasure.mvp.model.entity;

import com.quarinex.ftreasure.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 公告列表: one page of announcements in data.data.
 */
public class GetAnnouncementListEntity extends BaseEntity<GetAnnouncementListEntity.DataBean> implements Serializable {

    /**
     * Either level may be null when its key is absent, since object fields default to null.
     */
    public static class DataBean implements Serializable {

        private List<ListBean> data;

        public List<ListBean> getData() {
            return data;
        }

        /**
         * One announcement, holding id, title and publishtime as Strings exactly as received.
         */
        public static class ListBean implements Serializable {

            private String id;
            private String title;
            private String publishtime;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getPublishtime() {
                return publishtime;
            }
        }
    }
}
