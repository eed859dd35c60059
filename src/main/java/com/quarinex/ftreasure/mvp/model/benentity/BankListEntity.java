/*
 * Reply whose retData is the bank list, with each DataBean pairing a bankId with a bankName.
 */
package com.quarinex.ftreasure.mvp.model.benentity;

import com.quarinex.ftreasure.base.BaseBenEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 银行列表
 */
public class BankListEntity extends BaseBenEntity<List<BankListEntity.DataBean>> implements Serializable {

    /**
     * Without setters, these fields get values only from deserialization; a key missing from the
     * reply leaves its field null.
     */
    public static class DataBean implements Serializable {

        private String bankId;
        private String bankName;

        public String getBankId() {
            return bankId;
        }

        public String getBankName() {
            return bankName;
        }
    }
}
