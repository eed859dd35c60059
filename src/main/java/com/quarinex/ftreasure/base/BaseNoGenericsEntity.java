package com.quarinex.ftreasure.base;

import java.io.Serializable;

/**
 * 非泛型实体类
 */
public class BaseNoGenericsEntity extends BaseEntity<Object> implements Serializable {

}
