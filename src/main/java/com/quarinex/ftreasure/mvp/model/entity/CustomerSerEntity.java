package com.quarinex.ftreasure.mvp.model.entity;

/**
 * Reply of NewsApis.requestCustomerService, the same path as requestGetCustomerService, so the
 * same shape.
 */
public class CustomerSerEntity extends GetCustomerServiceEntity {
}
