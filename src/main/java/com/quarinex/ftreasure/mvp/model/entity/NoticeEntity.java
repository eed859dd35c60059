/*
 * Models a notice list: BaseEntity carries a List of DataBean, one entry per notice, and both the
 * entity and DataBean declare Serializable.
 */
package com.quarinex.ftreasure.mvp.model.entity;

import com.quarinex.ftreasure.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class NoticeEntity extends BaseEntity<List<NoticeEntity.DataBean>> implements Serializable {

    /**
     * Title, content and time start as empty strings, so their getters return "" rather than null
     * unless a setter passes null; iconUrl has no default and starts null.
     */
    public static class DataBean implements Serializable {
        private String noticetitle="";
        private String noticecontent="";
        private String time="";
        /**
         * noticetype and isnew are ints that read as 0 when never set; no allowed values are
         * checked on set.
         */
        private int noticetype;
        private int isnew;
        private String iconUrl;

        public String getNoticetitle() {
            return noticetitle;
        }

        public void setNoticetitle(String noticetitle) {
            this.noticetitle = noticetitle;
        }

        public String getNoticecontent() {
            return noticecontent;
        }

        public void setNoticecontent(String noticecontent) {
            this.noticecontent = noticecontent;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public int getNoticetype() {
            return noticetype;
        }

        public void setNoticetype(int noticetype) {
            this.noticetype = noticetype;
        }


        public int getIsnew() {
            return isnew;
        }

        public void setIsnew(int isnew) {
            this.isnew = isnew;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }
    }
}
