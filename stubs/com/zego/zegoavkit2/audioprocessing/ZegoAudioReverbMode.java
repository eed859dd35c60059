/* Stand-in for the ZEGO live-video SDK: reverb modes. */
package com.zego.zegoavkit2.audioprocessing;

public enum ZegoAudioReverbMode {
    LARGE_AUDITORIUM
}
