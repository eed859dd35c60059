/* Stand-in for the ZEGO live-video SDK: camera modes of a capture channel, kept as settings (no camera here). */
package com.zego.zegoavkit2.camera;

import java.util.HashMap;
import java.util.Map;

public final class ZegoCamera {

    private static final Map<Integer, ZegoCameraFocusMode> FOCUS = new HashMap<>();
    private static final Map<Integer, ZegoCameraExposureMode> EXPOSURE = new HashMap<>();

    private ZegoCamera() {}

    public static synchronized boolean setCamFocusMode(ZegoCameraFocusMode mode, int channelIndex) {
        FOCUS.put(channelIndex, mode);
        return true;
    }

    public static synchronized boolean setCamExposureMode(ZegoCameraExposureMode mode, int channelIndex) {
        EXPOSURE.put(channelIndex, mode);
        return true;
    }
}
