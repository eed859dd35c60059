package unnamed;

import java.util.Comparator;

/**
 * This class provides method to compare the time
 * of two quotes. 
 */

public class TimeComparator implements Comparator {

	/**
	 * This is a raw Comparator, so anything other than a TrendPoint throws ClassCastException.
	 */
	@Override
	public int compare(Object o1, Object o2) {
		return compareTime((TrendPoint) o1, (TrendPoint) o2);
	}

	/**
	 * Compares the time strings character by character, which matches time order only when both
	 * use the same fixed-width format. A null time throws NullPointerException.
	 */
	public int compareTime(TrendPoint q1, TrendPoint q2) {
		String time1 = q1.getTime();
		String time2 = q2.getTime();
		return time1.compareTo(time2);
	}

}
