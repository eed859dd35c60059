/*
 * Binds investment-training entries from the advanced list into rows of the shared
 * item_investment_camp_list layout, showing only the title.
 */
package com.quarinex.ftreasure.mvp.ui.adapter;

import android.support.annotation.Nullable;

import com.quarinex.ftreasure.R;
import com.quarinex.ftreasure.mvp.model.entity.GetInvestmentTrainingListEntity;
import com.module.common.adapter.BaseQuickAdapter;
import com.module.common.adapter.BaseViewHolder;

import java.util.List;

/**
 * 进阶
 **/
public class InvestmentCampAdvancedListAdapter extends BaseQuickAdapter<GetInvestmentTrainingListEntity.DataBean.ListBean,BaseViewHolder> {
    public InvestmentCampAdvancedListAdapter(@Nullable List<GetInvestmentTrainingListEntity.DataBean.ListBean> data) {
        super(R.layout.item_investment_camp_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetInvestmentTrainingListEntity.DataBean.ListBean item) {
        // The cl container is registered for child clicks, so the screen that owns this adapter
        // handles a row tap through its child-click callback rather than here.
        helper.setText(R.id.actv,item.getTitle())
                .addOnClickListener(R.id.cl);

    }
}
