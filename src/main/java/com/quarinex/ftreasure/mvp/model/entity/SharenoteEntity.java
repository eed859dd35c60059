package com.quarinex.ftreasure.mvp.model.entity;

import com.quarinex.ftreasure.base.BaseEntity;

import java.io.Serializable;

/**
 * Reply of PayApis.requestSharenote. No caller reads its data.
 */
public class SharenoteEntity extends BaseEntity<Object> implements Serializable {
}
