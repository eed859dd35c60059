/*
 * Binds contract quotation rows into list items and briefly flashes a red or green strip when a
 * row's buy price has moved since the previous refresh. Rows with headerType 1 show only their
 * position and balance text, with the flashes and trend icon cleared. Other rows show name, buy
 * price, change against yesterday's price and percentage change, coloured C1 with a yellow
 * triangle when the change is zero or positive and C9 with a green triangle when it is negative.
 * setNewData saves the outgoing list into mData before handing over the new one, and convert reads
 * that saved list by position to choose the flash. show fades the strip in and then hands off to
 * hide, which fades it out.
 */
package com.quarinex.ftreasure.mvp.ui.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.quarinex.ftreasure.R;
import com.quarinex.ftreasure.mvp.model.entity.GetQuotationListEntity;
import com.module.common.adapter.BaseQuickAdapter;
import com.module.common.adapter.BaseViewHolder;

import java.util.List;

import unnamed.MoneyFormatUtils;
import unnamed.SafeParser;

/**
 * 合约商店商品数据适配器
 */

public class ContractHomeListAdapter extends BaseQuickAdapter<GetQuotationListEntity.RetDataBean.QuotitionListBean, BaseViewHolder> {

    /**
     * List bound before the latest setNewData; convert compares each row's buy price against the
     * entry at the same position here to choose the red or green flash.
     */
    private List<GetQuotationListEntity.RetDataBean.QuotitionListBean> mData;

    /**
     * With null data, mData stays null and convert falls back to the row's own price as the old
     * price, so nothing flashes.
     */
    public ContractHomeListAdapter(@Nullable List<GetQuotationListEntity.RetDataBean.QuotitionListBean> data) {
        super(R.layout.item_contract_home_list, data);
        mData = data;
    }

    /**
     * 设置合约商店商品数据
     */
    @Override
    public void setNewData(@Nullable List<GetQuotationListEntity.RetDataBean.QuotitionListBean> data) {
        // Keep the previously bound list, so convert compares the new prices against the old ones.
        mData = getData();
        // This must run after mData is captured: once the base has swapped lists, getData would
        // return the new list and every comparison would be equal.
        super.setNewData(data);
    }

    /**
     * 响应商品数据信息变化
     */
    @SuppressLint("NewApi")
    @Override
    protected void convert(BaseViewHolder helper, GetQuotationListEntity.RetDataBean.QuotitionListBean item, int position) {
        super.convert(helper, item, position);
        // Header rows reuse the quotation row layout, so every piece a quotation row may have set
        // on a recycled view is reset or hidden here.
        if (item.getHeaderType() == 1) {
            helper.getView(R.id.view_red).setVisibility(View.GONE);
            helper.getView(R.id.view_green).setVisibility(View.GONE);
            AppCompatTextView symbol = (AppCompatTextView) helper.getView(R.id.symbol_aftv);
            // Removes any trend triangle left on this recycled view by an earlier quotation row.
            symbol.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            helper.setText(R.id.symbol_aftv, item.getmPosition())
                    .setText(R.id.nowv_aftv, "")
                    .setTextColor(R.id.nowv_aftv, ContextCompat.getColor(mContext, R.color.C3))
                    .setText(R.id.updown_aftv, item.getmBalance())
                    .setTextColor(R.id.updown_aftv, ContextCompat.getColor(mContext, R.color.C3))
                    .setVisible(R.id.updownrate_aftv, false)
                    .setVisible(R.id.commoditymarketstatus_aciv, false)
                    .addOnClickListener(R.id.cl);
        } else {
            // Change is today's buy price minus yesterday's, e.g. buy "102.5" and yesterday "100"
            // gives +2.5.
            Double updown = (SafeParser.parseDouble(item.getQuotation().getBuyPrice()) - SafeParser.parseDouble(item.getQuotation().getYestoday()));
            // A zero change skips the division and reports 0%; otherwise the change is taken as a
            // percentage of yesterday, so +2.5 on 100 gives 2.5.
            Double updownrate = updown == 0.0 ? 0.0 : (updown / SafeParser.parseDouble(item.getQuotation().getYestoday()) * 100);
            helper.setText(R.id.symbol_aftv, item.getQuotation().getCommodityName())
                    .setText(R.id.nowv_aftv, item.getQuotation().getBuyPrice())
                    .setText(R.id.updown_aftv, (updown >= 0 ? "+" : "") + MoneyFormatUtils.format(updown))
                    .setText(R.id.updownrate_aftv, (updown >= 0 ? "+" : "") + MoneyFormatUtils.format(updownrate) + "%")
                    .setVisible(R.id.updownrate_aftv, true)
                    .addOnClickListener(R.id.cl);
            // Market status "0" shows the status icon; any other value hides it.
            if (item.getCommodityMarketStatus().equals("0")) {
                helper.getView(R.id.commoditymarketstatus_aciv).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.commoditymarketstatus_aciv).setVisibility(View.GONE);
            }
            // A change of exactly zero counts as a rise and gets the C1 colour and yellow
            // triangle.
            if (updown >= 0) {
                AppCompatTextView symbol = (AppCompatTextView) helper.getView(R.id.symbol_aftv);
                symbol.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.mipmap.home_triangle_yellow), null);
                helper.setTextColor(R.id.nowv_aftv, ContextCompat.getColor(mContext, R.color.C1));
                helper.setTextColor(R.id.updown_aftv, ContextCompat.getColor(mContext, R.color.C1));
                helper.setTextColor(R.id.updownrate_aftv, ContextCompat.getColor(mContext, R.color.C1));
            } else {
                AppCompatTextView symbol = (AppCompatTextView) helper.getView(R.id.symbol_aftv);
                symbol.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.mipmap.home_triangle_green), null);
                helper.setTextColor(R.id.nowv_aftv, ContextCompat.getColor(mContext, R.color.C9));
                helper.setTextColor(R.id.updown_aftv, ContextCompat.getColor(mContext, R.color.C9));
                helper.setTextColor(R.id.updownrate_aftv, ContextCompat.getColor(mContext, R.color.C9));
            }
            // Hides a strip left visible on a recycled view, so the flash decided below starts
            // from a hidden state.
            if (helper.getView(R.id.view_red).getVisibility() == View.VISIBLE) {
                helper.getView(R.id.view_red).setVisibility(View.GONE);
            }
            if (helper.getView(R.id.view_green).getVisibility() == View.VISIBLE) {
                helper.getView(R.id.view_green).setVisibility(View.GONE);
            }
            // The old price comes from the saved list at the same position, and only if that index
            // exists and that entry is not a header. Otherwise the row's own price is used, so the
            // row compares equal and does not flash. Example: old 100.0, new 100.5 flashes red.
            double last = mData != null && position < mData.size() && mData.get(position).getHeaderType() != 1
                    ? SafeParser.parseDouble(mData.get(position).getQuotation().getBuyPrice())
                    : SafeParser.parseDouble(item.getQuotation().getBuyPrice());
            if (SafeParser.parseDouble(item.getQuotation().getBuyPrice()) > last) {
                show(helper.getView(R.id.view_red));
            } else if (SafeParser.parseDouble(item.getQuotation().getBuyPrice()) < last) {
                show(helper.getView(R.id.view_green));
            } else {
                helper.getView(R.id.view_red).setVisibility(View.GONE);
                helper.getView(R.id.view_green).setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, GetQuotationListEntity.RetDataBean.QuotitionListBean item) {

    }

    /**
     * 设置价格变化提示动画
     */
    private void show(View view) {
        // The strip is made visible and faded from transparent to opaque over 300 ms. When that
        // ends, hide fades it back out, so one flash lasts about 600 ms.
        view.setVisibility(View.VISIBLE);
        AlphaAnimation animation = new AlphaAnimation(0, 1);
        animation.setDuration(300);
        view.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                hide(view);
            }
        });
    }

    /**
     * 隐藏价格变化提示动画效果
     */
    private void hide(View view) {
        AlphaAnimation animation = new AlphaAnimation(1, 0);
        animation.setDuration(300);
        view.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Sets the view to GONE after the fade-out, so the strip does not take up layout
                // space between flashes.
                view.setVisibility(View.GONE);
            }
        });
    }
}
