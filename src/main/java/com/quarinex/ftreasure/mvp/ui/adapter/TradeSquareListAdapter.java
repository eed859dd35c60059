/*
 * Binds each held-order row of the square list by putting the order's commodity id in time_actv
 * and registering a click on constraintlayout. A null item leaves the row as laid out.
 */
package com.quarinex.ftreasure.mvp.ui.adapter;

import com.quarinex.ftreasure.R;
import com.quarinex.ftreasure.mvp.model.benentity.HoldOrderListEntity;
import com.module.common.adapter.BaseQuickAdapter;
import com.module.common.adapter.BaseViewHolder;

import java.util.List;

/**
 * @Description: 交易持仓列表adapter
 */
public class TradeSquareListAdapter extends BaseQuickAdapter<HoldOrderListEntity.RetDataBean, BaseViewHolder> {
    public TradeSquareListAdapter(List<HoldOrderListEntity.RetDataBean> data) {
        super(R.layout.item_tradesquare_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HoldOrderListEntity.RetDataBean item) {
        if(item!=null){
            helper.setText(R.id.time_actv,item.getCommodityId()).addOnClickListener(R.id.constraintlayout);
        }
    }
}
