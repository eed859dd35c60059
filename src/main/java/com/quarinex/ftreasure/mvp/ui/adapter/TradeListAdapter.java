/*
 * Binds each held position to a list row, computing its floating profit, profit rate, per-lot
 * points and take-profit and stop-loss point values from price strings. It also toggles each row's
 * detail area open or closed. setNewData stores a commodity config and a SKU map that every later
 * bind reads. A position-keyed flag map holds expansion state: notifyDataSetStatus flips it and
 * convert reads it. Consecutive rows with the same SKU id share one visible name header, and
 * put_sb appears only when the config marks that SKU as pickable for a buy order with no coupon.
 */
package com.quarinex.ftreasure.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;

import com.quarinex.ftreasure.R;
import com.quarinex.ftreasure.mvp.model.benentity.HoldOrderListEntity;
import com.quarinex.ftreasure.mvp.model.entity.GetCommodityConfigEntity;
import com.module.common.adapter.BaseQuickAdapter;
import com.module.common.adapter.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.CommodityConfigSync;
import unnamed.DateUtil;
import unnamed.MoneyFormatUtils;
import unnamed.SafeParser;

/**
 * @Description: 交易持仓列表adapter
 */
public class TradeListAdapter extends BaseQuickAdapter<HoldOrderListEntity.RetDataBean, BaseViewHolder> {

    /**
     * Config used only to decide put_sb visibility; null hides put_sb.
     */
    private GetCommodityConfigEntity commodityConfigEntity;
    /**
     * Maps a SKU id to a dash-separated string; convert takes field index 2 as the lot size when
     * the string has at least 7 fields. setNewData replaces this map, and convert calls get on it
     * for every row, so it must not be set to null.
     */
    private Map<String,String> skuMap=new HashMap<>();
    /**
     * Holds an expanded flag for each adapter position. Entries are added but never removed, so a
     * flag stays with its position across setNewData calls even when a different order lands
     * there.
     */
    private Map<Integer, Boolean> map;
    public TradeListAdapter(@Nullable List<HoldOrderListEntity.RetDataBean> data) {
        super(R.layout.item_trade_list, data);
        map=new HashMap<>();

    }

    /**
     * Stores the config and SKU map for later binds, then seeds a false (collapsed) flag for each
     * index that has none before passing the list to the base adapter. Existing flags are kept, so
     * expanded positions stay expanded after a refresh. A null list skips the seeding.
     */
    public void setNewData(@Nullable List<HoldOrderListEntity.RetDataBean> data,GetCommodityConfigEntity commodityConfigEntity,Map<String, String> skuMap) {
        this.skuMap=skuMap;
        this.commodityConfigEntity=commodityConfigEntity;
        if(data==null)
        {
            super.setNewData(data);
        }
        else {
            for(int i=0;i<data.size();i++)
            {
                if(map.get(i)==null)
                {
                    map.put(i,false);
                }
            }
            super.setNewData(data);
        }

    }

    @Override
    protected void convert(BaseViewHolder helper, HoldOrderListEntity.RetDataBean item, int position) {
        super.convert(helper, item, position);
        // tpAmount and slAmount are the SKU's own take-profit and stop-loss prices times the
        // commodity multiplier, formatted and later parsed back. When an order-level point value
        // equals them, the row shows 无 instead of a number.
        String tp =item.getSkuVO().getTpPrice();
        String sl=item.getSkuVO().getSlPrice();
        String tpAmount=MoneyFormatUtils.formatMoney(SafeParser.parseDouble(tp)*CommodityConfigSync.getCommodityTypeCode(item.getStrCommodityName()),0);
        String slAmount=MoneyFormatUtils.formatMoney(SafeParser.parseDouble(sl)*CommodityConfigSync.getCommodityTypeCode(item.getStrCommodityName()),0);
        // A position not seen before is recorded as collapsed. Visibility is set on every branch
        // because row views are recycled and would otherwise keep another row's state.
        if(map.get(position)==null)
        {
            map.put(position,false);
            helper.setVisible(R.id.show_or_not_cl,false);
        }
        else if (map.get(position))
        {
            helper.setVisible(R.id.show_or_not_cl,true);
        }
        else {
            helper.setVisible(R.id.show_or_not_cl,false);
        }

        Double reward=0.0d;
        Double earnings=0.0d;
        // Lots stays 0 when the SKU has no map entry or its string has fewer than 7 dash-separated
        // fields, and that makes earnings 0 for the row.
        String[] strings=new String[0];
        if(skuMap.get(item.getSkuVO().getSku_id())!=null)
        {
            strings=skuMap.get(item.getSkuVO().getSku_id()).split("-");
        }
        Double lots=0.0d;
        if(strings.length>=7)
        {
            lots=SafeParser.parseDouble(strings[2]);
        }


        // Direction "1" is a buy: earnings = (current - open) × multiplier × lots × quantity. For
        // example, current 105, open 100, multiplier 10, lots 0.1 and quantity 2 give 5 × 10 × 0.1
        // × 2 = 10. The sell branch swaps current and open.
        if (item.getOpenDirector()
                .equals("1")) {//买涨盈亏
            earnings = (SafeParser.parseDouble(item.getCurPrice()) -
                    SafeParser.parseDouble(item.getOpenPrice()))
                    * CommodityConfigSync.getCommodityTypeCode(item.getStrCommodityName()) * lots * SafeParser.parseDouble(item.getNum());
//             设置止盈盈亏
            if(SafeParser.parseDouble(item.getTpPrice())==0)
            {
                helper.setText(R.id.take_profit_actv,"无");
            }
            else
            {
                // For a buy, take-profit points are (tp - open) × multiplier and stop-loss points
                // are (open - sl) × multiplier. A zero tp or sl price shows 无.
                reward= (SafeParser.parseDouble(item.getTpPrice())-SafeParser.parseDouble(item.getOpenPrice()))*
                        CommodityConfigSync.getCommodityTypeCode(item.getStrCommodityName());
                if(reward==SafeParser.parseDouble(tpAmount))
                {
                    helper.setText(R.id.take_profit_actv,"无");
                }
                else
                    helper.setText(R.id.take_profit_actv,MoneyFormatUtils.formatMoney(reward,0)+"点");

            }
//            设置止损盈亏
            if(SafeParser.parseDouble(item.getSlPrice())==0)
            {
                helper.setText(R.id.stop_loss_actv,"无");
            }
            else {
                reward= (SafeParser.parseDouble(item.getOpenPrice())-SafeParser.parseDouble(item.getSlPrice()))*
                        CommodityConfigSync.getCommodityTypeCode(item.getStrCommodityName());
                if(reward==SafeParser.parseDouble(slAmount))
                {
                    helper.setText(R.id.stop_loss_actv,"无");
                }
                else
                    helper.setText(R.id.stop_loss_actv,MoneyFormatUtils.formatMoney(reward,0)+"点");
            }
        } else {//买跌
            earnings = (SafeParser.parseDouble(item.getOpenPrice()) - SafeParser.parseDouble(item.getCurPrice())) *
                    CommodityConfigSync.getCommodityTypeCode(item.getStrCommodityName()) * lots*SafeParser.parseDouble(item.getNum());
//            设置止盈盈亏
            if(SafeParser.parseDouble(item.getTpPrice())==0)
            {
                helper.setText(R.id.take_profit_actv,"无");
            }
            else
            {
                // For a sell the subtractions are reversed: take-profit is (open - tp) and
                // stop-loss is (sl - open), each times the multiplier.
                reward= (SafeParser.parseDouble(item.getOpenPrice())-SafeParser.parseDouble(item.getTpPrice()))*
                        CommodityConfigSync.getCommodityTypeCode(item.getStrCommodityName());
                if(reward==SafeParser.parseDouble(tpAmount))
                {
                    helper.setText(R.id.take_profit_actv,"无");
                }
                else
                    helper.setText(R.id.take_profit_actv,MoneyFormatUtils.formatMoney(reward,0)+"点");
            }
//            设置止损盈亏

            if(SafeParser.parseDouble(item.getSlPrice())==0)
            {
                helper.setText(R.id.stop_loss_actv,"无");
            }
            else {
                reward= (SafeParser.parseDouble(item.getSlPrice())-SafeParser.parseDouble(item.getOpenPrice()))*
                        CommodityConfigSync.getCommodityTypeCode(item.getStrCommodityName());
                if(reward==SafeParser.parseDouble(slAmount))
                {
                    helper.setText(R.id.stop_loss_actv,"无");
                }
                else
                    helper.setText(R.id.stop_loss_actv,MoneyFormatUtils.formatMoney(reward,0)+"点");
            }
        }

        // The rate is earnings as a percentage of prepay per lot: earnings 10, prepay 50 and
        // quantity 2 give 10 / 50 × 100 / 2 = 10%. low_earnings divides back by quantity and lots,
        // giving 10 / 2 / 0.1 = 50 points. The lots check stops a zero lot count from dividing 0
        // by 0.
        Double earningRate=earnings/(SafeParser.parseDouble(item.getSkuVO().getPrepay()))*100/SafeParser.parseDouble(item.getNum());
        Double low_earnings=lots==0?0.0d:earnings/SafeParser.parseDouble(item.getNum())/lots; //盈亏点数
        // An equal price counts as up: current at or above the previous price gets C1 with a
        // yellow triangle, and anything lower gets C9 with a green triangle.
        if((SafeParser.parseDouble(item.getCurPrice())-SafeParser.parseDouble(item.getPrePrice()))>=0)
        {
            helper.setTextColor(R.id.trade_price_actv, ContextCompat.getColor(mContext, R.color.C1));
            ((AppCompatTextView)helper.getView(R.id.trade_price_actv)).setCompoundDrawablesWithIntrinsicBounds(null,null, ContextCompat.getDrawable(mContext,R.mipmap.market_varieties_icon_triangle_yellow),null);
        }
        else
        {
            helper.setTextColor(R.id.trade_price_actv,ContextCompat.getColor(mContext, R.color.C9));
            ((AppCompatTextView)helper.getView(R.id.trade_price_actv)).setCompoundDrawablesWithIntrinsicBounds(null,null, ContextCompat.getDrawable(mContext,R.mipmap.market_varieties_icon_triangle_green),null);
        }

        // Positive values get an explicit + sign, and the rate's sign and colour follow earnings
        // rather than the rate itself. The fee shows commission × quantity only when no coupon is
        // attached (couponId "0"). The late-fee text is chosen by holdLateFee but displays
        // lateFee.
        helper.setText(R.id.trade_name_actv, CommodityConfigSync.getCommodityTypeName(item.getStrCommodityName()))
                .setText(R.id.trade_price_actv, item.getCurPrice())
                .setText(R.id.trade_type_actv, item.getOpenDirector().equals("1")?mContext.getString(R.string.s_buy):mContext.getString(R.string.s_sell))
                .setTextColor(R.id.trade_type_actv, item.getOpenDirector().equals("1") ? ContextCompat.getColor(mContext, R.color.C1) : ContextCompat.getColor(mContext, R.color.C9))
                .setText(R.id.trade_lot_price_actv, item.getSkuVO().getPrepay() + "元/手")
                .setText(R.id.trade_lot_actv, item.getNum() + "手")
                .setText(R.id.cost_price_actv, item.getOpenPrice() + "(" +(low_earnings>=0?"+":"")+ MoneyFormatUtils.formatMoney(low_earnings,0) + "点)")
                .setText(R.id.open_time_actv, DateUtil.formatDate(item.getStrOpenDate(), 2))
                .setText(R.id.updown_actv, earnings >= 0 ? "+" + MoneyFormatUtils.formatMoney(earnings, 2) : MoneyFormatUtils.formatMoney(earnings, 2))
                .setTextColor(R.id.updown_actv, earnings >= 0 ? ContextCompat.getColor(mContext, R.color.C1) : ContextCompat.getColor(mContext, R.color.C9))
                .setText(R.id.updownrate_actv, (earnings >= 0 ? "+" + MoneyFormatUtils.formatMoney(earningRate, 2) : MoneyFormatUtils.formatMoney(earningRate, 2))+"%")
                .setTextColor(R.id.updownrate_actv, earnings >= 0 ? ContextCompat.getColor(mContext, R.color.C1) : ContextCompat.getColor(mContext, R.color.C9))
                .setText(R.id.cost_actv, item.getCouponId().equals("0") ? MoneyFormatUtils.formatMoney(SafeParser.parseDouble(item.getSkuVO().getCommision())*SafeParser.parseDouble(item.getNum()), 1) + "元" : "0元")
                .setText(R.id.fee_actv, SafeParser.parseDouble(item.getHoldLateFee())==0?"不延期":item.getLateFee()+"元")
                .setVisible(R.id.coupon_aciv,!item.getCouponId().equals("0"))
                .addOnClickListener(R.id.show_cl)
                .addOnClickListener(R.id.name_cl)
                .addOnClickListener(R.id.set_up_sb)
                .addOnClickListener(R.id.close_sb)
                .addOnClickListener(R.id.put_sb);
        // Only orders without a coupon can use set_up_sb. Both enabled and clickable are set on
        // every bind so that recycled rows are reset.
        if (item.getCouponId().equals("0")){
            helper.getView(R.id.set_up_sb).setEnabled(true);
            helper.setClickable(R.id.set_up_sb,true);
        }else {
            helper.getView(R.id.set_up_sb).setEnabled(false);
            helper.setClickable(R.id.set_up_sb,false);
        }

        // The name header shows on the first row and wherever the SKU id differs from the previous
        // row, so the list needs to be grouped by SKU to get one header per group.
        if(position==0)
        {
            helper.setVisible(R.id.name_cl, true);
        }
        else
        {
            if(mData.get(position-1).getSkuVO().getSku_id().equals(item.getSkuVO().getSku_id()))
            {
                helper.setVisible(R.id.name_cl, false);
            }
            else {
                helper.setVisible(R.id.name_cl, true);

            }
        }
            // If no matching SKU is found, put_sb stays hidden.
            helper.setVisible(R.id.put_sb, false);
            // Looks up the commodity by its own id first and, only when that id has no config
            // entry, by the id the mapper gives for it. Every SKU entry whose id matches sets the
            // visibility, so the last match decides. put_sb needs canPickup, no coupon and a buy
            // direction.
            if(commodityConfigEntity!=null)
            {
                String commodityid=item.getCommodityId();
                String commdityid_new="";
                if(commodityConfigEntity.getRetData().getCommodityIdMapper().get(commodityid)!=null)
                {
                    commdityid_new=commodityConfigEntity.getRetData().getCommodityIdMapper().get(commodityid);
                }

                if(commodityConfigEntity.getRetData().getCommodityConfigDataList().get(commodityid)!=null)
                {
                    if(commodityConfigEntity.getRetData().getCommodityConfigDataList().get(commodityid).getCommoditySkuInfoList()!=null)
                    {
                        for(int i=0;i<commodityConfigEntity.getRetData().getCommodityConfigDataList().get(commodityid).getCommoditySkuInfoList().size();i++)
                        {
                            if(item.getSkuVO().getSku_id().equals(commodityConfigEntity.getRetData().getCommodityConfigDataList().get(commodityid).getCommoditySkuInfoList().get(i).getSkuId()))
                            {
                                if(commodityConfigEntity.getRetData().getCommodityConfigDataList().get(commodityid).getCommoditySkuInfoList().get(i).isCanPickup() && item.getCouponId().equals("0") && item.getOpenDirector().equals("1"))
                                {
                                    helper.setVisible(R.id.put_sb, true);

                                }
                                 else
                                {
                                    helper.setVisible(R.id.put_sb, false);

                                }
                            }
                        }
                    }
                }
                else if(commodityConfigEntity.getRetData().getCommodityConfigDataList().get(commdityid_new)!=null)
                {
                    if(commodityConfigEntity.getRetData().getCommodityConfigDataList().get(commdityid_new).getCommoditySkuInfoList()!=null)
                    {
                        for(int i=0;i<commodityConfigEntity.getRetData().getCommodityConfigDataList().get(commdityid_new).getCommoditySkuInfoList().size();i++)
                        {
                            if(item.getSkuVO().getSku_id().equals(commodityConfigEntity.getRetData().getCommodityConfigDataList().get(commdityid_new).getCommoditySkuInfoList().get(i).getSkuId()))
                            {
                                if(commodityConfigEntity.getRetData().getCommodityConfigDataList().get(commdityid_new).getCommoditySkuInfoList().get(i).isCanPickup() && item.getCouponId().equals("0") && item.getOpenDirector().equals("1"))
                                {
                                    helper.setVisible(R.id.put_sb, true);

                                }
                                else {
                                    helper.setVisible(R.id.put_sb, false);

                                }
                            }
                        }
                    }
                }

            }

    }

    /**
     * Left empty: all binding is done in the three-argument overload, which also receives the
     * position.
     */
    @Override
    protected void convert(BaseViewHolder helper, HoldOrderListEntity.RetDataBean item) {

    }
    /**
     * 此方法用于显示更多描述数据
     * @param position 需要进行操作的下标
     */
    public void  notifyDataSetStatus(int position){
        // Flips the expanded flag only for positions already recorded by setNewData or convert,
        // then redraws the whole list. Unknown positions are ignored.
        if(map.get(position)!=null)
        {
            if(map.get(position)==null)
            {
                map.put(position,false);
            }
            else if (map.get(position))
            {
                map.put(position,false);
            }
            else {
                map.put(position,true);
            }
            notifyDataSetChanged();
        }

    }
}
