/*
 * Feeds ten rising bars through KLineChartAdapter into a ChartView and renders it into a 480x320
 * bitmap with native Robolectric graphics. Pixels of the rise colour (candles) and then the line
 * colour (time-share) are located to check that prices fill the height and rise upward.
 */
package com.module.chart;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import unnamed.KLineChartAdapter;
import unnamed.KLineEntity;

/**
 * The adapter's bars reach the chart and are scaled into its height, higher prices higher up:
 * as candles for the K-line tabs and as one line for the time-share tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChartViewTest {

    private static final int WIDTH = 480;
    private static final int HEIGHT = 320;

    @Test
    public void drawsAdapterBarsScaledIntoHeightAsCandlesOrTimeShareLine() {
        ChartView chart = new ChartView(RuntimeEnvironment.getApplication(), null);
        KLineChartAdapter adapter = new KLineChartAdapter();
        chart.setAdapter(adapter);
        List<KLineEntity> bars = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            KLineEntity bar = new KLineEntity();
            // Times run from "10:00" to "10:09".
            bar.date = "10:0" + i;
            // Each close is above its open, so every candle rises; high equals close and low
            // equals open, so there are no wicks, and prices span 100 to 110 overall.
            bar.open = 100 + i;
            bar.close = 101 + i;
            bar.high = bar.close;
            bar.low = bar.open;
            bars.add(bar);
        }
        adapter.setData(bars);
        adapter.refresh();

        // rise holds the topmost and bottommost matching pixels; the highest bar is the last one
        // (right) and the lowest the first (left).
        int[] rise = span(draw(chart), ChartView.RISE_COLOR);
        assertTrue("the highest bar reaches the top of the chart", rise[1] < 30);
        assertTrue("the lowest bar reaches the bottom of the chart", rise[3] > HEIGHT - 30);
        // The topmost pixel lying to the right of the bottommost shows that the later, higher
        // prices are drawn higher.
        assertTrue("the higher price is drawn higher up", rise[0] > rise[2]);

        // Switches to time-share mode, which must draw one line in LINE_COLOR instead of candles.
        chart.setMainDrawLine(true);
        Bitmap line = draw(chart);
        assertNull("no candles in time-share mode", span(line, ChartView.RISE_COLOR));
        int[] points = span(line, ChartView.LINE_COLOR);
        assertTrue(points[1] < 30 && points[3] > HEIGHT - 30 && points[0] > points[2]);
    }

    private static Bitmap draw(ChartView chart) {
        // EXACTLY specs fix the view at the bitmap's size, so drawn coordinates match bitmap
        // pixels.
        chart.measure(View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(HEIGHT, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, WIDTH, HEIGHT);
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        chart.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * {x of the topmost, top y, x of the bottommost, bottom y} of the pixels near the colour, or
     * null when there are none.
     */
    private static int[] span(Bitmap bitmap, int color) {
        int[] span = null;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                int p = bitmap.getPixel(x, y);
                // A pixel matches when its red, green and blue differences add up to less than 30
                // and its alpha is above 200, which allows slight shading but excludes faint
                // blended edges.
                if (Math.abs(Color.red(p) - Color.red(color)) + Math.abs(Color.green(p) - Color.green(color))
                        + Math.abs(Color.blue(p) - Color.blue(color)) < 30 && Color.alpha(p) > 200) {
                    // In row-major order the first match is the topmost pixel; later matches
                    // overwrite entries 2 and 3, which end as the last and bottommost.
                    if (span == null) {
                        span = new int[]{x, y, x, y};
                    }
                    span[2] = x;
                    span[3] = y;
                }
            }
        }
        return span;
    }
}
