package unnamed;

import java.util.List;

/**
 * Computes, in place, the indicator values that the K-line chart draws: MA5, MA10 and MA20 over
 * the candles and MACD(12, 26, 9) in the sub chart. Runs over the whole list, oldest bar first.
 */
public class ChartDataUtils {

    public static void calculate(List<KLineEntity> datas) {
        calculateMA(datas);
        calculateMACD(datas);
    }

    /**
     * Same job as calculate; the market dialog calls it by this name.
     */
    public static void calculateIndicators(List<KLineEntity> datas) {
        calculate(datas);
    }

    private static void calculateMA(List<KLineEntity> datas) {
        float sum5 = 0;
        float sum10 = 0;
        float sum20 = 0;
        for (int i = 0; i < datas.size(); i++) {
            KLineEntity entity = datas.get(i);
            sum5 += entity.close;
            sum10 += entity.close;
            sum20 += entity.close;
            if (i >= 5) {
                sum5 -= datas.get(i - 5).close;
            }
            if (i >= 10) {
                sum10 -= datas.get(i - 10).close;
            }
            if (i >= 20) {
                sum20 -= datas.get(i - 20).close;
            }
            entity.ma5 = i >= 4 ? sum5 / 5f : 0f;
            entity.ma10 = i >= 9 ? sum10 / 10f : 0f;
            entity.ma20 = i >= 19 ? sum20 / 20f : 0f;
        }
    }

    private static void calculateMACD(List<KLineEntity> datas) {
        float ema12 = 0;
        float ema26 = 0;
        float dea = 0;
        for (int i = 0; i < datas.size(); i++) {
            KLineEntity entity = datas.get(i);
            if (i == 0) {
                // The first close seeds both averages, so the first dif is 0.
                ema12 = entity.close;
                ema26 = entity.close;
            } else {
                ema12 = ema12 * 11f / 13f + entity.close * 2f / 13f;
                ema26 = ema26 * 25f / 27f + entity.close * 2f / 27f;
            }
            float dif = ema12 - ema26;
            dea = i == 0 ? dif : dea * 8f / 10f + dif * 2f / 10f;
            entity.dif = dif;
            entity.dea = dea;
            entity.macd = (dif - dea) * 2f;
        }
    }
}
