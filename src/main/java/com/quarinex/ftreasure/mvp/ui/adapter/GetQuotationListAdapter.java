/*
 * Binds commodity quotation rows and highlights the selected commodity's row. The commodityId
 * field holds the selected id, and map records a selected flag for each id seen. setNewData fills
 * map, choosing the first row when nothing is selected yet. notifyDataSetChangedAdapter moves the
 * selection and redraws. convert computes the change and colours like the contract list, then
 * picks a highlighted C1 or C9 background or a transparent one from map. Entries are only ever
 * added to map, so ids from earlier lists keep their last flag.
 */
package com.quarinex.ftreasure.mvp.ui.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;

import com.quarinex.ftreasure.R;
import com.quarinex.ftreasure.mvp.model.entity.GetQuotationListEntity;
import com.module.common.adapter.BaseQuickAdapter;
import com.module.common.adapter.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.CommodityConfigSync;
import unnamed.MoneyFormatUtils;
import unnamed.SafeParser;

/**
 * 获取商品报价数据适配器
 */

public class GetQuotationListAdapter extends BaseQuickAdapter<GetQuotationListEntity.RetDataBean.QuotitionListBean, BaseViewHolder> {
    private Map<String, Boolean> map = new HashMap<>();
    private String commodityId = "";

    public GetQuotationListAdapter(int layoutResId, @Nullable List<GetQuotationListEntity.RetDataBean.QuotitionListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void setNewData(@Nullable List<GetQuotationListEntity.RetDataBean.QuotitionListBean> data) {
        if (data == null) {
            super.setNewData(data);
        } else {
            for (int i = 0; i < data.size(); i++) {
                // With no selection yet, the first row's id becomes the selection and every other
                // id is marked false.
                if (TextUtils.isEmpty(commodityId)) {
                    if (i == 0) {
                        commodityId = data.get(i).getQuotation().getCommodityId();
                        map.put(commodityId, true);
                    } else {
                        map.put(data.get(i).getQuotation().getCommodityId(), false);
                    }
                } else {
                    // Once a selection exists, only rows whose id matches it are marked true, so
                    // the selection survives a refresh. If the selected id is absent from the new
                    // list, no row of that list is marked true.
                    if (commodityId.equals(data.get(i).getQuotation().getCommodityId())) {
                        commodityId = data.get(i).getQuotation().getCommodityId();
                        map.put(commodityId, true);
                    } else {
                        map.put(data.get(i).getQuotation().getCommodityId(), false);
                    }
                }
            }
            super.setNewData(data);
        }
    }

    @SuppressLint("NewApi")
    @Override
    protected void convert(BaseViewHolder helper, GetQuotationListEntity.RetDataBean.QuotitionListBean item) {
        if (item != null) {
            Double updown = (SafeParser.parseDouble(item.getQuotation().getBuyPrice()) - SafeParser.parseDouble(item.getQuotation().getYestoday()));
            Double updownrate = updown == 0.0 ? 0.0 : (updown / SafeParser.parseDouble(item.getQuotation().getYestoday()) * 100);
            helper.setText(R.id.symbol_aftv, item.getQuotation().getCommodityName())
                    .setText(R.id.nowv_aftv, item.getQuotation().getBuyPrice())
                    .setText(R.id.updown_aftv, (updown >= 0 ? "+" : "") + MoneyFormatUtils.format(updown))
                    .setText(R.id.updownrate_aftv, (updown >= 0 ? "+" : "") + MoneyFormatUtils.format(updownrate) + "%")
                    .addOnClickListener(R.id.cl);
            // The status icon is hidden only when both the market status and the order status are
            // "1"; any other combination shows it.
            if (item.getCommodityMarketStatus().equals("1") && item.getOrderStatus().equals("1")) {
                helper.getView(R.id.commoditymarketstatus_aciv).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.commoditymarketstatus_aciv).setVisibility(View.VISIBLE);
            }
            if (updown >= 0) {
                AppCompatTextView symbol = (AppCompatTextView) helper.getView(R.id.symbol_aftv);
                symbol.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.mipmap.home_triangle_yellow), null);
                helper.setTextColor(R.id.nowv_aftv, ContextCompat.getColor(mContext, R.color.C1))
                        .setTextColor(R.id.updown_aftv, ContextCompat.getColor(mContext, R.color.C1))
                        .setTextColor(R.id.updownrate_aftv, ContextCompat.getColor(mContext, R.color.C1));
            } else {
                AppCompatTextView symbol = (AppCompatTextView) helper.getView(R.id.symbol_aftv);
                symbol.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.mipmap.home_triangle_green), null);
                helper.setTextColor(R.id.nowv_aftv, ContextCompat.getColor(mContext, R.color.C9))
                        .setTextColor(R.id.updown_aftv, ContextCompat.getColor(mContext, R.color.C9))
                        .setTextColor(R.id.updownrate_aftv, ContextCompat.getColor(mContext, R.color.C9));
            }
            // Ids never added to map get a transparent background; a true flag gets the C1 or C9
            // highlight, chosen by the sign of the change.
            if (map.get(item.getQuotation().getCommodityId()) != null) {
                if (map.get(item.getQuotation().getCommodityId())) {
                    if (updown >= 0) {
                        helper.getView(R.id.cl).setBackgroundResource(R.drawable.shape_item_quotation_list_c1_bg);
                    } else {
                        helper.getView(R.id.cl).setBackgroundResource(R.drawable.shape_item_quotation_list_c9_bg);
                    }
                } else {
                    helper.getView(R.id.cl).setBackgroundResource(R.color.transparent);
                    // Each null and size check guards the next lookup into the shared
                    // commodityIdMapper. A non-selected row is still highlighted when its id maps
                    // to an id marked true, e.g. if "7" maps to "8" and "8" is selected, row "7"
                    // is highlighted too.
                    if (CommodityConfigSync.commodityConfig != null && CommodityConfigSync.commodityConfig.getRetData() != null && CommodityConfigSync.commodityConfig.getRetData().getCommodityIdMapper() != null && CommodityConfigSync.commodityConfig.getRetData().getCommodityIdMapper().size() != 0 && CommodityConfigSync.commodityConfig.getRetData().getCommodityIdMapper().get(item.getQuotation().getCommodityId()) != null && map.get(CommodityConfigSync.commodityConfig.getRetData().getCommodityIdMapper().get(item.getQuotation().getCommodityId())) != null && map.get(CommodityConfigSync.commodityConfig.getRetData().getCommodityIdMapper().get(item.getQuotation().getCommodityId())))
                        if (updown >= 0) {
                            helper.getView(R.id.cl).setBackgroundResource(R.drawable.shape_item_quotation_list_c1_bg);
                        } else {
                            helper.getView(R.id.cl).setBackgroundResource(R.drawable.shape_item_quotation_list_c9_bg);
                        }
                }
            } else {
                helper.getView(R.id.cl).setBackgroundResource(R.color.transparent);
            }
        }
    }

    public void notifyDataSetChangedAdapter(String commodityId) {
        // The old selection is cleared before the new one is set, so passing the current id leaves
        // it true, because the second put wins.
        map.put(this.commodityId, false);
        this.commodityId = commodityId;
        map.put(commodityId, true);
        notifyDataSetChanged();
    }
}
