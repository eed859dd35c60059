/* Stand-in for the ZEGO live-video SDK: the factory of external video-capture devices (only the members the app's subclass overrides). */
package com.zego.zegoavkit2;

public abstract class ZegoVideoCaptureFactory {

    public abstract ZegoVideoCaptureDevice create(String deviceID);

    public abstract void destroy(ZegoVideoCaptureDevice device);
}
