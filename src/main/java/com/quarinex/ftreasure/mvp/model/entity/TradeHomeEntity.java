/*
 * Models trade account data: BaseEntity carries one DataBean with account summary values and a
 * list of ListBean rows holding per-row position details. Apart from that list, every field in
 * both nested classes is a String set only through setters, so no arithmetic, parsing or
 * validation happens here, and callers must convert text before using it as numbers. The toString
 * methods chain from the entity to DataBean to each ListBean, so printing the entity prints every
 * row.
 */
package com.quarinex.ftreasure.mvp.model.entity;

import com.quarinex.ftreasure.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 交易首页信息
 */
public class TradeHomeEntity extends BaseEntity<TradeHomeEntity.DataBean> implements Serializable  {

    /**
     * Summary values sit beside the row list; each String field is null until its setter runs,
     * because none has a default.
     */
    public static class DataBean{

        private String update;//最新更新时间
        private String totalprofit;//累计盈亏
        private String canusedamount;//可用金额
        private String frozenamout;//冻结金额
        private String posnum;//持仓数量
        private String ordernum;//交易中订单数
        /**
         * Null until setList runs; getList returns this same list, not a copy, so edits by a
         * caller change the bean.
         */
        private List<ListBean> list;

        public String getUpdate() {
            return update;
        }

        public void setUpdate(String update) {
            this.update = update;
        }

        /**
         * totalprofit, canusedamount and frozenamout are amounts held as text; none is derived
         * from the rows in list, so they only match the rows if the setter gave matching values.
         */
        public String getTotalprofit() {
            return totalprofit;
        }

        public void setTotalprofit(String totalprofit) {
            this.totalprofit = totalprofit;
        }

        public String getCanusedamount() {
            return canusedamount;
        }

        public void setCanusedamount(String canusedamount) {
            this.canusedamount = canusedamount;
        }

        /**
         * getFrozenamout and setFrozenamout follow the field's spelling, so a rename must cover
         * the field and both accessors together.
         */
        public String getFrozenamout() {
            return frozenamout;
        }

        public void setFrozenamout(String frozenamout) {
            this.frozenamout = frozenamout;
        }

        /**
         * posnum and ordernum are counts kept as text: Integer.parseInt("3") gives 3, while an
         * empty or null value throws, so a caller that parses them must guard against both.
         */
        public String getPosnum() {
            return posnum;
        }

        public void setPosnum(String posnum) {
            this.posnum = posnum;
        }

        public String getOrdernum() {
            return ordernum;
        }

        public void setOrdernum(String ordernum) {
            this.ordernum = ordernum;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Prints all six summary fields in quotes, then the list through its own toString, which
         * for standard JDK lists calls each ListBean.toString, so the output grows with every row.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "update='" + update + '\'' +
                    ", totalprofit='" + totalprofit + '\'' +
                    ", canusedamount='" + canusedamount + '\'' +
                    ", frozenamout='" + frozenamout + '\'' +
                    ", posnum='" + posnum + '\'' +
                    ", ordernum='" + ordernum + '\'' +
                    ", list=" + list +
                    '}';
        }

        /**
         * One row of the list, declared Serializable on its own; all 37 fields are Strings with no
         * default, so any unset field reads and prints as null.
         */
        public static class ListBean implements Serializable {
            /**
             * posid : 哪笔订单
             * quantity : 手数
             * direction : 买涨 买跌
             * stopprofit : 多少止盈
             * stopprofitnum : 停盈手数
             * stoplossnum : 止损手数
             * maxstoploss : 最大止损手数
             * maxstopprofit : 最大止盈手数
             * buyprice : 买入价
             * margin : 保证金
             * minfloat : 最小浮动
             * defaultpnum : 默认手数
             * minlossnum : 最小止损
             * maxlossnum : 最大止损
             */

            private String contractid;
            private String contractname;
            private String symbol;
            private String lasttradingdate;
            /**
             * posid is stored as given; nothing here enforces that it is unique across the list,
             * so duplicate ids are kept side by side.
             */
            private String posid;
            private String quantity;
            private String direction;
            /**
             * stopprofit, stoploss and their num and max counterparts are independent Strings; no
             * code here checks that a value lies between its min and max fields.
             */
            private String stopprofit;
            private String stopprofitnum;
            private String stoploss;
            private String stoplossnum;
            private String maxstoploss;
            private String maxstopprofit;
            /**
             * buyprice, nowprice and profit are stored separately; profit is not computed from the
             * two prices here, so buyprice 100 and nowprice 105 leave profit at whatever the
             * setter last gave.
             */
            private String buyprice;
            private String postime;
            private String showno;
            /**
             * profitpoints is declared here, between showno and perprofit, but its accessors
             * follow getProfit and toString prints it after profit; only the order differs.
             */
            private String profitpoints;
            private String perprofit;
            private String tradefee;
            private String margin;
            private String minfloat;
            private String defaultpnum;
            private String minlossnum;
            /**
             * The plain and 1-suffixed fields in this pair, in the maxprofitnum pair, and in
             * setlosstxt and setprofittxt are separate values; setting one never touches its
             * partner.
             */
            private String maxlossnum1;
            private String maxlossnum;
            private String maxprofitnum;
            private String maxprofitnum1;
            private String minprofitnum;
            private String setlosstxt;
            private String setlosstxt1;
            private String setprofittxt;
            private String setprofittxt1;
            /**
             * isclosing and tradestatus are Strings, not booleans or enums, so any test against
             * them compares text and a null value must be handled first.
             */
            private String isclosing;
            private String nowprice;
            private String profit;
            private String closetime;
            private String tradestatus;

            public String getContractid() {
                return contractid;
            }

            public void setContractid(String contractid) {
                this.contractid = contractid;
            }

            public String getContractname() {
                return contractname;
            }

            public void setContractname(String contractname) {
                this.contractname = contractname;
            }

            public String getSymbol() {
                return symbol;
            }

            public void setSymbol(String symbol) {
                this.symbol = symbol;
            }

            /**
             * lasttradingdate is kept as raw text with no date parsing, so its format is whatever
             * the setter was given.
             */
            public String getLasttradingdate() {
                return lasttradingdate;
            }

            public void setLasttradingdate(String lasttradingdate) {
                this.lasttradingdate = lasttradingdate;
            }

            public String getPosid() {
                return posid;
            }

            public void setPosid(String posid) {
                this.posid = posid;
            }

            /**
             * quantity is text as well; a caller doing lot arithmetic must parse it, and "2" and
             * "2.0" are different strings even though they parse to the same number.
             */
            public String getQuantity() {
                return quantity;
            }

            public void setQuantity(String quantity) {
                this.quantity = quantity;
            }

            /**
             * direction accepts any String; no allowed set of values is checked here.
             */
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

            public String getStopprofitnum() {
                return stopprofitnum;
            }

            public void setStopprofitnum(String stopprofitnum) {
                this.stopprofitnum = stopprofitnum;
            }

            public String getStoploss() {
                return stoploss;
            }

            public void setStoploss(String stoploss) {
                this.stoploss = stoploss;
            }

            public String getStoplossnum() {
                return stoplossnum;
            }

            public void setStoplossnum(String stoplossnum) {
                this.stoplossnum = stoplossnum;
            }

            public String getMaxstoploss() {
                return maxstoploss;
            }

            public void setMaxstoploss(String maxstoploss) {
                this.maxstoploss = maxstoploss;
            }

            public String getMaxstopprofit() {
                return maxstopprofit;
            }

            public void setMaxstopprofit(String maxstopprofit) {
                this.maxstopprofit = maxstopprofit;
            }

            public String getBuyprice() {
                return buyprice;
            }

            public void setBuyprice(String buyprice) {
                this.buyprice = buyprice;
            }

            public String getPostime() {
                return postime;
            }

            public void setPostime(String postime) {
                this.postime = postime;
            }

            public String getShowno() {
                return showno;
            }

            public void setShowno(String showno) {
                this.showno = showno;
            }

            /**
             * perprofit, tradefee and margin are money values kept as text, with no rounding or
             * scale applied in this class.
             */
            public String getPerprofit() {
                return perprofit;
            }

            public void setPerprofit(String perprofit) {
                this.perprofit = perprofit;
            }

            public String getTradefee() {
                return tradefee;
            }

            public void setTradefee(String tradefee) {
                this.tradefee = tradefee;
            }

            public String getMargin() {
                return margin;
            }

            public void setMargin(String margin) {
                this.margin = margin;
            }

            /**
             * minfloat and defaultpnum come as text like the rest, so a caller must parse both
             * first, and neither is range-checked here.
             */
            public String getMinfloat() {
                return minfloat;
            }

            public void setMinfloat(String minfloat) {
                this.minfloat = minfloat;
            }

            public String getDefaultpnum() {
                return defaultpnum;
            }

            public void setDefaultpnum(String defaultpnum) {
                this.defaultpnum = defaultpnum;
            }

            public String getMinlossnum() {
                return minlossnum;
            }

            public void setMinlossnum(String minlossnum) {
                this.minlossnum = minlossnum;
            }

            public String getMaxlossnum1() {
                return maxlossnum1;
            }

            public void setMaxlossnum1(String maxlossnum1) {
                this.maxlossnum1 = maxlossnum1;
            }

            public String getMaxlossnum() {
                return maxlossnum;
            }

            public void setMaxlossnum(String maxlossnum) {
                this.maxlossnum = maxlossnum;
            }

            public String getMaxprofitnum() {
                return maxprofitnum;
            }

            public void setMaxprofitnum(String maxprofitnum) {
                this.maxprofitnum = maxprofitnum;
            }

            public String getMaxprofitnum1() {
                return maxprofitnum1;
            }

            public void setMaxprofitnum1(String maxprofitnum1) {
                this.maxprofitnum1 = maxprofitnum1;
            }

            public String getMinprofitnum() {
                return minprofitnum;
            }

            public void setMinprofitnum(String minprofitnum) {
                this.minprofitnum = minprofitnum;
            }

            public String getSetlosstxt() {
                return setlosstxt;
            }

            public void setSetlosstxt(String setlosstxt) {
                this.setlosstxt = setlosstxt;
            }

            public String getSetlosstxt1() {
                return setlosstxt1;
            }

            public void setSetlosstxt1(String setlosstxt1) {
                this.setlosstxt1 = setlosstxt1;
            }

            public String getSetprofittxt() {
                return setprofittxt;
            }

            public void setSetprofittxt(String setprofittxt) {
                this.setprofittxt = setprofittxt;
            }

            public String getSetprofittxt1() {
                return setprofittxt1;
            }

            public void setSetprofittxt1(String setprofittxt1) {
                this.setprofittxt1 = setprofittxt1;
            }

            public String getIsclosing() {
                return isclosing;
            }

            public void setIsclosing(String isclosing) {
                this.isclosing = isclosing;
            }

            public String getNowprice() {
                return nowprice;
            }

            public void setNowprice(String nowprice) {
                this.nowprice = nowprice;
            }

            public String getProfit() {
                return profit;
            }

            public void setProfit(String profit) {
                this.profit = profit;
            }

            public String getProfitpoints() {
                return profitpoints;
            }

            public void setProfitpoints(String profitpoints) {
                this.profitpoints = profitpoints;
            }

            /**
             * closetime and postime are stored as given with no conversion between them or to a
             * date type.
             */
            public String getClosetime() {
                return closetime;
            }

            public void setClosetime(String closetime) {
                this.closetime = closetime;
            }

            public String getTradestatus() {
                return tradestatus;
            }

            public void setTradestatus(String tradestatus) {
                this.tradestatus = tradestatus;
            }

            /**
             * Prints all 37 fields, each quoted, with profitpoints placed after profit; a new
             * field is not picked up automatically and must be added here by hand.
             */
            @Override
            public String toString() {
                return "ListBean{" +
                        "contractid='" + contractid + '\'' +
                        ", contractname='" + contractname + '\'' +
                        ", symbol='" + symbol + '\'' +
                        ", lasttradingdate='" + lasttradingdate + '\'' +
                        ", posid='" + posid + '\'' +
                        ", quantity='" + quantity + '\'' +
                        ", direction='" + direction + '\'' +
                        ", stopprofit='" + stopprofit + '\'' +
                        ", stopprofitnum='" + stopprofitnum + '\'' +
                        ", stoploss='" + stoploss + '\'' +
                        ", stoplossnum='" + stoplossnum + '\'' +
                        ", maxstoploss='" + maxstoploss + '\'' +
                        ", maxstopprofit='" + maxstopprofit + '\'' +
                        ", buyprice='" + buyprice + '\'' +
                        ", postime='" + postime + '\'' +
                        ", showno='" + showno + '\'' +
                        ", perprofit='" + perprofit + '\'' +
                        ", tradefee='" + tradefee + '\'' +
                        ", margin='" + margin + '\'' +
                        ", minfloat='" + minfloat + '\'' +
                        ", defaultpnum='" + defaultpnum + '\'' +
                        ", minlossnum='" + minlossnum + '\'' +
                        ", maxlossnum1='" + maxlossnum1 + '\'' +
                        ", maxlossnum='" + maxlossnum + '\'' +
                        ", maxprofitnum='" + maxprofitnum + '\'' +
                        ", maxprofitnum1='" + maxprofitnum1 + '\'' +
                        ", minprofitnum='" + minprofitnum + '\'' +
                        ", setlosstxt='" + setlosstxt + '\'' +
                        ", setlosstxt1='" + setlosstxt1 + '\'' +
                        ", setprofittxt='" + setprofittxt + '\'' +
                        ", setprofittxt1='" + setprofittxt1 + '\'' +
                        ", isclosing='" + isclosing + '\'' +
                        ", nowprice='" + nowprice + '\'' +
                        ", profit='" + profit + '\'' +
                        ", profitpoints='" + profitpoints + '\'' +
                        ", closetime='" + closetime + '\'' +
                        ", tradestatus='" + tradestatus + '\'' +
                        '}';
            }
        }
    }

    /**
     * Appends the inherited result, code, message, status and info, then data through
     * DataBean.toString, so a populated list yields one long line and an unset data prints null.
     */
    @Override
    public String toString() {
        return "TradeHomeEntity{" +
                "result=" + result +
                ", code=" + code +
                ", message='" + message + '\'' +
                ", status='" + status + '\'' +
                ", info='" + info + '\'' +
                ", data=" + data +
                '}';
    }
}
