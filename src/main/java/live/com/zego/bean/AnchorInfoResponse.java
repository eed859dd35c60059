/*
 * Response whose data is one anchor's profile: picture URL, name, ruleName, intro and a list of
 * time slots with a living flag. The fields are private and only read through getters; nothing in
 * these classes writes them.
 */
package live.com.zego.bean;

import java.util.List;

/**
 * 主播信息
 */
public class AnchorInfoResponse extends BaseResponse<AnchorInfoResponse.AnchorInfo> {

    public static class AnchorInfo {

        private String imgUrl;
        private String name;
        private String ruleName;
        private String intro;
        /**
         * getLiveList returns this list itself, not a copy, so callers share and can change it.
         */
        private List<LiveTimeInfo> liveList;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getName() {
            return name;
        }

        public String getRuleName() {
            return ruleName;
        }

        public String getIntro() {
            return intro;
        }

        public List<LiveTimeInfo> getLiveList() {
            return liveList;
        }

        /**
         * One time slot of the anchor; living is true while the anchor is on air in it.
         */
        public static class LiveTimeInfo {

            private String liveTime;
            private boolean living;

            public String getLiveTime() {
                return liveTime;
            }

            public boolean isLiving() {
                return living;
            }
        }
    }
}
