/* Stand-in for the ZEGO live-video SDK: a message of a conversation (the stand-in sends none). */
package com.zego.zegoliveroom.entity;

public class ZegoConversationMessage {
    public String content;
}
