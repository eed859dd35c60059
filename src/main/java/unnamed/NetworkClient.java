/*
 * Singleton HTTP setup for Retrofit with RxJava 2. init fixes the base URL and a 10 MiB response
 * cache, and protected factory methods build the Retrofit and OkHttp builders and the
 * ParamsInterceptor that subclasses plug in. ParamsInterceptor merges headers, query parameters
 * and form fields into every request; the values come from its add/remove methods, reached through
 * the outer wrappers, and from the overridable getters of NetworkClient. OfflineCacheInterceptor
 * forces cached responses when NetworkUtils reports no connection. The static transformers move
 * Observables onto the io scheduler or repeat them with a delay.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.module.common.util.network.NetworkUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.ConnectionPool;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * 网络请求配置参数类
 */

public class NetworkClient {

    /**
     * Fixed at true, so createOkHttpBuilder always logs full request and response bodies.
     */
    protected static final boolean LOG_ENABLED = true;
    /**
     * In seconds, applied separately to connect, read and write, so each phase may take up to 8 s.
     */
    protected static final int DEFAULT_TIMEOUT = 8; // 超时时间常量
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes, the size limit given to the OkHttp Cache in init.
     */
    protected static final int CACHE_SIZE = 10 * 1024 * 1024; // 缓存大小
    /**
     * Shared Gson that reads and writes dates in this pattern with a numeric zone offset, and
     * keeps null fields in JSON output instead of dropping them.
     */
    protected static Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").serializeNulls().create();
    /**
     * Set lazily by init to NetCache under the app cache directory; a value set earlier is kept.
     */
    protected static File cacheDir;
    /**
     * Stays empty unless init gets a non-empty URL; a later init with an empty or null URL keeps
     * the earlier one.
     */
    protected static String baseUrl = "";
    protected static Cache httpCache = null;

    /**
     * volatile, so the double-checked locking in getInstance publishes a fully constructed object
     * to other threads.
     */
    private static volatile NetworkClient instance = null;

    public static NetworkClient getInstance() {
        // The first check skips locking once the instance exists; the second, inside the lock,
        // stops two threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (NetworkClient.class) {
                if (instance == null) {
                    instance = new NetworkClient();
                }
            }
        }
        return instance;
    }

    public void init(String baseUrl) {
        if (!TextUtils.isEmpty(baseUrl)) {

            NetworkClient.baseUrl = baseUrl;
        }
        if (cacheDir == null) {
            cacheDir = new File(AppContextHolder.getContext().getCacheDir(), "NetCache");
        }
        try {
            // Created only once, so repeated init calls reuse it.
            if (httpCache == null)
                httpCache = new Cache(cacheDir, CACHE_SIZE);
        } catch (Exception e) {
            // A failure here leaves httpCache null, so the next init tries again; init still goes
            // on to onInit.
            LogUtils.e("NetCache", e.toString());
        }
        // user override.
        onInit();
    }

    /**
     * Hook run at the end of every init call, after the cache is set up; empty here.
     */
    protected void onInit() {

    }

    /**
     * Subscription and disposal both run on Schedulers.io(); results are delivered on the Android
     * main thread.
     */
    public static final ObservableTransformer<?, ?> ioTransformer = new ObservableTransformer() {
        @Override
        public ObservableSource apply(Observable upstream) {
            return upstream.subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    };


    /**
     * The public add/remove wrappers below do nothing while this is null, so it has to be set, for
     * example from createParamInterceptor, before they take effect.
     */
    protected ParamsInterceptor paramInterceptor;
    //获取Retrofit

    protected Retrofit.Builder createRetrofitBuilder() {
        // rxjava适配器
        return new Retrofit.Builder().addCallAdapterFactory(
                RxJava2CallAdapterFactory.create());
    }

    protected OkHttpClient okHttpClient;

    //获取okHttpClient
    protected OkHttpClient.Builder createOkHttpBuilder() {
        // Returns an unbuilt builder, so callers can still add interceptors or a cache; httpCache
        // is not attached here.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Lets OkHttp retry a request on a fresh connection after connection-level failures.
        builder.retryOnConnectionFailure(true);
        //设置超时
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        // Added as a network interceptor, it logs what goes over the wire, including headers
        // OkHttp adds itself. It is not run for responses served from the cache.
        builder.addNetworkInterceptor(new HttpLoggingInterceptor().setLevel(LOG_ENABLED
                ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE));
        // Keeps at most 8 idle connections, each closed after 15 seconds unused.
        builder.connectionPool(new ConnectionPool(8, 15, TimeUnit.SECONDS));
        return builder;

    }

    /**
     * Factory hook; subclasses may return their own ParamsInterceptor subclass.
     */
    protected ParamsInterceptor createParamInterceptor() {
        return new ParamsInterceptor();

    }

    /**
     * The getter values of NetworkClient are merged into the maps, so subclasses supply request
     * values by overriding those getters, beside the values added through the add methods.
     */
    public class ParamsInterceptor implements Interceptor {
        /**
         * Added query values, kept across requests. intercept merges getQueryParams() into this
         * map on each call, so a getter key overrides an added one; formParams and headerMap
         * follow the same rule.
         */
        Map<String, String> queryParams = new HashMap<String, String>();
        Map<String, String> formParams = new HashMap<String, String>();
        Map<String, String> headerMap = new HashMap<String, String>();
        /**
         * Replaced, not merged, by getRemovedHeaders() on each intercept call, so an override
         * decides the full removal list.
         */
        List<String> removedHeaders = new ArrayList<String>();
        private HttpUrl url;
        /**
         * Kept in step with headerMap by the add/remove methods; intercept reads headerMap, not
         * this field.
         */
        private Headers headers;

        /**
         * Seeds the header map from the outer NetworkClient's getHeaders(), so a subclass override
         * is seen even before the first request.
         */
        public ParamsInterceptor() {
            headerMap.putAll(getHeaders());
            headers = Headers.of(headerMap);

        }

        public void addHeaders(HashMap<String, String> headers) {
            headerMap.putAll(headers);
            this.headers = Headers.of(headers);
        }

        /**
         * Updates headerMap and headers together. set replaces any earlier value for the same name
         * rather than adding a second header.
         */
        public void addHeader(String name, String value) {
            if (headers != null) {
                headerMap.put(name, value);
                headers = headers.newBuilder().set(name, value).build();
            } else {
                headerMap.put(name, value);
                headers = new Headers.Builder().set(name, value).build();
            }
        }

        /**
         * Edits only while headers exists. Removal from headerMap lasts only until the next
         * intercept merges getHeaders() back in, if that getter still returns the name.
         */
        public void removeHeader(String name) {
            if (headers != null) {
                headerMap.remove(name);
                headers = headers.newBuilder().removeAll(name).build();
            }

        }

        /**
         * Stored in queryParams, which intercept appends to every later request.
         */
        public void addParams(HashMap<String, String> params) {
            queryParams.putAll(params);
            if (url != null) {
                HttpUrl.Builder urlBuilder = url.newBuilder();
                if (params.size() > 0) {
                    for (Map.Entry<String, String> entry : params.entrySet()) {
                        urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
                    }
                }
                url = urlBuilder.build();
            }
        }

        public void addParam(String key, String value) {
            queryParams.put(key, value);
            if (url != null) {
                url = url.newBuilder().addQueryParameter(key, value).build();
            }
        }

        /**
         * Later requests lose the key unless getQueryParams() supplies it again.
         */
        public void removeParam(String key) {
            queryParams.remove(key);
            if (url != null) {
                url = url.newBuilder().removeAllQueryParameters(key).build();
            }
        }

        /**
         * Rebuilds each outgoing request in order: headers first, then query parameters, then form
         * fields, and finally passes it down the chain.
         */
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request;
            Request.Builder builder;
            // The getter values are merged in on every request, over the added ones, so each call
            // sees the current getter values and keeps what was added.
            this.queryParams.putAll(getQueryParams());
            this.formParams.putAll(getFormParams());
            this.headerMap.putAll(getHeaders());
            this.removedHeaders = getRemovedHeaders();

            request = chain.request();

            builder = request.newBuilder();

            // Starts from the request's own headers, so call-specific headers survive; set then
            // replaces any header of the same name with the map's value.
            Headers.Builder headersBuilder = request.headers().newBuilder();
            // Entries of a non-empty header map are set over the headers the request already
            // carried, merging with them.
            if (headerMap != null && headerMap.size() > 0) {
                for (Map.Entry<String, String> entry : headerMap.entrySet()) {
                    headersBuilder.set(entry.getKey(), entry.getValue());
                }
            }
            // Removal runs after setting, so a name found both in headerMap and in removedHeaders
            // ends up absent.
            if (removedHeaders.size() > 0) {
                for (String key : removedHeaders) {
                    headersBuilder.removeAll(key);
                }
            }
            //        塞入header
            builder.headers(headersBuilder.build());
            // 把基础的参数设置进入
            if (this.queryParams.size() > 0) {
                // addQueryParameter appends rather than replaces: a URL with ?page=1 and a stored
                // page=2 is sent as ?page=1&page=2.
                HttpUrl.Builder urlBuilder = request.url().newBuilder();
                // request now carries the new headers and URL, so the form check below sees that
                // version.
                request = applyQueryParams(urlBuilder, builder, this.queryParams);
            }
            // Only POSTs whose body is already form-encoded get the extra fields; JSON or
            // multipart bodies and GETs pass through with only headers and URL changed.
            if (this.formParams.size() > 0 && isFormPost(request)) {
                FormBody.Builder formBuilder = new FormBody.Builder();
                for (Map.Entry<String, String> entry : this.formParams.entrySet()) {
                    formBuilder.add(entry.getKey(), entry.getValue());
                }
                FormBody fbody = formBuilder.build();
                // The existing body is read as text and the new fields appended. A body a=1 plus
                // field b=2 gives a=1&b=2, while an empty body gives just b=2.
                String previous = bodyToString(request.body());
                String postParams = previous + ((previous.length() > 0) ? "&" : "") + bodyToString
                        (fbody);
                // The combined string becomes a new body with an explicit UTF-8 form content type,
                // replacing the original through post.
                RequestBody body = RequestBody.create(MediaType.parse
                        ("application/x-www-form-urlencoded;charset=UTF-8"), postParams);
                builder.post(body);
            }

            return chain.proceed(builder.build());
        }

        /**
         * True only for a POST whose body has a content type with subtype x-www-form-urlencoded; a
         * missing body or content type counts as false.
         */
        private boolean isFormPost(Request request) {
            if (request != null && TextUtils.equals(request.method(), "POST")) {
                RequestBody body = request.body();
                if (body != null) {
                    MediaType contentType = body.contentType();
                    if (contentType != null) {
                        if (TextUtils.equals(contentType.subtype(), "x-www-form-urlencoded")) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }

        /**
         * Returns null for an empty map; intercept calls it only with a non-empty map, so the
         * request it gets back is never null.
         */
        private Request applyQueryParams(HttpUrl.Builder urlBuilder, Request.Builder builder, Map<String, String>
                params) {
            Request request = null;
            if (params.size() > 0) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
                }
                builder.url(urlBuilder.build());
                request = builder.build();
            }

            return request;
        }

        /**
         * Writes the body into an in-memory okio Buffer and reads it as UTF-8. A null body gives
         * an empty string, and an IOException gives a fixed text instead of being thrown.
         */
        private String bodyToString(final RequestBody request) {
            try {
                final RequestBody copy = request;
                final okio.Buffer buffer = new okio.Buffer();
                if (copy != null)
                    copy.writeTo(buffer);
                else
                    return "";
                return buffer.readUtf8();
            } catch (final IOException e) {
                return "did not work";
            }
        }
    }



    /**
     * Each of these wrappers does nothing while paramInterceptor is null.
     */
    public void addHeaders(HashMap<String, String> headers) {
        if (paramInterceptor != null)
            paramInterceptor.addHeaders(headers);
    }

    public void addHeader(String key, String value) {
        if (paramInterceptor != null)
            paramInterceptor.addHeader(key, value);
    }

    public void removeHeader(String key) {
        if (paramInterceptor != null)
            paramInterceptor.removeHeader(key);
    }

    public void addParams(HashMap<String, String> params) {
        if (paramInterceptor != null)
            paramInterceptor.addParams(params);
    }

    public void addParam(String key, String value) {
        if (paramInterceptor != null)
            paramInterceptor.addParam(key, value);
    }

    public void removeParam(String key) {
        if (paramInterceptor != null)
            paramInterceptor.removeParam(key);
    }

    /**
     * Overridable sources merged into ParamsInterceptor on every request; these defaults return
     * new empty collections and so add nothing.
     */
    public Map<String, String> getQueryParams() {
        return new HashMap<String, String>();
    }

    public Map<String, String> getFormParams() {
        return new HashMap<String, String>();
    }

    public Map<String, String> getHeaders() {
        return new HashMap<String, String>();
    }

    public List<String> getRemovedHeaders() {
        return new ArrayList<String>();
    }

    @SuppressWarnings("unchecked")
    public static <T> ObservableTransformer<T, T> ioTransformer() {
        return (ObservableTransformer<T, T>) ioTransformer;
    }

    /**
     * Chooses cache behaviour from connectivity at call time. Offline requests are forced to the
     * cache, and responses are rewritten so the cache treats them as stale at once when online or
     * as usable when offline.
     */
    public static class OfflineCacheInterceptor implements Interceptor {
        private Context context;

        public OfflineCacheInterceptor(Context context) {
            this.context = context;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            // 这里可以根据网络状况，获取缓存的策略。这里简单的模拟下
            Request request = chain.request();

            // FORCE_CACHE sets only-if-cached with an unlimited max-stale, so with no cached copy
            // OkHttp answers with a 504 instead of using the network.
            if (!NetworkUtils.isConnected(context)) {
                request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
            }
            Response originalResponse = chain.proceed(request);
            // Connectivity is checked again after the call, so a change during the request decides
            // which header is written.
            if (NetworkUtils.isConnected(context)) {
                // max-age=0 lets the response be stored but makes every later online request
                // revalidate it.
                originalResponse = originalResponse.newBuilder().removeHeader("Pragma").removeHeader("Cache-Control")
                        .header("Cache-Control", "public, max-age=" + 0).build();

            } else {
                // max-stale of 3 * 24 * 60 * 60 = 259,200 seconds, that is three days.
                originalResponse = originalResponse.newBuilder().removeHeader("Pragma").removeHeader("Cache-Control")
                        .header("Cache-Control", "public, only-if-cached, max-stale=" + 3 * 24 * 60 * 60).build();
            }
            return originalResponse;
        }
    }

    /**
     * Uses repeatWhen, so the upstream is subscribed again each time it completes, after waiting
     * delay seconds; an error ends the stream without a repeat.
     */
    public static <T> ObservableTransformer<T, T> retryWithDelay(final long delay) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // Each completion notification is delayed by delay seconds before it triggers the
                // resubscription, so the stream repeats until it is disposed or errors.
                return upstream.repeatWhen(new Function<Observable<Object>, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Observable<Object> objectObservable) throws Exception {
                        return delayObservable(objectObservable);
                    }

                    public ObservableSource<?> delayObservable(Observable<Object> inputObservable) throws Exception {
                        return inputObservable.delay(delay, TimeUnit.SECONDS);
                    }
                }).
                        takeUntil(new Predicate<T>() {
                            @Override
                            public boolean test(T t) throws Exception {
                                return false;
                            }
                        }).
                        filter(new Predicate<T>() {
                            @Override
                            public boolean test(T t) throws Exception {
                                return true;
                            }
                        });
            }
        };
    }

}
