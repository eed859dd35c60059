/*
 * Draws the background grid and time axis for a chart inside an Android View: a filled area, outer
 * frames, solid and dashed grid lines, and time labels. Callers supply the areas through setBounds
 * and pick a layout with setDrawType. For layout 0 they can also call setSimpleBoo,
 * setDayNightType and setImageData. They also set the text size. onDraw then calls drawContent,
 * which fills chartBounds and dispatches on drawType to one private layout method. Most layouts
 * split chartBounds into an upper pane, a thin label band sized from the text line height, and a
 * lower pane. They share one Paint field, whose style, color and text size each method sets before
 * use.
 */
package com.module.common.widget.quoteimage.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import unnamed.KLineData;
import unnamed.QuoteUtils;

public class WaterLineView extends View {

    /**
     * 绘制类型
     */
    private int drawType = -1;
    /**
     * Used only for draw type 0: true picks drawSimpleAxis (one pane, labels at the bottom), false
     * picks drawMarkedAxis (two panes).
     */
    private boolean simpleMode;
    /**
     * 背景色
     */
    private int backgroundColor = Color.WHITE;
    /**
     * 外边框线
     */
    private int lineColor = 0xFFE1E2E5;
    /**
     * 中线,网格线
     */
    private int midLineColor = 0xFFE1E2E5;
    /**
     * 文字颜色
     */
    private int textColor = 0xff999999;

    /**
     * 文字大小
     */
    private int textSize;

    /**
     * 全屏
     */
    private Rect fullBounds;
    /**
     * 头部
     */
    private Rect headerBounds;

    /**
     * K线显示区域
     */
    private Rect chartBounds;
    /**
     * 底部区域
     */
    private Rect footerBounds;
    /**
     * Five labels spaced evenly by drawTimeAxis. Their concatenated text also sets the width
     * threshold in getMinImageWeight.
     */
    private String[] default_times = {"9:30", "10:30", "13:00", "14:00", "15:00"};
    /**
     * Labels for type 18. drawSplitAxisA uses entries 0, 2 and 4, so it needs at least five
     * entries.
     */
    private String[] alt_times = {"9:30", "10:45", "12:00/13:00", "14:30", "16:00"};
    /**
     * Labels for type 19. drawHorizontalGrid prints only the first, third and last entries.
     */
    private String[] grid_times = {"9:15", "10:30", "13:00", "14:00", "15:15"};
    /**
     * Three labels for type 22: the first at the left edge, the second on the 6/13 divider, the
     * last at the right edge.
     */
    private String[] four_times = {"9:30", "12:30", "16:00"};
    /**
     * Labels for type 21. drawGridWithLabels prints entries 0, 2 and 4, so at least five entries
     * are needed.
     */
    private String[] three_times = {"9:15", "10:30", "11:30/13:00", "14:00", "15:00"};
    /**
     * Default label set for draw type 0 when dayNightType is not "2" and no image data has been
     * set.
     */
    private String[] halfday_times = {"9:15", "12:00/13:00", "16:30"};
    /**
     * Label set for draw type 0 when dayNightType equals "2", unless imageTimes overrides it.
     */
    private String[] night_times = {"17:15", "20:00", "23:45"};
    /**
     * Labels from setImageData. Once non-null they replace the halfday and night sets in both
     * type-0 layouts.
     */
    private String[] imageTimes;
    /**
     * Per-label positions in data units, indexed the same as imageTimes. Each interior index i
     * must exist here, so the array must be at least as long as the label array minus one.
     */
    private int[] imagePositions;
    /**
     * Divisor that turns imagePositions into pixel offsets. It must be nonzero whenever
     * imagePositions is set, because the integer division would throw.
     */
    private int imageTotal;
    /**
     * Number of equal horizontal slices in the upper pane. The loops draw gridLine - 1 interior
     * lines (three for 4), with the second one solid.
     */
    private int gridLine = 4;
    /**
     * 夜盘，半日盘
     */
    private String dayNightType;

    /**
     * Reused by getMinImageWeight, which clears it first, so each measurement starts from an empty
     * buffer.
     */
    StringBuffer sb = new StringBuffer();
    /**
     * Shared by every drawing method. Each method sets the style, color, anti-alias and text size
     * it needs, because drawContent only resets it once per frame.
     */
    protected Paint paint = new Paint();

    public WaterLineView(Context paramContext) {
        super(paramContext);
    }

    public WaterLineView(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawContent(canvas);
    }

    /**
     * Requires setBounds to have run. Without header and chart bounds nothing is drawn, not even
     * the background.
     */
    private void drawContent(Canvas canvas) {
        if (headerBounds == null || chartBounds == null)
            return;

        // Clears any state left by the previous frame or by clear(). The layout methods then set
        // the text size themselves before measuring line height.
        paint.reset();
        paint.setStyle(Paint.Style.FILL);
        //绘制背景
        paint.setColor(backgroundColor);
        // The background is filled before the dispatch, so every layout strokes its lines over it.
        canvas.drawRect(chartBounds, paint);

        //绘制底部时间轴
        paint.setColor(lineColor);
        paint.setStyle(Paint.Style.STROKE);

        // Any other value, including the initial -1 and the -1 left by clear(), matches no case,
        // so only the filled background shows.
        switch (drawType) {
            case 21:
                drawGridWithLabels(canvas);
                break;
            case 19:
                drawHorizontalGrid(canvas);
                break;
            case 1:
                drawPlainAxis(canvas);
                break;
            case 23:
                drawEvenColumns(canvas);
                break;
            case 18:
                drawSplitAxisA(canvas);
                break;
            case 22:
                drawSplitAxisB(canvas);
                break;
            case 0:
                if (simpleMode) {
                    drawSimpleAxis(canvas);
                } else {
                    drawMarkedAxis(canvas);
                }
                break;
        }
        //绘制绘图缓存
        buildDrawingCache();
    }

    /**
     * Returns the label band between the panes. With chartBounds top 0 and bottom 200 and a text
     * height of 20, totalHeight is 180. The top is 0 + 135 + 2 = 137 and the bottom is 200 - 45 -
     * 2 = 153. The upper pane therefore gets 6/8 and the lower pane 2/8 of totalHeight, with a 2
     * px gap on each side of the band.
     */
    private Rect makeChartRect(int totalHeight) {
        Rect target = new Rect();
        target.left = chartBounds.left;
        target.right = chartBounds.right;
        // Integer division happens after multiplying, so for totalHeight 180 this is 1080 / 8 =
        // 135, not 180 / 8 * 6 = 132.
        target.top = chartBounds.top + totalHeight * 6 / 8 + 2;
        target.bottom = chartBounds.bottom - totalHeight * 2 / 8 - 2;
        return target;
    }

    /**
     * Returns a strip of the given height whose bottom sits 2 px above chartBounds.bottom. With
     * bottom 200 and height 20 it spans 178 to 198.
     */
    private Rect makeBottomRect(int totalHeight) {
        Rect target = new Rect();
        target.left = chartBounds.left;
        target.right = chartBounds.right;
        target.bottom = chartBounds.bottom - 2;
        target.top = target.bottom - totalHeight;
        return target;
    }

    /**
     * Two-pane layout with evenly spaced vertical lines. The interior labels are centered on the
     * lines and the end labels are aligned to the edges.
     */
    private void drawTimeAxis(Canvas canvas) {
        paint.setColor(backgroundColor);
        paint.setTextSize(textSize);

        int textHeight = QuoteUtils.getLineHeight(paint);
        // The height left for both panes once one line of text is set aside. The paint's text size
        // must already be textSize so getLineHeight measures the right font.
        int totalHeight = chartBounds.height() - textHeight;
        Rect rightRect = makeChartRect(totalHeight);

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);

        paint.setColor(lineColor);
        paint.setTextSize(textSize);

        //绘制外框
        canvas.drawRect(chartBounds.left, chartBounds.top, chartBounds.right, rightRect.top, paint);
        canvas.drawRect(chartBounds.left, rightRect.bottom, chartBounds.right, chartBounds.bottom, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(false);
        //绘制虚线
        for (int i = 1; i < gridLine; i++) {
            // Index 2 of 4 is the middle line. It is drawn solid in midLineColor, while the other
            // lines go through drawDashedLine, which always uses lineColor regardless of the
            // shared paint.
            if (i == 2) {
                paint.setColor(midLineColor);
                canvas.drawLine(chartBounds.left, chartBounds.top + i * (rightRect.top - chartBounds.top) / gridLine, chartBounds.right,
                        chartBounds.top + i * (rightRect.top - chartBounds.top) / gridLine, paint);
            } else {
                paint.setColor(lineColor);
                drawDashedLine(chartBounds.left, chartBounds.top + i * (rightRect.top - chartBounds.top) / gridLine, chartBounds.right,
                        chartBounds.top + i * (rightRect.top - chartBounds.top) / gridLine, canvas);
            }
        }
        String[] times;
        // Type 18 gets the alt labels here. Every other caller state uses default_times.
        if (drawType == 18) {
            times = alt_times;
        } else {
            times = default_times;
        }
        if (times != null) {

            // Five labels give four columns, so lines fall at 1/4, 2/4 and 3/4 of the width. The
            // first and last labels sit on the frame edges.
            int size = times.length - 1;
            // Text is placed 5 px above the band bottom. In the makeChartRect example that gives
            // 148.
            int textTop = rightRect.bottom - 5;
            for (int i = 1; i < size; i++) {

                paint.setAntiAlias(false);
                //绘制垂直线
                if (i == 2) {
                    paint.setColor(midLineColor);
                    // The solid middle line ends 1 px past the 6/8 mark, and its lower part starts
                    // 1 px above the 2/8 mark, so it reaches closer to the band than the dashed
                    // lines do.
                    canvas.drawLine(chartBounds.left + chartBounds.width() * i / size, chartBounds.top,
                            chartBounds.left + chartBounds.width() * i / size, chartBounds.top + totalHeight * 6 / 8 + 1,
                            paint);
                    canvas.drawLine(chartBounds.left + chartBounds.width() * i / size,
                            chartBounds.bottom - totalHeight * 2 / 8 - 1,
                            chartBounds.left + chartBounds.width() * i / size, chartBounds.bottom, paint);
                } else {
                    paint.setColor(lineColor);
                    drawDashedLine(chartBounds.left + chartBounds.width() * i / size, chartBounds.top,
                            chartBounds.left + chartBounds.width() * i / size, chartBounds.top + totalHeight * 6 / 8,
                            canvas);
                    drawDashedLine(chartBounds.left + chartBounds.width() * i / size,
                            chartBounds.bottom - totalHeight * 2 / 8,
                            chartBounds.left + chartBounds.width() * i / size, chartBounds.bottom, canvas);
                }

                // Even indexes are always labelled. Odd ones (1 and 3) are labelled only when the
                // chart is at least as wide as the measured default labels, so a narrow chart
                // shows just the middle label between the ends.
                if (i % 2 == 0 || chartBounds.width() >= getMinImageWeight()) {
                    paint.setColor(textColor);
                    paint.setAntiAlias(true);
                    paint.setTextSize(textSize);
                    String label = times[i];
                    // The x position subtracts half the label width so the text is centered on its
                    // vertical line.
                    QuoteUtils
                            .drawText(label, chartBounds.left + chartBounds.width() * i / size -
                                            (paint.measureText(label) / 2f),
                                    textTop, paint, canvas);
                }
            }

            paint.setColor(textColor);
            paint.setAntiAlias(true);
            paint.setTextSize(textSize);
            String firstLabel = times[0];
            String lastLabel = times[times.length - 1];
            // The first label starts at the left edge and the last ends at the right edge, so
            // neither is clipped the way a centered label would be.
            QuoteUtils.drawText(firstLabel, chartBounds.left, textTop, paint, canvas);
            QuoteUtils.drawText(lastLabel, chartBounds.right - paint.measureText(lastLabel), textTop, paint, canvas);
        }

    }

    /**
     * Single-pane layout: a frame above a bottom label strip, one solid horizontal midline, and
     * vertical dashed lines placed by imagePositions.
     */
    private void drawSimpleAxis(Canvas canvas) {

        paint.setColor(backgroundColor);
        paint.setTextSize(textSize);

        int textHeight = QuoteUtils.getLineHeight(paint);
        // Only the text height is passed, so the strip is one text line tall, ending 2 px above
        // the chart bottom.
        Rect rightRect = makeBottomRect(textHeight);

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);

        paint.setColor(lineColor);
        paint.setTextSize(textSize);

        //绘制外框
        canvas.drawRect(chartBounds.left, chartBounds.top, chartBounds.right, rightRect.top, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(false);
        paint.setColor(midLineColor);
        //绘制虚线
        canvas.drawLine(chartBounds.left, chartBounds.top + (rightRect.top - chartBounds.top) / 2, chartBounds.right,
                chartBounds.top + (rightRect.top - chartBounds.top) / 2, paint);

        // Label choice has three levels: halfday by default, night when dayNightType is "2", and
        // imageTimes over both once setImageData has supplied them.
        String[] times = this.halfday_times;
        if ("2".equals(dayNightType))
            times = night_times;

        // Changing to image labels does not change the positions. imagePositions must come from
        // the same setImageData call.
        if (imageTimes != null)
            times = imageTimes;

        if (times != null) {
            int size = times.length;
            int textTop = rightRect.bottom - 5;
            for (int i = 0; i < size; i++) {
                // Without positions no interior line or label is drawn, but the first and last
                // labels below are still drawn.
                if (imagePositions == null)
                    break;
                // The ends are skipped because they are drawn edge-aligned after the loop.
                if (i <= 0 || i >= size - 1)
                    continue;
                // Maps a data position to pixels: position 120 of a total of 240 on a 600 px wide
                // chart gives x = 300. The multiply comes first, so the integer division keeps
                // precision.
                int x = imagePositions[i] * chartBounds.width() / imageTotal;
                paint.setAntiAlias(false);
                paint.setColor(midLineColor);
                // The color set just above does not reach this line, because drawDashedLine
                // strokes with its own paint in lineColor.
                drawDashedLine(chartBounds.left + x, chartBounds.top, chartBounds.left + x,
                        rightRect.top, canvas);

                paint.setColor(textColor);
                paint.setAntiAlias(true);
                paint.setTextSize(textSize);
                String label = times[i];
                QuoteUtils.drawText(label, chartBounds.left + x - (paint.measureText(label) / 2f), textTop, paint,
                        canvas);
            }

            paint.setColor(textColor);
            paint.setAntiAlias(true);
            paint.setTextSize(textSize);
            String firstLabel = times[0];
            String lastLabel = times[times.length - 1];
            QuoteUtils.drawText(firstLabel, chartBounds.left, textTop, paint, canvas);
            QuoteUtils.drawText(lastLabel, chartBounds.right - paint.measureText(lastLabel), textTop, paint, canvas);
        }
    }

    /**
     * Type 0 when simpleMode is false. It uses the same label choice and position mapping as
     * drawSimpleAxis, but with the two-pane frame and horizontal grid of drawTimeAxis.
     */
    private void drawMarkedAxis(Canvas canvas) {

        paint.setColor(backgroundColor);
        paint.setTextSize(textSize);

        int textHeight = QuoteUtils.getLineHeight(paint);
        int totalHeight = chartBounds.height() - textHeight;
        Rect rightRect = makeChartRect(totalHeight);

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);

        paint.setColor(lineColor);
        paint.setTextSize(textSize);

        //绘制外框
        canvas.drawRect(chartBounds.left, chartBounds.top, chartBounds.right, rightRect.top, paint);
        canvas.drawRect(chartBounds.left, rightRect.bottom, chartBounds.right, chartBounds.bottom, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(false);
        //绘制虚线
        for (int i = 1; i < gridLine; i++) {
            if (i == 2) {
                paint.setColor(midLineColor);
                canvas.drawLine(chartBounds.left, chartBounds.top + i * (rightRect.top - chartBounds.top) / gridLine, chartBounds.right,
                        chartBounds.top + i * (rightRect.top - chartBounds.top) / gridLine, paint);
            } else {
                paint.setColor(lineColor);
                drawDashedLine(chartBounds.left, chartBounds.top + i * (rightRect.top - chartBounds.top) / gridLine, chartBounds.right,
                        chartBounds.top + i * (rightRect.top - chartBounds.top) / gridLine, canvas);
            }
        }

        // Night labels replace halfday labels when dayNightType is "2", and imageTimes then
        // overrides either.
        String[] times = this.halfday_times;
        if ("2".equals(dayNightType))
            times = night_times;

        if (imageTimes != null)
            times = imageTimes;

        if (times != null) {
            int size = times.length;
            int textTop = rightRect.bottom - 5;
            for (int i = 0; i < size; i++) {
                // Missing position data drops all interior marks. The loop still reaches the edge
                // labels afterwards.
                if (imagePositions == null)
                    break;
                if (i <= 0 || i >= size - 1)
                    continue;
                // imageTotal must be nonzero here. For example, 60 of 240 on a 400 px width gives
                // x = 100.
                int x = imagePositions[i] * chartBounds.width() / imageTotal;
                paint.setAntiAlias(false);
                paint.setColor(midLineColor);
                // The line is split around the label band: one segment spans the upper pane and
                // one spans the lower pane, leaving the band clear for text.
                drawDashedLine(chartBounds.left + x, chartBounds.top, chartBounds.left + x,
                        chartBounds.top + totalHeight * 6 / 8, canvas);
                drawDashedLine(chartBounds.left + x,
                        chartBounds.bottom - totalHeight * 2 / 8, chartBounds.left + x, chartBounds.bottom, canvas);

                paint.setColor(textColor);
                paint.setAntiAlias(true);
                paint.setTextSize(textSize);
                String label = times[i];
                QuoteUtils.drawText(label, chartBounds.left + x - (paint.measureText(label) / 2f), textTop, paint,
                        canvas);
            }

            paint.setColor(textColor);
            paint.setAntiAlias(true);
            paint.setTextSize(textSize);
            String firstLabel = times[0];
            String lastLabel = times[times.length - 1];
            QuoteUtils.drawText(firstLabel, chartBounds.left, textTop, paint, canvas);
            QuoteUtils.drawText(lastLabel, chartBounds.right - paint.measureText(lastLabel), textTop, paint, canvas);
        }


    }

    /**
     * 绘制五列平均时间轴
     *
     * @param canvas
     */
    private void drawEvenColumns(Canvas canvas) {

        // Type 23. It uses the same frames and horizontal grid as the other two-pane layouts and
        // adds no text.
        paint.setColor(backgroundColor);
        paint.setTextSize(textSize);

        int textHeight = QuoteUtils.getLineHeight(paint);
        int totalHeight = chartBounds.height() - textHeight;
        Rect rightRect = makeChartRect(totalHeight);

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);

        paint.setColor(lineColor);
        paint.setTextSize(textSize);

        //绘制外框
        canvas.drawRect(chartBounds.left, chartBounds.top, chartBounds.right, rightRect.top, paint);
        canvas.drawRect(chartBounds.left, rightRect.bottom, chartBounds.right, chartBounds.bottom, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(false);
        //绘制虚线
        for (int i = 1; i < gridLine; i++) {
            if (i == 2) {
                paint.setColor(midLineColor);
                canvas.drawLine(chartBounds.left, chartBounds.top + i * (rightRect.top - chartBounds.top) / gridLine, chartBounds.right,
                        chartBounds.top + i * (rightRect.top - chartBounds.top) / gridLine, paint);
            } else {
                paint.setColor(lineColor);
                drawDashedLine(chartBounds.left, chartBounds.top + i * (rightRect.top - chartBounds.top) / gridLine, chartBounds.right,
                        chartBounds.top + i * (rightRect.top - chartBounds.top) / gridLine, canvas);
            }
        }

        // Four solid lines split the width into fifths. For a 500 px width they fall at 100, 200,
        // 300 and 400.
        for (int i = 1; i < 5; i++) {

            paint.setAntiAlias(false);
            //绘制垂直线
            paint.setColor(midLineColor);
            // As in drawTimeAxis, each line overshoots the 6/8 and 2/8 marks by 1 px toward the
            // band.
            canvas.drawLine(chartBounds.left + chartBounds.width() * i / 5, chartBounds.top,
                    chartBounds.left + chartBounds.width() * i / 5, chartBounds.top + totalHeight * 6 / 8 + 1,
                    paint);
            canvas.drawLine(chartBounds.left + chartBounds.width() * i / 5,
                    chartBounds.bottom - totalHeight * 2 / 8 - 1,
                    chartBounds.left + chartBounds.width() * i / 5, chartBounds.bottom, paint);
        }

    }

    /**
     * Type 18. Five vertical lines are spaced by a step taken from the right part of the chart.
     * Only the middle line is labelled between the edge labels.
     */
    private void drawSplitAxisA(Canvas canvas) {

        paint.setColor(backgroundColor);
        paint.setTextSize(textSize);

        int textHeight = QuoteUtils.getLineHeight(paint);
        int totalHeight = chartBounds.height() - textHeight;
        Rect rightRect = makeChartRect(totalHeight);

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);

        paint.setColor(lineColor);
        paint.setTextSize(textSize);

        //绘制外框
        canvas.drawRect(chartBounds.left, chartBounds.top, chartBounds.right, rightRect.top, paint);
        canvas.drawRect(chartBounds.left, rightRect.bottom, chartBounds.right, chartBounds.bottom, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(false);
        //绘制虚线
        for (int i = 1; i < gridLine; i++) {
            if (i == 2) {
                paint.setColor(midLineColor);
                canvas.drawLine(chartBounds.left, chartBounds.top + i * (rightRect.top - chartBounds.top) / gridLine, chartBounds.right,
                        chartBounds.top + i * (rightRect.top - chartBounds.top) / gridLine, paint);
            } else {
                paint.setColor(lineColor);
                drawDashedLine(chartBounds.left, chartBounds.top + i * (rightRect.top - chartBounds.top) / gridLine, chartBounds.right,
                        chartBounds.top + i * (rightRect.top - chartBounds.top) / gridLine, canvas);
            }
        }

        String[] times = this.alt_times;
        if (times != null) {

            // The left part ends at 5/11 of the width. Its left edge is moved below, and only its
            // left, top and bottom are used afterwards.
            Rect Aleft = new Rect();
            Aleft.left = chartBounds.left;
            Aleft.right = chartBounds.left + chartBounds.width() * 5 / 11;
            Aleft.top = chartBounds.top;
            Aleft.bottom = chartBounds.bottom;

            Rect right = new Rect();
            right.left = chartBounds.left + chartBounds.width() * 5 / 11;
            right.right = chartBounds.right;
            right.top = chartBounds.top;
            right.bottom = chartBounds.bottom;

            // One third of the right part (6/11 of the width) is the step. On a 660 px chart the
            // right part is 360 wide and the step is 120.
            int itemDis = right.width() / 3;
            // Starting half a step in, on a 660 px chart the lines land at 60, 180, 300, 420 and
            // 540. The third line (i = 2) then falls on the 5/11 split at 300.
            Aleft.left = chartBounds.left + itemDis / 2;

            int size = 4;
            int textTop = rightRect.bottom - 5;
            // The loop runs i = 0 through 4 inclusive, so it draws five lines, unlike the other
            // layouts, which skip the ends.
            for (int i = 0; i <= size; i++) {

                paint.setAntiAlias(false);
                //绘制垂直线
                if (i == 2) {
                    paint.setColor(midLineColor);
                    // The solid middle line reaches 2 px past the pane marks, meeting the frames
                    // of the band at rightRect.top and rightRect.bottom.
                    canvas.drawLine(Aleft.left + i * itemDis, Aleft.top,
                            Aleft.left + i * itemDis, Aleft.top + totalHeight * 6 / 8 + 2,
                            paint);
                    canvas.drawLine(Aleft.left + i * itemDis,
                            Aleft.bottom - totalHeight * 2 / 8 - 2,
                            Aleft.left + i * itemDis, Aleft.bottom, paint);
                } else {
                    paint.setColor(lineColor);
                    drawDashedLine(Aleft.left + i * itemDis, Aleft.top,
                            Aleft.left + i * itemDis, Aleft.top + totalHeight * 6 / 8,
                            canvas);
                    drawDashedLine(Aleft.left + i * itemDis,
                            Aleft.bottom - totalHeight * 2 / 8,
                            Aleft.left + i * itemDis, Aleft.bottom, canvas);
                }
                // Only index 2 gets a centered label, so the step positions of the other lines
                // carry no text.
                if (i == 2) {
                    paint.setColor(textColor);
                    paint.setAntiAlias(true);
                    paint.setTextSize(textSize);
                    String label = times[i];
                    QuoteUtils
                            .drawText(label, Aleft.left + i * itemDis -
                                            (paint.measureText(label) / 2f),
                                    textTop, paint, canvas);
                }
            }

            paint.setColor(textColor);
            paint.setAntiAlias(true);
            paint.setTextSize(textSize);
            String firstLabel = times[0];
            String lastLabel = times[times.length - 1];
            QuoteUtils.drawText(firstLabel, chartBounds.left, textTop, paint, canvas);
            QuoteUtils.drawText(lastLabel, chartBounds.right - paint.measureText(lastLabel), textTop, paint, canvas);
        }
    }

    /**
     * Type 22: a single dashed divider at 6/13 of the width, labelled with the middle entry of
     * four_times, plus labels at both edges.
     */
    private void drawSplitAxisB(Canvas canvas) {

        paint.setColor(backgroundColor);
        paint.setTextSize(textSize);

        int textHeight = QuoteUtils.getLineHeight(paint);
        int totalHeight = chartBounds.height() - textHeight;
        Rect rightRect = makeChartRect(totalHeight);

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);

        paint.setColor(lineColor);
        paint.setTextSize(textSize);

        //绘制外框
        canvas.drawRect(chartBounds.left, chartBounds.top, chartBounds.right, rightRect.top, paint);
        canvas.drawRect(chartBounds.left, rightRect.bottom, chartBounds.right, chartBounds.bottom, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(false);
        //绘制虚线
        for (int i = 1; i < gridLine; i++) {
            if (i == 2) {
                paint.setColor(midLineColor);
                canvas.drawLine(chartBounds.left, chartBounds.top + i * (rightRect.top - chartBounds.top) / gridLine, chartBounds.right,
                        chartBounds.top + i * (rightRect.top - chartBounds.top) / gridLine, paint);
            } else {
                paint.setColor(lineColor);
                drawDashedLine(chartBounds.left, chartBounds.top + i * (rightRect.top - chartBounds.top) / gridLine, chartBounds.right,
                        chartBounds.top + i * (rightRect.top - chartBounds.top) / gridLine, canvas);
            }
        }

        Rect Aleft = new Rect();
        Aleft.left = chartBounds.left;
        // The divider x is 6/13 of the width; on a 650 px chart it is at 300.
        Aleft.right = chartBounds.left + chartBounds.width() * 6 / 13;
        Aleft.top = chartBounds.top;
        Aleft.bottom = chartBounds.bottom;

        Rect right = new Rect();
        // The right part starts at 7/13, but no later step of this method reads it.
        right.left = chartBounds.left + chartBounds.width() * 7 / 13;
        right.right = chartBounds.right;
        right.top = chartBounds.top;
        right.bottom = chartBounds.bottom;

        int textTop = rightRect.bottom - 5;

        paint.setColor(lineColor);
        // The divider is split around the label band, like the vertical lines of the other
        // two-pane layouts.
        drawDashedLine(Aleft.right, Aleft.top,
                Aleft.right, Aleft.top + totalHeight * 6 / 8,
                canvas);
        drawDashedLine(Aleft.right,
                Aleft.bottom - totalHeight * 2 / 8,
                Aleft.right, Aleft.bottom, canvas);

        // four_times has three entries, so index 1 is the middle label and length - 1 is index 2.
        String[] times = this.four_times;
        if (times != null) {
            paint.setColor(textColor);
            paint.setAntiAlias(true);
            paint.setTextSize(textSize);
            String firstLabel = times[0];
            String lastLabel = times[times.length - 1];
            QuoteUtils.drawText(firstLabel, chartBounds.left, textTop, paint, canvas);
            QuoteUtils.drawText(lastLabel, chartBounds.right - paint.measureText(lastLabel), textTop, paint, canvas);
            // The label is centered on the divider by subtracting half its measured width.
            String midlabel = times[1];
            QuoteUtils.drawText(midlabel, Aleft.right - (paint.measureText(midlabel) / 2f), textTop, paint, canvas);
        }
    }

    /**
     * 四个时间点，均分。9:15  11:30/13:00   15:00
     *
     * @param canvas
     */
    private void drawGridWithLabels(Canvas canvas) {

        // Type 21: the whole chartBounds is one framed grid of four by four cells, with no label
        // band inside it.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(backgroundColor);
        paint.setTextSize(textSize);

        // The full height is the grid height here, because the labels go in footerBounds rather
        // than inside the chart.
        int itemHeight = chartBounds.height();

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(midLineColor);
        paint.setTextSize(textSize);

        //绘制外框
        canvas.drawRect(chartBounds.left, chartBounds.top, chartBounds.right, chartBounds.bottom, paint);

        paint.setAntiAlias(false);
        //绘制虚线
        for (int i = 1; i < gridLine; i++) {
            if (i == 2) {
                paint.setColor(midLineColor);
                canvas.drawLine(chartBounds.left, chartBounds.top + i * itemHeight / gridLine, chartBounds.right,
                        chartBounds.top + i * itemHeight / gridLine, paint);
            } else {
                paint.setColor(lineColor);
                drawDashedLine(chartBounds.left, chartBounds.top + i * itemHeight / gridLine, chartBounds.right,
                        chartBounds.top + i * itemHeight / gridLine, canvas);
            }
        }

        // Three vertical lines at quarter widths; the middle one is solid in midLineColor.
        int gridsplit = 4;
        for (int i = 1; i < gridsplit; i++) {
            paint.setAntiAlias(false);
            if (i == 2) {
                paint.setColor(midLineColor);
                canvas.drawLine(chartBounds.left + chartBounds.width() * i / gridsplit,
                        chartBounds.top, chartBounds.left + chartBounds.width() * i / gridsplit, chartBounds.bottom,
                        paint);
            } else {
                paint.setColor(lineColor);
                drawDashedLine(chartBounds.left + chartBounds.width() * i / gridsplit, chartBounds.top,
                        chartBounds.left + chartBounds.width() * i / gridsplit, chartBounds.bottom, canvas);
            }
        }

        // This matches the only case that dispatches here, so the labels below are drawn.
        if (drawType == 21) {
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(textColor);
            String[] times = three_times;
            if (times != null) {
                // footerBounds is read here, so setBounds must have supplied a non-null footer for
                // this type, even though drawContent checks only the header and chart.
                int textTop = footerBounds.bottom - 5;
                String firstLabel = times[0];
                String lastLabel = times[times.length - 1];
                // Index 2 of three_times is centered on the middle vertical line at half the
                // width.
                String midlabel = times[2];

                QuoteUtils.drawText(midlabel, chartBounds.left + chartBounds.width() / 2 -
                        (paint.measureText(midlabel) / 2f), textTop, paint, canvas);
                QuoteUtils.drawText(firstLabel, chartBounds.left, textTop, paint, canvas);
                QuoteUtils.drawText(lastLabel, chartBounds.right - paint.measureText(lastLabel), textTop, paint, canvas);
            }
        }

    }

    /**
     * 绘制横向网格
     *
     * @param canvas
     */
    private void drawHorizontalGrid(Canvas canvas) {
        // Type 19: the upper pane gets five horizontal lines at eighths of totalHeight, and the
        // lower pane gets two more.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(backgroundColor);
        paint.setTextSize(textSize);

        int textHeight = QuoteUtils.getLineHeight(paint);
        int totalHeight = chartBounds.height() - textHeight;
        Rect rightRect = makeChartRect(totalHeight);
        // The label band is filled with the background color before the frames, so the text below
        // sits on a plain strip.
        canvas.drawRect(rightRect, paint);

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(lineColor);
        paint.setTextSize(textSize);

        //绘制外框
        canvas.drawRect(chartBounds.left, chartBounds.top, chartBounds.right, rightRect.top, paint);
        canvas.drawRect(chartBounds.left, rightRect.bottom, chartBounds.right, chartBounds.bottom, paint);

        paint.setAntiAlias(false);

        // i runs 1 to 5, giving lines at 1/8 to 5/8 of totalHeight, all above the 6/8 band. The
        // line at 2/8 is solid.
        for (int i = 1; i < 6; i++) {
            if (i == 2) {
                paint.setColor(midLineColor);
                canvas.drawLine(chartBounds.left, chartBounds.top + i * totalHeight / 8, chartBounds.right,
                        chartBounds.top + i * totalHeight / 8, paint);
            } else {
                paint.setColor(lineColor);
                drawDashedLine(chartBounds.left, chartBounds.top + i * totalHeight / 8, chartBounds.right,
                        chartBounds.top + i * totalHeight / 8, canvas);
            }
        }

        for (int i = 1; i <= 2; i++) {
            // Integer steps are taken left to right. With totalHeight 180: 180 / 8 = 22, times 2 =
            // 44, divided by 3 = 14. The lines therefore sit 14 and 28 px above the bottom,
            // splitting the 45 px lower pane into rough thirds.
            drawDashedLine(chartBounds.left, chartBounds.bottom - totalHeight / 8 * 2 / 3 * i,
                    chartBounds.right, chartBounds.bottom - totalHeight / 8 * 2 / 3 * i, canvas);
        }

        //时间分割线
        String[] times = this.grid_times;
        // grid_times has five entries, so the vertical lines fall at quarter widths like
        // drawTimeAxis.
        if (times != null) {

            int size = times.length - 1;
            // The text sits two thirds of the way down the band. A band from 137 to 153 puts it at
            // 137 + 16 * 2 / 3 = 147.
            int textTop = rightRect.top + rightRect.height() * 2 / 3;
            for (int i = 1; i < size; i++) {

                paint.setAntiAlias(false);
                //绘制垂直线
                if (i == 2) {
                    paint.setColor(midLineColor);
                    canvas.drawLine(chartBounds.left + chartBounds.width() * i / size, chartBounds.top,
                            chartBounds.left + chartBounds.width() * i / size, chartBounds.top + totalHeight * 6 / 8 + 2,
                            paint);
                    canvas.drawLine(chartBounds.left + chartBounds.width() * i / size,
                            chartBounds.bottom - totalHeight * 2 / 8 - 2,
                            chartBounds.left + chartBounds.width() * i / size, chartBounds.bottom, paint);
                } else {
                    paint.setColor(lineColor);
                    drawDashedLine(chartBounds.left + chartBounds.width() * i / size, chartBounds.top,
                            chartBounds.left + chartBounds.width() * i / size, chartBounds.top + totalHeight * 6 / 8,
                            canvas);
                    drawDashedLine(chartBounds.left + chartBounds.width() * i / size,
                            chartBounds.bottom - totalHeight * 2 / 8,
                            chartBounds.left + chartBounds.width() * i / size, chartBounds.bottom, canvas);
                }

                // Both tests must pass, and the inner i == 2 test overrides the width test. Only
                // the middle label is drawn, whatever the chart width.
                if (i % 2 == 0 || chartBounds.width() >= getMinImageWeight()) {
                    if (i == 2) {
                        paint.setColor(textColor);
                        paint.setAntiAlias(true);
                        paint.setTextSize(textSize);
                        String label = times[i];
                        QuoteUtils
                                .drawText(label, chartBounds.left + chartBounds.width() * i / size -
                                                (paint.measureText(label) / 2f),
                                        textTop, paint, canvas);
                    }
                }
            }

            paint.setColor(textColor);
            paint.setAntiAlias(true);
            paint.setTextSize(textSize);
            String firstLabel = times[0];
            String lastLabel = times[times.length - 1];
            QuoteUtils.drawText(firstLabel, chartBounds.left, textTop, paint, canvas);
            QuoteUtils.drawText(lastLabel, chartBounds.right - paint.measureText(lastLabel), textTop, paint, canvas);
        }
    }

    /**
     * Turns an HHMM integer into "HH:MM" with both parts zero-padded: 930 gives "09:30" and 1505
     * gives "15:05".
     */
    private String formatTime(int time) {
        StringBuffer sb = new StringBuffer();
        // The hundreds and above are the hour and the last two digits are the minute, so the input
        // must use that packed form.
        int hour = time / 100;
        if (hour < 10) {
            sb.append('0');
        }
        sb.append(hour);
        sb.append(':');
        // A minute below 10 gets a leading zero, so 1205 reads "12:05" rather than "12:5".
        int min = time % 100;
        if (min < 10) {
            sb.append("0");
        }
        sb.append(min);
        return sb.toString();
    }

    /**
     * 只绘制网格线，没有时间显示
     *
     * @param canvas
     */
    private void drawPlainAxis(Canvas canvas) {

        // Type 1: the two-pane frames and horizontal grid, plus one dashed line in the lower pane.
        paint.setColor(backgroundColor);
        paint.setTextSize(textSize);

        int textHeight = QuoteUtils.getLineHeight(paint);
        Rect rightRect = makeChartRect(chartBounds.height() - textHeight);

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);

        paint.setColor(lineColor);
        paint.setTextSize(textSize);

        //绘制外框
        canvas.drawRect(chartBounds.left, chartBounds.top, chartBounds.right, rightRect.top, paint);
        canvas.drawRect(chartBounds.left, rightRect.bottom, chartBounds.right, chartBounds.bottom, paint);

        paint.setAntiAlias(false);
        //绘制虚线
        for (int i = 1; i < gridLine; i++) {
            if (i == 2) {
                paint.setColor(midLineColor);
                canvas.drawLine(chartBounds.left, chartBounds.top + i * (rightRect.top - chartBounds.top) / gridLine, chartBounds.right,
                        chartBounds.top + i * (rightRect.top - chartBounds.top) / gridLine, paint);
            } else {
                paint.setColor(lineColor);
                drawDashedLine(chartBounds.left, chartBounds.top + i * (rightRect.top - chartBounds.top) / gridLine, chartBounds.right,
                        chartBounds.top + i * (rightRect.top - chartBounds.top) / gridLine, canvas);
            }
        }
        // The y value is bottom minus half of the lower pane height less two text lines. With
        // bottom 200, band bottom 153 and a line height of 20, that is 200 - (47 - 40) / 2 = 197.
        drawDashedLine(chartBounds.left, chartBounds.bottom - (chartBounds.bottom - rightRect.bottom -
                QuoteUtils.getLineHeight(paint) * 2) / 2, chartBounds.right, chartBounds.bottom - (
                chartBounds.bottom - rightRect.bottom - QuoteUtils.getLineHeight(paint) * 2) / 2, canvas);

    }

    @Override
    protected void onLayout(boolean change, int l, int t, int r, int b) {

        super.onLayout(change, l, t, r, b);
    }

    /**
     * The first argument is stored as the full area, the second as the header area, the third as
     * the chart area and the fourth as the footer area. The Rect objects themselves are kept, so
     * later edits to them show on the next draw.
     */
    public void setBounds(Rect full, Rect dataset, Rect chart, Rect footer) {
        headerBounds = dataset;
        this.fullBounds = full;
        chartBounds = chart;
        footerBounds = footer;
    }

    /**
     * Accepted values are 0, 1, 18, 19, 21, 22 and 23; any other value leaves only the background.
     * Like the other setters, this does not request a redraw.
     */
    public void setDrawType(int type) {
        drawType = type;
    }

    /**
     * Sets the type back to -1, so the next onDraw paints only the background fill.
     */
    public void clear() {
        paint.reset();
        drawType = -1;
    }

    /**
     * Used for all labels and for the width threshold. It stays 0 until set.
     */
    public void setTextSize(int size) {
        textSize = size;
    }

    /**
     * The width threshold for odd labels in drawTimeAxis and drawHorizontalGrid: the default
     * labels run together, plus four spaces, measured at textSize.
     */
    private int getMinImageWeight() {

        // The field buffer is shared, so it is emptied first; otherwise each call would add to the
        // previous text.
        sb.delete(0, sb.length());
        for (int i = 0; i < default_times.length; i++) {
            sb.append(default_times[i]);
        }
        // Four spaces add spacing between the five labels to the measured width.
        sb.append(" ");
        sb.append(" ");
        sb.append(" ");
        sb.append(" ");
        return QuoteUtils.measureTextWidth(sb.toString(), textSize);
    }

    /**
     * 绘制虚线
     *
     * @param startX 起点x坐标
     * @param startY 起点y坐标
     * @param stopX  终点x坐标
     * @param stopY  终点y坐标
     * @param canvas 绘制指定
     */
    private void drawDashedLine(int startX, int startY, int stopX, int stopY, Canvas canvas) {
        // A fresh paint per call keeps the dash effect off the shared paint. It also means these
        // lines always use lineColor and ignore the color set by the caller.
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(lineColor);
        Path path = new Path();// 创建一个路线
        path.moveTo(startX, startY);// 设置路线开始的xy坐标
        path.lineTo(stopX, stopY);
        // 设置虚线的间隔和点的长度
        PathEffect effects = new DashPathEffect(new float[]{3, 3, 3, 3}, 1);
        paint.setPathEffect(effects);
        canvas.drawPath(path, paint);
    }

    /**
     * Only the value "2" changes behaviour, switching type-0 labels to the night set. Any other
     * value, including null, leaves the halfday set.
     */
    public void setDayNightType(String dayNightType) {
        this.dayNightType = dayNightType;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The measure result from super is replaced by the size from each spec.
        setMeasuredDimension(measureSize(widthMeasureSpec), measureSize(heightMeasureSpec));
    }

    /**
     * EXACTLY and AT_MOST both return the spec size, so wrap_content fills the space offered.
     * UNSPECIFIED returns 0.
     */
    private int measureSize(int measureSpec) {
        int size = 0;
        int mode = MeasureSpec.getMode(measureSpec);
        size = MeasureSpec.getSize(measureSpec);
        if (mode == MeasureSpec.AT_MOST || mode == MeasureSpec.EXACTLY) {
        } else {
            size = 0;
        }

        return size;
    }

    public void setImageData(KLineData mImageData) {
        // A null argument keeps the labels, positions and total from any earlier call.
        if (mImageData != null) {
            imageTimes = mImageData.getTimeLabels();
            imagePositions = mImageData.getTimePositions();
            imageTotal = mImageData.getTotalCount();
        }
    }

    /**
     * Picks between the single-pane and two-pane layouts for draw type 0 only.
     */
    public void setSimpleBoo(boolean simpleBoo) {
        this.simpleMode = simpleBoo;
    }

}
