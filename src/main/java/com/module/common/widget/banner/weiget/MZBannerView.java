/*
 * Holds a ViewPager for the pages and a row of dots along its bottom edge. setPages copies the
 * items, builds one dot per item and an adapter whose count is the item count times LOOP_FACTOR,
 * and starts in the middle of that range; the highlighted dot is the page index modulo the item
 * count. start sets playing and posts loopRunnable, which turns one page and reposts itself. A
 * touch, a detach or a new setPages removes the pending post, and the end of a touch or an attach
 * posts it again while playing is set.
 */
package com.module.common.widget.banner.weiget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.MZHolderCreator;
import unnamed.MZViewHolder;

/**
 * A banner: pages made by a holder creator from a list of items, endless in both directions, a
 * dot per item, and (once started) turning to the next page every few seconds; a touch pauses it.
 */
public class MZBannerView<T> extends RelativeLayout {

    /** Pages are repeated this many times so the pager can go on in both directions. */
    private static final int LOOP_FACTOR = 500;
    private static final long DELAY_MILLIS = 3000;

    private final ViewPager viewPager;
    private final LinearLayout indicatorContainer;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<T> data = new ArrayList<>();
    private MZHolderCreator creator;
    private boolean indicatorVisible = true;
    private boolean playing;

    private final Runnable loopRunnable = new Runnable() {
        @Override
        public void run() {
            // With one item or none there is nothing to turn to, so the runnable stops without
            // reposting itself.
            if (playing && data.size() > 1) {
                // Goes one adapter page forward; the modulo in the adapter maps it back onto the
                // items, e.g. page 1254 with 5 items shows item 4.
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                handler.postDelayed(this, DELAY_MILLIS);
            }
        }
    };

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorContainer = new LinearLayout(context);
        indicatorContainer.setGravity(Gravity.CENTER);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        indicatorParams.addRule(ALIGN_PARENT_BOTTOM);
        indicatorParams.bottomMargin = dp(8);
        addView(indicatorContainer, indicatorParams);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the dots in step with swipes and automatic turns alike.
                updateIndicator();
            }
        });
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setIndicatorVisible(boolean visible) {
        indicatorVisible = visible;
        indicatorContainer.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Shows these items as pages made by the creator; playing stops until started again.
     */
    public void setPages(List<T> items, MZHolderCreator creator) {
        pause();
        // pause only removes the pending post, so playing is cleared as well and the caller has to
        // call start again.
        playing = false;
        this.creator = creator;
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        indicatorContainer.removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
            params.leftMargin = dp(3);
            params.rightMargin = dp(3);
            indicatorContainer.addView(dot, params);
        }
        viewPager.setAdapter(new BannerAdapter());
        // Starts half way through the repeated range at a multiple of the item count, so the first
        // item and its dot show and there are many pages either way; e.g. 5 items give a count of
        // 2500 and a start of 1250.
        int start = data.size() > 1 ? data.size() * (LOOP_FACTOR / 2) : 0;
        viewPager.setCurrentItem(start, false);
        updateIndicator();
    }

    /**
     * Starts turning the pages by themselves.
     */
    public void start() {
        playing = true;
        // Removing any pending post first keeps a second call to start from posting twice and
        // doubling the pace.
        pause();
        handler.postDelayed(loopRunnable, DELAY_MILLIS);
    }

    /**
     * Whether the pages are turning by themselves.
     */
    public boolean isPlaying() {
        return playing;
    }

    private void pause() {
        handler.removeCallbacks(loopRunnable);
    }

    private void updateIndicator() {
        // With no items there are no dots, so the 0 here only avoids a division by zero.
        int current = data.isEmpty() ? 0 : viewPager.getCurrentItem() % data.size();
        for (int i = 0; i < indicatorContainer.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == current ? 0xFFFFFFFF : 0x80FFFFFF);
            indicatorContainer.getChildAt(i).setBackground(dot);
        }
        indicatorContainer.setVisibility(indicatorVisible ? VISIBLE : GONE);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // A finger down holds the turns while the user swipes; playing stays set.
            pause();
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && playing) {
            pause();
            // After the touch ends the full delay starts over, not the time that was left before
            // the touch.
            handler.postDelayed(loopRunnable, DELAY_MILLIS);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (playing) {
            pause();
            handler.postDelayed(loopRunnable, DELAY_MILLIS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Only the pending post is removed; playing stays set so the turns go on once the view is
        // attached again.
        pause();
        super.onDetachedFromWindow();
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // One item or none is not repeated, so a single page cannot be swiped away from.
            return data.size() > 1 ? data.size() * LOOP_FACTOR : data.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            int realPosition = position % data.size();
            // Each page gets a fresh holder from the creator, bound with the item's real index
            // rather than the adapter position.
            MZViewHolder<T> holder = creator.createViewHolder();
            View view = holder.createView(container.getContext());
            holder.onBind(container.getContext(), realPosition, data.get(realPosition));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
