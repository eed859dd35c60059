/*
 * Reply whose retData is the list of provinces, each a code and name pair read through getters.
 */
package com.quarinex.ftreasure.mvp.model.benentity;

import com.quarinex.ftreasure.base.BaseBenEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 省份列表
 */
public class ProvincelistEntity extends BaseBenEntity<List<ProvincelistEntity.RetDataBean>> implements Serializable {

    /**
     * Without setters, provinceCode and provinceName get values only from deserialization; a
     * missing key leaves the field null.
     */
    public static class RetDataBean implements Serializable {

        private String provinceCode;
        private String provinceName;

        public String getProvinceCode() {
            return provinceCode;
        }

        public String getProvinceName() {
            return provinceName;
        }
    }
}
