package com.quarinex.ftreasure;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.module.base.BaseApplication;
import com.module.common.widget.refreshlayout.header.ClassicsHeader;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import unnamed.ErrorHandler;
import unnamed.LogUtils;
import unnamed.RefreshHeader;

/**
 * The application: BaseApplication's start, plus the members the screens read from it.
 */
public class App extends BaseApplication {

    private static final String TAG = "App";

    public static App getInstance() {
        return (App) sInstance;
    }

    /**
     * The name of the process with the given pid, or null when it cannot be read.
     */
    public static String getProcessName(int pid) {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"))) {
            String name = reader.readLine();
            return name == null ? null : name.trim();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * A meta-data value of the application's manifest entry, or null.
     */
    public Object getMetaData(String key) {
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            return metaData == null ? null : metaData.get(key);
        } catch (PackageManager.NameNotFoundException e) {
            ErrorHandler.handle(e);
            return null;
        }
    }

    /**
     * A new header on every call: each screen that installs one needs its own view.
     */
    public RefreshHeader getRefreshHeader() {
        return new ClassicsHeader(this);
    }

    @Override
    public void isAppArouse() {
        LogUtils.i(TAG, "application is back in the foreground");
    }

    @Override
    public void currentNetworkState(int state) {
        LogUtils.i(TAG, "network state: " + state);
    }
}
