/*
 * Holds two Strings, conditionAmount and feePercentage, with plain getters and setters. It extends
 * no class beyond Object and does no parsing, so callers convert the text themselves and handle
 * null.
 */
package com.quarinex.ftreasure.mvp.model.entity;

import java.io.Serializable;

public class FeeEntity implements Serializable {

    private String conditionAmount;
    private String feePercentage;

    public String getConditionAmount() {
        return conditionAmount;
    }

    public void setConditionAmount(String conditionAmount) {
        this.conditionAmount = conditionAmount;
    }

    public String getFeePercentage() {
        return feePercentage;
    }

    public void setFeePercentage(String feePercentage) {
        this.feePercentage = feePercentage;
    }
}
