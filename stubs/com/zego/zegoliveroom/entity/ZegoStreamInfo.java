/* Stand-in for the ZEGO live-video SDK: one stream of a room. */
package com.zego.zegoliveroom.entity;

public class ZegoStreamInfo {
    public String userID;
    public String userName;
    public String streamID;
}
