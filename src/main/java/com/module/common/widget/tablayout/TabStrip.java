/*
 * Draws a horizontally scrolling row of tabs, each a vertical LinearLayout with an optional icon
 * above a single-line title. The selected tab is marked by title colour, boldness, icon and a bar
 * painted along the bottom edge. titleViews, iconViews and icons are parallel lists indexed by tab
 * position and match the container's children, because addTab appends to all of them together. A
 * tap goes through onTabClick to selectTab and then the listener. setCurrentTab restyles the tabs
 * and scrolls the chosen one toward the centre, while setScrollOffset only slides the painted
 * indicator between indicatorTab and the next tab.
 */
package com.module.common.widget.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.OnTabSelectListener;

/**
 * What the tab layouts share: a row of tabs (title and optional icons), the selected one drawn in
 * the select colour with an indicator under it, a tap selects a tab and reports it to the
 * OnTabSelectListener (or reports a reselect when it is already selected).
 */
public abstract class TabStrip extends HorizontalScrollView {

    /** Tabs share the width equally (true) or take their own width and scroll (false). */
    private final boolean fitTabs;
    /**
     * The scroll view's single child; its children are the tab layouts, in position order, so a
     * tab's index here equals its position.
     */
    private final LinearLayout tabsContainer;
    private final List<TextView> titleViews = new ArrayList<>();
    private final List<ImageView> iconViews = new ArrayList<>();
    /**
     * Per tab, {selected, unselected} drawable ids or null; a 0 in slot 0 is treated like null,
     * meaning no icon.
     */
    private final List<int[]> icons = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private OnTabSelectListener listener;
    /**
     * Drives text colour, weight and icons; indicatorTab can differ from it while a pager is
     * mid-scroll.
     */
    private int currentTab;
    /** The indicator sits scrollOffset of the way from indicatorTab to the next tab. */
    private int indicatorTab;
    private float scrollOffset;
    private int textSelectColor = Color.WHITE;
    private int textUnselectColor = 0xAAFFFFFF;
    private int underlineColor = Color.TRANSPARENT;
    /** 0: plain, 1: the selected title bold, 2: all titles bold. */
    private int textBold;
    private final int indicatorHeight;
    private final int underlineHeight;

    protected TabStrip(Context context, AttributeSet attrs, boolean fitTabs) {
        super(context, attrs);
        this.fitTabs = fitTabs;
        // Stretches the container to the viewport, so weight-1 tabs in fit mode share the full
        // width even when their content is narrower.
        setFillViewport(true);
        // A ViewGroup skips onDraw unless told otherwise, and then the underline and indicator
        // would never be painted.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorHeight = dp(2);
        // Keeps the underline at least one pixel: at density 1.5, 0.5dp is 0.75, which dp
        // truncates to 0.
        underlineHeight = Math.max(1, dp(0.5f));
    }

    private int dp(float value) {
        // The cast truncates toward zero: 2dp at density 2.75 is 5.5, returned as 5.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Replaces the tabs; icons holds {selected, unselected} resources per tab, or null for none.
     */
    protected void setTabs(List<? extends CharSequence> titles, List<int[]> tabIcons) {
        tabsContainer.removeAllViews();
        titleViews.clear();
        iconViews.clear();
        icons.clear();
        for (int i = 0; i < titles.size(); i++) {
            // When tabIcons is given it needs an entry for every title, or get throws.
            addTab(titles.get(i), tabIcons == null ? null : tabIcons.get(i));
        }
        // Keeps the selection in range when the new list is shorter: with tab 4 selected and three
        // titles, selection falls back to tab 0.
        if (currentTab >= titles.size()) {
            currentTab = 0;
            indicatorTab = 0;
        }
        updateTabStyles();
    }

    protected void addTab(CharSequence title, int[] tabIcon) {
        // Read before anything is appended, so it equals the index this tab takes in the container
        // and all three lists; the click listener relies on it.
        final int position = titleViews.size();
        LinearLayout tab = new LinearLayout(getContext());
        tab.setOrientation(LinearLayout.VERTICAL);
        tab.setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(getContext());
        icon.setVisibility(tabIcon == null || tabIcon[0] == 0 ? GONE : VISIBLE);
        tab.addView(icon, new LinearLayout.LayoutParams(dp(24), dp(24)));
        TextView text = new TextView(getContext());
        text.setGravity(Gravity.CENTER);
        text.setSingleLine(true);
        text.setText(title);
        tab.addView(text);
        // In fit mode the weight-1, zero-width params below split the width equally; in scroll
        // mode each tab wraps its content plus this 15dp side padding.
        if (!fitTabs) {
            tab.setPadding(dp(15), 0, dp(15), 0);
        }
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onTabClick(position);
            }
        });
        LinearLayout.LayoutParams params = fitTabs
                ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
                : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        tabsContainer.addView(tab, params);
        titleViews.add(text);
        iconViews.add(icon);
        icons.add(tabIcon);
        // Restyles every tab on each add, so setTabs with n titles runs n passes plus one final
        // pass.
        updateTabStyles();
    }

    private void onTabClick(int position) {
        // Tapping the selected tab changes nothing and only reports onTabReselect.
        if (position == currentTab) {
            if (listener != null) {
                listener.onTabReselect(position);
            }
            return;
        }
        // Selection is applied first, so the tabs are already restyled when onTabSelect runs.
        selectTab(position);
        if (listener != null) {
            listener.onTabSelect(position);
        }
    }

    /**
     * Makes a tapped tab the current one; a layout that follows a pager turns the pager as well.
     */
    protected void selectTab(int position) {
        setCurrentTab(position);
    }

    /**
     * Moves the indicator part way to the next tab (pager scrolling).
     */
    protected void setScrollOffset(int position, float offset) {
        // currentTab is left alone, so title colours stay put while the bar slides.
        indicatorTab = position;
        scrollOffset = offset;
        invalidate();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Selects a tab without telling the listener.
     */
    public void setCurrentTab(int currentTab) {
        // No bounds check here: an out-of-range value leaves every title unselected and onDraw
        // paints no indicator.
        this.currentTab = currentTab;
        indicatorTab = currentTab;
        scrollOffset = 0;
        updateTabStyles();
        if (currentTab >= 0 && currentTab < tabsContainer.getChildCount()) {
            View tab = tabsContainer.getChildAt(currentTab);
            // Centres the tab: view width 1080, tab left 900 and width 200 gives 900 - 440 = 460;
            // tabs near the start clamp to 0.
            smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
        }
    }

    public void setTextSelectColor(int textSelectColor) {
        this.textSelectColor = textSelectColor;
        updateTabStyles();
    }

    public void setTextUnselectColor(int textUnselectColor) {
        this.textUnselectColor = textUnselectColor;
        updateTabStyles();
    }

    public void setUnderlineColor(int underlineColor) {
        this.underlineColor = underlineColor;
        // Only repaint is needed; the underline colour affects no child view.
        invalidate();
    }

    public void setTextBold(int textBold) {
        this.textBold = textBold;
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < titleViews.size(); i++) {
            boolean selected = i == currentTab;
            TextView text = titleViews.get(i);
            text.setTextColor(selected ? textSelectColor : textUnselectColor);
            // With textBold 1 only the selected title is bold; with 2 every title is bold; any
            // other value leaves all titles plain.
            boolean bold = textBold == 2 || (textBold == 1 && selected);
            text.setTypeface(Typeface.DEFAULT, bold ? Typeface.BOLD : Typeface.NORMAL);
            int[] tabIcon = icons.get(i);
            if (tabIcon != null && tabIcon[0] != 0) {
                // Tabs with an icon need both slots, since unselected tabs read slot 1.
                iconViews.get(i).setImageResource(selected ? tabIcon[0] : tabIcon[1]);
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        if (underlineColor != Color.TRANSPARENT) {
            paint.setColor(underlineColor);
            // The canvas is in scrolled content coordinates, so offsetting by getScrollX keeps the
            // underline across the visible width.
            canvas.drawRect(getScrollX(), height - underlineHeight, getScrollX() + getWidth(), height, paint);
        }
        // Covers an empty strip and an out-of-range index.
        if (indicatorTab < 0 || indicatorTab >= tabsContainer.getChildCount()) {
            return;
        }
        int[] tabIcon = icons.get(indicatorTab);
        if (tabIcon != null && tabIcon[0] != 0) {
            // Icon tabs show the selection by their icon and colour only.
            return;
        }
        View tab = tabsContainer.getChildAt(indicatorTab);
        float left = tab.getLeft();
        float right = tab.getRight();
        // Interpolates both edges: tab 0 spanning 0–200, tab 1 spanning 200–360 and offset 0.5
        // give a bar from 100 to 280.
        if (scrollOffset > 0 && indicatorTab + 1 < tabsContainer.getChildCount()) {
            View next = tabsContainer.getChildAt(indicatorTab + 1);
            left += (next.getLeft() - left) * scrollOffset;
            right += (next.getRight() - right) * scrollOffset;
        }
        // The indicator shares the selected title colour.
        paint.setColor(textSelectColor);
        canvas.drawRect(left, height - indicatorHeight, right, height, paint);
    }
}
