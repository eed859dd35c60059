/*
 * Drives the refresh layout with synthetic touch drags over a plain content view and counts the
 * listener's refresh and load-more calls. After each drag, the main looper runs for a second so
 * the motion settles. The content's translation is then compared with the header or footer height,
 * and compared again with zero after the matching finish call.
 */
package com.module.common.widget.refreshlayout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import unnamed.OnRefreshLoadMoreListener;
import unnamed.RefreshLayout;

/**
 * A pull down past the header starts a refresh, a pull up past the footer at the end of the
 * content starts a load-more; each reaches the listener and is closed by its finish call.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SmartRefreshLayoutTest {

    private SmartRefreshLayout layout;
    private View content;
    /**
     * The listener bumps these counters, and because JUnit builds a new test instance for each
     * test, every test starts them at zero.
     */
    private int refreshes;
    private int loads;

    @Before
    public void setUp() {
        layout = new SmartRefreshLayout(RuntimeEnvironment.getApplication());
        content = new View(layout.getContext());
        layout.addView(content);
        layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshes++;
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loads++;
            }
        });
        // Measuring and laying out before any drag gives the header and footer the measured
        // heights that the assertions compare against.
        layout.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 1080, 1920);
    }

    private void drag(float fromY, float toY) {
        long time = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 500, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            // Makes ten evenly spaced moves, 10 ms apart. For drag(100, 1000) the moves go to 190,
            // 280 and so on up to 1000, and the up event comes 120 ms after the down.
            float y = fromY + (toY - fromY) * i / 10;
            layout.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 10, MotionEvent.ACTION_MOVE, 500, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time + 120, MotionEvent.ACTION_UP, 500, toY, 0));
    }

    private void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void pullDownRefreshesUntilFinished() {
        drag(100, 1000);
        settle();
        assertEquals(1, refreshes);
        // While refreshing, the content is held down by the header's full height, within half a
        // pixel.
        assertEquals(layout.getRefreshHeader().getView().getMeasuredHeight(), content.getTranslationY(), 0.5f);

        layout.finishRefresh();
        settle();
        assertEquals(0f, content.getTranslationY(), 0f);
        // Finished, a refresh can start again (here the automatic one).
        layout.autoRefresh();
        // This is asserted with no settle in between, so autoRefresh must reach onRefresh before
        // it returns.
        assertEquals(2, refreshes);
    }

    @Test
    public void pullUpLoadsMoreUntilFinished() {
        drag(1500, 300);
        settle();
        assertEquals(1, loads);
        assertEquals(0, refreshes);
        assertEquals(-layout.getRefreshFooter().getMeasuredHeight(), content.getTranslationY(), 0.5f);

        layout.finishLoadMore();
        settle();
        assertEquals(0f, content.getTranslationY(), 0f);
    }
}
