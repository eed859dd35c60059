package live.com.zego.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 直播间信息
 */
public class LiveRoomInfoResponse extends BaseResponse<LiveRoomInfoResponse.LiveRoomInfo> {

    /**
     * Passed to the live room as an intent extra, hence Serializable.
     */
    public static class LiveRoomInfo implements Serializable {

        private List<AnchorInfo> djList;
        /**
         * 0 selects the live SDK's test environment.
         */
        private int isRelease;
        /**
         * The live SDK's sign key, Base64.
         */
        private String signKey;
        /**
         * The live SDK's app id, decimal.
         */
        private String appId;
        private boolean hasLive;
        private String roomNo;
        /**
         * Whether the user has liked this broadcast.
         */
        private boolean like;
        private String liveId;

        public List<AnchorInfo> getDjList() {
            return djList;
        }

        public int getIsRelease() {
            return isRelease;
        }

        public String getSignKey() {
            return signKey;
        }

        public String getAppId() {
            return appId;
        }

        public boolean isHasLive() {
            return hasLive;
        }

        public String getRoomNo() {
            return roomNo;
        }

        public boolean isLike() {
            return like;
        }

        public String getLiveId() {
            return liveId;
        }

        public static class AnchorInfo implements Serializable {

            private String id;
            private String imgUrl;

            public String getId() {
                return id;
            }

            public String getImgUrl() {
                return imgUrl;
            }
        }
    }
}
