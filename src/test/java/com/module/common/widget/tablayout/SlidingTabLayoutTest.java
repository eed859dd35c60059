/*
 * Builds a three-page adapter whose titles name each page and hands the pager to the tab layout.
 * It then taps the third tab twice. The first tap must select that tab and move the pager to it,
 * and the second tap, on the tab that is already current, must be reported as a reselect.
 */
package com.module.common.widget.tablayout;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import unnamed.OnTabSelectListener;

/**
 * The tabs are the pager's titles; tapping one reports it and turns the pager to its page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SlidingTabLayoutTest {

    @Test
    public void tappingATabReportsItAndShowsItsPage() {
        ViewPager pager = new ViewPager(RuntimeEnvironment.getApplication());
        // Each page is a bare View added to the container and used as its own key, which
        // isViewFromObject checks by identity.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return "page " + position;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        SlidingTabLayout tabs = new SlidingTabLayout(pager.getContext());
        tabs.setViewPager(pager);
        // Records select and reselect calls in order, so the final assertion also checks their
        // sequence.
        List<String> events = new ArrayList<>();
        tabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                events.add("select " + position);
            }

            @Override
            public void onTabReselect(int position) {
                events.add("reselect " + position);
            }
        });

        // Takes the tab layout's first child as the strip holding one view per tab, so its child
        // count must match the adapter's three pages.
        LinearLayout strip = (LinearLayout) tabs.getChildAt(0);
        assertEquals(3, strip.getChildCount());
        strip.getChildAt(2).performClick();
        strip.getChildAt(2).performClick();

        assertEquals(2, pager.getCurrentItem());
        assertEquals("[select 2, reselect 2]", events.toString());
    }
}
