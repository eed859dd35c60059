package com.quarinex.ftreasure.mvp.model.entity;

import com.quarinex.ftreasure.base.BaseEntity;

import java.io.Serializable;

/**
 * Reply of PayApis.requestAlertSet: status and message only.
 */
public class AlertSetEntity extends BaseEntity<Object> implements Serializable {
}
