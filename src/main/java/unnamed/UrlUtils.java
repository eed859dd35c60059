package unnamed;

import java.util.Map;

/**
 * Query strings for the live API's GET calls; the same as ParamsUtils.toQueryString.
 */
public class UrlUtils {

    public static String buildQuery(Map<String, ?> params) {
        return ParamsUtils.toQueryString(params);
    }
}
