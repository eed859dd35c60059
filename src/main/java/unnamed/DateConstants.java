/*
 * Holds shared date-format pattern strings and durations in milliseconds, all as static constants.
 */
package unnamed;

/**
 * Centralizes reusable date/time patterns and conversion constants.
 */
public class DateConstants {
    /**
     * Private so this constant holder is never instantiated.
     */
    private DateConstants() {}

    // Common formatting patterns
    public static final String PATTERN_DATE = "yyyy-MM-dd";
    public static final String PATTERN_DATE_CHINESE = "yyyy年M月dd日";
    public static final String PATTERN_DATE_SIMPLE_CHINESE = "M月dd日";
    /**
     * In these patterns, kk is the hour 1 to 24 and hh the hour 1 to 12; neither pattern adds an
     * AM/PM marker.
     */
    public static final String PATTERN_DATETIME_24H = "yyyy-MM-dd kk:mm:ss";
    public static final String PATTERN_DATETIME_12H = "yyyy-MM-dd hh:mm:ss";
    public static final String PATTERN_DATETIME_CHINESE_24H = "M月dd日 kk:mm";
    public static final String PATTERN_DATETIME_CHINESE_12H = "yyyy年M月dd日 kk:mm";

    /** 8 hours in milliseconds. */
    public static final long CONST_EIGHT_HOURS = 8 * 60 * 60 * 1000L;

    public static final long CONST_ONE_SECOND = 1000L;

    public static final int MAX_ITEM_COUNT = 200;

    public static final long CONST_ONE_MINUTE = 60 * 1000L;
    public static final long CONST_ONE_HOUR = 60 * 60 * 1000L;
    public static final long CONST_ONE_DAY = 24 * 60 * 60 * 1000L;
    /**
     * 364*24*60*60 = 31,449,600 still fits in int before the 1000L multiply widens it to long,
     * giving 31,449,600,000.
     */
    public static final long CONST_364_DAYS = 364 * 24 * 60 * 60 * 1000L;
}
