/*
 * Converts dp to pixels with the system density and reads the screen height in pixels from a
 * context's resources.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

/**
 * Display metrics.
 */
public class ScreenUtils {

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5, which is 28.
     */
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
