/*
 * Holds an int amount and two boolean flags, all given at construction and changeable afterwards
 * through setters.
 */
package com.quarinex.ftreasure.mvp.model.entity;

import java.io.Serializable;

/**
 * 充值金额数据包装类
 */

public class RechangeAmountEntity implements Serializable {
    private int amount;
    private boolean isQuan;
    private boolean isCheck;

    /**
     * The only constructor takes all three values, so there is no no-argument way to build this
     * class.
     */
    public RechangeAmountEntity(int amount, boolean isQuan, boolean isCheck) {
        this.amount = amount;
        this.isQuan = isQuan;
        this.isCheck = isCheck;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public boolean isQuan() {
        return isQuan;
    }

    /**
     * setQuan and setCheck drop the is prefix to pair with isQuan() and isCheck().
     */
    public void setQuan(boolean quan) {
        isQuan = quan;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
