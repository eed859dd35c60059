/*
 * Models a paged set of records returned in one response. The inherited BaseEntity fields wrap one
 * DataBean, which holds an int totalpage, a String totalnum and a List of ListBean records. Data
 * flows from the entity to DataBean, then to the list, then to each ListBean, and each level only
 * stores what its setters receive and hands it back unchanged. All three classes override toString
 * and their output nests, so logging the outer entity prints every record.
 */
package com.quarinex.ftreasure.mvp.model.entity;

import com.quarinex.ftreasure.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * BaseEntity gets DataBean, a single object, as its type argument. The records themselves sit one
 * level further down, in DataBean's list.
 */
public class CloseTradeEntity extends BaseEntity<CloseTradeEntity.DataBean> implements Serializable {

    public static class DataBean {
        /**
         * totalpage is an int that defaults to 0, while totalnum is a String. The two are set
         * independently, and nothing checks either against the size of list.
         */
        private int totalpage;
        private String totalnum;
        /**
         * list stays null until setList runs. Code that iterates it must treat null and an empty
         * list as separate cases, since neither is replaced with the other here.
         */
        private List<ListBean> list;

        public int getTotalpage() {
            return totalpage;
        }

        public void setTotalpage(int totalpage) {
            this.totalpage = totalpage;
        }

        public String getTotalnum() {
            return totalnum;
        }

        public void setTotalnum(String totalnum) {
            this.totalnum = totalnum;
        }

        /**
         * Returns the list reference itself, so changes made through it modify this DataBean, such
         * as appending further ListBean entries.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * totalnum is quoted and totalpage is not. A bean with nothing set prints as
         * DataBean{totalpage=0, totalnum='null', list=null}.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "totalpage=" + totalpage +
                    ", totalnum='" + totalnum + '\'' +
                    ", list=" + list +
                    '}';
        }

        /**
         * ListBean is a static class nested inside the static DataBean, so new
         * CloseTradeEntity.DataBean.ListBean() works without any outer object. All twenty of its
         * fields are Strings.
         */
        public static class ListBean {
            /**
             * Every field is stored as given. Any conversion to numbers or other types, along with
             * the null or malformed text that may come with it, is left to the caller.
             */
            private String transid;
            private String contractid;
            private String symbol;
            private String lastcontractid;
            private String contractname;
            private String quantity;
            private String direction;
            private String stopprofit;
            private String stopprofittxt;
            private String stoploss;
            private String stoplosstxt;
            private String buyprice;
            private String sellprice;
            private String closetype;
            private String tradefee;
            private String opentime;
            private String closetime;
            private String profit;
            private String profitnum;
            private String openclosetime;

            /**
             * Getters return the stored value unchanged, or null if the matching setter was never
             * called. Setters overwrite without checks.
             */
            public String getTransid() {
                return transid;
            }

            public void setTransid(String transid) {
                this.transid = transid;
            }

            public String getContractid() {
                return contractid;
            }

            public void setContractid(String contractid) {
                this.contractid = contractid;
            }

            public String getSymbol() {
                return symbol;
            }

            public void setSymbol(String symbol) {
                this.symbol = symbol;
            }

            public String getLastcontractid() {
                return lastcontractid;
            }

            public void setLastcontractid(String lastcontractid) {
                this.lastcontractid = lastcontractid;
            }

            public String getContractname() {
                return contractname;
            }

            public void setContractname(String contractname) {
                this.contractname = contractname;
            }

            public String getQuantity() {
                return quantity;
            }

            public void setQuantity(String quantity) {
                this.quantity = quantity;
            }

            public String getDirection() {
                return direction;
            }

            public void setDirection(String direction) {
                this.direction = direction;
            }

            public String getStopprofit() {
                return stopprofit;
            }

            public void setStopprofit(String stopprofit) {
                this.stopprofit = stopprofit;
            }

            public String getStopprofittxt() {
                return stopprofittxt;
            }

            public void setStopprofittxt(String stopprofittxt) {
                this.stopprofittxt = stopprofittxt;
            }

            public String getStoploss() {
                return stoploss;
            }

            public void setStoploss(String stoploss) {
                this.stoploss = stoploss;
            }

            public String getStoplosstxt() {
                return stoplosstxt;
            }

            public void setStoplosstxt(String stoplosstxt) {
                this.stoplosstxt = stoplosstxt;
            }

            public String getBuyprice() {
                return buyprice;
            }

            public void setBuyprice(String buyprice) {
                this.buyprice = buyprice;
            }

            public String getSellprice() {
                return sellprice;
            }

            public void setSellprice(String sellprice) {
                this.sellprice = sellprice;
            }

            public String getClosetype() {
                return closetype;
            }

            public void setClosetype(String closetype) {
                this.closetype = closetype;
            }

            public String getTradefee() {
                return tradefee;
            }

            public void setTradefee(String tradefee) {
                this.tradefee = tradefee;
            }

            public String getOpentime() {
                return opentime;
            }

            public void setOpentime(String opentime) {
                this.opentime = opentime;
            }

            public String getClosetime() {
                return closetime;
            }

            public void setClosetime(String closetime) {
                this.closetime = closetime;
            }

            public String getProfit() {
                return profit;
            }

            public void setProfit(String profit) {
                this.profit = profit;
            }

            public String getProfitnum() {
                return profitnum;
            }

            public void setProfitnum(String profitnum) {
                this.profitnum = profitnum;
            }

            public String getOpenclosetime() {
                return openclosetime;
            }

            public void setOpenclosetime(String openclosetime) {
                this.openclosetime = openclosetime;
            }

            /**
             * Prints all twenty fields in declaration order, each quoted, so an unset field shows
             * as, for example, profit='null'.
             */
            @Override
            public String toString() {
                return "ListBean{" +
                        "transid='" + transid + '\'' +
                        ", contractid='" + contractid + '\'' +
                        ", symbol='" + symbol + '\'' +
                        ", lastcontractid='" + lastcontractid + '\'' +
                        ", contractname='" + contractname + '\'' +
                        ", quantity='" + quantity + '\'' +
                        ", direction='" + direction + '\'' +
                        ", stopprofit='" + stopprofit + '\'' +
                        ", stopprofittxt='" + stopprofittxt + '\'' +
                        ", stoploss='" + stoploss + '\'' +
                        ", stoplosstxt='" + stoplosstxt + '\'' +
                        ", buyprice='" + buyprice + '\'' +
                        ", sellprice='" + sellprice + '\'' +
                        ", closetype='" + closetype + '\'' +
                        ", tradefee='" + tradefee + '\'' +
                        ", opentime='" + opentime + '\'' +
                        ", closetime='" + closetime + '\'' +
                        ", profit='" + profit + '\'' +
                        ", profitnum='" + profitnum + '\'' +
                        ", openclosetime='" + openclosetime + '\'' +
                        '}';
            }
        }
    }

    /**
     * The inherited fields come first, then data. When data is set, its text comes from
     * DataBean.toString, which in turn prints each ListBean through the list's toString, so one
     * call renders the whole page.
     */
    @Override
    public String toString() {
        return "CloseTradeEntity{" +
                "result=" + result +
                ", code=" + code +
                ", message='" + message + '\'' +
                ", status='" + status + '\'' +
                ", info='" + info + '\'' +
                ", data=" + data +
                '}';
    }
}
