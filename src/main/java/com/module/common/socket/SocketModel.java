/*
 * Holds one quote as plain fields, set one by one through its setters and read back in this class
 * only through toString. Numeric values other than the status, id and count fields are kept as
 * strings, so their text passes through unchanged.
 */
package com.module.common.socket;

/**
 * One quote pushed by the quote socket for one contract.
 */
public class SocketModel {

    /**
     * The int fields read as 0 until set and the String fields as null; the setters store whatever
     * they get, with no checks.
     */
    private int openstatus;
    private int tradestatus;
    private int contractid;
    private String nowv;
    private String highp;
    private String openp;
    private String lowp;
    private String preclose;
    private String updown;
    private String updownrate;
    private String bidp;
    private String askp;
    private String bids;
    private String asks;
    private String curp;
    private String curvalue;
    private String curvolume;
    private String times;
    private int shareCount;
    private String tradesize;
    private String fluctuate;
    private String changespeed;

    /**
     * Each setter only assigns its field; for example setShareCount(-1) stores -1.
     */
    public void setOpenstatus(int openstatus) {
        this.openstatus = openstatus;
    }

    public void setTradestatus(int tradestatus) {
        this.tradestatus = tradestatus;
    }

    public void setContractid(int contractid) {
        this.contractid = contractid;
    }

    public void setNowv(String nowv) {
        this.nowv = nowv;
    }

    public void setHighp(String highp) {
        this.highp = highp;
    }

    public void setOpenp(String openp) {
        this.openp = openp;
    }

    public void setLowp(String lowp) {
        this.lowp = lowp;
    }

    public void setPreclose(String preclose) {
        this.preclose = preclose;
    }

    public void setUpdown(String updown) {
        this.updown = updown;
    }

    public void setUpdownrate(String updownrate) {
        this.updownrate = updownrate;
    }

    public void setBidp(String bidp) {
        this.bidp = bidp;
    }

    public void setAskp(String askp) {
        this.askp = askp;
    }

    public void setBids(String bids) {
        this.bids = bids;
    }

    public void setAsks(String asks) {
        this.asks = asks;
    }

    public void setCurp(String curp) {
        this.curp = curp;
    }

    public void setCurvalue(String curvalue) {
        this.curvalue = curvalue;
    }

    public void setCurvolume(String curvolume) {
        this.curvolume = curvolume;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public void setTradesize(String tradesize) {
        this.tradesize = tradesize;
    }

    public void setFluctuate(String fluctuate) {
        this.fluctuate = fluctuate;
    }

    public void setChangespeed(String changespeed) {
        this.changespeed = changespeed;
    }

    /**
     * Lists every field in declaration order as name=value pairs separated by ", "; a String never
     * set prints as null, so a fresh instance gives openstatus=0, tradestatus=0, contractid=0,
     * nowv=null and so on up to changespeed=null.
     */
    @Override
    public String toString() {
        return "SocketModel{" + "openstatus=" + openstatus +
                ", " + "tradestatus=" + tradestatus +
                ", " + "contractid=" + contractid +
                ", " + "nowv=" + nowv +
                ", " + "highp=" + highp +
                ", " + "openp=" + openp +
                ", " + "lowp=" + lowp +
                ", " + "preclose=" + preclose +
                ", " + "updown=" + updown +
                ", " + "updownrate=" + updownrate +
                ", " + "bidp=" + bidp +
                ", " + "askp=" + askp +
                ", " + "bids=" + bids +
                ", " + "asks=" + asks +
                ", " + "curp=" + curp +
                ", " + "curvalue=" + curvalue +
                ", " + "curvolume=" + curvolume +
                ", " + "times=" + times +
                ", " + "shareCount=" + shareCount +
                ", " + "tradesize=" + tradesize +
                ", " + "fluctuate=" + fluctuate +
                ", " + "changespeed=" + changespeed + "}";
    }
}
