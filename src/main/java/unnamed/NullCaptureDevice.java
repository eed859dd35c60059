package unnamed;

import com.zego.zegoavkit2.ZegoVideoCaptureDevice;

/**
 * Capture device of type 0 in CaptureDeviceFactory; no caller uses its members.
 */
public class NullCaptureDevice extends ZegoVideoCaptureDevice {
}
