/* Stand-in for the ZEGO live-video SDK: the quality of a stream (the stand-in carries no video and reports none). */
package com.zego.zegoliveroom.entity;

public class ZegoStreamQuality {
}
