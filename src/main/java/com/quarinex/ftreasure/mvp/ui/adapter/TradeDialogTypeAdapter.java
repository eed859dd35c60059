/*
 * Binds price tiers to SuperButtons and marks VIP tiers with vip_aciv. Each label gives the price
 * per "手" and, on a second line, a per-point amount, each piece in its own text style. The tier at
 * index mBuyType-1 is highlighted. Side 1 and side 2 differ in the label wording, the span styles
 * and the highlight colors. All binding happens in the position-aware convert overload, which
 * calls the super version first.
 */
package com.quarinex.ftreasure.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.widget.TextView;

import com.quarinex.ftreasure.R;
import com.quarinex.ftreasure.mvp.model.entity.GetCommodityInfoEntity;
import com.module.common.adapter.BaseQuickAdapter;
import com.module.common.adapter.BaseViewHolder;
import com.module.common.widget.superview.SuperButton;

import java.util.List;

public class TradeDialogTypeAdapter extends BaseQuickAdapter<GetCommodityInfoEntity.RetDataBean.PriceListBean, BaseViewHolder> {
    /**
     * Side: 1 uses the "涨1点+" wording with tv_style5, 2 uses "跌1点+" with tv_style6. Any other
     * value leaves the button text and colors unset.
     */
    private int mBuyOrSell;
    /**
     * This is one-based: mBuyType 1 highlights position 0, and 0 or an out-of-range value
     * highlights nothing.
     */
    private int mBuyType;
    public TradeDialogTypeAdapter(@Nullable List<GetCommodityInfoEntity.RetDataBean.PriceListBean> data, int buyOrSell,int BuyType) {
        super(R.layout.item_trade_dialog_type, data);
        mBuyOrSell=buyOrSell;
        mBuyType=BuyType;
    }

    /**
     * This only stores the side and does not refresh rows. The new value shows on the next rebind,
     * for example after setBuyType or setNewData.
     */
    public void setBuyOrSell(int buyOrSell) {
        mBuyOrSell = buyOrSell;
    }

    public void setBuyType(int buyType) {
        mBuyType = buyType;
        notifyDataSetChanged();
    }

    /**
     * Left empty on purpose, because binding needs the row position and happens in the
     * three-argument overload below.
     */
    @Override
    protected void convert(BaseViewHolder helper, GetCommodityInfoEntity.RetDataBean.PriceListBean item) {

    }
    @Override
    protected void convert(BaseViewHolder helper, GetCommodityInfoEntity.RetDataBean.PriceListBean item, int positon) {
        // The super call runs before the styling below, so this method's colors and text are
        // applied last.
        super.convert(helper, item,positon);
        helper.addOnClickListener(R.id.type_sb);
        // The flag is set on every bind, both true and false, so a recycled row never shows a
        // stale VIP badge.
        if(item.isIsVip()){
            helper.setVisible(R.id.vip_aciv,true);
        }else{
            helper.setVisible(R.id.vip_aciv,false);
        }
        if(mBuyOrSell==1){
            // The price is joined as text, so the label shows whatever form getPrice has, for
            // example "100元/手".
            String buy = item.getPrice()+"元/手";
            String buyProfit = item.getProfit();
            String buyExplain = buy+"\n涨1点+"+buyProfit+"元";
            ((SuperButton)helper.getView(R.id.type_sb)).setTextColor(ContextCompat.getColor(mContext,R.color.C2));
            ((SuperButton)helper.getView(R.id.type_sb)).setShapeSolidColor(ContextCompat.getColor(mContext,R.color.C6))
                    .setShapeStrokeColor(ContextCompat.getColor(mContext,R.color.C5))
                    .setShapeSelectorNormalColor(ContextCompat.getColor(mContext,R.color.C5)).setUseShape();
            // The base colors are set first and then overridden here for the selected tier. Every
            // other tier is reset to C2/C6/C5.
            if(mBuyType-1==positon){
                ((SuperButton)helper.getView(R.id.type_sb)).setTextColor(ContextCompat.getColor(mContext,R.color.C1));
                ((SuperButton)helper.getView(R.id.type_sb)).setShapeSolidColor(ContextCompat.getColor(mContext,R.color.C8))
                        .setShapeStrokeColor(ContextCompat.getColor(mContext,R.color.C1))
                        .setShapeSelectorNormalColor(ContextCompat.getColor(mContext,R.color.C1)).setUseShape();
            }
            // The four spans cover the text end to end. With price "100" and profit "8", the text
            // "100元/手\n涨1点+8元" has length 13, and the spans run 0–6 tv_style5, 6–11 tv_style7,
            // 11–12 tv_style5 and 12–13 tv_style7.
            SpannableString sb = new SpannableString(buyExplain);
            sb.setSpan(new TextAppearanceSpan(mContext, R.style.tv_style5), 0, buy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The end offset is worked out by measuring the joined prefix, so any change to the
            // "\n涨1点+" literal in buyExplain must be made here and in the next two lines as well.
            sb.setSpan(new TextAppearanceSpan(mContext, R.style.tv_style7), buy.length(), (buy + "\n涨1点+").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.setSpan(new TextAppearanceSpan(mContext, R.style.tv_style5), (buy + "\n涨1点+").length(), (buy + "\n涨1点+").length() + buyProfit.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.setSpan(new TextAppearanceSpan(mContext, R.style.tv_style7), (buy + "\n涨1点+").length() + buyProfit.length(), buyExplain.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((SuperButton)helper.getView(R.id.type_sb)).setText(sb, TextView.BufferType.SPANNABLE);
        }else if(mBuyOrSell==2){
            // This mirrors the buy branch, with the "跌1点+" wording and tv_style6 in place of
            // tv_style5.
            String sell = item.getPrice()+"元/手";
            String sellProfit = item.getProfit();
            String sellExplain = sell+"\n跌1点+"+sellProfit+"元";
            ((SuperButton)helper.getView(R.id.type_sb)).setTextColor(ContextCompat.getColor(mContext,R.color.C2));
            ((SuperButton)helper.getView(R.id.type_sb)).setShapeSolidColor(ContextCompat.getColor(mContext,R.color.C6))
                    .setShapeStrokeColor(ContextCompat.getColor(mContext,R.color.C5))
                    .setShapeSelectorNormalColor(ContextCompat.getColor(mContext,R.color.C5)).setUseShape();
            // On the sell side the selected tier uses the C9/C10 colors instead of C1/C8.
            if(mBuyType-1==positon){
                ((SuperButton)helper.getView(R.id.type_sb)).setTextColor(ContextCompat.getColor(mContext,R.color.C9));
                ((SuperButton)helper.getView(R.id.type_sb)).setShapeSolidColor(ContextCompat.getColor(mContext,R.color.C10))
                        .setShapeStrokeColor(ContextCompat.getColor(mContext,R.color.C9))
                        .setShapeSelectorNormalColor(ContextCompat.getColor(mContext,R.color.C9)).setUseShape();
            }
            // The offsets follow the buy case. The literal "\n跌1点+" is also 5 characters, so "100"
            // and "8" again give the spans 0–6, 6–11, 11–12 and 12–13.
            SpannableString sb = new SpannableString(sellExplain);
            sb.setSpan(new TextAppearanceSpan(mContext, R.style.tv_style6), 0, sell.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.setSpan(new TextAppearanceSpan(mContext, R.style.tv_style7), sell.length(), (sell + "\n跌1点+").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.setSpan(new TextAppearanceSpan(mContext, R.style.tv_style6), (sell + "\n跌1点+").length(), (sell + "\n跌1点+").length() + sellProfit.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.setSpan(new TextAppearanceSpan(mContext, R.style.tv_style7), (sell + "\n跌1点+").length() + sellProfit.length(), sellExplain.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((SuperButton)helper.getView(R.id.type_sb)).setText(sb, TextView.BufferType.SPANNABLE);
        }

    }
}
