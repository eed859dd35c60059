package unnamed;

import com.zego.zegoavkit2.ZegoVideoCaptureDevice;

/**
 * Capture device of type 3 in CaptureDeviceFactory; no caller uses its members.
 */
public class FileCaptureDevice extends ZegoVideoCaptureDevice {
}
