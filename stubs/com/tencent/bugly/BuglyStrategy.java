// Stand-in for Bugly (com.tencent.bugly.BuglyStrategy; the served AAR holds class files without
// stack map frames, which the JVM under Robolectric rejects): the settings MainActivity and
// MainActivity2 give Bugly.init.
package com.tencent.bugly;

public class BuglyStrategy {
    String appVersion;
    boolean uploadProcess = true;

    public synchronized BuglyStrategy setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    public synchronized BuglyStrategy setUploadProcess(boolean uploadProcess) {
        this.uploadProcess = uploadProcess;
        return this;
    }
}
