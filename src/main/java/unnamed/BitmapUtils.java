/*
 * Turns views, drawables and vector resources into bitmaps, and builds simple drawables in code:
 * rounded rectangles, tints, radial gradients and two-colour layers. Views are drawn through one
 * shared Canvas guarded by a lock, while the other methods draw into a new Canvas of their own.
 * View capture allocates its bitmaps through createBitmapSafe, which tries once more after a
 * garbage collection and returns null if that also fails, so callers of captureView and cropView
 * must handle a null result. Failures are passed to ErrorHandler or logged through LogUtils rather
 * than thrown.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.Nullable;
import android.support.v7.content.res.AppCompatResources;
import android.view.View;
import android.widget.ImageView;

public class BitmapUtils {

    private static final String TAG = BitmapUtils.class.getSimpleName();

    /**
     * One canvas is reused by every captureView call and is only touched inside synchronized
     * (CANVAS), because two threads swapping its target bitmap at once would mix their drawing.
     */
    private static final Canvas CANVAS = new Canvas();

    /**
     * Capture the given {@link View} and return the bitmap. The resulting bitmap will have
     * width = getWidth() * scale, height = getHeight() * scale.
     */

    public static Bitmap captureView(View view, float scale) {
        // An ImageView showing a BitmapDrawable yields the drawable's own bitmap, not a copy and
        // not scaled. The scale argument is ignored on this path, and the caller must not recycle
        // the result.
        if (view instanceof ImageView) {
            ImageView imageView = (ImageView) view;
            Drawable drawable = imageView.getDrawable();
            if (drawable != null && drawable instanceof BitmapDrawable) {
                return ((BitmapDrawable) drawable).getBitmap();
            }
        }

        view.clearFocus();
        // The int cast truncates the size, so a 201 x 100 view at scale 0.5 gives a 100 x 50
        // bitmap. A zero width or height makes Bitmap.createBitmap throw IllegalArgumentException,
        // which createBitmapSafe does not catch.
        Bitmap bitmap = createBitmapSafe((int) (view.getWidth() * scale),
                (int) (view.getHeight() * scale), Bitmap.Config.ARGB_8888, 1);

        if (bitmap != null) {
            synchronized (CANVAS) {
                Canvas canvas = CANVAS;
                canvas.setBitmap(bitmap);
                // Save and restore undo the scale, and setBitmap(null) detaches the result so the
                // shared canvas keeps no reference to it once the lock is released.
                canvas.save();
                // White is painted first, so transparent parts of the view come out white rather
                // than transparent.
                canvas.drawColor(Color.WHITE);
                canvas.scale(scale, scale);
                view.draw(canvas);
                canvas.restore();
                canvas.setBitmap(null);
            }
        }
        return bitmap;
    }

    /**
     * Capture the given {@link View} and return the bitmap. The resulting bitmap will have
     * width = getWidth(), height = getHeight().
     */

    public static Bitmap captureView(View view) {
        // Captures at full size and may return null when the bitmap cannot be allocated.
        return captureView(view, 1f);
    }

    /**
     * Crops the view's capture by l, t, r and b pixels from its left, top, right and bottom edges.
     * For a 100 x 80 view with l=10, t=5, r=20, b=15 the result is 70 x 60 and copies the source
     * rect (10, 5, 80, 65). Returns null when either allocation fails.
     */
    public static Bitmap cropView(View view, int l, int t, int r, int b) {
    	Bitmap res = null;
    	Bitmap bitmap = captureView(view);
    	if(bitmap != null) {
    		res = createBitmapSafe(view.getWidth() - r - l, view.getHeight() - t - b, Bitmap.Config.ARGB_8888, 1);
        	if (res != null) {
        		Canvas canvas = new Canvas(res);
                Rect srcRect = new Rect(l, t, view.getWidth() - r, view.getHeight() - b);
                Rect dstRect = new Rect(0, 0, view.getWidth() - r - l, view.getHeight() - t - b);
                canvas.drawColor(Color.WHITE);
                canvas.drawBitmap(bitmap, srcRect, dstRect, null);
                // Recycled only after it has been drawn into res, unless the view still owns it.
                if (!(view instanceof ImageView && ((ImageView) view).getDrawable() instanceof BitmapDrawable)) {
                    bitmap.recycle();
                }
        	}        		
    	}
        return res;
    }

    /**
     * Attempt to create a bitmap with the specified size, returning null rather than crashing if
     * not enough memory can be allocated. In the case of a memory error, {@link System#gc()} is
     * called and a further attempt is made before giving up and returning null.
     *
     * @param width The desired width of the bitmap
     * @param height The desired height of the bitmap
     * @param config The desired quality of the resulting bitmap, eg
     *        {@link Bitmap.Config#ARGB_8888}.
     * @param memRetryCount The amount of retries to attempt to allocate memory after
     *        receiving an {@link OutOfMemoryError}
     * @return The bitmap, or null if it could not be allocated
     */
    public static Bitmap createBitmapSafe(int width, int height, Bitmap.Config config,
                                          int memRetryCount) {
        // With memRetryCount 1 this makes at most two attempts. The first OutOfMemoryError goes to
        // ErrorHandler, System.gc() is requested, and the recursive call with count 0 either
        // succeeds or reports its error and returns null. A negative count behaves like zero. Only
        // OutOfMemoryError is caught, so invalid sizes still throw.
        try {
            return Bitmap.createBitmap(width, height, config);
        } catch (OutOfMemoryError e) {
            ErrorHandler.handle(e);
            if (memRetryCount > 0) {
                System.gc();
                return createBitmapSafe(width, height, config, memRetryCount - 1);
            } else {
                return null;
            }
        }
    }


    /**
     * Draws a filled w x h rectangle into a new ARGB_8888 bitmap and wraps it for the given
     * Resources. With a radius above zero the corners are antialiased arcs and the pixels outside
     * them stay transparent; with zero or a negative radius the whole bitmap is filled with color.
     * The allocation is not wrapped in an OutOfMemoryError handler.
     */
    public static BitmapDrawable roundedRectDrawable(Resources res, int w, int h, int radius,
            @ColorInt int color) {

        Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        color = color == 0 ? 0 : color;
        if (radius > 0) {
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color);

            final RectF rectF = new RectF(0, 0, w, h);
            canvas.drawRoundRect(rectF, radius, radius, paint);
        } else {
            canvas.drawColor(color);
        }
        return new BitmapDrawable(res, output);
    }

    /**
     * LightingColorFilter multiplies each pixel's RGB by the first colour and then adds the
     * second. Multiplying by black zeroes the RGB, so every pixel takes color's RGB but keeps its
     * own alpha, which gives a flat silhouette. The filter is returned so it can be applied
     * elsewhere.
     */
    public static ColorFilter tintDrawable(Drawable drawable, @ColorInt int color) {
        LightingColorFilter lightingColorFilter = new LightingColorFilter(
                Color.argb(255, 0, 0, 0),
                color
        );
        drawable.setColorFilter(lightingColorFilter);
        return lightingColorFilter;
    }

    /**
     * Returns null for a null drawable, for one with no positive intrinsic size (such as a plain
     * ColorDrawable, which reports -1), or when allocation runs out of memory. A BitmapDrawable's
     * own bitmap is returned directly.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap = null;
        if (drawable != null) {
            if (drawable instanceof BitmapDrawable) {
                bitmap = ((BitmapDrawable) drawable).getBitmap();
            } else {
                int intrinsicWidth = drawable.getIntrinsicWidth();
                int intrinsicHeight = drawable.getIntrinsicHeight();

                if (intrinsicWidth > 0 && intrinsicHeight > 0) {
                    try {
                        Bitmap created = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight,
                                drawable.getOpacity() != PixelFormat.OPAQUE
                                        ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
                        Canvas canvas = new Canvas(created);
                        // Sets the drawable's bounds to the bitmap size, and these bounds stay on
                        // the drawable after the call.
                        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                        drawable.draw(canvas);
                        bitmap = created;
                    } catch (OutOfMemoryError e) {
                        ErrorHandler.handle(e);
                    }
                }
            }
        }
        return bitmap;
    }

    /**
     * Builds a radial gradient running from startColor at the centre to endColor at radius pixels.
     * centerX and centerY are fractions of the drawable's bounds, so 0.5, 0.5 is the middle.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static GradientDrawable gradientDrawable(@ColorInt int startColor,
                                                    @ColorInt int endColor, int radius,
                                                    @FloatRange(from = 0, to = 1) float centerX,
                                                    @FloatRange(from = 0, to = 1) float centerY) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColors(new int[] {
                startColor, endColor
        });
        drawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
        drawable.setGradientRadius(radius);
        drawable.setGradientCenter(centerX, centerY);
        return drawable;
    }

    /**
     * Stacks two filled ShapeDrawables and insets the second, so the first shows as a strip width
     * pixels thick. With horizontal true the inset is at the top and the first colour forms a top
     * band; otherwise the inset and band are at the bottom. For width 4 and horizontal true, layer
     * 1 starts 4 pixels below the top edge.
     */
    public static LayerDrawable createInsetLayers(@ColorInt int firstColor,
                                                  @ColorInt int secondColor, int width,
                                                  boolean horizontal) {
        final ShapeDrawable drawableFirst = new ShapeDrawable();
        // Creates the shape
        drawableFirst.getPaint().setStyle(Paint.Style.FILL);
        // Sets the desired color
        drawableFirst.getPaint().setColor(firstColor);

        final ShapeDrawable drawableSecond = new ShapeDrawable();
        // Creates the shape
        drawableSecond.getPaint().setStyle(Paint.Style.FILL);
        // Sets the desired color
        drawableSecond.getPaint().setColor(secondColor);

        // Define an array of Drawables
        final Drawable[] drawables = new Drawable[] {
                drawableFirst, drawableSecond
        };

        LayerDrawable drawable = new LayerDrawable(drawables);
        // setLayerInset takes the layer index, then the left, top, right and bottom insets, in
        // that order.
        drawable.setLayerInset(1, 0, horizontal ? width : 0, 0, horizontal ? 0 : width);
        return drawable;
    }

    /**
     * Loads a drawable, including a vector drawable, through AppCompatResources. Any exception is
     * logged with the resource id, its name when it can be resolved and the exception message, and
     * null is returned instead.
     */
    @Nullable
    public static Drawable getVectorDrawable(final Context context, @DrawableRes final int resVector) {
        Drawable drawable;
        try {
            drawable = AppCompatResources.getDrawable(context, resVector);
        } catch (Exception e) {
            LogUtils.error(TAG, new Object[]{"Error in getVectorDrawable. resVector=" + resVector + ", resName="
                    + resourceNameOrNull(context, resVector) + e.getMessage()});
            drawable = null;
        }
        return drawable;
    }

    /**
     * Used only for the log message. An id the resources do not know returns null, so building the
     * message cannot throw a second time.
     */
    private static String resourceNameOrNull(Context context, int resId) {
        try {
            return context.getResources().getResourceName(resId);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    /**
     * Draws the resource into an ARGB_8888 bitmap at its intrinsic size, or returns null when the
     * drawable cannot be loaded. The intrinsic width and height are used as they come, and
     * allocation is not wrapped in an OutOfMemoryError handler.
     */
    public static Bitmap vectorToBitmap(final Context context, @DrawableRes final int resVector) {
        Drawable vectorDrawable = getVectorDrawable(context, resVector);
        Bitmap bitmap = null;
        if (vectorDrawable != null) {
            bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(),
                    vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            vectorDrawable.draw(canvas);
        }
        return bitmap;
    }

}
