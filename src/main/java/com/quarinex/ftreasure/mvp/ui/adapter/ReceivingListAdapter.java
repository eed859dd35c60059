/*
 * Binds received mall orders into item_receiving_list rows, like the payment list but without a
 * confirm button. convert shows the order fields at once and blanks consignee, phone and address.
 * It then tags the row with its order id and fires the detail request, whose reply fills the
 * blanks only for a row still tagged with that id.
 */
package com.quarinex.ftreasure.mvp.ui.adapter;

import com.quarinex.ftreasure.R;
import com.quarinex.ftreasure.mvp.model.benentity.FxMallOrderSubBean;
import com.quarinex.ftreasure.mvp.model.benentity.GetMallOrderDetailEntity;
import com.module.common.adapter.BaseQuickAdapter;
import com.module.common.adapter.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiManager;
import unnamed.RequestSigner;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 收货列表
 **/
public class ReceivingListAdapter extends BaseQuickAdapter<FxMallOrderSubBean, BaseViewHolder> {
    public ReceivingListAdapter(List<FxMallOrderSubBean> data) {
        super(R.layout.item_receiving_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FxMallOrderSubBean item) {
        if (item != null) {
            // Product names drop the （预） and （回） markers; the three delivery fields start empty,
            // so a recycled row shows nothing stale until its own reply lands.
            helper.setText(R.id.order_number_actv, item.getOrder_num())
                    .setText(R.id.commodity_actv, item.getItem_name().replace("（预）", "").replace("（回）", ""))
                    .setText(R.id.commodity_number_actv, item.getNum())
                    .setText(R.id.payment_amount_actv, item.getDelivery_amount())
                    .setText(R.id.pick_up_time_actv, item.getUpdate_time())
                    .setText(R.id.consignee_actv, "")
                    .setText(R.id.phone_actv, "")
                    .setText(R.id.shipping_address_actv, "");

            // The order_number_actv id serves only as a tag key on itemView; the tag has to be set
            // before the request starts so that the reply's check can see it.
            helper.itemView.setTag(R.id.order_number_actv, item.getOrder_id());
            requestGetMallOrderDetail(item.getOrder_id(), helper);

        }
    }

    /**
     * This is the same signed detail request as the payment list. The result writes consignee,
     * phone and address into the holder captured at call time, if it still shows this order.
     */
    private void requestGetMallOrderDetail(String orderId, BaseViewHolder helper) {
        Map<String, String> formBody;
        formBody = new HashMap<>();
        formBody.put("orderId", orderId);

        ApiManager.getInstance2().getBenTradeApis().requestGetMallOrderDetail("/bmall/app/api/holdOrder/getMallOrderDetail", RequestSigner.signRequest(formBody))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GetMallOrderDetailEntity>() {
                    @Override
                    public void accept(GetMallOrderDetailEntity it) throws Exception {
                        // The check uses != on the objects, not equals, so it passes only while
                        // the tag is the same String object as orderId; a row rebound to another
                        // order holds that order's id, and the stale reply stops here.
                        if (helper.itemView.getTag(R.id.order_number_actv) != orderId) {
                            return;
                        }
                        // A reply without a body or retData leaves the delivery fields blank.
                        if (it != null && it.getRetData() != null) {
                            helper.setText(R.id.consignee_actv, it.getRetData().getOrder().getShip_name())
                                    .setText(R.id.phone_actv, it.getRetData().getOrder().getShip_phone())
                                .setText(R.id.shipping_address_actv, it.getRetData().getOrder().getDistri_addr());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {


                    }
                });


    }

}
