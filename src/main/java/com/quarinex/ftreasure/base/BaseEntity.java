package com.quarinex.ftreasure.base;

import java.io.Serializable;

/**
 * 接口返回实体基类 (v1/api and .ashx replies). Concrete, so Retrofit can parse it bare, e.g.
 * BaseEntity&lt;Object&gt;. Success is status "1"; otherwise message is shown.
 */
public class BaseEntity<T> implements Serializable {

    /**
     * result and code are read only by the subclasses' toString.
     */
    protected int result;
    protected int code;
    protected String message;
    protected String status;
    protected String info;
    protected T data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
