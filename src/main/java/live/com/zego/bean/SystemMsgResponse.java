/*
 * Typed response whose data is a list of message entries, each carrying a VIP marker, text content
 * and a type code, all held as strings.
 */
package live.com.zego.bean;

import java.util.List;

/**
 * 系统消息
 */
public class SystemMsgResponse extends BaseResponse<List<SystemMsgResponse.SystemMsg>> {

    /**
     * Fields have getters only, so callers can read an entry but not change it.
     */
    public static class SystemMsg {

        /**
         * "1" when the user is a VIP.
         */
        private String isVip;
        private String content;
        /**
         * 1- 系统消息  -1- teacher
         */
        private String msgType;

        public String getIsVip() {
            return isVip;
        }

        public String getContent() {
            return content;
        }

        public String getMsgType() {
            return msgType;
        }
    }
}
