package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * Device ids of the phone radio (MEID and per-slot ids); "" when unavailable or not permitted.
 */
@SuppressLint({"MissingPermission", "HardwareIds"})
public class PhoneIdProvider {

    /**
     * The MEID of the first slot.
     */
    public static String queryDeviceId(Context context) {
        try {
            return SimIdProvider.nonNull(SimIdProvider.manager(context).getMeid(0));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The MEID of the second slot.
     */
    public static String readDeviceId(Context context) {
        try {
            return SimIdProvider.nonNull(SimIdProvider.manager(context).getMeid(1));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The device id of the first slot.
     */
    @SuppressWarnings("deprecation")
    public static String fetchDeviceId(Context context) {
        try {
            return SimIdProvider.nonNull(SimIdProvider.manager(context).getDeviceId(0));
        } catch (Exception e) {
            return "";
        }
    }
}
