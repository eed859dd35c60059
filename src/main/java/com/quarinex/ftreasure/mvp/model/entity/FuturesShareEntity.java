/*
 * Models a response whose data part holds one record. It carries the same status and String fields
 * as the kline entity, plus timestamp, scount and daynight, two axis lists (timeaxistext of
 * Strings, timeaxisindex of Integers) and a list of TimedataBean rows with times, curp, curvalue,
 * curvolume, updown and updownrate. Apart from contracttypeid and the axis indexes, every value is
 * a String, and nothing here parses or checks it. The beans keep references exactly as passed in
 * and hand them back unchanged. Printing nests from the entity to DataBean and then to each row.
 */
package com.quarinex.ftreasure.mvp.model.entity;

import com.quarinex.ftreasure.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Passes DataBean as BaseEntity's type argument; apart from that binding, the outer class only
 * overrides toString.
 */
public class FuturesShareEntity extends BaseEntity<FuturesShareEntity.DataBean> implements Serializable {

    /**
     * Static, so it can exist without an enclosing entity. It is Serializable so that Java
     * serialization of an object graph containing it does not throw NotSerializableException.
     */
    public static class DataBean implements Serializable {
        /**
         * With no initializers, each String field is null until set, and each getter passes that
         * null straight to the caller.
         */
        private String openstatus;
        private String tradestatus;
        private String tradestatustip;
        private String tradestatustext;
        private String contractid;
        private String symbol;
        private String symbolname;
        private String lasttradingdate;
        private String nowv;
        private String updown;
        private String updownrate;
        private String highp;
        private String openp;
        private String lowp;
        private String preclose;
        private String bidp;
        private String askp;
        private String bids;
        private String asks;
        private String tradesize;
        private String fluctuate;
        private String changespeed;
        /**
         * A single timestamp for the whole record, kept apart from the times value in each
         * TimedataBean row; the class keeps no link between them.
         */
        private String timestamp;
        private String count;
        private String scount;
        private String daynight;
        private String place;
        private String ba;
        /**
         * Primitive int, so it reads 0 when never assigned.
         */
        private int contracttypeid;
        /**
         * timeaxistext and timeaxisindex are stored as independent lists; nothing here checks that
         * their sizes match each other or the size of timedata.
         */
        private List<String> timeaxistext;
        /**
         * Holds boxed Integer values, so an element may be null, and unboxing a null element to
         * int throws NullPointerException.
         */
        private List<Integer> timeaxisindex;
        private List<TimedataBean> timedata;

        public String getOpenstatus() {
            return openstatus;
        }

        public void setOpenstatus(String openstatus) {
            this.openstatus = openstatus;
        }

        public String getTradestatus() {
            return tradestatus;
        }

        public void setTradestatus(String tradestatus) {
            this.tradestatus = tradestatus;
        }

        public String getTradestatustip() {
            return tradestatustip;
        }

        public void setTradestatustip(String tradestatustip) {
            this.tradestatustip = tradestatustip;
        }

        public String getTradestatustext() {
            return tradestatustext;
        }

        public void setTradestatustext(String tradestatustext) {
            this.tradestatustext = tradestatustext;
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

        public String getHighp() {
            return highp;
        }

        public void setHighp(String highp) {
            this.highp = highp;
        }

        public String getOpenp() {
            return openp;
        }

        public void setOpenp(String openp) {
            this.openp = openp;
        }

        public String getLowp() {
            return lowp;
        }

        public void setLowp(String lowp) {
            this.lowp = lowp;
        }

        public String getPreclose() {
            return preclose;
        }

        public void setPreclose(String preclose) {
            this.preclose = preclose;
        }

        public String getBidp() {
            return bidp;
        }

        public void setBidp(String bidp) {
            this.bidp = bidp;
        }

        public String getAskp() {
            return askp;
        }

        public void setAskp(String askp) {
            this.askp = askp;
        }

        public String getBids() {
            return bids;
        }

        public void setBids(String bids) {
            this.bids = bids;
        }

        public String getAsks() {
            return asks;
        }

        public void setAsks(String asks) {
            this.asks = asks;
        }

        public String getTradesize() {
            return tradesize;
        }

        public void setTradesize(String tradesize) {
            this.tradesize = tradesize;
        }

        public String getFluctuate() {
            return fluctuate;
        }

        public void setFluctuate(String fluctuate) {
            this.fluctuate = fluctuate;
        }

        public String getChangespeed() {
            return changespeed;
        }

        public void setChangespeed(String changespeed) {
            this.changespeed = changespeed;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getScount() {
            return scount;
        }

        public void setScount(String scount) {
            this.scount = scount;
        }

        public String getDaynight() {
            return daynight;
        }

        public void setDaynight(String daynight) {
            this.daynight = daynight;
        }

        public String getPlace() {
            return place;
        }

        public void setPlace(String place) {
            this.place = place;
        }

        public String getBa() {
            return ba;
        }

        public void setBa(String ba) {
            this.ba = ba;
        }

        public int getContracttypeid() {
            return contracttypeid;
        }

        public void setContracttypeid(int contracttypeid) {
            this.contracttypeid = contracttypeid;
        }

        public List<String> getTimeaxistext() {
            return timeaxistext;
        }

        public void setTimeaxistext(List<String> timeaxistext) {
            this.timeaxistext = timeaxistext;
        }

        /**
         * Returns the live list; edits made through it change this bean.
         */
        public List<Integer> getTimeaxisindex() {
            return timeaxisindex;
        }

        public void setTimeaxisindex(List<Integer> timeaxisindex) {
            this.timeaxisindex = timeaxisindex;
        }

        public List<TimedataBean> getTimedata() {
            return timedata;
        }

        /**
         * Stores the caller's list without copying. Passing null leaves timedata empty of any
         * list, and toString then prints timedata=null.
         */
        public void setTimedata(List<TimedataBean> timedata) {
            this.timedata = timedata;
        }

        /**
         * Quotes String fields but not contracttypeid or the three lists. Lists render through
         * List.toString, so a timeaxisindex holding 0 and 30 prints as timeaxisindex=[0, 30], and
         * timedata rows render through TimedataBean.toString.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "openstatus='" + openstatus + '\'' +
                    ", tradestatus='" + tradestatus + '\'' +
                    ", tradestatustip='" + tradestatustip + '\'' +
                    ", tradestatustext='" + tradestatustext + '\'' +
                    ", contractid='" + contractid + '\'' +
                    ", symbol='" + symbol + '\'' +
                    ", symbolname='" + symbolname + '\'' +
                    ", lasttradingdate='" + lasttradingdate + '\'' +
                    ", nowv='" + nowv + '\'' +
                    ", updown='" + updown + '\'' +
                    ", updownrate='" + updownrate + '\'' +
                    ", highp='" + highp + '\'' +
                    ", openp='" + openp + '\'' +
                    ", lowp='" + lowp + '\'' +
                    ", preclose='" + preclose + '\'' +
                    ", bidp='" + bidp + '\'' +
                    ", askp='" + askp + '\'' +
                    ", bids='" + bids + '\'' +
                    ", asks='" + asks + '\'' +
                    ", tradesize='" + tradesize + '\'' +
                    ", fluctuate='" + fluctuate + '\'' +
                    ", changespeed='" + changespeed + '\'' +
                    ", timestamp='" + timestamp + '\'' +
                    ", count='" + count + '\'' +
                    ", scount='" + scount + '\'' +
                    ", daynight='" + daynight + '\'' +
                    ", place='" + place + '\'' +
                    ", ba='" + ba + '\'' +
                    ", contracttypeid=" + contracttypeid +
                    ", timeaxistext=" + timeaxistext +
                    ", timeaxisindex=" + timeaxisindex +
                    ", timedata=" + timedata +
                    '}';
        }

        /**
         * One row of timedata with six String fields of its own. It shares only updown and
         * updownrate with DataBean and, unlike the kline row, has none of highp, openp or lowp.
         */
        public static class TimedataBean implements Serializable {
            /**
             * All six fields default to null and are stored without any check, so a row may be
             * partly filled.
             */
            private String times;
            private String curp;
            private String curvalue;
            private String curvolume;
            private String updown;
            private String updownrate;

            public String getTimes() {
                return times;
            }

            public void setTimes(String times) {
                this.times = times;
            }

            public String getCurp() {
                return curp;
            }

            public void setCurp(String curp) {
                this.curp = curp;
            }

            public String getCurvalue() {
                return curvalue;
            }

            public void setCurvalue(String curvalue) {
                this.curvalue = curvalue;
            }

            public String getCurvolume() {
                return curvolume;
            }

            public void setCurvolume(String curvolume) {
                this.curvolume = curvolume;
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

            /**
             * Produces the bracketed text shown for each row when DataBean prints timedata; a null
             * field appears as 'null'.
             */
            @Override
            public String toString() {
                return "TimedataBean{" +
                        "times='" + times + '\'' +
                        ", curp='" + curp + '\'' +
                        ", curvalue='" + curvalue + '\'' +
                        ", curvolume='" + curvolume + '\'' +
                        ", updown='" + updown + '\'' +
                        ", updownrate='" + updownrate + '\'' +
                        '}';
            }
        }
    }

    /**
     * Lists the inherited response fields, quoting message, status and info but not result or
     * code, then appends data, whose text includes the full timedata and both axis lists.
     */
    @Override
    public String toString() {
        return "FuturesShareEntity{" +
                "result=" + result +
                ", code=" + code +
                ", message='" + message + '\'' +
                ", status='" + status + '\'' +
                ", info='" + info + '\'' +
                ", data=" + data +
                '}';
    }
}
