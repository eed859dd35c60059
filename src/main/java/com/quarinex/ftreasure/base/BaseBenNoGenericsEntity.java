package com.quarinex.ftreasure.base;

import java.io.Serializable;

/**
 * 非泛型实体类
 */
public class BaseBenNoGenericsEntity extends BaseBenEntity<Object> implements Serializable {
}
