/* Stand-in for the ZEGO live-video SDK: audio mixed into a published stream (the stand-in carries no audio). */
package com.zego.zegoliveroom.entity;

public class AuxData {
}
