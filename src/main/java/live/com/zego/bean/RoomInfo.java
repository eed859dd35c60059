/*
 * Describes one live room: its anchor's id and nickname, the room's id and name, and the streams
 * it carries.
 */
package live.com.zego.bean;

import java.util.List;

public class RoomInfo {

    /**
     * 主播房间号
     */
    public String anchor_id_name;
    /**
     * 主播昵称
     */
    public String anchor_nick_name;
    /**
     * 房间号
     */
    public String room_id;
    /**
     * 房间名
     */
    public String room_name;

    public List<StreamInfo> stream_info;


}
