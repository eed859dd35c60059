/*
 * Holds one set of alert settings as a response object. It extends BaseEntity with Object as the
 * type argument and keeps its own values as flat fields next to the inherited ones rather than
 * inside a nested bean. Callers fill it through the setters and read it through the getters, and
 * no method links or checks the values. toString joins the local and inherited fields into one
 * line for logging.
 */
package com.quarinex.ftreasure.mvp.model.entity;

import com.quarinex.ftreasure.base.BaseEntity;

import java.io.Serializable;

/**
 * Because the class implements Serializable, every field below takes part in Java serialization,
 * including priceunit. Whatever object is stored in priceunit must itself be serializable for
 * writeObject to succeed.
 */
public class AlertGetEntity extends BaseEntity<Object> implements Serializable {

    /**
     * The int fields whose names end in isopen read 0 when never set. Four of them sit beside a
     * String field with the same stem: risingprice, fallprice, dailydeclineexceed and
     * dailygainexceed. The class does not tie a flag to its value, and it limits neither to a
     * range.
     */
    private int risingpriceisopen;
    private String risingprice;
    private int fallpriceisopen;
    private String fallprice;
    private String dailydeclineexceed;
    private int dailydeclineexceedisopen;
    private String dailygainexceed;
    private int dailygainexceedisopen;
    /**
     * alertrate is a plain int with no range check, and it reads 0 until setAlertrate is called.
     */
    private int alertrate;
    /**
     * priceunit is declared Object, so a caller must cast whatever getPriceunit returns. A wrong
     * cast fails only where it is used, with a ClassCastException.
     */
    private Object priceunit;


    public int getRisingpriceisopen() {
        return risingpriceisopen;
    }

    public void setRisingpriceisopen(int risingpriceisopen) {
        this.risingpriceisopen = risingpriceisopen;
    }

    public String getRisingprice() {
        return risingprice;
    }

    public void setRisingprice(String risingprice) {
        this.risingprice = risingprice;
    }

    public int getFallpriceisopen() {
        return fallpriceisopen;
    }

    public void setFallpriceisopen(int fallpriceisopen) {
        this.fallpriceisopen = fallpriceisopen;
    }

    public String getFallprice() {
        return fallprice;
    }

    public void setFallprice(String fallprice) {
        this.fallprice = fallprice;
    }

    public String getDailydeclineexceed() {
        return dailydeclineexceed;
    }

    public void setDailydeclineexceed(String dailydeclineexceed) {
        this.dailydeclineexceed = dailydeclineexceed;
    }

    public int getDailydeclineexceedisopen() {
        return dailydeclineexceedisopen;
    }

    public void setDailydeclineexceedisopen(int dailydeclineexceedisopen) {
        this.dailydeclineexceedisopen = dailydeclineexceedisopen;
    }

    public String getDailygainexceed() {
        return dailygainexceed;
    }

    public void setDailygainexceed(String dailygainexceed) {
        this.dailygainexceed = dailygainexceed;
    }

    public int getDailygainexceedisopen() {
        return dailygainexceedisopen;
    }

    public void setDailygainexceedisopen(int dailygainexceedisopen) {
        this.dailygainexceedisopen = dailygainexceedisopen;
    }

    public int getAlertrate() {
        return alertrate;
    }

    public void setAlertrate(int alertrate) {
        this.alertrate = alertrate;
    }

    public Object getPriceunit() {
        return priceunit;
    }

    public void setPriceunit(Object priceunit) {
        this.priceunit = priceunit;
    }


    /**
     * String fields print inside single quotes and int and Object fields print without them. An
     * unset risingprice therefore shows as risingprice='null', while an unset alertrate shows as
     * alertrate=0. The inherited result, code, message, status, info and data follow the local
     * fields.
     */
    @Override
    public String toString() {
        return "AlertGetEntity{" +
                "risingpriceisopen=" + risingpriceisopen +
                ", risingprice='" + risingprice + '\'' +
                ", fallpriceisopen=" + fallpriceisopen +
                ", fallprice='" + fallprice + '\'' +
                ", dailydeclineexceed='" + dailydeclineexceed + '\'' +
                ", dailydeclineexceedisopen=" + dailydeclineexceedisopen +
                ", dailygainexceed='" + dailygainexceed + '\'' +
                ", dailygainexceedisopen=" + dailygainexceedisopen +
                ", alertrate=" + alertrate +
                ", priceunit=" + priceunit +
                ", result=" + result +
                ", code=" + code +
                ", message='" + message + '\'' +
                ", status='" + status + '\'' +
                ", info='" + info + '\'' +
                ", data=" + data +
                '}';
    }
}
