package com.quarinex.ftreasure.mvp.model.entity;

import com.quarinex.ftreasure.base.BaseEntity;

import java.io.Serializable;

/**
 * Reply of UserApis.requestGetInviteInfo. No caller reads its data.
 */
public class InviteInfoEntity extends BaseEntity<Object> implements Serializable {
}
