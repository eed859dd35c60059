package unnamed;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * Parameter maps and strings for the app's HTTP APIs.
 */
public class RequestSigner {

    /**
     * The map that is sent: entries with a null key or value are dropped (Retrofit refuses them),
     * values become strings, keys are sorted, and "timestamp" (milliseconds) and "sign" are added.
     * sign is the lower-case hex MD5 of the sorted "k=v&..." string of every other entry.
     * params is a Map; anything else signs an empty map.
     */
    public static Map<String, String> signRequest(Object params) {
        TreeMap<String, String> signed = new TreeMap<>();
        if (params instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) params).entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    signed.put(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
                }
            }
        }
        signed.remove("sign");
        signed.put("timestamp", String.valueOf(System.currentTimeMillis()));
        signed.put("sign", md5(buildQueryString(signed)));
        return signed;
    }

    /**
     * "k1=v1&k2=v2" in the map's order, not encoded; entries with a null key or value are left
     * out.
     */
    public static String buildQueryString(Map<String, ?> params) {
        return ParamsUtils.join(params, false);
    }

    /**
     * The URL-encoded query string of params (ParamsUtils.toQueryString); with encrypt true it is
     * DES-encrypted (DesUtil) for a "param" form field.
     */
    public static String buildEncodedQueryString(Map<String, Object> params, boolean encrypt) {
        String query = ParamsUtils.toQueryString(params);
        return encrypt ? DesUtil.encrypt(query) : query;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            String hex = new BigInteger(1, digest).toString(16);
            while (hex.length() < 32) {
                hex = "0" + hex;
            }
            return hex;
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
