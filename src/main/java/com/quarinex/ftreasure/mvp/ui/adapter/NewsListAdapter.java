/*
 * Binds news entries into item_news_list rows: a remote thumbnail, the title, the publish time and
 * a tappable container.
 */
package com.quarinex.ftreasure.mvp.ui.adapter;

import android.widget.ImageView;

import com.quarinex.ftreasure.R;
import com.quarinex.ftreasure.mvp.model.entity.GetNewsListEntity;
import com.module.common.adapter.BaseQuickAdapter;
import com.module.common.adapter.BaseViewHolder;

import java.util.List;

import unnamed.ImageManagerProxy;

public class NewsListAdapter extends BaseQuickAdapter<GetNewsListEntity.DataBean.ListBean, BaseViewHolder> {
    public NewsListAdapter(List<GetNewsListEntity.DataBean.ListBean> data) {
        super(R.layout.item_news_list, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, GetNewsListEntity.DataBean.ListBean item) {
        // A null entry binds nothing, so a recycled row keeps whatever the previous entry put
        // there.
        if (item!=null){
            // The image is fetched from the entry's URL into aciv; the two mipmap images are
            // handed to ImageManagerProxy, which decides when each is shown.
            ImageManagerProxy.getInstance().load(mContext,item.getImageUrl(),(ImageView) helper.getView(R.id.aciv)
                    ,R.mipmap.home_news_loading_gray,R.mipmap.home_news_loading_color);
            helper.setText(R.id.content_actv,item.getTitle())
                    .setText(R.id.time_actv,item.getPublishtime())
                    .addOnClickListener(R.id.constraintlayout);
        }
    }
}
