/*
 * Shared stream constants: protocol names rtmp and Hls, two string keys, and enable flags 1 and 0.
 */
package unnamed;

public class StreamConstants {

    public static final String PROTOCOL_RTMP = "rtmp";
    public static final String PROTOCOL_HLS = "Hls";
    public static final String KEY_FIRST = "first";
    public static final String KEY_MIX_STREAM_ID = "mixStreamID";
    public static final int FLAG_ENABLED = 1;
    public static final int FLAG_DISABLED = 0;
}
