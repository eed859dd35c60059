/*
 * Plain Serializable holder with an int memCouponId, two trade-day Strings and an int perNum, each
 * read and written through a plain getter and setter.
 */
package com.quarinex.ftreasure.mvp.model.entity;

import java.io.Serializable;

public class RechargeCouponEntity implements Serializable {

	/**
	 * The int fields read 0 and the String fields null until set; the two day strings are stored
	 * as given, with no format or order check.
	 */
	private int memCouponId;
	private String effectTradeDay;
	private String invalidTradeDay;
	private int perNum;

	public int getMemCouponId() {
		return memCouponId;
	}

	public void setMemCouponId(int memCouponId) {
		this.memCouponId = memCouponId;
	}

	public String getEffectTradeDay() {
		return effectTradeDay;
	}

	public void setEffectTradeDay(String effectTradeDay) {
		this.effectTradeDay = effectTradeDay;
	}

	public String getInvalidTradeDay() {
		return invalidTradeDay;
	}

	public void setInvalidTradeDay(String invalidTradeDay) {
		this.invalidTradeDay = invalidTradeDay;
	}

	public int getPerNum() {
		return perNum;
	}

	public void setPerNum(int perNum) {
		this.perNum = perNum;
	}
}
