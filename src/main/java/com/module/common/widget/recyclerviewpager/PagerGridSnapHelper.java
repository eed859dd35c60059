package com.module.common.widget.recyclerviewpager;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.view.View;

/**
 * Makes a RecyclerView laid out by a PagerGridLayoutManager come to rest on whole pages: a fling
 * goes one page on in its direction, a release snaps to the nearest page.
 */
public class PagerGridSnapHelper extends SnapHelper {

    @Nullable
    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        int[] distance = new int[2];
        if (layoutManager instanceof PagerGridLayoutManager) {
            PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
            int delta = manager.getPageOffset(manager.getPosition(targetView)) - manager.getScrollOffset();
            if (manager.canScrollHorizontally()) {
                distance[0] = delta;
            } else {
                distance[1] = delta;
            }
        }
        return distance;
    }

    @Nullable
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof PagerGridLayoutManager)) {
            return null;
        }
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        return manager.findViewByPosition(manager.getCurrentPageIndex() * manager.getOnePageSize());
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        if (!(layoutManager instanceof PagerGridLayoutManager)) {
            return RecyclerView.NO_POSITION;
        }
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        int velocity = manager.canScrollHorizontally() ? velocityX : velocityY;
        int pageLength = manager.getPageOffset(manager.getOnePageSize());
        if (pageLength == 0) {
            return RecyclerView.NO_POSITION;
        }
        // The page whose start is at or before the current offset; a forward fling goes one further.
        int page = manager.getScrollOffset() / pageLength;
        if (velocity > 0) {
            page++;
        }
        page = Math.max(0, Math.min(page, manager.getTotalPageCount() - 1));
        return page * manager.getOnePageSize();
    }
}
