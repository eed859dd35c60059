package com.quarinex.ftreasure.mvp.model.entity;

import java.io.Serializable;

/**
 * 版本检查, the data of BaseEntity&lt;VersionEntity&gt;. status "1" means the app is up to date.
 */
public class VersionEntity implements Serializable {

    private String status;
    private String version;

    public String getStatus() {
        return status;
    }

    public String getVersion() {
        return version;
    }
}
