package unnamed;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

/**
 * The ImageManager that ImageManagerProxy starts with: every load goes through Glide, bound to the
 * lifecycle of the Activity, Fragment or Context given. Widths and heights above 0 size the
 * request; resource ids above 0 are used as placeholder and error images.
 */
public class DefaultImageManager implements ImageManager {

    // ---- shared request building ----

    private static RequestOptions sized(int width, int height) {
        RequestOptions options = new RequestOptions();
        if (width > 0 && height > 0) {
            options = options.override(width, height);
        }
        return options;
    }

    private static RequestOptions placeholders(RequestOptions options, int placeholder, int error) {
        if (placeholder > 0) {
            options = options.placeholder(placeholder);
        }
        if (error > 0) {
            options = options.error(error);
        }
        return options;
    }

    private static RequestOptions caching(boolean skipMemoryCache, boolean skipDiskCache) {
        return new RequestOptions().skipMemoryCache(skipMemoryCache)
                .diskCacheStrategy(skipDiskCache ? DiskCacheStrategy.NONE : DiskCacheStrategy.AUTOMATIC);
    }

    private static RequestOptions rounded(int radius) {
        return radius > 0 ? RequestOptions.bitmapTransform(new RoundedCorners(radius)) : new RequestOptions();
    }

    private static void into(RequestManager manager, Object model, ImageView view, RequestOptions options) {
        RequestBuilder<Drawable> builder = model instanceof Integer ? manager.load((Integer) model) : manager.load(model);
        builder.apply(options).into(view);
    }

    private static void withThumbnail(RequestManager manager, String url, String thumbnail, ImageView view) {
        manager.load(url).thumbnail(manager.load(thumbnail)).into(view);
    }

    private static RequestListener<Drawable> listener(final ImageLoadListener listener, final String url,
                                                      final ImageView view) {
        return new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                if (listener != null) {
                    listener.onLoadFailure(url, view, e);
                }
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                           DataSource dataSource, boolean isFirstResource) {
                if (listener != null) {
                    listener.onLoadSuccess(url, view);
                }
                return false;
            }
        };
    }

    private static RequestListener<Drawable> listener(final LoadCompleteCallback callback) {
        return new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                if (callback != null) {
                    callback.onLoadComplete(0, isFirstResource, e);
                }
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                           DataSource dataSource, boolean isFirstResource) {
                if (callback != null) {
                    callback.onLoadComplete(0, isFirstResource, null);
                }
                return false;
            }
        };
    }

    /**
     * The download is reported when it ends; its size is not known here, so -1 is passed.
     */
    private static RequestListener<Drawable> listener(final ProgressListener progress, final String url) {
        return new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                if (progress != null) {
                    progress.onProgress(url, -1, -1, true, e);
                }
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                           DataSource dataSource, boolean isFirstResource) {
                if (progress != null) {
                    progress.onProgress(url, -1, -1, true, null);
                }
                return false;
            }
        };
    }

    private static void listened(RequestManager manager, String url, ImageView view, RequestOptions options,
                                 RequestListener<Drawable> listener) {
        RequestBuilder<Drawable> builder = manager.load(url).apply(options);
        builder.listener(listener).into(view);
    }

    // ---- lifecycle ----

    @Override
    public void initialize(Context context) {
        Glide.get(context);
    }

    @Override
    public void destroy(Context context) {
        Glide.get(context).clearMemory();
    }

    @Override
    public File getCacheDir(Context context) {
        return Glide.getPhotoCacheDir(context);
    }

    @Override
    public void onPause(Context context) {
        Glide.with(context).pauseRequests();
    }

    @Override
    public void onResume(Context context) {
        Glide.with(context).resumeRequests();
    }

    @Override
    public void onLowMemory(Context context) {
        Glide.get(context).onLowMemory();
    }

    @Override
    public void onTrimMemory(Context context) {
        Glide.get(context).trimMemory(ComponentCallbacks2.TRIM_MEMORY_MODERATE);
    }

    /**
     * Blocks until the image is loaded, so it must not run on the main thread; null on failure.
     */
    @Override
    public Bitmap getBitmap(Context context, String url) {
        try {
            return Glide.with(context).asBitmap().load(url).submit().get();
        } catch (Exception e) {
            ErrorHandler.handle(e);
            return null;
        }
    }

    @Override
    public void onStop(Activity activity) {
        Glide.with(activity).onStop();
    }

    @Override
    public void onStop(Fragment fragment) {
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
        Glide.with(activity).clear(view);
    }

    @Override
    public void load(Activity activity, String url, float thumbnailSize, ImageView view) {
        Glide.with(activity).load(url).thumbnail(thumbnailSize).into(view);
    }

    @Override
    public void load(Activity activity, String url, ImageView view) {
        into(Glide.with(activity), url, view, new RequestOptions());
    }

    @Override
    public void load(Activity activity, String url, ImageView view, boolean skipMemoryCache, boolean skipDiskCache) {
        into(Glide.with(activity), url, view, caching(skipMemoryCache, skipDiskCache));
    }

    @Override
    public void load(Activity activity, String url, ImageView view, int requestWidth, int requestHeight, ProgressListener progressListener) {
        listened(Glide.with(activity), url, view, sized(requestWidth, requestHeight), listener(progressListener, url));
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
        listened(Glide.with(activity), url, view, sized(requestWidth, requestHeight), listener(completeCallback));
    }

    @Override
    public void load(Activity activity, String url, ImageView view, int requestWidth, int requestHeight, LoadTransformation transformation) {
        into(Glide.with(activity), url, view, sized(requestWidth, requestHeight));
    }

    @Override
    public void load(Activity activity, String url, String thumbnail, ImageView view) {
        withThumbnail(Glide.with(activity), url, thumbnail, view);
    }

    @Override
    public void load(Activity activity, String url, String thumbnail, int requestCode, ImageView view) {
        withThumbnail(Glide.with(activity), url, thumbnail, view);
    }

    @Override
    public void load(Activity activity, int resId, ImageView view, LoadTransformation transformation, int cornerRadius) {
        into(Glide.with(activity), resId, view, rounded(cornerRadius));
    }

    @Override
    public void preload(Activity activity, String url, ImageView view) {
        Glide.with(activity).load(url).preload();
    }

    // ---- Context ----

    @Override
    public void clear(Context context, ImageView view) {
        Glide.with(context).clear(view);
    }

    @Override
    public void load(Context context, String url, float thumbnailSize, ImageView view) {
        Glide.with(context).load(url).thumbnail(thumbnailSize).into(view);
    }

    @Override
    public void load(Context context, String url, ImageView view) {
        into(Glide.with(context), url, view, new RequestOptions());
    }

    @Override
    public void load(Context context, String url, ImageView view, boolean skipMemoryCache, boolean skipDiskCache) {
        into(Glide.with(context), url, view, caching(skipMemoryCache, skipDiskCache));
    }

    @Override
    public void load(Context context, String url, ImageView view, int requestWidth, int requestHeight, ProgressListener progressListener) {
        listened(Glide.with(context), url, view, sized(requestWidth, requestHeight), listener(progressListener, url));
    }

    @Override
    public void load(Context context, String url, ImageView view, ImageLoadListener imageLoadListener) {
        listened(Glide.with(context), url, view, new RequestOptions(), listener(imageLoadListener, url, view));
    }

    @Override
    public void load(Context context, String url, ImageView view, int width, int height, ImageLoadListener imageLoadListener) {
        listened(Glide.with(context), url, view, sized(width, height), listener(imageLoadListener, url, view));
    }

    @Override
    public void load(Context context, String url, ImageModel imageModel, ImageView view) {
        load(context, url, view);
    }

    @Override
    public void load(Context context, String url, ImageView view, int width, int height, ImageSize imageSize) {
        into(Glide.with(context), url, view, sized(width, height));
    }

    @Override
    public void load(Context context, String url, ImageView view, int requestWidth, int requestHeight, LoadCompleteCallback completeCallback) {
        listened(Glide.with(context), url, view, sized(requestWidth, requestHeight), listener(completeCallback));
    }

    @Override
    public void load(Context context, String url, ImageView view, int requestWidth, int requestHeight, LoadTransformation transformation) {
        into(Glide.with(context), url, view, sized(requestWidth, requestHeight));
    }

    @Override
    public void load(Context context, String url, ImageView view, int requestWidth, int requestHeight, LoadOptions loadOptions) {
        into(Glide.with(context), url, view, sized(requestWidth, requestHeight));
    }

    @Override
    public void load(Context context, String url, String thumbnail, ImageView view) {
        withThumbnail(Glide.with(context), url, thumbnail, view);
    }

    @Override
    public void load(Context context, String url, String thumbnail, int requestCode, ImageView view) {
        withThumbnail(Glide.with(context), url, thumbnail, view);
    }

    @Override
    public void load(Context context, String url, ImageSource imageSource, ImageView view) {
        load(context, url, view);
    }

    @Override
    public void load(Context context, String url, ImageView iv, boolean skipMemoryCache) {
        into(Glide.with(context), url, iv, caching(skipMemoryCache, false));
    }

    /**
     * Every caller passes two drawable ids here (placeholder, then error image), not sizes.
     */
    @Override
    public void load(Context context, String url, ImageView view, int requestWidth, int requestHeight) {
        into(Glide.with(context), url, view, placeholders(new RequestOptions(), requestWidth, requestHeight));
    }

    @Override
    public void load(Context context, String url, ImageView view, int requestWidth, int requestHeight, int defaultRes) {
        into(Glide.with(context), url, view, placeholders(sized(requestWidth, requestHeight), defaultRes, defaultRes));
    }

    @Override
    public void load(Context context, String url, ImageView view, int requestWidth, int requestHeight, boolean skipMemoryCache) {
        into(Glide.with(context), url, view, sized(requestWidth, requestHeight).skipMemoryCache(skipMemoryCache));
    }

    @Override
    public void loadDrawable(Context context, String url, int requestWidth, final DrawableCallback callback) {
        RequestOptions options = requestWidth > 0
                ? new RequestOptions().override(requestWidth, Target.SIZE_ORIGINAL) : new RequestOptions();
        Glide.with(context).load(url).apply(options)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        if (callback != null) {
                            callback.onDrawableLoaded(resource);
                        }
                    }
                });
    }

    @Override
    public void loadBitmap(Context context, String url, final BitmapCallback callback) {
        Glide.with(context).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                if (callback != null) {
                    callback.onBitmapLoaded(resource);
                }
            }
        });
    }

    @Override
    public void loadThumbnail(Context context, String url, ImageView view) {
        Glide.with(context).load(url).thumbnail(0.1f).into(view);
    }

    @Override
    public void loadThumbnail(Context context, String url, ImageView view, int requestWidth, int requestHeight) {
        Glide.with(context).load(url).apply(sized(requestWidth, requestHeight)).thumbnail(0.1f).into(view);
    }

    @Override
    public void preload(Context context, String url, ImageView view) {
        Glide.with(context).load(url).preload();
    }

    @Override
    public void preload(Context context, int resId, ImageView view) {
        Glide.with(context).load(resId).preload();
    }

    @Override
    public void preload(Context context, String url, ImageView view, int requestWidth, int requestHeight, int defaultRes) {
        if (requestWidth > 0 && requestHeight > 0) {
            Glide.with(context).load(url).preload(requestWidth, requestHeight);
        } else {
            Glide.with(context).load(url).preload();
        }
    }

    // ---- Fragment ----

    @Override
    public void clear(Fragment fragment, ImageView view) {
        Glide.with(fragment).clear(view);
    }

    @Override
    public void load(Fragment fragment, String url, float thumbnailSize, ImageView view) {
        Glide.with(fragment).load(url).thumbnail(thumbnailSize).into(view);
    }

    @Override
    public void load(Fragment fragment, String url, ImageView view) {
        into(Glide.with(fragment), url, view, new RequestOptions());
    }

    @Override
    public void load(Fragment fragment, String url, ImageView view, boolean skipMemoryCache, boolean skipDiskCache) {
        into(Glide.with(fragment), url, view, caching(skipMemoryCache, skipDiskCache));
    }

    @Override
    public void load(Fragment fragment, String url, ImageView view, int requestWidth, int requestHeight, ProgressListener progressListener) {
        listened(Glide.with(fragment), url, view, sized(requestWidth, requestHeight), listener(progressListener, url));
    }

    @Override
    public void load(Fragment fragment, String url, ImageView view, ImageLoadListener imageLoadListener) {
        listened(Glide.with(fragment), url, view, new RequestOptions(), listener(imageLoadListener, url, view));
    }

    @Override
    public void load(Fragment fragment, String url, ImageView view, int width, int height, ImageLoadListener imageLoadListener) {
        listened(Glide.with(fragment), url, view, sized(width, height), listener(imageLoadListener, url, view));
    }

    @Override
    public void load(Fragment fragment, String url, ImageModel imageModel, ImageView view) {
        load(fragment, url, view);
    }

    @Override
    public void load(Fragment fragment, String url, ImageView view, int width, int height, ImageSize imageSize) {
        into(Glide.with(fragment), url, view, sized(width, height));
    }

    @Override
    public void load(Fragment fragment, String url, ImageView view, int requestWidth, int requestHeight, LoadCompleteCallback completeCallback) {
        listened(Glide.with(fragment), url, view, sized(requestWidth, requestHeight), listener(completeCallback));
    }

    @Override
    public void load(Fragment fragment, String url, ImageView view, int requestWidth, int requestHeight, LoadTransformation transformation) {
        into(Glide.with(fragment), url, view, sized(requestWidth, requestHeight));
    }

    @Override
    public void load(Fragment fragment, String url, ImageView view, int requestWidth, int requestHeight, LoadOptions loadOptions) {
        into(Glide.with(fragment), url, view, sized(requestWidth, requestHeight));
    }

    @Override
    public void load(Fragment fragment, String url, String thumbnail, ImageView view) {
        withThumbnail(Glide.with(fragment), url, thumbnail, view);
    }

    @Override
    public void load(Fragment fragment, String url, String thumbnail, int requestCode, ImageView view) {
        withThumbnail(Glide.with(fragment), url, thumbnail, view);
    }

    @Override
    public void load(Fragment fragment, String url, ImageSource imageSource, ImageView view) {
        load(fragment, url, view);
    }

    @Override
    public void load(Fragment fragment, String url, ImageView view, int requestWidth, int requestHeight) {
        into(Glide.with(fragment), url, view, sized(requestWidth, requestHeight));
    }

    @Override
    public void load(Fragment fragment, String url, ImageView view, int requestWidth, int requestHeight, int defaultRes) {
        into(Glide.with(fragment), url, view, placeholders(sized(requestWidth, requestHeight), defaultRes, defaultRes));
    }

    @Override
    public void load(Fragment fragment, String url, ImageView view, int requestWidth, int requestHeight, boolean skipMemoryCache) {
        into(Glide.with(fragment), url, view, sized(requestWidth, requestHeight).skipMemoryCache(skipMemoryCache));
    }

    @Override
    public void loadThumbnail(Fragment fragment, String url, ImageView view) {
        Glide.with(fragment).load(url).thumbnail(0.1f).into(view);
    }

    @Override
    public void loadThumbnail(Fragment fragment, String url, ImageView view, int requestWidth, int requestHeight) {
        Glide.with(fragment).load(url).apply(sized(requestWidth, requestHeight)).thumbnail(0.1f).into(view);
    }

    @Override
    public void preload(Fragment fragment, String url, ImageView view) {
        Glide.with(fragment).load(url).preload();
    }

    @Override
    public void preload(Fragment fragment, String url, ImageView view, int requestWidth, int requestHeight, int defaultRes) {
        if (requestWidth > 0 && requestHeight > 0) {
            Glide.with(fragment).load(url).preload(requestWidth, requestHeight);
        } else {
            Glide.with(fragment).load(url).preload();
        }
    }

    @Override
    public void loadResource(Fragment fragment, int resId, ImageView view) {
        into(Glide.with(fragment), resId, view, new RequestOptions());
    }

    @Override
    public void loadResource(Fragment fragment, int resId, ImageView view, LoadOptions loadOptions) {
        into(Glide.with(fragment), resId, view, new RequestOptions());
    }

    @Override
    public void loadResource(Fragment fragment, int resId, ImageView view, int width, int height) {
        into(Glide.with(fragment), resId, view, sized(width, height));
    }

    @Override
    public void loadResource(Fragment fragment, int resId, ImageView view, int width, int height, LoadOptions loadOptions) {
        into(Glide.with(fragment), resId, view, sized(width, height));
    }

    @Override
    public void loadResource(Fragment fragment, int resId, ImageView view, LoadTransformation loadTransformation, int requestCode) {
        into(Glide.with(fragment), resId, view, rounded(requestCode));
    }

    @Override
    public void loadResource(Context context, int resId, ImageView view) {
        into(Glide.with(context), resId, view, new RequestOptions());
    }

    @Override
    public void loadResource(Context context, int resId, ImageView view, int defaultRes) {
        into(Glide.with(context), resId, view, placeholders(new RequestOptions(), defaultRes, defaultRes));
    }

    @Override
    public void loadResource(Context context, int resId, ImageView view, LoadOptions loadOptions) {
        into(Glide.with(context), resId, view, new RequestOptions());
    }

    @Override
    public void loadResource(Context context, int resId, ImageView view, int width, int height) {
        into(Glide.with(context), resId, view, sized(width, height));
    }

    @Override
    public void loadResource(Context context, int resId, ImageView view, int width, int height, LoadOptions loadOptions) {
        into(Glide.with(context), resId, view, sized(width, height));
    }

    @Override
    public void loadResource(Context context, int resId, ImageView view, LoadTransformation loadTransformation, int radius) {
        into(Glide.with(context), resId, view, rounded(radius));
    }
}
