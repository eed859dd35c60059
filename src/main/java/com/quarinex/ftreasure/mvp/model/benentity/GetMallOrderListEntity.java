/*
 * Holds a list response whose type argument is a List of FxMallOrderSubBean directly, with no
 * wrapper bean; toString prints that list through its own toString.
 */
package com.quarinex.ftreasure.mvp.model.benentity;

import com.quarinex.ftreasure.base.BaseBenEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 商城订单列表
 */
public class GetMallOrderListEntity extends BaseBenEntity<List<FxMallOrderSubBean>> implements Serializable {
    @Override
    public String toString() {
        return "GetMallOrderListEntity{" +
                "errMsg='" + errMsg + '\'' +
                ", errNum='" + errNum + '\'' +
                ", retData=" + retData +
                '}';
    }
}
