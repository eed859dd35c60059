package com.quarinex.ftreasure.mvp.model.entity;

import java.io.Serializable;

/**
 * 登录参数: the Account/Login body (Gson field names are the JSON keys). The session keeps it so a
 * later start can log in again.
 */
public class LoginParamsEntity implements Serializable {

    private String loginAccount;
    private String password;
    private String deviceNo;
    private String ip;
    private double positionx;
    private double positiony;

    public String getLoginAccount() {
        return loginAccount;
    }

    public void setLoginAccount(String loginAccount) {
        this.loginAccount = loginAccount;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setPositionx(double positionx) {
        this.positionx = positionx;
    }

    public void setPositiony(double positiony) {
        this.positiony = positiony;
    }
}
