package com.module.common.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager whose swiping can be turned off (pages then change only from code) and whose
 * setCurrentItem slides or jumps as set; it also survives the pointer errors a multi-touch
 * gesture can raise inside child views.
 */
public class HackyViewPager extends ViewPager {

    private boolean isAnimation;
    private boolean isScrollable = true;

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIsAnimation(boolean isAnimation) {
        this.isAnimation = isAnimation;
    }

    public void setIsScrollable(boolean isScrollable) {
        this.isScrollable = isScrollable;
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, isAnimation);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isScrollable) {
            return false;
        }
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return isScrollable && super.onTouchEvent(ev);
    }
}
