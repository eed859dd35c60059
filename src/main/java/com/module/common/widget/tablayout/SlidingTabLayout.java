package com.module.common.widget.tablayout;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * A scrolling row of text tabs that follows a ViewPager: the tabs are the pager's page titles,
 * tapping a tab turns the pager and turning the pager selects the tab.
 */
public class SlidingTabLayout extends TabStrip {

    private ViewPager viewPager;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs, false);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                setScrollOffset(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                setCurrentTab(position);
            }
        });
        updateTabs();
        setCurrentTab(viewPager.getCurrentItem());
    }

    /**
     * Rebuilds the tabs from the pager's page titles (after they changed).
     */
    public void updateTabs() {
        List<CharSequence> titles = new ArrayList<>();
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            titles.add(title == null ? "" : title);
        }
        setTabs(titles, null);
    }

    /**
     * Appends one tab with this title.
     */
    public void addNewTab(String title) {
        addTab(title, null);
    }

    @Override
    public void setCurrentTab(int currentTab) {
        super.setCurrentTab(currentTab);
        if (viewPager != null && viewPager.getCurrentItem() != currentTab) {
            viewPager.setCurrentItem(currentTab);
        }
    }
}
