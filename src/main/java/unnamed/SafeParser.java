/*
 * Converts strings to float, double or int without throwing on bad input: null, empty text, or
 * anything the JDK parser rejects yields the default. The plain variants default to zero. The
 * string helpers replace a null or empty string with a fixed placeholder.
 */
package unnamed;

import android.text.TextUtils;

public class SafeParser {


    public static float parseFloatOrDefault(String value, float defaultValue){
        float ret = defaultValue;
        if(!TextUtils.isEmpty(value)){
            try {
                // Float.parseFloat trims surrounding whitespace, so " 2.5 " gives 2.5, and "NaN"
                // or "Infinity" parse instead of falling back to the default.
                ret = Float.parseFloat(value);
            }catch (Exception e){
                ret = defaultValue;
            }
        }
        return ret;
    }

    public static float parseFloat(String value){
        float defaultValue = 0f;
        float ret = defaultValue;
        if(!TextUtils.isEmpty(value)){
            try {
                ret = Float.parseFloat(value);
            }catch (Exception e){
                ret = defaultValue;
            }
        }
        return ret;
    }

    public static double parseDoubleOrDefault(String value, double defaultValue){
        double ret = defaultValue;
        if(!TextUtils.isEmpty(value)){
            try {
                ret = Double.parseDouble(value);
            }catch (Exception e){
                ret = defaultValue;
            }
        }
        return ret;
    }

    public static double parseDouble(String value){
        double defaultValue = 0d;
        double ret = defaultValue;
        if(!TextUtils.isEmpty(value)){
            try {
                ret = Double.parseDouble(value);
            }catch (Exception e){
                ret = defaultValue;
            }
        }
        return ret;
    }

    public static int parseIntOrDefault(String value, int defaultValue){
        int ret = defaultValue;
        if(!TextUtils.isEmpty(value)){
            try {
                // Integer.parseInt does not trim and rejects decimals and out-of-range values, so
                // " 5", "1.5" and "3000000000" all give defaultValue.
                ret = Integer.parseInt(value);
            }catch (Exception e){
                ret = defaultValue;
            }
        }
        return ret;
    }

    public static int parseInt(String value){
        int defaultValue = 0;
        int ret = defaultValue;
        if(!TextUtils.isEmpty(value)){
            try {
                ret = Integer.parseInt(value);
            }catch (Exception e){
                ret = defaultValue;
            }
        }
        return ret;
    }

    public static String stringOrEmpty(String value){
        return stringOrDefault(value,"");
    }

    public static String stringOrZero(String value){
        return stringOrDefault(value,"0.0");
    }

    public static String stringOrDefaultPercent(String value){
        return stringOrDefault(value,"+0.0%");
    }

    public static String stringOrDefaultSigned(String value){
        return stringOrDefault(value,"+0.0");
    }

    /**
     * TextUtils.isEmpty is true only for null or length zero, so a string of spaces is returned
     * unchanged.
     */
    public static String stringOrDefault(String origin, String defaultValue){
        return TextUtils.isEmpty(origin) ? defaultValue:origin;
    }
}
