/*
 * Draws a crosshair and, at one chosen bar, the date and indicator values over a chart area given
 * as a Rect. setTextSize and setSimpleBoo should come before setImageRect, which turns the rect
 * height into the lengths of the crosshair's vertical segments. setCrossPosition stores the touch
 * point, and setIndicatorData stores the series, bar index and type, then requests a redraw.
 * onDraw draws nothing until a rect is set; it then draws the crosshair and, for type 1, labels
 * chosen by the static TargetSettings header and footer selections. reset hides the crosshair and
 * drops the data, and updateQuote forwards snapshots to the listener.
 */
package com.module.common.widget.quoteimage.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.module.common.R;

import java.util.Map;

import unnamed.DrawTypeResolver;
import unnamed.IndexListener;
import unnamed.KLineData;
import unnamed.QuoteInfoListener;
import unnamed.QuoteSnapshot;
import unnamed.QuoteUtils;
import unnamed.TargetSettings;

/**
 * 指标视图
 *
 */
public class IndexView extends View implements IndexListener {

    /**
     * One paint is shared by the crosshair and every label, so each draw step sets its own color
     * and text size before it uses the paint.
     */
    private TextPaint paint;
    /**
     * This is the chart area that all drawing is placed against; it stays null until setImageRect,
     * and onDraw draws nothing while it is null.
     */
    private Rect imageRect;
    private float lineWidth = 0f;
    /**
     * Crosshair point in view pixels, set by setCrossPosition; reset sets both coordinates to -1,
     * and that is the state drawLines treats as hidden.
     */
    private int touchX;
    private int touchY;
    private int lineColor = 0xFF353535;
    /**
     * Stays 0 until setTextSize is called; setImageRect measures the text height with it, so it
     * must be set first.
     */
    private int textSize = 0;
    /**
     * Upper-area series as double arrays indexed by bar, keyed "5", "10" and "30" for MA or
     * midBoll, upBoll and lowBoll for Boll.
     */
    private Map<String, ?> dataMap;
    /**
     * Lower-area series whose arrays are cast to int for RSI, KDJ, BIAS and CCI but to float for
     * MACD.
     */
    private Map<String, ?> indicatorMap;
    /**
     * Bar position used both in every series array and in the quoteData items; it is not
     * range-checked here.
     */
    private int index;
    /**
     * Only 1 makes drawIndicators draw labels; the crosshair is drawn for any type.
     */
    private int type;
    private KLineData quoteData;
    private int firstColor = 0xFF05CFCE;
    private int secondColor = 0xFFFAAD4F;
    private int thirdColor = 0xFFCC00CC;
    private boolean simpleMode; // boolean 简洁模式
    private int textHeight;
    /**
     * Set by setImageRect from the rect height: how far the vertical line runs down from the top
     * and, outside simple mode, up from the bottom.
     */
    private int topLineLength;
    private int bottomLineLength;
    /**
     * Receives crosshair-hidden notices and forwarded quote updates; updateQuote calls it without
     * a null check, so setQuoteInfo must come first.
     */
    private QuoteInfoListener listener;
    private float textSpacing;


    public IndexView(Context context) {
        super(context);
        initPaint();
    }

    public IndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public IndexView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        // The stroke width comes from a dimension resource, so the crosshair lines scale with
        // screen density.
        lineWidth = getResources().getDimensionPixelOffset(R.dimen.image_line_width);
        paint = new TextPaint();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(lineWidth);
        paint.setColor(lineColor);
    }

    public void setQuoteInfo(QuoteInfoListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Without a rect there is no area to draw into, so the view stays blank until setImageRect
        // has been called.
        if (imageRect != null) {
            // The crosshair is drawn first so that the labels paint over it.
            drawLines(canvas);
            drawIndicators(canvas);
        }
    }

    private void drawLines(Canvas canvas) {

        // Both coordinates must be negative to hide the crosshair; the listener then hears
        // onCrossHidden on every redraw while it stays hidden.
        if (touchX < 0 && touchY < 0) {
            if (listener != null) {
                listener.onCrossHidden();
            }
        } else {
            paint.setColor(lineColor);
            // 绘制垂直线
            canvas.drawLine(touchX, imageRect.top, touchX, imageRect.top + topLineLength, paint);

            if (!simpleMode) { // 不是简洁模式
                canvas.drawLine(touchX, imageRect.bottom, touchX, imageRect.bottom - bottomLineLength, paint);
            }
            // 绘制水平线
            canvas.drawLine(imageRect.left, touchY, imageRect.right, touchY, paint);
        }
    }

    private void drawIndicators(Canvas canvas) {
        // Only type 1 has labels; other types draw the crosshair alone.
        switch (type) {
            case 1:
                drawIndicatorValues(canvas);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthSize = measureSize(widthMeasureSpec);
        int heightSize = measureSize(heightMeasureSpec);
        setMeasuredDimension(widthSize, heightSize);
    }

    private int measureSize(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        switch (specMode) {
            // AT_MOST falls through to EXACTLY, so both keep the size the parent offers;
            // UNSPECIFIED gives 0, so the view takes no space unless its parent bounds it.
            case MeasureSpec.AT_MOST:

            case MeasureSpec.EXACTLY:
                break;
            case MeasureSpec.UNSPECIFIED:
                specSize = 0;
                break;
        }
        return specSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setImageRect(Rect imageRect) {
        this.imageRect = imageRect;
        // Applies textSize so that getLineHeight measures at the current size; if setTextSize has
        // not been called yet, it measures at 0.
        paint.setTextSize(textSize);
        textHeight = QuoteUtils.getLineHeight(paint);
        // The segment lengths are fixed here from simpleMode, so the mode has to be set before
        // this call; in simple mode bottomLineLength keeps its old value, but it is not drawn.
        if (simpleMode) {
            topLineLength = imageRect.height() - textHeight;
        } else {
            // Integer division truncates: rect height 390 with text height 20 leaves 370, which
            // gives 370*6/8 = 277 and 370*2/8 = 92.
            topLineLength = (imageRect.height() - textHeight) * 6 / 8;
            bottomLineLength = (imageRect.height() - textHeight) * 2 / 8;
        }

    }

    @Override
    public void setCrossPosition(int x, int y) {
        // The point is only stored, with no redraw requested here, so it appears on the next
        // invalidate, such as the one from setIndicatorData.
        this.touchX = x;
        this.touchY = y;
    }

    @Override
    public void updateQuote(QuoteSnapshot quoteSnapshot, int type, KLineData currentChange) {
        // The type is kept for the next draw, but no redraw is requested; the snapshot goes
        // straight to the listener.
        this.type = type;
        listener.onQuoteUpdate(quoteSnapshot, type, currentChange);
    }

    /**
     * 绘制指标
     *
     * @param canvas 画布
     */
    private void drawIndicatorValues(Canvas canvas) {
        // reset clears both, so after reset only the crosshair path runs.
        if (quoteData == null || dataMap == null) {
            return;
        }
        int decimals = quoteData.getDecimals();
        int left = imageRect.left;
        // Text size, antialiasing and fill are reapplied on each draw because the paint is shared
        // with the crosshair.
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        int lineHeight = QuoteUtils.getLineHeight(paint);
        Rect dateRect = new Rect();
        dateRect.top = 0;
        dateRect.left = imageRect.left;
        // The date label's baseline sits 5 pixels above the chart top, and the label is
        // right-aligned to the rect's right edge.
        dateRect.bottom = imageRect.top - 5;
        dateRect.right = imageRect.right;

        // Formats the time of the bar at index with "/" separators in the mode DrawTypeResolver
        // returns; a null or empty result becomes "--".
        String dateTimeStr = QuoteUtils.formatDateWithSeparator(quoteData.getItem(index).getTime(), DrawTypeResolver.resolve(), "/", "");

        if (null == dateTimeStr || "".equals(dateTimeStr))
            dateTimeStr = "--";

        paint.setColor(0xFF383838);
        int width = (int) paint.measureText(dateTimeStr);
        QuoteUtils.drawText(dateTimeStr, dateRect.right - width, dateRect.bottom, paint, canvas);
        // The header labels share the date's baseline.
        int top = dateRect.bottom;
        StringBuilder drawText;

        // targetHeader picks the upper labels: 0 for MA and 1 for Boll; any other value draws no
        // header labels.
        if (TargetSettings.targetHeader == 0) {
            // MA指标
            if (dataMap != null && dataMap.size() > 0) {
                int startX = imageRect.left;
                // The three MA periods are strings in maParams entry 0 and are parsed on every
                // draw; a non-numeric entry throws NumberFormatException out of onDraw.
                int paramsOne = Integer.parseInt(TargetSettings.maParams.get(0)[0]);
                int paramsTwo = Integer.parseInt(TargetSettings.maParams.get(0)[1]);
                int paramsThree = Integer.parseInt(TargetSettings.maParams.get(0)[2]);
                Map<String, double[]> map = (Map<String, double[]>) dataMap;
                double quote;
                paint.setColor(firstColor);
                drawText = new StringBuilder();
                // A period-N average has no value for the first N-1 bars, so with period 5, index
                // 3 shows "M5:--" and index 4 shows the value.
                if (index >= paramsOne - 1) {
                    // The series keys are the fixed strings "5", "10" and "30" whatever periods
                    // are configured; only the label text shows the configured period.
                    quote = map.get("5")[index];
                    drawText.append("M" + paramsOne + ":").append(QuoteUtils.formatFixed(quote, decimals));
                } else {
                    drawText.append("M" + paramsOne + ":--");
                }
                QuoteUtils.drawText(drawText.toString(), startX, top, paint, canvas);

                // Each label starts 5 pixels after the measured width of the one before it.
                int secondX = (int) (paint.measureText(drawText.toString()) + 5 + startX);
                paint.setColor(secondColor);
                drawText = new StringBuilder();
                if (index >= paramsTwo - 1) {
                    quote = map.get("10")[index];
                    drawText.append("M" + paramsTwo + ":").append(QuoteUtils.formatFixed(quote, decimals));
                } else {
                    drawText.append("M" + paramsTwo + ":--");
                }
                QuoteUtils.drawText(drawText.toString(), secondX, top, paint, canvas);

                int thirdX = (int) (paint.measureText(drawText.toString()) + 5 + secondX);
                paint.setColor(thirdColor);
                drawText = new StringBuilder();
                if (index >= paramsThree - 1) {
                    quote = map.get("30")[index];
                    drawText.append("M" + paramsThree + ":").append(QuoteUtils.formatFixed(quote, decimals));
                } else {
                    drawText.append("M" + paramsThree + ":--");
                }
                QuoteUtils.drawText(drawText.toString(), thirdX, top, paint, canvas);
            }
        } else if (TargetSettings.targetHeader == 1) {
            if (dataMap != null && dataMap.size() > 0) {
                // Boll 指标
                int bolllStartX = imageRect.left;
                // One period, from maParams entry 1, gates all three Boll bands.
                int paramsOne = Integer.parseInt(TargetSettings.maParams.get(1)[0]);
                double quote;
                paint.setColor(firstColor);
                Map<String, double[]> map = (Map<String, double[]>) dataMap;
                drawText = new StringBuilder();
                if (index >= paramsOne - 1) {
                    quote = map.get("midBoll")[index];
                    // Boll values go through formatNumber while MA values go through formatFixed,
                    // both with the quote's decimals.
                    drawText.append("M:").append(QuoteUtils.formatNumber(quote, decimals));
                } else {
                    drawText.append("M:--");
                }
                QuoteUtils.drawText(drawText.toString(), bolllStartX, top, paint, canvas);

                int upBolllX = (int) (paint.measureText(drawText.toString()) + 5 + bolllStartX);
                paint.setColor(secondColor);
                drawText = new StringBuilder();
                if (index >= paramsOne - 1) {
                    quote = map.get("upBoll")[index];
                    drawText.append("U:").append(QuoteUtils.formatNumber(quote, decimals));
                } else {
                    drawText.append("U:--");
                }
                QuoteUtils.drawText(drawText.toString(), upBolllX, top, paint, canvas);

                int lowBolllX = (int) (paint.measureText(drawText.toString()) + 5 + upBolllX);
                paint.setColor(thirdColor);
                drawText = new StringBuilder();
                if (index >= (paramsOne - 1)) {
                    quote = map.get("lowBoll")[index];
                    drawText.append("L:").append(QuoteUtils.formatNumber(quote, decimals));
                } else {
                    drawText.append("L:--");
                }
                QuoteUtils.drawText(drawText.toString(), lowBolllX, top, paint, canvas);

            }
        }
        //******************************************* 绘制指标********************************************************
        if (indicatorMap != null) {
            // The footer baseline is worked out in integer math before the float: height 400 with
            // line height 20 gives (380)*2/8 = 95, so top = bottom - 95 + 60 = bottom - 35.
            float height = (imageRect.height() - lineHeight) * 2 / 8;
            top = imageRect.bottom - (int) height + lineHeight * 3;
            // Footer labels run right to left: right shrinks by the label width plus 5 before each
            // draw, so the first label drawn ends at the rect's right edge.
            int right = imageRect.right;
            // targetFooter picks the lower labels: 3 MACD, 4 KDJ, 5 RSI, 6 BIAS, 7 CCI; any other
            // value draws nothing here.
            if (TargetSettings.targetFooter == 5) {
                // RSI
                if (indicatorMap != null) {
                    Map<String, int[]> map = (Map<String, int[]>) indicatorMap;
                    paint.setColor(thirdColor);
                    // -1 marks no value; a missing key keeps it, and because any negative value
                    // prints "--", RSI shows only values of 0 and above.
                    int quote = -1;
                    if (map.get("rsi24") != null) {
                        quote = map.get("rsi24")[index];
                    }
                    drawText = new StringBuilder();
                    if (quote >= 0) {
                        // The label names come from maParams entry 5; the third name goes with
                        // rsi24, which is drawn rightmost.
                        drawText.append(TargetSettings.maParams.get(5)[2]).append(":").append(QuoteUtils.formatNumber(quote, 2));
                    } else {
                        drawText.append(TargetSettings.maParams.get(5)[2]).append(":--");
                    }
                    right = (int) (right - (paint.measureText(drawText.toString()) + 5));
                    QuoteUtils.drawText(drawText.toString(), right, top, paint, canvas);

                    paint.setColor(secondColor);
                    quote = -1;
                    if (map.get("rsi12") != null) {
                        quote = map.get("rsi12")[index];
                    }
                    drawText = new StringBuilder();
                    if (quote >= 0) {
                        drawText.append(TargetSettings.maParams.get(5)[1]).append(":").append(QuoteUtils.formatNumber(quote, 2));
                    } else {
                        drawText.append(TargetSettings.maParams.get(5)[1]).append(":--");
                    }
                    right = (int) (right - (paint.measureText(drawText.toString()) + 5));
                    QuoteUtils.drawText(drawText.toString(), right, top, paint, canvas);

                    paint.setColor(firstColor);
                    quote = -1;
                    if (map.get("rsi6") != null) {
                        quote = map.get("rsi6")[index];
                    }
                    drawText = new StringBuilder();
                    if (quote >= 0) {
                        drawText.append(TargetSettings.maParams.get(5)[0]).append(":").append(QuoteUtils.formatNumber(quote, 2));
                    } else {
                        drawText.append(TargetSettings.maParams.get(5)[0]).append(":--");
                    }
                    right = (int) (right - (paint.measureText(drawText.toString()) + 5));
                    QuoteUtils.drawText(drawText.toString(), right, top, paint, canvas);

                }
            } else if (TargetSettings.targetFooter == 4) {
                // KDJ
                if (indicatorMap != null) {
                    Map<String, int[]> map = (Map<String, int[]>) indicatorMap;
                    paint.setColor(thirdColor);
                    drawText = new StringBuilder();
                    // J is shown whenever its array exists, even when negative, while D and K
                    // below print "--" when their array is missing or the value is negative.
                    if (map.get("j") != null) {
                        drawText.append("J:").append(QuoteUtils.formatNumber(map.get("j")[index], 2));
                    } else {
                        drawText.append("J:--");
                    }
                    right = (int) (right - (paint.measureText(drawText.toString()) + 5));
                    QuoteUtils.drawText(drawText.toString(), right, top, paint, canvas);

                    paint.setColor(secondColor);
                    int d = -1;
                    if (map.get("d") != null) {
                        d = map.get("d")[index];
                    }
                    drawText = new StringBuilder();
                    if (d >= 0) {
                        drawText.append("D:").append(QuoteUtils.formatNumber(d, 2));
                    } else {
                        drawText.append("D:--");
                    }
                    right = (int) (right - (paint.measureText(drawText.toString()) + 5));
                    QuoteUtils.drawText(drawText.toString(), right, top, paint, canvas);

                    paint.setColor(firstColor);
                    int k = -1;
                    if (map.get("k") != null) {
                        k = map.get("k")[index];
                    }
                    drawText = new StringBuilder();
                    if (k >= 0) {
                        drawText.append("k:").append(QuoteUtils.formatNumber(k, 2));
                    } else {
                        drawText.append("k:--");
                    }
                    right = (int) (right - (paint.measureText(drawText.toString()) + 5));
                    QuoteUtils.drawText(drawText.toString(), right, top, paint, canvas);

                }
            } else if (TargetSettings.targetFooter == 6) {
                // BIAS
                if (indicatorMap != null) {
                    Map<String, int[]> map = (Map<String, int[]>) indicatorMap;
                    paint.setColor(thirdColor);
                    int bias = -1;
                    if (map.get("bias24") != null) {
                        bias = map.get("bias24")[index];
                    }
                    // BIAS is gated by comparing the bar index with the period from maParams entry
                    // 6, not by the value's sign, so negative biases are printed.
                    int param = Integer.valueOf(TargetSettings.maParams.get(6)[2]);
                    drawText = new StringBuilder();
                    if (index >= param - 1) {
                        drawText.append("b").append(param).append(":").append(QuoteUtils.formatNumber(bias, 2));
                    } else {
                        drawText.append("b").append(param).append(":--");
                    }
                    right = (int) (right - (paint.measureText(drawText.toString()) + 5));
                    QuoteUtils.drawText(drawText.toString(), right, top, paint, canvas);

                    paint.setColor(secondColor);
                    bias = -1;
                    if (map.get("bias12") != null) {
                        bias = map.get("bias12")[index];
                    }
                    param = Integer.valueOf(TargetSettings.maParams.get(6)[1]);
                    drawText = new StringBuilder();
                    if (index >= param - 1) {
                        drawText.append("b").append(param).append(":").append(QuoteUtils.formatNumber(bias, 2));
                    } else {
                        drawText.append("b").append(param).append(":--");
                    }
                    right = (int) (right - (paint.measureText(drawText.toString()) + 5));
                    QuoteUtils.drawText(drawText.toString(), right, top, paint, canvas);

                    paint.setColor(firstColor);
                    bias = -1;
                    if (map.get("bias6") != null) {
                        bias = map.get("bias6")[index];
                    }
                    param = Integer.valueOf(TargetSettings.maParams.get(6)[0]);
                    drawText = new StringBuilder();
                    if (index >= param - 1) {
                        drawText.append("b").append(param).append(":").append(QuoteUtils.formatNumber(bias, 2));
                    } else {
                        drawText.append("b").append(param).append(":--");
                    }
                    right = (int) (right - (paint.measureText(drawText.toString()) + 5));
                    QuoteUtils.drawText(drawText.toString(), right, top, paint, canvas);

                }
            } else if (TargetSettings.targetFooter == 7) {
                // CCI
                if (indicatorMap != null) {
                    Map<String, int[]> map = (Map<String, int[]>) indicatorMap;
                    paint.setColor(firstColor);
                    int cci = -1;
                    if (map.get("cci") != null) {
                        cci = map.get("cci")[index];
                    }
                    // The single CCI label is gated by the period from maParams entry 7.
                    int param = Integer.valueOf(TargetSettings.maParams.get(7)[0]);
                    drawText = new StringBuilder();
                    if (index >= param - 1) {
                        drawText.append("CCI(").append(param).append("):").append(QuoteUtils.formatNumber(cci, 2));
                    } else {
                        drawText.append("CCI(").append(param).append("):--");
                    }
                    right = (int) (right - (paint.measureText(drawText.toString()) + 5));
                    QuoteUtils.drawText(drawText.toString(), right, top, paint, canvas);

                }
            } else if (TargetSettings.targetFooter == 3) {
                // MACD
                try {
                    // Any exception in this block, such as a missing key, a short array or a
                    // non-float element type, is swallowed; DEA is drawn first, so a failure on
                    // DIF leaves only DEA on screen.
                    if (indicatorMap != null) {
                        Map<String, float[]> map = (Map<String, float[]>) indicatorMap;
                        paint.setColor(secondColor);
                        // With decimals above 0, the value is rounded to an int and passed to
                        // formatNumber with those decimals; with 0 decimals, the line below passes
                        // the raw float to formatTwoDecimals instead.
                        String deaV = QuoteUtils.formatNumber(Math.round(map.get("dea")[index]), quoteData.getDecimals());
                        deaV = quoteData.getDecimals() == 0 ? QuoteUtils.formatTwoDecimals(map.get("dea")[index]) : deaV;
                        drawText = new StringBuilder();
                        drawText.append(" DEA : ").append(deaV);
                        right = (int) (right - (paint.measureText(drawText.toString()) + 5));
                        QuoteUtils.drawText(drawText.toString(), right, top, paint, canvas);

                        paint.setColor(thirdColor);
                        String diffV = QuoteUtils.formatNumber(Math.round(map.get("diff")[index]), quoteData.getDecimals());
                        diffV = quoteData.getDecimals() == 0 ? QuoteUtils.formatTwoDecimals(map.get("diff")[index]) : diffV;
                        drawText = new StringBuilder();
                        drawText.append("DIF : ").append(diffV);
                        right = (int) (right - (paint.measureText(drawText.toString()) + 5));
                        QuoteUtils.drawText(drawText.toString(), right, top, paint, canvas);
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public void setIndicatorData(Map<String, ?> map, Map<String, ?> mapTargetData, int index, int type, KLineData quoteData) {
        // The maps are stored as given; postInvalidate requests a redraw and may be called off the
        // UI thread.
        this.dataMap = map;
        this.indicatorMap = mapTargetData;
        this.index = index;
        this.type = type;
        this.quoteData = quoteData;
        postInvalidate();
    }

    public void reset() {
        // Both coordinates at -1 are what drawLines treats as hidden, and the next draw reports
        // onCrossHidden.
        touchX = -1;
        touchY = -1;
        quoteData = null;
        dataMap = null;
        indicatorMap = null;
        postInvalidate();
    }

    public void setSimpleBoo(boolean isBoo) {
        // The segment lengths follow the new mode only after the next setImageRect, but drawLines
        // reads this on every draw to decide whether to draw the bottom segment.
        this.simpleMode = isBoo;
    }

}
