/*
 * Draws a stock price chart on a custom Android View from a KLineData series, in two modes chosen
 * by drawType. Mode 1 draws candles with a main overlay (moving averages or Bollinger bands,
 * picked by TargetSettings.targetHeader) and a lower panel (volume, MACD, KDJ, RSI, BIAS or CCI,
 * picked by TargetSettings.targetFooter). The other handled modes draw a price line with a filled
 * area, an optional average line and volume sticks. Callers set rectangles through layoutRects and
 * data through setQuoteData; indicator arrays are cached in fields until cleared. Zoom, drag and
 * tap handlers move startIndex, barWidth and indexPosi, recompute the visible price range, redraw,
 * and report results to the listeners.
 */
package com.module.common.widget.quoteimage.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.module.common.R;

import java.util.HashMap;
import java.util.Map;

import unnamed.DrawTypeResolver;
import unnamed.IndexListener;
import unnamed.KLineData;
import unnamed.KLineListener;
import unnamed.QuoteSnapshot;
import unnamed.QuoteUtils;
import unnamed.TargetListener;
import unnamed.TargetSettings;

/**
 * 分时自绘View
 *
 */
public class TimeImageView extends View {

	/**
	 * Selects the drawing path in every switch of this class: 1 is the candle mode; 0, 18, 19 and
	 * 22 draw the price line or volume chart plus labels; 23 draws labels only. resetState sets it
	 * to -1, which matches no case, so nothing is drawn and indexOfX returns -1.
	 */
	private int drawType = 0; // 绘图类型，1为K线

	private Context context;
	private Paint paint;

	/**
	 * Text size in pixels, applied to paint before any text is measured or drawn; layoutRects also
	 * derives textHeight from it, so setTextSize must come before layoutRects to change the
	 * layout.
	 */
	private int textSize = 16;
	/**
	 * While this is null, onDraw draws nothing; most helpers dereference it without a check and
	 * rely on setQuoteData having run first.
	 */
	private KLineData quoteData;// 行情
	private KLineListener klineListener;
	private IndexListener indexListener;
	private TargetListener targetListener;

	/**
	 * Crosshair flag. While true, indexPosi stays where the user put it instead of snapping to the
	 * last bar, and drag moves select bars instead of scrolling the candle chart.
	 */
	private boolean indexLineOn = false;// 十字光标线
	/**
	 * Index into quoteData of the selected bar; it is reported to IndexListener and is the centre
	 * used when zoomBy rebuilds the viewport.
	 */
	private int indexPosi;
	private int rtPriceLineColor = 0xFF6FC2F6;
	private int rtAveragePriceLineColor = 0xFFFF828E;
	private int axisColor = 0xFF353535;
	private int lineColor = 0xFFE1E2E5;
	private int labelColor = 0xFF999999;
	private int highlightColor = 0xFFF5F5F5;
	private int ma1Color = 0xFF05CFCE;
	private int ma2Color = 0xFFFAAD4F;
	private int ma3Color = 0xFFCC00CC;
	/**
	 * Period strings copied from TargetSettings.targetParams and parsed with Integer.parseInt each
	 * time they are used, so an entry that is not a number throws NumberFormatException during
	 * drawing or computation.
	 */
	private String[] maPeriods;
	/**
	 * Moving-average cache keyed "5", "10" and "30" whatever periods maPeriods holds; null means
	 * the averages have not been computed for the current data yet.
	 */
	private Map<String, double[]> averageData = null;
	private String[] bollPeriods;
	/**
	 * Bollinger cache keyed "midBoll", "upBoll" and "lowBoll"; bands hold -1 before the first full
	 * window.
	 */
	private Map<String, double[]> bollData = null;
	private String[] macdPeriods;
	/**
	 * MACD cache with float arrays keyed "diff", "dea" and "macd", one entry per bar.
	 */
	private Map<String, float[]> macdData = null;
	private String[] rsiPeriods;
	/**
	 * RSI, KDJ, BIAS and CCI caches store ints scaled by 100, so 5000 stands for 50.00 on the
	 * indicator's usual scale.
	 */
	private Map<String, int[]> rsiData = null;
	private String[] kdjPeriods;
	private Map<String, int[]> kdjData = null;
	private String[] biasPeriods;
	private Map<String, int[]> biasData = null;
	private String[] cciPeriods;
	private Map<String, int[]> cciData = null;
	private Map<String, int[]> wrData = null;
	private Map<String, int[]> dmiData = null;
	private Map<String, int[]> rocData = null;
	private String klDescription = "日线";
	private String targetDescription = "VOL";
	private String fqDescription = "除权";
	/**
	 * Zoom state set by zoomBy: 1 at the minimum bar width, 2 at the maximum, 0 otherwise;
	 * setQuoteData resets it to 0 whenever it resets the bar width.
	 */
	private int zoomState = 0;
	private boolean horizontal;

	/**
	 * priceAxisRect, titleRect, chartRect and infoRect come from layoutRects; topTargetRect,
	 * volRect and the four tab rects are rebuilt on each candle draw and are what the tap handler
	 * hit-tests, so taps match the layout of the last frame drawn.
	 */
	private Rect priceAxisRect;
	private Rect titleRect;
	private Rect chartRect;
	private Rect periodRect;
	private Rect targetRect;
	private Rect fqRect;
	private Rect zoomInRect;
	private Rect zoomOutRect;
	private Rect topTargetRect;
	private Rect bottomTargetRect;
	private Rect volRect;
	private Rect topTargetRect_;
	private Rect bottomTargetRect_;
	private Rect infoRect;
	private Rect kdjTabRect;
	private Rect macdTabRect;
	private Rect rsiTabRect;
	private Rect volTabRect;

	/**
	 * Height of the price area. layoutRects sets it to 6/8 of the chart height minus one text
	 * line, while drawRtPriceLine overwrites it with the full height minus textHeight, so its
	 * value depends on which path ran last.
	 */
	private int chartHeight;
	private int volHeight;
	private int textHeight;

	private int lineWidth = 0;
	/**
	 * Visible price and volume extremes for candle mode, filled by updateVisiblePriceRange; the
	 * other modes read the extremes of the whole series from quoteData instead.
	 */
	private double minPrice, maxPrice, volMaxPrice;

	private int dataCount;
	/**
	 * Data index of the leftmost bar slot in candle mode. It may go below zero while pullingKLine
	 * is set, which shifts the bars right and makes drawKLine show a loading text in the gap.
	 */
	private int startIndex;
	/**
	 * Number of bar slots that fit across chartRect, recomputed as chartRect.width() / barWidth
	 * whenever the width or zoom changes.
	 */
	private int visibleCount;
	private Path rtPath;
	/**
	 * Horizontal pixel step between bars in candle mode; zoomBy keeps it between minBarWidth and
	 * maxBarWidth, and scaleBars keeps it between minBarWidth and a fifteenth of the chart width.
	 */
	private int barWidth = 8;
	private int maxBarWidth;
	private int minBarWidth;
	private int barWidthStep;
	private int targetSpace;
	private int rectPadding;

	private int fundType = -1;

	/**
	 * Percentage text built by getDowmUpRate in setQuoteData for non-candle modes;
	 * drawChangeLabels draws it at the top and the same text with a "-" prefix at the bottom.
	 */
	private String downUpRate;
	private boolean pullingKLine = false;
	private String loadingDataText = "加载数据  ";
	private String loadingText = "加载中...  ";
	private float touchScale = 1.0f;

	/**
	 * When true, drawMainChart uses drawRtPriceLine (no volume sticks) instead of drawCandleBars.
	 */
	private boolean simpleMode; // 单色分时

	/**
	 * targetTopIndex cycles 0..1 in toggleTopTarget and targetIndex cycles 2..5 in
	 * toggleBottomTarget; setDrawTarget can still set TargetSettings.targetFooter to 6 or 7,
	 * outside that cycle.
	 */
	private int targetTopIndex = 0;
	private int targetIndex = 3; // 底部指标索引,2~5
	/**
	 * When true, dispatchTouchEvent returns false, so this view receives no touch handling at all.
	 */
	private boolean crossline = false;

	public TimeImageView(Context context) {
		super(context);
		this.context = context;
		// The detector feeds taps, long presses and scrolls to ChartGestureListener; onTouchEvent
		// passes every event through it before its own pinch handling.
		gestureDetector = new GestureDetector(context, new ChartGestureListener());
		if (paint == null) {
			paint = new Paint();
		}

		// Sizes are read as pixel offsets from dimension resources; getDimensionPixelOffset
		// truncates to whole pixels. The two constructors load the same values.
		lineWidth = context.getResources().getDimensionPixelOffset(R.dimen.image_line_width);
		maxBarWidth = context.getResources().getDimensionPixelOffset(R.dimen.kl_MAX_width);
		minBarWidth = context.getResources().getDimensionPixelOffset(R.dimen.kl_MIN_width);
		barWidth = context.getResources().getDimensionPixelOffset(R.dimen.kl_width);
		barWidthStep = context.getResources().getDimensionPixelOffset(R.dimen.kl_Step);
		targetSpace = context.getResources().getDimensionPixelOffset(R.dimen.target_space);
		rectPadding = context.getResources().getDimensionPixelOffset(R.dimen.rect_padding);
	}

	public TimeImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		gestureDetector = new GestureDetector(context, new ChartGestureListener());
		if (paint == null) {
			paint = new Paint();
		}

		lineWidth = context.getResources().getDimensionPixelOffset(R.dimen.image_line_width);
		maxBarWidth = context.getResources().getDimensionPixelOffset(R.dimen.kl_MAX_width);
		minBarWidth = context.getResources().getDimensionPixelOffset(R.dimen.kl_MIN_width);
		barWidth = context.getResources().getDimensionPixelOffset(R.dimen.kl_width);
		barWidthStep = context.getResources().getDimensionPixelOffset(R.dimen.kl_Step);
		targetSpace = context.getResources().getDimensionPixelOffset(R.dimen.target_space);
		rectPadding = context.getResources().getDimensionPixelOffset(R.dimen.rect_padding);

	}

	/**
	 * The three listeners are plain fields; indexListener is called without a null check in
	 * setQuoteData (candle mode), setDrawMainTarget, setDrawTarget and notifyIndexChanged, so it
	 * must be set before those run.
	 */
	public void setQuoteIndex(IndexListener indexListener) {
		this.indexListener = indexListener;
	}

	public void setQuoteKLine(KLineListener klineListener) {
		this.klineListener = klineListener;
	}

	public void setQuoteTarget(TargetListener targetListener) {
		this.targetListener = targetListener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Nothing is drawn until setQuoteData has stored data; chartRect from layoutRects must
		// also exist because every drawing path reads it.
		super.onDraw(canvas);
		// 绘制图表
		if (quoteData != null) {
			drawMainChart(canvas);
		}
	}

	private void drawMainChart(Canvas canvas) {
		// Resetting the shared paint drops the colour, style, stroke and text settings left by the
		// previous frame, so each branch starts from defaults.
		paint.reset();
		switch (drawType) {
		case 0:
		case 18:
		case 19:
		case 22:
			if (simpleMode) {
				drawRtPriceLine(canvas);
			} else {
				drawCandleBars(canvas);
			}

			drawPriceLabels(canvas);
			drawChangeLabels(canvas);
			break;
		case 1:// K线
			drawKLine(canvas);
			break;
		case 23:
			drawPriceLabels(canvas);
			drawChangeLabels(canvas);
			break;
		default:
			break;
		}
	}

	private void drawOverlay(Canvas canvas) {
		paint.reset();
		switch (drawType) {
		case 0:
		case 18:
		case 19:
		case 22:
		case 23:
			drawStubOverlay(canvas);
			break;
		case 1:// K线
			drawIndicatorLegend(canvas);
			break;
		case 21:
			drawStubLayer(canvas);
			break;
		default:
			break;
		}
	}

	/**
	 * Static, so one gradient paint is shared by every instance; it is built with the chartRect of
	 * whichever view builds it first, and resetState or clearRtLinearPaint set it to null so the
	 * next draw rebuilds it.
	 */
	private static Paint rtLinearPaint;

	// 单色背景色
	private int rtLinearBgColor = 0x208D9DB0;

	/**
	 * 单色分时：价格线、渐变背景与均线
	 */
	private void drawRtPriceLine(Canvas canvas) {
		// Draws the single-colour price line: for each bar it maps the close into chartHeight,
		// joins it to the previous point, fills the strip beneath with the gradient paint and,
		// when enabled, draws the average line from each snapshot's getPreClose.
		paint.setAntiAlias(true);
		paint.setColor(rtPriceLineColor);
		paint.setTextSize(this.textSize);
		// Integer price span used as the divisor below; getMaxSubMin returns at least 1, so a flat
		// series cannot divide by zero.
		int minSubMax = getMaxSubMin();
		// 行情指标图形所占的高度
		chartHeight = chartRect.height() - textHeight;

		rtLinearPaint = getRTLinearPaint();

		// -1 marks "no previous point", so the first bar draws no segment and no fill and only
		// seeds stopX and stopY.
		int stopX = -1;
		int startY = -1, stopY = -1;
		for (int i = 0; i < dataCount; i++) {
			paint.setAntiAlias(true);
			int theStopX = xOfIndex(i);
			long bottomSpace;
			// When max equals min every close maps to half the chart height, giving a horizontal
			// line in the middle.
			if (getMaxPrice() == getMinPrice()) {
				bottomSpace = chartHeight / 2;
			} else {
				// The product is cast to long before the integer division. Example: min 100, max
				// 200 (span 100), chartHeight 300, close 150 gives bottomSpace 150, so topY =
				// chartRect.top + 150.
				bottomSpace = (long) ((quoteData.getSnapshot(i).getClose() - getMinPrice()) * chartHeight)
						/ minSubMax;
			}
			int topY = chartRect.top + chartHeight - (int) bottomSpace;
			// A previous y of 0 or less counts as "no previous point", so segments start from the
			// second bar.
			if (stopY > 0) {
				paint.setStrokeWidth(lineWidth);
				paint.setColor(rtPriceLineColor);
				canvas.drawLine(theStopX, topY, stopX, stopY, paint);
			}

			// 绘制渐变色的背景
			if (rtLinearPaint != null && stopY > 0) {
				// getRtPath reuses one Path and resets it, so no Path is allocated per bar.
				Path rtPath = getRtPath();
				// Each fill is a quadrilateral from the previous point to the current point down
				// to the chart baseline, shifted 1 px right and down so it sits just under the
				// line.
				rtPath.moveTo(stopX + 1, stopY + 1);
				rtPath.lineTo(theStopX + 1, topY + 1);
				rtPath.lineTo(theStopX + 1, chartRect.top + chartHeight);
				rtPath.lineTo(stopX + 1, chartRect.top + chartHeight);
				rtPath.close();
				canvas.drawPath(rtPath, rtLinearPaint);
			}
			// 绘制均线
			double average = quoteData.getSnapshot(i).getPreClose();
			// averageLineOn starts false and resetState turns it on; average values of 0 or less
			// skip the point.
			if (averageLineOn && average > 0) {
				// Multiplying by 10 before the long cast and dividing by 10 afterwards keeps one
				// decimal digit through the integer maths. Example: average 150.37, min 100,
				// chartHeight 300, span 100: 503 * 300 / 100 = 1509, /10 = 150, so teop =
				// chartRect.top + 150.
				long topSpace = (long) ((average - getMinPrice()) * 10);
				// An average below the minimum price is clamped to the baseline.
				if (topSpace < 0 && average > 0) {
					topSpace = 0;
				}

				topSpace = topSpace * chartHeight / minSubMax;
				int teop = (int) (chartHeight - topSpace / 10) + chartRect.top;
				if (startY > 0) {
					// Points that would land above the chart top are pulled down to chartRect.top.
					if (teop > 0 && teop < chartRect.top) {
						teop = chartRect.top;
					}
					if (startY > 0 && startY < chartRect.top) {
						startY = chartRect.top;
					}
					paint.setColor(rtAveragePriceLineColor);
					canvas.drawLine(theStopX, teop, stopX, startY, paint);
				}
				// Stored for the next bar only when an average was drawn, so a bar with no average
				// keeps the last valid y as the segment start.
				startY = teop;
			}
			stopY = topY;
			stopX = theStopX;
		}
	}

	/**
	 * 分时：价格线、渐变背景、均线与成交量
	 */
	private void drawCandleBars(Canvas canvas) {
		// Same price line, fill and average line as drawRtPriceLine, plus one volume stick per
		// bar; it uses chartHeight as left by layoutRects or by the last drawRtPriceLine call.
		paint.setAntiAlias(true);
		paint.setColor(rtPriceLineColor);
		paint.setTextSize(this.textSize);
		int vertical = getMaxSubMin();
		rtLinearPaint = getRTLinearPaint();

		int averageStopY = -1;
		int stop_y = -1;
		int stop_x = -1;
		for (int i = 0; i < dataCount; i++) {
			paint.setAntiAlias(true);
			int topX = xOfIndex(i);
			long bottomSpace;
			if (getMaxPrice() == getMinPrice()) {
				bottomSpace = chartHeight / 2;
			} else {
				bottomSpace = (long) ((quoteData.getSnapshot(i).getClose() - getMinPrice()) * chartHeight) / vertical;
			}
			int topY = chartRect.top + chartHeight - (int) bottomSpace;
			if (stop_y > 0) {
				paint.setStrokeWidth(lineWidth);
				paint.setColor(rtPriceLineColor);
				canvas.drawLine(topX, topY, stop_x, stop_y, paint);
			}

			if (rtLinearPaint != null && stop_y > 0) {
				Path rtPath = getRtPath();
				rtPath.moveTo(stop_x + 1, stop_y + 1);
				rtPath.lineTo(topX + 1, topY + 1);
				rtPath.lineTo(topX + 1, chartRect.top + chartHeight);
				rtPath.lineTo(stop_x + 1, chartRect.top + chartHeight);
				rtPath.close();
				canvas.drawPath(rtPath, rtLinearPaint);
			}

			// 绘制均线
			double average = quoteData.getSnapshot(i).getPreClose();
			if (averageLineOn && average > 0) {
				long topSpace = (long) ((average - getMinPrice()) * 10);
				if (topSpace < 0 && average > 0) {
					topSpace = 0;
				}

				topSpace = topSpace * chartHeight / vertical;
				int teop = (int) (chartHeight - topSpace / 10) + chartRect.top;
				if (averageStopY > 0) {
					if (teop > 0 && teop < chartRect.top) {
						teop = chartRect.top;
					}
					if (averageStopY > 0 && averageStopY < chartRect.top) {
						averageStopY = chartRect.top;
					}
					paint.setColor(rtAveragePriceLineColor);
					canvas.drawLine(topX, teop, stop_x, averageStopY, paint);
				}
				averageStopY = teop;
			}

			// 绘制成交量柱状图，颜色按涨跌
			paint.setStrokeWidth(0);
			// The first bar is coloured against getBasePrice and later bars against the previous
			// close. The difference is cast to int before the sign lookup, so moves under 1 count
			// as 0: 10.4 against 10.0 gives (int) 0.4 = 0.
			if (i == 0) {
				paint.setColor(QuoteUtils.getColorBySign((int) (quoteData.getSnapshot(i).getClose() - quoteData.getBasePrice())));
			} else {
				paint.setColor(QuoteUtils.getColorBySign((int) (quoteData.getSnapshot(i).getClose() - quoteData.getSnapshot(i - 1).getClose())));
			}

			// The stick runs up from chartRect.bottom by amount * volHeight / maximum volume; bars
			// with zero amount draw nothing.
			double amount = quoteData.getSnapshot(i).getAmount();
			if (amount > 0) {
				canvas.drawLine(topX, (float) (chartRect.bottom - amount * volHeight / getVoltotalMaxPrice()), topX,
						chartRect.bottom, paint);
			}
			stop_x = topX;
			stop_y = topY;
		}
	}

	/**
	 * 绘制最高、最低价格
	 */
	private void drawPriceLabels(Canvas canvas) {
		// Writes the maximum price at the top of the price area and the minimum at its bottom,
		// both to the right of priceAxisRect, formatted with the data's price scale.
		paint.setAntiAlias(true);
		paint.setTextSize(this.textSize);

		double maxPrice = getMaxPrice();
		double minPrice = getMinPrice();

		// The top label's baseline starts one font height below chartRect.top (minus a 6 px nudge)
		// so the text sits inside the chart.
		int topY = QuoteUtils.getFontHeight(paint.getFontMetrics());
		int bottomY = chartRect.top + chartHeight;
		paint.setColor(0xFFF4484D);// max
		String maxPriceStr = QuoteUtils.formatFixed(maxPrice, quoteData.getPriceScale());
		topY = topY + chartRect.top - 6;
		// labelLeftX ignores the string, so both labels start 5 px right of priceAxisRect's right
		// edge.
		QuoteUtils.drawText(maxPriceStr, labelLeftX(priceAxisRect, maxPriceStr), topY, paint, canvas);
		paint.setColor(0xFF1DBD7D);
		String minPriceStr = QuoteUtils.formatFixed(minPrice, quoteData.getPriceScale());
		QuoteUtils.drawText(minPriceStr, labelLeftX(priceAxisRect, minPriceStr), bottomY, paint, canvas);

	}

	/**
	 * 绘制涨跌幅
	 */
	private void drawChangeLabels(Canvas canvas) {
		// Right-aligns the change text to chartRect.right at the top and its "-" version at the
		// bottom of the price area; downUpRate must have been set by setQuoteData in a non-candle
		// mode, since measureText needs a string.
		paint.setAntiAlias(true);
		paint.setTextSize(this.textSize);
		int topY = QuoteUtils.getFontHeight(paint.getFontMetrics());
		int bottomY = chartRect.top + chartHeight;
		paint.setColor(0xFFF4484D);
		String upRate = downUpRate;
		float upRateX = chartRect.right - paint.measureText(upRate);
		QuoteUtils.drawText(upRate, upRateX, topY + chartRect.top - 4, paint, canvas);
		paint.setColor(0xFF1DBD7D);
		String downRate = "-" + upRate;
		QuoteUtils.drawText(downRate, chartRect.right - paint.measureText(downRate), bottomY - 2, paint, canvas);
	}

	private void drawStubLayer(Canvas canvas) {
	}

	private void drawStubOverlay(Canvas canvas) {
	}

	/**
	 * Draws the whole candle frame in one pass: main overlay lines and candles in the top 6/8, the
	 * footer indicator in the bottom 2/8, date labels along the split, then the tab strip and axis
	 * labels over priceAxisRect. The indicator arrays must already be cached by setQuoteData,
	 * setDrawMainTarget or setDrawTarget.
	 */
	private void drawKLine(Canvas canvas) {
		// Both ends come from startIndex, visibleCount and chartRect; firstIndex can be negative
		// while pulling past the start and is clamped to 0 further down.
		int firstIndex = this.getFirstIndex();
		int lastIndex = this.getLastIndex();
		int barWidthHalf = barWidth / 2;
		float lastLabelEndX = -1;
		int count = quoteData.getCount();
		String lastLabelDate = null;
		paint.setTextSize(this.textSize);
		paint.setAntiAlias(true);
		// The chart height minus one text line is split 6:2. Example: height 800 and line height
		// 32 give 768, so klZoneHeight = 576 and indiZoneHeight = 192.
		int lineHeight = QuoteUtils.getLineHeight(paint);
		// K线主目标
		int klZoneHeight = (chartRect.height() - lineHeight) * 6 / 8;
		// VOL,MACD,KDJ,RSI区域
		float indiZoneHeight = (chartRect.height() - lineHeight) * 2 / 8;

		// indiRect is the bottom slice of chartRect holding the tab strip and the footer
		// indicator.
		Rect indiRect = new Rect();
		indiRect.left = chartRect.left;
		indiRect.right = chartRect.right;
		indiRect.bottom = chartRect.bottom;
		indiRect.top = chartRect.bottom - (int) indiZoneHeight;

		// topTargetRect covers the price area; a tap inside it cycles the main overlay in
		// onSingleTapConfirmed.
		if (topTargetRect == null) {
			topTargetRect = new Rect();
		}
		topTargetRect.left = chartRect.left;
		topTargetRect.right = chartRect.right;
		topTargetRect.top = chartRect.top;
		topTargetRect.bottom = topTargetRect.top + klZoneHeight;

		// 成交量标题区域
		if (volRect == null) {
			// volRect is kept in a field so taps can hit-test it; it is reused across frames
			// instead of being reallocated.
			volRect = new Rect();
		}
		volRect.left = indiRect.left;
		volRect.right = indiRect.right;
		volRect.bottom = indiRect.bottom;
		// The footer plot starts two text lines below indiRect.top, leaving room for the tab
		// strip. Example: indicator zone 192 and line height 32 leave volRect 128 px high.
		volRect.top = indiRect.top + QuoteUtils.getLineHeight(paint)
				* 2;// 成交量id,H*2

		// volTop is the vertical scale every footer indicator is drawn against.
		float volTop = volRect.height();

		// Shared divisor for every price-to-y mapping in the loop; at least 1.
		int minusSubMax = getMaxSubMin();

		int maStopX = -1;
		float maStopY3 = -1;

		double[] ModuleA = null;
		double[] ModuleB = null;
		double[] ModuleC = null;
		int intModuleA = -1;
		int intModuleB = -1;
		int intModuleC = -1;

		// The three overlay arrays and their periods are picked by targetHeader; a period tells
		// the first index (period - 1) that holds a real value.
		if (TargetSettings.targetHeader == 0) {
			if (averageData != null) {
				ModuleA = averageData.get("5");
				ModuleB = averageData.get("10");
				ModuleC = averageData.get("30");
			}
			intModuleA = Integer.parseInt(maPeriods[0]);
			intModuleB = Integer.parseInt(maPeriods[1]);
			intModuleC = Integer.parseInt(maPeriods[2]);
		} else if (TargetSettings.targetHeader == 1) {
			if (bollData != null) {
				ModuleA = bollData.get("midBoll");
				ModuleB = bollData.get("upBoll");
				ModuleC = bollData.get("lowBoll");
			}
			// All three Bollinger lines use the first period as their start threshold.
			intModuleA = Integer.parseInt(bollPeriods[0]);
			intModuleB = Integer.parseInt(bollPeriods[0]);
			intModuleC = Integer.parseInt(bollPeriods[0]);
		}

		// Previous DEA and DIFF points; -1 means none yet, so the first visible bar draws no
		// segment.
		int MacdDeaXStop = -1;
		int MacdDeaYStop = -1;
		int MacdDiffXStop = -1;
		int MacdDiffYStop = -1;

		int macd_zeroY = 0;
		float minusMax = 0, minusMin = 0;
		float[] macdRange = null;
		float[] macdHits = null, macdDeas = null;
		float[] macdDiffs = null;
		// 获取macd yMax、yMin的数据
		if (TargetSettings.targetFooter == 3 && macdData != null) {
			// These arrays are dereferenced without checks in the MACD branch of the loop, so
			// macdData must hold all three keys when the footer is 3.
			macdDeas = macdData.get("dea");
			macdDiffs = macdData.get("diff");
			macdHits = macdData.get("macd");
			// 先计算出（MACD+DEA+DIFF）的最大最小值
			macdRange = rangeOf(macdHits, firstIndex, lastIndex);
			float[] dea = rangeOf(macdDeas, firstIndex, lastIndex);
			float[] diff = rangeOf(macdDiffs, firstIndex, lastIndex);

			// The visible range is the union of the histogram, DEA and DIFF extremes; rangeOf
			// returns {max, min}.
			minusMax = macdRange[0];
			minusMin = macdRange[1];

			minusMax = Math.max(minusMax, dea[0]);
			minusMin = Math.min(minusMin, dea[1]);

			minusMax = Math.max(minusMax, diff[0]);
			minusMin = Math.min(minusMin, diff[1]);

			// Both extremes become magnitudes so the zero line splits volTop in proportion.
			// Example: max 3, min -1, volTop 120: 120 * 3 / 4 = 90 px above zero and 30 below, so
			// macd_zeroY = bottom - 30; the other branch gives the same bottom - volTop * minusMin
			// / sum.
			minusMax = Math.abs(minusMax);
			minusMin = Math.abs(minusMin);
			if (minusMax > minusMin) {
				macd_zeroY = chartRect.bottom - (int) volTop
						+ (int) (volTop * minusMax / (minusMax + minusMin));
			} else {
				macd_zeroY = chartRect.bottom
						- (int) (volTop * minusMin / (minusMax + minusMin));
			}
		}

		int[] rsi_6 = null, rsi_12 = null, rsi_24 = null;
		int stroke_x_rsi = -1;
		float stroke_y6_rsi = -1;
		float stroke_y12_rsi = -1;
		float stroke_y24_rsi = -1;

		// RSI arrays are read only when the footer is 5; a missing key leaves the array null and
		// that line undrawn.
		if (TargetSettings.targetFooter == 5 && rsiData != null) {
			rsi_6 = rsiData.get("rsi6");
			rsi_12 = rsiData.get("rsi12");
			rsi_24 = rsiData.get("rsi24");
		}

		// Divisor that maps the visible KDJ range onto volTop; it stays 1 when KDJ is not the
		// footer.
		float KdjDiff_y = 1;
		int yMaxCoordinate = 0, yMinCoordinate = 0;
		int[] indK = null;
		int[] indD = null;
		int[] indJ = null;
		float stroke_y_k = -1;
		float stroke_y_d = -1;
		float stroke_y_j = -1;
		int stroke_x_k = -1;
		// 获取kdj yMax、yMin的数据
		if (TargetSettings.targetFooter == 4 && kdjData != null) {
			// K, D and J come from calcKdj and are scaled by 100.
			indK = kdjData.get("k");
			indD = kdjData.get("d");
			indJ = kdjData.get("j");
			yMaxCoordinate = maxKdj(firstIndex, lastIndex);
			yMinCoordinate = minKdj(firstIndex, lastIndex);
			// With y = base - v / 100 * volTop / diff, the visible maximum lands on the panel top
			// and the minimum on chartRect.bottom. Example: max 8000, min 2000, volTop 120 give
			// diff 60; value 5000 lands 60 px above the bottom, the midpoint.
			KdjDiff_y = (yMaxCoordinate - yMinCoordinate) / 100f;
			// With a flat or inverted range, a maximum under 100 becomes the divisor itself (1 if
			// that is not positive), otherwise max/100, so the division stays finite.
			if (KdjDiff_y <= 0) {
				if (yMaxCoordinate < 100) {
					KdjDiff_y = yMaxCoordinate;
					if (KdjDiff_y <= 0) {
						KdjDiff_y = 1;
					}
				} else {
					KdjDiff_y = yMaxCoordinate / 100f;
				}

			}

		}

		int[] bias_6 = null, bias_12 = null, bias_24 = null;
		float stroke_y6_bias = -1;
		float stroke_y12_bias = -1;
		float stroke_y24_bias = -1;
		int stroke_x_bias = -1;
		// 获取bias yMax、yMin的数据
		int yMaxCoordinate_bias = 0, yMinCoordinate_bias = 0;
		float biasDiff_y = 1;
		// BIAS uses the same range-to-panel mapping and fallback as KDJ.
		if (TargetSettings.targetFooter == 6 && biasData != null) {
			bias_6 = biasData.get("bias6");
			bias_12 = biasData.get("bias12");
			bias_24 = biasData.get("bias24");
			yMaxCoordinate_bias = maxBias(firstIndex, lastIndex);
			yMinCoordinate_bias = minBias(firstIndex, lastIndex);
			biasDiff_y = (yMaxCoordinate_bias - yMinCoordinate_bias) / 100f;
			if (biasDiff_y <= 0) {
				if (yMaxCoordinate_bias < 100) {
					biasDiff_y = yMaxCoordinate_bias;
					if (biasDiff_y <= 0) {
						biasDiff_y = 1;
					}
				} else {
					biasDiff_y = yMaxCoordinate_bias / 100f;
				}

			}
		}

		int[] cci_ = null;
		float stroke_y_cci = -1;
		int stroke_x_cci = -1;
		int yMaxCoordinate_cci = 0;
		int yMinCoordinate_cci = 0;
		float cciDiff_y = 1;
		// CCI uses the same range-to-panel mapping and fallback as KDJ, with one line instead of
		// three.
		if (TargetSettings.targetFooter == 7 && cciData != null) {
			cci_ = cciData.get("cci");

			yMaxCoordinate_cci = maxCci(firstIndex, lastIndex);
			yMinCoordinate_cci = minCci(firstIndex, lastIndex);
			cciDiff_y = (yMaxCoordinate_cci - yMinCoordinate_cci) / 100f;
			if (cciDiff_y <= 0) {
				if (yMaxCoordinate_cci < 100) {
					cciDiff_y = yMaxCoordinate_cci;
					if (cciDiff_y <= 0) {
						cciDiff_y = 1;
					}
				} else {
					cciDiff_y = yMaxCoordinate_cci / 100f;
				}

			}

		}

		// The clamp comes after the range helpers, which clamp their own copy; from here on the
		// loop and labels use the clamped value.
		if (firstIndex < 0) {
			firstIndex = 0;
		}

		// 计算出当前一屏需要绘制的数量
		int width = lastIndex - firstIndex;
		// Previous overlay y values; -1 means no point yet. width (lastIndex - firstIndex) places
		// the five date labels at quarters of the visible span.
		float maStopY2 = -1;
		float maStopY1 = -1;
		// One pass per visible bar draws overlay lines, the candle, the footer indicator and any
		// date label, carrying each line's previous point in local variables.
		for (int i = firstIndex; i <= lastIndex; i++) {

			// ================K线部分==================
			int X = xOfIndex(i);// 配置x位置
			int open, high, low, close;
			// Price to y: top + klZoneHeight - (price - min) * klZoneHeight / span, so higher
			// prices get smaller y. Example: min 100, span 100, zone 576: price 150 maps to top +
			// 288.
			high = chartRect.top
					+ klZoneHeight
					- (int) ((quoteData.getSnapshot(i).getHigh() - getMinPrice())
							* klZoneHeight / minusSubMax);
			open = chartRect.top
					+ klZoneHeight
					- (int) ((quoteData.getSnapshot(i).getOpen() - getMinPrice())
							* klZoneHeight / minusSubMax);
			low = chartRect.top
					+ klZoneHeight
					- (int) ((quoteData.getSnapshot(i).getLow() - getMinPrice())
							* klZoneHeight / minusSubMax);
			close = chartRect.top
					+ klZoneHeight
					- (int) ((quoteData.getSnapshot(i).getClose() - getMinPrice())
							* klZoneHeight / minusSubMax);

			// 绘制三条主指标线
			paint.setStrokeWidth(lineWidth);
			// Overlay lines are drawn only when all three arrays exist.
			if (ModuleA != null && ModuleB != null
					&& ModuleC != null) {
				float module_a = -1;
				// Before index period - 1 the point stays -1, and a segment is drawn only when the
				// previous y is positive, so each line starts one bar after its first valid value.
				if (i >= intModuleA - 1) {
					module_a = chartRect.top
							+ klZoneHeight
							- (float) (ModuleA[i] - getMinPrice()) * klZoneHeight
							/ minusSubMax;
				}
				float module_b = -1;
				if (i >= intModuleB - 1) {
					module_b = chartRect.top
							+ klZoneHeight
							- (float) (ModuleB[i] - getMinPrice()) * klZoneHeight
							/ minusSubMax;
				}
				float module_c = -1;
				if (i >= intModuleC - 1) {
					module_c = chartRect.top
							+ klZoneHeight
							- (float) (ModuleC[i] - getMinPrice()) * klZoneHeight
							/ minusSubMax;
				}

				if (maStopY1 > 0) {
					paint.setColor(ma1Color);
					canvas.drawLine(X, module_a, maStopX, maStopY1, paint);

				}
				if (maStopY2 > 0) {
					paint.setColor(ma2Color);
					canvas.drawLine(X, module_b, maStopX, maStopY2, paint);

				}
				if (maStopY3 > 0) {
					paint.setColor(ma3Color);
					canvas.drawLine(X, module_c, maStopX, maStopY3, paint);
				}

				maStopX = X;
				maStopY1 = module_a;
				maStopY2 = module_b;
				maStopY3 = module_c;
			}

			paint.setStrokeWidth(0);
			// sub is open minus close truncated to int: negative means the close is above the
			// open, positive the reverse, zero a flat bar. Example: open 10.2, close 10.9 gives
			// (int) -0.7 = 0, so the bar is drawn flat.
			int sub = (int) (quoteData.getSnapshot(i).getOpen() - quoteData
					.getSnapshot(i).getClose());
			paint.setStyle(Paint.Style.STROKE);
			int flatSub;
			// Filled body in 0xFFF4484D from close down to open; the height is forced to at least
			// 1 px when both map to the same y.
			if (sub < 0) {
				paint.setColor(0xFFF4484D);
				paint.setStyle(Paint.Style.FILL);
				canvas.drawRect(X - barWidthHalf + 1, close,
						X - barWidthHalf + 1 + barWidth - 2,
						close + ((open - close == 0) ? 1 : (open - close)),
						paint);
				// The close is the body top here, so the upper wick runs high to close and the
				// lower wick low to open.
				canvas.drawLine(X, high, X, close, paint);
				canvas.drawLine(X, low, X, open, paint); // 绘制上下影线
				flatSub = -1;
			} else if (sub > 0) {
				// A stroked outline and then a filled body in 0xFFF4484D's counterpart 0xFF1DBD7D;
				// open is the body top, so the wicks run high to open and low to close.
				paint.setColor(0xFF1DBD7D);
				canvas.drawRect(X - barWidthHalf + 1, open + 1, X
						- barWidthHalf + 1 + barWidth - 2, open
						+ ((close - open == 0) ? 1 : (close - open)), paint);
				paint.setStyle(Paint.Style.FILL);
				canvas.drawRect(X - barWidthHalf + 1, open, X - barWidthHalf + 1
						+ barWidth - 2,
						open + ((close - open == 0) ? 1 : (close - open)),
						paint);
				paint.setStyle(Paint.Style.STROKE);
				canvas.drawLine(X, high, X, open, paint);
				canvas.drawLine(X, low, X, close, paint);
				flatSub = -1;
			} else {// 平
				// A flat bar takes its colour from the change against the previous close (0 for
				// the first bar); flatSub is kept so the volume bar below uses the same colour.
				flatSub = i > 0 ? (int) (quoteData.getSnapshot(i).getClose() - quoteData
						.getSnapshot(i - 1).getClose()) : 0;
				if (flatSub >= 0) {
					paint.setColor(0xFFF4484D);
				} else {
					paint.setColor(0xFF1DBD7D);
				}

				paint.setStyle(Paint.Style.FILL);

				canvas.drawLine(X - barWidthHalf + 1, open + 1, X
						+ barWidthHalf - 1, open + 1, paint);

				canvas.drawLine(X, high, X, low, paint);
			}

			paint.setStrokeWidth(lineWidth);
			// The footer branch runs per bar, keyed by TargetSettings.targetFooter; any value
			// outside 3..7 draws volume.
			if (TargetSettings.targetFooter == 5) {
				// 绘制RSI
				float stroke_y = -1;
				if (rsi_6 != null && rsi_6[i] >= 0) {
					// RSI is scaled by 100, so dividing twice by 100 gives the fraction of volTop.
					// Example: 5000 (50.00) with volTop 120 gives 60 px above chartRect.bottom;
					// negative placeholders leave y at -1.
					stroke_y = chartRect.bottom - rsi_6[i] / 100f * volTop / 100f;
				}
				if (stroke_y6_rsi > 0) {
					paint.setColor(ma1Color);
					canvas.drawLine(X, stroke_y, stroke_x_rsi, stroke_y6_rsi,
							paint);

				}

				float stroke_y2 = -1;
				if (rsi_12 != null && rsi_12[i] >= 0) {
					stroke_y2 = chartRect.bottom - rsi_12[i] / 100f * volTop / 100f;
				}
				if (stroke_y12_rsi > 0) {
					paint.setColor(ma2Color);
					canvas.drawLine(X, stroke_y2, stroke_x_rsi,
							stroke_y12_rsi, paint);
				}

				float stroke_y3 = -1;
				if (rsi_24 != null && rsi_24[i] >= 0) {
					stroke_y3 = chartRect.bottom - rsi_24[i] / 100f * volTop / 100f;
				}
				if (stroke_y24_rsi > 0) {
					paint.setColor(ma3Color);
					canvas.drawLine(X, stroke_y3, stroke_x_rsi,
							stroke_y24_rsi, paint);

				}
				stroke_x_rsi = X;
				stroke_y6_rsi = stroke_y;
				stroke_y12_rsi = stroke_y2;
				stroke_y24_rsi = stroke_y3;
			} else if (TargetSettings.targetFooter == 4) {

				// k is the y baseline that puts the visible maximum at the panel top, as derived
				// for KdjDiff_y above.
				float k = chartRect.bottom
						- volTop
						+ yMaxCoordinate / 100f * volTop
						/ KdjDiff_y;

				float stroke_y = -1f;
				if (indK != null) {
					stroke_y = k - indK[i] / 100f * volTop
							/ KdjDiff_y;// k线
				}

				// K and D points are clamped to volRect's vertical bounds.
				if (stroke_y < volRect.top) {
					stroke_y = volRect.top;
				} else if (stroke_y > volRect.bottom) {
					stroke_y = volRect.bottom;
				}
				if (stroke_y_k > 0) {
					paint.setColor(ma1Color);
					canvas.drawLine(X, stroke_y, stroke_x_k, stroke_y_k, paint);

				} else {
					paint.setColor(ma1Color);
					canvas.drawLine(X, stroke_y + 2, X, stroke_y + 3, paint);
				}

				float stroke_y2 = -1;
				if (indD != null) {
					stroke_y2 = k - indD[i] / 100f * volTop
							/ KdjDiff_y;// d线
				}

				if (stroke_y2 < volRect.top) {
					stroke_y2 = volRect.top;
				} else if (stroke_y2 > volRect.bottom) {
					stroke_y2 = volRect.bottom;
				}
				if (stroke_y_d > 0) {
					paint.setColor(ma2Color);
					canvas.drawLine(X, stroke_y2, stroke_x_k, stroke_y_d, paint);
				} else {
					paint.setColor(ma2Color);
					canvas.drawLine(X, stroke_y2 + 2, X, stroke_y2 + 3, paint);
				}

				float stroke_y3 = -1;
				if (indJ != null) {
					stroke_y3 = k - indJ[i] / 100f * volTop
							/ KdjDiff_y;// j线
				}

				if (stroke_y_j > 0) {
					paint.setColor(ma3Color);
					canvas.drawLine(X, stroke_y3, stroke_x_k, stroke_y_j, paint);

				} else {
					paint.setColor(ma3Color);
					canvas.drawLine(X, stroke_y3 + 2, X, stroke_y3 + 3, paint);
				}

				stroke_y_k = stroke_y;
				stroke_y_d = stroke_y2;
				stroke_y_j = stroke_y3;
				stroke_x_k = X;
			} else if (TargetSettings.targetFooter == 6) {

				float k = chartRect.bottom
						- volTop
						+ yMaxCoordinate_bias / 100f * volTop
						/ biasDiff_y;

				float stroke_y = -1f;
				if (bias_6 != null) {
					stroke_y = k - bias_6[i] / 100f * volTop
							/ biasDiff_y;
				}
				// BIAS segments start at the index equal to the period; the period string is
				// parsed again on each bar.
				if (i >= Integer.valueOf(biasPeriods[0])) {
					if (stroke_y6_bias > 0) {
						paint.setColor(ma1Color);
						canvas.drawLine(X, stroke_y, stroke_x_bias,
								stroke_y6_bias, paint);

					} else {

						paint.setColor(ma1Color);
						canvas.drawLine(X, stroke_y + 2, X, stroke_y + 3, paint);
					}
				}
				float stroke_y2 = -1;
				if (bias_12 != null) {
					stroke_y2 = k - bias_12[i] / 100f * volTop
							/ biasDiff_y;
				}

				if (i >= Integer.valueOf(biasPeriods[1])) {
					if (stroke_y12_bias > 0) {
						paint.setColor(ma2Color);
						canvas.drawLine(X, stroke_y2, stroke_x_bias,
								stroke_y12_bias, paint);
					} else {
						paint.setColor(ma2Color);
						canvas.drawLine(X, stroke_y2 + 2, X, stroke_y2 + 3,
								paint);
					}
				}

				float stroke_y3 = -1;
				if (bias_24 != null) {
					stroke_y3 = k - bias_24[i] / 100f * volTop
							/ biasDiff_y;
				}
				if (i >= Integer.valueOf(biasPeriods[2])) {
					if (stroke_y24_bias > 0) {
						paint.setColor(ma3Color);
						canvas.drawLine(X, stroke_y3, stroke_x_bias,
								stroke_y24_bias, paint);

					} else {
						paint.setColor(ma3Color);
						canvas.drawLine(X, stroke_y3 + 2, X, stroke_y3 + 3,
								paint);

					}
				}
				stroke_y12_bias = stroke_y2;
				stroke_y24_bias = stroke_y3;
				stroke_y6_bias = stroke_y;
				stroke_x_bias = X;
			} else if (TargetSettings.targetFooter == 7) {
				float k = chartRect.bottom
						- volTop
						+ yMaxCoordinate_cci / 100f * volTop
						/ cciDiff_y;

				float stroke_y = -1f;
				// CCI points are drawn from the index equal to the first period onward, with the
				// same previous-point rule as the other lines.
				int period = Integer.valueOf(cciPeriods[0]);
				if (cci_ != null) {
					stroke_y = k - cci_[i] / 100f * volTop / cciDiff_y;
				}

				if (i >= period) {

					if (stroke_y_cci > 0) {
						paint.setColor(ma1Color);
						canvas.drawLine(X, stroke_y, stroke_x_cci, stroke_y_cci,
								paint);
					} else {
						paint.setColor(ma1Color);
						canvas.drawLine(X, stroke_y + 2, X, stroke_y + 3, paint);
					}
				}

				stroke_y_cci = stroke_y;
				stroke_x_cci = X;
			} else if (TargetSettings.targetFooter == 3) {
				// 绘制MACD柱及Diff,Dea
				paint.setColor(QuoteUtils
						.getColorBySign(Math.round(macdHits[i])));
				// Histogram stick from the zero line, coloured by the sign of the rounded value,
				// length value * volTop / (minusMax + minusMin).
				canvas.drawLine(X, macd_zeroY, X,
						macd_zeroY
								- (int) (macdHits[i] * volTop / (minusMax + minusMin)),
						paint);

				// DEA and DIFF use the same zero line and scale as the histogram, so all three
				// share one axis.
				int deaY = macd_zeroY
						- (int) (macdDeas[i] * volTop / (minusMax + minusMin));
				if (MacdDeaYStop > 0) {
					paint.setColor(ma2Color);
					canvas.drawLine(X, deaY, MacdDeaXStop,
							MacdDeaYStop, paint);
				}

				int diffY = macd_zeroY
						- (int) (macdDiffs[i] * volTop / (minusMax + minusMin));
				if (MacdDiffYStop > 0) {
					paint.setColor(ma3Color);
					canvas.drawLine(X, diffY, MacdDiffXStop,
							MacdDiffYStop, paint);
				}

				MacdDeaYStop = deaY;
				MacdDeaXStop = X;
				MacdDiffXStop = X;
				MacdDiffYStop = diffY;
			} else {
				// 成交量
				double volume = getVoltotalMaxPrice();
				// Volume branch: bar height is amount * volTop / visible maximum; with a maximum
				// of 0 or less no bar is drawn.
				if (volume <= 0) {
					volume = 0;
				}
				if (volume > 0) {
					int volY = chartRect.bottom
							- (int) (quoteData.getSnapshot(i).getAmount()
									* volTop / volume);
					paint.setStrokeWidth(0);
					// Volume bars take the candle's colour: body direction when sub is not 0,
					// flatSub otherwise.
					if (sub > 0) {
						paint.setColor(0xFF1DBD7D);
						paint.setStyle(Paint.Style.FILL);
						canvas.drawRect(X - barWidthHalf, volY, X
								- barWidthHalf + 1 + barWidth - 2,
								chartRect.bottom, paint);
					} else if (sub < 0) {
						paint.setColor(0xFFF4484D);
						paint.setStyle(Paint.Style.FILL);
						canvas.drawRect(X - barWidthHalf + 1, volY + 1, X
								- barWidthHalf + 1 + barWidth - 3,
								chartRect.bottom, paint);

					} else {
						if (flatSub >= 0) {
							paint.setColor(0xFFF4484D);
							paint.setStyle(Paint.Style.FILL);
						} else {
							paint.setColor(0xFF1DBD7D);
							paint.setStyle(Paint.Style.FILL);
						}
						canvas.drawRect(X - barWidthHalf + 1, volY, X
								- barWidthHalf + 1 + barWidth - 2,
								chartRect.bottom, paint);
					}
				}
			}

			// ================下轴时间部分===============
			if (i == firstIndex
					|| i == firstIndex + width / 4
					|| i == firstIndex + width / 2
					|| i == firstIndex + width * 3 / 4 || i == lastIndex) {
				// Labels go at first, quarter, half, three-quarter and last visible index.
				// Example: first 10, last 50 gives width 40, so labels at 10, 20, 30, 40 and 50.
				boolean drawLabel = true;
				// Inner positions get a dashed vertical line through the price area when there are
				// at least 20 bars; with fewer bars their labels are dropped.
				if (i != firstIndex && i != lastIndex) {// 首，尾，不绘制虚线
					if (count >= 20) {
						dashLine(X - 1, chartRect.top, X - 1, chartRect.top
								+ klZoneHeight, canvas);
					} else {
						drawLabel = false;
					}
				}
				// The last label also needs at least 20 bars, so a short series shows only the
				// first date.
				if (drawLabel && (i != lastIndex || count >= 20)) {
					paint.setStrokeWidth(0);
					paint.setColor(labelColor);
					paint.setStyle(Paint.Style.FILL);
					float x = chartRect.left;
					int y = chartRect.top + klZoneHeight
							+ QuoteUtils.getLineHeight(paint) - 5;

					// The previous drawn label's code is passed along with the current bar's code;
					// lastLabelDate starts as null.
					String date = QuoteUtils.formatDateWithSeparator(
							quoteData.getSnapshot(i).getCode(), DrawTypeResolver.getDateType(), "/",
							lastLabelDate);

					// The first label is left-aligned to the chart, the last right-aligned, inner
					// ones centred on their bar.
					if (i == firstIndex) {// 首位左侧对齐
						x = chartRect.left;
					} else if (i == lastIndex) {// 尾位右侧对齐
						x = chartRect.right - paint.measureText(date);
					} else {
						x = X - 1 - paint.measureText(date) / 2f;
					}
					// A label is drawn only if it starts after the previous label's end, so
					// overlapping dates are skipped and lastLabelDate tracks only drawn labels.
					if (x > lastLabelEndX) {
						QuoteUtils.drawText(date, x, y, paint, canvas);// 写横坐标刻度值
						lastLabelDate = quoteData.getSnapshot(i).getCode();
						lastLabelEndX = x + paint.measureText(date);
					}
				}
			}
		}
		// A negative startIndex leaves empty slots on the left; the text is right-aligned just
		// left of the first bar, with loadingDataText while pullingKLine is set and loadingText
		// otherwise.
		if (startIndex < 0) {
			if (!pullingKLine) {
				canvas.drawText(
						loadingText,
						xOfIndex(firstIndex)
								- paint.measureText(loadingText),
						chartRect.top + klZoneHeight / 2, paint);
			} else {
				canvas.drawText(loadingDataText, xOfIndex(firstIndex)
						- paint.measureText(loadingDataText), chartRect.top
						+ klZoneHeight / 2, paint);
			}
		}

		// 绘制价格线背景
		paint.setStyle(Paint.Style.FILL);
		// The price axis background is painted after the bars, covering anything that spilled into
		// it.
		paint.setColor(0xFFFFFFFF);
		canvas.drawRect(priceAxisRect, paint);
		float fontHeight = QuoteUtils.getFontHeight(paint.getFontMetrics());

		// Tabs are vertically centred in the two-line strip between indiRect.top and volRect.top.
		// Example: strip 64 and line height 32 put topY1 at indiRect.top + 16.
		int leftX1 = chartRect.left + targetSpace;
		float topY1 = indiRect.top + (volRect.top - indiRect.top - lineHeight) / 2f;

		// Tabs are laid out left to right, each as wide as its text plus targetSpace, with
		// targetSpace between them; the rects are kept for tap hit-testing.
		if (volTabRect == null) {
			volTabRect = new Rect();
		}
		volTabRect.left = leftX1;
		volTabRect.top = Math.round(topY1);
		volTabRect.right = volTabRect.left + (int) paint.measureText("VOL")
				+ targetSpace;
		volTabRect.bottom = volTabRect.top + lineHeight;

		int leftX2 = volTabRect.right + targetSpace;
		if (macdTabRect == null) {
			macdTabRect = new Rect();
		}
		macdTabRect.left = leftX2;
		macdTabRect.top = Math.round(topY1);
		macdTabRect.right = macdTabRect.left + (int) paint.measureText("MACD")
				+ targetSpace;
		macdTabRect.bottom = macdTabRect.top + lineHeight;

		int leftX3 = macdTabRect.right + targetSpace;
		if (kdjTabRect == null) {
			kdjTabRect = new Rect();
		}
		kdjTabRect.left = leftX3;
		kdjTabRect.top = Math.round(topY1);
		kdjTabRect.right = kdjTabRect.left + (int) paint.measureText("KDJ")
				+ targetSpace;
		kdjTabRect.bottom = kdjTabRect.top + lineHeight;

		int leftX4 = kdjTabRect.right + targetSpace;

		if (rsiTabRect == null) {
			rsiTabRect = new Rect();
		}
		rsiTabRect.left = leftX4;
		rsiTabRect.top = Math.round(topY1);
		rsiTabRect.right = rsiTabRect.left + (int) paint.measureText("RSI")
				+ targetSpace;
		rsiTabRect.bottom = rsiTabRect.top + lineHeight;

		// Highlights the tab of the active footer; footers 6 and 7 have no tab, so nothing is
		// highlighted for them.
		paint.setColor(highlightColor);
		if (TargetSettings.targetFooter == 5) {
			canvas.drawRect(rsiTabRect, paint);
		} else if (TargetSettings.targetFooter == 4) {
			canvas.drawRect(kdjTabRect, paint);
		} else if (TargetSettings.targetFooter == 3) {
			canvas.drawRect(macdTabRect, paint);
		} else if (TargetSettings.targetFooter == 2) {
			canvas.drawRect(volTabRect, paint);
		}

		// Tab text baselines sit rectPadding above the tab bottom and are indented half a
		// targetSpace.
		float txY = (float) volTabRect.bottom - rectPadding;
		paint.setColor(labelColor);
		canvas.drawText("VOL", volTabRect.left + targetSpace / 2, txY, paint);
		canvas.drawText("MACD", macdTabRect.left + targetSpace / 2, txY, paint);
		canvas.drawText("KDJ", kdjTabRect.left + targetSpace / 2, txY, paint);
		canvas.drawText("RSI", rsiTabRect.left + targetSpace / 2, txY, paint);

		// 成交量标题分割线
		paint.setStyle(Paint.Style.STROKE);
		// Separator between the tab strip and the footer plot.
		paint.setColor(lineColor);
		canvas.drawLine(volRect.left, volRect.top, volRect.right, volRect.top,
				paint);

		paint.setAntiAlias(true);
		paint.setTextSize(this.textSize);
		double maxPrice = getMaxPrice();
		double minPrice = getMinPrice();

		// Redraws max and min labels for the visible range at the top and bottom of the price
		// area, after the white fill.
		paint.setColor(0xFF383838);
		String maxPriceStr = QuoteUtils.formatFixed(maxPrice,
				quoteData.getPriceScale());
		QuoteUtils.drawText(maxPriceStr,
				labelLeftX(priceAxisRect, maxPriceStr),
				chartRect.top + fontHeight - 6, paint, canvas);
		paint.setColor(0xFF383838);
		String minPriceStr = QuoteUtils.formatFixed(minPrice,
				quoteData.getPriceScale());
		QuoteUtils.drawText(minPriceStr,
				labelLeftX(priceAxisRect, minPriceStr), chartRect.top
						+ klZoneHeight, paint, canvas);
		paint.setColor(labelColor);

		// Footer scale labels: RSI fixed 100 and 0; KDJ, BIAS and CCI the visible maximum and,
		// when different, the minimum; MACD the magnitudes of its extremes; volume the visible
		// maximum and a unit text.
		if (TargetSettings.targetFooter == 5) {
			String maxRate = "100";
			QuoteUtils.drawText(maxRate, labelLeftX(priceAxisRect, maxRate),
					chartRect.bottom - volTop + fontHeight - 4, paint, canvas);

			String minRate = "0";
			QuoteUtils.drawText(minRate, labelLeftX(priceAxisRect, minRate),
					chartRect.bottom, paint, canvas);

		} else if (TargetSettings.targetFooter == 4) {
			// yMaxCoordinate is scaled by 100, and formatNumber is given 2 as its second argument,
			// as for BIAS and CCI below.
			String kdjTopValue = QuoteUtils.formatNumber(yMaxCoordinate, 2);
			QuoteUtils.drawText(kdjTopValue,
					labelLeftX(priceAxisRect, kdjTopValue), chartRect.bottom
							- volTop + fontHeight - 4, paint, canvas);

			if (yMaxCoordinate != yMinCoordinate) {
				QuoteUtils.drawText(QuoteUtils.formatNumber(yMinCoordinate, 2),
						labelLeftX(priceAxisRect, kdjTopValue),
						chartRect.bottom, paint, canvas);
			}

		} else if (TargetSettings.targetFooter == 6) {
			String biasMaxValue = QuoteUtils.formatNumber(
					yMaxCoordinate_bias, 2);
			QuoteUtils.drawText(biasMaxValue, labelLeftX(priceAxisRect,
					biasMaxValue), chartRect.bottom - volTop + fontHeight - 4,
					paint, canvas);

			if (yMaxCoordinate_bias != yMinCoordinate_bias) {
				String biasMinValue = QuoteUtils.formatNumber(
						yMinCoordinate_bias, 2);
				QuoteUtils.drawText(biasMinValue,
						labelLeftX(priceAxisRect, biasMinValue),
						chartRect.bottom, paint, canvas);
			}

		} else if (TargetSettings.targetFooter == 7) {
			String cciMaxValue = QuoteUtils.formatNumber(yMaxCoordinate_cci, 2);
			QuoteUtils.drawText(cciMaxValue,
					labelLeftX(priceAxisRect, cciMaxValue), chartRect.bottom
							- volTop + fontHeight - 4, paint, canvas);

			if (yMaxCoordinate_cci != yMinCoordinate_cci) {
				String cciMinValue = QuoteUtils.formatNumber(
						yMinCoordinate_cci, 2);
				QuoteUtils.drawText(cciMinValue,
						labelLeftX(priceAxisRect, cciMinValue),
						chartRect.bottom, paint, canvas);
			}
		} else if (TargetSettings.targetFooter == 3) {
			// macdRange is null when the histogram array is empty, and then no MACD labels are
			// drawn.
			if (macdRange != null) {
				String unic = QuoteUtils.formatNumber(Math.round(minusMax),
						quoteData.getPriceScale());

				String pic = QuoteUtils.formatNumber(Math.round(minusMin),
						quoteData.getPriceScale());

				// With a price scale of 0, the unrounded magnitudes are shown with two decimals
				// instead.
				if (quoteData.getPriceScale() == 0) {
					unic = QuoteUtils.formatTwoDecimals(minusMax);
					pic = QuoteUtils.formatTwoDecimals(minusMin);
				}

				QuoteUtils.drawText(unic, labelLeftX(priceAxisRect, unic),
						chartRect.bottom - volTop + fontHeight - 4, paint,
						canvas);
				// minusMin is a magnitude, so the lower label gets a "-" prefix unless the
				// formatted text already has one.
				if (!pic.startsWith("-")) {
					pic = "-" + pic;
				}
				QuoteUtils.drawText(pic, labelLeftX(priceAxisRect, pic),
						chartRect.bottom, paint, canvas);
			}

		} else {
			// Volume footer: the top label is the visible maximum volume and the bottom label the
			// unit text.
			String text = QuoteUtils.formatVolume(getVoltotalMaxPrice());
			QuoteUtils.drawText(text, labelLeftX(priceAxisRect, text),
					chartRect.bottom - volTop + fontHeight - 4, paint, canvas);

			text = "手";
			QuoteUtils.drawText(text, labelLeftX(priceAxisRect, text),
					chartRect.bottom, paint, canvas);
		}
	}

	/**
	 * 绘制指标
	 */
	private void drawIndicatorLegend(Canvas canvas) {
		// 绘制图例,指标等信息
		String txX, txY;
		int priceScale = quoteData.getPriceScale();

		paint.setTextSize(this.textSize);
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.FILL);
		int lineHeight = chartRect.height() - QuoteUtils.getLineHeight(paint);
		int fontHeight = QuoteUtils.getFontHeight(paint.getFontMetrics());

		// ============时间========================
		Rect tempRect = new Rect();
		tempRect.top = 0;
		tempRect.left = chartRect.left;
		tempRect.bottom = chartRect.top - 5;
		tempRect.right = chartRect.right;

		txY = QuoteUtils.formatDateWithSeparator(quoteData.getSnapshot(indexPosi).getCode(),
				DrawTypeResolver.getDateType(), "/", "");// 时间
		if (txY == null || "".equals(txY)) {
			txY = "--";
		}

		paint.setColor(0xFF383838);
		QuoteUtils.drawText(txY,
				tempRect.right - (int) paint.measureText(txY), tempRect.bottom, paint,
				canvas);

		int y = tempRect.bottom;
		int x;

		// 如果当前线为均线
		if (TargetSettings.targetHeader == 0) {
			if (averageData != null && averageData.size() > 0) {
				x = chartRect.left;
				int intModuleA = Integer.parseInt(maPeriods[0]);
				int intModuleB = Integer.parseInt(maPeriods[1]);
				int intModuleC = Integer.parseInt(maPeriods[2]);
				paint.setColor(ma1Color);
				if (indexPosi >= intModuleA - 1) {
					txX = "M" + intModuleA + ":" + QuoteUtils.formatFixed(averageData.get("5")[indexPosi], priceScale);
				} else {
					txX = "M" + intModuleA + ":--";
				}
				QuoteUtils.drawText(txX, x, y, paint, canvas);

				x = (int) (paint.measureText(txX) + 5 + x);
				paint.setColor(ma2Color);
				if (indexPosi >= intModuleB - 1) {
					txX = "M" + intModuleB + ":" + QuoteUtils.formatFixed(averageData.get("10")[indexPosi], priceScale);
				} else {
					txX = "M" + intModuleB + ":--";
				}
				QuoteUtils.drawText(txX, x, y, paint, canvas);
				x = (int) (paint.measureText(txX) + 5 + x);
				paint.setColor(ma3Color);
				if (indexPosi >= intModuleC - 1) {
					txX = "M" + intModuleC + ":" + QuoteUtils.formatFixed(averageData.get("30")[indexPosi], priceScale);
				} else {
					txX = "M" + intModuleC + ":--";
				}
				QuoteUtils.drawText(txX, x, y, paint, canvas);
			}

		} else if (TargetSettings.targetHeader == 1) {
			if (bollData != null && bollData.size() > 0) {
				x = chartRect.left;
				int intModuleA = Integer.parseInt(bollPeriods[0]);
				paint.setColor(ma1Color);
				if (indexPosi >= intModuleA - 1) {
					txX = "M:" + QuoteUtils.formatNumber(bollData.get("midBoll")[indexPosi],
							priceScale);
				} else {
					txX = "M:--";
				}
				QuoteUtils.drawText(txX, x, y, paint, canvas);
				x = (int) (paint.measureText(txX) + 5 + x);
				paint.setColor(ma2Color);
				if (indexPosi >= intModuleA - 1) {
					txX = "U:" + QuoteUtils.formatNumber(bollData.get("upBoll")[indexPosi],
							priceScale);
				} else {
					txX = "U:--";
				}
				QuoteUtils.drawText(txX, x, y, paint, canvas);
				x = (int) (paint.measureText(txX) + 5 + x);
				intModuleA = intModuleA - 1;
				paint.setColor(ma3Color);
				if (indexPosi >= intModuleA) {
					txX = "L:" + QuoteUtils.formatNumber(bollData.get("lowBoll")[indexPosi],
							priceScale);
				} else {
					txX = "L:--";
				}
				QuoteUtils.drawText(txX, x, y, paint, canvas);
			}

		}

		// ================下方指标===============
		y = chartRect.bottom - lineHeight * 2 / 8 + fontHeight;

		x = chartRect.left;

		if (TargetSettings.targetFooter == 5) {
			if (rsiData != null) {
				paint.setColor(ma1Color);
				int val = -1;
				if (rsiData.get("rsi6") != null) {
					val = rsiData.get("rsi6")[indexPosi];
				}
				if (val >= 0) {
					txX = rsiPeriods[0] + ":" + QuoteUtils.formatNumber(val, 2);
				} else {
					txX = rsiPeriods[0] + ":--";
				}
				QuoteUtils.drawText(txX, x, y, paint, canvas);
				x = (int) (paint.measureText(txX) + 5 + x);
				paint.setColor(ma2Color);
				val = -1;
				if (rsiData.get("rsi12") != null) {
					val = rsiData.get("rsi12")[indexPosi];
				}
				if (val >= 0) {
					txX = rsiPeriods[1] + ":" + QuoteUtils.formatNumber(val, 2);
				} else {
					txX = rsiPeriods[1] + ":--";
				}
				QuoteUtils.drawText(txX, x, y, paint, canvas);
				x = (int) (paint.measureText(txX) + 5 + x);
				paint.setColor(ma3Color);
				val = -1;
				if (rsiData.get("rsi24") != null) {
					val = rsiData.get("rsi24")[indexPosi];
				}
				if (val >= 0) {
					txX = rsiPeriods[2] + ":" + QuoteUtils.formatNumber(val, 2);
				} else {
					txX = rsiPeriods[2] + ":--";
				}
				QuoteUtils.drawText(txX, x, y, paint, canvas);
			}
		} else if (TargetSettings.targetFooter == 4) {
			if (kdjData != null) {
				paint.setColor(ma1Color);
				int val = -1;
				if (kdjData.get("k") != null) {
					val = kdjData.get("k")[indexPosi];
				}
				if (val >= 0) {
					txX = "k:" + QuoteUtils.formatNumber(val, 2);
				} else {
					txX = "k:--";
				}
				QuoteUtils.drawText(txX, x, y, paint, canvas);
				x = (int) (paint.measureText(txX) + 5 + x);
				paint.setColor(ma2Color);
				val = -1;
				if (kdjData.get("d") != null) {
					val = kdjData.get("d")[indexPosi];
				}
				if (val >= 0) {
					txX = "D:" + QuoteUtils.formatNumber(val, 2);
				} else {
					txX = "D:--";
				}
				QuoteUtils.drawText(txX, x, y, paint, canvas);
				x = (int) (paint.measureText(txX) + 5 + x);
				paint.setColor(ma3Color);
				if (kdjData.get("j") != null) {
					txX = "J:" + QuoteUtils.formatNumber(kdjData.get("j")[indexPosi], 2);
				} else {
					txX = "J:--";
				}
				QuoteUtils.drawText(txX, x, y, paint, canvas);
			}
		} else if (TargetSettings.targetFooter == 6) {
			if (biasData != null) {
				paint.setColor(ma1Color);
				int val = -1;
				if (biasData.get("bias6") != null) {
					val = biasData.get("bias6")[indexPosi];
				}
				int intModuleA = Integer.valueOf(biasPeriods[0]);
				if (indexPosi >= intModuleA - 1) {
					txX = "b" + intModuleA + ":" + QuoteUtils.formatNumber(val, 2);
				} else {
					txX = "b" + intModuleA + ":--";
				}

				QuoteUtils.drawText(txX, x, y, paint, canvas);
				x = (int) (paint.measureText(txX) + 5 + x);
				paint.setColor(ma2Color);
				val = -1;
				if (biasData.get("bias12") != null) {
					val = biasData.get("bias12")[indexPosi];
				}
				int intModuleB = Integer.valueOf(biasPeriods[1]);
				if (indexPosi >= intModuleB - 1) {
					txX = "b" + intModuleB + ":" + QuoteUtils.formatNumber(val, 2);
				} else {
					txX = "b" + intModuleB + ":--";
				}
				QuoteUtils.drawText(txX, x, y, paint, canvas);
				x = (int) (paint.measureText(txX) + 5 + x);
				paint.setColor(ma3Color);
				val = biasData.get("bias24") != null ? biasData.get("bias24")[indexPosi] : -1;
				int intModuleC = Integer.valueOf(biasPeriods[2]);
				if (indexPosi >= intModuleC - 1) {
					txX = "b" + intModuleC + ":" + QuoteUtils.formatNumber(val, 2);
				} else {
					txX = "b" + intModuleC + ":--";
				}
				QuoteUtils.drawText(txX, x, y, paint, canvas);
			}
		} else if (TargetSettings.targetFooter == 7) {
			if (cciData != null) {
				paint.setColor(ma1Color);
				int val = cciData.get("cci") != null ? cciData.get("cci")[indexPosi] : -1;
				int intModuleA = Integer.valueOf(cciPeriods[0]);
				if (indexPosi >= intModuleA - 1) {
					txX = "CCI(" + intModuleA + "):" + QuoteUtils.formatNumber(val, 2);
				} else {
					txX = "CCI(" + intModuleA + "):--";
				}
				QuoteUtils.drawText(txX, x, y, paint, canvas);
			}
		} else if (TargetSettings.targetFooter == 3 && macdData != null) {
			paint.setColor(ma3Color);

			String macdText = "DIF : "
					+ QuoteUtils.formatNumber(Math.round(macdData
							.get("diff")[indexPosi]), quoteData
							.getPriceScale());

			QuoteUtils.drawText(macdText, x, y, paint, canvas);

			x = (int) (paint.measureText(macdText) + x);
			paint.setColor(ma2Color);

			String deaText = " DEA : "
					+ QuoteUtils.formatNumber(Math.round(macdData
							.get("dea")[indexPosi]), quoteData
							.getPriceScale());
			QuoteUtils.drawText(deaText, x, y, paint, canvas);
		}
	}

	/**
	 * Returns the cached averages if set, otherwise computes three rounded moving averages of the
	 * closes without storing them; callers assign the result to the field. Returns null when there
	 * is no data.
	 */
	private Map<String, double[]> getInitAverageData() {
		Map<String, double[]> averageData = null;
		if (quoteData != null && quoteData.getCount() != 0) {
			if (this.averageData != null) {
				averageData = this.averageData;
			} else {
				int len = quoteData.getCount();
				double[] closePriceArr = new double[len];
				for (int i = 0; i < len; i++) {
					double close = quoteData.getSnapshot(i).getClose();
					closePriceArr[i] = close;
				}
				averageData = new HashMap<String, double[]>();
				averageData.put("5",
						calcRoundedMean(closePriceArr, Integer.parseInt(maPeriods[0])));
				averageData
						.put("10", calcRoundedMean(closePriceArr, Integer.parseInt(maPeriods[1])));
				averageData
						.put("30", calcRoundedMean(closePriceArr, Integer.parseInt(maPeriods[2])));
			}
		}
		return averageData;
	}

	/**
	 * Returns the cached bands if set, otherwise builds them from closes: deviation over n bars
	 * around the n-bar mean, middle band as calcRoundedMean over n - 1 bars, and bands at middle
	 * plus or minus round(p * deviation). Returns null when there is no data.
	 */
	private Map<String, double[]> getBollData() {
		Map<String, double[]> bollData = null;
		if (quoteData != null && quoteData.getCount() != 0) {
			if (this.bollData != null) {
				bollData = this.bollData;
			} else {
				int len = quoteData.getCount();
				double[] closePriceArr = new double[len];
				for (int i = 0; i < len; i++) {
					double close = quoteData.getSnapshot(i).getClose();
					closePriceArr[i] = close;
				}
				bollData = new HashMap<String, double[]>();
				int n, p;
				n = Integer.parseInt(bollPeriods[0]);
				p = Integer.parseInt(bollPeriods[1]);
				double[] MA_ = calcRoundedMean(closePriceArr, n);
				double[] MD_ = calcStdDev(closePriceArr, MA_, n);
				double[] MA = calcRoundedMean(closePriceArr, n - 1);
				double[] MB = new double[MD_.length];
				double[] MC = new double[MD_.length];
				for (int i = 0; i < MD_.length; i++) {
					// Band entries before index n - 1 are -1, the placeholder the drawing and
					// range code skip by index.
					if (i < n - 1) {
						MB[i] = -1;
						MC[i] = -1;
					} else {
						MB[i] = MA[i] + Math.round(p * MD_[i]);
						MC[i] = MA[i] - Math.round(p * MD_[i]);
					}

				}
				bollData.put("midBoll", MA);
				bollData.put("upBoll", MB);
				bollData.put("lowBoll", MC);
			}
		}
		return bollData;
	}

	/**
	 * Population standard deviation of the n values ending at i around ref[i], -1 before the
	 * window fills. Example: c = [1, 2, 3], n = 3, ref[2] = 2: sum 2, result sqrt(2/3) ≈ 0.816.
	 */
	private double[] calcStdDev(double[] c, double[] ref, int n) {
		int len = c.length;
		double[] arr = new double[len];

		for (int i = 0; i < len; i++) {
			if (i < n - 1) {
				arr[i] = -1;
			} else {
				double sum = 0;
				for (int j = i; j >= i - n + 1; j--) {
					sum += Math.pow((c[j] - ref[i]), 2);
				}
				arr[i] = Math.sqrt(sum / n);
			}
		}

		return arr;
	}

	/**
	 * Simple moving average with -1 before the window fills. Example: [2, 4, 6] with n = 2 gives
	 * [-1, 3, 5].
	 */
	private double[] calcSma(double[] c, int n) {
		double[] arr = new double[c.length];
		for (int i = 0; i < c.length; i++) {
			if (i < n - 1) {
				arr[i] = -1;
			} else {
				double sum = 0;
				for (int j = i - n + 1; j <= i; j++) {
					sum += c[j];
				}
				arr[i] = sum / n;
			}
		}
		return arr;
	}

	/**
	 * Mean absolute distance of the n values ending at i from ref[i], -1 before the window fills;
	 * ref[i] is read for every i but used only once the window is full.
	 */
	private double[] calcMeanDeviation(double[] c, double[] ref, int n) {
		double[] arr = new double[c.length];

		for (int i = 0; i < c.length; i++) {
			double MA = ref[i];
			if (i < n - 1) {
				arr[i] = -1;
			} else {
				double sum = 0;
				for (int j = i - n + 1; j <= i; j++) {
					sum += Math.abs(c[j] - MA);
				}
				arr[i] = sum / n;
			}
		}
		return arr;
	}

	/**
	 * Like calcSma but rounded with Math.round, so fractional prices lose their fraction. Example:
	 * a mean of 10.5 becomes 11.0.
	 */
	private double[] calcRoundedMean(double[] c, int n) {
		double[] arr = new double[c.length];
		for (int i = 0; i < c.length; i++) {
			if (i < n - 1) {
				arr[i] = -1;
			} else {
				double sum = 0;
				for (int j = i - n + 1; j <= i; j++) {
					sum += c[j];
				}
				arr[i] = Math.round(sum / n);
			}
		}
		return arr;
	}

	/**
	 * 获取MACD主指标
	 */
	private Map<String, float[]> getInitMacdData() {
		// Returns the cached MACD if set, otherwise computes it from closes with periods fast,
		// slow and signal from macdPeriods; returns null when there is no data.
		Map<String, float[]> macdData = null;
		if (quoteData != null && quoteData.getCount() != 0) {
			if (this.macdData != null) {
				macdData = this.macdData;
			} else {
				double[] closePriceArr = new double[quoteData.getCount()];
				for (int i = 0; i < quoteData.getCount(); i++) {
					double close = quoteData.getSnapshot(i).getClose();
					closePriceArr[i] = close;
				}

				float[] EMA_DIFF = new float[closePriceArr.length];
				float[] EMA_DEA = new float[closePriceArr.length];
				float[] MACD = new float[closePriceArr.length];
				float[] EMA_12 = new float[closePriceArr.length];
				float[] EMA_26 = new float[closePriceArr.length];
				macdData = new HashMap<String, float[]>();
				// ================计算EMA部分==============
				EMA_12[0] = (float) closePriceArr[0];
				EMA_26[0] = (float) closePriceArr[0];
				float a = 2 / (Float.parseFloat(macdPeriods[0]) + 1);
				float c = 2 / (Float.parseFloat(macdPeriods[1]) + 1);
				for (int i = 1; i < closePriceArr.length; i++) {
					// The test reduces to close != 0, so a zero close leaves that EMA entry at its
					// default 0.
					if (EMA_12[i - 1] + (closePriceArr[i] - EMA_12[i - 1]) != 0.0) {
						EMA_12[i] = (float) closePriceArr[i] * a + (1 - a)
								* EMA_12[i - 1];
					}
					if (EMA_26[i - 1] + (closePriceArr[i] - EMA_26[i - 1]) != 0.0) {
						EMA_26[i] = (float) closePriceArr[i] * c + (1 - c)
								* EMA_26[i - 1];
					}
				}
				// DIFF is fast EMA minus slow EMA; the arrays start at 0, so skipping zeros
				// changes nothing.
				for (int i = 0; i < closePriceArr.length; i++) {
					if (EMA_12[i] - EMA_26[i] != 0.0) {
						EMA_DIFF[i] = EMA_12[i] - EMA_26[i];
					}
				}
				if (EMA_DIFF[0] != 0.0) {
					EMA_DEA[0] = EMA_DIFF[0];
				}
				// ================计算DEA、MACD部分==============
				int n = Integer.parseInt(macdPeriods[2]);
				for (int i = 1; i < closePriceArr.length; i++) {
					// The test reduces to DIFF[i] != 0; otherwise DEA[i] = DEA[i-1] + (DIFF[i] -
					// DEA[i-1]) * 2 / (n + 1), the signal-period EMA of DIFF.
					if (EMA_DEA[i - 1] + (EMA_DIFF[i] - EMA_DEA[i - 1]) != 0.0) {
						EMA_DEA[i] = (float) (EMA_DEA[i - 1] + (EMA_DIFF[i] - EMA_DEA[i - 1]) * 2.0 / (n + 1));
					}
				}
				for (int i = 0; i < closePriceArr.length; i++) {
					// The histogram is twice DIFF minus DEA.
					if (EMA_DIFF[i] - EMA_DEA[i] != 0.0) {
						MACD[i] = (float) ((EMA_DIFF[i] - EMA_DEA[i]) * 2.0);
					}
				}
				macdData.put("diff", EMA_DIFF);
				macdData.put("dea", EMA_DEA);
				macdData.put("macd", MACD);
			}
		}
		return macdData;
	}

	/**
	 * Returns {max, min} of data over from..to inclusive, with from clamped to 0; to must be
	 * inside the array. Returns null for a null or empty array.
	 */
	private float[] rangeOf(float[] data, int from, int to) {
		float[] ret = null;

		if (data != null && data.length != 0) {
			ret = new float[2];
			if (from < 0) {
				from = 0;
			}
			ret[0] = data[from];
			ret[1] = data[from];

			for (int i = from + 1; i <= to; i++) {
				ret[0] = Math.max(ret[0], data[i]);
				ret[1] = Math.min(ret[1], data[i]);
			}
		}

		return ret;
	}

	/**
	 * 获取RSI主指标
	 */
	private Map<String, int[]> getRSIData() {
		// Returns the cached RSI if set, otherwise three RSI arrays from closes using the three
		// periods in rsiPeriods; returns null when there is no data.
		Map<String, int[]> rsiData = null;
		if (quoteData != null && quoteData.getCount() != 0) {
			if (this.rsiData != null) {
				rsiData = this.rsiData;
			} else {
				double[] closePriceArr = new double[quoteData.getCount()];
				for (int i = 0; i < quoteData.getCount(); i++) {
					double close = quoteData.getSnapshot(i).getClose();
					closePriceArr[i] = close;
				}
				rsiData = new HashMap<String, int[]>();
				rsiData.put("rsi6", calcRsi(Integer.parseInt(rsiPeriods[0]), closePriceArr));
				rsiData.put("rsi12", calcRsi(Integer.parseInt(rsiPeriods[1]), closePriceArr));
				rsiData.put("rsi24", calcRsi(Integer.parseInt(rsiPeriods[2]), closePriceArr));
			}
		}
		return rsiData;
	}

	/**
	 * Sum of the positive bar-to-bar changes over the N changes ending at i, each truncated to
	 * int; i - N must be at least 0. Example: closes 10, 12, 11, 14 with i = 3, N = 3: changes +2,
	 * -1, +3 give 5.
	 */
	private static int sumUp(int N, int i, double[] C) {
		int temp = 0;
		for (int j = 0; j <= N - 1; j++) {
			int A = (int) (C[i - j] - C[i - j - 1]);
			if (A > 0) {
				temp += A;
			}
		}
		return temp;
	}

	/**
	 * Magnitude of the negative changes over the same window; the example above gives 1.
	 */
	private static int sumDown(int N, int i, double[] C) {
		int tempVar2 = 0;
		for (int j = 0; j <= N - 1; j++) {
			int A2 = (int) (C[i - j] - C[i - j - 1]);
			if (A2 < 0) {
				tempVar2 += A2;
			}
		}
		return -tempVar2;
	}

	/**
	 * Returns null when N exceeds the data length; the first N entries are -1. RSI = up * 10000 /
	 * (up + down), or 0 when both are 0. Example: up 5, down 1 gives 8333 (83.33).
	 */
	private static int[] calcRsi(int N, double[] C) {
		if (C == null || !(N <= C.length)) {
			return null;
		}

		int[] RSI = new int[C.length];
		for (int i = 0; i < N; i++) {
			RSI[i] = -1;
		}
		for (int i = N; i < C.length; i++) {
			int up = sumUp(N, i, C);
			int down = sumDown(N, i, C);
			if (up + down == 0) {
				RSI[i] = 0;
			} else {
				RSI[i] = (int) (up * 100L * 100L / (up + down));
			}
		}
		return RSI;
	}

	/**
	 * 获取KDJ主指标
	 */
	public Map<String, int[]> calcKdj(int N) {
		// Public, and returns the cached map when kdjData is set. Otherwise the N-bar lowest low
		// and highest high (running extremes from the start for the first N bars) give the raw
		// value; K and D smooth it with m1 and m2 in integer maths, and J = 3K - 2D.
		Map<String, int[]> KDJ = null;
		if (quoteData != null && quoteData.getCount() != 0) {
			if (this.kdjData != null) {
				KDJ = this.kdjData;
			} else {
				double[] C = new double[quoteData.getCount()];

				double[] C_array = new double[quoteData.getCount()];
				double[] H_array = new double[quoteData.getCount()];
				double L = -1;
				double H = -1;
				for (int i = 0; i < quoteData.getCount(); i++) {
					double close = quoteData.getSnapshot(i).getClose();
					double low = quoteData.getSnapshot(i).getLow();
					double hight = quoteData.getSnapshot(i).getHigh();
					C[i] = close;
					// n天内最低价、最高价
					if (i < N) {
						if (L < 0) {
							L = low;
							H = hight;
						} else {
							if (low < L) {
								L = low;
							}
							if (hight > H) {
								H = hight;
							}
						}

					} else {
						L = -1;
						H = -1;
						for (int j = i - N + 1; j <= i; j++) {
							double iLow = quoteData.getSnapshot(j).getLow();
							double iHight = quoteData.getSnapshot(j).getHigh();
							if (L < 0) {
								L = iLow;
								H = iHight;
							} else {
								if (iLow < L) {
									L = iLow;
								}
								if (iHight > H) {
									H = iHight;
								}
							}
						}
					}
					C_array[i] = L;
					H_array[i] = H;
				}
				double[] D = new double[quoteData.getCount()];
				int ind1[] = new int[quoteData.getCount()];
				int ind2[] = new int[quoteData.getCount()];
				int ind3[] = new int[quoteData.getCount()];
				int m1 = Integer.valueOf(kdjPeriods[1]);
				int m2 = Integer.valueOf(kdjPeriods[2]);
				for (int i = 0; i < quoteData.getCount(); i++) {
					double range = H_array[i] - C_array[i];
					if (range == 0.0) {
						range = 1.0;
					}
					// A zero high-low range is replaced by 1 to avoid dividing by zero. Example:
					// close 15, low 10, high 20: (5 * 100000) / 10 = 50000.
					double rsv = (C[i] - C_array[i]) * 100.0 * 100.0 * 10.0 / range;
					D[i] = QuoteUtils.roundCarry(rsv) + rsv / 10.0;
					if (i > 0) {
						int a = (m1 - 1) * ind1[i - 1] * 10 / m1;
						int b = (int) (D[i] * 10.0 / m1);
						ind1[i] = (QuoteUtils.roundCarry(a) + a / 10)
								+ (QuoteUtils.roundCarry(b) + b / 10);
						int a2 = (m2 - 1) * ind2[i - 1] * 10 / m2;
						int b2 = ind1[i] * 10 / m2;
						ind2[i] = (QuoteUtils.roundCarry(a2) + a2 / 10)
								+ (QuoteUtils.roundCarry(b2) + b2 / 10);
						ind3[i] = ind1[i] * 3 - ind2[i] * 2;
					} else {
						// The first bar has no previous K or D, so all three lines start at the
						// truncated first value.
						ind1[i] = (int) D[i];
						ind2[i] = (int) D[i];
						ind3[i] = (int) D[i];
					}
				}
				KDJ = new HashMap<String, int[]>();
				KDJ.put("k", ind1);
				KDJ.put("d", ind2);
				KDJ.put("j", ind3);
			}
		}
		return KDJ;

	}

	/**
	 * Highest K, D or J value over from..to, with from clamped to 0; returns -1 when no KDJ data
	 * is cached.
	 */
	private int maxKdj(int from, int to) {
		int ret = -1;
		if (kdjData == null) {
			return ret;
		}

		if (from < 0) {
			from = 0;
		}

		int[] ind1 = kdjData.get("k");
		int maxK = ind1[from];
		for (int i = from + 1; i <= to; i++) {
			if (ind1[i] > maxK) {
				maxK = ind1[i];
			}
		}

		int[] ind2 = kdjData.get("d");
		int maxD = ind2[from];
		for (int i = from + 1; i <= to; i++) {
			if (ind2[i] > maxD) {
				maxD = ind2[i];
			}
		}

		int[] ind3 = kdjData.get("j");
		int maxJ = ind3[from];
		for (int i = from + 1; i <= to; i++) {
			if (ind3[i] > maxJ) {
				maxJ = ind3[i];
			}
		}
		return Math.max(maxK, Math.max(maxD, maxJ));
	}

	/**
	 * Lowest K, D or J value over from..to, with from clamped to 0; returns -1 when no KDJ data is
	 * cached.
	 */
	private int minKdj(int from, int to) {
		int ret = -1;
		if (kdjData == null) {
			return ret;
		}

		if (from < 0) {
			from = 0;
		}

		int[] ind1 = kdjData.get("k");
		int minK = ind1[from];
		for (int i = from + 1; i <= to; i++) {
			if (ind1[i] < minK) {
				minK = ind1[i];
			}
		}

		int[] ind2 = kdjData.get("d");
		int minD = ind2[from];
		for (int i = from + 1; i <= to; i++) {
			if (ind2[i] < minD) {
				minD = ind2[i];
			}
		}

		int[] ind3 = kdjData.get("j");
		int minJ = ind3[from];
		for (int i = from + 1; i <= to; i++) {
			if (ind3[i] < minJ) {
				minJ = ind3[i];
			}
		}
		return Math.min(minK, Math.min(minD, minJ));
	}

	/**
	 * Returns the cached BIAS if set, otherwise computes three bias arrays from closes against
	 * their simple averages, stored under fixed keys whatever the periods are; returns null when
	 * there is no data.
	 */
	private Map<String, int[]> getBias() {
		Map<String, int[]> biasData = null;
		if (quoteData != null && quoteData.getCount() != 0) {
			if (this.biasData != null) {
				biasData = this.biasData;
			} else {
				int len = quoteData.getCount();
				double[] C = new double[len];
				for (int i = 0; i < len; i++) {
					double close = quoteData.getSnapshot(i).getClose();
					C[i] = close;
				}
				int m, n, p;
				m = Integer.parseInt(biasPeriods[0]);
				n = Integer.parseInt(biasPeriods[1]);
				p = Integer.parseInt(biasPeriods[2]);
				double[] arr_Sma_m = calcSma(C, m);
				double[] arr_Sma_n = calcSma(C, n);
				double[] arr_Sma_p = calcSma(C, p);
				biasData = new HashMap<String, int[]>();
				int[] arr_bias_m = calcBiasRatio(C, arr_Sma_m, m);
				int[] arr_bias_n = calcBiasRatio(C, arr_Sma_n, n);
				int[] arr_bias_p = calcBiasRatio(C, arr_Sma_p, p);
				biasData.put("bias6", arr_bias_m);
				biasData.put("bias12", arr_bias_n);
				biasData.put("bias24", arr_bias_p);
			}
		}
		return biasData;

	}

	/**
	 * Bias of the close from its average, scaled by 10000 and rounded, -1 before the window fills.
	 * Example: close 105 against average 100 gives 500 (5.00).
	 */
	private int[] calcBiasRatio(double[] c, double[] sma, int n) {
		int len = c.length;
		int[] arr = new int[len];
		for (int i = 0; i < len; i++) {
			if (i < n - 1) {
				arr[i] = -1;
			} else {
				arr[i] = (int) Math.round(((c[i] - sma[i]) / sma[i]) * 100
						* 100);
			}
		}
		return arr;
	}

	/**
	 * Highest value of the three BIAS lines over from..to, with from clamped to 0; returns -1 when
	 * no BIAS data is cached.
	 */
	private int maxBias(int from, int to) {
		int ret = -1;
		if (biasData == null) {
			return ret;
		}
		if (from < 0) {
			from = 0;
		}

		int[] bias_m = biasData.get("bias6");
		int maxM = bias_m[from];
		for (int i = from + 1; i <= to; i++) {
			if (bias_m[i] > maxM) {
				maxM = bias_m[i];
			}
		}

		int[] bias_n = biasData.get("bias12");
		int maxN = bias_n[from];
		for (int i = from + 1; i <= to; i++) {
			if (bias_n[i] > maxN) {
				maxN = bias_n[i];
			}
		}

		int[] bias_p = biasData.get("bias24");
		int maxP = bias_p[from];
		for (int i = from + 1; i <= to; i++) {
			if (bias_p[i] > maxP) {
				maxP = bias_p[i];
			}
		}
		return Math.max(maxM, Math.max(maxN, maxP));
	}

	/**
	 * Lowest value of the three BIAS lines over from..to, with from clamped to 0; returns -1 when
	 * no BIAS data is cached.
	 */
	private int minBias(int from, int to) {
		int ret = -1;
		if (biasData == null) {
			return ret;
		}
		if (from < 0) {
			from = 0;
		}

		int[] bias_m = biasData.get("bias6");
		int minM = bias_m[from];
		for (int i = from + 1; i <= to; i++) {
			if (bias_m[i] < minM) {
				minM = bias_m[i];
			}
		}

		int[] bias_n = biasData.get("bias12");
		int minN = bias_n[from];
		for (int i = from + 1; i <= to; i++) {
			if (bias_n[i] < minN) {
				minN = bias_n[i];
			}
		}

		int[] bias_p = biasData.get("bias24");
		int minP = bias_p[from];
		for (int i = from + 1; i <= to; i++) {
			if (bias_p[i] < minP) {
				minP = bias_p[i];
			}
		}
		return Math.min(minM, Math.min(minN, minP));
	}

	/**
	 * Returns the cached CCI if set, otherwise builds it from the typical price (high + low +
	 * close) / 3, its n-bar average and its mean deviation; returns null when there is no data.
	 */
	private Map<String, int[]> buildCciData(int n) {
		Map<String, int[]> cciData = null;
		if (quoteData != null && quoteData.getCount() != 0) {
			if (this.cciData != null) {
				cciData = this.cciData;
			} else {
				int len = quoteData.getCount();
				double[] c_bb = new double[len];
				double[] C = new double[len];
				double[] TP = new double[len];
				for (int i = 0; i < len; i++) {
					C[i] = quoteData.getSnapshot(i).getClose();
					double MM = (quoteData.getSnapshot(i).getHigh()
							+ quoteData.getSnapshot(i).getLow() + quoteData
							.getSnapshot(i).getClose()) / 3;
					TP[i] = MM;

				}
				c_bb = calcSma(TP, n);
				double[] MD = calcMeanDeviation(TP, c_bb, n);
				cciData = new HashMap<String, int[]>();
				int[] ind = calcCciValues(TP, c_bb, MD, n);
				cciData.put("cci", ind);
			}
		}
		return cciData;
	}

	/**
	 * CCI scaled by 100: (TP - average) / (0.015 * deviation) * 100, rounded; entries before n - 1
	 * are 0. Example: TP 110, average 100, deviation 5 gives 13333.
	 */
	private int[] calcCciValues(double[] TP, double[] c_bb, double[] MD, int n) {
		int len = TP.length;
		int[] arr = new int[len];

		for (int i = 0; i < len; i++) {
			if (i < n - 1) {
				arr[i] = 0;
			} else {
				arr[i] = (int) Math.round((TP[i] - c_bb[i])
						/ (0.015 * MD[i]) * 100);
			}
		}
		return arr;
	}

	/**
	 * Highest CCI over from..to, with from clamped to 0; returns -1 when no CCI data is cached.
	 */
	private int maxCci(int from, int to) {
		int ret = -1;
		if (cciData == null) {
			return ret;
		}

		if (from < 0) {
			from = 0;
		}

		int[] ind = cciData.get("cci");
		ret = ind[from];
		for (int i = from + 1; i <= to; i++) {
			if (ind[i] > ret) {
				ret = ind[i];
			}
		}
		return ret;
	}

	/**
	 * Lowest CCI over from..to, with from clamped to 0; returns -1 when no CCI data is cached.
	 */
	private int minCci(int from, int to) {
		int ret = -1;
		if (cciData == null) {
			return ret;
		}

		if (from < 0) {
			from = 0;
		}

		int[] ind = cciData.get("cci");
		ret = ind[from];
		for (int i = from + 1; i <= to; i++) {
			if (ind[i] < ret) {
				ret = ind[i];
			}
		}
		return ret;
	}

	/**
	 * WR指标
	 */
	private Map<String, int[]> buildWrData(int n) {
		Map<String, int[]> wrData = null;
		if (quoteData != null && quoteData.getCount() != 0) {
			if (this.wrData != null) {
				wrData = this.wrData;
			} else {
				int len = quoteData.getCount();
				int[] ind = new int[len];

				for (int i = 0; i < len; i++) {
					double hh = quoteData.getSnapshot(i).getHigh();
					double ll = quoteData.getSnapshot(i).getLow();
					double cc = quoteData.getSnapshot(i).getClose();
					if (i >= n - 1) {
						for (int j = i; j > i - (n - 1); j--) {
							if (quoteData.getSnapshot(j).getHigh() > hh) {
								hh = quoteData.getSnapshot(j).getHigh();
							}
							if (quoteData.getSnapshot(j).getHigh() < ll) {
								ll = quoteData.getSnapshot(j).getLow();
							}
						}
					}
					ind[i] = (int) Math
							.round(((hh - cc) * 100) / (hh - ll) * 100);
				}
				wrData = new HashMap<String, int[]>();
				wrData.put("wr", ind);
			}
		}
		return wrData;
	}

	private int maxWr(int from, int to) {
		int ret = -1;
		if (wrData == null) {
			return ret;
		}

		int[] ind = wrData.get("WR");
		ret = ind[from];
		for (int i = from + 1; i <= to; i++) {
			if (ind[i] > ret) {
				ret = ind[i];
			}
		}
		return ret;
	}

	private int minWr(int from, int to) {
		int ret = -1;
		if (wrData == null) {
			return ret;
		}

		int[] ind = wrData.get("wr");
		ret = ind[from];
		for (int i = from + 1; i <= to; i++) {
			if (ind[i] < ret) {
				ret = ind[i];
			}
		}
		return ret;
	}

	/**
	 * 获取DMI主指标
	 */
	private Map<String, int[]> buildDmiData(int n) {
		Map<String, int[]> dmiData = null;
		if (quoteData != null && quoteData.getCount() != 0) {
			if (this.dmiData != null) {
				dmiData = this.dmiData;
			} else {
				int len = quoteData.getCount();
				double[] TR = new double[len];
				double[] PLUS_DM = new double[len];
				double[] DESC_DM = new double[len];
				for (int i = 0; i < len; i++) {
					// 计算TR的值
					double H = quoteData.getSnapshot(i).getHigh();
					double L = quoteData.getSnapshot(i).getLow();
					double C = quoteData.getSnapshot(i).getClose();
					TR[i] = Math.max(Math.max((H - L), Math.abs(H - C)),
							Math.abs(L - C));
					// 计算DMP, DMM的值
					double dmM;
					double dmP;
					if (i == 0) {
						dmP = 0;
						dmM = 0;
					} else {
						double a = (H - quoteData.getSnapshot(i - 1).getHigh());
						double b = (quoteData.getSnapshot(i - 1).getLow() - L);
						if (a > 0 && a > b) {
							dmP = a;
						} else {
							dmP = 0;
						}

						if (b > 0 && dmP < b) {
							dmM = b;
						} else {
							dmM = 0;
						}
					}
					PLUS_DM[i] = dmP;
					DESC_DM[i] = dmM;
				}
				// ==============计算DI==============
				int[] PDI = new int[len];
				int[] MDI = new int[len];
				double sum_RT = 0;
				double sum_DMP = 0;
				double sum_DMM = 0;
				for (int i = 0; i < len; i++) {
					if (i < n - 1) {
						sum_RT += TR[i];
						sum_DMP += PLUS_DM[i];
						sum_DMM += DESC_DM[i];
					} else {
						sum_RT = 0;
						sum_DMP = 0;
						sum_DMM = 0;
						for (int j = i - n + 1; j <= i; j++) {
							sum_RT = TR[j] + sum_RT;
							sum_DMP = PLUS_DM[j] + sum_DMP;
							sum_DMM = DESC_DM[j] + sum_DMM;
						}
					}
					double mdi = 100.0 * sum_DMM / sum_RT * 100.0;
					PDI[i] = (int) Math.round(100.0 * sum_DMP / sum_RT * 100.0);
					MDI[i] = (int) Math.round(mdi);
				}
				// ==============计算ADX==============
				int[] ADX = new int[len];
				double sum2 = 0;
				for (int i = 0; i < len; i++) {
					double adx;
					if (i < 5) {
						if (MDI[i] + PDI[i] != 0) {
							sum2 += (double) (Math.abs(MDI[i] - PDI[i]) * 100 / (MDI[i] + PDI[i]));
						}
						adx = sum2 / (i + 1) * 100.0;
					} else {
						sum2 = 0;
						for (int j = i - n + 1; j <= i; j++) {
							if (MDI[i] + PDI[i] != 0) {
								sum2 += (double) (Math.abs(MDI[i] - PDI[i]) * 100 / (MDI[i] + PDI[i]));
							}
						}
						adx = sum2 / n * 100.0;
					}
					ADX[i] = (int) Math.round(adx);
				}
				dmiData = new HashMap<String, int[]>();
				dmiData.put("pdi", PDI);
				dmiData.put("mdi", MDI);
				dmiData.put("adx", ADX);
			}
		}
		return dmiData;
	}

	private int maxDmi(int from, int to) {
		int ret = -1;
		if (dmiData == null) {
			return ret;
		}

		int[] indPdi = dmiData.get("pdi");
		int maxPdi = indPdi[from];
		for (int i = from + 1; i <= to; i++) {
			if (indPdi[i] > maxPdi) {
				maxPdi = indPdi[i];
			}
		}

		int[] indMdi = dmiData.get("mdi");
		int maxMdi = indMdi[from];
		for (int i = from + 1; i <= to; i++) {
			if (indMdi[i] > maxMdi) {
				maxMdi = indMdi[i];
			}
		}

		int[] indAdx = dmiData.get("adx");
		int maxAdx = indAdx[from];
		for (int i = from + 1; i <= to; i++) {
			if (indAdx[i] > maxAdx) {
				maxAdx = indAdx[i];
			}
		}
		return Math.max(maxPdi, Math.max(maxMdi, maxAdx));
	}

	private int minDmi(int from, int to) {
		int ret = -1;
		if (dmiData == null) {
			return ret;
		}

		int[] indPdi = dmiData.get("pdi");
		int minPdi = indPdi[from];
		for (int i = from + 1; i <= to; i++) {
			if (indPdi[i] < minPdi) {
				minPdi = indPdi[i];
			}
		}

		int[] indMdi = dmiData.get("mdi");
		int minMdi = indMdi[from];
		for (int i = from + 1; i <= to; i++) {
			if (indMdi[i] < minMdi) {
				minMdi = indMdi[i];
			}
		}

		int[] indAdx = dmiData.get("adx");
		int minAdx = indAdx[from];
		for (int i = from + 1; i <= to; i++) {
			if (indAdx[i] < minAdx) {
				minAdx = indAdx[i];
			}
		}
		return Math.min(minPdi, Math.min(minMdi, minAdx));
	}

	private Map<String, int[]> buildRocData(int n) {
		Map<String, int[]> rocData = null;
		if (quoteData != null && quoteData.getCount() != 0) {
			if (this.rocData != null) {
				rocData = this.rocData;
			} else {
				int len = quoteData.getCount();
				int[] ind = new int[len];
				for (int i = 0; i < len; i++) {
					double idxC = quoteData.getSnapshot(i).getClose();
					if (i < n) {
						ind[i] = (int) Math.round((idxC - quoteData.getSnapshot(0).getClose()) * 100
								/ quoteData.getSnapshot(0).getClose() * 100);
					} else {
						ind[i] = (int) Math.round(((idxC - quoteData
								.getSnapshot(i - n).getClose()) * 100)
								/ quoteData.getSnapshot(i - n).getClose() * 100);
					}
				}
				int subN = 6;
				int[] ind2 = new int[len];
				double sum2 = 0;
				for (int i = 0; i < len; i++) {
					if (i < subN - 1) {
						sum2 += ind[i];
						ind2[i] = (int) Math.round(sum2 / (i + 1));
					} else {
						sum2 = 0;
						for (int j = i - subN + 1; j <= i; j++) {
							sum2 += ind[i];
						}
						ind2[i] = (int) Math.round(sum2 / subN);
					}
				}
				rocData = new HashMap<String, int[]>();
				rocData.put("roc", ind);
				rocData.put("rocm", ind2);
			}
		}
		return rocData;

	}

	private int maxRoc(int from, int to) {
		int ret = -1;
		if (rocData == null) {
			return ret;
		}

		int[] indRoc = rocData.get("roc");
		int maxRoc = indRoc[from];
		for (int i = from + 1; i <= to; i++) {
			if (indRoc[i] > maxRoc) {
				maxRoc = indRoc[i];
			}
		}

		int[] indRocm = rocData.get("rocm");
		int maxRocm = indRocm[from];
		for (int i = from + 1; i <= to; i++) {
			if (indRocm[i] > maxRocm) {
				maxRocm = indRocm[i];
			}
		}
		return Math.max(maxRoc, maxRocm);
	}

	private int minRoc(int from, int to) {
		int ret = -1;
		if (rocData == null) {
			return ret;
		}

		int[] indRoc = rocData.get("roc");
		int minRoc = indRoc[from];
		for (int i = from + 1; i <= to; i++) {
			if (indRoc[i] < minRoc) {
				minRoc = indRoc[i];
			}
		}

		int[] indRocm = rocData.get("rocm");
		int minRocm = indRocm[from];
		for (int i = from + 1; i <= to; i++) {
			if (indRocm[i] < minRocm) {
				minRocm = indRocm[i];
			}
		}
		return Math.min(minRoc, minRocm);
	}

	/**
	 * Returns the view to an empty state: drawType -1 stops drawing until setDrawType is called,
	 * the crosshair and zoom are cleared, the average line is turned on, and every indicator cache
	 * and the data are dropped. The static gradient paint is cleared for all instances; System.gc
	 * is only a request to the runtime.
	 */
	public void resetState() {
		drawType = -1;
		paint.reset();
		indexPosi = -1;
		indexLineOn = false;
		averageLineOn = true;
		startIndex = 0;
		barWidth = context.getResources().getDimensionPixelOffset(R.dimen.kl_width);
		visibleCount = 0;
		if (averageData != null) {
			averageData.clear();
			averageData = null;
		}
		if (bollData != null) {
			bollData.clear();
			bollData = null;
		}
		if (macdData != null) {
			macdData.clear();
			macdData = null;
		}
		if (rsiData != null) {
			rsiData.clear();
			rsiData = null;
		}
		if (kdjData != null) {
			kdjData.clear();
			kdjData = null;
		}
		if (biasData != null) {
			biasData.clear();
			biasData = null;
		}
		if (cciData != null) {
			cciData.clear();
			cciData = null;
		}
		if (quoteData != null) {
			quoteData = null;
		}
		dragOffset = 0;
		dragStartX = -1;
		rtLinearPaint = null;
		System.gc();
	}

	/**
	 * Price span truncated to int, with 1 in place of 0. Example: max 10.8, min 10.1 give (int)
	 * 0.7 = 0, so 1 is returned.
	 */
	private int getMaxSubMin() {
		int subMinSubMax = (int) (getMaxPrice() - getMinPrice());
		return subMinSubMax == 0 ? 1 : subMinSubMax;
	}

	/**
	 * In candle mode indexOfX(chartRect.left) works out to startIndex (-barWidth/2 divided by
	 * barWidth truncates to 0), so this returns startIndex, which may be negative while pulling.
	 */
	public int getFirstIndex() {
		return Math.max(indexOfX(chartRect.left), startIndex);
	}

	/**
	 * The smallest of the index at the chart's right edge, the last slot of the viewport and the
	 * last data index.
	 */
	private int getLastIndex() {
		int firstInde = startIndex + visibleCount - 1;
		return Math.min(indexOfX(chartRect.right), Math.min(firstInde, quoteData.getCount() - 1));
	}

	/**
	 * 最高价
	 */
	private double getMaxPrice() {
		// Candle mode uses the visible range from updateVisiblePriceRange; the other modes use the
		// extreme of the whole series.
		return drawType == 1 ? maxPrice : quoteData.getMaxHigh();
	}

	/**
	 * 最低价
	 */
	private double getMinPrice() {
		return drawType == 1 ? minPrice : quoteData.getMinLow();
	}

	/**
	 * 最大交易量
	 */
	private double getVoltotalMaxPrice() {
		return drawType == 1 ? volMaxPrice : quoteData.getMaxVolume();
	}

	/**
	 * 计算当前界面的最大和最低值，起始值为面板左侧第一个值
	 */
	private void updateVisiblePriceRange() {
		// Scans the visible bars for high, low and volume extremes, widening the price range to
		// include the overlay lines so they stay inside the chart. It reads the averageData and
		// bollData fields after the getter calls, so those fields must already be assigned for the
		// current header.
		int indexL = getFirstIndex();
		if (indexL < 0) {
			indexL = 0;
		}
		int lefI = getLastIndex();
		QuoteSnapshot topData = quoteData.getSnapshot(indexL);

		maxPrice = topData.getHigh();
		minPrice = topData.getLow();

		volMaxPrice = topData.getAmount();

		double[] ModuleA = null;
		double[] ModuleB = null;
		double[] ModuleC = null;
		int intModuleA = -1;
		int intModuleB = -1;
		int intModuleC = -1;

		if (TargetSettings.targetHeader == 0) {
			if (getInitAverageData() != null) {
				ModuleA = averageData.get("5");
				ModuleB = averageData.get("10");
				ModuleC = averageData.get("30");
			}

			intModuleA = Integer.parseInt(maPeriods[0]);
			intModuleC = Integer.parseInt(maPeriods[1]);
			intModuleB = Integer.parseInt(maPeriods[2]);

		} else if (TargetSettings.targetHeader == 1) {

			if (getBollData() != null) {
				ModuleA = bollData.get("midBoll");
				ModuleB = bollData.get("upBoll");
				ModuleC = bollData.get("lowBoll");
			}

			intModuleA = Integer.parseInt(bollPeriods[0]);
			intModuleC = Integer.parseInt(bollPeriods[0]);
			intModuleB = Integer.parseInt(bollPeriods[0]);

		}

		// The maximum takes all three overlay values, while the minimum takes each one only from
		// its period - 1 index, so the -1 placeholders never become the minimum; the second
		// array's threshold is period [1] and the third's period [2].
		for (int i = indexL; i <= lefI; i++) {
			QuoteSnapshot dataItem = quoteData.getSnapshot(i);
			maxPrice = Math.max(maxPrice, dataItem.getHigh());
			minPrice = Math.min(minPrice, dataItem.getLow());
			if (ModuleA != null && ModuleB != null
					&& ModuleC != null) {
				double dd = Math.max(ModuleA[i], ModuleB[i]);
				dd = Math.max(dd, ModuleC[i]);
				maxPrice = Math.max(maxPrice, dd);
				if (i >= intModuleA - 1) {
					minPrice = Math.min(minPrice, ModuleA[i]);
				}
				if (i >= intModuleC - 1) {
					minPrice = Math.min(minPrice, ModuleB[i]);
				}
				if (i >= intModuleB - 1) {
					minPrice = Math.min(minPrice, ModuleC[i]);
				}
			}
			volMaxPrice = Math.max(volMaxPrice, dataItem.getAmount());
		}

	}

	public void setTextSize(int textSize) {
		this.textSize = textSize;
	}

	/**
	 * Controls the average line in the non-candle modes; starts false and is set true by
	 * resetState.
	 */
	private boolean averageLineOn = false;

	/**
	 * Builds the gradient paint once, from the chart top to 6/9 of its height, clamped beyond;
	 * returns null while chartRect is unset, and the fill is then skipped.
	 */
	private Paint getRTLinearPaint() {
		if (rtLinearPaint == null && chartRect != null) {
			rtLinearPaint = new Paint();
			LinearGradient lg = new LinearGradient(0, chartRect.top, 0,
					chartRect.top
							+ (chartRect.height() * 6) / 9, new int[] {
					rtLinearBgColor, rtLinearBgColor, rtLinearBgColor }, null,
					Shader.TileMode.CLAMP);
			rtLinearPaint.setShader(lg);
			rtLinearPaint.setStyle(Paint.Style.FILL);
			rtLinearPaint.setAlpha(230);
		}
		return rtLinearPaint;
	}

	/**
	 * Clears the static gradient so the next draw rebuilds it, for example after chartRect or
	 * rtLinearBgColor changes.
	 */
	public void clearRtLinearPaint() {
		rtLinearPaint = null;
	}

	public Rect getPeriodRect() {
		return periodRect;
	}

	public Rect getTargetRect() {
		return targetRect;
	}

	public Rect getFqRect() {
		return fqRect;
	}

	public Rect getZoomInRect() {
		return zoomInRect;
	}

	public Rect getZoomOutRect() {
		return zoomOutRect;
	}

	public Rect getTopTargetRect() {
		return topTargetRect;
	}

	public Rect getBottomTargetRect() {
		return bottomTargetRect;
	}

	public Rect getVolRect() {
		return volRect;
	}

	public Rect getTopTargetRect_() {
		return topTargetRect_;
	}

	public Rect getBottomTargetRect_() {
		return bottomTargetRect_;
	}

	public void setKlDescription(String klDescription) {
		this.klDescription = klDescription;
	}

	public void setTargetDescription(String targetDescription) {
		this.targetDescription = targetDescription;
	}

	public void setFqDescription(String fqDescription) {
		this.fqDescription = fqDescription;
	}

	public void setHorizontalBoo(boolean horizontal) {
		this.horizontal = horizontal;
	}

	public void setFundType(int fundType) {
		this.fundType = fundType;
	}

	/**
	 * The text argument is ignored: every label starts 5 px right of the given rect's right edge.
	 */
	private int labelLeftX(Rect priceAxisRect2, String qtPrice) {
		return priceAxisRect2.right + 5;

	}

	private int labelRightX(Rect rect, String text) {
		return rect.right - 4 - (int) paint.measureText(text);
	}

	/**
	 * Change of the maximum price from the base price, (max - base) * 100000 / base, passed to
	 * QuoteUtils.formatPercent. Example: base 100, max 110 gives 10000. A base of 0 or less
	 * formats 0.0.
	 */
	private String getDowmUpRate() {
		double lastClose = quoteData.getBasePrice();
		String result = null;
		if (lastClose > 0) {
			double value = ((getMaxPrice() - lastClose) * 100 * 1000)
					/ lastClose;
			result = QuoteUtils.formatPercent(value);
		} else {
			result = QuoteUtils.formatPercent(0.0);
		}
		return result;
	}

	/**
	 * Keeps one Path per view and resets it on each request, so callers must finish with the path
	 * before asking again.
	 */
	private Path getRtPath() {
		if (rtPath == null) {
			rtPath = new Path();
		} else {
			rtPath.reset();
		}
		return rtPath;
	}

	/**
	 * Draws a dashed line from (xStop, i) to (j, k) with 3 px on and 3 px off, phase 1, in
	 * lineColor; a new Paint and Path are made per call.
	 */
	private void dashLine(int xStop, int i, int j, int k, Canvas canvas) {
		Paint linePaint = new Paint();
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setColor(lineColor);
		Path foreUpPath = new Path();
		foreUpPath.moveTo(xStop, i);
		foreUpPath.lineTo(j, k);
		linePaint.setPathEffect(new DashPathEffect(new float[] { 3, 3, 3, 3 }, 1));
		canvas.drawPath(foreUpPath, linePaint);
	}

	/**
	 * Last exact width and height given by the parent; only EXACTLY measure specs update them.
	 */
	private int imageHeight;
	private int imageWidth;

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Flag 1 measures width, 2 height; the result replaces the default from super.onMeasure.
		int width = measureDimension(widthMeasureSpec, 1);
		int height = measureDimension(heightMeasureSpec, 2);
		setMeasuredDimension(width, height);
	}

	private int measureDimension(int measureSpec, int flag) {
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);
		// AT_MOST returns the offered size without recording it, EXACTLY records and returns it,
		// and UNSPECIFIED yields 0.
		switch (specMode) {
		case MeasureSpec.AT_MOST:
			break;
		case MeasureSpec.EXACTLY:
			if (flag == 1) {
				imageWidth = specSize;
			}
			if (flag == 2) {
				imageHeight = specSize;
			}
			break;
		default:
			specSize = 0;
			break;
		}
		return specSize;
	}

	public int getImageHeight() {
		return imageHeight;
	}

	public int getImageWidth() {
		return imageWidth;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Returning false without dispatching means neither the gesture detector nor onTouchEvent
		// sees the event while crossline is set.
		if (crossline) {
			return false;
		} else {
			return super.dispatchTouchEvent(ev);
		}
	}

	// =========================手势操作============================

	private int dragStartX;
	/**
	 * dragStartX is the down x of the drag being tracked and dragOffset the whole bars already
	 * scrolled for it, so onDragScroll applies only the new part of each move.
	 */
	private int dragOffset;

	/**
	 * Routes detector callbacks: taps switch indicators in candle mode, long press selects a bar,
	 * scroll drags or selects.
	 */
	class ChartGestureListener extends GestureDetector.SimpleOnGestureListener {
		private ChartGestureListener() {
		}

		@Override
		public boolean onDoubleTap(MotionEvent e) {
			return false;
		}

		@Override
		public boolean onSingleTapConfirmed(MotionEvent e) {
			// Checked in order: volRect cycles the footer, topTargetRect the overlay, then each
			// tab picks its footer. The tabs lie above volRect in the indicator strip, so their
			// hits do not overlap volRect.
			if (drawType == 1) {
				if (rectContains(getVolRect(), (int) e.getX(), (int) e.getY())) {
					toggleBottomTarget();// 切换底部指标，VOL>MACD>KDJ>RSI
					return true;
				}
				if (rectContains(topTargetRect, (int) e.getX(), (int) e.getY())) {
					toggleTopTarget(); // 切换顶部指标，MA>BOLL
					return true;
				}
				if (rectContains(volTabRect, (int) e.getX(), (int) e.getY())) {
					setDrawTarget(2); // VOL指标
					return true;
				}
				if (rectContains(macdTabRect, (int) e.getX(), (int) e.getY())) {
					setDrawTarget(3); // MACD指标
					return true;
				}
				if (rectContains(kdjTabRect, (int) e.getX(), (int) e.getY())) {
					setDrawTarget(4); // KDJ指标
					return true;
				}
				if (rectContains(rsiTabRect, (int) e.getX(), (int) e.getY())) {
					setDrawTarget(5); // RSI指标
					return true;
				}
			}
			return false;
		}

		@Override
		public void onLongPress(MotionEvent e) {
			super.onLongPress(e);
			// Only a single pointer inside a drawable zone (zoneAt not -1) selects the bar under
			// the finger and turns the crosshair on.
			if (e != null && zoneAtTouch((int) e.getX(), (int) e.getY()) >= 0
					&& e.getPointerCount() == 1) {
				int x = (int) e.getX();
				int y = (int) e.getY();
				selectAt(x, y);
			}
		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2,
				float distanceX, float distanceY) {
			if (e1 == null || e2 == null) {
				return false;
			}
			// 仅处理单指滑动
			if (e1.getPointerCount() <= 1 && e2.getPointerCount() <= 1
					&& zoneAtTouch((int) e2.getX(), (int) e2.getY()) >= 0) {
				dragScroll((int) e1.getX(), (int) e1.getY(), (int) e2.getX(),
						(int) e2.getY());
				try {
					if (drawType == 1
							&& quoteData != null && quoteData.getCount() > 0
							&& getFirstIndex() <= 0 && !QuoteUtils.isNightMode) {
						setPullKLine(true);
					}
				} catch (Exception e) {
				}
			}

			// Returns true even for ignored scrolls, so onTouchEvent returns before its own switch
			// for that event.
			return true;
		}

		@Override
		public void onShowPress(MotionEvent e) {
			super.onShowPress(e);
		}
	}

	/**
	 * Thin wrappers so the listener and onTouchEvent share one path to zoneAt, indexAt and
	 * onDragScroll.
	 */
	private int zoneAtTouch(int x, int y) {
		return zoneAt(x, y);
	}

	private void selectAt(int x, int y) {
		int idx = indexAt(x, y);
		if (idx > -1) {
			selectIndex(idx);
		}
	}

	private void dragScroll(int sx, int sy, int ex, int ey) {
		onDragScroll(sx, sy, ex, ey);
	}

	/**
	 * Tab and zone rects are created on the first candle draw, so a tap before then finds null and
	 * misses.
	 */
	private boolean rectContains(Rect rect, int x, int y) {
		if (rect == null) {
			return false;
		}
		return rect.contains(x, y);
	}

	/**
	 * Cycles the overlay 0 to 1 and back to 0, applies it through setDrawMainTarget and then tells
	 * the TargetListener.
	 */
	public void toggleTopTarget() {
		targetTopIndex += 1;
		if (targetTopIndex > 1) {
			targetTopIndex = 0;
		}
		setDrawMainTarget(targetTopIndex);
		if (targetListener != null) {
			targetListener.onTopTargetChanged(targetTopIndex);
		}
	}

	public int getTargetTopIndex() {
		return targetTopIndex;
	}

	/**
	 * Cycles the footer 2, 3, 4, 5 and back to 2; setDrawTarget builds the data and notifies
	 * listeners.
	 */
	public void toggleBottomTarget() {
		targetIndex += 1;
		if (targetIndex > 5) {
			targetIndex = 2;
		}
		setDrawTarget(targetIndex);
	}

	/**
	 * Stores the cycle position only; TargetSettings.targetFooter and the drawing are unchanged
	 * until setDrawTarget runs.
	 */
	public void setTargetIndex(int index) {
		targetIndex = index;
	}

	public int getTargetIndex() {
		return targetIndex;
	}

	public void setSimpleBoo(boolean simpleBoo) {
		this.simpleMode = simpleBoo;
	}

	public void setRTPriceLineColor(int num) {
		this.rtPriceLineColor = num;
	}

	public void setRTAveragePriceLineColor(int num) {
		this.rtAveragePriceLineColor = num;
	}

	public void setCrossline(boolean crossline) {
		this.crossline = crossline;
	}

	public void setrTLinearBgColor(int color) {
		this.rtLinearBgColor = color;
	}

	/**
	 * pinchDistance holds the last measured span between two pointers, compared on each move to
	 * decide zoom direction.
	 */
	private GestureDetector gestureDetector;
	private float pinchDistance = 1.0f; // 双指间距

	/**
	 * Each move zooms by at most one step: a wider span calls zoomBy(1), a narrower one
	 * zoomBy(-1), then the span is stored.
	 */
	private void onPinch(MotionEvent event) {

		float distance = pinchSpan(event);
		if (distance > pinchDistance) {
			zoomBy(1);
		} else if (distance < pinchDistance) {
			zoomBy(-1);
		}
		pinchDistance = distance;
	}

	/**
	 * Euclidean distance between pointers 0 and 1; the event must carry at least two pointers.
	 */
	private float pinchSpan(MotionEvent event) {
		float distanceX = event.getX(0) - event.getX(1);
		float distanceY = event.getY(0) - event.getY(1);
		return (float) Math.sqrt((distanceX * distanceX) + distanceY
				* distanceY);
	}

	private Point touchCenter = new Point();

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The unmasked action is compared, so only the last pointer lifting counts: pulling ends
		// (which may trigger a load), the crosshair is cleared and listeners are told.
		if (MotionEvent.ACTION_UP == event.getAction()) {
			setPullKLine(false);
			setDrawIndexLine(false);
			notifyIndexChanged();
		}

		if (gestureDetector.onTouchEvent(event)) {
			return true;
		}
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		// A second finger records the starting span and midpoint, so the first pinch move compares
		// against the real start distance.
		case MotionEvent.ACTION_POINTER_DOWN:
			pinchDistance = pinchSpan(event);
			touchCenter.set((int) (event.getX(0) + event.getX(1)) / 2,
					(int) (event.getY(0) + event.getY(1)) / 2);
			break;
		case MotionEvent.ACTION_MOVE:
			// Multi-finger moves pinch; a single finger with the crosshair on inside a zone moves
			// the selection.
			if (event.getPointerCount() > 1) {
				onPinch(event);
			} else if (isDrawIndexLine() && zoneAtTouch((int) event.getX(), (int) event.getY()) >= 0) {
				dragScroll(-1, -1, (int) event.getX(), (int) event.getY());
			}
			break;
		default:
			break;
		}
		return true;
	}

	/**
	 * 放大缩小
	 * 
	 * @param step
	 *            缩放的大小，以barWidthStep像素步进
	 */
	public void zoomBy(int step) {
		// Ignored without data or outside candle mode; a step that would pass minBarWidth or
		// maxBarWidth is rejected.
		if (quoteData == null || drawType != 1) {
			return;
		}
		if (!(barWidth + barWidthStep * step >= minBarWidth && barWidth
				+ barWidthStep * step <= maxBarWidth)) {
			// 不能超越界限
			return;
		}

		if (barWidth + barWidthStep * step == minBarWidth) {// 缩放到最小值
			zoomState = 1;
		} else if (barWidth + barWidthStep * step == maxBarWidth) {// 缩放到最大值
			zoomState = 2;
		} else {
			zoomState = 0;
		}
		barWidth += barWidthStep * step;
		// If all bars already fit at the new width, the change is reverted so the chart never
		// shrinks below filling the view.
		if (quoteData.getCount() * barWidth <= chartRect.width()) {
			barWidth -= barWidthStep * step;
			return;
		}
		// Rebuilds the viewport centred on the selected bar. Example: width 800, barWidth 10 give
		// 80 slots; indexPosi 200 gives startIndex 161, then clamped to 0..count - 80.
		visibleCount = chartRect.width() / barWidth;
		startIndex = indexPosi - visibleCount / 2 + 1;
		if (startIndex > quoteData.getCount() - visibleCount) {
			startIndex = quoteData.getCount() - visibleCount;
		}
		if (startIndex < 0) {
			startIndex = 0;
		}

		updateVisiblePriceRange();
		invalidate();
	}

	/**
	 * 缩放进度
	 * @param childIndex 放大缩小中心点，-1为屏幕中心
	 */
	public void scaleBars(int childIndex, float scaleWidth) {
		// Ignored without data or outside candle mode; -1 centres on the bar under the chart
		// middle, and an index past the data falls back to indexPosi.
		if (quoteData == null || drawType != 1) {
			return;
		}

		if (childIndex == -1) {
			int xxPos = chartRect.centerX();
			childIndex = indexOfX(xxPos);
		}
		if (childIndex > quoteData.getCount() - 1) {
			childIndex = indexPosi;
		}

		// New width is the old width times scaleWidth, truncated and kept between minBarWidth and
		// a fifteenth of the chart width, so at least 15 slots fit. Example: 8 * 1.5 = 12.
		int scale = (int) (barWidth * scaleWidth);
		if (scale < minBarWidth) {
			scale = minBarWidth;
		}
		if (scale > chartRect.width() / 15) {
			scale = chartRect.width() / 15;
		}

		// No change in width means nothing to recompute or redraw.
		if (barWidth == scale) {
			return;
		}

		barWidth = scale;
		visibleCount = chartRect.width() / barWidth;
		startIndex = childIndex - visibleCount / 2 + 1;
		if (startIndex > quoteData.getCount() - visibleCount) {
			startIndex = quoteData.getCount() - visibleCount;
		}
		if (startIndex < 0) {
			startIndex = 0;
		}

		updateVisiblePriceRange();
		invalidate();
	}

	/**
	 * 获取横坐标对应的数据索引值
	 */
	private int indexOfX(int xxPos) {
		// Inverse of xOfIndex. Candle mode: (x - left - barWidth/2) / barWidth + startIndex, e.g.
		// left 0, width 10, start 100, x 57 gives 105. Other listed modes scale x by
		// getBarsPerPage, e.g. width 600, 240 per page, x 300 gives 120. Other types give -1.
		int childIndex;
		switch (drawType) {
		case 0:
		case 18:
		case 19:
		case 21:
		case 22:
		case 23:
			childIndex = (xxPos - chartRect.left) * quoteData.getBarsPerPage()
					/ chartRect.width();
			break;
		case 1:// K线
			childIndex = (xxPos - chartRect.left - barWidth / 2) / barWidth
					+ startIndex;
			break;
		default:
			childIndex = -1;
			break;
		}

		return childIndex;
	}

	/**
	 * 获取数据索引值对应的横坐标
	 */
	private int xOfIndex(int index) {
		// Candle mode returns the slot centre, left + (index - startIndex) * barWidth + barWidth /
		// 2, so index 105 with start 100 and width 10 is x 55. Other modes spread getBarsPerPage
		// bars across the width, treating 0 or less as 1.
		int x;
		if (drawType == 1) {// K线
			x = chartRect.left + (index - startIndex) * barWidth + barWidth / 2;
		} else {
			int qtCout = quoteData.getBarsPerPage() > 0 ? quoteData
					.getBarsPerPage() : 1;
			x = chartRect.width() * index / qtCout + chartRect.left;
		}
		return x;
	}

	/**
	 * 获取数据收盘价对应的纵坐标
	 */
	private int priceToY(int idx, int textHeight) {
		// Y of a bar's close for the crosshair: the offset is scaled to 6/8 of the chart height
		// minus textHeight but measured up from chartRect.top + chartHeight.
		int diff = getMaxSubMin();
		int klHeight_ = (chartRect.height() - textHeight) * 6 / 8;

		double value = ((quoteData.getSnapshot(idx).getClose() - getMinPrice()) * klHeight_) / diff;
		return chartRect.top + chartHeight - (int) value;
	}

	/**
	 * Null data is ignored. drawType must be set first because it picks the branch. In candle mode
	 * every cache is dropped and rebuilt for the current header and footer;
	 * TargetSettings.targetParams is read with the same codes (0, 1 for header; 3 to 7 for
	 * footer).
	 */
	public void setQuoteData(KLineData quoteData, boolean includeIndicator) {
		if (quoteData == null) {
			return;
		}
		this.quoteData = quoteData;
		dataCount = this.quoteData.getCount();
		if (drawType == 1) {
			if (averageData != null) {
				averageData.clear();
				averageData = null;
			}

			if (bollData != null) {
				bollData.clear();
				bollData = null;
			}

			if (TargetSettings.targetHeader == 0) {
				maPeriods = TargetSettings.targetParams.get(0);
				averageData = getInitAverageData();

			} else if (TargetSettings.targetHeader == 1) {
				bollPeriods = TargetSettings.targetParams.get(1);
				bollData = getBollData();

			}

			if (macdData != null) {
				macdData.clear();
				macdData = null;
			}

			if (TargetSettings.targetFooter == 3) {
				macdPeriods = TargetSettings.targetParams.get(3);
				macdData = getInitMacdData();
			}

			if (rsiData != null) {
				rsiData.clear();
				rsiData = null;
			}

			if (kdjData != null) {
				kdjData.clear();
				kdjData = null;
			}

			if (biasData != null) {
				biasData.clear();
				biasData = null;
			}

			if (cciData != null) {
				cciData.clear();
				cciData = null;
			}

			if (TargetSettings.targetFooter == 5) {
				rsiPeriods = TargetSettings.targetParams.get(5);
				rsiData = getRSIData();
			}

			if (TargetSettings.targetFooter == 4) {
				kdjPeriods = TargetSettings.targetParams.get(4);
				kdjData = calcKdj(Integer.parseInt(kdjPeriods[0]));
			}

			if (TargetSettings.targetFooter == 6) {
				biasPeriods = TargetSettings.targetParams.get(6);
				biasData = getBias();
			}

			if (TargetSettings.targetFooter == 7) {
				cciPeriods = TargetSettings.targetParams.get(7);
				cciData = buildCciData(Integer.parseInt(cciPeriods[0]));
			}
			// Without includeIndicator the bar width and zoom reset and the view jumps to the last
			// page.
			if (!includeIndicator) {
				barWidth = context.getResources().getDimensionPixelOffset(
						R.dimen.kl_width);
				zoomState = 0;
				resetViewport();
			} else {
				// With includeIndicator, startIndex is placed by pages. Example: 500 bars, 120 per
				// page: num 4, remainder 20, start 500 - 480 = 20; 480 bars: remainder 0, start
				// 480 - 360 = 120.
				int len = this.quoteData.getCount();
				int num = (len / this.quoteData.getBarsPerPage());
				int BO = (len % this.quoteData.getBarsPerPage());
				if (num > 0 && len > this.quoteData.getBarsPerPage()) {
					if (BO == 0) {
						startIndex = len
								- ((num - 1) * this.quoteData.getBarsPerPage());
					} else {
						startIndex = len
								- (num * this.quoteData.getBarsPerPage());
					}
					if (startIndex < 0) {
						startIndex = 0;
					}
					updateVisiblePriceRange();
				} else {
					// A single page or less: night mode with no remainder starts at 0 keeping the
					// width, otherwise the width resets and the view goes to the last page.
					if (QuoteUtils.isNightMode && BO == 0) {
						startIndex = 0;
						updateVisiblePriceRange();
					} else {
						barWidth = context.getResources()
								.getDimensionPixelOffset(R.dimen.kl_width);
						zoomState = 0;
						resetViewport();
					}
				}
			}
			// Selection moves to the last bar, then IndexListener gets the current indicator maps;
			// it must be set.
			if (this.quoteData != null && this.quoteData.getCount() >= 1) {
				indexPosi = this.quoteData.getCount() - 1;
			}
			indexListener.onIndexDataChanged(getMainIndicatorData(),
					getSubIndicatorData(), indexPosi, drawType, this.quoteData);
		} else {
			// Non-candle modes only refresh the change text and, when the crosshair is off, select
			// the last bar.
			downUpRate = getDowmUpRate();
			if (!indexLineOn) {
				indexPosi = this.quoteData.getCount() - 1;
			}
		}
	}

	/**
	 * Writes the static header setting, builds its cache if missing, resets the viewport to the
	 * last page (needs data and chartRect), notifies IndexListener and redraws.
	 */
	public void setDrawMainTarget(int selectTop) {

		TargetSettings.targetHeader = selectTop;

		if (selectTop == 0) {
			if (averageData == null) {
				maPeriods = TargetSettings.targetParams.get(0);
				averageData = getInitAverageData();
			}
		} else if (selectTop == 1) {
			if (bollData == null) {
				bollPeriods = TargetSettings.targetParams.get(1);
				bollData = getBollData();
			}
		}

		resetViewport();
		indexListener.onIndexDataChanged(getMainIndicatorData(),
				getSubIndicatorData(), indexPosi, drawType, quoteData);
		invalidate();
	}

	/**
	 * TargetListener hears of the change before the static footer is written; missing caches are
	 * built. Footer 2 (volume) needs none. postInvalidate lets this run off the UI thread.
	 */
	public void setDrawTarget(int selecttype) {
		if (targetListener != null) {
			targetListener.onTargetChanged(selecttype);
		}
		TargetSettings.targetFooter = selecttype;
		if (selecttype == 3) {// MACD指标
			if (macdData == null) {
				macdPeriods = TargetSettings.targetParams.get(3);
				macdData = getInitMacdData();
			}
		} else if (selecttype == 4) {// KDJ指标

			if (kdjData == null) {
				kdjPeriods = TargetSettings.targetParams.get(4);
				kdjData = calcKdj(Integer.parseInt(kdjPeriods[0]));
			}

		} else if (selecttype == 5) {// RSI指标

			if (rsiData == null) {
				rsiPeriods = TargetSettings.targetParams.get(5);
				rsiData = getRSIData();

			}

		} else if (selecttype == 6) {// Bias指标

			if (biasData == null) {
				biasPeriods = TargetSettings.targetParams.get(6);
				biasData = getBias();
			}

		} else if (selecttype == 7) {// CCI指标

			if (cciData == null) {
				cciPeriods = TargetSettings.targetParams.get(7);
				cciData = buildCciData(Integer.parseInt(cciPeriods[0]));
			}

		}

		postInvalidate();
		indexListener.onIndexDataChanged(getMainIndicatorData(),
				getSubIndicatorData(), indexPosi, drawType, quoteData);

	}

	/**
	 * Shows the last page. Example: 500 bars, width 800, barWidth 10: 80 slots, startIndex 420;
	 * with the crosshair on at index 100, the selection is moved to 420 since it lies 399 bars
	 * back.
	 */
	private void resetViewport() {
		// 重置到最后一页
		if (!indexLineOn) {
			indexPosi = quoteData.getCount() - 1;
		}
		if (indexPosi < 0) {
			indexPosi = 0;
		}

		int count = quoteData.getCount() - 1;
		visibleCount = chartRect.width() / barWidth;
		if (count - indexPosi >= visibleCount) {
			indexPosi = count - visibleCount + 1;
		}
		startIndex = count - visibleCount + 1;
		if (startIndex < 0) {
			startIndex = 0;
		}
		updateVisiblePriceRange();
	}

	public int getIndexPosi() {
		return indexPosi;
	}

	public void setIndexPosi(int indexPosi) {
		this.indexPosi = indexPosi;
	}

	public boolean isDrawIndexLine() {
		return indexLineOn;
	}

	/**
	 * Asking to turn an already-on crosshair on does nothing; turning it off snaps the selection
	 * to the last bar.
	 */
	public void setDrawIndexLine(boolean drawIndexLine) {
		if (!(drawIndexLine && indexLineOn)) {
			this.indexLineOn = drawIndexLine;
			if (!indexLineOn) {
				if (quoteData != null && dataCount >= 1) {
					indexPosi = dataCount - 1;
				}
			}
		}
	}

	/**
	 * Clamps the index to the data, then selects it with the crosshair on. Selecting the current
	 * index only re-notifies.
	 */
	public void selectIndex(int index) {
		if (quoteData != null) {
			if (index > dataCount - 1) {
				index = dataCount - 1;
			} else if (index < 0) {
				index = 0;
			}

			if (index == indexPosi) {
				setDrawIndexLine(true);
				notifyIndexChanged();
			} else {
				if (drawType == 1) {// K线
					// Candle mode pages by half a screen when the index falls off either side.
					// Example: start 100, 80 slots: index 180 gives 180 - 79 = 101 > 100, so
					// startIndex becomes 140.
					if ((index - visibleCount + 1) > startIndex) {
						startIndex += visibleCount / 2;
						if (startIndex > quoteData.getCount() - visibleCount) {
							startIndex = quoteData.getCount() - visibleCount;
						}
						updateVisiblePriceRange();
					} else if (index < startIndex) {
						startIndex -= visibleCount / 2;
						if (startIndex < 0) {
							startIndex = 0;
						}
						updateVisiblePriceRange();
					}
					indexPosi = index;
				} else {
					// Outside candle mode the selection moves only when the snapshot has a code.
					if (quoteData.getSnapshot(index).getCode() != null
							&& quoteData.getSnapshot(index) != null) {
						indexPosi = index;
					}
				}

				setDrawIndexLine(true);
				notifyIndexChanged();
			}

		}
	}

	/**
	 * Crosshair off sends position (-1, -1) plus the indicator maps; on, it sends the pixel
	 * position from xOfIndex and priceToY, the selected snapshot and the maps. Does nothing when
	 * there is no data.
	 */
	private void notifyIndexChanged() {
		// 监听十字光标
		if (dataCount > 0) {
			if (!indexLineOn) {
				indexListener.onIndexPosition(-1, -1);
				indexListener.onIndexDataChanged(getMainIndicatorData(),
						getSubIndicatorData(), indexPosi, drawType, quoteData);
			} else if (getIndexPosi() >= 0) {
				int x = xOfIndex(getIndexPosi());
				int y = priceToY(getIndexPosi(), textHeight);
				indexListener.onIndexPosition(x, y);
				indexListener.onSnapshotChanged(
						quoteData.getSnapshot(indexPosi), drawType, quoteData);
				indexListener
						.onIndexDataChanged(getMainIndicatorData(),
								getSubIndicatorData(), indexPosi, drawType,
								quoteData);
			}
		}
	}

	/**
	 * Overlay map for the current header, or null for any other value.
	 */
	private Map<String, ?> getMainIndicatorData() {
		Map<String, ?> ARR = null;
		if (TargetSettings.targetHeader == 0) {
			ARR = averageData;

		} else if (TargetSettings.targetHeader == 1) {
			ARR = bollData;

		}
		return ARR;
	}

	/**
	 * Footer map for the current setting; volume (2) and any other code give null.
	 */
	private Map<String, ?> getSubIndicatorData() {
		Map<String, ?> ARR = null;
		if (TargetSettings.targetFooter == 3) {
			ARR = macdData;

		} else if (TargetSettings.targetFooter == 5) {
			ARR = rsiData;

		} else if (TargetSettings.targetFooter == 4) {
			ARR = kdjData;

		} else if (TargetSettings.targetFooter == 6) {
			ARR = biasData;

		} else if (TargetSettings.targetFooter == 7) {
			ARR = cciData;

		}
		return ARR;
	}

	/**
	 * On release, if the first bar sits further right than the loading text width, startIndex
	 * moves 3 toward zero and KLineListener is asked to load more (it must be set); otherwise a
	 * negative start snaps to 0.
	 */
	public void setPullKLine(boolean unpull) {
		if (quoteData != null) {
			pullingKLine = unpull;
			if (!unpull) {
				int xPos = xOfIndex(0);
				if (xPos - chartRect.left > paint.measureText(loadingDataText)) {
					if (startIndex < 0) {
						startIndex += 3;
						updateVisiblePriceRange();
						klineListener.onPullLoad();
					}
				} else {
					if (startIndex < 0) {
						startIndex = 0;
						updateVisiblePriceRange();
					}
				}
			}
		}
	}

	/**
	 * Outside candle mode, or with the crosshair on, a drag selects the bar under the finger
	 * instead of scrolling.
	 */
	public void onDragScroll(int sx, int sy, int ex, int ey) {
		if (!(drawType == 1 && !isDrawIndexLine())) {
			int idx = indexAt(ex, ey);
			if (idx > -1) {
				selectIndex(idx);
			}
			return;
		}

		// A new start x begins a new drag with nothing scrolled yet; onTouchEvent passes -1, so
		// its first call starts over.
		if (dragStartX != sx) {
			dragStartX = sx;
			dragOffset = 0;
		}
		// Only whole bars count. Example: barWidth 10, a 35 px move right gives offset 3 and
		// startIndex -= 3; at 47 px offset 4 moves one more bar.
		int offset = (ex - sx) / barWidth;
		if (offset == dragOffset) {
			return;
		}

		int delta = offset - dragOffset;
		startIndex -= delta;
		dragOffset = offset;

		// Clamped so the last page stays full; below zero is allowed only while pulling.
		if (startIndex > quoteData.getCount() - visibleCount) {
			startIndex = quoteData.getCount() - visibleCount;
		}
		if (startIndex < 0 && !pullingKLine) {
			startIndex = 0;
		}

		updateVisiblePriceRange();

		// Scrolling moves the selection to the last bar.
		if (quoteData != null && quoteData.getCount() >= 1) {
			indexPosi = quoteData.getCount() - 1;
		}
		invalidate();
	}

	/**
	 * 触点在图表区内时返回对应的数据索引，否则返回-1
	 */
	public int indexAt(int x, int y) {
		// Returns -1 outside chartRect or without data; otherwise the index indexOfX gives for x.
		return quoteData != null && chartRect.contains(x, y) ? indexOfX(x) : -1;
	}

	/**
	 * 触点所在区域：-1为图表外，K线时1为指标区
	 */
	public int zoneAt(int x, int y) {
		// Candle mode: 0 in the price area, 1 in the footer zone, -1 for the tab strip between
		// them or outside, assuming a 25 px text line. Other modes: 0 inside the chart, -1
		// outside.
		int zone = 0;
		if (drawType == 1) {
			if (chartRect.contains(x, y)) {
				if (chartRect.top >= y || y >= chartRect.top + (chartRect.height() - 25) * 6 / 8) {
					zone = chartRect.bottom > y && y > chartRect.bottom - (chartRect.height() - 25) * 2 / 8 ? 1 : -1;
				}
			} else {
				zone = -1;
			}
		} else if (!chartRect.contains(x, y)) {
			zone = -1;
		}
		return zone;
	}

	/**
	 * 布局绘图区. 从上到下： titleRect: chartRect: infoRect:
	 * 
	 * | titleRect |
	 * 
	 * | chartRect | priceAxisRect |
	 * 
	 * | infoRect |
	 * 
	 */
	public void layoutRects(Rect priceAxisRect, Rect titleRect, Rect chartRect,
			Rect infoRect) {
		// Keeps references to the given rects and derives textHeight plus the 6/8 price and 2/8
		// volume heights; must run before drawing, after setTextSize.
		this.titleRect = titleRect;
		this.priceAxisRect = priceAxisRect;
		this.chartRect = chartRect;
		this.infoRect = infoRect;

		paint.setTextSize(textSize);
		textHeight = QuoteUtils.getLineHeight(paint);// 获取文字的高度

		chartHeight = (this.chartRect.height() - textHeight) * 6 / 8; // 行情指标图形所占的高度
		volHeight = (this.chartRect.height() - textHeight) * 2 / 8;

	}

	public int getDrawType() {
		return drawType;
	}

	/**
	 * 画图方式
	 * 
	 * @param drawType
	 */
	public void setDrawType(int drawType) {
		// Only stores the mode; call before setQuoteData, which branches on it, and follow with a
		// redraw.
		this.drawType = drawType;
	}

	public boolean isShowAverageLine() {
		return averageLineOn;
	}

	/**
	 * The guard only skips setting true when already true, so the call sets averageLineOn to the
	 * given value.
	 */
	public void setIsShowAverageLine(boolean average) {
		if (!(averageLineOn && average)) {
			averageLineOn = average;
		}
	}

}
