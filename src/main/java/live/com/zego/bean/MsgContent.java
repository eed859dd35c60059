/*
 * Holds one chat message: its type, sender name, VIP flag and text.
 */
package live.com.zego.bean;

public class MsgContent {

    /**
     * 1- 系统消息  -1- teacher
     */
    public int msgType;
    public boolean isVip;
    public String userName;
    public String content;

}
