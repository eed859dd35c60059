/* Stand-in for the ZEGO live-video SDK: one message sent to the room. */
package com.zego.zegoliveroom.entity;

public class ZegoRoomMessage {
    public String fromUserID;
    public String fromUserName;
    public String content;
    public int messageType;
    public int messageCategory;
}
