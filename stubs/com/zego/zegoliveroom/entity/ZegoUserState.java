/* Stand-in for the ZEGO live-video SDK: a member who joined or left the room. */
package com.zego.zegoliveroom.entity;

public class ZegoUserState {
    public String userID;
    public String userName;
}
