package unnamed;

/**
 * One series of the quote-image chart, read by its views: the points (time-share minutes or
 * K-line bars) with their price range, decimals and time axis.
 */
public interface KLineData {

    /**
     * Contract code of the series.
     */
    String getCode();

    /**
     * Chart kind, mapped to a draw type by DrawTypeResolver.
     */
    int getKind();

    int getCount();

    QuoteSnapshot getSnapshot(int index);

    /**
     * Slots across one page: the session's minutes for a time-share.
     */
    int getBarsPerPage();

    /**
     * Previous close, the reference of rises and falls.
     */
    double getBasePrice();

    /**
     * Decimal places of the prices.
     */
    int getPriceScale();

    double getMaxHigh();

    double getMinLow();

    double getMaxVolume();

    String[] getTimeLabels();

    int[] getTimePositions();

    int getTotalCount();

    String getDayNightType();

    default int getDataSize() {
        return getCount();
    }

    default QuoteSnapshot getItem(int index) {
        return getSnapshot(index);
    }

    default int getDecimals() {
        return getPriceScale();
    }
}
