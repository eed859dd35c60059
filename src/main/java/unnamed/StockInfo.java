package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A time-share (trend) series built by TrendParser: the header of the contract and its session,
 * and the points in time order. Its price range and largest volume follow every point added.
 */
public class StockInfo implements KLineData {

    private final int period;

    private final List<TrendPoint> points = new ArrayList<>();

    private String contractId;
    private String symbol;
    private String stockCode;
    private String stockName;
    private int decimalPlaces;
    private double preClose;
    /**
     * Minutes of the session, the width of the time axis.
     */
    private int minuteCount;
    private String dayNight;
    private String[] timeAxisText;
    private int[] timeAxisIndex;
    /**
     * At most this many newest points are kept; 0 keeps all.
     */
    private int maxCount;

    private double maxHigh;
    private double minLow;
    private double maxVolume;

    public StockInfo(int period) {
        this.period = period;
    }

    public int getPointCount() {
        return points.size();
    }

    /**
     * Null outside the series.
     */
    public TrendPoint getPoint(int index) {
        if (index < 0 || index >= points.size()) {
            return null;
        }
        return points.get(index);
    }

    public void addPoint(TrendPoint point) {
        points.add(point);
        include(point, points.size() == 1);
    }

    /**
     * A point of the same minute as the newest replaces it; a later one is appended.
     */
    public void mergePoint(TrendPoint point) {
        int last = points.size() - 1;
        if (last >= 0 && point.getTime() != null && point.getTime().equals(points.get(last).getTime())) {
            points.set(last, point);
        } else {
            points.add(point);
        }
        trimToMaxCount();
        include(point, points.size() == 1);
    }

    /**
     * Applies a live price and volume to the newest point when the quote falls in its minute.
     * Returns false, changing nothing, when it starts a new minute (or the series is empty): the
     * caller then records it as a new point.
     */
    public boolean applyQuote(TrendPoint quote) {
        int last = points.size() - 1;
        if (last < 0 || quote.getTime() == null || !quote.getTime().equals(points.get(last).getTime())) {
            return false;
        }
        TrendPoint point = points.get(last);
        double price = quote.getClose();
        point.setCurrentPrice(price);
        if (point.getHigh() > 0 && price > point.getHigh()) {
            point.setHighPrice(price);
        }
        if (point.getLow() > 0 && price < point.getLow()) {
            point.setLowPrice(price);
        }
        point.setVolume(quote.getVolume());
        include(point, points.size() == 1);
        return true;
    }

    /**
     * Puts the points in time order and keeps, for a minute added more than once, the one added
     * last (a cached series is parsed into again), then drops the oldest beyond maxCount.
     */
    @SuppressWarnings("unchecked")
    public void finishParsing() {
        Collections.sort(points, new TimeComparator());
        List<TrendPoint> unique = new ArrayList<>(points.size());
        for (int i = 0; i < points.size(); i++) {
            TrendPoint point = points.get(i);
            // The sort is stable, so of equal times the last one was added last.
            if (i + 1 < points.size() && point.getTime().equals(points.get(i + 1).getTime())) {
                continue;
            }
            unique.add(point);
        }
        points.clear();
        points.addAll(unique);
        trimToMaxCount();
    }

    /**
     * Recomputes the price range and the largest volume over all points.
     */
    public void updateStatistics() {
        maxHigh = 0;
        minLow = 0;
        maxVolume = 0;
        for (int i = 0; i < points.size(); i++) {
            include(points.get(i), i == 0);
        }
    }

    private void trimToMaxCount() {
        if (maxCount > 0 && points.size() > maxCount) {
            points.subList(0, points.size() - maxCount).clear();
        }
    }

    /**
     * Widens the statistics by one point; the first point sets them. Trend points carry only a
     * close, K-line points also a high and a low.
     */
    private void include(TrendPoint point, boolean first) {
        double high = point.getHigh() > 0 ? Math.max(point.getHigh(), point.getClose()) : point.getClose();
        double low = point.getLow() > 0 ? Math.min(point.getLow(), point.getClose()) : point.getClose();
        if (first) {
            maxHigh = high;
            minLow = low;
            maxVolume = point.getVolume();
        } else {
            maxHigh = Math.max(maxHigh, high);
            minLow = Math.min(minLow, low);
            maxVolume = Math.max(maxVolume, point.getVolume());
        }
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public double getPreClose() {
        return preClose;
    }

    public void setPreClose(String preClose) {
        this.preClose = StringParser.parseDouble(preClose);
    }

    public int getDecimalPlaces() {
        return decimalPlaces;
    }

    public void setDecimalPlaces(String decimalPlaces) {
        this.decimalPlaces = StringParser.parseInt(decimalPlaces);
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public void setMinuteCount(String minuteCount) {
        this.minuteCount = StringParser.parseInt(minuteCount);
    }

    public void setDayNight(String dayNight) {
        this.dayNight = dayNight;
    }

    public void setTimeAxisText(String[] timeAxisText) {
        this.timeAxisText = timeAxisText;
    }

    public void setTimeAxisIndex(int[] timeAxisIndex) {
        this.timeAxisIndex = timeAxisIndex;
    }

    @Override
    public String getCode() {
        return contractId;
    }

    @Override
    public int getKind() {
        return period;
    }

    @Override
    public int getCount() {
        return points.size();
    }

    @Override
    public QuoteSnapshot getSnapshot(int index) {
        return points.get(index);
    }

    /**
     * The session's minutes; without them the point cap, else the points held.
     */
    @Override
    public int getBarsPerPage() {
        if (minuteCount > 0) {
            return minuteCount;
        }
        return maxCount > 0 ? maxCount : points.size();
    }

    @Override
    public double getBasePrice() {
        return preClose;
    }

    @Override
    public int getPriceScale() {
        return decimalPlaces;
    }

    @Override
    public double getMaxHigh() {
        return maxHigh;
    }

    @Override
    public double getMinLow() {
        return minLow;
    }

    @Override
    public double getMaxVolume() {
        return maxVolume;
    }

    @Override
    public String[] getTimeLabels() {
        return timeAxisText;
    }

    @Override
    public int[] getTimePositions() {
        return timeAxisIndex;
    }

    @Override
    public int getTotalCount() {
        return minuteCount;
    }

    @Override
    public String getDayNightType() {
        return dayNight;
    }
}
