/*
 * Adds spacing around the items of a RecyclerView grid and paints that spacing in one color.
 * getItemOffsets reads the span count from the layout manager and reserves left and right space by
 * column, a top gap on the first row and a full-spacing bottom gap on every item. onDraw then
 * paints, for each attached child, a bar below it and a bar to its right, each spacing pixels
 * thick. The row and column predicates cover GridLayoutManager and StaggeredGridLayoutManager,
 * treating position pos % spanCount as the column.
 */
package com.quarinex.ftreasure.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorInt;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * This pixel size serves both as the reserved gap and as the thickness of each painted bar.
     */
    private int spacing;// 分割线的长度，也就是设置的分割线的宽度
    private Paint paint;

    /**
     * 构造函数，接收dividerSize，和分割线的颜色值
     */
    public GridDividerItemDecoration(int dividerSize, @ColorInt int color) {
        this.spacing = dividerSize;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The adapter's item count is read below, so the RecyclerView must have an adapter when
        // this runs.
        super.getItemOffsets(outRect, view, parent, state);

        // 此时的view是itemView
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        // 列数
        int spanCount = getSpanCountOf(parent);
        // item总数
        int itemCount = parent.getAdapter().getItemCount();

        // 当前itemView是否是最后一行
        boolean lastRow = isLastRow(parent, position, spanCount, itemCount);
        // 当前itemView是否是第一行
        boolean topRow = isTopRow(parent, position, spanCount, itemCount);

        // 每个Item的左右边距
        int width = (spacing * (spanCount - 1)) / spanCount;
        // Example with spacing 10 and spanCount 2: width is 10 * 1 / 2 = 5. Column 0 gets left 0
        // and right 5, and column 1 gets left 5 and right 0, so neighbouring items share a 5 + 5
        // gap.
        int left = (spacing - width) * (position % spanCount);
        int right = width - left;
        // The first row gets a top gap of spacing * (spanCount - 1) / spanCount (5 in the example
        // above), and every item gets the full spacing below it.
        outRect.set(left, topRow ? spacing * (spanCount - 1) / spanCount : 0, right, spacing);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        // Painted in onDraw, so the bars lie under the item views.
        drawDividers(c, parent);
    }

    /**
     * item之间全部都进行绘制分割线
     */
    private void drawDividers(Canvas c, RecyclerView parent) {
        // Only children currently attached are painted.
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // 绘制水平方向的分隔线
            final int left = child.getLeft();
            final int right = child.getRight();
            // The horizontal bar starts under the child's bottom margin and spans the child's own
            // width.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + spacing;
            if (paint != null) {
                c.drawRect(left, top, right, bottom, paint);
            }

            // 绘制垂直方向的分隔线
            final int tp = child.getTop();
            // The vertical bar runs from the child's top down to spacing below its bottom, so it
            // also fills the corner where it meets the horizontal bar.
            final int bt = child.getBottom() + spacing;
            final int lef = child.getRight() + params.rightMargin;
            final int rig = lef + spacing;
            if (paint != null) {
                c.drawRect(lef, tp, rig, bt, paint);
            }
        }
    }

    /**
     * 当前view是否是最后一列
     */
    private boolean isLastColumn(RecyclerView parent, int pos, int spanCount,
                                 int childCount) {
        // For a grid this is true when pos is the last of its row, e.g. pos 2, 5 and 8 with
        // spanCount 3. For a horizontal staggered grid it is true from the count rounded down to a
        // multiple of spanCount, e.g. 10 items and spanCount 3 give 9, so only pos 9.
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            if ((pos + 1) % spanCount == 0) {
                return true;
            }

        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager)
                    .getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                if ((pos + 1) % spanCount == 0)// 如果是最后一列
                {
                    return true;
                }
            } else {
                childCount = childCount - childCount % spanCount;
                if (pos >= childCount)// 如果是最后一列
                    return true;
            }
        }
        return false;
    }

    /**
     * 当前view是否是最后一行
     */
    private boolean isLastRow(RecyclerView parent, int pos, int spanCount,
                              int childCount) {
        // For a grid the row count is items divided by spanCount rounded up: 7 items and spanCount
        // 3 give 3 rows, so pos 6 to 8 (6 / 3 + 1 = 3) are last. A vertical staggered grid uses
        // the rounded-down count rule and a horizontal one the (pos + 1) % spanCount rule.
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            childCount = childCount % spanCount == 0 ? childCount / spanCount : childCount / spanCount + 1;
            if (childCount == (pos / spanCount + 1)) {
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager)
                    .getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                childCount = childCount - childCount % spanCount;
                if (pos >= childCount)// 如果是最后一行
                    return true;
            } else {
                if ((pos + 1) % spanCount == 0)// 如果是最后一行
                {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 当前view是否是第一行
     */
    private boolean isTopRow(RecyclerView parent, int pos, int spanCount,
                             int childCount) {
        // For a grid or vertical staggered grid this is true when pos < spanCount, e.g. pos 0 to 2
        // with spanCount 3. For a horizontal staggered grid it is true when pos % spanCount == 0.
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            childCount = childCount % spanCount == 0 ? childCount / spanCount : childCount / spanCount + 1;
            if ((pos / spanCount + 1) == 1) {
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager)
                    .getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                childCount = childCount - childCount % spanCount;
                if (pos < spanCount)
                    return true;
            } else {
                if (pos % spanCount == 0)
                {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 获取一行的列数
     */
    private int getSpanCountOf(RecyclerView parent) {
        int spanCount;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager)
                    .getSpanCount();
        } else {
            // Any other layout manager yields -1, which the callers use directly as a span count.
            spanCount = -1;
        }

        return spanCount;
    }
}
