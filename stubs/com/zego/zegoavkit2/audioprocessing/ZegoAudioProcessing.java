/* Stand-in for the ZEGO live-video SDK: audio effects of the local capture, kept as settings (no audio here). */
package com.zego.zegoavkit2.audioprocessing;

public final class ZegoAudioProcessing {

    private static boolean virtualStereo, reverb;
    private static int stereoAngle;
    private static ZegoAudioReverbMode reverbMode;

    private ZegoAudioProcessing() {}

    public static boolean enableVirtualStereo(boolean enable, int angle) {
        virtualStereo = enable;
        stereoAngle = angle;
        return true;
    }

    public static boolean enableReverb(boolean enable, ZegoAudioReverbMode mode) {
        reverb = enable;
        reverbMode = mode;
        return true;
    }
}
