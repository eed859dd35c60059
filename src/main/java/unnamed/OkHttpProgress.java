/*
 * Builds one shared OkHttpClient whose network interceptor wraps each response body in a
 * ProgressResponseBody, and fans the resulting progress events out to the listeners registered
 * here. Listeners are held through WeakReference in a synchronized list, so registering one does
 * not keep it alive, and entries whose listener has been collected are dropped the next time
 * progress is reported. Every ProgressResponseBody reports to the single static progressListener,
 * tagged with its request URL, so each registered listener receives events for every request made
 * through this client and has to tell them apart by url.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.GlideException;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpProgress {

    /**
     * Created lazily by getClient and reused for every later call.
     */
    private static OkHttpClient client;
    /**
     * The synchronized wrapper guards single add, remove and size calls; loops run over copies
     * rather than the list itself.
     */
    private static List<WeakReference<ProgressListener>> progressListeners = Collections.synchronizedList(new ArrayList<WeakReference<ProgressListener>>());

    // Forwards progress to every registered listener and drops collected ones
    private static final ProgressListener progressListener = new ProgressListener() {
        @Override
        public void onProgress(String url, long byteRead, long contentLength, boolean done, GlideException e) {
            // Nothing to notify, so the copy and loop are skipped.
            if (progressListeners == null || progressListeners.size() == 0) return;

            // Copying lets listeners run without holding the list lock, and lets entries be
            // removed during the loop without a ConcurrentModificationException.
            List<WeakReference<ProgressListener>> snapshot = new ArrayList<>(progressListeners);
            for (WeakReference<ProgressListener> weakReference : snapshot) {

                ProgressListener listener = weakReference.get();
                if (listener == null) {
                    // Removing by reference drops only this collected entry, even if the list
                    // changed since the snapshot was taken.
                    progressListeners.remove(weakReference);
                    continue;
                }

                // Listeners run on whichever thread reads the response body, in the order they
                // were registered.
                listener.onProgress(url, byteRead, contentLength, done, e);
            }
        }
    };

    private OkHttpProgress() {

    }

    /**
     * The first call builds the client; later calls return the same instance.
     */
    public static OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .addNetworkInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(@NonNull Chain chain) throws IOException {
                            Request request = chain.request();
                            // Only the body is replaced; newBuilder keeps the status and headers,
                            // and bytes are counted as the caller reads the wrapped body.
                            Response response = chain.proceed(request);
                            return response.newBuilder()
                                    .body(new ProgressResponseBody(request.url().toString(), response.body(), progressListener))
                                    .build();
                        }
                    }).build();
        }

        return client;
    }

    /**
     * Ignores null and a listener that is already registered, so adding the same object twice
     * leaves one entry.
     */
    public static void addProgressListener(ProgressListener listener) {
        if (listener != null && findListenerReference(listener) == null) {
            progressListeners.add(new WeakReference<>(listener));
        }
    }

    /**
     * Removing a listener that is not registered, or whose entry was already dropped, does
     * nothing.
     */
    public static void removeProgressListener(ProgressListener listener) {
        if (listener != null) {
            WeakReference<ProgressListener> listenerRef = findListenerReference(listener);
            if (listenerRef != null) {
                progressListeners.remove(listenerRef);
            }
        }
    }

    /**
     * Compares with ==, so two equal but distinct listeners get separate entries; a collected
     * entry returns null from get and never matches the non-null listener.
     */
    private static WeakReference<ProgressListener> findListenerReference(ProgressListener listener) {

        if (listener == null || progressListeners == null || progressListeners.size() == 0) {
            return null;
        }

        for (WeakReference<ProgressListener> listenerRef : new ArrayList<>(progressListeners)) {
            if (listenerRef.get() == listener) {
                return listenerRef;
            }
        }

        return null;
    }
}
