package unnamed;

import android.graphics.Color;
import android.support.annotation.ColorInt;

public class ColorUtils {

        /**
         * Set the alpha component of {@code color} to be {@code alpha}.
         */
        public static int withAlpha(@ColorInt int color, float alpha) {
            // alpha is a 0..1 fraction. 0.5f gives (int)127.5 = 127, so the top byte becomes 0x7F
            // and the RGB bits are kept.
            return (0x00ffffff & color) | ((int)(255 * alpha)) << 24;
        }

        public static int scaleAlpha(int color, float factor) {
            int red = Color.red(color);
            int green = Color.green(color);
            int blue = Color.blue(color);
            return Color.argb((int)(Color.alpha(color) * factor), red, green, blue);
        }


        /**
         * Blend {@code color1} and {@code color2} using the given ratio.
         *
         * @param ratio of which to blend. 1.0 will return {@code color2}, 0.5 will give an even blend,
         *              0.0 will return {@code color1}.
         */
        public static int blend(@ColorInt int color1, @ColorInt int color2, float ratio) {
            // Clamped so that ratios outside 0..1 return one of the endpoints instead of
            // extrapolating past them.
            final float ratio1 = Math.max(Math.min(ratio, 1f), 0f);
            final int alpha1 = Color.alpha(color1);
            final int a = alpha1 + (int) ((Color.alpha(color2) - alpha1) * ratio1);
            final int red1 = Color.red(color1);
            // Each channel moves linearly and truncates toward zero. Red going from 0 to 255 at
            // ratio 0.5 gives 127.
            final int r = red1 + (int) ((Color.red(color2) - red1) * ratio1);
            final int green1 = Color.green(color1);
            final int g = green1 + (int) ((Color.green(color2) - green1) * ratio1);
            final int blue1 = Color.blue(color1);
            return Color.argb(a, r, g, (int) (ratio1 * (Color.blue(color2) - blue1)) + blue1);
        }

        public static String toHexString(@ColorInt int color) {
            return String.format("#%08X", color);
        }
}
