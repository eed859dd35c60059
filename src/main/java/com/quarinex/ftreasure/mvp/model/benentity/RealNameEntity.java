package com.quarinex.ftreasure.mvp.model.benentity;

import com.quarinex.ftreasure.base.BaseBenEntity;

import java.io.Serializable;

/**
 * 实名认证第一步. The ticket for the second step sits beside errNum/errMsg, not in retData.
 */
public class RealNameEntity extends BaseBenEntity<Object> implements Serializable {

    private String ticket;

    public String getTicket() {
        return ticket;
    }
}
