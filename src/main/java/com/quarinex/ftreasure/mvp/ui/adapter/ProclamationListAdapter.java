/*
 * Binds announcement entries into item_proclamation_list rows with a title, a publish time and a
 * tappable container, but no image, unlike the news rows.
 */
package com.quarinex.ftreasure.mvp.ui.adapter;

import com.quarinex.ftreasure.R;
import com.quarinex.ftreasure.mvp.model.entity.GetAnnouncementListEntity;
import com.module.common.adapter.BaseQuickAdapter;
import com.module.common.adapter.BaseViewHolder;

import java.util.List;

public class ProclamationListAdapter extends BaseQuickAdapter<GetAnnouncementListEntity.DataBean.ListBean, BaseViewHolder> {
    public ProclamationListAdapter(List<GetAnnouncementListEntity.DataBean.ListBean> data) {
        super(R.layout.item_proclamation_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetAnnouncementListEntity.DataBean.ListBean item) {

        // Null entries are skipped without touching the row; the constraintlayout view is
        // registered for the adapter's child-click callback.
        if (item!=null){
            helper.setText(R.id.content_actv,item.getTitle())
                    .setText(R.id.time_actv,item.getPublishtime())
                    .addOnClickListener(R.id.constraintlayout);
        }

    }
}
