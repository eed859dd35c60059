/*
 * Holds the id of one stream listed in a room's stream info.
 */
package live.com.zego.bean;

public class StreamInfo {

    public String stream_id;
}
