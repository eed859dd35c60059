/*
 * Static pass-through to Glide, covering Glide's photo cache directories, getting, replacing,
 * initializing or tearing down the process-wide Glide singleton, and request managers scoped to a
 * context, activity, fragment or view. Each getImageLoader casts Glide's RequestManager to
 * ImageLoader. It therefore works only where Glide hands out ImageLoader instances and throws
 * ClassCastException otherwise.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

public final class ImageLoaderFacade {
    /**
     * Private, so the class is used only through its static methods.
     */
    private ImageLoaderFacade() {
    }

    @Nullable
    public static File getCacheDir(@NonNull Context context) {
        // Null when Glide cannot obtain the cache directory.
        return Glide.getPhotoCacheDir(context);
    }

    @Nullable
    public static File getCacheSubDir(@NonNull Context context, @NonNull String dirName) {
        return Glide.getPhotoCacheDir(context, dirName);
    }

    @NonNull
    public static Glide getRetriever(@NonNull Context context) {
        return Glide.get(context);
    }

    @Deprecated
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void setRetriever(Glide glide) {
        // Replaces the Glide singleton with the given instance.
        Glide.init(glide);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void initialize(@NonNull Context context, @NonNull GlideBuilder builder) {
        Glide.init(context, builder);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void reset() {
        // Tears down the singleton, so the next Glide.get builds a fresh one.
        Glide.tearDown();
    }

    @NonNull
    public static ImageLoader getImageLoader(@NonNull Context context) {
        // A plain Context can give an application-scoped manager that follows no activity or
        // fragment lifecycle.
        return (ImageLoader) Glide.with(context);
    }

    @NonNull
    public static ImageLoader getImageLoader(@NonNull Activity activity) {
        return (ImageLoader) Glide.with(activity);
    }

    @NonNull
    public static ImageLoader getImageLoader(@NonNull FragmentActivity activity) {
        return (ImageLoader) Glide.with(activity);
    }

    @NonNull
    public static ImageLoader getImageLoader(@NonNull Fragment fragment) {
        return (ImageLoader) Glide.with(fragment);
    }

    @Deprecated
    @NonNull
    public static ImageLoader getImageLoader(@NonNull android.app.Fragment fragment) {
        return (ImageLoader) Glide.with(fragment);
    }

    @NonNull
    public static ImageLoader getImageLoader(@NonNull View view) {
        return (ImageLoader) Glide.with(view);
    }
}
