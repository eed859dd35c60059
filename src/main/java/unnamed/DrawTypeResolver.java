package unnamed;

/**
 * Maps chart kinds to the draw types the quote-image views know, and the K-line period to the
 * pattern of its date labels (see QuoteUtils.formatDateWithSeparator).
 */
public class DrawTypeResolver {

    /**
     * TargetSettings.targetKL indexes the K-line periods 1, 5, 15 and 30 minutes (0 to 3), then
     * day (4, the default).
     */
    private static final int KL_DAY = 4;

    /**
     * 0, 18, 19, 21, 22 and 23 are time-share layouts, 1 the K-line; anything else draws as 0.
     */
    public static int getDrawType(int kind) {
        switch (kind) {
            case 0:
            case 1:
            case 18:
            case 19:
            case 21:
            case 22:
            case 23:
                return kind;
            default:
                return 0;
        }
    }

    /**
     * 2 (month-day hour:minute) for minute periods, 0 (year-month-day) from the day on.
     */
    public static int getDateType() {
        return TargetSettings.targetKL < KL_DAY ? 2 : 0;
    }

    /**
     * Same as getDateType; the index view calls it by this name.
     */
    public static int resolve() {
        return getDateType();
    }
}
