/*
 * Services are created on first request inside create and cached under the interface name plus the
 * rewritten base URL. The OkHttp client, HTTP cache, Gson instance and Retrofit builder come from
 * the NetworkClient base class. The client is built once, with the cache when one exists, and
 * every service reuses it. All getters go through the synchronized create, so only one thread at a
 * time builds the map entries and the client.
 */
package unnamed;

import com.quarinex.ftreasure.mvp.model.api.BenFdApis;
import com.quarinex.ftreasure.mvp.model.api.BenPayApis;
import com.quarinex.ftreasure.mvp.model.api.BenTradeApis;
import com.quarinex.ftreasure.mvp.model.api.BenUserApis;
import com.quarinex.ftreasure.mvp.model.api.FdApis;
import com.quarinex.ftreasure.mvp.model.api.LiveApis;
import com.quarinex.ftreasure.mvp.model.api.NewsApis;
import com.quarinex.ftreasure.mvp.model.api.PayApis;
import com.quarinex.ftreasure.mvp.model.api.UserApis;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds one Retrofit service per API interface, each on its interface's HOST (rewritten by the
 * host setting, see LiveConfig.rewriteHost), sharing one OkHttp client.
 */
public class ApiManager extends NetworkClient {

    /**
     * volatile lets the double-checked locking in getInstance2 skip the lock after creation and
     * still see a fully built object.
     */
    private static volatile ApiManager instance2;

    /**
     * Keyed by interface and base URL, so a changed host setting gets a fresh service.
     */
    private final Map<String, Object> services = new HashMap<>();

    public static ApiManager getInstance2() {
        if (instance2 == null) {
            synchronized (ApiManager.class) {
                if (instance2 == null) {
                    instance2 = new ApiManager();
                }
            }
        }
        return instance2;
    }

    @SuppressWarnings("unchecked")
    private synchronized <T> T create(Class<T> api, String host) {
        // When the host setting changes the base URL, the same interface gets a new service; the
        // earlier one stays in the map.
        String baseUrl = LiveConfig.rewriteHost(host);
        // The class name comes first and a class name cannot contain "@", so keys of different
        // interfaces never match.
        String key = api.getName() + "@" + baseUrl;
        Object service = services.get(key);
        if (service == null) {
            // Built on the first call only and kept in the inherited field for every later
            // service.
            if (okHttpClient == null) {
                OkHttpClient.Builder builder = createOkHttpBuilder();
                if (httpCache != null) {
                    builder.cache(httpCache);
                }
                okHttpClient = builder.build();
            }
            service = createRetrofitBuilder()
                    .baseUrl(baseUrl)
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build()
                    .create(api);
            services.put(key, service);
        }
        // The cast holds because the stored service was created from the very interface named in
        // the key.
        return (T) service;
    }

    /**
     * Each getter resolves through create, so repeated calls with an unchanged host return the
     * same service.
     */
    public BenFdApis getBenFdApis() {
        return create(BenFdApis.class, BenFdApis.HOST);
    }

    public BenPayApis getBenPayApis() {
        return create(BenPayApis.class, BenPayApis.HOST);
    }

    public BenTradeApis getBenTradeApis() {
        return create(BenTradeApis.class, BenTradeApis.HOST);
    }

    public BenUserApis getBenUserApis() {
        return create(BenUserApis.class, BenUserApis.HOST);
    }

    public FdApis getFdApis() {
        return create(FdApis.class, FdApis.HOST);
    }

    public LiveApis getLiveApis() {
        return create(LiveApis.class, LiveApis.HOST);
    }

    public NewsApis getNewsApis() {
        return create(NewsApis.class, NewsApis.HOST);
    }

    public PayApis getPayApis() {
        return create(PayApis.class, PayApis.HOST);
    }

    public UserApis getUserApis() {
        return create(UserApis.class, UserApis.HOST);
    }
}
