package unnamed;

/**
 * Details panel of the quote chart's crosshair: shows the values of the touched point and hides
 * them when the crosshair goes away.
 */
public interface QuoteInfoListener {

    void onCrossHidden();

    void onQuoteUpdate(QuoteSnapshot snapshot, int type, KLineData current);
}
