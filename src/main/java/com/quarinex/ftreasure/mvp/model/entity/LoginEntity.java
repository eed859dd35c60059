package com.quarinex.ftreasure.mvp.model.entity;

import com.quarinex.ftreasure.base.BaseEntity;

import java.io.Serializable;

/**
 * 登录 reply: the session and its login time, the recommender code and the user id.
 */
public class LoginEntity extends BaseEntity<LoginEntity.DataBean> implements Serializable {

    public static class DataBean implements Serializable {

        private String timestamp;
        private String session;
        private String recommender;
        private String userid;

        public String getTimestamp() {
            return timestamp;
        }

        public String getSession() {
            return session;
        }

        public String getRecommender() {
            return recommender;
        }

        public String getUserid() {
            return userid;
        }
    }
}
