/*
 * Every frame starts in onDraw. It lays out the main rectangle and the optional sub rectangle,
 * derives the window of bars from the adapter count, the slot width and offset, and fixes the
 * price range before any drawing helper runs. xOf and yOf read those fields, so they are valid
 * only after that setup. The gesture callbacks reuse the last frame's window and rectangle, so
 * selectAt does nothing before the first draw. Setters, gestures and the adapter observer all end
 * in invalidate, which leaves onDraw as the only place where the window is recomputed. One Paint
 * and one Path are shared, and each helper sets the style and resets the path before it uses them.
 */
package com.module.chart;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.util.Date;
import java.util.Locale;

import unnamed.ChartTimeFormatter;
import unnamed.KLineChartAdapter;
import unnamed.KLineEntity;

/**
 * K-line chart of the market screens. It draws the adapter's bars, newest on the right, as candles
 * with MA5/MA10/MA20 or as a close-price line (time-share), scaled between the lowest and highest
 * value of the bars on screen, over a grid with price and date labels. An optional sub chart below
 * shows MACD. Dragging scrolls back in time, a long press selects a bar and a tap clears the
 * selection. A progress indicator shows while data loads.
 */
public class ChartView extends FrameLayout {

    /**
     * Sub chart positions for setChildDraw; the only one is MACD.
     */
    private static final int CHILD_NONE = -1;
    /**
     * setChildDraw stores any number as given, but isChildShown checks only for this value; any
     * other number hides the sub chart, the same as hideChildDraw.
     */
    private static final int CHILD_MACD = 0;

    /**
     * The rise and fall colors also paint the MACD histogram, rise for values of zero or more and
     * fall for negative ones.
     */
    static final int RISE_COLOR = 0xFFE8464A;
    static final int FALL_COLOR = 0xFF1DB270;
    static final int LINE_COLOR = 0xFF3D7FE8;
    private static final int GRID_COLOR = 0xFFDDDDDD;
    private static final int TEXT_COLOR = 0xFF999999;
    private static final int SELECT_COLOR = 0xFF666666;
    /**
     * Index order matches maOf: ma5, ma10, ma20.
     */
    private static final int[] MA_COLORS = {0xFFF5A623, 0xFF9B59B6, 0xFF3498DB};
    private static final int DIF_COLOR = 0xFFF5A623;
    private static final int DEA_COLOR = 0xFF9B59B6;

    private KLineChartAdapter adapter;

    private ChartTimeFormatter dateTimeFormatter;

    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // New data can be shorter than the old, so the selection and the scroll position must
            // stay inside it.
            int count = adapter.getCount();
            if (selectedIndex >= count) {
                selectedIndex = -1;
            }
            // offset is only checked against the new count; the max(0, ...) in onDraw's startIndex
            // keeps a leftover offset from producing a negative index.
            if (offset > count) {
                offset = 0;
            }
            invalidate();
        }
    };

    /**
     * Kept at 1 or more by its setter, because drawGrid divides the height by it; the same holds
     * for gridColumns and the width.
     */
    private int gridRows = 4;

    private int gridColumns = 4;

    /**
     * True draws the closes as one line (time-share), false draws candles.
     */
    private boolean mainDrawLine;

    private int childDrawPosition = CHILD_NONE;

    /**
     * Index of the long-pressed bar, or -1.
     */
    private int selectedIndex = -1;

    /**
     * How many bars the view is scrolled back from the newest one.
     */
    private float offset;

    /**
     * Width of one bar slot, 8 dp. Bars, touches and scrolling are all measured in these slots.
     */
    private final float barSpace;

    private final float spacing;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Path path = new Path();

    private final ProgressBar progressBar;

    private final GestureDetector gestureDetector;

    /**
     * Window and scale of the last drawn frame, used to map touches back to bars.
     */
    private final RectF mainRect = new RectF();
    /**
     * Empty when no sub chart is shown; drawGrid, drawSelection and drawInfo test isEmpty to
     * decide whether to reach into it.
     */
    private final RectF childRect = new RectF();
    /**
     * Half-open window of the bars on screen: startIndex is included and endIndex is not, so equal
     * values mean there is nothing to draw.
     */
    private int startIndex;
    private int endIndex;
    /**
     * Set by computeMainRange, which keeps maxValue above minValue for finite prices so that yOf
     * never divides by zero.
     */
    private float maxValue;
    private float minValue;

    public ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A FrameLayout, as a ViewGroup, skips onDraw unless this flag is cleared.
        setWillNotDraw(false);
        float density = context.getResources().getDisplayMetrics().density;
        // Example: at density 2 a slot is 16 px, so an 800 px wide chart holds 50 bars.
        barSpace = 8 * density;
        spacing = 4 * density;
        paint.setTextSize(10 * density);

        progressBar = new ProgressBar(context);
        progressBar.setVisibility(GONE);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down lets the detector receive the scroll, long press or tap
                // that follows in the same gesture.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                selectAt(e.getX());
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                clearSelection();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // While a bar is selected, a drag moves the selection instead of the chart; a tap
                // clears it, and after that a drag scrolls again.
                if (selectedIndex >= 0) {
                    selectAt(e2.getX());
                } else {
                    scrollBy(distanceX);
                }
                return true;
            }
        });
    }

    public void setAdapter(KLineChartAdapter adapter) {
        // Unregistering first stops the previous adapter from invalidating this view once it has
        // been replaced.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataSetObserver);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataSetObserver);
        }
        // The old selection and scroll position refer to the previous data, so both start over.
        selectedIndex = -1;
        offset = 0;
        invalidate();
    }

    public void setDateTimeFormatter(ChartTimeFormatter dateTimeFormatter) {
        this.dateTimeFormatter = dateTimeFormatter;
        invalidate();
    }

    public void setGridRows(int gridRows) {
        // Values of 0 or below become 1, which keeps drawGrid's division by gridRows valid.
        this.gridRows = Math.max(1, gridRows);
        invalidate();
    }

    public void setGridColumns(int gridColumns) {
        this.gridColumns = Math.max(1, gridColumns);
        invalidate();
    }

    public void setMainDrawLine(boolean mainDrawLine) {
        this.mainDrawLine = mainDrawLine;
        invalidate();
    }

    public void hideChildDraw() {
        childDrawPosition = CHILD_NONE;
        invalidate();
    }

    public void setChildDraw(int position) {
        childDrawPosition = position;
        invalidate();
    }

    public void clearSelection() {
        selectedIndex = -1;
        invalidate();
    }

    /**
     * Ends any loading state, as before a fresh request.
     */
    public void resetRefreshState() {
        progressBar.setVisibility(GONE);
    }

    /**
     * Scrolls back to the newest bars.
     */
    public void resetLastOffset() {
        offset = 0;
        invalidate();
    }

    /**
     * Shows the centered progress bar; refreshEnd, refreshComplete and resetRefreshState all hide
     * it again and change nothing else.
     */
    public void showLoading() {
        progressBar.setVisibility(VISIBLE);
    }

    public void refreshEnd() {
        progressBar.setVisibility(GONE);
    }

    public void refreshComplete() {
        progressBar.setVisibility(GONE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Falls back to FrameLayout's handling only for events that the detector reports as
        // unhandled.
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    private int getCount() {
        // A missing adapter counts as zero bars, which leaves the window empty.
        return adapter == null ? 0 : adapter.getCount();
    }

    private boolean isChildShown() {
        return childDrawPosition == CHILD_MACD;
    }

    private void scrollBy(float distanceX) {
        // Example: 800 px at 16 px per slot gives 50 visible bars, so with 200 bars offset stays
        // between 0 and 150, and a 32 px drag to the right (distanceX -32) adds 2 bars. offset
        // stays fractional so that slow drags add up; onDraw rounds it.
        int visible = Math.max(1, (int) (mainRect.width() / barSpace));
        float maxOffset = Math.max(0, getCount() - visible);
        // Dragging right (negative distance) moves back in time.
        offset = Math.max(0, Math.min(maxOffset, offset - distanceX / barSpace));
        invalidate();
    }

    private void selectAt(float x) {
        // With no bars on screen, or before the first frame, there is nothing to select.
        if (endIndex <= startIndex) {
            return;
        }
        // Example: with startIndex 148 and 16 px slots, a touch 40 px right of the left edge gives
        // 148 + 2 = 150. Touches left of the chart or past the last bar are clamped to the ends of
        // the window.
        int index = startIndex + (int) ((x - mainRect.left) / barSpace);
        selectedIndex = Math.max(startIndex, Math.min(endIndex - 1, index));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        // One text row plus spacing is kept above the chart for drawInfo, and one below it for the
        // date labels.
        float top = getPaddingTop() + textHeight + spacing;
        float bottom = getHeight() - getPaddingBottom() - textHeight - spacing;
        // When the view is too small for a chart after the text rows are taken, nothing is drawn,
        // not even the grid.
        if (right <= left || bottom <= top) {
            return;
        }
        if (isChildShown()) {
            // The main chart takes the upper three quarters, and the sub chart starts one text row
            // lower to leave room for its MACD text. Example: top 30 and bottom 430 give
            // mainBottom 330.
            float mainBottom = top + (bottom - top) * 3 / 4;
            mainRect.set(left, top, right, mainBottom);
            childRect.set(left, mainBottom + textHeight + spacing, right, bottom);
        } else {
            mainRect.set(left, top, right, bottom);
            childRect.setEmpty();
        }

        int count = getCount();
        int visible = Math.max(1, (int) (mainRect.width() / barSpace));
        // The window ends offset bars before the newest bar. Example: 200 bars, 50 visible and
        // offset 2.4, which rounds to 2, draw bars 148 to 197. With fewer bars than slots the
        // window starts at 0 and the right side stays empty.
        startIndex = Math.max(0, count - visible - Math.round(offset));
        endIndex = Math.min(count, startIndex + visible);
        // Must run before drawGrid and the series helpers, because all of them scale through
        // maxValue and minValue.
        computeMainRange();

        drawGrid(canvas, textHeight);
        if (endIndex > startIndex) {
            if (mainDrawLine) {
                drawCloseLine(canvas);
            } else {
                drawCandles(canvas);
            }
            // Even when MACD is chosen, a sub rectangle of zero height is skipped.
            if (isChildShown() && childRect.height() > 0) {
                drawMacd(canvas);
            }
            // Drawn after the series so that the crosshair lies on top of them.
            drawSelection(canvas);
            drawInfo(canvas, textHeight);
        }
    }

    private void computeMainRange() {
        float max = -Float.MAX_VALUE;
        float min = Float.MAX_VALUE;
        // Line mode scales on the closes only; candle mode must also fit the wicks and the MA
        // lines.
        for (int i = startIndex; i < endIndex; i++) {
            KLineEntity e = adapter.getItem(i);
            if (mainDrawLine) {
                max = Math.max(max, e.close);
                min = Math.min(min, e.close);
            } else {
                max = Math.max(max, e.high);
                min = Math.min(min, e.low);
                float[] mas = {e.ma5, e.ma10, e.ma20};
                for (float ma : mas) {
                    // An MA of 0 means not enough bars before it yet.
                    if (ma > 0) {
                        max = Math.max(max, ma);
                        min = Math.min(min, ma);
                    }
                }
            }
        }
        // max < min happens only when the window is empty, which falls back to a range of 0 to 1.
        // A flat window is widened by 1 in each direction so that yOf gets a span that is not
        // zero.
        if (max < min) {
            max = 1;
            min = 0;
        } else if (max == min) {
            max += 1;
            min -= 1;
        }
        maxValue = max;
        minValue = min;
    }

    private float yOf(float value) {
        // Maps minValue to the bottom edge and maxValue to the top. Example: with a range of 10 to
        // 20 in a rect 300 px tall, the value 15 lands 150 px above the bottom.
        return mainRect.bottom - (value - minValue) / (maxValue - minValue) * mainRect.height();
    }

    private float xOf(int index) {
        // Returns the center of the bar's slot, so the first bar in the window sits half a slot
        // from the left edge.
        return mainRect.left + (index - startIndex) * barSpace + barSpace / 2;
    }

    private void drawGrid(Canvas canvas, float textHeight) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(GRID_COLOR);
        // When the sub chart is shown, the vertical lines run down through it as well.
        float gridBottom = childRect.isEmpty() ? mainRect.bottom : childRect.bottom;
        for (int r = 0; r <= gridRows; r++) {
            // Draws gridRows + 1 lines, edges included; with 4 rows on a rect 300 px tall they
            // fall every 75 px.
            float y = mainRect.top + mainRect.height() * r / gridRows;
            canvas.drawLine(mainRect.left, y, mainRect.right, y, paint);
        }
        if (!childRect.isEmpty()) {
            canvas.drawLine(childRect.left, childRect.top, childRect.right, childRect.top, paint);
            canvas.drawLine(childRect.left, childRect.bottom, childRect.right, childRect.bottom, paint);
        }
        for (int c = 0; c <= gridColumns; c++) {
            float x = mainRect.left + mainRect.width() * c / gridColumns;
            canvas.drawLine(x, mainRect.top, x, gridBottom, paint);
        }
        // With no bars there are no prices or dates to label, so only the lines are drawn.
        if (endIndex <= startIndex) {
            return;
        }

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(TEXT_COLOR);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Price labels sit inside the chart, above each row line (below the top one).
        for (int r = 0; r <= gridRows; r++) {
            float y = mainRect.top + mainRect.height() * r / gridRows;
            // Each label gives the price at its line's height, stepping down from maxValue at the
            // top to minValue at the bottom.
            float value = maxValue - (maxValue - minValue) * r / gridRows;
            float baseline = r == 0 ? y - fm.ascent : y - fm.descent;
            canvas.drawText(formatValue(value), mainRect.left + 2, baseline, paint);
        }
        // Date labels under the chart, one per column line, for the bar at that line; lines past
        // the newest bar get none.
        float baseline = gridBottom + spacing / 2 - fm.ascent;
        for (int c = 0; c <= gridColumns; c++) {
            float x = mainRect.left + mainRect.width() * c / gridColumns;
            // Stops at the first column line that lies more than one slot past the last bar.
            // Example: with 10 bars in 16 px slots, lines beyond left + 176 px get no label.
            if (x > mainRect.left + (endIndex - startIndex + 1) * barSpace) {
                break;
            }
            int index = startIndex + (int) ((x - mainRect.left) / barSpace);
            // A line at the right edge can point one slot past the window, so the index is clamped
            // to the last bar.
            index = Math.max(startIndex, Math.min(endIndex - 1, index));
            String label = getDate(index);
            float w = paint.measureText(label);
            // Centers the label on its line but keeps it inside the left and right edges of the
            // chart.
            float tx = Math.max(mainRect.left, Math.min(mainRect.right - w, x - w / 2));
            canvas.drawText(label, tx, baseline, paint);
        }
    }

    private void drawCloseLine(Canvas canvas) {
        path.reset();
        for (int i = startIndex; i < endIndex; i++) {
            float x = xOf(i);
            float y = yOf(adapter.getItem(i).close);
            if (i == startIndex) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        // The line is a quarter of a slot wide, and at least 1 px.
        paint.setStrokeWidth(Math.max(1, barSpace / 4));
        paint.setColor(LINE_COLOR);
        canvas.drawPath(path, paint);
    }

    private void drawCandles(Canvas canvas) {
        // The body is 70% of a slot wide, which leaves a gap between neighboring candles.
        float halfBody = barSpace * 0.35f;
        for (int i = startIndex; i < endIndex; i++) {
            KLineEntity e = adapter.getItem(i);
            float x = xOf(i);
            // An equal open and close counts as a rise.
            paint.setColor(e.close >= e.open ? RISE_COLOR : FALL_COLOR);
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(Math.max(1, barSpace / 8));
            canvas.drawLine(x, yOf(e.high), x, yOf(e.low), paint);
            float bodyTop = yOf(Math.max(e.open, e.close));
            // yOf puts larger prices higher, so the top comes from the larger of open and close.
            // When open equals close the body would have no height, so it is kept at least 1 px
            // tall.
            float bodyBottom = Math.max(bodyTop + 1, yOf(Math.min(e.open, e.close)));
            canvas.drawRect(x - halfBody, bodyTop, x + halfBody, bodyBottom, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(Math.max(1, barSpace / 8));
        for (int m = 0; m < MA_COLORS.length; m++) {
            path.reset();
            boolean started = false;
            for (int i = startIndex; i < endIndex; i++) {
                // Bars whose MA is not positive are skipped; the path starts at the first positive
                // point and joins across any skipped bars.
                float ma = maOf(adapter.getItem(i), m);
                if (ma <= 0) {
                    continue;
                }
                if (started) {
                    path.lineTo(xOf(i), yOf(ma));
                } else {
                    path.moveTo(xOf(i), yOf(ma));
                    started = true;
                }
            }
            paint.setColor(MA_COLORS[m]);
            canvas.drawPath(path, paint);
        }
    }

    private static float maOf(KLineEntity e, int m) {
        return m == 0 ? e.ma5 : m == 1 ? e.ma10 : e.ma20;
    }

    private void drawMacd(Canvas canvas) {
        // Both bounds start at 0, so zero is always inside the range and the histogram has a
        // baseline inside the rect.
        float max = 0;
        float min = 0;
        for (int i = startIndex; i < endIndex; i++) {
            KLineEntity e = adapter.getItem(i);
            max = Math.max(max, Math.max(e.macd, Math.max(e.dif, e.dea)));
            min = Math.min(min, Math.min(e.macd, Math.min(e.dif, e.dea)));
        }
        // When every value is zero the range becomes 0 to 1, which keeps the scale finite.
        if (max == min) {
            max = 1;
        }
        float scale = childRect.height() / (max - min);
        // Example: a range of -1 to 2 in 90 px gives 30 px per unit, and zero then sits 30 px
        // above the bottom.
        float zeroY = childRect.bottom - (0 - min) * scale;
        float halfBody = barSpace * 0.35f;
        paint.setStyle(Paint.Style.FILL);
        for (int i = startIndex; i < endIndex; i++) {
            KLineEntity e = adapter.getItem(i);
            float y = childRect.bottom - (e.macd - min) * scale;
            paint.setColor(e.macd >= 0 ? RISE_COLOR : FALL_COLOR);
            // Bars grow up from the zero line for positive MACD and down from it for negative
            // MACD.
            canvas.drawRect(xOf(i) - halfBody, Math.min(y, zeroY), xOf(i) + halfBody, Math.max(y, zeroY), paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(Math.max(1, barSpace / 8));
        for (int line = 0; line < 2; line++) {
            path.reset();
            for (int i = startIndex; i < endIndex; i++) {
                KLineEntity e = adapter.getItem(i);
                // Pass 0 draws DIF and pass 1 draws DEA, both on the histogram's scale.
                float y = childRect.bottom - ((line == 0 ? e.dif : e.dea) - min) * scale;
                if (i == startIndex) {
                    path.moveTo(xOf(i), y);
                } else {
                    path.lineTo(xOf(i), y);
                }
            }
            paint.setColor(line == 0 ? DIF_COLOR : DEA_COLOR);
            canvas.drawPath(path, paint);
        }
    }

    private void drawSelection(Canvas canvas) {
        // A selection that has been scrolled out of the window is kept but not drawn.
        if (selectedIndex < startIndex || selectedIndex >= endIndex) {
            return;
        }
        float x = xOf(selectedIndex);
        float y = yOf(adapter.getItem(selectedIndex).close);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(SELECT_COLOR);
        float bottom = childRect.isEmpty() ? mainRect.bottom : childRect.bottom;
        canvas.drawLine(x, mainRect.top, x, bottom, paint);
        canvas.drawLine(mainRect.left, y, mainRect.right, y, paint);
    }

    /**
     * The text row above the chart describes the selected bar, or the newest one on screen; the
     * row above the sub chart gives its MACD values.
     */
    private void drawInfo(Canvas canvas, float textHeight) {
        // Uses the selected bar when it is on screen, otherwise the last bar in the window, which
        // is the newest one only when offset is 0.
        int index = selectedIndex >= startIndex && selectedIndex < endIndex ? selectedIndex : endIndex - 1;
        KLineEntity e = adapter.getItem(index);
        String info;
        if (mainDrawLine) {
            info = getDate(index) + "  " + formatValue(e.close);
        } else {
            info = getDate(index) + "  O " + formatValue(e.open) + "  H " + formatValue(e.high)
                    + "  L " + formatValue(e.low) + "  C " + formatValue(e.close);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(TEXT_COLOR);
        Paint.FontMetrics fm = paint.getFontMetrics();
        canvas.drawText(info, mainRect.left, mainRect.top - spacing / 2 - fm.descent, paint);
        if (!childRect.isEmpty()) {
            // Locale.US keeps the decimal point the same whatever the device locale.
            String macd = String.format(Locale.US, "MACD(12,26,9)  DIF %.3f  DEA %.3f  MACD %.3f", e.dif, e.dea, e.macd);
            canvas.drawText(macd, childRect.left, childRect.top - spacing / 2 - fm.descent, paint);
        }
    }

    /**
     * The bar's own date text; without one, its timestamp through the date formatter.
     */
    private String getDate(int index) {
        KLineEntity e = adapter.getItem(index);
        if (e.date != null && e.date.length() > 0) {
            return e.date;
        }
        if (dateTimeFormatter == null) {
            // With no date of its own and no formatter, the label is an empty string.
            return "";
        }
        double value = e.timestamp;
        // Values below 1e11 are taken as seconds and multiplied by 1000; larger values are taken
        // as milliseconds already. Example: 1,500,000,000 becomes 1,500,000,000,000 ms.
        long millis = value < 1e11 ? (long) (value * 1000) : (long) value;
        return dateTimeFormatter.format(new Date(millis));
    }

    /**
     * The number of decimals depends on the window's maxValue, not on the value being formatted,
     * so every label in a frame uses the same format. Example: a maxValue of 8.5 gives four
     * decimals for every label, while 12 gives two.
     */
    private String formatValue(float value) {
        // Small prices keep more decimals so their steps stay visible.
        return String.format(Locale.US, Math.abs(maxValue) < 10 ? "%.4f" : "%.2f", value);
    }
}
