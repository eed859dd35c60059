/*
 * Turns JSON trend responses into StockInfo objects made of TrendPoint entries, and adds single
 * live points to an existing StockInfo. The fresh parsers build a new StockInfo per call and read
 * the header through readTrendHeader or readHeaderForMode. They walk timedata from its last
 * element to its first and run computeRatios on each point before adding it, so running volume,
 * turnover and average chain from the previous point. The cached parsers instead keep one static
 * StockInfo keyed by cacheCode and cachePeriod, and set its cap and the global
 * QuoteUtils.isNightMode flag. They call finishParsing and updateStatistics once timedata is read,
 * and again after a failure. Mode 21 reads a response with no data wrapper and different keys, and
 * any exception goes to ErrorHandler while the points parsed so far are returned.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * This class parses the returned JSONObject for
 * the mini trend chart data.
 */

public class TrendParser {
    /**
     * Starts at -1, so the first cached parse with any other period replaces cachedTrend; together
     * with cacheCode it is the key that decides whether the cached parsers reuse the stored
     * StockInfo.
     */
    private static int cachePeriod = -1;
    /**
     * Public, so other code can change it; a different value on the next cached parse forces a new
     * StockInfo even when the period is unchanged.
     */
    public static int cacheCode;
    /**
     * Shared by both cached parsers and by finishPartialTrend, and returned by the cached parsers,
     * so repeated calls with the same code and period hand back the same instance.
     */
    private static StockInfo cachedTrend;

    /**
     * Each parse sets this (0 for parseTrend and parseCachedTrend), and computeRatios reads it, so
     * addRecord follows the mode of the last parse.
     */
    private static int chartMode;

    // parse mini-trend chart quotation
    public static StockInfo parseTrend(String response, int period) {
        chartMode = 0;
        JSONObject jsonObject;
        JSONObject jsonData;
        JSONArray jsonArray;
        // Created before the try, so a malformed response, a missing data object or a failure
        // mid-loop still returns a StockInfo, either empty or holding the points added before the
        // failure.
        StockInfo trendInfo = new StockInfo(period);

        try {
            jsonObject = new JSONObject(response);

            if (jsonObject.isNull("data"))
                return trendInfo;

            jsonData = jsonObject.getJSONObject("data");

            // readTrendHeader catches its own exceptions, so a bad header field does not stop the
            // timedata loop; header fields after the failing one simply stay unset.
            readTrendHeader(jsonData, trendInfo);

            if (!jsonData.isNull("timedata")) {
                jsonArray = jsonData.getJSONArray("timedata");
                // Walks from the array's last element to its first, so the final entry is added
                // first and becomes point 0.
                for (int i = jsonArray.length() - 1; i >= 0; i --) {
                    TrendPoint data = new TrendPoint();
                    JSONObject item = jsonArray.getJSONObject(i);

                    // Each field is set only when present and non-null; absent ones keep the
                    // TrendPoint defaults, 0.0 for numbers and null for strings.
                    if (!item.isNull("curp"))
                        data.setCurrentPrice(StringParser.parseDouble(item.getString("curp")));
                    if (!item.isNull("times"))
                        data.setTime(item.getString("times"));
                    if (!item.isNull("curvalue"))
                        data.setTurnover(StringParser.parseDouble(item.getString("curvalue")));
                    if (!item.isNull("curvolume"))
                        data.setVolume(StringParser.parseDouble(item.getString("curvolume")));
                    if (!item.isNull("updownrate"))
                        data.setUpDownRate(item.getString("updownrate"));

                    // getPointCount is read before addPoint, so computeRatios receives the number
                    // of points already added and chains the running totals from the point at
                    // count - 1.
                    computeRatios(trendInfo.getPointCount(), trendInfo, data);
                    trendInfo.addPoint(data);
                }
            }


        }catch (Exception ex) {
            // Logs and falls through, so the method does not throw for a bad response and returns
            // whatever points were added before the failure.
            ErrorHandler.handle(ex);
        }

        return trendInfo;
    }

    public  static StockInfo parseTrendWithMode(String response, int period, int mode){
        chartMode = mode;
        StockInfo trendInfo = new StockInfo(period);
        JSONObject jsonObject;
        JSONObject jsonData;
        JSONArray jsonArray;

        try {
            // Mode 21 expects the header and timedata at the top level of the response, with no
            // data wrapper; every other mode uses the same layout as parseTrend.
            if (mode == 21) {
                jsonObject = new JSONObject(response);
                readHeaderForMode(jsonObject, trendInfo, 21);
                if(!jsonObject.isNull("timedata")){
                    jsonArray = jsonObject.getJSONArray("timedata");
                    for (int i = jsonArray.length() - 1; i >= 0; i --) {
                        TrendPoint data = new TrendPoint();
                        JSONObject item = jsonArray.getJSONObject(i);

                        if (!item.isNull("curp"))
                            data.setCurrentPrice(StringParser.parseDouble(item.getString("curp")));
                        if (!item.isNull("times"))
                            data.setTime(item.getString("times"));
                        if (!item.isNull("curvalue"))
                            data.setTurnover(StringParser.parseDouble(item.getString("curvalue")));
                        // This layout reads volume from curvol, where the data-wrapped layout uses
                        // curvolume.
                        if (!item.isNull("curvol"))
                            data.setVolume(StringParser.parseDouble(item.getString("curvol")));

                        // The rate is computed here rather than read: (close - preClose) /
                        // preClose, scaled by 10 to the power of the decimal places. With preclose
                        // "10.00" (when getDecimalPlaces reports 2) and a close of 10.5, this
                        // gives 0.5 / 10 * 100 = 5.0, stored as "5.00%".
                        double rate = (data.getClose()-Double.valueOf(trendInfo.getPreClose()).doubleValue());
                        rate = rate/Double.valueOf(trendInfo.getPreClose()).doubleValue()*Math.pow(10,trendInfo.getDecimalPlaces());

                        data.setUpDownRate(String.format("%.2f",rate)+"%");
                        data.setPreClose(trendInfo.getPreClose());

                        // chartMode is already 21 at this point, so computeRatios takes its scaled
                        // average-price branch.
                        computeRatios(trendInfo.getPointCount(), trendInfo, data);
                        trendInfo.addPoint(data);
                    }
                }
            }else {
                // Apart from chartMode holding the given mode, this branch parses the same way as
                // parseTrend, and computeRatios takes its unscaled branch because the mode is not
                // 21.
                jsonObject = new JSONObject(response);

                if (jsonObject.isNull("data"))
                    return trendInfo;

                jsonData = jsonObject.getJSONObject("data");

                readHeaderForMode(jsonData, trendInfo, 0);

                if (!jsonData.isNull("timedata")) {
                    jsonArray = jsonData.getJSONArray("timedata");
                    for (int i = jsonArray.length() - 1; i >= 0; i --) {
                        TrendPoint data = new TrendPoint();
                        JSONObject item = jsonArray.getJSONObject(i);

                        if (!item.isNull("curp"))
                            data.setCurrentPrice(StringParser.parseDouble(item.getString("curp")));
                        if (!item.isNull("times"))
                            data.setTime(item.getString("times"));
                        if (!item.isNull("curvalue"))
                            data.setTurnover(StringParser.parseDouble(item.getString("curvalue")));
                        if (!item.isNull("curvolume"))
                            data.setVolume(StringParser.parseDouble(item.getString("curvolume")));
                        if (!item.isNull("updownrate"))
                            data.setUpDownRate(item.getString("updownrate"));

                        computeRatios(trendInfo.getPointCount(), trendInfo, data);
                        trendInfo.addPoint(data);
                    }
                }
            }
        }catch (Exception ex){
            ErrorHandler.handle(ex);
        }
        return trendInfo;
    }

    // parse cached mini-trend chart quotation response
    public  static StockInfo parseCachedTrend(String response, int code, int period) {
        chartMode = 0;
        JSONObject jsonObject;
        JSONObject jsonData;
        JSONArray jsonArray;

        // The cache is replaced only when the code or period differs from the last cached call;
        // otherwise the existing StockInfo is kept and this response's points are added to it.
        if ((cacheCode != code) || (cachePeriod != period)) {
            cachedTrend = null;
            cachedTrend = new StockInfo(period);
            cacheCode = code;
            cachePeriod = period;
        }

        try {
            jsonObject = new JSONObject(response);
            // A response without data returns the cache without finishParsing; the cache is
            // freshly emptied only if the key just changed, and otherwise comes back unchanged.
            if (jsonObject.isNull("data"))
                return cachedTrend;

            jsonData = jsonObject.getJSONObject("data");
            readTrendHeader(jsonData, cachedTrend);
            // The cap is set on every call, before the night-mode test below reads it back.
            cachedTrend.setMaxCount(240);

            if (!jsonData.isNull("timedata")) {
                jsonArray = jsonData.getJSONArray("timedata");
                int size = jsonArray.length();

                // Fewer timedata entries than the cap sets the shared QuoteUtils.isNightMode flag.
                // For example, 120 entries gives true, while 240 or more gives false, and the last
                // cached parse decides the value every reader of the static field sees.
                if (size < cachedTrend.getMaxCount())
                    QuoteUtils.isNightMode = true;
                else
                    QuoteUtils.isNightMode = false;

                for (int i = size - 1; i >= 0; i --) {
                    TrendPoint data = new TrendPoint();
                    JSONObject item = jsonArray.getJSONObject(i);

                    // This layout takes time from timestamp and the current price from nowv, and
                    // also fills open, high and low. computeRatios is not called, so this loop
                    // sets no cumulative volume, turnover or average on the points.
                    if (!item.isNull("timestamp"))
                        data.setTime(item.getString("timestamp"));
                    if (!item.isNull("highp"))
                        data.setHighPrice(StringParser.parseDouble(item.getString("highp")));
                    if (!item.isNull("openp"))
                        data.setOpenPrice(StringParser.parseDouble(item.getString("openp")));
                    if (!item.isNull("lowp"))
                        data.setLowPrice(StringParser.parseDouble(item.getString("lowp")));
                    if (!item.isNull("nowv"))
                        data.setCurrentPrice(StringParser.parseDouble(item.getString("nowv")));
                    if (!item.isNull("curvol"))
                        data.setVolume(StringParser.parseDouble(item.getString("curvol")));
                    if (!item.isNull("updownrate"))
                        data.setUpDownRate(item.getString("updownrate"));

                    cachedTrend.addPoint(data);
                }

                // Runs when timedata is present; after an exception the catch below runs it.
                cachedTrend.finishParsing();
                cachedTrend.updateStatistics();
            }
        }catch (Exception ex) {
            ErrorHandler.handle(ex);
            // Points added before the exception stay in the cache and are finished here, so the
            // caller still gets them back.
            finishPartialTrend();
        }

        return cachedTrend;
    }

    public static StockInfo parseCachedTrendWithMode(String response, int code, int period,int mode){
        chartMode = mode;
        JSONObject jsonObject;
        JSONObject jsonData;
        JSONArray jsonArray;

        // Same key check as parseCachedTrend; both cached parsers share one cache, so alternating
        // between them with the same code and period keeps adding to one StockInfo.
        if ((cacheCode != code) || (cachePeriod != period)) {
            cachedTrend = null;
            cachedTrend = new StockInfo(period);
            cacheCode = code;
            cachePeriod = period;
        }

        try {
            // Mode 21 reads from the top-level object and takes time from times; the other branch
            // reads from data and takes time from timestamp.
            if(mode == 21){
                jsonObject = new JSONObject(response);
                readHeaderForMode(jsonObject,cachedTrend,21);
                cachedTrend.setMaxCount(240);

                if(!jsonObject.isNull("timedata")){
                    jsonArray = jsonObject.getJSONArray("timedata");
                    int size = jsonArray.length();

                    if (size < cachedTrend.getMaxCount())
                        QuoteUtils.isNightMode = true;
                    else
                        QuoteUtils.isNightMode = false;

                    for (int i = size - 1; i >= 0; i --) {
                        TrendPoint data = new TrendPoint();
                        JSONObject item = jsonArray.getJSONObject(i);

                        if (!item.isNull("times"))
                            data.setTime(item.getString("times"));
                        if (!item.isNull("highp"))
                            data.setHighPrice(StringParser.parseDouble(item.getString("highp")));
                        // Double.valueOf throws on a non-numeric string. That ends the loop; the
                        // catch below still runs finishParsing and updateStatistics.
                        if (!item.isNull("openp"))
                            data.setOpenPrice(Double.valueOf(item.getString("openp")).doubleValue());
                        if (!item.isNull("lowp"))
                            data.setLowPrice(Double.valueOf(item.getString("lowp")).doubleValue());
                        if (!item.isNull("nowv"))
                            data.setCurrentPrice(Double.valueOf(item.getString("nowv")).doubleValue());
                        if (!item.isNull("curvol"))
                            data.setVolume(Double.valueOf(item.getString("curvol")).doubleValue());
                        if (!item.isNull("updownrate"))
                            data.setUpDownRate(item.getString("updownrate"));

                        cachedTrend.addPoint(data);
                    }

                    cachedTrend.finishParsing();
                    cachedTrend.updateStatistics();
                }
            }else {
                jsonObject = new JSONObject(response);
                if (jsonObject.isNull("data"))
                    return cachedTrend;

                jsonData = jsonObject.getJSONObject("data");
                readHeaderForMode(jsonData, cachedTrend, 0);
                cachedTrend.setMaxCount(240);

                if (!jsonData.isNull("timedata")) {
                    jsonArray = jsonData.getJSONArray("timedata");
                    int size = jsonArray.length();

                    if (size < cachedTrend.getMaxCount())
                        QuoteUtils.isNightMode = true;
                    else
                        QuoteUtils.isNightMode = false;

                    for (int i = size - 1; i >= 0; i--) {
                        TrendPoint data = new TrendPoint();
                        JSONObject item = jsonArray.getJSONObject(i);

                        if (!item.isNull("timestamp"))
                            data.setTime(item.getString("timestamp"));
                        if (!item.isNull("highp"))
                            data.setHighPrice(Double.valueOf(item.getString("highp")).doubleValue());
                        if (!item.isNull("openp"))
                            data.setOpenPrice(Double.valueOf(item.getString("openp")).doubleValue());
                        if (!item.isNull("lowp"))
                            data.setLowPrice(Double.valueOf(item.getString("lowp")).doubleValue());
                        if (!item.isNull("nowv"))
                            data.setCurrentPrice(Double.valueOf(item.getString("nowv")).doubleValue());
                        if (!item.isNull("curvol"))
                            data.setVolume(Double.valueOf(item.getString("curvol")).doubleValue());
                        if (!item.isNull("updownrate"))
                            data.setUpDownRate(item.getString("updownrate"));

                        cachedTrend.addPoint(data);
                    }

                    cachedTrend.finishParsing();
                    cachedTrend.updateStatistics();
                }
            }
        }catch (Exception ex){
            ErrorHandler.handle(ex);
            finishPartialTrend();
        }
        return cachedTrend;
    }

    // add single trend point to a trend stock info
    public static void addRecord(StockInfo info,
            String last, String volume, String turnover,
            String rate, String time) {
        // Double.valueOf throws on a null or non-numeric argument and nothing here catches it, so
        // a bad field reaches the caller before anything is merged.
        TrendPoint data = new TrendPoint();

        data.setCurrentPrice(Double.valueOf(last).doubleValue());
        data.setTurnover(Double.valueOf(turnover).doubleValue());
        data.setVolume(Double.valueOf(volume).doubleValue());
        data.setUpDownRate(rate);
        data.setTime(time);

        // Totals chain from the point at getPointCount() - 1, and the point is handed to
        // mergePoint, not addPoint as in the parsers.
        computeRatios(info.getPointCount(), info, data);
        info.mergePoint(data);
    }

    // add a quotation: last and volume, for a trend type stock.
    public static boolean addQuote(StockInfo info, String last,
                                   String volume, String time) {
        // Only price, volume and time are set and no cumulative values are computed; the boolean
        // returned is whatever StockInfo.applyQuote reports.
        TrendPoint data = new TrendPoint();

        data.setCurrentPrice(Double.valueOf(last).doubleValue());
        data.setVolume(Double.valueOf(volume).doubleValue());
        data.setTime(time);

        return info.applyQuote(data);
    }

    // private function to read header info in a JSONObject trend data
    private static void readTrendHeader(JSONObject jsonData, StockInfo trendInfo) {
        // One try covers every field, so an exception stops at the failing field: fields read
        // before it stay set, later ones are skipped, and the caller goes on to parse timedata.
        try {
            if (!jsonData.isNull("contractid"))
                trendInfo.setContractId(jsonData.getString("contractid"));
            if (!jsonData.isNull("symbol"))
                trendInfo.setSymbol(jsonData.getString("symbol"));
            if (!jsonData.isNull("nsymbol"))
                trendInfo.setStockCode(jsonData.getString("nsymbol"));
            if (!jsonData.isNull("nsymbolname"))
                trendInfo.setStockName(jsonData.getString("nsymbolname"));
            // The place value is passed on as the decimal-places string.
            if (!jsonData.isNull("place"))
                trendInfo.setDecimalPlaces(jsonData.getString("place"));

            if (!jsonData.isNull("preclose"))
                trendInfo.setPreClose(jsonData.getString("preclose"));

            if (!jsonData.isNull("scount"))
                trendInfo.setMinuteCount(jsonData.getString("scount"));
            if (!jsonData.isNull("daynight"))
                trendInfo.setDayNight(jsonData.getString("daynight"));

            // An empty array leaves the StockInfo's existing axis labels untouched, and the same
            // holds for timeaxisindex below.
            if (!jsonData.isNull("timeaxistext")) {
                JSONArray jsonArray = jsonData.getJSONArray("timeaxistext");
                int cnt = jsonArray.length();
                if (cnt > 0) {
                    String[] values = new String[cnt];
                    for (int j = 0; j < cnt; j++)
                        values[j] = jsonArray.getString(j);
                    trendInfo.setTimeAxisText(values);
                }
            }

            if (!jsonData.isNull("timeaxisindex")) {
                JSONArray jsonArray = jsonData.getJSONArray("timeaxisindex");
                int cnt = jsonArray.length();
                if (cnt > 0) {
                    int[] values = new int[cnt];
                    for (int j = 0; j < cnt; j++)
                        values[j] = jsonArray.getInt(j);
                    trendInfo.setTimeAxisIndex(values);
                }
            }
        }catch (Exception ex) {
            ErrorHandler.handle(ex);
        }
    }

    /**
     * Mode 21 maps different keys onto the same setters, while any other mode reads exactly the
     * keys readTrendHeader reads.
     */
    private static void readHeaderForMode(JSONObject jsonData, StockInfo trendInfo, int mode){
        try{
            if (mode == 21){
                if (!jsonData.isNull("innercode"))trendInfo.setContractId(jsonData.getString("innercode"));
                if (!jsonData.isNull("market"))trendInfo.setSymbol(jsonData.getString("market"));
                if (!jsonData.isNull("stockcode"))trendInfo.setStockCode(jsonData.getString("stockcode"));
                if (!jsonData.isNull("stockname"))trendInfo.setStockName(jsonData.getString("stockname"));
                int decimalDig = 0;
                if (!jsonData.isNull("preclose")){
                    // Decimal places come from the preclose text itself, so "10.25" gives 2 and
                    // "10" gives 0. Without preclose, neither the decimal places nor preClose is
                    // set.
                    decimalDig = decimalDigits(jsonData.getString("preclose"));
                    trendInfo.setDecimalPlaces("" + decimalDig);
                    trendInfo.setPreClose(jsonData.getString("preclose"));
                }
                // In this mode the minute count and time axis are fixed values rather than read
                // from the response; the three labels pair with the three indices by position.
                trendInfo.setMinuteCount("390");
                trendInfo.setTimeAxisText(new String[]{"9:30", "12:30", "16:00"});
                trendInfo.setTimeAxisIndex(new int[]{1, 180, 390});
            }else{
                if (!jsonData.isNull("contractid"))
                    trendInfo.setContractId(jsonData.getString("contractid"));
                if (!jsonData.isNull("symbol"))
                    trendInfo.setSymbol(jsonData.getString("symbol"));
                if (!jsonData.isNull("nsymbol"))
                    trendInfo.setStockCode(jsonData.getString("nsymbol"));
                if (!jsonData.isNull("nsymbolname"))
                    trendInfo.setStockName(jsonData.getString("nsymbolname"));
                if (!jsonData.isNull("place"))
                    trendInfo.setDecimalPlaces(jsonData.getString("place"));

                if (!jsonData.isNull("preclose"))
                    trendInfo.setPreClose(jsonData.getString("preclose"));

                if (!jsonData.isNull("scount"))
                    trendInfo.setMinuteCount(jsonData.getString("scount"));
                if (!jsonData.isNull("daynight"))
                    trendInfo.setDayNight(jsonData.getString("daynight"));

                if (!jsonData.isNull("timeaxistext")) {
                    JSONArray jsonArray = jsonData.getJSONArray("timeaxistext");
                    int cnt = jsonArray.length();
                    if (cnt > 0) {
                        String[] values = new String[cnt];
                        for (int j = 0; j < cnt; j++)
                            values[j] = jsonArray.getString(j);
                        trendInfo.setTimeAxisText(values);
                    }
                }

                if(!jsonData.isNull("timeaxisindex")){
                    JSONArray jsonArray = jsonData.getJSONArray("timeaxisindex");
                    int cnt = jsonArray.length();
                    if(cnt > 0){
                        int[] values = new int[cnt];
                        for (int j = 0; j < cnt; j ++)
                            values[j] = jsonArray.getInt(j);
                        trendInfo.setTimeAxisIndex(values);
                    }
                }
            }
        }catch (Exception ex){
            ErrorHandler.handle(ex);
        }
    }

    // private function to calculate cumulative volume and turnover,
    // as well as the average price up to every minute
    private static void computeRatios(int index, StockInfo info, TrendPoint data) {
        double cumVol, cumVolValue;
        double volAvg = -1.0;

        // With no earlier point, the running totals start from this point's own volume and
        // turnover.
        if (index == 0) {
            cumVol = data.getVolume();
            cumVolValue = data.getTurnover();
        } else {
            // When getPoint returns null for the previous index, both totals become -1, which also
            // leaves the average at -1.
            TrendPoint pd = info.getPoint(index - 1);
            if (pd != null) {
                // to calculate cumulative volume
                cumVol = data.getVolume() + pd.getCumVolume();

                // to calculate cumulative turnover
                double turnover = data.getTurnover();
                cumVolValue = pd.getCumTurnover() + turnover;
            } else {
                cumVolValue = -1.0;
                cumVol = -1.0;
            }
        }

        // to calculate average price
        if (chartMode == 21){
            if (cumVolValue > 0 && cumVol > 0){
                // Mode 21 additionally multiplies by QuoteUtils.powerOfTen of the decimal places.
                volAvg = cumVolValue * 10.0 * QuoteUtils.powerOfTen(info.getDecimalPlaces()) / cumVol;
            }
        }else if (cumVolValue > 0 && cumVol > 0)  {
            // Unscaled average: a cumulative turnover of 5000 and a cumulative volume of 1000 give
            // 5000 * 10 / 1000 = 50.0. A zero or negative total leaves it at -1.
            volAvg = cumVolValue * 10.0 / cumVol;
        }

        // we have avg, cumulative volume and turnover of this
        // data record
        data.setCumVolume(cumVol);
        data.setCumTurnover(cumVolValue);
        data.setAveragePrice(volAvg);
    }

    /**
     * Finishes the points a failed parse added to the cache; a failure here is only logged.
     */
    private static void finishPartialTrend() {
        try {
            cachedTrend.finishParsing();
            cachedTrend.updateStatistics();
        } catch (Exception e) {
            ErrorHandler.handle(e);
        }
    }

    //得到小数点后位数
    public static int decimalDigits(String value){
        // Counts the characters after the first '.', e.g. "12.345" gives 6 - 2 - 1 = 3. With no
        // '.', indexOf returns -1 and 0 is returned.
        int len = value.length();
        int location = value.indexOf(".");
        if (location < 0) return 0;
        return len-location-1;
    }
}
