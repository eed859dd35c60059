/*
 * Holds one process-wide ImageManager and forwards the interface calls, apart from initialize, to
 * a replaceable delegate, so callers keep a single object while the implementation behind it can
 * change. getInstance lazily creates the singleton, whose constructor installs a
 * DefaultImageManager; setDelegate swaps in another implementation, pausing the old one and
 * initializing the new one. Each forwarding method checks the delegate for null first, so after
 * destroy or setDelegate(null) the void calls do nothing and getCacheDir and getBitmap return
 * null. destroy tears down the delegate and clears the singleton, so the next getInstance starts
 * again with a fresh DefaultImageManager.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import java.io.File;

public class ImageManagerProxy implements ImageManager {

    /**
     * volatile lets the double-checked locking in getInstance see a fully constructed proxy once
     * the field is non-null; destroy sets it back to null.
     */
    private volatile static ImageManagerProxy instance;
    /**
     * Target of every forwarded call; null after destroy or setDelegate(null), in which case
     * forwarding methods skip the call.
     */
    private ImageManager delegate;

    /**
     * Private, so instances come only from getInstance; setDelegate is the only place this class
     * calls initialize on a delegate, and the DefaultImageManager set here does not go through it.
     */
    private ImageManagerProxy() {
        delegate = new DefaultImageManager();
    }

    /**
     * Example: current A, argument B gives A.onPause(context), then delegate = B and
     * B.initialize(context). Argument A again changes nothing. Argument null pauses A and turns
     * the proxy into a no-op, without calling A.destroy. With no current delegate, only
     * B.initialize runs.
     */
    public void setDelegate(Context context, ImageManager delegate) {
        // Only a delegate that is being replaced is paused, so passing the current delegate again
        // leaves it running.
        if (this.delegate != null && this.delegate != delegate) {
            this.delegate.onPause(context);
        }

        // The identity check keeps an already-installed delegate from being initialized a second
        // time.
        if (this.delegate != delegate) {
            this.delegate = delegate;
            // A null delegate is stored but nothing is initialized.
            if (this.delegate != null) {
                this.delegate.initialize(context);
            }
        }
    }

    /**
     * The unsynchronized first check avoids taking the class lock once the instance exists; the
     * second check inside the lock stops two threads that both saw null from each building a
     * proxy.
     */
    public static ImageManagerProxy getInstance() {
        if (instance == null) {
            synchronized (ImageManagerProxy.class) {
                if (instance == null) {
                    instance = new ImageManagerProxy();
                }
            }
        }

        return instance;
    }

    /**
     * Intentionally empty: the proxy itself needs no setup, and delegates are initialized through
     * setDelegate.
     */
    @Override
    public void initialize(Context context) {

    }

    /**
     * Destroys the delegate with the given context before dropping it, so after this every
     * forwarding method on this proxy does nothing.
     */
    @Override
    public void destroy(Context context) {
        if (delegate != null) {
            delegate.destroy(context);
            delegate = null;
        }

        // Anyone still holding this proxy keeps an object whose calls do nothing and whose lookups
        // return null; the next getInstance returns a new proxy with a DefaultImageManager.
        instance = null;
    }

    /**
     * Null means either that there is no delegate or that the delegate itself returned null.
     */
    @Override
    public File getCacheDir(Context context) {
        return delegate != null ? delegate.getCacheDir(context) : null;
    }

    /**
     * setDelegate also pauses a delegate it replaces, but nothing resumes a newly installed one
     * automatically.
     */
    @Override
    public void onPause(Context context) {
        if (delegate != null) delegate.onPause(context);
    }

    @Override
    public void onResume(Context context) {
        if (delegate != null) delegate.onResume(context);
    }

    /**
     * Reads the field once into a local so the null check and the call use the same delegate even
     * if destroy or setDelegate changes the field in between.
     */
    @Override
    public Bitmap getBitmap(Context context, final String url) {
        ImageManager current = delegate;
        return current != null ? current.getBitmap(context, url) : null;
    }

    /**
     * Without a delegate the callback is never invoked, so a caller waiting on it gets no signal
     * at all.
     */
    @Override
    public void loadBitmap(Context context, String url, BitmapCallback callback) {
        if (delegate != null) delegate.loadBitmap(context, url, callback);
    }


    /**
     * Each method from here on follows one pattern: pass every argument unchanged to the
     * delegate's overload with the same parameter types, or drop the call when delegate is null.
     */
    @Override
    public void loadResource(Context context, int resId, ImageView view) {
        if (delegate != null) delegate.loadResource(context, resId, view);
    }

    @Override
    public void load(Context context, String url, ImageView view) {
        if (delegate != null) delegate.load(context, url, view);
    }

    /**
     * Goes to the delegate's single-boolean overload, not to the two-flag
     * skipMemoryCache/skipDiskCache one.
     */
    @Override
    public void load(Context context, String url, ImageView iv, boolean skipMemoryCache) {
        if (delegate != null) delegate.load(context, url, iv, skipMemoryCache);
    }

    @Override
    public void load(Fragment fragment, String url, ImageView view) {
        if (delegate != null) delegate.load(fragment, url, view);
    }

    @Override
    public void load(Context context, String url, ImageView view, int requestWidth, int requestHeight) {
        if (delegate != null) delegate.load(context, url, view, requestWidth, requestHeight);
    }

    @Override
    public void load(Fragment fragment, String url, ImageView view, int requestWidth, int requestHeight) {
        if (delegate != null) delegate.load(fragment, url, view, requestWidth, requestHeight);
    }

    @Override
    public void load(Context context, String url, ImageView view, int requestWidth, int requestHeight, LoadOptions loadOptions) {
        if (delegate != null) delegate.load(context, url, view, requestWidth, requestHeight, loadOptions);
    }

    @Override
    public void load(Fragment fragment, String url, ImageView view, int requestWidth, int requestHeight, LoadOptions loadOptions) {
        if (delegate != null) delegate.load(fragment, url, view, requestWidth, requestHeight, loadOptions);
    }

    /**
     * The ImageSize is forwarded alongside the separate width and height; the proxy does not
     * compare or reconcile them.
     */
    @Override
    public void load(Context context, String url, ImageView view, int width, int height, ImageSize imageSize) {
        if (delegate != null) delegate.load(context, url, view, width, height, imageSize);
    }

    @Override
    public void load(Fragment fragment, String url, ImageView view, int width, int height, ImageSize imageSize) {
        if (delegate != null) delegate.load(fragment, url, view, width, height, imageSize);
    }

    @Override
    public void load(Context context, String url, ImageView view, int requestWidth, int requestHeight, boolean skipMemoryCache) {
        if (delegate != null) delegate.load(context, url, view, requestWidth, requestHeight, skipMemoryCache);
    }

    @Override
    public void load(Fragment fragment, String url, ImageView view, int requestWidth, int requestHeight, boolean skipMemoryCache) {
        if (delegate != null) delegate.load(fragment, url, view, requestWidth, requestHeight, skipMemoryCache);
    }

    /**
     * Without a delegate neither onLoadSuccess nor onLoadFailure is called on the listener.
     */
    @Override
    public void load(Context context, String url, ImageView view, ImageLoadListener imageLoadListener) {
        if (delegate != null) delegate.load(context, url, view, imageLoadListener);
    }

    @Override
    public void load(Fragment fragment, String url, ImageView view, ImageLoadListener imageLoadListener) {
        if (delegate != null) delegate.load(fragment, url, view, imageLoadListener);
    }

    @Override
    public void load(Context context, String url, ImageView view, int width, int height, ImageLoadListener imageLoadListener) {
        if (delegate != null) delegate.load(context, url, view, width, height, imageLoadListener);
    }

    @Override
    public void load(Fragment fragment, String url, ImageView view, int width, int height, ImageLoadListener imageLoadListener) {
        if (delegate != null) delegate.load(fragment, url, view, width, height, imageLoadListener);
    }

    /**
     * Thumbnail loads with an explicit requested size; the overloads without one appear further
     * down.
     */
    @Override
    public void loadThumbnail(Context context, String url, ImageView view, int requestWidth, int requestHeight) {
        if (delegate != null) delegate.loadThumbnail(context, url, view, requestWidth, requestHeight);
    }

    @Override
    public void loadThumbnail(Fragment fragment, String url, ImageView view, int requestWidth, int requestHeight) {
        if (delegate != null) delegate.loadThumbnail(fragment, url, view, requestWidth, requestHeight);
    }

    /**
     * defaultRes is passed through as given; the proxy does not apply it itself when there is no
     * delegate.
     */
    @Override
    public void load(Context context, String url, ImageView view, int requestWidth, int requestHeight, int defaultRes) {
        if (delegate != null) delegate.load(context, url, view, requestWidth, requestHeight, defaultRes);
    }

    @Override
    public void load(Fragment fragment, String url, ImageView view, int requestWidth, int requestHeight, int defaultRes) {
        if (delegate != null) delegate.load(fragment, url, view, requestWidth, requestHeight, defaultRes);
    }

    /**
     * Preload with size and defaultRes; without a delegate nothing is preloaded.
     */
    @Override
    public void preload(Context context, String url, ImageView view, int requestWidth, int requestHeight, int defaultRes) {
        if (delegate != null) delegate.preload(context, url, view, requestWidth, requestHeight, defaultRes);
    }

    /**
     * Without a delegate DrawableCallback.onDrawableLoaded never runs.
     */
    @Override
    public void loadDrawable(Context context, String url, int requestWidth, DrawableCallback callback) {
        if (delegate != null) delegate.loadDrawable(context, url, requestWidth, callback);
    }

    @Override
    public void loadResource(Context context, int resId, ImageView view, int defaultRes) {
        if (delegate != null) delegate.loadResource(context, resId, view, defaultRes);
    }

    @Override
    public void preload(Fragment fragment, String url, ImageView view, int requestWidth, int requestHeight, int defaultRes) {
        if (delegate != null) delegate.preload(fragment, url, view, requestWidth, requestHeight, defaultRes);
    }

    /**
     * The resource-id preload exists only for a Context.
     */
    @Override
    public void preload(Context context, int resId, ImageView view) {
        if (delegate != null) delegate.preload(context, resId, view);
    }

    @Override
    public void loadResource(Fragment fragment, int resId, ImageView view) {
        if (delegate != null) delegate.loadResource(fragment, resId, view);
    }

    @Override
    public void loadResource(Context context, int resId, ImageView view, LoadOptions loadOptions) {
        if (delegate != null) delegate.loadResource(context, resId, view, loadOptions);
    }

    @Override
    public void loadResource(Fragment fragment, int resId, ImageView view, LoadOptions loadOptions) {
        if (delegate != null) delegate.loadResource(fragment, resId, view, loadOptions);
    }

    @Override
    public void loadResource(Context context, int resId, ImageView view, int width, int height) {
        if (delegate != null) delegate.loadResource(context, resId, view, width, height);
    }

    @Override
    public void loadResource(Fragment fragment, int resId, ImageView view, int width, int height) {
        if (delegate != null) delegate.loadResource(fragment, resId, view, width, height);
    }

    @Override
    public void loadResource(Context context, int resId, ImageView view, int width, int height, LoadOptions loadOptions) {
        if (delegate != null) delegate.loadResource(context, resId, view, width, height, loadOptions);
    }

    @Override
    public void loadResource(Fragment fragment, int resId, ImageView view, int width, int height, LoadOptions loadOptions) {
        if (delegate != null) delegate.loadResource(fragment, resId, view, width, height, loadOptions);
    }

    /**
     * The Activity form of a transformed resource load is named load, not loadResource, and
     * forwards to the delegate's load with the same name.
     */
    @Override
    public void load(Activity activity, int resId, ImageView view, LoadTransformation transformation, int radius) {
        if (delegate != null) delegate.load(activity, resId, view, transformation, radius);
    }

    @Override
    public void loadResource(Context context, int resId, ImageView view, LoadTransformation loadTransformation, int radius) {
        if (delegate != null) delegate.loadResource(context, resId, view, loadTransformation, radius);
    }

    /**
     * The last int is the interface's requestCode parameter, received here under the name radius
     * and passed on unchanged.
     */
    @Override
    public void loadResource(Fragment fragment, int resId, ImageView view, LoadTransformation loadTransformation, int radius) {
        if (delegate != null) delegate.loadResource(fragment, resId, view, loadTransformation, radius);
    }

    @Override
    public void load(Context context, String url, ImageView view, int requestWidth, int requestHeight, LoadTransformation transformation) {
        if (delegate != null) delegate.load(context, url, view, requestWidth, requestHeight, transformation);
    }

    @Override
    public void load(Fragment fragment, String url, ImageView view, int requestWidth, int requestHeight, LoadTransformation transformation) {
        if (delegate != null) delegate.load(fragment, url, view, requestWidth, requestHeight, transformation);
    }

    @Override
    public void load(Activity activity, String url, ImageView view, int requestWidth, int requestHeight, LoadTransformation transformation) {
        if (delegate != null) delegate.load(activity, url, view, requestWidth, requestHeight, transformation);
    }

    /**
     * Clear requests are dropped as well when no delegate is installed, so the view keeps whatever
     * it shows.
     */
    @Override
    public void clear(Activity activity, ImageView view) {
        if (delegate != null) delegate.clear(activity, view);
    }

    @Override
    public void clear(Context context, ImageView view) {
        if (delegate != null) delegate.clear(context, view);
    }

    @Override
    public void clear(Fragment fragment, ImageView view) {
        if (delegate != null) delegate.clear(fragment, view);
    }

    /**
     * ImageModel overloads, one per Fragment, Activity and Context, each forwarded to its matching
     * variant.
     */
    @Override
    public void load(Fragment fragment, String url, ImageModel imageModel, ImageView view) {
        if (delegate != null) delegate.load(fragment, url, imageModel, view);
    }

    @Override
    public void load(Activity activity, String url, ImageModel imageModel, ImageView view) {
        if (delegate != null) delegate.load(activity, url, imageModel, view);
    }

    @Override
    public void load(Context context, String url, ImageModel imageModel, ImageView view) {
        if (delegate != null) delegate.load(context, url, imageModel, view);
    }

    @Override
    public void preload(Fragment fragment, String url, ImageView view) {
        if (delegate != null) delegate.preload(fragment, url, view);
    }

    @Override
    public void load(Activity activity, String url, ImageView view) {
        if (delegate != null) delegate.load(activity, url, view);
    }

    @Override
    public void preload(Context context, String url, ImageView view) {
        if (delegate != null) delegate.preload(context, url, view);
    }

    @Override
    public void load(Fragment fragment, String url, ImageView view, boolean skipMemoryCache, boolean skipDiskCache) {
        if (delegate != null) delegate.load(fragment, url, view, skipMemoryCache, skipDiskCache);
    }

    @Override
    public void load(Activity activity, String url, ImageView view, boolean skipMemoryCache, boolean skipDiskCache) {
        if (delegate != null) delegate.load(activity, url, view, skipMemoryCache, skipDiskCache);
    }

    @Override
    public void load(Context context, String url, ImageView view, boolean skipMemoryCache, boolean skipDiskCache) {
        if (delegate != null) delegate.load(context, url, view, skipMemoryCache, skipDiskCache);
    }

    /**
     * Overloads taking a second String, the thumbnail, which is forwarded as a separate argument
     * next to url.
     */
    @Override
    public void load(Fragment fragment, String url, String thumbnail, ImageView view) {
        if (delegate != null) delegate.load(fragment, url, thumbnail, view);
    }

    @Override
    public void load(Activity activity, String url, String thumbnail, ImageView view) {
        if (delegate != null) delegate.load(activity, url, thumbnail, view);
    }

    @Override
    public void load(Context context, final String url, final String thumbnail, ImageView view) {
        if (delegate != null) delegate.load(context, url, thumbnail, view);
    }

    @Override
    public void loadThumbnail(Fragment fragment, String url, ImageView view) {
        if (delegate != null) delegate.loadThumbnail(fragment, url, view);
    }

    @Override
    public void preload(Activity activity, String url, ImageView view) {
        if (delegate != null) delegate.preload(activity, url, view);
    }

    @Override
    public void loadThumbnail(Context context, String url, ImageView view) {
        if (delegate != null) delegate.loadThumbnail(context, url, view);
    }

    /**
     * Without a delegate LoadCompleteCallback.onLoadComplete never runs.
     */
    @Override
    public void load(Context context, String url, ImageView view, int width, int height, LoadCompleteCallback completeCallback) {
        if (delegate != null) delegate.load(context, url, view, width, height, completeCallback);
    }

    @Override
    public void load(Activity activity, String url, ImageView view, int width, int height, LoadCompleteCallback completeCallback) {
        if (delegate != null) delegate.load(activity, url, view, width, height, completeCallback);
    }

    @Override
    public void load(Fragment fragment, String url, ImageView view, int width, int height, LoadCompleteCallback completeCallback) {
        if (delegate != null) delegate.load(fragment, url, view, width, height, completeCallback);
    }

    /**
     * The ProgressListener is only handed to the delegate; the proxy does not register it with
     * OkHttpProgress itself.
     */
    @Override
    public void load(Context context, String url, ImageView view, int width, int height, ProgressListener progressListener) {
        if (delegate != null) delegate.load(context, url, view, width, height, progressListener);
    }

    @Override
    public void load(Activity activity, String url, ImageView view, int width, int height, ProgressListener progressListener) {
        if (delegate != null) delegate.load(activity, url, view, width, height, progressListener);
    }

    @Override
    public void load(Fragment fragment, String url, ImageView view, int width, int height, ProgressListener progressListener) {
        if (delegate != null) delegate.load(fragment, url, view, width, height, progressListener);
    }

    /**
     * ImageSource overloads, forwarded per Context, Activity and Fragment.
     */
    @Override
    public void load(Context context, String url, ImageSource imageSource, ImageView view) {
        if (delegate != null) delegate.load(context, url, imageSource, view);
    }

    @Override
    public void load(Activity activity, String url, ImageSource imageSource, ImageView view) {
        if (delegate != null) delegate.load(activity, url, imageSource, view);
    }

    @Override
    public void load(Fragment fragment, String url, ImageSource imageSource, ImageView view) {
        if (delegate != null) delegate.load(fragment, url, imageSource, view);
    }

    /**
     * Memory hooks go straight to the delegate with no extra handling in the proxy.
     */
    @Override
    public void onLowMemory(Context context) {
        if (delegate != null) delegate.onLowMemory(context);
    }

    /**
     * Start and stop hooks are forwarded per Activity or Fragment; there is no Context form.
     */
    @Override
    public void onStart(Activity activity) {
        if (delegate != null) delegate.onStart(activity);
    }

    @Override
    public void onStart(Fragment fragment) {
        if (delegate != null) delegate.onStart(fragment);
    }

    @Override
    public void onTrimMemory(Context context) {
        if (delegate != null) delegate.onTrimMemory(context);
    }

    @Override
    public void onStop(Activity activity) {
        if (delegate != null) delegate.onStop(activity);
    }

    @Override
    public void onStop(Fragment fragment) {
        if (delegate != null) delegate.onStop(fragment);
    }

    /**
     * requestCode is an int passed through unchanged, alongside the thumbnail URL.
     */
    @Override
    public void load(Context context, String url, String thumbnail, int requestCode, ImageView view) {
        if (delegate != null) delegate.load(context, url, thumbnail, requestCode, view);
    }

    @Override
    public void load(Activity activity, String url, String thumbnail, int requestCode, ImageView view) {
        if (delegate != null) delegate.load(activity, url, thumbnail, requestCode, view);
    }

    @Override
    public void load(Fragment fragment, String url, String thumbnail, int requestCode, ImageView view) {
        if (delegate != null) delegate.load(fragment, url, thumbnail, requestCode, view);
    }

    /**
     * Here the float is a thumbnailSize, not a URL, so these must not be confused with the String
     * thumbnail overloads.
     */
    @Override
    public void load(Context context, String url, float thumbnailSize, ImageView view) {
        if (delegate != null) delegate.load(context, url, thumbnailSize, view);
    }

    @Override
    public void load(Fragment fragment, String url, float thumbnailSize, ImageView view) {
        if (delegate != null) delegate.load(fragment, url, thumbnailSize, view);
    }

    @Override
    public void load(Activity activity, String url, float thumbnailSize, ImageView view) {
        if (delegate != null) delegate.load(activity, url, thumbnailSize, view);
    }
}
