/*
 * Holds one page of the investment training list. BaseEntity wraps a DataBean whose own data field
 * is the list of ListBean articles, each reduced to an id and a title.
 */
package com.quarinex.ftreasure.mvp.model.entity;

import com.quarinex.ftreasure.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 投资训练营列表: one page of articles in data.data.
 */
public class GetInvestmentTrainingListEntity extends BaseEntity<GetInvestmentTrainingListEntity.DataBean> implements Serializable {

    public static class DataBean implements Serializable {

        /**
         * getData returns null when the reply has no such key, so a caller must check it before
         * iterating the page.
         */
        private List<ListBean> data;

        public List<ListBean> getData() {
            return data;
        }

        public static class ListBean implements Serializable {

            private String id;
            private String title;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
