/*
 * Binds closed-position records to expandable history rows. Each row shows the side, lot price,
 * count, open and close prices and times, a point result, take-profit and stop-loss distances,
 * cost and fee, plus a detail section shown or hidden by a toggle. The expanded state is kept in
 * map, keyed by closePositionId. setNewData and convert seed it with false, and
 * notifyDataSetStatus flips it and rebinds every row. All point figures multiply a price
 * difference by the value CommodityConfigSync.getCommodityTypeCode returns for the commodity name.
 */
package com.quarinex.ftreasure.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.quarinex.ftreasure.R;
import com.quarinex.ftreasure.mvp.model.benentity.ClosePositionListEntity;
import com.module.common.adapter.BaseQuickAdapter;
import com.module.common.adapter.BaseViewHolder;
import com.module.common.view.ToggleButton;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.CommodityConfigSync;
import unnamed.DateUtil;
import unnamed.MoneyFormatUtils;
import unnamed.SafeParser;

public class TradeHistoryListAdapter extends BaseQuickAdapter<ClosePositionListEntity.RetDataBean.ItemsBean,BaseViewHolder>{
    /**
     * Maps each closePositionId to whether its detail section is shown. It belongs to the adapter,
     * not to the items, so it outlives data refreshes. Rows that share an id share one state.
     */
    private Map<String,Boolean> map=new HashMap<>();
    public TradeHistoryListAdapter(@Nullable List<ClosePositionListEntity.RetDataBean.ItemsBean> data) {
        super(R.layout.item_trade_history_list,data);
    }
    /**
     * Seeds new ids with false but never overwrites an existing entry, so rows a user expanded
     * stay expanded when the list is reloaded. A null list is passed straight to the base class.
     */
    @Override
    public void setNewData(@Nullable List<ClosePositionListEntity.RetDataBean.ItemsBean> data) {
        if(data==null){
            super.setNewData(data);
        }else{
            for(int i=0;i<data.size();i++){
                if(map.get(data.get(i).getClosePositionId())==null){
                    map.put(data.get(i).getClosePositionId(),false);
                }
            }
            super.setNewData(data);
        }
    }
    /**
     * Direction "1" is shown with the s_sell label. For that direction a fall from open to close
     * counts as a gain: open 100, close 98 and a multiplier of 10 give +20 points. Any other
     * direction counts a rise as a gain.
     */
    @Override
    protected void convert(BaseViewHolder helper, ClosePositionListEntity.RetDataBean.ItemsBean item) {
        Double profitLoss;
        if(item.getCloseDirector().equals("1")){
            profitLoss=(SafeParser.parseDouble(item.getOpenPrice())-SafeParser.parseDouble(item.getClosePrice()))*
                    CommodityConfigSync.getCommodityTypeCode(item.getCommodityName());
            // A take-profit or stop-loss price that parses to 0 is shown as "无" rather than as a
            // point distance.
            if(SafeParser.parseDouble(item.getTpPrice())==0){
                helper.setText(R.id.take_profit_actv,"无");
            }else{
                // For direction "1" the take-profit distance is open minus target and the
                // stop-loss distance is stop minus open. Both are formatted with 0 decimals and
                // the suffix "点".
                helper.setText(R.id.take_profit_actv,
                        MoneyFormatUtils.formatDecimal(((SafeParser.parseDouble(item.getOpenPrice())-SafeParser.parseDouble(item.getTpPrice()))*
                                CommodityConfigSync.getCommodityTypeCode(item.getCommodityName())),0)+"点");
            }
            if(SafeParser.parseDouble(item.getSlPrice())==0){
                helper.setText(R.id.stop_loss_actv,"无");
            }else{
                helper.setText(R.id.stop_loss_actv,
                        MoneyFormatUtils.formatDecimal(((SafeParser.parseDouble(item.getSlPrice())-SafeParser.parseDouble(item.getOpenPrice()))*
                                CommodityConfigSync.getCommodityTypeCode(item.getCommodityName())),0)+"点");
            }
        }else{
            // The reverse direction: close minus open for the result, target minus open for
            // take-profit, and open minus stop for stop-loss.
            profitLoss=(SafeParser.parseDouble(item.getClosePrice())-SafeParser.parseDouble(item.getOpenPrice()))*
                    CommodityConfigSync.getCommodityTypeCode(item.getCommodityName());
            if(SafeParser.parseDouble(item.getTpPrice())==0){
                helper.setText(R.id.take_profit_actv,"无");
            }else{
                helper.setText(R.id.take_profit_actv,
                        MoneyFormatUtils.formatDecimal(((SafeParser.parseDouble(item.getTpPrice())-SafeParser.parseDouble(item.getOpenPrice()))*
                                CommodityConfigSync.getCommodityTypeCode(item.getCommodityName())),0)+"点");
            }
            if(SafeParser.parseDouble(item.getSlPrice())==0){
                helper.setText(R.id.stop_loss_actv,"无");
            }else{
                helper.setText(R.id.stop_loss_actv,
                        MoneyFormatUtils.formatDecimal(((SafeParser.parseDouble(item.getOpenPrice())-SafeParser.parseDouble(item.getSlPrice()))*
                                CommodityConfigSync.getCommodityTypeCode(item.getCommodityName())),0)+"点");
            }
        }
        // Lot price and commission are both scaled by the lot count: prepay 8, commission 1 and
        // num 3 give 27 for the open cost and 3 for the commission shown below.
        Double prepayAndCommision=(SafeParser.parseDouble(item.getSkuVO().getPrepay())+SafeParser.parseDouble(item.getSkuVO().getCommision()))*SafeParser.parseDouble(item.getNum());
        Double commision=SafeParser.parseDouble(item.getSkuVO().getCommision())*SafeParser.parseDouble(item.getNum());
        // Any close type other than "1" is shown as "自动退订".
        if(item.getCloseType().equals("1")){
            helper.setText(R.id.close_type_actv,"手动退订");
        }else{
            helper.setText(R.id.close_type_actv,"自动退订");
        }
        // This catches ids that setNewData never saw, for example rows added by other base-adapter
        // calls. They start collapsed and are recorded in map, so notifyDataSetStatus can toggle
        // them later.
        if(map.get(item.getClosePositionId())==null){
            map.put(item.getClosePositionId(),false);
            // show_data_cl, view and the toggle are set together on every bind, so a recycled
            // holder always matches its own item's state.
            helper.setVisible(R.id.show_data_cl,false).setVisible(R.id.view,false);
            ((com.module.common.view.ToggleButton)helper.getView(R.id.togglebutton)).setToggle(false);
        }else if(map.get(item.getClosePositionId())){
            helper.setVisible(R.id.show_data_cl,true).setVisible(R.id.view,true);
            ((com.module.common.view.ToggleButton)helper.getView(R.id.togglebutton)).setToggle(true);
        }else {
            helper.setVisible(R.id.show_data_cl,false).setVisible(R.id.view,false);
            ((com.module.common.view.ToggleButton)helper.getView(R.id.togglebutton)).setToggle(false);
        }
        // Only a positive result gets a "+" prefix. Zero or negative text is shown as given, so a
        // negative value keeps its own minus sign.
        String updownValue ="";
        if(SafeParser.parseDouble(item.getCloseGainAndLoss())>0){
            updownValue="+"+item.getCloseGainAndLoss();
        }else if(SafeParser.parseDouble(item.getCloseGainAndLoss())<= 0){
            updownValue=item.getCloseGainAndLoss();
        }
        // The text color follows the sign of the result: C1 for positive, C9 for negative and C2
        // for exactly zero.
        if(SafeParser.parseDouble(item.getCloseGainAndLoss())>0){
            helper.setTextColor(R.id.updown_actv,ContextCompat.getColor(mContext,R.color.C1));
        }else if(SafeParser.parseDouble(item.getCloseGainAndLoss())<0){
            helper.setTextColor(R.id.updown_actv,ContextCompat.getColor(mContext,R.color.C9));
        }else {
            helper.setTextColor(R.id.updown_actv,ContextCompat.getColor(mContext,R.color.C2));
        }
        // The side label and its color both come from closeDirector: "1" gives s_sell in C9,
        // anything else gives s_buy in C1. The coupon id "0" chooses the account-balance wording,
        // shows the real open cost and commission, and hides coupon_aciv. Any other id shows "0元"
        // for both costs and shows the coupon icon. The late fee has every "-" stripped before "元"
        // is added.
        helper.setText(R.id.trade_name_actv,CommodityConfigSync.getCommodityTypeName(item.getCommodityName()))
                .setText(R.id.trade_type_actv,
                        item.getCloseDirector().equals("1")
                                ? mContext.getString(R.string.s_sell)
                                : mContext.getString(R.string.s_buy))
                .setTextColor(R.id.trade_type_actv,item.getCloseDirector().equals("1")
                        ? ContextCompat.getColor(mContext,R.color.C9)
                        :ContextCompat.getColor(mContext,R.color.C1))
                .setText(R.id.trade_lot_price_actv, item.getSkuVO().getPrepay()+"元/手")
                .setText(R.id.trade_lot_actv,item.getNum()+"手")
                .setText(R.id.updown_actv,updownValue)
                .setText(R.id.open_time_no_actv,item.getCloseDate())
                .setText(R.id.open_actv,MoneyFormatUtils.formatMoney(SafeParser.parseDouble(item.getOpenPrice())))
                .setText(R.id.open_time_actv,DateUtil.formatDate(item.getOpenDate(),1))
                .setText(R.id.close_actv,MoneyFormatUtils.formatMoney(SafeParser.parseDouble(item.getClosePrice())))
                .setText(R.id.close_time_actv,DateUtil.formatDate(item.getCloseDate(),1))
                .setText(R.id.profit_and_loss_actv,(profitLoss>0?"+":"")+MoneyFormatUtils.formatDecimal(profitLoss,0)+"点")
                .setText(R.id.open_cost_actv,(item.getCouponId().equals("0")?(""+MoneyFormatUtils.formatMoney(prepayAndCommision)):"0")+"元")
                .setText(R.id.cost_actv,(item.getCouponId().equals("0")? MoneyFormatUtils.formatDecimal(commision,1):"0")+"元")
                .setText(R.id.buy_type_actv,item.getCouponId().equals("0")? "账户余额":"优惠券购买")
                .setVisible(R.id.coupon_aciv,item.getCouponId().equals("0")? false: true)
                .setText(R.id.fee_actv,item.getLateFee().replace("-","")+"元")
                .addOnClickListener(R.id.togglebutton)
                .addOnClickListener(R.id.set_up_sb)
                .addOnClickListener(R.id.close_sb);
    }
    /**
     * Flips the expanded state of one row and rebinds all rows so convert can show or hide its
     * details. Ids not yet in map are ignored and trigger no refresh.
     */
    public void notifyDataSetStatus(String closePositionId){
        if(map.get(closePositionId)!=null){
            map.put(closePositionId,!map.get(closePositionId));
            notifyDataSetChanged();
        }
    }
}
