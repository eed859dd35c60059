package unnamed;

/**
 * One bar of the K-line chart. The screens fill the price fields and the label; the indicator
 * fields are filled by ChartDataUtils.calculate and stay 0 until then.
 */
public class KLineEntity {

    /**
     * Axis and selection label of the bar, already formatted by the screen. Null when the screen
     * knows no format for the period; the chart then formats timestamp itself.
     */
    public String date;

    public float open;

    public float high;

    public float low;

    public float close;

    /**
     * Bar time as sent by the server (seconds or milliseconds since the epoch).
     */
    public double timestamp;

    /**
     * Moving averages of the close over 5, 10 and 20 bars; 0 for the first bars that have fewer
     * closes before them.
     */
    public float ma5;

    public float ma10;

    public float ma20;

    /**
     * MACD(12, 26, 9): dif = EMA12 - EMA26, dea = EMA9 of dif, macd = (dif - dea) * 2.
     */
    public float dif;

    public float dea;

    public float macd;
}
