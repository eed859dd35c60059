/*
 * Builds the Zego engine's video capture device from a type code, passing in the context set
 * earlier, and keeps the last device built until destroy clears it.
 */
package unnamed;

import android.content.Context;

import com.zego.zegoavkit2.ZegoVideoCaptureDevice;
import com.zego.zegoavkit2.ZegoVideoCaptureFactory;

public class CaptureDeviceFactory extends ZegoVideoCaptureFactory {

    /**
     * Codes 0 to 3 pick null, camera, screen or file capture; the default, 1, is the camera.
     */
    private int deviceType = 1;
    private ZegoVideoCaptureDevice device = null;

    public CaptureDeviceFactory() {
    }


    public void setContext(Context context) {
        this.context = context;
    }

    private Context context = null;

    @Override
    public ZegoVideoCaptureDevice create(String deviceID) {
        // Any other code builds nothing and returns the device kept from before, or null.
        if (deviceType == 0) {
            device = new NullCaptureDevice();
        }
        else if (deviceType == 1) {
            device = new CameraCaptureDevice(this.context);
        }
        else if (deviceType == 2) {
            device = new ScreenCaptureDevice(this.context);
        }
        else if (deviceType == 3) {
            device = new FileCaptureDevice();
        }

        return device;
    }

    @Override
    public void destroy(ZegoVideoCaptureDevice device) {
        this.device = null;
    }
}
