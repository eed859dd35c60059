/*
 * Wraps a single Data payload in BaseEntity holding only canusedamount, kept as a String.
 */
package com.quarinex.ftreasure.mvp.model.entity;

import com.quarinex.ftreasure.base.BaseEntity;

import java.io.Serializable;

public class UserBalanceEntity extends BaseEntity<UserBalanceEntity.Data> implements Serializable {

    /**
     * Data is a non-static inner class, so each instance is bound to an enclosing
     * UserBalanceEntity.
     */
    public class Data implements Serializable {
        private String canusedamount;

        public String getCanusedamount() {
            return canusedamount;
        }

        public void setCanusedamount(String canusedamount) {
            this.canusedamount = canusedamount;
        }
    }
}
