package unnamed;

/**
 * Where the market-data push socket connects, as the push service lookup answered. No host until
 * then.
 */
public class PushServerConfig {

    static volatile String host;
    static volatile String port;

    public static void setHost(String value) {
        host = value;
    }

    public static void setPort(String value) {
        port = value;
    }
}
