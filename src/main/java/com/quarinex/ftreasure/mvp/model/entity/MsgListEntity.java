/*
 * Holds one page of notices. The BaseEntity data is a list of DataBean, each a send time and
 * notice content kept as plain strings.
 */
package com.quarinex.ftreasure.mvp.model.entity;

import com.quarinex.ftreasure.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 消息列表: one page of sent notices.
 */
public class MsgListEntity extends BaseEntity<List<MsgListEntity.DataBean>> implements Serializable {

    public static class DataBean implements Serializable {

        /**
         * Kept as text, so sorting on it compares strings, not times.
         */
        private String sendtime;
        private String noticecontent;

        public String getSendtime() {
            return sendtime;
        }

        public String getNoticecontent() {
            return noticecontent;
        }
    }
}
