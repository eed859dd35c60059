package com.quarinex.ftreasure.mvp.model.entity;

import com.quarinex.ftreasure.base.BaseEntity;

import java.io.Serializable;

/**
 * Reply of NewsApis.requestGetarticles. No caller reads its data.
 */
public class NewsArticleEntity extends BaseEntity<Object> implements Serializable {
}
