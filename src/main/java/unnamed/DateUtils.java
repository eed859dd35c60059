package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Labels of K-line bar timestamps.
 */
public class DateUtils {

    /**
     * timestamp is a decimal number of seconds (or of milliseconds when 10^11 or more). Style 0
     * gives the day (DateConstants.PATTERN_DATE), 1 the time of day "HH:mm", 4 "MM-dd HH:mm"; other
     * styles give date and time. Text that is not a number is returned as it is.
     */
    public static String formatTimestamp(String timestamp, int style) {
        double value;
        try {
            value = Double.parseDouble(timestamp.trim());
        } catch (RuntimeException e) {
            return timestamp == null ? "" : timestamp;
        }
        long millis = value < 1e11 ? (long) (value * 1000) : (long) value;
        String pattern;
        switch (style) {
            case 0:
                pattern = DateConstants.PATTERN_DATE;
                break;
            case 1:
                pattern = "HH:mm";
                break;
            case 4:
                pattern = "MM-dd HH:mm";
                break;
            default:
                pattern = DateUtils2.DATE_TIME_PATTERN;
                break;
        }
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }
}
