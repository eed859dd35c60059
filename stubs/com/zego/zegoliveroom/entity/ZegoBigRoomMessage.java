/* Stand-in for the ZEGO live-video SDK: a message of a large room (the stand-in sends none). */
package com.zego.zegoliveroom.entity;

public class ZegoBigRoomMessage {
    public String content;
}
