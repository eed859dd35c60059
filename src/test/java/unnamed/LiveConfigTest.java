package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

/**
 * The host setting replaces scheme://host:port of the URLs the app connects to and keeps the rest.
 */
public class LiveConfigTest {

    @After
    public void tearDown() {
        System.clearProperty(LiveConfig.SERVER_PROPERTY);
    }

    @Test
    public void settingReplacesSchemeHostAndPortOnly() {
        System.clearProperty(LiveConfig.SERVER_PROPERTY);
        String url = "https://broadcast.live.example/v1/api/live/addcomment?x=1";
        assertEquals(url, LiveConfig.rewriteHost(url));

        System.setProperty(LiveConfig.SERVER_PROPERTY, "http://127.0.0.1:8089/");
        assertEquals("http://127.0.0.1:8089/v1/api/live/addcomment?x=1", LiveConfig.rewriteHost(url));
    }
}
