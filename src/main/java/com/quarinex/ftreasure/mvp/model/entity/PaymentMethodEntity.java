package com.quarinex.ftreasure.mvp.model.entity;

import com.quarinex.ftreasure.base.BaseEntity;

import java.io.Serializable;

/**
 * Reply of PayApis.requestPaymentmethod. No caller reads its data.
 */
public class PaymentMethodEntity extends BaseEntity<Object> implements Serializable {
}
