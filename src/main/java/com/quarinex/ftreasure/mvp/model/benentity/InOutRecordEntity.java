/*
 * Describes a result holding a record count, a total amount and a list of entries, each entry
 * carrying a before amount, an amount and an after amount. InOutRecordEntity sets BaseBenEntity's
 * type argument to RetDataBean, which carries the Data list. Both nested classes are inner, not
 * static, so every instance is tied to an enclosing InOutRecordEntity.
 */
package com.quarinex.ftreasure.mvp.model.benentity;

import com.quarinex.ftreasure.base.BaseBenEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 出入金明细ben.
 */

public class InOutRecordEntity extends BaseBenEntity<InOutRecordEntity.RetDataBean> {

    /**
     * Because this is an inner class, a new instance needs an outer object, as in outer.new
     * RetDataBean(). Java serialization of it also writes that enclosing InOutRecordEntity, which
     * must then be serializable as well.
     */
    public class RetDataBean implements Serializable{
        /**
         * The primitive fields default to 0, so a value that was never set cannot be told apart
         * from a real zero. Nothing ties allRecordNum to items.size(), or allAmount to the sum of
         * the item amounts.
         */
        private int allRecordNum;
        private double allAmount;
        private List<Data> items;

        public int getAllRecordNum() {
            return allRecordNum;
        }

        public void setAllRecordNum(int allRecordNum) {
            this.allRecordNum = allRecordNum;
        }

        public double getAllAmount() {
            return allAmount;
        }

        public void setAllAmount(double allAmount) {
            this.allAmount = allAmount;
        }

        public List<Data> getItems() {
            return items;
        }

        public void setItems(List<Data> items) {
            this.items = items;
        }
    }


    /**
     * Also an inner class, so the same outer-instance requirement as RetDataBean applies. The
     * field payWay is declared after its accessors at the end.
     */
    public class Data implements Serializable{

        private String loginAccount;
        private String customerName;
        /**
         * The amounts are binary doubles, so sums can drift. For example, 0.1 + 0.2 yields
         * 0.30000000000000004. No code checks that beforeAmount plus amount equals afterAmount.
         */
        private double beforeAmount;
        private String flowNumber;
        private String operType;
        private double amount;
        private double afterAmount;
        private String operDate;

        public String getLoginAccount() {
            return loginAccount;
        }

        public void setLoginAccount(String loginAccount) {
            this.loginAccount = loginAccount;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getFlowNumber() {
            return flowNumber;
        }

        public void setFlowNumber(String flowNumber) {
            this.flowNumber = flowNumber;
        }

        public String getOperType() {
            return operType;
        }

        public void setOperType(String operType) {
            this.operType = operType;
        }

        public double getBeforeAmount() {
            return beforeAmount;
        }

        public void setBeforeAmount(double beforeAmount) {
            this.beforeAmount = beforeAmount;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public double getAfterAmount() {
            return afterAmount;
        }

        public void setAfterAmount(double afterAmount) {
            this.afterAmount = afterAmount;
        }

        public String getOperDate() {
            return operDate;
        }

        public void setOperDate(String operDate) {
            this.operDate = operDate;
        }

        public int getPayWay() {
            return payWay;
        }

        public void setPayWay(int payWay) {
            this.payWay = payWay;
        }

        /**
         * Defaults to 0 until set, just like the other primitive fields.
         */
        private int payWay;
    }
}
