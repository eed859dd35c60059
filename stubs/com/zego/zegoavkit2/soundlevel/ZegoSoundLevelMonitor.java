/*
 * Stand-in for the ZEGO live-video SDK: the sound-level monitor. The stand-in streams carry no
 * audio, so a started monitor has no level to report and its callback is not called.
 */
package com.zego.zegoavkit2.soundlevel;

public final class ZegoSoundLevelMonitor {

    private static final ZegoSoundLevelMonitor INSTANCE = new ZegoSoundLevelMonitor();

    private int cycleMs = 200;
    private IZegoSoundLevelCallback callback;
    private boolean started;

    public static ZegoSoundLevelMonitor getInstance() {
        return INSTANCE;
    }

    public boolean setCycle(int ms) {
        if (ms < 100 || ms > 3000) return false;
        cycleMs = ms;
        return true;
    }

    public void setCallback(IZegoSoundLevelCallback callback) {
        this.callback = callback;
    }

    public boolean start() {
        started = true;
        return true;
    }

    public boolean stop() {
        started = false;
        return true;
    }
}
