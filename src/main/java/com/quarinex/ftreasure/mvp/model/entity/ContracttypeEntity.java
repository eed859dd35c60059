package com.quarinex.ftreasure.mvp.model.entity;

import com.quarinex.ftreasure.base.BaseEntity;

import java.io.Serializable;

/**
 * Reply of FdApis.requestContracttype. No caller reads its data.
 */
public class ContracttypeEntity extends BaseEntity<Object> implements Serializable {
}
