/*
 * Binds investment-training entries for the reading list into the same row layout as the novice
 * and advanced lists, with identical binding.
 */
package com.quarinex.ftreasure.mvp.ui.adapter;

import android.support.annotation.Nullable;

import com.quarinex.ftreasure.R;
import com.quarinex.ftreasure.mvp.model.entity.GetInvestmentTrainingListEntity;
import com.module.common.adapter.BaseQuickAdapter;
import com.module.common.adapter.BaseViewHolder;

import java.util.List;

/**
 * 阅读
 **/
public class InvestmentCampReadingListAdapter extends BaseQuickAdapter<GetInvestmentTrainingListEntity.DataBean.ListBean,BaseViewHolder> {
    public InvestmentCampReadingListAdapter(@Nullable List<GetInvestmentTrainingListEntity.DataBean.ListBean> data) {
        super(R.layout.item_investment_camp_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetInvestmentTrainingListEntity.DataBean.ListBean item) {
        // Sets the title into actv and exposes the cl container as a child-click target; the
        // layout and view ids match the other two camp list adapters, so a layout change affects
        // all three.
        helper.setText(R.id.actv,item.getTitle())
                .addOnClickListener(R.id.cl);

    }
}
