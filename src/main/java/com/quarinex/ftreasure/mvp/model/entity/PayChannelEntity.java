package com.quarinex.ftreasure.mvp.model.entity;

import java.io.Serializable;

/**
 * 支付通道, one element of the pay channel list (BaseEntity&lt;List&lt;PayChannelEntity&gt;&gt;).
 * typeid "16" is UnionPay, "17" an H5 page.
 */
public class PayChannelEntity implements Serializable {

    private String typeid;
    private String name;
    private String iconurl;
    private boolean iscertification;
    private boolean isactive;
    /**
     * Selection in the list: 1 selected, 0 not. Set by the screen, not sent by the server.
     */
    private int check;

    public String getTypeid() {
        return typeid;
    }

    public String getName() {
        return name;
    }

    public String getIconurl() {
        return iconurl;
    }

    public boolean isIscertification() {
        return iscertification;
    }

    public boolean isIsactive() {
        return isactive;
    }

    public int getCheck() {
        return check;
    }

    public void setCheck(int check) {
        this.check = check;
    }
}
