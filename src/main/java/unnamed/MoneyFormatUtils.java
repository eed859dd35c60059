package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Numbers as plain decimal text with a fixed number of decimals, rounded half up: '.' as the
 * separator, no grouping, a leading '-' for negatives, whatever the locale. The text is parsed back
 * and sent to the server. Without a scale, two decimals are used.
 */
public class MoneyFormatUtils {

    private static final int DEFAULT_SCALE = 2;

    public static String format(double value, int scale) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return String.valueOf(value);
        }
        return new BigDecimal(Double.toString(value)).setScale(Math.max(0, scale), RoundingMode.HALF_UP)
                .toPlainString();
    }

    public static String format(double value) {
        return format(value, DEFAULT_SCALE);
    }

    public static String formatDecimal(double value, int scale) {
        return format(value, scale);
    }

    public static String formatDecimal(double value) {
        return format(value, DEFAULT_SCALE);
    }

    public static String formatDecimals(double value, int scale) {
        return format(value, scale);
    }

    public static String formatMoney(double value) {
        return format(value, DEFAULT_SCALE);
    }

    public static String formatMoney(double value, int scale) {
        return format(value, scale);
    }
}
