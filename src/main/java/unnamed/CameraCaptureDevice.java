package unnamed;

import android.content.Context;

import com.zego.zegoavkit2.ZegoVideoCaptureDevice;

/**
 * Capture device of type 1 in CaptureDeviceFactory, made with the factory's context; no caller uses
 * its members.
 */
public class CameraCaptureDevice extends ZegoVideoCaptureDevice {
    private final Context context;

    public CameraCaptureDevice(Context context) {
        this.context = context;
    }
}
