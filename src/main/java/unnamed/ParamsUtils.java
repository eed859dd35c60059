package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Query strings "k1=v1&k2=v2" in the map's order, keys and values URL-encoded (UTF-8); entries
 * with a null key or value are left out.
 */
public class ParamsUtils {

    public static String toQueryString(Map<String, ?> params) {
        return join(params, true);
    }

    /**
     * "k1=v1&k2=v2" in the map's order, URL-encoded or not; null keys and values are left out.
     */
    static String join(Map<String, ?> params, boolean encode) {
        StringBuilder query = new StringBuilder();
        if (params == null) {
            return "";
        }
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            if (entry.getKey() == null || entry.getValue() == null) {
                continue;
            }
            if (query.length() > 0) {
                query.append('&');
            }
            String key = entry.getKey();
            String value = String.valueOf(entry.getValue());
            query.append(encode ? encode(key) : key).append('=').append(encode ? encode(value) : value);
        }
        return query.toString();
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
