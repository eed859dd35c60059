/*
 * Checks that syncCommodityConfig fetches the commodity config from the host that a system
 * property names, then fills the lookups the trade code uses. A local HttpServer on a free port
 * records the request path and answers any path with CONFIG. The property under
 * LiveConfig.SERVER_PROPERTY points at that server. The sync completes asynchronously, so the test
 * polls the static CommodityConfigSync.commodityConfig, which setUp and tearDown both reset to
 * null so that no state crosses tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The commodity config as Splash syncs it and the trade screens read it: the id mapping, the type
 * names and the point factor, fetched from the host the setting names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CommodityConfigSyncTest {

    /**
     * One commodity type, XAG, named "Silver" and with commodityId "11"; ids "11" and "12" map to
     * each other; version "v3"; one SKU entry.
     */
    private static final String CONFIG = "{\"errNum\":\"99999\",\"retData\":{\"version\":\"v3\","
            + "\"comTypeName\":{\"XAG\":\"Silver\"},"
            + "\"commodityIdMapper\":{\"11\":\"12\",\"12\":\"11\"},"
            + "\"commodityConfigDataList\":{\"XAG\":{\"commodityId\":\"11\",\"commoditySkuInfoList\":"
            + "[{\"maxStopProfitPrice\":\"0.50\",\"maxStopLossPrice\":\"0.05\"}]}}}}";

    private HttpServer server;
    /**
     * The handler runs on the server's thread and the test reads on its own, so the path is kept
     * in an AtomicReference.
     */
    private final AtomicReference<String> path = new AtomicReference<>();

    @Before
    public void setUp() throws Exception {
        // Cleared first so that the polling loop only ends on a config filled by this sync.
        CommodityConfigSync.commodityConfig = null;
        // Port 0 lets the system pick a free port; the backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            path.set(exchange.getRequestURI().getPath());
            byte[] body = CONFIG.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The exact body length is sent as the content length before the body is written, and
            // close ends the exchange.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // Set after start so the real bound port goes into the property.
        System.setProperty(LiveConfig.SERVER_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void tearDown() {
        System.clearProperty(LiveConfig.SERVER_PROPERTY);
        server.stop(0);
        CommodityConfigSync.commodityConfig = null;
    }

    @Test
    public void syncFillsTheMappingNamesAndFactor() throws Exception {
        CommodityConfigSync.syncCommodityConfig();
        // Polls up to 100 times at 50 ms, about 5 s, and stops as soon as the config is set.
        for (int i = 0; i < 100 && CommodityConfigSync.commodityConfig == null; i++) {
            Thread.sleep(50);
        }

        assertEquals("/v1/api/mktdata/GetCommodityConfig", path.get());
        assertEquals("12", CommodityConfigSync.commodityConfig.getRetData().getCommodityIdMapper().get("11"));
        // The sync also stores the config's version in UserSession.
        assertEquals("v3", UserSession.loadVersion());
        assertEquals("Silver", CommodityConfigSync.getCommodityTypeName("XAG"));
        // A type missing from comTypeName comes back as its own key.
        assertEquals("XAU", CommodityConfigSync.getCommodityTypeName("XAU"));
        // XAG and its commodityId "11" both give 100; the unknown XAU gives 1.
        assertEquals(100, CommodityConfigSync.getCommodityTypeCode("XAG"));
        assertEquals(100, CommodityConfigSync.getCommodityTypeCode("11"));
        assertEquals(1, CommodityConfigSync.getCommodityTypeCode("XAU"));
    }
}
