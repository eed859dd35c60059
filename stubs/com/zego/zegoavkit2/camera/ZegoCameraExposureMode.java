/* Stand-in for the ZEGO live-video SDK: camera exposure modes. */
package com.zego.zegoavkit2.camera;

public enum ZegoCameraExposureMode {
    AUTO
}
