/*
 * Lenient number parsing: each method returns the parsed value, or a fallback when the string is
 * null, empty or fails to parse, so callers never see NumberFormatException.
 */
package unnamed;

import android.text.TextUtils;

public class StringParser {
    /**
     * The Or variants take the fallback from the caller; for example, parseFloatOr("1.5x", -1f)
     * returns -1f, while parseFloatOr(" 2.5", 0f) returns 2.5f because Float.parseFloat trims
     * surrounding whitespace.
     */
    public static float parseFloatOr(String value, float ret) {
        if (!TextUtils.isEmpty(value)) {
            try {
                // The parameter doubles as the result, so it changes only when parsing succeeds.
                ret = Float.parseFloat(value);
            } catch (Exception e) {
            }
        }

        return ret;
    }

    public static float parseFloat(String value) {
        float ret = 0.0f;
        if (!TextUtils.isEmpty(value)) {
            try {
                ret = Float.parseFloat(value);
            } catch (Exception e) {
            }
        }

        return ret;
    }

    public static double parseDoubleOr(String value, double ret) {
        if (!TextUtils.isEmpty(value)) {
            try {
                ret = Double.parseDouble(value);
            } catch (Exception e) {
            }
        }

        return ret;
    }

    public static double parseDouble(String value) {
        // The float literal widens to the same double zero.
        double ret = 0.0f;
        if (!TextUtils.isEmpty(value)) {
            try {
                ret = Double.parseDouble(value);
            } catch (Exception e) {
            }
        }

        return ret;
    }

    public static int parseIntOr(String value, int ret) {
        if (!TextUtils.isEmpty(value)) {
            try {
                // Integer.parseInt does not trim, so parseIntOr(" 7", -1) returns -1; "1.5" or
                // "3000000000" also yield the fallback rather than truncating or wrapping.
                ret = Integer.parseInt(value);
            } catch (Exception e) {
            }
        }

        return ret;
    }

    public static int parseInt(String value) {
        int ret = 0;
        if (!TextUtils.isEmpty(value)) {
            try {
                ret = Integer.parseInt(value);
            } catch (Exception e) {
            }
        }

        return ret;
    }
}
