/*
 * Holds wallet and bank-card details directly as fields of the entity, while its BaseEntity
 * payload type is left as Object, so readers take these values from this object itself rather than
 * from the data slot.
 */
package com.quarinex.ftreasure.mvp.model.entity;

import com.quarinex.ftreasure.base.BaseEntity;

/**
 * 钱包信息
 */

public class WalletInfoEntity extends BaseEntity<Object> {

    /**
     * initialize starts as "0" and most other text fields as "", so their getters are non-null
     * until a setter passes null; idauthentication, bankstatus, walletbankid and minamount have no
     * default and start null.
     */
    private String initialize = "0";
    private String walletfee = "";
    private String walletfeetext = "";
    /**
     * amount and minamount are both Strings, so a minimum check needs numeric parsing: "50" is
     * below "100" as numbers, but compareTo on the text puts "50" after "100".
     */
    private String amount = "";
    private String arrivaltimeprompt = "";
    private String idauthentication;
    private String idname = "";

    /**
     * bankstatus and idauthentication are free-form Strings; no allowed values are checked here,
     * and both are null until set.
     */
    private String bankstatus;
    private String bankaccount = "";
    private String banktypename = "";
    private String walletbankid;
    private String bankicon = "";
    //最小取现金额
    private String minamount;

    public String getInitialize() {
        return initialize;
    }

    public void setInitialize(String initialize) {
        this.initialize = initialize;
    }

    public String getWalletfee() {
        return walletfee;
    }

    public void setWalletfee(String walletfee) {
        this.walletfee = walletfee;
    }

    public String getWalletfeetext() {
        return walletfeetext;
    }

    public void setWalletfeetext(String walletfeetext) {
        this.walletfeetext = walletfeetext;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getArrivaltimeprompt() {
        return arrivaltimeprompt;
    }

    public void setArrivaltimeprompt(String arrivaltimeprompt) {
        this.arrivaltimeprompt = arrivaltimeprompt;
    }

    public String getIdauthentication() {
        return idauthentication;
    }

    public void setIdauthentication(String idauthentication) {
        this.idauthentication = idauthentication;
    }

    public String getIdname() {
        return idname;
    }

    public void setIdname(String idname) {
        this.idname = idname;
    }

    public String getBankstatus() {
        return bankstatus;
    }

    public void setBankstatus(String bankstatus) {
        this.bankstatus = bankstatus;
    }

    public String getBankaccount() {
        return bankaccount;
    }

    public void setBankaccount(String bankaccount) {
        this.bankaccount = bankaccount;
    }

    public String getBanktypename() {
        return banktypename;
    }

    public void setBanktypename(String banktypename) {
        this.banktypename = banktypename;
    }

    public String getWalletbankid() {
        return walletbankid;
    }

    public void setWalletbankid(String walletbankid) {
        this.walletbankid = walletbankid;
    }

    public String getBankicon() {
        return bankicon;
    }

    public void setBankicon(String bankicon) {
        this.bankicon = bankicon;
    }

    public String getMinamount() {
        return minamount;
    }

    public void setMinamount(String minamount) {
        this.minamount = minamount;
    }
}
