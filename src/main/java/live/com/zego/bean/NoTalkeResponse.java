/*
 * Typed response whose data holds a single boolean, read through isProhibit.
 */
package live.com.zego.bean;

/**
 * 是否被禁言
 */
public class NoTalkeResponse extends BaseResponse<NoTalkeResponse.Data> {

    public static class Data {

        private boolean prohibit;

        public boolean isProhibit() {
            return prohibit;
        }
    }
}
