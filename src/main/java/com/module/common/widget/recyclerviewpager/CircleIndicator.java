/*
 * Draws one dot per page of a PagerGridLayoutManager in a centred row, the dot of the page nearest
 * the current scroll position darker; listeners on the RecyclerView redraw it on every scroll and
 * layout change.
 */
package com.module.common.widget.recyclerviewpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A row of dots, one per page of a PagerGridLayoutManager, the current page's dot highlighted;
 * follows the list as it scrolls.
 */
public class CircleIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float spacing;
    private PagerGridLayoutManager layoutManager;

    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        spacing = radius * 3;
    }

    /**
     * Follows this list and its pages.
     */
    public void attach(RecyclerView recyclerView, PagerGridLayoutManager layoutManager) {
        // Listeners are added only on the first attach; later calls just swap the layout manager,
        // so the first RecyclerView goes on driving the redraws.
        if (this.layoutManager == null) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                    // The current page is read from the scroll offset at draw time, so redrawing
                    // on every scroll moves the highlight once the list is half a page or more
                    // past a page.
                    invalidate();
                }
            });
            recyclerView.addOnLayoutChangeListener(new OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                           int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    invalidate();
                }
            });
        }
        this.layoutManager = layoutManager;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (layoutManager == null) {
            return;
        }
        int count = layoutManager.getTotalPageCount();
        // A single page or none draws no dots.
        if (count <= 1) {
            return;
        }
        int current = layoutManager.getCurrentPageIndex();
        // The row spans the distance between the first and last dot centres; e.g. 4 pages at a 3
        // dp radius give a spacing of 9 dp and a 27 dp span centred in the view.
        float width = (count - 1) * spacing;
        float startX = (getWidth() - width) / 2f;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? 0xFF333333 : 0xFFCCCCCC);
            canvas.drawCircle(startX + i * spacing, y, radius, paint);
        }
    }
}
