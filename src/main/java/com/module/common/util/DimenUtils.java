package com.module.common.util;

import android.content.Context;
import android.content.res.Resources;

import java.lang.reflect.Method;

/**
 * Screen sizes and the screen notch (cut-out) of the phone makers that report it their own way.
 * Each notch probe answers false when the maker's interface is not there.
 */
public class DimenUtils {

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static boolean hasNotchHuawei(Context context) {
        try {
            Class<?> util = context.getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
            return (Boolean) util.getMethod("hasNotchInScreen").invoke(null);
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean hasNotchVivo(Context context) {
        try {
            Class<?> feature = context.getClassLoader().loadClass("android.util.FtFeature");
            Method method = feature.getMethod("isFeatureSupport", int.class);
            // 0x20: the screen has a notch
            return (Boolean) method.invoke(null, 0x20);
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean hasNotchOppo(Context context) {
        return context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    public static boolean hasNotchXiaomi(Context context) {
        try {
            Class<?> properties = context.getClassLoader().loadClass("android.os.SystemProperties");
            Method getInt = properties.getMethod("getInt", String.class, int.class);
            return (Integer) getInt.invoke(null, "ro.miui.notch", 0) == 1;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The notch height the maker reports (Huawei), else the status bar height, which a notch
     * does not exceed on the other makers' phones.
     */
    public static int getNotchHeight(Context context) {
        try {
            Class<?> util = context.getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
            int[] size = (int[]) util.getMethod("getNotchSize").invoke(null);
            return size[1];
        } catch (Exception e) {
            int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
        }
    }
}
