/* Stand-in for the ZEGO live-video SDK: the base of external video-capture devices (the app calls none of its members). */
package com.zego.zegoavkit2;

public abstract class ZegoVideoCaptureDevice {
}
