/*
 * Declares read-only accessors for one quote: code, OHLC prices, volume, amount, previous close,
 * time, average and change.
 */
package unnamed;

public interface QuoteSnapshot {

    String getCode();
    double getOpen();
    double getHigh();
    double getLow();
    double getClose();
    double getVolume();
    double getAmount();
    double getPreClose();
    String getTime();
    double getAveragePrice();
    String getChange();
}
