package com.quarinex.ftreasure.mvp.model.benentity;

import java.io.Serializable;

/**
 * 商城订单. One bean for a list row and for each section of the order detail, so it holds the
 * keys of both.
 */
public class FxMallOrderSubBean implements Serializable {

    private String order_id;
    private String order_num;
    private String item_name;
    private String num;
    private String delivery_amount;
    private String update_time;
    private String ship_name;
    private String ship_phone;
    private String distri_addr;

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_num() {
        return order_num;
    }

    public String getItem_name() {
        return item_name;
    }

    public String getNum() {
        return num;
    }

    public String getDelivery_amount() {
        return delivery_amount;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getShip_name() {
        return ship_name;
    }

    public String getShip_phone() {
        return ship_phone;
    }

    public String getDistri_addr() {
        return distri_addr;
    }
}
