/*
 * Formats and parses dates in the default locale and time zone. It renders Unix-second timestamps
 * with fixed patterns, reads the current calendar fields, and turns elapsed time into Chinese
 * "ago" strings. The offset methods move a date by a number of days and return either the whole
 * date or its year, month or day as text. friendlyTime shortens a parsed date string depending on
 * whether it falls today or in the current year. Each call creates its own SimpleDateFormat, and
 * every method except the *From variants also creates its own Calendar, so no formatter state is
 * shared between threads.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils2 {

        /**
         * Default pattern for parseDate and formatDateTime.
         */
        public static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
        public static final String DATE_PATTERN = "yyyy-MM-dd";
        public static final String TIME_PATTERN = "HH:mm:ss";
        public static final String MINUTE_SECOND_PATTERN = "mm:ss";
        public static final String MONTH_DAY_TIME_PATTERN = "MM-dd HH:mm:ss";

        public static String formatMonthDayTime(long time) {
            return format(time, MONTH_DAY_TIME_PATTERN);
        }

        public static String formatMinuteSecond(long time) {
            return format(time, MINUTE_SECOND_PATTERN);
        }

        public static String formatTime(long time) {
            return format(time, TIME_PATTERN);
        }


        public static String formatDateTime(long time) {

            return format(time, DATE_TIME_PATTERN);
        }

        /**
         * time is in Unix seconds and is multiplied by 1000 because SimpleDateFormat.format treats
         * a Number as epoch milliseconds. In a time zone offset by whole hours, 90 with
         * MINUTE_SECOND_PATTERN gives "01:30".
         */
        public static String format(long time, String pattern){
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            return format.format((time * 1000));
        }


        /**
         * @return current Date
         */
        public static Date now() {
            return new Date(System.currentTimeMillis());
        }

        /**
         * @return today's date formatted as yyyy-MM-dd
         */
        public static String today() {

            SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_PATTERN);
            Date currentTime = new Date();

            return dateFormat.format(currentTime);
        }

        /**
         * @return current year
         */
        public static int currentYear() {

            return Calendar.getInstance().get(Calendar.YEAR);
        }

        /**
         * @return current month
         */
        public static int currentMonth() {

            // Calendar.MONTH counts from zero, so adding 1 makes January 1 and December 12.
            return Calendar.getInstance().get(Calendar.MONTH) + 1;
        }

        /**
         * @return current day of month
         */
        public static int currentDay() {

            return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        }

        /**
         * @return hour in 24-hour format
         */
        public static int currentHour() {

            return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        }

        /**
         * @return current minute
         */
        public static int currentMinute() {

            return Calendar.getInstance().get(Calendar.MINUTE);
        }

        /**
         * @return current second
         */
        public static int currentSecond() {

            return Calendar.getInstance().get(Calendar.SECOND);
        }

        /**
         * @return current millisecond
         */
        public static int currentMillisecond() {

            return Calendar.getInstance().get(Calendar.MILLISECOND);
        }

        public static int currentDayOfWeekInMonth() {
            // Gives which occurrence of today's weekday this is within the month: days 1 to 7 give
            // 1, so the 15th gives 3.
            return Calendar.getInstance().get(Calendar.DAY_OF_WEEK_IN_MONTH);
        }

        // Monday is 1, Sunday is 7
        public static int currentWeekdayIndex() {
            // Maps Calendar's numbering, which starts with Sunday as 1, to one that starts with
            // Monday.
            int index = 0;
            switch (Calendar.getInstance().get(Calendar.DAY_OF_WEEK)) {
                case Calendar.MONDAY:
                    index = 1;
                    break;
                case Calendar.TUESDAY:
                    index = 2;
                    break;
                case Calendar.WEDNESDAY:
                    index = 3;
                    break;
                case Calendar.THURSDAY:
                    index = 4;
                    break;
                case Calendar.FRIDAY:
                    index = 5;
                    break;
                case Calendar.SATURDAY:
                    index = 6;
                    break;
                case Calendar.SUNDAY:
                    index = 7;
                    break;
            }
            return index;
        }

        public static long currentUnixSeconds() {
            // Integer division drops the milliseconds.
            return System.currentTimeMillis() / 1000;
        }

        /**
         * @return 字符串输出时间间隔
         */
        public static String timeAgo(long unixSeconds, int strLength) {
            // Chooses the wording from how many seconds old unixSeconds is: under a minute gives
            // seconds, under an hour minutes, under a day hours, and under a week days. A
            // strLength of 1 picks the short form, which shows minutes without seconds and the
            // full date-time for anything a week or older. Any other strLength keeps relative
            // text, counting a month as 30 days and a year as 360 days. A timestamp in the future
            // gives the full date-time.
            String timeago;
            long  currentTimeStamp = System.currentTimeMillis()/1000;
            long period = currentTimeStamp - unixSeconds;
            if (period < 60 && period >= 0) {
                timeago = period + "秒前";
            } else if (period >= 60 && period < 3600) {
                if(strLength == 1) {
                    timeago = period / 60 + "分钟前";
                } else {
                    // Shows minutes plus the remaining seconds, so 125 seconds gives 2 minutes and
                    // 5 seconds.
                    timeago = period / 60 + "分钟" + (period - (period / 60) * 60) + "秒前";
                }
            } else if (period >= 3600 && period < 86400) {
                timeago = period / 3600 + "小时前";
            } else if (period >= 86400 && period < 604800) {
                timeago = period / 3600 / 24 + "天前";
            } else if (period >= 86400 && period < 2592000) {
                if(strLength == 1) {
                    timeago = formatDateTime(unixSeconds);
                } else {
                    timeago = period / 3600 / 24 + "天前";
                }
            } else if (period >= 2592000 && period < 31104000) {

                if(strLength == 1) {
                    timeago = formatDateTime(unixSeconds);
                } else {
                    timeago = period / 3600 / 24 / 30 + "个月前";
                }
            } else if (period >= 31104000) {
                if(strLength == 1) {
                    timeago = formatDateTime(unixSeconds);
                } else {
                    // 31104000 seconds is 360 days, so a period of 40000000 seconds gives 1 year.
                    timeago = period / 3600 / 24 / 30 / 12 + "年前";
                }
            } else {
                timeago = formatDateTime(unixSeconds);
            }

            return timeago;
        }



        /***
         * 获取日期偏移量
         *
         * @param offset
         *            日期偏移量
         * @return
         */
        public static String dateOffset(int offset) {
            // Returns today shifted by offset days as yyyy-MM-dd. Setting DAY_OF_MONTH out of
            // range relies on Calendar's lenient rollover: day 30 of a 31-day month plus 5 becomes
            // day 4 of the next month, and negative offsets roll back the same way. Formatting,
            // parsing and formatting again yields the same text as a single format.
            SimpleDateFormat sdftemp = new SimpleDateFormat("yyyy-MM-dd");
            Date curdate = new Date();
            Calendar ca = Calendar.getInstance();
            ca.setTime(curdate);
            ca.set(Calendar.DAY_OF_MONTH, ca.get(Calendar.DAY_OF_MONTH) + offset); // 增加偏移天数。
            Date offsetdate = null;
            try {
                offsetdate = sdftemp.parse(sdftemp.format(ca.getTime()));
            } catch (ParseException e) {
                ErrorHandler.handle(e);
            }
            return sdftemp.format(offsetdate);
        }

        /** 获取日期偏移量，格式 yyyy/MMdd */
        public static String dateSlashOffset(int offset) {
            // Applies the same day shift as dateOffset but writes the year, a slash, and then the
            // two-digit month and day with no separator, so month 3 day 7 ends in "/0307". Each
            // field is formatted, parsed back on its own and formatted again, which gives back the
            // same digits.
            SimpleDateFormat sdfyear = new SimpleDateFormat("yyyy");
            SimpleDateFormat sdfmonth = new SimpleDateFormat("MM");
            SimpleDateFormat sdfday = new SimpleDateFormat("dd");
            Date curdate = new Date();
            Calendar ca = Calendar.getInstance();
            ca.setTime(curdate);
            ca.set(Calendar.DAY_OF_MONTH, ca.get(Calendar.DAY_OF_MONTH) + offset); // 增加偏移天数。
            Date year = null;
            Date month = null;
            Date day = null;
            try {
                year = sdfyear.parse(sdfyear.format(ca.getTime()));
                month = sdfmonth.parse(sdfmonth.format(ca.getTime()));
                day = sdfday.parse(sdfday.format(ca.getTime()));
            } catch (ParseException e) {
                ErrorHandler.handle(e);
            }
            StringBuffer sb = new StringBuffer();
            sb.append(sdfyear.format(year) + "/");
            sb.append(sdfmonth.format(month));
            sb.append(sdfday.format(day));
            return sb.toString();
        }

        /** 获取日期偏移量，格式 yyyy/MMdd */
        public static String dateSlashOffsetFrom(int offset, Date sDate, Calendar ca) {
            // Shifts sDate by offset days using the caller's Calendar, which is left set to the
            // shifted date after the call.
            SimpleDateFormat sdfyear = new SimpleDateFormat("yyyy");
            SimpleDateFormat sdfmonth = new SimpleDateFormat("MM");
            SimpleDateFormat sdfday = new SimpleDateFormat("dd");
            ca.setTime(sDate);
            ca.set(Calendar.DAY_OF_MONTH, ca.get(Calendar.DAY_OF_MONTH) + offset); // 增加偏移天数。
            Date year = null;
            Date month = null;
            Date day = null;
            try {
                year = sdfyear.parse(sdfyear.format(ca.getTime()));
                month = sdfmonth.parse(sdfmonth.format(ca.getTime()));
                day = sdfday.parse(sdfday.format(ca.getTime()));
            } catch (ParseException e) {
                ErrorHandler.handle(e);
            }
            StringBuffer sb = new StringBuffer();
            sb.append(sdfyear.format(year) + "/");
            sb.append(sdfmonth.format(month));
            sb.append(sdfday.format(day));
            return sb.toString();
        }

        /**
         * 获取年偏移量
         */
        public static String yearOffset(int offset) {
            // offset counts days, not years: the date is moved by offset days and only its
            // four-digit year is returned. An offset of 1 on the last day of a year therefore
            // gives the next year.
            SimpleDateFormat sdftemp = new SimpleDateFormat("yyyy");
            Date curdate = new Date();
            Calendar ca = Calendar.getInstance();
            ca.setTime(curdate);
            ca.set(Calendar.DAY_OF_MONTH, ca.get(Calendar.DAY_OF_MONTH) + offset); // 增加偏移天数。
            Date offsetyears = null;
            try {
                offsetyears = sdftemp.parse(sdftemp.format(ca.getTime()));
            } catch (ParseException e) {
                ErrorHandler.handle(e);
            }
            return sdftemp.format(offsetyears);
        }

        /**
         * 获取年偏移量
         */
        public static String yearOffsetFrom(int offset, Date sDate, Calendar ca) {
            // Works like yearOffset but starts from sDate, and the passed Calendar is left at the
            // shifted date.
            SimpleDateFormat sdftemp = new SimpleDateFormat("yyyy");
            ca.setTime(sDate);
            ca.set(Calendar.DAY_OF_MONTH, ca.get(Calendar.DAY_OF_MONTH) + offset); // 增加偏移天数。
            Date offsetyears = null;
            try {
                offsetyears = sdftemp.parse(sdftemp.format(ca.getTime()));
            } catch (ParseException e) {
                ErrorHandler.handle(e);
            }
            return sdftemp.format(offsetyears);
        }

        /**
         * 获取月偏移量
         */
        public static String monthOffset(int offset) {
            // offset counts days, and the two-digit month of today moved by that many days is
            // returned.
            SimpleDateFormat sdftemp = new SimpleDateFormat("MM");
            Date curdate = new Date();
            Calendar ca = Calendar.getInstance();
            ca.setTime(curdate);
            ca.set(Calendar.DAY_OF_MONTH, ca.get(Calendar.DAY_OF_MONTH) + offset); // 增加偏移天数。
            Date offsetMonths = null;
            try {
                offsetMonths = sdftemp.parse(sdftemp.format(ca.getTime()));
            } catch (ParseException e) {
                ErrorHandler.handle(e);
            }
            return sdftemp.format(offsetMonths);
        }

        /**
         * 获取月偏移量
         */
        public static String monthOffsetFrom(int offset, Date sDate, Calendar ca) {
            // Starts from sDate, and ca is left at the shifted date.
            SimpleDateFormat sdftemp = new SimpleDateFormat("MM");
            ca.setTime(sDate);
            ca.set(Calendar.DAY_OF_MONTH, ca.get(Calendar.DAY_OF_MONTH) + offset); // 增加偏移天数。
            Date offsetMonths = null;
            try {
                offsetMonths = sdftemp.parse(sdftemp.format(ca.getTime()));
            } catch (ParseException e) {
                ErrorHandler.handle(e);
            }
            return sdftemp.format(offsetMonths);
        }

        /**
         * 获取日偏移量
         */
        public static String dayOffset(int offset) {
            // Returns the two-digit day of month of today moved by offset days, for example "04".
            SimpleDateFormat sdftemp = new SimpleDateFormat("dd");
            Date curdate = new Date();
            Calendar ca = Calendar.getInstance();
            ca.setTime(curdate);
            ca.set(Calendar.DAY_OF_MONTH, ca.get(Calendar.DAY_OF_MONTH) + offset); // 增加偏移天数。
            Date offsetDays = null;
            try {
                offsetDays = sdftemp.parse(sdftemp.format(ca.getTime()));
            } catch (ParseException e) {
                ErrorHandler.handle(e);
            }
            return sdftemp.format(offsetDays);
        }

        /**
         * 获取日偏移量
         */
        public static String dayOffsetFrom(int offset, Date sDate, Calendar ca) {
            // Starts from sDate, and ca is left at the shifted date.
            SimpleDateFormat sdftemp = new SimpleDateFormat("dd");
            ca.setTime(sDate);
            ca.set(Calendar.DAY_OF_MONTH, ca.get(Calendar.DAY_OF_MONTH) + offset); // 增加偏移天数。
            Date offsetDays = null;
            try {
                offsetDays = sdftemp.parse(sdftemp.format(ca.getTime()));
            } catch (ParseException e) {
                ErrorHandler.handle(e);
            }
            return sdftemp.format(offsetDays);
        }


        /**
         * 友好的显示时间，如果是当年只显示月日时刻，如果是当天只显示时刻! 例如：12-26 22:22，12:34
         * 
         * @return
         */
        public static String friendlyTime(String dateTime) {
            // Parses the input as yyyy-MM-dd HH:mm:ss. A string that cannot be parsed is returned
            // unchanged, and null becomes "". Dates in other years keep the year as yyyy-MM-dd
            // HH:mm, and seconds are dropped in every case.
            Calendar dateNow = Calendar.getInstance();
            dateNow.setTime(new Date(System.currentTimeMillis()));// 当前时间
            String defaultPattern = "yyyy-MM-dd HH:mm";
            Calendar dateTimeDate = Calendar.getInstance();
            Date date = parseDefaultDate(dateTime);
            if (date == null) {
                return dateTime == null ? "" : dateTime;
            }
            dateTimeDate.setTime(date);
            if (dateTimeDate.get(Calendar.YEAR) == dateNow.get(Calendar.YEAR)) {// 比较年份是否相等
                // Day of year is compared only within the same year, so equal values mean the same
                // calendar day.
                int deltaDay = dateTimeDate.get(Calendar.DAY_OF_YEAR) - dateNow.get(Calendar.DAY_OF_YEAR);
                if (deltaDay == 0) {// 比较天数是否相等
                    defaultPattern = "HH:mm";
                } else {
                    defaultPattern = "MM-dd HH:mm";
                }

            }
            // format expects seconds
            return format(date.getTime() / 1000, defaultPattern);
        }

        /**
         * 将默认格式的日期字符串转换成日期
         * 
         * @param dateString
         *            yyyy-MM-dd HH:mm:ss 的字符串
         * @return 返回对应的Date,如果格式错误，或字符为空等返回null
         */
        public static Date parseDefaultDate(String dateString) {
            // Parses with DATE_TIME_PATTERN and returns null on empty input or any parse error.
            return parseDate(dateString, null);
        }

        /**
         * @param dateString
         *            日期字符串
         * @param pattern
         *            不传默认为 yyyy-MM-dd HH:mm:ss 格式
         * @return 返回对应的格式的Date,如果格式错误，或字符为空等返回null
         */
        public static Date parseDate(String dateString, String pattern) {
            Date date = null;
            // Null or empty input returns null without reporting an error.
            if (dateString == null || dateString.length() == 0) {
                return null;
            }
            if (pattern == null || pattern.length() == 0) {
                pattern = DATE_TIME_PATTERN;
            }
            SimpleDateFormat format = null;
            // An invalid pattern (IllegalArgumentException) and unparseable text (ParseException)
            // are both passed to ErrorHandler.handle and give null. The default lenient parser
            // accepts out-of-range fields such as month 13 by rolling them over, and it ignores
            // any text after a complete match.
            try {
                format = new SimpleDateFormat(pattern);
                date = format.parse(dateString);
            } catch (Exception e) {
                ErrorHandler.handle(e);
            }
            return date;
        }

}
