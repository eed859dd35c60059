/*
 * Binds investment-training entries for the novice list into the shared item_investment_camp_list
 * layout; each row shows the entry's title and nothing else.
 */
package com.quarinex.ftreasure.mvp.ui.adapter;

import android.support.annotation.Nullable;

import com.quarinex.ftreasure.R;
import com.quarinex.ftreasure.mvp.model.entity.GetInvestmentTrainingListEntity;
import com.module.common.adapter.BaseQuickAdapter;
import com.module.common.adapter.BaseViewHolder;

import java.util.List;

public class InvestmentCampNoviceListAdapter extends BaseQuickAdapter<GetInvestmentTrainingListEntity.DataBean.ListBean,BaseViewHolder> {
    public InvestmentCampNoviceListAdapter(@Nullable List<GetInvestmentTrainingListEntity.DataBean.ListBean> data) {
        super(R.layout.item_investment_camp_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetInvestmentTrainingListEntity.DataBean.ListBean item) {
        // Only the title is bound, into actv; a tap on the cl view is reported through the
        // adapter's child-click callback, so handling it belongs to whoever registers that
        // callback.
        helper.setText(R.id.actv,item.getTitle())
                .addOnClickListener(R.id.cl);

    }
}
