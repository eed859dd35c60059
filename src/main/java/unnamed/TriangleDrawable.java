/*
 * Fills a single-color, anti-aliased triangle whose base lies on one edge of the bounds, picked by
 * the shapeType held in ShapeDrawable2. The path is rebuilt from getBounds() on every draw, so a
 * bounds change shows on the next draw. Alpha and color filters have no effect on the output.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class TriangleDrawable extends ShapeDrawable2 {
    private int color = Color.WHITE;

    public TriangleDrawable(int shapeType, int color) {
        super(shapeType);
        this.color = color;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // A new Paint is created on each draw rather than kept as a field.
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(buildTrianglePath(), paint);
    }

    @Override
    public void setAlpha(@IntRange(from = 0, to = 255) int i) {
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
    }

    @SuppressLint("WrongConstant")
    @Override
    public int getOpacity() {
        // Opacity is reported as unknown no matter how opaque the color is.
        return PixelFormat.UNKNOWN;
    }

    // Each triangle has its apex at the centre and its base on one edge of the bounds
    private Path buildTrianglePath() {
        // Only right and bottom are read and the corners are fixed at 0, so bounds are assumed to
        // start at the origin; with bounds (0,0,101,100), integer halving puts the apex at
        // (50,50).
        Rect bounds = getBounds();
        Path path = new Path();
        // Type 12 puts the base on the bottom edge, 13 on the top, 14 on the right, and any other
        // type on the left.
        if (shapeType == 12) {
            path.moveTo(bounds.right / 2, bounds.bottom / 2);
            path.lineTo(0, bounds.bottom);
            path.lineTo(bounds.right, bounds.bottom);
            path.close();
        } else if (shapeType == 13) {
            path.moveTo(bounds.right / 2, bounds.bottom / 2);
            path.lineTo(0, 0);
            path.lineTo(bounds.right, 0);
            path.close();
        } else if (shapeType == 14) {
            path.moveTo(bounds.right / 2, bounds.bottom / 2);
            path.lineTo(bounds.right, 0);
            path.lineTo(bounds.right, bounds.bottom);
            path.close();
        } else {
            path.moveTo(bounds.right / 2, bounds.bottom / 2);
            path.lineTo(0, 0);
            path.lineTo(0, bounds.bottom);
            path.close();
        }
        return path;
    }
}
