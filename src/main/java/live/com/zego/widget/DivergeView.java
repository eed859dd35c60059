/*
 * Items are kept in a lock-guarded list and stamped with their start time. startDiverge adds one
 * and asks for a redraw. onDraw works out each item's position and opacity from elapsed time
 * alone, so the frame rate never changes the speed. Finished items are pruned in both methods, and
 * onDraw schedules another frame only while it drew something.
 */
package live.com.zego.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * Floating "like" hearts: each startDiverge item rises from the bottom centre to the end point
 * along a random curve and fades out. startDiverge may be called from any thread.
 */
public class DivergeView extends View {

    private static final long DURATION = 3000L;

    public interface DivergeViewProvider {
        Bitmap getBitmap(Object item);
    }

    /**
     * Per-item state; the two control points stay null until the first draw, when the view's size
     * is known.
     */
    private static class Item {
        Object item;
        long start;
        PointF control1, control2;
    }

    /**
     * startDiverge writes this list from any thread and onDraw reads it on the UI thread, so every
     * access synchronizes on the list.
     */
    private final List<Item> items = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();
    private DivergeViewProvider provider;
    private PointF endPoint;

    public DivergeView(Context context) {
        super(context);
    }

    public DivergeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEndPoint(PointF endPoint) {
        this.endPoint = endPoint;
    }

    public void setDivergeViewProvider(DivergeViewProvider provider) {
        this.provider = provider;
    }

    public void startDiverge(Object item) {
        Item i = new Item();
        i.item = item;
        i.start = SystemClock.uptimeMillis();
        synchronized (items) {
            // Items of a view that is not drawn (hidden) expire here.
            Iterator<Item> it = items.iterator();
            while (it.hasNext()) {
                if (i.start - it.next().start >= DURATION) it.remove();
            }
            items.add(i);
        }
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth(), h = getHeight();
        // Before layout the size is zero and no path can be built, so items simply wait for a
        // later draw.
        if (w == 0 || h == 0) return;
        long now = SystemClock.uptimeMillis();
        PointF end = endPoint != null ? endPoint : new PointF(w / 2f, 0);
        boolean running = false;
        synchronized (items) {
            Iterator<Item> it = items.iterator();
            while (it.hasNext()) {
                Item i = it.next();
                if (i.control1 == null) {
                    // First control point has a random x and a y in the lower half; the second has
                    // a y in the upper half, so the curve bends at random but keeps rising.
                    i.control1 = new PointF(random.nextFloat() * w, h * 0.5f + random.nextFloat() * h * 0.5f);
                    i.control2 = new PointF(random.nextFloat() * w, random.nextFloat() * h * 0.5f);
                }
                // Fraction of the lifetime used, e.g. 1500 ms after start t is 0.5; once t reaches
                // 1 the item is removed.
                float t = (now - i.start) / (float) DURATION;
                Bitmap bitmap = provider != null ? provider.getBitmap(i.item)
                        : i.item instanceof Bitmap ? (Bitmap) i.item : null;
                if (t >= 1f || bitmap == null) {
                    it.remove();
                    continue;
                }
                float u = 1f - t;
                // Cubic Bézier from the bottom centre (w/2, h) through both control points to the
                // end point; at t = 0.5 the four points weigh 1/8, 3/8, 3/8, 1/8.
                float x = u * u * u * (w / 2f) + 3 * u * u * t * i.control1.x + 3 * u * t * t * i.control2.x + t * t * t * end.x;
                float y = u * u * u * h + 3 * u * u * t * i.control1.y + 3 * u * t * t * i.control2.y + t * t * t * end.y;
                // Opacity falls linearly, e.g. t = 0.5 gives alpha 127.
                paint.setAlpha((int) (255 * u));
                canvas.drawBitmap(bitmap, x - bitmap.getWidth() / 2f, y - bitmap.getHeight(), paint);
                running = true;
            }
        }
        // The frame loop stops once nothing is left to draw; the next startDiverge starts it
        // again.
        if (running) postInvalidateOnAnimation();
    }
}
