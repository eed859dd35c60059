/*
 * Static helpers for quote charts: picking up, down or flat colors, turning scaled integers into
 * price, percentage and volume strings, cutting compact digit timestamps into readable dates, and
 * measuring and drawing text. formatNumber divides a value by a power of ten, and parseScaledValue
 * does the reverse. formatVolume and formatPercent round through roundCarry or their own digit
 * checks. The date helpers read the year from the first four characters, followed by two
 * characters each for month, day, hour and minute.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class QuoteUtils {

	/** 涨颜色  */
	public static final int COLOR_UP = 0xFFF4484D;
	/** 跌颜色  */
	public static final int COLOR_DOWN = 0xFF1DBD7D;
	/** 平颜色  */
	public static final int COLOR_FLAT = 0xFF383838;
	public static final int PRICE_DECIMAL_LONG = 6;
	public static final int PRICE_DECIMAL_SHORT = 2;
	public static final int RATE_DECIMAL_LONG = 6;
	public static final int RATE_DECIMAL_SHORT = 2;
	public static boolean isNightMode = false;
	public static boolean isSimpleMode = false;
	
	public static boolean isEmpty(String string){
		return string == null || string.length() ==0;
	}
		
	/**
	 * Positive gives COLOR_UP, negative COLOR_DOWN and zero COLOR_FLAT.
	 */
	public static int getColorBySign(int num){
		return num > 0 ? COLOR_UP : (num < 0 ? COLOR_DOWN : COLOR_FLAT);
	}
	
	public static int getColorByChange(String change){
		// Only null or empty text stays flat. A leading '+' or any value parsing to 0 or more,
		// including "0.00%", is up, and negatives are down. Text that has no '+' and is not
		// numeric after removing '%' makes Double.valueOf throw NumberFormatException.
		int color = COLOR_FLAT;
		
		if( !isEmpty(change) ){
			if( change.startsWith("+") ){
				color = COLOR_UP;
			}else if( Double.valueOf(change.replace("%", "")) >= 0 ){
				color = COLOR_UP;
			}else if( change.startsWith("-") ){
				color = COLOR_DOWN;
			}else if( Double.valueOf(change.replace("%", "")) < 0 ){
				color = COLOR_DOWN;
			}
		}
		
		return color;
	}

	/**
	 * 除以10的scale次方, 保留scale位小数
	 */
	public static String formatNumber(double num, int scale) {
		String result = "";
		// Scale 0 rounds away from zero to a whole number (2.1 becomes 3). Otherwise num is
		// divided by 10^scale and rounded away from zero to scale places: 12345 at scale 2 gives
		// 123.45, and −12345 gives "-123.45" by prefixing '-' to the formatted magnitude.
		if (scale == 0) {
			result = new BigDecimal(num).setScale(0, BigDecimal.ROUND_UP).toString();
		} else {
			scale = scale < 0 ? 0 : scale;
			StringBuffer sb = new StringBuffer();
			int base = 1;
			for( int count = 0; count < scale; count++ ){
				base *= 10;
			}
			
			if( num >= 0){
				sb.append(new BigDecimal(num).divide(new BigDecimal(base)).setScale( scale, BigDecimal.ROUND_UP));
			}else{
				sb.append("-").append(new BigDecimal(-num).divide(new BigDecimal(base)).setScale( scale, BigDecimal.ROUND_UP));
			}
			
			result = sb.toString();
		}
		return result;
	}

	/**
	 * 格式化百分比
	 */
	public static String formatPercent(double n) {
		// Input is in thousandths of a percent: m is the whole part, i the first two decimals and
		// j the third decimal, which rounds i half up. E.g. 12345 gives m 12, i 34, j 5 and
		// "12.35%"; 9995 pushes i to 100, which carries to "10.00%".
		int m = (int) (Math.abs(n) / 1000.0);
		int i = (int) (Math.abs(n) / 10.0 - m * 1000 / 10);
		int j = (int) Math.abs(n) % 10;
		StringBuffer sb = new StringBuffer(10);
		if (n < 0) {
			sb.append("-");
		}
		// 后一位四舍五入
		i = j >= 5 ? i + 1 : i;
		if (i >= 100) {
			sb.append(m + 1).append(".");
			sb.append("00");
		} else {
			sb.append(m).append(".");
			if (i < 10) {
				sb.append('0');
			}
			sb.append(i);
		}
		return sb.append("%").toString();

	}

	/**
	 * 格式化绝对值以万或亿为单位, 保留两位小数
	 */
	public static String formatVolume(double volume) {
		long integer;
		long decimal;
		char unit = ' ';
		// From 10^8 the value is shown in 亿 units, from 10^4 in 万 units, and below that as a plain
		// integer. decimal holds two digits after the unit, rounded by roundCarry on the next
		// digit: 123456 gives 12 and 34 + 1, so "12.35万".
		if (volume >= 100000000) {
			integer = (long) (volume / 100000000);
			decimal = (long) (volume / 1000000 % 100 + roundCarry((long) (volume / 100000)));
			unit = '亿';
		} else if (volume >= 10000) {
			integer = (long) (volume / 10000);
			decimal = (long) (volume / 100 % 100 + roundCarry((long) (volume / 10)));
			unit = '万';
		} else {
			integer = (long) volume;
			decimal = 0;
		}
		StringBuffer sb = new StringBuffer(32);
		// A rounded decimal of 100 carries into the integer: 99996 gives 9 and 99 + 1, so "10万".
		if (decimal >= 100) {
			integer++;
			decimal = 0;
		}
		sb.append(integer);
		// Decimals appear only below 100 units and when non-zero: 1234567 prints "123万", and 50000
		// prints "5万".
		if (integer < 100 && decimal > 0) {
			sb.append('.');
			if (decimal < 10) {
				sb.append("0");
			}
			sb.append(decimal);
		}
		if (unit != ' ') {
			sb.append(unit);
		}
		return sb.toString();
	}

	/**
	 * 格式化数,保留后N位
	 */
	public static String formatFixed(double num, int scale) {
		return formatNumber(num, scale);

	}
	
	/**
	 * One shared Paint for measureTextWidth, whose text size is overwritten on each call.
	 */
	private static Paint textPaint = new Paint();

	public static void drawText(String text, float x, float y, Paint textPaint, Canvas canvas){
		// Null or empty text is skipped instead of drawn.
		if( text != null && !"".equals(text)){
			canvas.drawText(text, x, y, textPaint);
		}
	}

	public static int getLineHeight(Paint textPaint){
		// Font height is descent minus ascent (ascent is negative), rounded up, plus 2 px of
		// spacing.
		return QuoteUtils.getFontHeight(textPaint.getFontMetrics())+ 2;
	}

	public static int getFontHeight(Paint.FontMetrics fm){
		return (int) Math.ceil(fm.descent - fm.ascent);
	}

	public static int measureTextWidth(String text, int textSize){
		textPaint.setTextSize(textSize);
        return (int) textPaint.measureText(text);
	}
	
	public static String formatDateTime(String dateTime){
		String value = "";
		// Twelve or more characters give "yyyy-MM-dd HH:mm" from the first twelve, and eight to
		// eleven give "yyyy-MM-dd"; shorter input yields "".
		if( !isEmpty(dateTime) ){
			StringBuffer sb = new StringBuffer(16);
			if(dateTime.length()>=12){
			    sb.append(dateTime.substring(0, 4)).append("-");
			    sb.append(dateTime.substring(4, 6)).append("-");
				sb.append(dateTime.substring(6, 8)).append(" ");
				sb.append(dateTime.substring(8, 10)).append(":");
				sb.append(dateTime.substring(10, 12));
			}else if((dateTime.length()>=8)){
				sb.append(dateTime.substring(0, 4)).append("-");
				sb.append(dateTime.substring(4, 6)).append("-");
				sb.append(dateTime.substring(6, 8));
			}
			value = sb.toString().trim();
		}
		return value;
	}
	
	public static String formatDatePart(String dateTime, int part){
		String value = "";
		if( !isEmpty(dateTime) ){
			StringBuffer sb = new StringBuffer(16);
			// Needs at least twelve characters: part 0 gives the date, 1 and 2 both give
			// hour:minute, and 3 gives month-day; any other part yields "".
			if(dateTime.length()>=12){
				if( part == 0 ){
					sb.append(dateTime.substring(0, 4)).append("-");
					sb.append(dateTime.substring(4, 6)).append("-");
					sb.append(dateTime.substring(6, 8));
				}else if( part == 1 ){
					sb.append(dateTime.substring(8, 10)).append(":");
					sb.append(dateTime.substring(10, 12));
				}else if( part == 2 ){
					sb.append(dateTime.substring(8, 10)).append(":");
					sb.append(dateTime.substring(10, 12));
				}else if( part == 3 ){
					sb.append(dateTime.substring(4, 6)).append("-");
					sb.append(dateTime.substring(6, 8));
				}
			}
			value = sb.toString().trim();
		}
		return value;
	}
	
	/**
	 * 格式化日期字符串 (pattern：0 年月日, 1 年月, 2 月日时分; 与oldTime前缀相同时省略前缀)
	 */
	public static String formatDateWithSeparator(String dateTime, int pattern, String separator, String oldTime){
		String value = "";
		if( !isEmpty(dateTime) ){
			StringBuffer sb = new StringBuffer();
			// Input shorter than twelve characters, or a pattern other than 0–2, yields "".
			// Pattern 2 always uses ':' and a space around the time, whatever the separator. trim
			// removes only whitespace.
			if(dateTime.length()>=12){
				switch (pattern){
					case 0 :
						if( isSamePrefix(dateTime, oldTime, 4) ){
							sb.append(dateTime.substring(4, 6)).append(separator);
							sb.append(dateTime.substring(6, 8));
						}else {
							sb.append(dateTime.substring(0, 4)).append(separator);
							sb.append(dateTime.substring(4, 6)).append(separator);
							sb.append(dateTime.substring(6, 8));
						}
						break;
					case 1 :
						if( isSamePrefix(dateTime, oldTime, 4) ){
							sb.append(dateTime.substring(4, 6));
						}else {
							sb.append(dateTime.substring(0, 4)).append(separator);
							sb.append(dateTime.substring(4, 6));
						}
						break;
					case 2:
						if (isSamePrefix(dateTime, oldTime, 8)) {
                                sb.append(dateTime.substring(8, 10)).append(":");
                                sb.append(dateTime.substring(10, 12));
                        } else {
                                sb.append(dateTime.substring(4, 6)).append(separator);
                                sb.append(dateTime.substring(6, 8)).append(" ");
                                sb.append(dateTime.substring(8, 10)).append(":");
                                sb.append(dateTime.substring(10, 12));
                        }
                        break;
				}
			}
			value = sb.toString().trim();
		}
		return value;
	}
	
	/**
	 * False when either string is null or shorter than sublen, so a missing oldTime always gives
	 * the full form.
	 */
	private static boolean isSamePrefix(String time, String oldTime, int sublen){
		boolean isSame = false;
		if( time != null && oldTime != null && time.length() >= sublen && oldTime.length() >= sublen ){
			String subTime = time.substring(0, sublen);
			String subOldTime = oldTime.substring(0, sublen);
			if( subTime.equals(subOldTime) ){
				isSame = true;
			}
		}
		return isSame;
	}

	/**
	 * 把字符串转化成指定精度的定值数
	 */
	public static long parseScaledValue(String value, int scale) {
		// Rounds value × 10^scale to the nearest long: "12.345" at scale 2 gives 1234.5, then
		// 1235. Null or empty text gives 0, and unparsable text gives 0 after logging.
		long scaleValue = 0;
		if (!isEmpty(value)) {
			try {
				scaleValue = Math.round(Double.valueOf(value)
						* powerOfTen(scale));
			} catch (Exception e) {
				Logger.printException(e);
			}
		}
		return scaleValue;
	}

	/**
	 * 10的N次方
	 */
	public static int powerOfTen(int scale) {
		// Zero or negative scale returns 1.
		int base = 1;
		for (int count = 0; count < scale; count++) {
			base *= 10;
		}
		return base;
	}

	/**
	 * 舍入进位
	 */
	public static int roundCarry(double value) {
		// Truncates to int and tests the last digit: 12345.6 gives 12345, whose last digit 5
		// returns 1; 12344 returns 0.
		return ((int) value) % 10 >= 5 ? 1 : 0;
	}

	public static String formatTwoDecimals(float value){
		String text = "";
		try {
			// "##0.00" prints at least one integer digit and exactly two decimals, e.g. 3.14159
			// becomes "3.14". DecimalFormat rounds HALF_EVEN and uses the default locale's
			// symbols.
			DecimalFormat df = new DecimalFormat("##0.00");
			text = df.format(value);
		} catch (Exception e) {
			Logger.printException(e);
		}
		return text;
	}
}
