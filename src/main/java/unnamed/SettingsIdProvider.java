package unnamed;

import android.content.Context;
import android.provider.Settings;

/**
 * Values of the device settings tables; "" when missing.
 */
public class SettingsIdProvider {

    /**
     * From the secure settings table.
     */
    public static String readSetting(Context context, String name) {
        try {
            String value = Settings.Secure.getString(context.getContentResolver(), name);
            return value == null ? "" : value;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * From the system settings table.
     */
    @SuppressWarnings("deprecation")
    public static String querySetting(Context context, String name) {
        try {
            String value = Settings.System.getString(context.getContentResolver(), name);
            return value == null ? "" : value;
        } catch (Exception e) {
            return "";
        }
    }
}
