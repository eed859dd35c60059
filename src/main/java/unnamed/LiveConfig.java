package unnamed;

import android.content.Context;

/**
 * Values of the live-room module, filled when the room info arrives, and the one host setting of
 * the app.
 */
public class LiveConfig {

    /**
     * System property that points every URL the app connects to at another server, e.g.
     * "http://127.0.0.1:8089". Unset, the code's own hosts stay.
     */
    public static final String SERVER_PROPERTY = "ftreasure.server";

    public static String baseUrl;
    public static String packType;
    public static String proxyId;
    public static String version;
    public static String sessionId;
    public static String loginAccount;
    public static String nickname;
    public static int isRelease;
    public static Context context;
    public static boolean isVip;

    /**
     * Replaces scheme://host:port of url with the server setting and keeps the path and query.
     * Returns url unchanged when the setting is unset or url has no scheme.
     */
    public static String rewriteHost(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (url == null || server == null || server.trim().isEmpty()) {
            return url;
        }
        int schemeEnd = url.indexOf("://");
        if (schemeEnd < 0) {
            return url;
        }
        int pathStart = url.indexOf('/', schemeEnd + 3);
        String rest = pathStart < 0 ? "" : url.substring(pathStart);
        server = server.trim();
        if (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        return server + rest;
    }
}
