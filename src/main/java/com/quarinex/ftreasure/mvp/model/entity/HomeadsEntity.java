package com.quarinex.ftreasure.mvp.model.entity;

import com.quarinex.ftreasure.base.BaseEntity;

import java.io.Serializable;

/**
 * Reply of PayApis.requestHomeAds. No caller reads its data.
 */
public class HomeadsEntity extends BaseEntity<Object> implements Serializable {
}
