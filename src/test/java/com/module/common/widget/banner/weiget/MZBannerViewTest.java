/*
 * Checks the banner's autoplay with two string items shown through a TextView holder. After start,
 * each 3100 ms run of the main looper must turn the pager forward by exactly one position. Two
 * turns must land on a position with the same parity as the start, so with two items they repeat.
 */
package com.module.common.widget.banner.weiget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Arrays;

import unnamed.MZViewHolder;

/**
 * Once started, the banner turns to the next item every few seconds and from the last item
 * goes on to the first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MZBannerViewTest {

    /**
     * Keeps the TextView it creates so that onBind can set its text, which means onBind relies on
     * createView having run first on the same holder.
     */
    static class TextHolder implements MZViewHolder<String> {
        private TextView text;

        @Override
        public View createView(Context context) {
            text = new TextView(context);
            return text;
        }

        @Override
        public void onBind(Context context, int position, String data) {
            text.setText(data);
        }
    }

    @Test
    public void pagesThroughItsItemsOnceStarted() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MZBannerView<String> banner = new MZBannerView<>(activity);
        activity.setContentView(banner);
        banner.setPages(Arrays.asList("a", "b"), TextHolder::new);
        // Relies on the pager being the banner's first child, since the test reads the position
        // straight from it.
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        int first = pager.getCurrentItem();
        banner.start();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals(first + 1, pager.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals(first + 2, pager.getCurrentItem());
        assertEquals(first % 2, pager.getCurrentItem() % 2);
        assertEquals(true, banner.isPlaying());
    }
}
