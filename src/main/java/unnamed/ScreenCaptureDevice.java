package unnamed;

import android.content.Context;

import com.zego.zegoavkit2.ZegoVideoCaptureDevice;

/**
 * Capture device of type 2 in CaptureDeviceFactory, made with the factory's context; no caller uses
 * its members.
 */
public class ScreenCaptureDevice extends ZegoVideoCaptureDevice {
    private final Context context;

    public ScreenCaptureDevice(Context context) {
        this.context = context;
    }
}
