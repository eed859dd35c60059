/*
 * Carries one buy-page response: the inherited BaseEntity fields plus a single DataBean as its
 * data. DataBean holds thirty-eight String values and one list of Integers. Each has a getter and
 * setter that store and return the value as given, with no parsing, trimming or checks. Both
 * classes override toString, so the whole response, nested bean included, prints as one line.
 */
package com.quarinex.ftreasure.mvp.model.entity;

import com.quarinex.ftreasure.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * BaseEntity gets DataBean as its type argument, a single bean rather than a List as in
 * ContractListEntity. Callers therefore read one bean per response.
 */
public class BuyPageEntity extends BaseEntity<BuyPageEntity.DataBean> implements Serializable {

    /**
     * DataBean is a static nested class, so it can be created without an outer BuyPageEntity
     * instance. It is a mutable holder, and every setter overwrites the previous value without
     * validation.
     */
    public static class DataBean {
        /**
         * Every field except vols is a String held exactly as set. A caller that needs a number
         * must parse the text itself and handle null, empty or malformed input, because nothing in
         * this bean does.
         */
        private String contractname;
        private String contractno;
        private String nowpx;
        private String maydealpx;
        private String updown;
        private String updownrate;
        private String tip;
        private String minfloat;
        private String balance;
        private String perrmbfee;
        private String perrmbmargin;
        private String rateinfo;
        private String tradestatus;
        private String maxbuyvol;
        private String perstoploss;
        private String perstopprofit;
        private String minstoploss;
        private String showmaxnum;
        private String perprofit;
        private String cantrade;
        private String noteptitle;
        private String noteprofit;
        private String noteltitle;
        private String noteloss;
        private String coupondefault;
        private String couponid;
        private String perstoplossnum;
        private String losspointmax;
        private String minlosspoint;
        private String loss10point;
        private String minmargin;
        private String pointmargin;
        private String notepptitle;
        private String notepptext;
        private String notelptitle;
        private String notelptext;
        /**
         * vols stays null until setVols is called, so readers must check for null before
         * iterating. Its elements are boxed Integers, which may themselves be null, and unboxing a
         * null element throws NullPointerException.
         */
        private List<Integer> vols;
        /**
         * noteTip and notelossTip are the only mixed-case names in this bean. Like every other
         * field name, their exact spelling is also the label toString prints.
         */
        private String noteTip;
        private String notelossTip;

        /**
         * Each getter returns the field as stored, or null if its setter was never called. No
         * getter substitutes a default.
         */
        public String getContractname() {
            return contractname;
        }

        /**
         * Each setter overwrites the field without checks. Passing null clears the value, and an
         * empty string is kept as empty rather than turned into null.
         */
        public void setContractname(String contractname) {
            this.contractname = contractname;
        }

        public String getContractno() {
            return contractno;
        }

        public void setContractno(String contractno) {
            this.contractno = contractno;
        }

        public String getNowpx() {
            return nowpx;
        }

        public void setNowpx(String nowpx) {
            this.nowpx = nowpx;
        }

        public String getMaydealpx() {
            return maydealpx;
        }

        public void setMaydealpx(String maydealpx) {
            this.maydealpx = maydealpx;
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

        public String getTip() {
            return tip;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

        public String getMinfloat() {
            return minfloat;
        }

        public void setMinfloat(String minfloat) {
            this.minfloat = minfloat;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getPerrmbfee() {
            return perrmbfee;
        }

        public void setPerrmbfee(String perrmbfee) {
            this.perrmbfee = perrmbfee;
        }

        public String getPerrmbmargin() {
            return perrmbmargin;
        }

        public void setPerrmbmargin(String perrmbmargin) {
            this.perrmbmargin = perrmbmargin;
        }

        public String getRateinfo() {
            return rateinfo;
        }

        public void setRateinfo(String rateinfo) {
            this.rateinfo = rateinfo;
        }

        public String getTradestatus() {
            return tradestatus;
        }

        public void setTradestatus(String tradestatus) {
            this.tradestatus = tradestatus;
        }

        public String getMaxbuyvol() {
            return maxbuyvol;
        }

        public void setMaxbuyvol(String maxbuyvol) {
            this.maxbuyvol = maxbuyvol;
        }

        public String getPerstoploss() {
            return perstoploss;
        }

        public void setPerstoploss(String perstoploss) {
            this.perstoploss = perstoploss;
        }

        public String getPerstopprofit() {
            return perstopprofit;
        }

        public void setPerstopprofit(String perstopprofit) {
            this.perstopprofit = perstopprofit;
        }

        public String getMinstoploss() {
            return minstoploss;
        }

        public void setMinstoploss(String minstoploss) {
            this.minstoploss = minstoploss;
        }

        public String getShowmaxnum() {
            return showmaxnum;
        }

        public void setShowmaxnum(String showmaxnum) {
            this.showmaxnum = showmaxnum;
        }

        public String getPerprofit() {
            return perprofit;
        }

        public void setPerprofit(String perprofit) {
            this.perprofit = perprofit;
        }

        public String getCantrade() {
            return cantrade;
        }

        public void setCantrade(String cantrade) {
            this.cantrade = cantrade;
        }

        public String getNoteptitle() {
            return noteptitle;
        }

        public void setNoteptitle(String noteptitle) {
            this.noteptitle = noteptitle;
        }

        public String getNoteprofit() {
            return noteprofit;
        }

        public void setNoteprofit(String noteprofit) {
            this.noteprofit = noteprofit;
        }

        public String getNoteltitle() {
            return noteltitle;
        }

        public void setNoteltitle(String noteltitle) {
            this.noteltitle = noteltitle;
        }

        public String getNoteloss() {
            return noteloss;
        }

        public void setNoteloss(String noteloss) {
            this.noteloss = noteloss;
        }

        public String getCoupondefault() {
            return coupondefault;
        }

        public void setCoupondefault(String coupondefault) {
            this.coupondefault = coupondefault;
        }

        public String getCouponid() {
            return couponid;
        }

        public void setCouponid(String couponid) {
            this.couponid = couponid;
        }

        public String getPerstoplossnum() {
            return perstoplossnum;
        }

        public void setPerstoplossnum(String perstoplossnum) {
            this.perstoplossnum = perstoplossnum;
        }

        public String getLosspointmax() {
            return losspointmax;
        }

        public void setLosspointmax(String losspointmax) {
            this.losspointmax = losspointmax;
        }

        public String getMinlosspoint() {
            return minlosspoint;
        }

        public void setMinlosspoint(String minlosspoint) {
            this.minlosspoint = minlosspoint;
        }

        public String getLoss10point() {
            return loss10point;
        }

        public void setLoss10point(String loss10point) {
            this.loss10point = loss10point;
        }

        public String getMinmargin() {
            return minmargin;
        }

        public void setMinmargin(String minmargin) {
            this.minmargin = minmargin;
        }

        public String getPointmargin() {
            return pointmargin;
        }

        public void setPointmargin(String pointmargin) {
            this.pointmargin = pointmargin;
        }

        public String getNotepptitle() {
            return notepptitle;
        }

        public void setNotepptitle(String notepptitle) {
            this.notepptitle = notepptitle;
        }

        public String getNotepptext() {
            return notepptext;
        }

        public void setNotepptext(String notepptext) {
            this.notepptext = notepptext;
        }

        public String getNotelptitle() {
            return notelptitle;
        }

        public void setNotelptitle(String notelptitle) {
            this.notelptitle = notelptitle;
        }

        public String getNotelptext() {
            return notelptext;
        }

        public void setNotelptext(String notelptext) {
            this.notelptext = notelptext;
        }

        /**
         * Returns the stored list itself, not a copy, so adding to or clearing the result also
         * changes this bean's vols.
         */
        public List<Integer> getVols() {
            return vols;
        }

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list show
         * through getVols.
         */
        public void setVols(List<Integer> vols) {
            this.vols = vols;
        }

        public String getNoteTip() {
            return noteTip;
        }

        public void setNoteTip(String noteTip) {
            this.noteTip = noteTip;
        }

        public String getNotelossTip() {
            return notelossTip;
        }

        public void setNotelossTip(String notelossTip) {
            this.notelossTip = notelossTip;
        }

        /**
         * Labels each field with its own name and wraps String values in single quotes. A null
         * String therefore prints as 'null' and cannot be told apart from the text null. vols
         * prints through the list's own toString, for example vols=[1, 5, 10], or vols=null when
         * unset.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "contractname='" + contractname + '\'' +
                    ", contractno='" + contractno + '\'' +
                    ", nowpx='" + nowpx + '\'' +
                    ", maydealpx='" + maydealpx + '\'' +
                    ", updown='" + updown + '\'' +
                    ", updownrate='" + updownrate + '\'' +
                    ", tip='" + tip + '\'' +
                    ", minfloat='" + minfloat + '\'' +
                    ", balance='" + balance + '\'' +
                    ", perrmbfee='" + perrmbfee + '\'' +
                    ", perrmbmargin='" + perrmbmargin + '\'' +
                    ", rateinfo='" + rateinfo + '\'' +
                    ", tradestatus='" + tradestatus + '\'' +
                    ", maxbuyvol='" + maxbuyvol + '\'' +
                    ", perstoploss='" + perstoploss + '\'' +
                    ", perstopprofit='" + perstopprofit + '\'' +
                    ", minstoploss='" + minstoploss + '\'' +
                    ", showmaxnum='" + showmaxnum + '\'' +
                    ", perprofit='" + perprofit + '\'' +
                    ", cantrade='" + cantrade + '\'' +
                    ", noteptitle='" + noteptitle + '\'' +
                    ", noteprofit='" + noteprofit + '\'' +
                    ", noteltitle='" + noteltitle + '\'' +
                    ", noteloss='" + noteloss + '\'' +
                    ", coupondefault='" + coupondefault + '\'' +
                    ", couponid='" + couponid + '\'' +
                    ", perstoplossnum='" + perstoplossnum + '\'' +
                    ", losspointmax='" + losspointmax + '\'' +
                    ", minlosspoint='" + minlosspoint + '\'' +
                    ", loss10point='" + loss10point + '\'' +
                    ", minmargin='" + minmargin + '\'' +
                    ", pointmargin='" + pointmargin + '\'' +
                    ", notepptitle='" + notepptitle + '\'' +
                    ", notepptext='" + notepptext + '\'' +
                    ", notelptitle='" + notelptitle + '\'' +
                    ", notelptext='" + notelptext + '\'' +
                    ", vols=" + vols +
                    ", noteTip='" + noteTip + '\'' +
                    ", notelossTip='" + notelossTip + '\'' +
                    '}';
        }
    }

    /**
     * String concatenation turns data into text through its toString. When data holds a DataBean,
     * the full bean text appears after data=; a null data prints as data=null.
     */
    @Override
    public String toString() {
        return "BuyPageEntity{" +
                "result=" + result +
                ", code=" + code +
                ", message='" + message + '\'' +
                ", status='" + status + '\'' +
                ", info='" + info + '\'' +
                ", data=" + data +
                '}';
    }
}
