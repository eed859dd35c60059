package com.quarinex.ftreasure.mvp.model.entity;

import com.quarinex.ftreasure.base.BaseEntity;

import java.io.Serializable;

/**
 * Reply of NewsApis.requestGetadvertisement. No caller reads its data.
 */
public class AdvertisementEntity extends BaseEntity<Object> implements Serializable {
}
