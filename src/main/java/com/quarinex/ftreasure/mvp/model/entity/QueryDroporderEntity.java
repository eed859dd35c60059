package com.quarinex.ftreasure.mvp.model.entity;

import com.quarinex.ftreasure.base.BaseEntity;

import java.io.Serializable;

/**
 * Reply of TradeApis/StradeApis.requestQueryDroporder. No caller reads its data.
 */
public class QueryDroporderEntity extends BaseEntity<Object> implements Serializable {
}
