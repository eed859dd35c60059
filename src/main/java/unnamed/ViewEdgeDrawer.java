/*
 * Draws a drawable as a strip just outside one edge of a child view, beyond its margins, using the
 * child's layout coordinates, so the canvas must be in the parent's coordinate space. Each method
 * computes bounds from the view position, margins and the drawable's intrinsic size, then sets the
 * bounds and draws. The plain variants span only the margin box; the WithCorners variants also
 * extend by the drawable's intrinsic size at both ends to fill the corners.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

/**
 * A kit class that allows to draw drawable
 * on the edge of a view.
 */
public class ViewEdgeDrawer {

    /**
     * Spans the margin box widened by intrinsic width on each side. With view left 100, right 300,
     * side margins 8 and a 4x4 drawable, x runs from 88 to 312 and the strip ends exactly at view
     * top minus top margin.
     */
    public static void drawTopEdgeWithCorners(Canvas canvas, Drawable drawable,
                                    View view,
                                    ViewGroup.MarginLayoutParams margins) {
        int left = view.getLeft() - margins.leftMargin - drawable.getIntrinsicWidth(),
                right = view.getRight() + margins.rightMargin + drawable.getIntrinsicWidth(),
                top  = view.getTop() - margins.topMargin - drawable.getIntrinsicHeight();

        drawable.setBounds(left,
                top,
                right,
                top + drawable.getIntrinsicHeight());

        drawable.draw(canvas);
    }

    /**
     * Same horizontal extent as the top variant; the strip starts at view bottom plus bottom
     * margin and is intrinsic-height tall.
     */
    public static void drawBottomEdgeWithCorners(Canvas canvas, Drawable drawable,
                                       View view,
                                       ViewGroup.MarginLayoutParams margins) {
        int left = view.getLeft() - margins.leftMargin - drawable.getIntrinsicWidth(),
                right = view.getRight() + margins.rightMargin + drawable.getIntrinsicWidth(),
                bottom  = view.getBottom() + margins.bottomMargin;

        drawable.setBounds(left,
                bottom,
                right,
                bottom  + drawable.getIntrinsicHeight());

        drawable.draw(canvas);
    }

    /**
     * Vertical strip ending at the left margin, stretched by intrinsic height above and below so
     * it meets the top and bottom corner pieces.
     */
    public static void drawLeftEdgeWithCorners(Canvas canvas,
                                    Drawable drawable,
                                    View view,
                                    ViewGroup.MarginLayoutParams margins) {
        int top = view.getTop() - margins.topMargin - drawable.getIntrinsicHeight(),
                bottom = view.getBottom() + margins.bottomMargin + drawable.getIntrinsicHeight(),
                left = view.getLeft() - margins.leftMargin - drawable.getIntrinsicWidth();

        drawable.setBounds(left, top,
                left + drawable.getIntrinsicWidth(), bottom);

        drawable.draw(canvas);
    }

    /**
     * Starts at view right plus right margin; the vertical span is widened by intrinsic height at
     * both ends like the left variant.
     */
    public static void drawRightEdgeWithCorners(Canvas canvas,
                                     Drawable drawable,
                                     View view,
                                     ViewGroup.MarginLayoutParams margins) {
        int top = view.getTop() - margins.topMargin - drawable.getIntrinsicHeight(),
                bottom = view.getBottom() + margins.bottomMargin + drawable.getIntrinsicHeight(),
                right = view.getRight() + margins.rightMargin;

        drawable.setBounds(right,
                top,
                right + drawable.getIntrinsicWidth(),
                bottom);

        drawable.draw(canvas);
    }

    /**
     * Without corners the strip is exactly as wide as the margin box; with 100/300 and margins 8
     * it covers x 92 to 308.
     */
    public static void drawTopEdge(Canvas canvas, Drawable drawable,
                                View view,
                                ViewGroup.MarginLayoutParams margins) {
        int left = view.getLeft() - margins.leftMargin,
                right = view.getRight() + margins.rightMargin,
                top  = view.getTop() - margins.topMargin - drawable.getIntrinsicHeight();

        drawable.setBounds(left,
                top,
                right,
                top + drawable.getIntrinsicHeight());

        drawable.draw(canvas);
    }

    /**
     * The top of the strip touches the bottom margin line; its height is the drawable's intrinsic
     * height.
     */
    public static void drawBottomEdge(Canvas canvas, Drawable drawable,
                                   View view,
                                   ViewGroup.MarginLayoutParams margins) {
        int left = view.getLeft() - margins.leftMargin,
                right = view.getRight() + margins.rightMargin,
                bottom  = view.getBottom() + margins.bottomMargin;

        drawable.setBounds(left,
                bottom,
                right,
                bottom  + drawable.getIntrinsicHeight());

        drawable.draw(canvas);
    }

    /**
     * Height equals the margin box. A drawable reporting -1 for no intrinsic size would produce
     * bounds on the wrong side, so these methods need positive intrinsic sizes.
     */
    public static void drawLeftEdge(Canvas canvas,
                               Drawable drawable,
                               View view,
                               ViewGroup.MarginLayoutParams margins) {
        int top = view.getTop() - margins.topMargin,
                bottom = view.getBottom() + margins.bottomMargin;

        int left = view.getLeft() - margins.leftMargin - drawable.getIntrinsicWidth();

        drawable.setBounds(left, top, left + drawable.getIntrinsicWidth(), bottom);

        drawable.draw(canvas);
    }

    /**
     * Mirror of drawLeftEdge: the strip begins at the right margin line and extends outward by
     * intrinsic width.
     */
    public static void drawRightEdge(Canvas canvas,
                                Drawable drawable,
                                View view,
                                ViewGroup.MarginLayoutParams margins) {
        int top = view.getTop() - margins.topMargin,
                bottom = view.getBottom() + margins.bottomMargin;

        int right = view.getRight() + margins.rightMargin;

        drawable.setBounds(right, top,
                right + drawable.getIntrinsicWidth(), bottom);

        drawable.draw(canvas);
    }
}
