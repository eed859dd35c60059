package unnamed;

import android.text.TextUtils;

import com.quarinex.ftreasure.mvp.model.entity.GetCommodityConfigEntity;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.schedulers.Schedulers;

/**
 * The process-wide commodity config and its refresh from mktdata/GetCommodityConfig.
 */
public class CommodityConfigSync {

    /**
     * The last config received with data; null before the first successful sync.
     */
    public static volatile GetCommodityConfigEntity commodityConfig;

    /**
     * Asks for the config in the background, sending the version held when there is one. A reply
     * with data replaces commodityConfig and its version; a reply without data keeps the current
     * config. Failures go to ErrorHandler.
     */
    public static void syncCommodityConfig() {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(UserSession.loadVersion())) {
            params.put("version", UserSession.loadVersion());
        }
        ApiManager.getInstance2().getFdApis().requestGetCommodityConfig(params)
                .subscribeOn(Schedulers.io())
                .subscribe(CommodityConfigSync::apply, ErrorHandler::handle);
    }

    static void apply(GetCommodityConfigEntity entity) {
        if (entity == null || entity.getRetData() == null) {
            return;
        }
        GetCommodityConfigEntity.RetDataBean data = entity.getRetData();
        if (data.getCommodityIdMapper() == null && data.getCommodityConfigDataList() == null
                && data.getComTypeName() == null) {
            return;
        }
        commodityConfig = entity;
        UserSession.saveVersion(data.getVersion());
    }

    /**
     * Points per price unit of a commodity: 10 to the number of decimals of its price, read from
     * the precision of the commodity's stop-profit and stop-loss limits in the config (e.g. limits
     * of "2.5" give 10, "0.05" give 100). The commodity is the config entry keyed by the name or
     * whose commodityId is the name. It is a divisor for the callers, so it is at least 1.
     */
    public static int getCommodityTypeCode(String commodityName) {
        GetCommodityConfigEntity.RetDataBean.DataListBean item = findItem(commodityName);
        int decimals = 0;
        if (item != null && item.getCommoditySkuInfoList() != null) {
            List<GetCommodityConfigEntity.RetDataBean.DataListBean.CommoditySkuInfoListBean> skus =
                    item.getCommoditySkuInfoList();
            for (GetCommodityConfigEntity.RetDataBean.DataListBean.CommoditySkuInfoListBean sku : skus) {
                decimals = Math.max(decimals, scale(sku.getMaxStopProfitPrice()));
                decimals = Math.max(decimals, scale(sku.getMaxStopLossPrice()));
            }
        }
        return BigDecimal.TEN.pow(Math.min(decimals, 8)).intValue();
    }

    /**
     * The type name the config gives for a commodity, or the commodity name itself when the config
     * has none.
     */
    public static String getCommodityTypeName(String commodityName) {
        GetCommodityConfigEntity config = commodityConfig;
        if (config != null && config.getRetData() != null && config.getRetData().getComTypeName() != null
                && commodityName != null) {
            String name = config.getRetData().getComTypeName().get(commodityName);
            if (!TextUtils.isEmpty(name)) {
                return name;
            }
        }
        return commodityName == null ? "" : commodityName;
    }

    private static GetCommodityConfigEntity.RetDataBean.DataListBean findItem(String commodityName) {
        GetCommodityConfigEntity config = commodityConfig;
        if (commodityName == null || config == null || config.getRetData() == null
                || config.getRetData().getCommodityConfigDataList() == null) {
            return null;
        }
        Map<String, GetCommodityConfigEntity.RetDataBean.DataListBean> items =
                config.getRetData().getCommodityConfigDataList();
        if (items.get(commodityName) != null) {
            return items.get(commodityName);
        }
        for (GetCommodityConfigEntity.RetDataBean.DataListBean item : items.values()) {
            if (item != null && commodityName.equals(item.getCommodityId())) {
                return item;
            }
        }
        return null;
    }

    private static int scale(String number) {
        if (TextUtils.isEmpty(number)) {
            return 0;
        }
        try {
            return Math.max(0, new BigDecimal(number.trim()).stripTrailingZeros().scale());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
