package com.quarinex.ftreasure.mvp.model.entity;

import com.quarinex.ftreasure.base.BaseEntity;

import java.io.Serializable;

/**
 * Reply of PayApis.requestComplaint. No caller reads its data.
 */
public class ComplaintEntity extends BaseEntity<Object> implements Serializable {
}
