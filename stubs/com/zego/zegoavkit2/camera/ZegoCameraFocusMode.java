/* Stand-in for the ZEGO live-video SDK: camera focus modes. */
package com.zego.zegoavkit2.camera;

public enum ZegoCameraFocusMode {
    CONTINUOUS_VIDEO
}
