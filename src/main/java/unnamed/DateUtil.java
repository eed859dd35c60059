package unnamed;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date helpers of the record and trade screens; server dates are "yyyy-MM-dd HH:mm:ss"
 * (DateUtils2.DATE_TIME_PATTERN).
 */
public class DateUtil {

    /**
     * A server date text, or null when it cannot be read.
     */
    public static Date parseDate(String dateText) {
        return DateUtils2.parseDefaultDate(dateText);
    }

    /**
     * The date in pattern, or "" for a null date.
     */
    public static String formatDate(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern).format(date);
    }

    public static Date addDays(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    /**
     * A server date text in a shorter form: style 1 "yyyy-MM-dd HH:mm", style 2 "MM-dd HH:mm";
     * other styles keep the full form. Text that cannot be read is returned as it is.
     */
    public static String formatDate(String dateText, int style) {
        Date date = DateUtils2.parseDefaultDate(dateText);
        if (date == null) {
            return dateText == null ? "" : dateText;
        }
        String pattern;
        switch (style) {
            case 1:
                pattern = "yyyy-MM-dd HH:mm";
                break;
            case 2:
                pattern = "MM-dd HH:mm";
                break;
            default:
                pattern = DateUtils2.DATE_TIME_PATTERN;
                break;
        }
        return formatDate(date, pattern);
    }

    /**
     * Today down to the given Calendar field: Calendar.YEAR "yyyy", Calendar.MONTH "yyyy-MM",
     * Calendar.DATE "yyyy-MM-dd"; other fields give date and time.
     */
    public static String getDate(int field) {
        String pattern;
        switch (field) {
            case Calendar.YEAR:
                pattern = "yyyy";
                break;
            case Calendar.MONTH:
                pattern = "yyyy-MM";
                break;
            case Calendar.DATE:
                pattern = DateConstants.PATTERN_DATE;
                break;
            default:
                pattern = DateUtils2.DATE_TIME_PATTERN;
                break;
        }
        return formatDate(new Date(), pattern);
    }

    /**
     * The current month ("yyyy-MM" for Calendar.MONTH); the same as getDate.
     */
    public static String getMonthByOffset(int field) {
        return getDate(field);
    }
}
