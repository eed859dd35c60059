/*
 * Holds a response whose data is a List of DataBean entries. Each entry is a mutable Serializable
 * bean of twelve values, mixing Strings and ints. Getters and setters store and return values
 * unchanged. toString on the entity prints the inherited fields and then the list, which prints
 * every entry through DataBean.toString.
 */
package com.quarinex.ftreasure.mvp.model.entity;

import com.quarinex.ftreasure.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * BaseEntity gets a List rather than a single bean as its type argument. Callers therefore deal
 * with zero, one or many entries per response and must handle a null or empty list.
 */
public class ContractListEntity extends BaseEntity<List<ContractListEntity.DataBean>> implements Serializable {


    /**
     * DataBean is static and declares Serializable itself, so entries can be created and
     * serialized without an outer ContractListEntity.
     */
    public static class DataBean implements Serializable{
        private String nowv;
        private String updown;
        private String updownrate;
        /**
         * openstatus, contractid, contracttypeid and sort are ints and read 0 when never set, so a
         * real 0 cannot be told apart from a missing value. The other fields are Strings and read
         * null instead.
         */
        private int openstatus;
        private String openstatustext;
        private int contractid;
        private String symbol;
        private String symbolname;
        private String lasttradingdate;
        private int contracttypeid;
        private String introduce;
        /**
         * sort is only stored here; nothing in this class orders a list by it.
         */
        private int sort;

        public String getNowv() {
            return nowv;
        }

        public void setNowv(String nowv) {
            this.nowv = nowv;
        }

        public String getUpdown() {
            return updown;
        }

        public void setUpdown(String updown) {
            this.updown = updown;
        }

        public String getUpdownrate() {
            return updownrate;
        }

        public void setUpdownrate(String updownrate) {
            this.updownrate = updownrate;
        }

        public int getOpenstatus() {
            return openstatus;
        }

        public void setOpenstatus(int openstatus) {
            this.openstatus = openstatus;
        }

        public String getOpenstatustext() {
            return openstatustext;
        }

        public void setOpenstatustext(String openstatustext) {
            this.openstatustext = openstatustext;
        }

        public int getContractid() {
            return contractid;
        }

        public void setContractid(int contractid) {
            this.contractid = contractid;
        }

        public String getSymbol() {
            return symbol;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public String getSymbolname() {
            return symbolname;
        }

        public void setSymbolname(String symbolname) {
            this.symbolname = symbolname;
        }

        public String getLasttradingdate() {
            return lasttradingdate;
        }

        public void setLasttradingdate(String lasttradingdate) {
            this.lasttradingdate = lasttradingdate;
        }

        public int getContracttypeid() {
            return contracttypeid;
        }

        public void setContracttypeid(int contracttypeid) {
            this.contracttypeid = contracttypeid;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        /**
         * Ints print bare and Strings print quoted, so a fresh bean shows openstatus=0 but
         * symbol='null'.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "nowv='" + nowv + '\'' +
                    ", updown='" + updown + '\'' +
                    ", updownrate='" + updownrate + '\'' +
                    ", openstatus=" + openstatus +
                    ", openstatustext='" + openstatustext + '\'' +
                    ", contractid=" + contractid +
                    ", symbol='" + symbol + '\'' +
                    ", symbolname='" + symbolname + '\'' +
                    ", lasttradingdate='" + lasttradingdate + '\'' +
                    ", contracttypeid=" + contracttypeid +
                    ", introduce='" + introduce + '\'' +
                    ", sort=" + sort +
                    '}';
        }
    }

    /**
     * data prints through the list's toString, for example data=[DataBean{...}, DataBean{...}], or
     * data=null when unset.
     */
    @Override
    public String toString() {
        return "ContractListEntity{" +
                "result=" + result +
                ", code=" + code +
                ", message='" + message + '\'' +
                ", status='" + status + '\'' +
                ", info='" + info + '\'' +
                ", data=" + data +
                '}';
    }
}
