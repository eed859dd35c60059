/*
 * Holds one page of news. BaseEntity wraps a DataBean whose data field lists ListBean items, each
 * with an id, image url, title and publish time.
 */
package com.quarinex.ftreasure.mvp.model.entity;

import com.quarinex.ftreasure.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 资讯列表: one page of news in data.data.
 */
public class GetNewsListEntity extends BaseEntity<GetNewsListEntity.DataBean> implements Serializable {

    public static class DataBean implements Serializable {

        /**
         * Null when the reply has no such key, so an empty or missing page needs a check before
         * iterating.
         */
        private List<ListBean> data;

        public List<ListBean> getData() {
            return data;
        }

        public static class ListBean implements Serializable {

            private String id;
            private String imageUrl;
            private String title;
            /**
             * publishtime stays as the server's text; nothing here parses it into a date.
             */
            private String publishtime;

            public String getId() {
                return id;
            }

            public String getImageUrl() {
                return imageUrl;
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
