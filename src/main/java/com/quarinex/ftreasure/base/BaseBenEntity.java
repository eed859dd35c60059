package com.quarinex.ftreasure.base;

import java.io.Serializable;

/**
 * 接口返回实体基类 (PostForUrl / app/api replies). Concrete, so Retrofit can parse it bare, e.g.
 * BaseBenEntity&lt;Object&gt;. Success is errNum "99999"; otherwise errMsg is shown.
 */
public class BaseBenEntity<T> implements Serializable {

    protected String errMsg;
    protected String errNum;
    protected T retData;

    public String getErrNum() {
        return errNum;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public T getRetData() {
        return retData;
    }
}
