/*
 * Binds coupon rows, showing an unused or expired look depending on the status string passed to
 * the constructor. It also builds a validity range from the effect and invalid trade-day strings.
 * setNewData(data, config) stores commodity configuration, which convert uses to find each
 * coupon's price by matching its amount against the SKU specifications of its commodity. Until
 * that two-argument method has been called, the configuration is null and no price text is set.
 */
package com.quarinex.ftreasure.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.quarinex.ftreasure.R;
import com.quarinex.ftreasure.mvp.model.benentity.CoupoQueryListEntity;
import com.quarinex.ftreasure.mvp.model.entity.GetCommodityConfigEntity;
import com.module.common.adapter.BaseQuickAdapter;
import com.module.common.adapter.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.CommodityConfigSync;
import unnamed.SafeParser;

public class CouponsListAdapter extends BaseQuickAdapter<CoupoQueryListEntity.RetDataBean.ListBean, BaseViewHolder> {

    private GetCommodityConfigEntity commodityConfigEntity;
    private String mStatus;
    private Map<String, Boolean> map = new HashMap<>();

    public CouponsListAdapter(@Nullable List<CoupoQueryListEntity.RetDataBean.ListBean> data, String status) {
        super(R.layout.item_coupons_list, data);
        mStatus = status;
    }

    public void setNewData(@Nullable List<CoupoQueryListEntity.RetDataBean.ListBean> data, GetCommodityConfigEntity configEntity) {
        commodityConfigEntity = configEntity;
        super.setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoupoQueryListEntity.RetDataBean.ListBean item) {
        // Status "1" hides is_aciv and uses the unused coupon image; every other status shows
        // is_aciv and uses the overdue image.
        helper.getView(R.id.is_aciv).setVisibility(mStatus.equals("1") ? View.GONE : View.VISIBLE);
        helper.setImageResource(R.id.left_aciv, mStatus.equals("1") ? R.mipmap.position_cashcoupon_unuse_color : R.mipmap.position_cashcoupon_overdue)
                .setText(R.id.name_aciv, CommodityConfigSync.getCommodityTypeName(SafeParser.stringOrEmpty(item.getCommodityName())))
                .addOnClickListener(R.id.cl);
        // The resolved configuration key; it starts as the coupon's own commodity id and may move
        // to a neighbouring id.
        int i;
        // Both dates are split on a space into date and time, and the time on ":" to read its
        // seconds field. Only the seconds field is checked. When it is zero, the shown end day is
        // one less than the invalid day, e.g. a day part "15" prints as 14. A string without a
        // time part makes this indexing throw.
        if (SafeParser.parseDouble(item.getInvalidTradeDay().split(" ")[1].split(":")[2]) == 0) {
            helper.setText(R.id.time_aciv, "有效期：" + SafeParser.stringOrEmpty(item.getEffectTradeDay().split(" ")[0]) + "至" + item.getInvalidTradeDay().split(" ")[0].split("-")[0] + "-" + item.getInvalidTradeDay().split(" ")[0].split("-")[1] + "-" + (SafeParser.parseInt(item.getInvalidTradeDay().split(" ")[0].split("-")[2]) - 1));
        } else {
            helper.setText(R.id.time_aciv, "有效期：" + SafeParser.stringOrEmpty(item.getEffectTradeDay().split(" ")[0]) + "至" + item.getInvalidTradeDay().split(" ")[0]);
        }
        if (commodityConfigEntity != null && commodityConfigEntity.getRetData() != null && commodityConfigEntity.getRetData().getCommodityConfigDataList() != null) {
            // When the coupon's own id is not a key in the configuration map, odd ids fall back to
            // id+1 and even ids to id-1. For example, a missing "3" looks up "4" and a missing "4"
            // looks up "3".
            if (SafeParser.parseInt(item.getCommodityId()) % 2 == 1) {
                i = SafeParser.parseInt(item.getCommodityId());
                if (commodityConfigEntity.getRetData().getCommodityConfigDataList().get(item.getCommodityId()) == null) {
                    i = SafeParser.parseInt(item.getCommodityId()) + 1;
                }
                if (commodityConfigEntity.getRetData().getCommodityConfigDataList().get("" + i) != null) {
                    // Scans every SKU of the resolved commodity for a specification equal to the
                    // coupon's amount value. Each match overwrites the price texts, so the last
                    // match wins. With no match, the price views keep whatever a recycled view
                    // last showed.
                    for (int j = 0; j < commodityConfigEntity.getRetData().getCommodityConfigDataList().get("" + i).getCommoditySkuInfoList().size(); j++) {
                        if (item.getAmountValue().equals(commodityConfigEntity.getRetData().getCommodityConfigDataList().get("" + i).getCommoditySkuInfoList().get(j).getSpecification())) {
                            helper.setText(R.id.price_aciv, "¥" + commodityConfigEntity.getRetData().getCommodityConfigDataList().get("" + i).getCommoditySkuInfoList().get(j).getPrice());
                            helper.setText(R.id.impose_aciv, "限" + commodityConfigEntity.getRetData().getCommodityConfigDataList().get("" + i).getCommoditySkuInfoList().get(j).getPrice() + "元/手使用");
                        }
                    }
                }
            } else {
                i = SafeParser.parseInt(item.getCommodityId());
                if (commodityConfigEntity.getRetData().getCommodityConfigDataList().get(item.getCommodityId()) == null) {
                    i = SafeParser.parseInt(item.getCommodityId()) - 1;
                }
                if (commodityConfigEntity.getRetData().getCommodityConfigDataList().get("" + i) != null) {
                    for (int j = 0; j < commodityConfigEntity.getRetData().getCommodityConfigDataList().get("" + i).getCommoditySkuInfoList().size(); j++) {
                        if (item.getAmountValue().equals(commodityConfigEntity.getRetData().getCommodityConfigDataList().get("" + i).getCommoditySkuInfoList().get(j).getSpecification())) {
                            helper.setText(R.id.price_aciv, "¥" + commodityConfigEntity.getRetData().getCommodityConfigDataList().get("" + i).getCommoditySkuInfoList().get(j).getPrice());
                            helper.setText(R.id.impose_aciv, "限" + commodityConfigEntity.getRetData().getCommodityConfigDataList().get("" + i).getCommoditySkuInfoList().get(j).getPrice() + "元/手使用");
                        }
                    }
                }
            }
        }
    }
}
