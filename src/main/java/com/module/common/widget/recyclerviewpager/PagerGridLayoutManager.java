/*
 * Places each item in a cell of a rows x columns grid on its page, pages one page length apart
 * along the orientation, and keeps a single scrollOffset for how far the content has moved. fill
 * lays out only the items whose cells meet the page-sized window at that offset and recycles the
 * rest; layout, scrolling and scrollToPosition all go through it. The page count and the page
 * nearest the offset go to the PageListener, the page only on layout and when scrolling comes to
 * rest. CircleIndicator and PagerGridSnapHelper read pages and offsets through the package-private
 * getters.
 */
package com.module.common.widget.recyclerviewpager;

import android.graphics.PointF;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Lays items out in pages of rows x columns, the pages side by side (HORIZONTAL) or one under
 * the other (VERTICAL); reports the number of pages and the page that comes to rest.
 */
public class PagerGridLayoutManager extends RecyclerView.LayoutManager
        implements RecyclerView.SmoothScroller.ScrollVectorProvider {

    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;

    private final int rows;
    private final int columns;
    private final int onePageSize;
    private final int orientation;

    /** How far the pages are scrolled, in pixels along the orientation. */
    private int scrollOffset;
    /**
     * -1 means nothing reported yet, so the first page count and the first page are always sent to
     * the listener.
     */
    private int pageCount = -1;
    private int currentPage = -1;
    private PageListener pageListener;
    private RecyclerView recyclerView;

    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        this.rows = rows;
        this.columns = columns;
        this.onePageSize = rows * columns;
        this.orientation = orientation;
    }

    /**
     * Sets the page listener.
     */
    public void setPageListener(PageListener listener) {
        pageListener = listener;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
    }

    private int pageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int pageHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    private int pageLength() {
        return orientation == HORIZONTAL ? pageWidth() : pageHeight();
    }

    int getTotalPageCount() {
        // Rounds up, so a partly filled last page counts; e.g. 10 items at 8 per page give 2
        // pages, and no items give 0.
        return (getItemCount() + onePageSize - 1) / onePageSize;
    }

    /**
     * The page nearest to the current scroll position.
     */
    int getCurrentPageIndex() {
        int length = pageLength();
        // Rounds to the nearest page, so at offset 600 with 1000 px pages the index is already 1;
        // before layout, when the length is 0 or less, it answers 0.
        return length <= 0 ? 0 : Math.round(scrollOffset * 1f / length);
    }

    /**
     * The scroll offset at which this item's page is shown.
     */
    int getPageOffset(int position) {
        // Integer division finds the item's page, e.g. item 10 at 8 per page is on page 1, which
        // starts one page length in.
        return position / onePageSize * pageLength();
    }

    int getScrollOffset() {
        return scrollOffset;
    }

    int getOnePageSize() {
        return onePageSize;
    }

    private int maxScrollOffset() {
        // The start of the last page, or 0 when there is at most one page.
        return Math.max(0, (getTotalPageCount() - 1) * pageLength());
    }

    private Rect itemRect(int position) {
        // Cells split the page evenly, dropping any remainder pixels; e.g. a 1000 x 400 page at 2
        // x 4 gives 250 x 200 cells, and item 10 (page 1, index 2) gets left 500 + 1000 = 1500 and
        // top 0 when horizontal.
        int itemWidth = pageWidth() / columns;
        int itemHeight = pageHeight() / rows;
        int page = position / onePageSize;
        int index = position % onePageSize;
        int left = index % columns * itemWidth;
        int top = index / columns * itemHeight;
        if (orientation == HORIZONTAL) {
            left += page * pageWidth();
        } else {
            top += page * pageHeight();
        }
        return new Rect(left, top, left + itemWidth, top + itemHeight);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            // With no items the offset starts again at 0 and the listener hears of 0 pages if that
            // count is new.
            scrollOffset = 0;
            notifyPageCount();
            return;
        }
        if (state.isPreLayout()) {
            return;
        }
        // Items may have been removed since the last layout, so the offset is pulled back to at
        // most the last page's start.
        scrollOffset = Math.min(scrollOffset, maxScrollOffset());
        fill(recycler);
        notifyPageCount();
        notifyPageSelect();
    }

    /**
     * Lays out the items whose cells can be seen at the current scroll position.
     */
    private void fill(RecyclerView.Recycler recycler) {
        // Every attached view goes to scrap first; those still visible come back through
        // getViewForPosition and the rest are recycled at the end.
        detachAndScrapAttachedViews(recycler);
        int dx = orientation == HORIZONTAL ? scrollOffset : 0;
        int dy = orientation == HORIZONTAL ? 0 : scrollOffset;
        Rect visible = new Rect(dx, dy, dx + pageWidth(), dy + pageHeight());
        int itemWidth = pageWidth() / columns;
        int itemHeight = pageHeight() / rows;
        for (int i = 0; i < getItemCount(); i++) {
            Rect rect = itemRect(i);
            if (!Rect.intersects(rect, visible)) {
                continue;
            }
            View child = recycler.getViewForPosition(i);
            addView(child);
            // The width and height already used are set so each child is measured against one
            // cell.
            measureChildWithMargins(child, pageWidth() - itemWidth, pageHeight() - itemHeight);
            // Content coordinates become screen coordinates by adding the padding and taking away
            // the scroll offset.
            int left = getPaddingLeft() + rect.left - dx;
            int top = getPaddingTop() + rect.top - dy;
            layoutDecorated(child, left, top, left + getDecoratedMeasuredWidth(child), top + getDecoratedMeasuredHeight(child));
        }
        for (RecyclerView.ViewHolder holder : recycler.getScrapList().toArray(new RecyclerView.ViewHolder[0])) {
            removeAndRecycleView(holder.itemView, recycler);
        }
    }

    private void notifyPageCount() {
        int count = getTotalPageCount();
        if (count != pageCount) {
            pageCount = count;
            if (pageListener != null) {
                pageListener.onPageSizeChanged(count);
            }
        }
    }

    private void notifyPageSelect() {
        int page = getCurrentPageIndex();
        if (page != currentPage) {
            currentPage = page;
            if (pageListener != null) {
                pageListener.onPageSelect(page);
            }
        }
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == VERTICAL;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler);
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler) {
        // Clamps between 0 and the last page's start and returns what was really moved, which
        // tells RecyclerView it has reached an end; e.g. offset 900, max 1000 and delta 300 move
        // only 100.
        int target = Math.max(0, Math.min(scrollOffset + delta, maxScrollOffset()));
        int consumed = target - scrollOffset;
        scrollOffset = target;
        fill(recycler);
        return consumed;
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            // The page is reported only once a scroll comes to rest, not on each step of it.
            notifyPageSelect();
        }
    }

    @Override
    public void scrollToPosition(int position) {
        // Jumps to the start of the item's page, clamped to the last page; the requested layout
        // then fills and reports the page.
        scrollOffset = Math.min(getPageOffset(position), maxScrollOffset());
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext());
        scroller.setTargetPosition(position);
        // LinearSmoothScroller asks computeScrollVectorForPosition which way to go until the
        // target view has been laid out.
        startSmoothScroll(scroller);
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        // Only the sign matters: 1 when the target page lies ahead of the offset, -1 when behind,
        // 0 when already there.
        int direction = Integer.signum(getPageOffset(targetPosition) - scrollOffset);
        return orientation == HORIZONTAL ? new PointF(direction, 0) : new PointF(0, direction);
    }

    @Override
    public int computeHorizontalScrollOffset(@NonNull RecyclerView.State state) {
        return orientation == HORIZONTAL ? scrollOffset : 0;
    }

    @Override
    public int computeHorizontalScrollExtent(@NonNull RecyclerView.State state) {
        return orientation == HORIZONTAL ? pageWidth() : 0;
    }

    @Override
    public int computeHorizontalScrollRange(@NonNull RecyclerView.State state) {
        // The range is all pages end to end and the extent one page, which RecyclerView's
        // scrollbars and canScroll checks use.
        return orientation == HORIZONTAL ? getTotalPageCount() * pageWidth() : 0;
    }

    @Override
    public int computeVerticalScrollOffset(@NonNull RecyclerView.State state) {
        return orientation == VERTICAL ? scrollOffset : 0;
    }

    @Override
    public int computeVerticalScrollExtent(@NonNull RecyclerView.State state) {
        return orientation == VERTICAL ? pageHeight() : 0;
    }

    @Override
    public int computeVerticalScrollRange(@NonNull RecyclerView.State state) {
        return orientation == VERTICAL ? getTotalPageCount() * pageHeight() : 0;
    }

    /**
     * Told how many pages there are and which page has come to rest.
     */
    public interface PageListener {
        void onPageSizeChanged(int pageSize);

        void onPageSelect(int pageIndex);
    }
}
