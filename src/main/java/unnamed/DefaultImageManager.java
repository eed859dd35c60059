/*
 * Requests are built by into, which picks Glide's resource-id overload for an Integer model and
 * the generic one otherwise, then applies the options and targets the view. placeholders adds the
 * placeholder and error ids only when they are positive. The lifecycle methods pass pause, resume,
 * start, stop and memory events straight to Glide for the given Context, Activity or Fragment.
 * Bitmaps come either blocking, through getBitmap, or asynchronously through loadBitmap, which
 * loadDrawable wraps.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

/**
 * The ImageManager that ImageManagerProxy starts with. Four loads go through Glide: a url into a
 * view for an Activity or a Context, a url with placeholder and error image ids (used when above
 * 0), and a resource id into a view. Every other load hands on to one of them, a Fragment through
 * its Context; the sizes, cache flags, thumbnails, transformations and options they take are not
 * applied, and the listeners and callbacks given to load are not called.
 */
public class DefaultImageManager implements ImageManager {

    // ---- shared request building ----

    private static RequestOptions placeholders(RequestOptions options, int placeholder, int error) {
        // Ids of 0 or less are skipped, so 0 means no image; e.g. placeholder 5 with error 0 gives
        // options with a placeholder only.
        if (placeholder > 0) {
            // The options returned by Glide are kept, rather than relying on the receiver being
            // changed in place.
            options = options.placeholder(placeholder);
        }
        if (error > 0) {
            options = options.error(error);
        }
        return options;
    }

    private static void into(RequestManager manager, Object model, ImageView view, RequestOptions options) {
        // An Integer goes to load(Integer), which Glide treats as a resource id; a url String or
        // any other object goes to load(Object).
        RequestBuilder<Drawable> builder = model instanceof Integer ? manager.load((Integer) model) : manager.load(model);
        // apply merges the options into the request, and into starts it bound to the view,
        // replacing any request already running on that view.
        builder.apply(options).into(view);
    }

    // ---- lifecycle ----

    @Override
    public void initialize(Context context) {
        // Glide.get builds the Glide singleton on its first call, so the first load does not pay
        // that cost.
        Glide.get(context);
    }

    @Override
    public void destroy(Context context) {
        // Only the memory cache is cleared; the disk cache stays. Glide requires this call on the
        // main thread.
        Glide.get(context).clearMemory();
    }

    @Override
    public File getCacheDir(Context context) {
        // Glide's default disk cache folder inside the app's cache directory.
        return Glide.getPhotoCacheDir(context);
    }

    @Override
    public void onPause(Context context) {
        // Pauses only the requests of the RequestManager for this context; onResume must follow or
        // those images never load.
        Glide.with(context).pauseRequests();
    }

    @Override
    public void onResume(Context context) {
        Glide.with(context).resumeRequests();
    }

    @Override
    public void onLowMemory(Context context) {
        // Lets Glide release its memory caches, as on the system low-memory callback.
        Glide.get(context).onLowMemory();
    }

    @Override
    public void onTrimMemory(Context context) {
        // A fixed trim level is used, whatever level the system reported to the caller.
        Glide.get(context).trimMemory(ComponentCallbacks2.TRIM_MEMORY_MODERATE);
    }

    /**
     * Blocks until the image is loaded, so it must not run on the main thread; null on failure.
     */
    @Override
    public Bitmap getBitmap(Context context, String url) {
        // submit starts a load at the image's original size and get blocks until it ends.
        try {
            return Glide.with(context).asBitmap().load(url).submit().get();
        } catch (Exception e) {
            // Any failure, an interrupted wait or a load error wrapped as ExecutionException, is
            // reported and turned into null.
            ErrorHandler.handle(e);
            return null;
        }
    }

    @Override
    public void onStop(Activity activity) {
        // Passes the stop event to the activity's RequestManager by hand; Glide's RequestManager
        // pauses its requests on stop and resumes them on start.
        Glide.with(activity).onStop();
    }

    @Override
    public void onStop(Fragment fragment) {
        // Same as the activity version, but on the RequestManager tied to this fragment.
        Glide.with(fragment).onStop();
    }

    @Override
    public void onStart(Activity activity) {
        Glide.with(activity).onStart();
    }

    @Override
    public void onStart(Fragment fragment) {
        Glide.with(fragment).onStart();
    }

    // ---- Activity ----

    @Override
    public void clear(Activity activity, ImageView view) {
        // Cancels the request on the view and releases the image Glide put there.
        Glide.with(activity).clear(view);
    }

    @Override
    public void load(Activity activity, String url, float thumbnailSize, ImageView view) {
        load(activity, url, view);
    }

    @Override
    public void load(Activity activity, String url, ImageView view) {
        // Fresh options on every call, so no placeholder or error image is shown.
        into(Glide.with(activity), url, view, new RequestOptions());
    }

    @Override
    public void load(Activity activity, String url, ImageView view, boolean skipMemoryCache, boolean skipDiskCache) {
        load(activity, url, view);
    }

    @Override
    public void load(Activity activity, String url, ImageView view, int requestWidth, int requestHeight, ProgressListener progressListener) {
        load(activity, url, view);
    }

    @Override
    public void load(Activity activity, String url, ImageModel imageModel, ImageView view) {
        load(activity, url, view);
    }

    @Override
    public void load(Activity activity, String url, ImageSource imageSource, ImageView view) {
        load(activity, url, view);
    }

    @Override
    public void load(Activity activity, String url, ImageView view, int requestWidth, int requestHeight, LoadCompleteCallback completeCallback) {
        load(activity, url, view);
    }

    @Override
    public void load(Activity activity, String url, ImageView view, int requestWidth, int requestHeight, LoadTransformation transformation) {
        load(activity, url, view);
    }

    @Override
    public void load(Activity activity, String url, String thumbnail, ImageView view) {
        load(activity, url, view);
    }

    @Override
    public void load(Activity activity, String url, String thumbnail, int requestCode, ImageView view) {
        load(activity, url, view);
    }

    @Override
    public void load(Activity activity, int resId, ImageView view, LoadTransformation transformation, int cornerRadius) {
        // Goes through loadResource(Context); Glide.with resolves an Activity context to that
        // activity's lifecycle.
        loadResource(activity, resId, view);
    }

    @Override
    public void preload(Activity activity, String url, ImageView view) {
        // The cast picks the Context overload; without it the call would resolve to this same
        // method and never return.
        preload((Context) activity, url, view);
    }

    // ---- Context ----

    @Override
    public void clear(Context context, ImageView view) {
        Glide.with(context).clear(view);
    }

    @Override
    public void load(Context context, String url, float thumbnailSize, ImageView view) {
        load(context, url, view);
    }

    @Override
    public void load(Context context, String url, ImageView view) {
        // Glide.with(Context) follows the lifecycle of an Activity context, and of the whole
        // application for other contexts.
        into(Glide.with(context), url, view, new RequestOptions());
    }

    @Override
    public void load(Context context, String url, ImageView view, boolean skipMemoryCache, boolean skipDiskCache) {
        load(context, url, view);
    }

    @Override
    public void load(Context context, String url, ImageView view, int requestWidth, int requestHeight, ProgressListener progressListener) {
        load(context, url, view);
    }

    @Override
    public void load(Context context, String url, ImageView view, ImageLoadListener imageLoadListener) {
        load(context, url, view);
    }

    @Override
    public void load(Context context, String url, ImageView view, int width, int height, ImageLoadListener imageLoadListener) {
        load(context, url, view);
    }

    @Override
    public void load(Context context, String url, ImageModel imageModel, ImageView view) {
        load(context, url, view);
    }

    @Override
    public void load(Context context, String url, ImageView view, int width, int height, ImageSize imageSize) {
        load(context, url, view);
    }

    @Override
    public void load(Context context, String url, ImageView view, int requestWidth, int requestHeight, LoadCompleteCallback completeCallback) {
        load(context, url, view);
    }

    @Override
    public void load(Context context, String url, ImageView view, int requestWidth, int requestHeight, LoadTransformation transformation) {
        load(context, url, view);
    }

    @Override
    public void load(Context context, String url, ImageView view, int requestWidth, int requestHeight, LoadOptions loadOptions) {
        load(context, url, view);
    }

    @Override
    public void load(Context context, String url, String thumbnail, ImageView view) {
        load(context, url, view);
    }

    @Override
    public void load(Context context, String url, String thumbnail, int requestCode, ImageView view) {
        load(context, url, view);
    }

    @Override
    public void load(Context context, String url, ImageSource imageSource, ImageView view) {
        load(context, url, view);
    }

    @Override
    public void load(Context context, String url, ImageView iv, boolean skipMemoryCache) {
        load(context, url, iv);
    }

    /**
     * Every caller passes two drawable ids here (placeholder, then error image), not sizes.
     */
    @Override
    public void load(Context context, String url, ImageView view, int requestWidth, int requestHeight) {
        // requestWidth is the placeholder id and requestHeight the error id: (url, view, 7, 0)
        // shows drawable 7 while loading and adds nothing on failure.
        into(Glide.with(context), url, view, placeholders(new RequestOptions(), requestWidth, requestHeight));
    }

    @Override
    public void load(Context context, String url, ImageView view, int requestWidth, int requestHeight, int defaultRes) {
        // defaultRes serves as both the placeholder and the error image; the two size arguments
        // are dropped.
        load(context, url, view, defaultRes, defaultRes);
    }

    @Override
    public void load(Context context, String url, ImageView view, int requestWidth, int requestHeight, boolean skipMemoryCache) {
        load(context, url, view);
    }

    @Override
    public void loadDrawable(Context context, String url, int requestWidth, DrawableCallback callback) {
        // The bitmap is wrapped with the context's resources so that it takes their screen
        // density. callback is called without a null check, so one must be given.
        loadBitmap(context, url, bitmap -> callback.onDrawableLoaded(new BitmapDrawable(context.getResources(), bitmap)));
    }

    @Override
    public void loadBitmap(Context context, String url, final BitmapCallback callback) {
        // A SimpleTarget loads at the image's original size and is not bound to any view, so only
        // the context's lifecycle can cancel it.
        Glide.with(context).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // With a null callback the load still runs and fills Glide's caches.
                if (callback != null) {
                    callback.onBitmapLoaded(resource);
                }
            }
        });
    }

    @Override
    public void loadThumbnail(Context context, String url, ImageView view) {
        // A thumbnail is loaded the same way as the full image.
        load(context, url, view);
    }

    @Override
    public void loadThumbnail(Context context, String url, ImageView view, int requestWidth, int requestHeight) {
        load(context, url, view);
    }

    @Override
    public void preload(Context context, String url, ImageView view) {
        // preload only fetches into Glide's caches and never touches the view, so a later load of
        // the same url can be served from the cache.
        Glide.with(context).load(url).preload();
    }

    @Override
    public void preload(Context context, int resId, ImageView view) {
        // Same as the url preload, for a resource id.
        Glide.with(context).load(resId).preload();
    }

    @Override
    public void preload(Context context, String url, ImageView view, int requestWidth, int requestHeight, int defaultRes) {
        // defaultRes plays no part in a preload.
        preload(context, url, view);
    }

    // ---- Fragment ----

    @Override
    public void clear(Fragment fragment, ImageView view) {
        // Clears through the fragment's own RequestManager.
        Glide.with(fragment).clear(view);
    }

    @Override
    public void load(Fragment fragment, String url, float thumbnailSize, ImageView view) {
        // The fragment must be attached: otherwise its context is null, which Glide.with rejects
        // with an exception.
        load(fragment.getContext(), url, view);
    }

    @Override
    public void load(Fragment fragment, String url, ImageView view) {
        // Requests follow the lifecycle of the fragment's context, not that of the fragment
        // itself.
        load(fragment.getContext(), url, view);
    }

    @Override
    public void load(Fragment fragment, String url, ImageView view, boolean skipMemoryCache, boolean skipDiskCache) {
        load(fragment.getContext(), url, view);
    }

    @Override
    public void load(Fragment fragment, String url, ImageView view, int requestWidth, int requestHeight, ProgressListener progressListener) {
        load(fragment.getContext(), url, view);
    }

    @Override
    public void load(Fragment fragment, String url, ImageView view, ImageLoadListener imageLoadListener) {
        load(fragment.getContext(), url, view);
    }

    @Override
    public void load(Fragment fragment, String url, ImageView view, int width, int height, ImageLoadListener imageLoadListener) {
        load(fragment.getContext(), url, view);
    }

    @Override
    public void load(Fragment fragment, String url, ImageModel imageModel, ImageView view) {
        load(fragment.getContext(), url, view);
    }

    @Override
    public void load(Fragment fragment, String url, ImageView view, int width, int height, ImageSize imageSize) {
        load(fragment.getContext(), url, view);
    }

    @Override
    public void load(Fragment fragment, String url, ImageView view, int requestWidth, int requestHeight, LoadCompleteCallback completeCallback) {
        load(fragment.getContext(), url, view);
    }

    @Override
    public void load(Fragment fragment, String url, ImageView view, int requestWidth, int requestHeight, LoadTransformation transformation) {
        load(fragment.getContext(), url, view);
    }

    @Override
    public void load(Fragment fragment, String url, ImageView view, int requestWidth, int requestHeight, LoadOptions loadOptions) {
        load(fragment.getContext(), url, view);
    }

    @Override
    public void load(Fragment fragment, String url, String thumbnail, ImageView view) {
        load(fragment.getContext(), url, view);
    }

    @Override
    public void load(Fragment fragment, String url, String thumbnail, int requestCode, ImageView view) {
        load(fragment.getContext(), url, view);
    }

    @Override
    public void load(Fragment fragment, String url, ImageSource imageSource, ImageView view) {
        load(fragment.getContext(), url, view);
    }

    @Override
    public void load(Fragment fragment, String url, ImageView view, int requestWidth, int requestHeight) {
        // requestWidth and requestHeight pass on as the placeholder and error ids, as in the
        // Context version.
        load(fragment.getContext(), url, view, requestWidth, requestHeight);
    }

    @Override
    public void load(Fragment fragment, String url, ImageView view, int requestWidth, int requestHeight, int defaultRes) {
        // defaultRes becomes both the placeholder and the error image, as in the Context version.
        load(fragment.getContext(), url, view, defaultRes, defaultRes);
    }

    @Override
    public void load(Fragment fragment, String url, ImageView view, int requestWidth, int requestHeight, boolean skipMemoryCache) {
        load(fragment.getContext(), url, view);
    }

    @Override
    public void loadThumbnail(Fragment fragment, String url, ImageView view) {
        load(fragment.getContext(), url, view);
    }

    @Override
    public void loadThumbnail(Fragment fragment, String url, ImageView view, int requestWidth, int requestHeight) {
        load(fragment.getContext(), url, view);
    }

    @Override
    public void preload(Fragment fragment, String url, ImageView view) {
        // Preloads into the cache through the fragment's context; the view is unused.
        preload(fragment.getContext(), url, view);
    }

    @Override
    public void preload(Fragment fragment, String url, ImageView view, int requestWidth, int requestHeight, int defaultRes) {
        preload(fragment.getContext(), url, view);
    }

    @Override
    public void loadResource(Fragment fragment, int resId, ImageView view) {
        // The Fragment resource loads all end here, through the fragment's context.
        loadResource(fragment.getContext(), resId, view);
    }

    @Override
    public void loadResource(Fragment fragment, int resId, ImageView view, LoadOptions loadOptions) {
        loadResource(fragment.getContext(), resId, view);
    }

    @Override
    public void loadResource(Fragment fragment, int resId, ImageView view, int width, int height) {
        loadResource(fragment.getContext(), resId, view);
    }

    @Override
    public void loadResource(Fragment fragment, int resId, ImageView view, int width, int height, LoadOptions loadOptions) {
        loadResource(fragment.getContext(), resId, view);
    }

    @Override
    public void loadResource(Fragment fragment, int resId, ImageView view, LoadTransformation loadTransformation, int requestCode) {
        loadResource(fragment.getContext(), resId, view);
    }

    @Override
    public void loadResource(Context context, int resId, ImageView view) {
        // Passing the id as an Integer sends into down Glide's resource-id path.
        into(Glide.with(context), resId, view, new RequestOptions());
    }

    @Override
    public void loadResource(Context context, int resId, ImageView view, int defaultRes) {
        // Here defaultRes is not shown, unlike in the url overload, where it becomes the
        // placeholder and the error image.
        loadResource(context, resId, view);
    }

    @Override
    public void loadResource(Context context, int resId, ImageView view, LoadOptions loadOptions) {
        loadResource(context, resId, view);
    }

    @Override
    public void loadResource(Context context, int resId, ImageView view, int width, int height) {
        loadResource(context, resId, view);
    }

    @Override
    public void loadResource(Context context, int resId, ImageView view, int width, int height, LoadOptions loadOptions) {
        loadResource(context, resId, view);
    }

    @Override
    public void loadResource(Context context, int resId, ImageView view, LoadTransformation loadTransformation, int radius) {
        // Neither the transformation nor the radius is applied; the resource loads plain.
        loadResource(context, resId, view);
    }
}
