/*
 * Binds deposit and withdrawal records into a row layout chosen by the caller, showing a label, a
 * signed amount and a reformatted time.
 */
package com.quarinex.ftreasure.mvp.ui.adapter;

import android.support.annotation.Nullable;

import com.quarinex.ftreasure.R;
import com.quarinex.ftreasure.mvp.model.benentity.InOutRecordEntity;
import com.module.common.adapter.BaseQuickAdapter;
import com.module.common.adapter.BaseViewHolder;

import java.util.List;

import unnamed.DateUtil;

public class RecordAdapter extends BaseQuickAdapter<InOutRecordEntity.Data, BaseViewHolder> {

    public RecordAdapter(int layoutResId, @Nullable List<InOutRecordEntity.Data> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InOutRecordEntity.Data item) {
        if (item != null) {
            // Only an operType of 出金 counts as a withdrawal, labelled 提现 with no prefix and color
            // C9. Every other value, null included, is shown as 充值 with a plus sign and color C1,
            // so an amount of 100 appears as +100.
            helper.setText(R.id.item_title_name, "出金".equals(item.getOperType()) ? "提现" : "充值");
            helper.setText(R.id.item_title_sum, ("出金".equals(item.getOperType()) ? "" : "+") + item.getAmount());
            helper.setText(R.id.item_title_time, DateUtil.formatDate(DateUtil.parseDate(item.getOperDate()), "yyyy-MM-dd HH:mm"));
            if ("出金".equals(item.getOperType())) {
                helper.setTextColor(R.id.item_title_sum, mContext.getResources().getColor(R.color.C9));
            } else {
                helper.setTextColor(R.id.item_title_sum, mContext.getResources().getColor(R.color.C1));
            }
        }
    }
}
