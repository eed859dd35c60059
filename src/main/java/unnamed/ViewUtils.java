package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Small view settings: the pager grid's debug switch and the display metrics of the live comment
 * list.
 */
public class ViewUtils {

    static volatile boolean translucent;
    static volatile DisplayMetrics metrics;

    public static void setTranslucent(boolean value) {
        translucent = value;
    }

    /**
     * Reads the display metrics once; later calls do nothing.
     */
    public static void init(Context context) {
        if (metrics == null && context != null) {
            metrics = context.getResources().getDisplayMetrics();
        }
    }
}
