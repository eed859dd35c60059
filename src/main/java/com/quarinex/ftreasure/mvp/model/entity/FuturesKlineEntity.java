/*
 * Models a response whose data part holds one record: a set of status and text fields, a long run
 * of String values, one int contracttypeid and a list of TimedataBean rows, each carrying a
 * timestamp and several values of its own. Every field except contracttypeid is a String, so no
 * arithmetic or validation happens here, and any parsing happens wherever the getters are read.
 * The beans store and return references exactly as given. Their toString methods nest, so printing
 * the outer entity prints DataBean, which in turn prints every TimedataBean in timedata.
 */
package com.quarinex.ftreasure.mvp.model.entity;

import com.quarinex.ftreasure.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Supplies DataBean as BaseEntity's type argument; the inherited data field is what toString
 * prints last.
 */
public class FuturesKlineEntity extends BaseEntity<FuturesKlineEntity.DataBean> implements Serializable {
    /**
     * Static nested class, so an instance holds no reference to an outer FuturesKlineEntity and
     * can be built on its own. It implements Serializable so that Java serialization reaching a
     * DataBean, for example through the outer entity, does not fail with NotSerializableException.
     */
    public static class DataBean implements Serializable {
        /**
         * No field has an initializer, so every String field is null and its getter returns null
         * until a setter assigns it; code reading these values has to allow for null.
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
        private String count;
        private String place;
        private String ba;
        /**
         * The only primitive field: it reads 0 when never set, which cannot be told apart from a
         * real 0.
         */
        private int contracttypeid;
        /**
         * Starts null rather than empty; nothing here creates the list, so getTimedata returns
         * null until setTimedata is called.
         */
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

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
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

        /**
         * Stores any int, negatives included; no range is enforced.
         */
        public void setContracttypeid(int contracttypeid) {
            this.contracttypeid = contracttypeid;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing rows through the
         * result changes this bean.
         */
        public List<TimedataBean> getTimedata() {
            return timedata;
        }

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list show
         * up here too; passing null clears it.
         */
        public void setTimedata(List<TimedataBean> timedata) {
            this.timedata = timedata;
        }

        /**
         * Builds a one-line dump in which String fields are wrapped in single quotes and
         * contracttypeid and timedata are not. A null String prints as 'null', the same as the
         * literal text null, and timedata goes through List.toString, which calls
         * TimedataBean.toString on each row, giving timedata=[TimedataBean{timestamp='…', …}] or
         * timedata=null.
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
                    ", count='" + count + '\'' +
                    ", place='" + place + '\'' +
                    ", ba='" + ba + '\'' +
                    ", contracttypeid=" + contracttypeid +
                    ", timedata=" + timedata +
                    '}';
        }

        /**
         * One row of timedata. It reuses several DataBean field names (highp, openp, lowp, nowv,
         * preclose, updown, updownrate) and adds timestamp and curvol, but each row stores its own
         * values, and nothing here ties a row to the DataBean fields of the same name.
         */
        public static class TimedataBean implements Serializable {
            /**
             * All nine fields are Strings that default to null and are never checked on set, so
             * ordering or uniqueness of timestamp across rows is left to whatever fills the list.
             */
            private String timestamp;
            private String highp;
            private String openp;
            private String lowp;
            private String nowv;
            private String curvol;
            private String preclose;
            private String updown;
            private String updownrate;

            public String getTimestamp() {
                return timestamp;
            }

            public void setTimestamp(String timestamp) {
                this.timestamp = timestamp;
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

            public String getNowv() {
                return nowv;
            }

            public void setNowv(String nowv) {
                this.nowv = nowv;
            }

            public String getCurvol() {
                return curvol;
            }

            public void setCurvol(String curvol) {
                this.curvol = curvol;
            }

            public String getPreclose() {
                return preclose;
            }

            public void setPreclose(String preclose) {
                this.preclose = preclose;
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
             * Uses the same quoting as DataBean.toString; this text is what appears inside the
             * brackets when the parent prints timedata.
             */
            @Override
            public String toString() {
                return "TimedataBean{" +
                        "timestamp='" + timestamp + '\'' +
                        ", highp='" + highp + '\'' +
                        ", openp='" + openp + '\'' +
                        ", lowp='" + lowp + '\'' +
                        ", nowv='" + nowv + '\'' +
                        ", curvol='" + curvol + '\'' +
                        ", preclose='" + preclose + '\'' +
                        ", updown='" + updown + '\'' +
                        ", updownrate='" + updownrate + '\'' +
                        '}';
            }
        }
    }

    /**
     * Prints the response fields inherited from BaseEntity in a fixed order: result and code
     * unquoted, message, status and info in quotes. The data field then expands through
     * DataBean.toString, so a long timedata list makes this string long.
     */
    @Override
    public String toString() {
        return "FuturesKlineEntity{" +
                "result=" + result +
                ", code=" + code +
                ", message='" + message + '\'' +
                ", status='" + status + '\'' +
                ", info='" + info + '\'' +
                ", data=" + data +
                '}';
    }
}
