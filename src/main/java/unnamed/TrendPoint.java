/*
 * Holds one point of a trend chart: a time string, open, high, low, current and previous-close
 * prices, an average price, per-point volume and turnover with their running totals, and the
 * up-down rate as text. It exposes these through the QuoteSnapshot getters, some under different
 * names. The parser fills each field through plain setters, leaving absent ones at 0.0 or null.
 */
package unnamed;

/**
 * This class represents a mini trend data record.
 */

public class TrendPoint implements QuoteSnapshot {
	private String time;

	// prices
	private double openPrice;
	private double highPrice;
	private double lowPrice;
	private double currentPrice;
	private double preClose;
	/**
	 * Set by computeRatios to cumulative turnover * 10 / cumulative volume (scaled further in mode
	 * 21), or to -1 when either total is not positive.
	 */
	private double averagePrice;

	private double volume;
	private double turnover;

	//累积成交量, 累积总额
	private double cumVolume;
	/**
	 * Running totals up to and including this point, written by computeRatios; both are -1 when
	 * the previous point could not be found.
	 */
	private double cumTurnover;

	private String upDownRate;

	@Override
	public String getCode() {
		// Returns the time string, so a point's code is its timestamp.
		return time;
	}

	@Override
	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	@Override
	public double getOpen() {
		return openPrice;
	}

	public void setOpenPrice(double openPrice) {
		this.openPrice = openPrice;
	}

	@Override
	public double getHigh() {
		return highPrice;
	}

	public void setHighPrice(double highPrice) {
		this.highPrice = highPrice;
	}

	@Override
	public double getClose() {
		// The close reported through the interface is the current price.
		return currentPrice;
	}

	public void setCurrentPrice(double currentPrice) {
		this.currentPrice = currentPrice;
	}

	@Override
	public double getLow() {
		return lowPrice;
	}

	public void setLowPrice(double lowPrice) {
		this.lowPrice = lowPrice;
	}

	@Override
	public double getPreClose() {
		return preClose;
	}

	public void setPreClose(double preClose) {
		this.preClose = preClose;
	}

	@Override
	public double getAveragePrice() {
		return averagePrice;
	}

	public void setAveragePrice(double averagePrice) {
		this.averagePrice = averagePrice;
	}

	@Override
	public double getVolume() {
		return volume;
	}

	public void setVolume(double volume) {
		this.volume = volume;
	}

	@Override
	public double getAmount() {
		// getAmount and getTurnover return the same field.
		return turnover;
	}

	public double getTurnover() {
		return turnover;
	}

	public void setTurnover(double turnover) {
		this.turnover = turnover;
	}

	public double getCumVolume() {
		return cumVolume;
	}

	public void setCumVolume(double cumVolume) {
		this.cumVolume = cumVolume;
	}

	public double getCumTurnover() {
		return cumTurnover;
	}

	public void setCumTurnover(double cumTurnover) {
		this.cumTurnover = cumTurnover;
	}

	@Override
	public String getChange() {
		// Returns the raw up-down rate text, such as the "5.00%" string built when parsing mode
		// 21, not a number.
		return upDownRate;
	}

	public void setUpDownRate(String upDownRate) {
		this.upDownRate = upDownRate;
	}
}
