/*
 * Reply whose retData is the list of bars. Its only behavior is the getters, which return the raw
 * fields unchanged.
 */
package com.quarinex.ftreasure.mvp.model.benentity;

import com.quarinex.ftreasure.base.BaseBenEntity;

import java.io.Serializable;
import java.util.List;

/**
 * K线数据: one RetDataBean per bar, oldest first. All values are Strings; callers parse them.
 */
public class GetKlEntity extends BaseBenEntity<List<GetKlEntity.RetDataBean>> implements Serializable {

    /**
     * Serializable like its outer reply, so serializing a reply together with its bar list does
     * not fail on the elements. A field whose key is missing from the reply stays null.
     */
    public static class RetDataBean implements Serializable {

        private String timestamp;
        private String open;
        private String high;
        private String low;
        private String close;

        public String getTimestamp() {
            return timestamp;
        }

        public String getOpen() {
            return open;
        }

        public String getHigh() {
            return high;
        }

        public String getLow() {
            return low;
        }

        public String getClose() {
            return close;
        }
    }
}
