/*
 * Binds home navigation entries: each row loads its icon from a URL into an image view and shows a
 * title and subtitle, with a click listener on the row container.
 */
package com.quarinex.ftreasure.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.quarinex.ftreasure.R;
import com.quarinex.ftreasure.mvp.model.entity.GetHomeNavEntity;
import com.module.common.adapter.BaseQuickAdapter;
import com.module.common.adapter.BaseViewHolder;

import java.util.List;

import unnamed.ImageManagerProxy;
import unnamed.SafeParser;

/**
 * 首页导航adapter
 */
public class HomeNavAdapter extends BaseQuickAdapter<GetHomeNavEntity.DataBean, BaseViewHolder> {

    public HomeNavAdapter(@Nullable List<GetHomeNavEntity.DataBean> data) {
        super(R.layout.item_home_nav_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetHomeNavEntity.DataBean item) {
        // A null item leaves the recycled view showing its previous content.
        if (item != null) {
            // The same chatroom default icon is passed for both image arguments of the load call.
            ImageManagerProxy.getInstance().load(mContext, SafeParser.stringOrEmpty(item.getIconUrl()), (ImageView) helper.getView(R.id.icon_aciv), R.mipmap.tabicon_chatroom_default, R.mipmap.tabicon_chatroom_default);
            helper.setText(R.id.title_actv, SafeParser.stringOrEmpty(item.getTitle()))
                    .setText(R.id.content_actv, SafeParser.stringOrEmpty(item.getSubtitle()))
                    .addOnClickListener(R.id.home_nav_cl);
        }

    }
}
