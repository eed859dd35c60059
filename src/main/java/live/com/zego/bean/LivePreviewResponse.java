/*
 * Response whose data is a list of upcoming shows. Each Data entry holds a date-time string, a
 * title and djList, a list of PreviewInfo anchors with id, picture URL, name and ruleName. All
 * fields are private and exposed through getters only.
 */
package live.com.zego.bean;

import java.util.List;

/**
 * 直播预告
 */
public class LivePreviewResponse extends BaseResponse<List<LivePreviewResponse.Data>> {

    /**
     * One show: its time, title and anchors.
     */
    public static class Data {

        private String dateTime;
        private String title;
        private List<PreviewInfo> djList;

        public String getDateTime() {
            return dateTime;
        }

        public String getTitle() {
            return title;
        }

        public List<PreviewInfo> getDjList() {
            return djList;
        }
    }

    /**
     * Declared beside Data rather than inside it, though only Data's djList refers to it.
     */
    public static class PreviewInfo {

        private String id;
        private String imgUrl;
        private String name;
        private String ruleName;

        public String getId() {
            return id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getName() {
            return name;
        }

        public String getRuleName() {
            return ruleName;
        }
    }
}
