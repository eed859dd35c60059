/*
 * Binds quantity strings to clickable SuperButton chips and highlights the chip whose text equals
 * the current count. The constructor and the three setters hold the side, the spread mode and the
 * count. Each setter rebinds every row, and convert reads all three fields to pick the base colors
 * and the highlight colors. number_sb is registered with the base adapter for child clicks, so
 * taps go to the host's child-click handling.
 */
package com.quarinex.ftreasure.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.quarinex.ftreasure.R;
import com.module.common.adapter.BaseQuickAdapter;
import com.module.common.adapter.BaseViewHolder;
import com.module.common.widget.superview.SuperButton;

import java.util.List;

public class TradeDialogNumAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Side selector: 1 and 2 choose a color set, and any other value makes convert skip all
     * styling.
     */
    private int mBuyOrSell;
    private int mBuyCount;
    /**
     * Highlighting happens only when this is 1 or 2. Both values give the same result, and any
     * other value shows no highlighted chip.
     */
    private int mSpread;
    public TradeDialogNumAdapter(@Nullable List<String> data, int spread, int buyOrSell, int buyCount) {
        super(R.layout.item_trade_dialog_num, data);
        mSpread = spread;
        mBuyOrSell = buyOrSell;
        mBuyCount = buyCount;
    }

    /**
     * Calls notifyDataSetChanged, so every visible chip is rebound with the new spread straight
     * away. The other two setters follow the same pattern.
     */
    public void setmSpread(int spread) {
        mSpread = spread;
        notifyDataSetChanged();
    }

    public void setmBuyOrSell(int buyOrSell) {
        mBuyOrSell = buyOrSell;
        notifyDataSetChanged();
    }

    public void setmBuyCount(int buyCount) {
        mBuyCount = buyCount;
        notifyDataSetChanged();
    }

    /**
     * Each chip is first reset to the C2/C6/C5 base colors, and the highlight is then painted over
     * it. Recycled holders therefore never keep an old highlight when the side is 1 or 2.
     */
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.number_sb,item)
                .addOnClickListener(R.id.number_sb);
        if(mBuyOrSell==1){
            ((SuperButton)helper.getView(R.id.number_sb)).setTextColor(ContextCompat.getColor(mContext,R.color.C2));
            ((SuperButton)helper.getView(R.id.number_sb)).setShapeSolidColor(ContextCompat.getColor(mContext,R.color.C6))
                    .setShapeStrokeColor(ContextCompat.getColor(mContext,R.color.C5))
                    .setShapeSelectorNormalColor(ContextCompat.getColor(mContext,R.color.C5)).setUseShape();
            // The match is by text: with mBuyCount 5 the chip whose item is exactly "5手" is
            // highlighted. Items in another format, such as "5 手", never match.
            if(mSpread==1&&(mBuyCount+"手").equals(item)){
                ((SuperButton)helper.getView(R.id.number_sb)).setTextColor(ContextCompat.getColor(mContext,R.color.C1));
                ((SuperButton)helper.getView(R.id.number_sb)).setShapeSolidColor(ContextCompat.getColor(mContext,R.color.C8))
                        .setShapeStrokeColor(ContextCompat.getColor(mContext,R.color.C1))
                        .setShapeSelectorNormalColor(ContextCompat.getColor(mContext,R.color.C1)).setUseShape();
            }
            // This repeats the mSpread==1 styling, so spreads 1 and 2 look the same on the buy
            // side.
            if(mSpread==2&&(mBuyCount+"手").equals(item)){
                ((SuperButton)helper.getView(R.id.number_sb)).setTextColor(ContextCompat.getColor(mContext,R.color.C1));
                ((SuperButton)helper.getView(R.id.number_sb)).setShapeSolidColor(ContextCompat.getColor(mContext,R.color.C8))
                        .setShapeStrokeColor(ContextCompat.getColor(mContext,R.color.C1))
                        .setShapeSelectorNormalColor(ContextCompat.getColor(mContext,R.color.C1)).setUseShape();
            }
        }else if(mBuyOrSell==2){
            ((SuperButton)helper.getView(R.id.number_sb)).setTextColor(ContextCompat.getColor(mContext,R.color.C2));
            ((SuperButton)helper.getView(R.id.number_sb)).setShapeSolidColor(ContextCompat.getColor(mContext,R.color.C6))
                    .setShapeStrokeColor(ContextCompat.getColor(mContext,R.color.C5))
                    .setShapeSelectorNormalColor(ContextCompat.getColor(mContext,R.color.C5)).setUseShape();

            // The sell side uses the C9/C10 pair for the selected chip instead of the C1/C8 pair
            // used on the buy side.
            if(mSpread==1&&(mBuyCount+"手").equals(item)){
                ((SuperButton)helper.getView(R.id.number_sb)).setTextColor(ContextCompat.getColor(mContext,R.color.C9));
                ((SuperButton)helper.getView(R.id.number_sb)).setShapeSolidColor(ContextCompat.getColor(mContext,R.color.C10))
                        .setShapeStrokeColor(ContextCompat.getColor(mContext,R.color.C9))
                        .setShapeSelectorNormalColor(ContextCompat.getColor(mContext,R.color.C9)).setUseShape();
            }
            // This repeats the mSpread==1 sell styling, so spreads 1 and 2 also look the same
            // here.
            if(mSpread==2&&(mBuyCount+"手").equals(item)){
                ((SuperButton)helper.getView(R.id.number_sb)).setTextColor(ContextCompat.getColor(mContext,R.color.C9));
                ((SuperButton)helper.getView(R.id.number_sb)).setShapeSolidColor(ContextCompat.getColor(mContext,R.color.C10))
                        .setShapeStrokeColor(ContextCompat.getColor(mContext,R.color.C9))
                        .setShapeSelectorNormalColor(ContextCompat.getColor(mContext,R.color.C9)).setUseShape();
            }
        }
    }
}
