package com.quarinex.ftreasure.mvp.model.entity;

import com.quarinex.ftreasure.base.BaseEntity;

import java.io.Serializable;

/**
 * Reply of TradeApis.requestQuerymoneyflow. No caller reads its data.
 */
public class FundsEntity extends BaseEntity<Object> implements Serializable {
}
