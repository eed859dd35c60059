/*
 * Groups two callback data shapes: a response's code, error message, raw bytes and retry count,
 * and a status code, description and statistics.
 */
package unnamed;

import anetwork.channel.statist.StatisticData;

public class NetworkCallbacks {
    public interface DataResponse {
        String getErrorMessage();
        int getCode();
        int getDataLength();
        byte[] getData();
        int getRetryCount();
    }

    public interface ResponseInfo {
        int getStatusCode();
        String getDescription();
        StatisticData getStatistic();
    }
}
