package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Device ids read through the SIM slots of TelephonyManager; "" when unavailable or not
 * permitted.
 */
@SuppressLint({"MissingPermission", "HardwareIds"})
public class SimIdProvider {

    /**
     * The IMEI of the first slot.
     */
    public static String queryDeviceId(Context context) {
        try {
            return nonNull(manager(context).getImei(0));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The IMEI of the second slot.
     */
    public static String readDeviceId(Context context) {
        try {
            return nonNull(manager(context).getImei(1));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The SIM serial number.
     */
    public static String fetchDeviceId(Context context) {
        try {
            return nonNull(manager(context).getSimSerialNumber());
        } catch (Exception e) {
            return "";
        }
    }

    static TelephonyManager manager(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    static String nonNull(String value) {
        return value == null ? "" : value;
    }
}
