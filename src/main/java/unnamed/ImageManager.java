/*
 * Declares the image-loading operations the app calls: lifecycle and memory hooks, cache-directory
 * and bitmap lookups, and many load, preload, loadThumbnail, loadResource and clear overloads.
 * Many load-style methods come in Activity, Context and Fragment variants that otherwise take the
 * same arguments, so a new option usually has to be added to each variant and to ImageManagerProxy
 * as well. Callers reach an implementation through ImageManagerProxy, which forwards each call to
 * its current delegate and skips it when there is none. Only getCacheDir and getBitmap return a
 * value; the other methods can hand results back only through the ImageView or one of the callback
 * and listener arguments.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import java.io.File;

public interface ImageManager {

    /**
     * ImageManagerProxy.setDelegate calls this on each newly installed non-null delegate, passing
     * the context it was given; the proxy's own initialize does nothing.
     */
    void initialize(Context context);

    /**
     * Through the proxy, destroy also drops the delegate and clears the singleton, so the next
     * ImageManagerProxy.getInstance builds a new proxy.
     */
    void destroy(Context context);

    /**
     * Through the proxy this returns null when no delegate is installed, so callers must handle a
     * null directory.
     */
    File getCacheDir(Context context);

    /**
     * ImageManagerProxy also calls this on the current delegate when setDelegate replaces it with
     * another one.
     */
    void onPause(Context context);

    /**
     * The proxy forwards this only when called explicitly; setDelegate initializes a new delegate
     * but never calls onResume on it.
     */
    void onResume(Context context);

    /**
     * Forwarded unchanged by the proxy; there is no Activity or Fragment variant of either memory
     * hook.
     */
    void onLowMemory(Context context);

    /**
     * Takes only a Context, so no trim level is passed to the implementation.
     */
    void onTrimMemory(Context context);

    /**
     * Returns the Bitmap directly rather than through a callback; the proxy returns null when it
     * has no delegate.
     */
    Bitmap getBitmap(Context context, String url);

    /**
     * Lifecycle hooks exist only for Activity and Fragment, with no Context variant.
     */
    void onStop(Activity activity);

    void onStop(Fragment fragment);

    void onStart(Activity activity);

    void onStart(Fragment fragment);

    /**
     * Activity overloads; the matching Context group follows, then the Fragment group.
     */
    void clear(Activity activity, ImageView view);

    /**
     * The float thumbnailSize overloads are separate from the ones that take a second String
     * thumbnail URL.
     */
    void load(Activity activity, final String url, float thumbnailSize, ImageView view);

    void load(Activity activity, final String url, ImageView view);

    /**
     * Two independent flags; the Context group also has a single-flag skipMemoryCache overload.
     */
    void load(Activity activity, final String url, ImageView view, boolean skipMemoryCache, boolean skipDiskCache);

    void load(Activity activity, final String url, ImageView view, final int requestWidth, final int requestHeight, ProgressListener progressListener);

    void load(Activity activity, final String url, ImageModel imageModel, ImageView view);

    void load(final Activity activity, final String url, final ImageSource imageSource, final ImageView view);

    void load(final Activity activity, final String url, final ImageView view, final int requestWidth, final int requestHeight, final LoadCompleteCallback completeCallback);

    void load(final Activity activity, final String url, ImageView view, int requestWidth, int requestHeight, final LoadTransformation transformation);

    void load(Activity activity, final String url, final String thumbnail, ImageView view);

    void load(Activity activity, final String url, final String thumbnail, int requestCode, ImageView view);

    /**
     * The Activity form of a resource load is named load, while the Context and Fragment forms are
     * named loadResource.
     */
    void load(Activity activity, int resId, ImageView view, LoadTransformation transformation, int cornerRadius);

    void preload(Activity activity, final String url, final ImageView view);


    /**
     * Context overloads; this group alone has loadDrawable, loadBitmap, the ImageLoadListener-free
     * width/height forms and a preload by resource id.
     */
    void clear(Context context, ImageView view);

    void load(Context context, final String url, float thumbnailSize, ImageView view);

    void load(Context context, final String url, ImageView view);

    void load(Context context, final String url, ImageView view, boolean skipMemoryCache, boolean skipDiskCache);

    void load(Context context, final String url, ImageView view, final int requestWidth, final int requestHeight, ProgressListener progressListener);

    void load(final Context context, final String url, ImageView view, ImageLoadListener imageLoadListener);

    void load(final Context context, final String url, ImageView view, int width, int height, ImageLoadListener imageLoadListener);

    void load(Context context, final String url, ImageModel imageModel, ImageView view);

    void load(Context context, final String url, ImageView view, int width, int height, ImageSize imageSize);

    void load(final Context context, final String url, final ImageView view, final int requestWidth, final int requestHeight, final LoadCompleteCallback completeCallback);

    void load(final Context context, final String url, ImageView view, int requestWidth, int requestHeight, final LoadTransformation transformation);

    void load(final Context context, final String url, ImageView view, final int requestWidth, final int requestHeight, final LoadOptions loadOptions);

    void load(Context context, final String url, final String thumbnail, ImageView view);

    void load(Context context, final String url, final String thumbnail, int requestCode, ImageView view);

    void load(final Context context, final String url, final ImageSource imageSource, final ImageView view);

    /**
     * Takes only skipMemoryCache, unlike the two-flag overload above.
     */
    void load(Context context, final String url, ImageView iv, final boolean skipMemoryCache);

    void load(final Context context, final String url, final ImageView view, final int requestWidth, final int requestHeight);

    void load(Context context, final String url, final ImageView view, final int requestWidth, final int requestHeight, final int defaultRes);

    void load(final Context context, final String url, final ImageView view, final int requestWidth, final int requestHeight, boolean skipMemoryCache);

    /**
     * Takes a requested width but no height, and hands the result to a DrawableCallback instead of
     * an ImageView.
     */
    void loadDrawable(Context context, String url, int requestWidth, DrawableCallback callback);

    /**
     * Hands the result to a BitmapCallback instead of an ImageView; the proxy drops the call, and
     * the callback never runs, when no delegate is installed.
     */
    void loadBitmap(Context context, final String url, BitmapCallback callback);

    void loadThumbnail(Context context, final String url, final ImageView view);

    void loadThumbnail(Context context, final String url, final ImageView view, final int requestWidth, final int requestHeight);

    void preload(final Context context, final String url, final ImageView view);

    /**
     * Preload by resource id exists only with a Context.
     */
    void preload(Context context, int resId, ImageView view);

    void preload(Context context, final String url, final ImageView view, final int requestWidth, final int requestHeight, int defaultRes);


    /**
     * Fragment overloads, mirroring the Context group apart from loadDrawable, loadBitmap and the
     * resource-id preload.
     */
    void clear(Fragment fragment, ImageView view);

    void load(Fragment fragment, final String url, float thumbnailSize, ImageView view);

    void load(Fragment fragment, final String url, ImageView view);

    void load(Fragment fragment, final String url, ImageView view, boolean skipMemoryCache, boolean skipDiskCache);

    void load(Fragment fragment, final String url, ImageView view, final int requestWidth, final int requestHeight, ProgressListener progressListener);

    void load(final Fragment fragment, final String url, final ImageView view, final ImageLoadListener imageLoadListener);

    void load(final Fragment fragment, final String url, ImageView view, int width, int height, ImageLoadListener imageLoadListener);

    void load(final Fragment fragment, final String url, ImageModel imageModel, ImageView view);

    void load(Fragment fragment,final String url, ImageView view, int width, int height, ImageSize imageSize);

    void load(final Fragment fragment,final String url, final ImageView view, final int requestWidth, final int requestHeight, final LoadCompleteCallback completeCallback);

    void load(final Fragment fragment, final String url, ImageView view, int requestWidth, int requestHeight, final LoadTransformation transformation);

    void load(final Fragment fragment, final String url, ImageView view, final int requestWidth, final int requestHeight, final LoadOptions loadOptions);

    void load(final Fragment fragment, final String url, final String thumbnail, ImageView view);

    void load(Fragment fragment, final String url, final String thumbnail, int requestCode, ImageView view);

    void load(final Fragment fragment, final String url, final ImageSource imageSource, final ImageView view);

    void load(final Fragment fragment, final String url, final ImageView view, final int requestWidth, final int requestHeight);

    void load(Fragment fragment, final String url, final ImageView view, final int requestWidth, final int requestHeight, final int defaultRes);

    void load(final Fragment fragment, final String url, final ImageView view, final int requestWidth, final int requestHeight, boolean skipMemoryCache);

    void loadThumbnail(Fragment fragment, final String url, final ImageView view);

    void loadThumbnail(Fragment fragment, final String url, final ImageView view, final int requestWidth, final int requestHeight);

    void preload(final Fragment fragment, final String url, final ImageView view);

    void preload(Fragment fragment, final String url, final ImageView view, final int requestWidth, final int requestHeight, int defaultRes);

    void loadResource(Fragment fragment, int resId, ImageView view);

    void loadResource(Fragment fragment, int resId, ImageView view, LoadOptions loadOptions);

    void loadResource(Fragment fragment, int resId, ImageView view, int width, int height);

    void loadResource(Fragment fragment, int resId, ImageView view, int width, int height, LoadOptions loadOptions);

    /**
     * The last int is named requestCode here, radius in the Context variant and cornerRadius in
     * the Activity load; the proxy passes it through unchanged in each case.
     */
    void loadResource(Fragment fragment, int resId, ImageView view, LoadTransformation loadTransformation, int requestCode);


    void loadResource(Context context, int resId, ImageView view);

    /**
     * The extra int is named defaultRes and is passed through by the proxy as is.
     */
    void loadResource(Context context, int resId, ImageView view, int defaultRes);

    void loadResource(Context context, int resId, ImageView view, LoadOptions loadOptions);

    void loadResource(Context context, int resId, ImageView view, int width, int height);

    void loadResource(Context context, int resId, ImageView view, int width, int height, LoadOptions loadOptions);

    void loadResource(Context context, int resId, ImageView view, LoadTransformation loadTransformation, int radius);
}
