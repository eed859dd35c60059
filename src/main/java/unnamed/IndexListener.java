package unnamed;

import java.util.Map;

/**
 * Crosshair and indicator view of the quote chart, fed by the chart view as the touched point
 * moves. The chart calls the on* names, which pass to the ones the view implements.
 */
public interface IndexListener {

    /**
     * Crosshair position in the chart, or (-1, -1) when hidden.
     */
    void setCrossPosition(int x, int y);

    void updateQuote(QuoteSnapshot quoteSnapshot, int type, KLineData quoteData);

    void setIndicatorData(Map<String, ?> mainData, Map<String, ?> subData, int index, int type, KLineData quoteData);

    default void onIndexPosition(int x, int y) {
        setCrossPosition(x, y);
    }

    default void onSnapshotChanged(QuoteSnapshot quoteSnapshot, int type, KLineData quoteData) {
        updateQuote(quoteSnapshot, type, quoteData);
    }

    default void onIndexDataChanged(Map<String, ?> mainData, Map<String, ?> subData, int index, int type, KLineData quoteData) {
        setIndicatorData(mainData, subData, index, type, quoteData);
    }
}
