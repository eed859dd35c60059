/*
 * Collects device, build, network, location and package information for the app, and wraps common
 * package-manager actions such as launching apps, installing an APK and opening app settings. A
 * static initializer reads two ROM properties once at class load: below API 26 it first loads the
 * system build.prop file, then it looks up the hidden SystemProperties class by reflection. The
 * ROM and brand checks then read those cached lowercase strings. Identifier getters for the device
 * id, MAC and Android id try a fixed chain of sources and return the first non-empty result; the
 * IMEI getter caches through KeyValueStore and falls back to a stored UUID. Location is shared
 * static state: requestLocation registers one listener that updates lastLocation, which
 * getLocationString later formats.
 */
package unnamed;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Device, package and system information utilities.
 */
@SuppressLint("PrivateApi")
public class DeviceHelper {
    private final static String logTag = "QMUIDeviceHelper";
    /**
     * Lowercased value of the ROM version property, or null, set by the static block below. This
     * null initializer must stay above that block: static initializers run in textual order, so
     * moving the declaration below the block would reset the value read there.
     */
    private static String miuiVersion = null;
    /**
     * Same ordering rule as miuiVersion. isFlymeOs and isMiuiVersionSupported read this lowercased
     * display id.
     */
    private static String displayId = null; //魅族flyme系统号或者MIUI版本号
    /**
     * Most recent location, written by saveLocation from both getLastKnownLocation and the
     * listener, and read by getLocationString. It stays null until a location has arrived.
     */
    private static Location lastLocation;
    /**
     * The single listener registered by requestLocation. It is kept so a later call can unregister
     * it before registering a new one.
     */
    private static LocationListener locationListener;

    static {
        // Values from the build.prop file take precedence over the reflective lookup, because
        // getSystemProperty consults prop first. From API 26 the file is not read, prop stays
        // empty, and every key goes through reflection.
        Properties prop = new Properties();
        if (Build.VERSION.SDK_INT < 26) {
            FileInputStream fis = null;
            try {
                // Environment.getRootDirectory() is the system partition root, so this opens
                // build.prop there. A read failure is only logged and leaves prop empty or partly
                // loaded.
                fis = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"));
                prop.load(fis);
            } catch (Exception e) {
                LogUtils.error(logTag, e, "read file error");
            } finally {
                // Runs whether or not loading failed; closeQuietly accepts the null left when the
                // stream never opened.
                closeQuietly(fis);
            }
        }
        try {
            // Both lookups sit inside this try, so if the class or method cannot be found, any
            // values already loaded from build.prop are discarded as well. Both fields then stay
            // null, and isMiuiOs, isFlymeOs and the isMiuiV checks report false.
            Method get = Class.forName("android.os.SystemProperties").getDeclaredMethod("get", String.class);
            miuiVersion = getSystemProperty(prop, get, "ro.miui.ui.version.name");
            displayId = getSystemProperty(prop, get, "ro.build.display.id");
        } catch (Exception e) {
            LogUtils.error(logTag, e, "read SystemProperties error");
        }
    }

    private static final String miuiVersionProperty = "ro.miui.ui.version.name";
    private static final String displayIdProperty = "ro.build.display.id";
    private static final String flymeKeyword = "flyme";
    private static final String zteC2016Keyword = "zte c2016";
    private static final String zukZ1Keyword = "zuk z1";
    private static final String essentialKeyword = "essential";
    /**
     * Exact, case-sensitive board names tested by isBoardIn, which is why both letter cases are
     * listed.
     */
    private static final String[] mxBoards = {"m9", "M9", "mx", "MX"};
    /**
     * Lowercased once at class load; the brand checks below run substring matches on it.
     */
    private static final String brand = Build.BRAND.toLowerCase();
    /**
     * Memo flag for isLargeScreen. Once it is true, later calls return largeScreen without
     * consulting their context.
     */
    private static boolean largeScreenChecked = false;
    private static boolean largeScreen = false;

    /**
     * Checks the permission for this app's own package, using the context held by
     * AppContextHolder.
     */
    public static boolean hasPermission(String permission) {
        return checkPermission(permission, AppContextHolder.getContext().getPackageName());
    }

    /**
     * Asks PackageManager whether packageName holds permissionName. Any exception is handed to
     * ErrorHandler and reported as not granted, so false means either denied or the check failed.
     */
    public static boolean checkPermission(String permissionName, String packageName) {
        boolean hasPermission = false;
        PackageManager packageManager = AppContextHolder.getContext().getPackageManager();
        try {
            int granted = packageManager.checkPermission(permissionName, packageName);
            if (granted == PackageManager.PERMISSION_GRANTED) {
                hasPermission = true;
            }
        } catch (Exception e) {
            ErrorHandler.handle(e);
        }
        return hasPermission;
    }

    /**
     * Returns null, after passing the exception to ErrorHandler, when the package manager cannot
     * find this app's own package.
     */
    public static PackageInfo getSelfPackageInfo(Context context) {
        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            ErrorHandler.handle(e);
        }
        return packageInfo;
    }

    public static int getVersionCode(Context context) {
        PackageInfo packageInfo = getSelfPackageInfo(context);
        // -1 signals that package info was unavailable.
        return packageInfo == null ? -1 : packageInfo.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo packageInfo = getSelfPackageInfo(context);
        // Gives an empty string rather than null when package info was unavailable; a null
        // versionName in the found info is still passed through.
        return packageInfo == null ? "" : packageInfo.versionName;
    }

    /**
     * Starts the system package installer for a regular file that exists and returns true once the
     * activity is started. For a null, missing or directory path it returns false without starting
     * anything.
     */
    public static boolean installApk(Context context, File apk) {
        if (apk != null && apk.exists() && apk.isFile()) {
            Intent install = new Intent(Intent.ACTION_VIEW);
            install.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
            // NEW_TASK lets this intent be started from a non-Activity context.
            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(install);
            return true;
        } else {
            return false;
        }
    }

    public static void uninstallApp(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_DELETE);
        // The package: scheme URI names the app for the uninstall screen; no check is made that
        // the package is installed.
        Uri packageURI = Uri.parse("package:" + packageName);
        intent.setData(packageURI);
        context.startActivity(intent);
    }

    public static void openAppSettings(Context context, String packageName) {
        Intent intent = new Intent();

        final int apiLevel = Build.VERSION.SDK_INT;
        // From API 9 the application details screen takes the package as a package: URI. Older
        // levels start the settings activity by class name and pass the package as an extra whose
        // key is pkg on API 8 and the longer key before that.
        if (Build.VERSION.SDK_INT >= 9) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", packageName, null));
        } else {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra(apiLevel == 8 ? "pkg" : "com.android.settings.ApplicationPkgName", packageName);
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Wraps a plain-text ACTION_SEND in a chooser titled chooseDialogTitle, so the user picks the
     * target app. title goes in as the subject and message as the body.
     */
    public static void shareText(Context context, String title, String message, String chooseDialogTitle) {
        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, title);
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, message);
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(Intent.createChooser(shareIntent, chooseDialogTitle));
    }

    /**
     * True only when the top activity of the most recent running task belongs to this app's
     * package. An empty or null task list, or a null top activity, yields false.
     */
    public static boolean isAppInForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        boolean isInForeground = false;
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        if (list != null && !list.isEmpty()) {
            ComponentName cn = list.get(0).topActivity;
            if (cn != null && cn.getPackageName().equals(context.getPackageName())) {
                isInForeground = true;
            }
        }
        return isInForeground;
    }


    /**
     * A null context short-circuits to false before isSystemApp would dereference it.
     */
    public static boolean isCurrentAppSystemApp(Context context) {
        if (context == null) {
            return false;
        }
        return isSystemApp(context, context.getPackageName());
    }

    /**
     * True when the package's ApplicationInfo carries the FLAG_SYSTEM bit. A null package manager,
     * a null or empty name, an unknown package or any exception gives false.
     */
    public static boolean isSystemApp(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        if (packageManager == null || packageName == null || packageName.length() == 0) {
            return false;
        }
        try {
            ApplicationInfo app = packageManager.getApplicationInfo(packageName, 0);
            return (app != null && (app.flags & ApplicationInfo.FLAG_SYSTEM) > 0);
        } catch (Exception e) {
            ErrorHandler.handle(e);
        }
        return false;
    }

    /**
     * Null when the package is not installed; the NameNotFoundException goes to ErrorHandler.
     */
    public static ApplicationInfo getApplicationInfo(Context context, String appPackageName) {
        PackageManager packageManager = context.getPackageManager();
        ApplicationInfo applicationInfo = null;
        try {
            applicationInfo = packageManager.getApplicationInfo(
                    appPackageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            ErrorHandler.handle(e);
        }
        return applicationInfo;
    }

    /**
     * Same lookup shape as getApplicationInfo but returns PackageInfo, or null for an unknown
     * package.
     */
    public static PackageInfo getPackageInfo(Context context, String appPackageName) {
        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = pm.getPackageInfo(
                    appPackageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            ErrorHandler.handle(e);
        }
        return packageInfo;
    }

    public static List<PackageInfo> getInstalledPackages(Context context) {
        PackageManager packageManager = context.getPackageManager();
        // Flags 0 requests basic package info only, which is all the name comparison in
        // isPackageInstalled needs.
        return packageManager.getInstalledPackages(0);
    }

    /**
     * Scans every installed package and compares names case-insensitively, so Com.Example.App
     * matches com.example.app. A null or empty name returns false without querying.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        if (!TextUtils.isEmpty(packageName)) {
            List<PackageInfo> pInfo = getInstalledPackages(context);
            if (pInfo != null && !pInfo.isEmpty()) {
                Iterator<PackageInfo> iterator = pInfo.iterator();
                while (iterator.hasNext()) {
                    PackageInfo packageInfo = iterator.next();
                    if (packageName.equalsIgnoreCase(packageInfo.packageName)) {
                        return true;
                    }
                }
            }
            return false;
        } else {
            return false;
        }
    }

    public static boolean launchApp(Context context, String packageName) {
        return launchAppWithExtras(context, packageName, null);
    }

    /**
     * Resolves the package's launcher activity and starts it in a new task, with each map entry
     * added as a string extra. Returns true only after startActivity succeeds.
     */
    public static boolean launchAppWithExtras(Context context, String packageName
            , Map<String, String> extras) {
        boolean result = false;
        try {
            // An unknown package throws NameNotFoundException here. That lands in the catch below,
            // which returns false and shows a long toast.
            PackageInfo pi = context.getPackageManager().getPackageInfo(packageName, 0);
            Intent intent2resolve = new Intent(Intent.ACTION_MAIN, null);
            intent2resolve.addCategory(Intent.CATEGORY_LAUNCHER);
            if (Build.VERSION.SDK_INT >= 4) {
                // Restricts the launcher query to this package; without it, queryIntentActivities
                // would return launcher activities of every app.
                intent2resolve.setPackage(pi.packageName);
            }
            PackageManager pManager = context.getPackageManager();
            List<ResolveInfo> apps = pManager.queryIntentActivities(intent2resolve, 0);
            // Takes the first resolved launcher activity. If the package has none, next() throws
            // NoSuchElementException and the catch path returns false.
            ResolveInfo ri = apps.iterator().next();
            if (ri != null) {
                String pkgName = ri.activityInfo.packageName;
                String className = ri.activityInfo.name;

                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);

                // An explicit component built from the resolved package and class names, so the
                // intent starts exactly that activity.
                ComponentName cn = new ComponentName(pkgName, className);

                intent.setComponent(cn);
                if (extras != null) {
                    for (Map.Entry<String, String> entry : extras.entrySet()) {
                        intent.putExtra(entry.getKey(), entry.getValue());
                    }
                }
                context.startActivity(intent);
                result = true;
            }
        } catch (Exception e) {
            result = false;
            ErrorHandler.handle(e);
            // The toast is built on the application context rather than the context that was
            // passed in.
            Toast.makeText(context.getApplicationContext(), "启动失败", Toast.LENGTH_LONG).show();
        }
        return result;

    }
    
    /**
     * Reads the first two lines of /proc/cpuinfo. From line one it keeps every
     * whitespace-separated token from index 2 onward, each followed by a space; index 2 skips the
     * field name and the colon. A first line of Processor : ARMv7 rev 1 gives cpuInfo[0] = ARMv7
     * rev 1 with a trailing space. From line two it keeps token 2 only.
     */
    public static String[] getCpuInfo() {
        String str1 = "/proc/cpuinfo";
        String str2 = "";
        // Both entries start empty, so an IOException before either is filled returns empty
        // strings rather than nulls.
        String[] cpuInfo = {"", ""};
        String[] arrayOfString;
        BufferedReader localBufferedReader = null;
        // Only IOException is caught. It is dropped silently, and whatever was filled so far is
        // returned.
        try {
            FileReader fr = new FileReader(str1);
            localBufferedReader = new BufferedReader(fr, 8192);
            str2 = localBufferedReader.readLine();
            arrayOfString = str2.split("\\s+");
            for (int i = 2; i < arrayOfString.length; i++) {
                cpuInfo[0] = cpuInfo[0] + arrayOfString[i] + " ";
            }
            str2 = localBufferedReader.readLine();
            arrayOfString = str2.split("\\s+");
            // Token 2 of the second line; for processor : 0 this is 0.
            cpuInfo[1] += arrayOfString[2];
            // Closing here and again in finally does no harm, because a second close on a
            // BufferedReader has no effect.
            localBufferedReader.close();
        } catch (IOException e) {
        } finally {
            closeQuietly(localBufferedReader);
        }
        return cpuInfo;

    }

    /**
     * Tries MAC sources in order and returns the first non-empty one: the current WifiInfo; the
     * same again after enabling and disabling a Wi-Fi radio that was off; the wlan0 sysfs file
     * read through a shell; the interface named by the wifi.interface property; and finally
     * WifiMacProvider. Any exception discards partial results and returns an empty string.
     */
    public static String getMacAddress(Context context) {
        String macAddress = "";
        try {
            WifiManager wifi = (WifiManager) context.getSystemService(
                    Context.WIFI_SERVICE);
            WifiInfo info = wifi.getConnectionInfo();
            if (info != null) {
                macAddress = info.getMacAddress();
            }
            if (TextUtils.isEmpty(macAddress)) {
                if (wifi != null) {
                    if (!wifi.isWifiEnabled()) {
                        // The radio is switched on and straight back off only when it was off; the
                        // connection info is then read again below.
                        wifi.setWifiEnabled(true);
                        wifi.setWifiEnabled(false);
                    }
                }
                WifiInfo wifiInfo = (wifi == null ? null : wifi.getConnectionInfo());
                if (wifiInfo != null) {
                    macAddress = wifiInfo.getMacAddress();
                }
                if (TextUtils.isEmpty(macAddress)) {
                    macAddress = getWlanMacAddress();
                }
                if (TextUtils.isEmpty(macAddress)) {
                    macAddress = getNetworkInterfaceMac(context);
                    if (TextUtils.isEmpty(macAddress)) {
                        macAddress = WifiMacProvider.getMacAddress(context);
                        if (TextUtils.isEmpty(macAddress)) {
                        }
                    }
                }
            }
        } catch (Exception e) {
            macAddress = "";
        }
        return macAddress;
    }

    public static String getWlanMacAddress() {
        // Runs cat on the wlan0 sysfs address file through ShellCommandRunner and returns the
        // output field of the result.
        return ShellCommandRunner.execCommand("cat /sys/class/net/wlan0/address", false).output;
    }

    /**
     * Calls the static native_get(String) of SystemProperties, loaded through the given context's
     * class loader. setAccessible allows the call even when the method is not public. Any failure
     * returns null.
     */
    private static String getSystemPropertyReflect(Context mContext, String key) {
        String value = null;

        try {
            Class<?> c = mContext.getClassLoader().loadClass(
                    "android.os.SystemProperties");
            Method get = c.getDeclaredMethod("native_get", String.class);
            Object[] objArr = new Object[1];
            objArr[0] = key;
            get.setAccessible(true);
            // The Class object is passed as the receiver; for a static method, Method.invoke
            // ignores the receiver.
            value = (String) get.invoke(c, objArr);
        } catch (Exception iAe) {
        }
        return value;
    }

    /**
     * Returns the hardware address of the first interface whose display name equals the
     * wifi.interface system property, as upper-case colon-separated hex. Returns an empty string
     * when no interface matches or enumeration fails.
     */
    public static String getNetworkInterfaceMac(Context context) {
        Enumeration<NetworkInterface> interfaces = null;
        try {
            interfaces = NetworkInterface.getNetworkInterfaces();
        } catch (SocketException e) {
            ErrorHandler.handle(e);
        }
        if (interfaces != null) {
            while (interfaces.hasMoreElements()) {
                NetworkInterface networkInterface = interfaces.nextElement();
                // Starts as an empty array, so below API 9, where getHardwareAddress is not
                // called, the length test skips every interface.
                byte[] macBytes = new byte[0];
                if (Build.VERSION.SDK_INT >= 9) {
                    try {
                        macBytes = networkInterface.getHardwareAddress();
                    } catch (SocketException e) {
                        ErrorHandler.handle(e);
                    }
                }
                // The property is fetched again for each interface. A null property never equals a
                // display name, so then no interface matches.
                if (!networkInterface.getDisplayName().equals(getSystemPropertyReflect(context, "wifi.interface"))
                        || macBytes == null || macBytes.length == 0) {
                    continue;
                }
                StringBuilder macStr = new StringBuilder();
                for (byte mac : macBytes) {
                    // %02X prints each byte as two hex digits, e.g. 10 as 0A. Formatter treats a
                    // negative byte as unsigned, so -1 becomes FF.
                    macStr.append(String.format("%02X:", mac));
                }
                if (macStr.length() > 0) {
                    // Drops the colon appended after the last byte: 0A:1B: becomes 0A:1B.
                    macStr = macStr.deleteCharAt(macStr.length() - 1);
                }
                return macStr.toString();
            }
        }
        return "";
    }

    /**
     * Goes straight to the fallback chain, whose first step is itself the telephony device id.
     */
    public static String getUniqueDeviceId() {
        return getDeviceIdWithFallbacks(AppContextHolder.getContext());
    }

    /**
     * Tries each source in turn and returns the first non-empty value. The order is: the telephony
     * device id; SimIdProvider and PhoneIdProvider in the order query, query, read, read, fetch,
     * fetch; the serial number through native_get, then through get; and last getBuildFingerprint.
     */
    private static String getDeviceIdWithFallbacks(Context context) {
        String deviceId = "";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // An exception from the telephony lookup is passed to ErrorHandler and the chain
            // continues with the providers.
            deviceId = telephonyManager.getDeviceId();
            if (!TextUtils.isEmpty(deviceId)) {
                return deviceId;
            }
        } catch (Exception e) {
            ErrorHandler.handle(e);
        }
        deviceId = SimIdProvider.queryDeviceId(context);
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = PhoneIdProvider.queryDeviceId(context);
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = SimIdProvider.readDeviceId(context);
                if (TextUtils.isEmpty(deviceId)) {
                    deviceId = PhoneIdProvider.readDeviceId(context);
                    if (TextUtils.isEmpty(deviceId)) {
                        deviceId = PhoneIdProvider.fetchDeviceId(context);
                        if (TextUtils.isEmpty(deviceId)) {
                            deviceId = SimIdProvider.fetchDeviceId(context);
                            if (TextUtils.isEmpty(deviceId)) {
                                deviceId = getSerialNoNative(context);
                                if (TextUtils.isEmpty(deviceId)) {
                                    deviceId = getSerialNo(context);
                                    if (TextUtils.isEmpty(deviceId)) {
                                        deviceId = getBuildFingerprint();
                                        if (!TextUtils.isEmpty(deviceId)) {
                                            return deviceId;
                                        }
                                    } else {
                                        return deviceId;
                                    }
                                } else {
                                    return deviceId;
                                }
                            } else {
                                return deviceId;
                            }
                        } else {
                            return deviceId;
                        }
                    } else {
                        return deviceId;
                    }
                } else {
                    return deviceId;
                }
            } else {
                return deviceId;
            }
        } else {
            return deviceId;
        }
        // Reached only when every source, the fingerprint included, came back null or empty.
        return deviceId;
    }

    /**
     * Builds a string from the literal prefix 35 and, for 13 Build fields, the last decimal digit
     * of each field's length, joined and ended by hyphens. A BOARD of length 7 contributes 7, and
     * a MODEL of length 12 contributes 2.
     */
    private static String getBuildFingerprint() {
        String fin = "";
        try {
            fin = "35"
                    + "-" + (Build.BOARD.length() % 10)
                    + "-" + (Build.BRAND.length() % 10)
                    + "-" + (Build.CPU_ABI.length() % 10)
                    + "-" + (Build.DEVICE.length() % 10)
                    + "-" + (Build.DISPLAY.length() % 10)
                    + "-" + (Build.HOST.length() % 10)
                    + "-" + (Build.ID.length() % 10)
                    + "-" + (Build.MANUFACTURER.length() % 10)
                    + "-" + (Build.MODEL.length() % 10)
                    + "-" + (Build.PRODUCT.length() % 10)
                    + "-" + (Build.TAGS.length() % 10)
                    + "-" + (Build.TYPE.length() % 10)
                    + "-" + (Build.USER.length() % 10)
                    + "-";
        } catch (Exception e) {
            // If a field is null, its length() throws before fin is assigned, so the method
            // returns the initial empty string.
            ErrorHandler.handle(e);
        }
        return fin;
    }

    /**
     * Returns the cached or telephony IMEI unless it is empty or one of the rejected values
     * checked below: 15 zeros, 14 zeros, 0, or the text null in any case. In that case the
     * persisted random UUID from getImeiUuid is returned instead.
     */
    public static String getImei() {
        String imei = readImei();
        if (TextUtils.isEmpty(imei) || imei.equals("000000000000000") || imei.equals("00000000000000") || imei.equals("0") || imei.equalsIgnoreCase("null")) {
            imei = getImeiUuid();
        }
        return imei;
    }

    @SuppressLint("HardwareIds")
    private static String readImei() {
        String imei = null;
        try {
            // A value cached under the imei key is returned without touching TelephonyManager;
            // only a missing or empty cached value triggers a fresh read.
            imei = KeyValueStore.getString("imei", (String) null);
            if (TextUtils.isEmpty(imei)) {
                Object telephonyMgr = AppContextHolder.getContext().getSystemService(Context.TELEPHONY_SERVICE);
                if (telephonyMgr != null && (telephonyMgr instanceof TelephonyManager)) {
                    imei = ((TelephonyManager) telephonyMgr).getDeviceId();
                    // Whatever getDeviceId returned is written back, including null or an empty
                    // string. An empty stored value makes the next call read telephony again.
                    KeyValueStore.putString("imei", imei);
                }
            }

        } catch (Exception e) {
            ErrorHandler.handle(e);
        }
        return imei;
    }

    /**
     * Returns the UUID stored under imeiUUID, generating and storing one on first use, so repeated
     * calls get the same value for as long as KeyValueStore keeps it.
     */
    private static String getImeiUuid() {
        String imeiUUID = null;
        try {
            imeiUUID = KeyValueStore.getString("imeiUUID", (String) null);
            if (TextUtils.isEmpty(imeiUUID)) {
                imeiUUID = generateUuid();
                KeyValueStore.putString("imeiUUID", imeiUUID);
            }

        } catch (Exception e) {
            ErrorHandler.handle(e);
        }
        return imeiUUID;
    }

    /**
     * A random version 4 UUID in the standard 36-character hyphenated form; null only if
     * generation throws.
     */
    public static String generateUuid() {
        String uuid = null;
        try {
            uuid = java.util.UUID.randomUUID().toString();
        } catch (Exception e) {
            ErrorHandler.handle(e);
        }
        return uuid;
    }

    /**
     * Reads ro.serialno through native_get, the same reflective route as getSystemPropertyReflect;
     * returns null on any failure.
     */
    public static String getSerialNoNative(Context context) {
        String value = null;
        try {
            Class<?> c = context.getClassLoader().loadClass(
                    "android.os.SystemProperties");
            Method get = c.getDeclaredMethod("native_get", String.class);
            get.setAccessible(true);
            value = (String) get.invoke(c, "ro.serialno");
        } catch (Exception iAe) {
        }
        return value;
    }

    /**
     * Same as getSerialNoNative but through get(String) instead of native_get. The fallback chain
     * tries this after the native route.
     */
    public static String getSerialNo(Context context) {
        String value = null;
        try {
            Class<?> c = context.getClassLoader().loadClass(
                    "android.os.SystemProperties");
            Method get = c.getDeclaredMethod("get", String.class);
            get.setAccessible(true);
            value = (String) get.invoke(c, "ro.serialno");
        } catch (Exception iAe) {
        }
        return value;
    }

    /**
     * Tries Secure settings first, then SettingsIdProvider's readSetting, then querySetting. Every
     * empty result, and any exception, ends as an empty string, never null.
     */
    public static String getAndroidId(Context context) {
        String androidId = "";
        try {
            androidId = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(androidId)) {
                androidId = SettingsIdProvider.readSetting(context, Settings.Secure.ANDROID_ID);
                if (TextUtils.isEmpty(androidId)) {
                    androidId = SettingsIdProvider.querySetting(context, Settings.Secure.ANDROID_ID);
                    if (TextUtils.isEmpty(androidId)) {
                        androidId = "";
                    }
                }
            }
        } catch (Exception e) {
            androidId = "";
        }
        return androidId;
    }

    /**
     * Tries the telephony device id and, when that is null or empty, the full fallback chain,
     * which asks telephony once more before its other sources.
     */
    public static String getDeviceId() {
        String deviceId = getTelephonyDeviceId(AppContextHolder.getContext());
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = getDeviceIdWithFallbacks(AppContextHolder.getContext());
        }
        return deviceId;
    }

    /**
     * A null from getDeviceId is returned as is. Only an exception becomes an empty string, for
     * example a NullPointerException when the telephony service is absent.
     */
    public static String getTelephonyDeviceId(Context context) {
        String deviceId = "";
        try {
            TelephonyManager telephonyManager =
                    (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            deviceId = telephonyManager.getDeviceId();
        } catch (Exception e) {
            ErrorHandler.handle(e);
            deviceId = "";
        }
        return deviceId;
    }

    /**
     * Lower-case ISO language code of the JVM default locale, e.g. en; an empty string if the
     * lookup throws.
     */
    public static String getLanguage() {
        String language = null;
        try {
            language = Locale.getDefault().getLanguage();
        } catch (Exception e) {
            ErrorHandler.handle(e);
            language = "";
        }
        return language;
    }

    /**
     * All locales the runtime reports as available, or null after an exception.
     */
    public static Locale[] getAvailableLocales() {
        Locale[] locales = null;
        try {
            locales = Locale.getAvailableLocales();
        } catch (Exception e) {
            ErrorHandler.handle(e);
        }
        return locales;
    }

    /**
     * Produces a string such as VERSION.RELEASE:9,VERSION.CODENAME:REL.
     */
    public static String getOsVersionInfo() {
        StringBuffer sbLog = new StringBuffer();
        try {
            sbLog.append("VERSION.RELEASE:" + Build.VERSION.RELEASE);
            sbLog.append(",VERSION.CODENAME:" + Build.VERSION.CODENAME);
        } catch (Exception e) {
            ErrorHandler.handle(e);
        }
        return sbLog.toString();
    }

    /**
     * Comma-separated label:value pairs for selected Build fields, in a fixed order. The labels
     * are literals, not derived from the fields; the one before TAGS reads RADITAGSO.
     */
    public static String getDeviceInfo() {
        StringBuffer sbLog = new StringBuffer();
        try {
            sbLog.append("MODEL:" + Build.MODEL);
            sbLog.append(",PRODUCT:" + Build.PRODUCT);
            sbLog.append(",RADIO:" + Build.RADIO);
            sbLog.append(",RADITAGSO:" + Build.TAGS);
            // Build.TIME is the build timestamp in milliseconds.
            sbLog.append(",TIME:" + Build.TIME);
            sbLog.append(",TYPE:" + Build.TYPE);
            sbLog.append(",USER:" + Build.USER);
            sbLog.append(",BRAND:" + Build.BRAND);
            sbLog.append(",CPU_ABI:" + Build.CPU_ABI);
            sbLog.append(",CPU_ABI2:" + Build.CPU_ABI2);
        } catch (Exception e) {
            ErrorHandler.handle(e);
        }
        return sbLog.toString();
    }

    /**
     * A short subset of getDeviceInfo: the brand and both ABI fields.
     */
    public static String getBuildAbiInfo() {
        StringBuffer sbLog = new StringBuffer();
        try {
            sbLog.append("BRAND:" + Build.BRAND);
            sbLog.append(",CPU_ABI:" + Build.CPU_ABI);
            sbLog.append(",CPU_ABI2:" + Build.CPU_ABI2);
        } catch (Exception e) {
            ErrorHandler.handle(e);
        }
        return sbLog.toString();
    }

    /**
     * Returns Build.MANUFACTURER unchanged, not lowercased like the brand field.
     */
    public static String getManufacturer() {
        String manufacturer = "";
        try {
            manufacturer = Build.MANUFACTURER;
        } catch (Exception e) {
            ErrorHandler.handle(e);
        }
        return manufacturer;
    }

    /**
     * Reports both the legacy string SDK field and the integer SDK_INT, e.g.
     * VERSION.SDK:28,VERSION.SDK_INT:28.
     */
    public static String getSdkInfo() {
        StringBuffer sbLog = new StringBuffer();
        try {
            sbLog.append("VERSION.SDK:" + Build.VERSION.SDK);
            sbLog.append(",VERSION.SDK_INT:" + Build.VERSION.SDK_INT);
        } catch (Exception e) {
            ErrorHandler.handle(e);
        }
        return sbLog.toString();
    }

    /**
     * Needs an active, connected network. On mobile data it returns the first non-loopback IPv4
     * address found across all interfaces in enumeration order; on Wi-Fi it returns WifiInfo's
     * address formatted by formatIpAddress. Any other network type, no active network, a
     * disconnected network, or no IPv4 address found gives null.
     */
    public static String getIpAddress(Context context) {
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connManager.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            if (info.getType() == ConnectivityManager.TYPE_MOBILE) {//当前使用2G/3G/4G网络
                try {
                    Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
                    while (en.hasMoreElements()) {
                        NetworkInterface intf = en.nextElement();
                        Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses();
                        while (enumIpAddr.hasMoreElements()) {
                            InetAddress inetAddress = enumIpAddr.nextElement();
                            if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                                return inetAddress.getHostAddress();
                            }
                        }
                    }
                } catch (SocketException e) {
                    ErrorHandler.handle(e);
                }
            } else if (info.getType() == ConnectivityManager.TYPE_WIFI) { //当前使用无线网络
                WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                int ipAddressInt = wifiInfo.getIpAddress();
                return formatIpAddress(ipAddressInt);
            }
        }
        return null;
    }

    /**
     * WifiInfo packs the address with the first octet in the lowest byte, so octets are emitted
     * from low to high: 0x0101A8C0 gives 192.168.1.1. Masking with 0xFF after each shift keeps
     * sign extension from a negative int out of the octets.
     */
    public static String formatIpAddress(int ipAddress) {
        return (ipAddress & 0xFF) + "." + ((ipAddress >> 8) & 0xFF) + "." + ((ipAddress >> 16) & 0xFF) + "."
                + (ipAddress >> 24 & 0xFF);
    }

    /**
     * Picks the network provider when enabled, else GPS, else logs and returns. With a location
     * permission granted, it stores the last known location and replaces any earlier listener with
     * a new one that stores every update, so at most one listener from this class stays
     * registered.
     */
    public static void requestLocation(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context
                .LOCATION_SERVICE);
        // 获取所有可用的位置提供器
        List<String> providers = locationManager.getProviders(true);
        String locationProvider = "";
        if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            // 如果是网络定位
            Log.d("Location", "如果是网络定位");
            locationProvider = LocationManager.NETWORK_PROVIDER;
        } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
            // 如果是GPS定位
            Log.d("Location", "如果是GPS定位");
            locationProvider = LocationManager.GPS_PROVIDER;
        } else {
            Log.d("Location", "没有可用的位置提供器");
            return;
        }
        // The second group repeats the grant test without the API-level escape, so on every API
        // level fine or coarse location permission must be granted before any location call is
        // made.
        if ((Build.VERSION.SDK_INT < 23
                || ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED)
                && (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED)) {
            lastLocation = locationManager.getLastKnownLocation(locationProvider);
            if (lastLocation != null) {
                // 不为空,显示地理位置经纬度
                saveLocation(lastLocation);
            }
            // 监视地理位置变化
            if (locationListener != null) {
                locationManager.removeUpdates(locationListener);
            }
            // minTime and minDistance of 0 ask for updates as often as the provider reports them.
            // This overload delivers callbacks on the calling thread's Looper, so the caller must
            // run on a thread that has one.
            locationManager.requestLocationUpdates(locationProvider, 0,
                    0, locationListener = new LocationListener() {
                        @Override
                        public void onLocationChanged(Location location) {
                            // 如果位置发生变化,重新显示
                            float accuracy = location.getAccuracy();// 获取精确位置
                            saveLocation(location);
                        }

                        @Override
                        public void onStatusChanged(String provider, int status, Bundle extras) {
                        }

                        @Override
                        public void onProviderEnabled(String provider) {
                        }

                        @Override
                        public void onProviderDisabled(String provider) {
                        }
                    });
        }
    }

    /**
     * Overwrites the shared lastLocation and logs its latitude and longitude.
     */
    private static void saveLocation(Location location) {
        lastLocation = location;
        Log.d("Location", "纬度：" + location.getLatitude() + "经度：" + location.getLongitude());
    }

    /**
     * Formats the latest location as latitude*longitude, so 39.9 and 116.4 give 39.9*116.4;
     * returns an empty string before any location has been stored.
     */
    public static String getLocationString() {
        String result = "";
        if (lastLocation == null) {
            return result;
        }
        result = lastLocation.getLatitude() + "*" + lastLocation.getLongitude();
        return result;
    }

    /**
     * Masks out the size bits of screenLayout. Because the test is >= LARGE, both large and xlarge
     * layouts count as large.
     */
    private static boolean isLargeScreenLayout(Context context) {
        Configuration configuration = context.getResources()
                .getConfiguration();
        return (configuration.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Computes the answer once from the first caller's context and caches it in static fields.
     * Later configuration changes and other contexts are not consulted.
     */
    public static boolean isLargeScreen(Context context) {
        if (largeScreenChecked) {
            return largeScreen;
        }
        largeScreen = isLargeScreenLayout(context);
        largeScreenChecked = true;
        return largeScreen;
    }

    /**
     * Substring test on the lowercased display id; a null or empty id gives false.
     */
    public static boolean isFlymeOs() {
        return TextUtils.isEmpty(displayId) ? false : displayId.contains(flymeKeyword);
    }

    /**
     * Any non-empty value of the ROM version property counts, whatever its number.
     */
    public static boolean isMiuiOs() {
        return !TextUtils.isEmpty(miuiVersion);
    }


    /**
     * Exact match against the lowercased property value, so a raw V5 also matches, but v5.1 does
     * not.
     */
    public static boolean isMiuiV5() {
        return "v5".equals(miuiVersion);
    }

    public static boolean isMiuiV6() {
        return "v6".equals(miuiVersion);
    }


    public static boolean isMiuiV7() {
        return "v7".equals(miuiVersion);
    }

    public static boolean isMiuiV8() {
        return "v8".equals(miuiVersion);
    }

    /**
     * Same exact-match rule as isMiuiV5. For a version outside v5 to v9, each of these returns
     * false while isMiuiOs stays true.
     */
    public static boolean isMiuiV9() {
        return "v9".equals(miuiVersion);
    } 

    // Meizu device whose display id carries no x.y.z version below 5.2.4
    public static boolean isMiuiVersionSupported() {
        // Starts true, so it stays true for a null or empty display id, an id with no x.y.z
        // number, or a matched version of exactly 5.2.4. The final result also requires
        // isMeizuDevice.
        boolean supported = true;
        if (displayId != null && !displayId.equals("")) {
            Matcher matcher = Pattern.compile("(\\d+\\.){2}\\d").matcher(displayId);
            if (matcher.find()) {
                String displayVersion = matcher.group();
                if (displayVersion != null && !displayVersion.equals("")) {
                    String[] arrVersion = displayVersion.split("\\.");
                    if (arrVersion.length == 3) {
                        // Compares major, then minor, then patch against 5.2.4: 4.9.9 gives false,
                        // 6.0.0 true, 5.1.9 false, 5.3.0 true, 5.2.3 false, and 5.2.4 or higher
                        // true.
                        if (Integer.valueOf(arrVersion[0]) < 5) {
                            supported = false;
                        } else if (Integer.valueOf(arrVersion[0]) > 5) {
                            supported = true;
                        } else {
                            if (Integer.valueOf(arrVersion[1]) < 2) {
                                supported = false;
                            } else if (Integer.valueOf(arrVersion[1]) > 2) {
                                supported = true;
                            } else {
                                if (Integer.valueOf(arrVersion[2]) < 4) {
                                    supported = false;
                                } else if (Integer.valueOf(arrVersion[2]) >= 5) {
                                    supported = true;
                                }
                            }
                        }
                    }
                }
            }
        }
        return isMeizuDevice() && supported;
    }

    /**
     * True for an exact board match in mxBoards or a display id containing the flymeKeyword
     * constant.
     */
    public static boolean isMeizuDevice() {
        return isBoardIn(mxBoards) || isFlymeOs();
    }

    /**
     * Whole-string comparison on the lowercased manufacturer, unlike the brand checks below, which
     * match substrings.
     */
    public static boolean isXiaomi() {
        return Build.MANUFACTURER.toLowerCase().equals("xiaomi");
    }

    /**
     * Substring tests on the lowercased brand; either literal is enough.
     */
    public static boolean isVivo() {
        return brand.contains("vivo") || brand.contains("bbk");
    }

    public static boolean isOppo() {
        return brand.contains("oppo");
    }

    public static boolean isHuawei() {
        return brand.contains("huawei") || brand.contains("honor");
    }

    public static boolean isEssential() {
        return brand.contains(essentialKeyword);
    }

    /**
     * Substring match on the lowercased model; a null model gives false.
     */
    public static boolean isZukZ1() {
        String model = Build.MODEL;
        return model != null && model.toLowerCase().contains(zukZ1Keyword);
    }

    public static boolean isZteC2016() {
        String model = Build.MODEL;
        return model != null && model.toLowerCase().contains(zteC2016Keyword);
    }

    /**
     * Case-sensitive equality of Build.BOARD against each entry; a null board gives false.
     */
    private static boolean isBoardIn(String[] boardList) {
        String board = Build.BOARD;
        if (board != null) {
            for (String b : boardList) {
                if (board.equals(b)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * From API 19 the answer comes from an app-op check with op code 24. Below that it tests bit
     * 0x8000000 of this app's ApplicationInfo flags, and an exception there leaves false.
     */
    public static boolean canDrawOverlays(Context context) {
        boolean canDraw = false;
        if (Build.VERSION.SDK_INT >= 19) {
            canDraw = checkAppOp(context, 24);
        } else {
            try {
                canDraw = (context.getApplicationInfo().flags & 0x8000000) == 0x8000000;
            } catch (Exception e) {
                ErrorHandler.handle(e);
            }
        }

        return canDraw;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static boolean checkAppOp(Context context, int op) {
        if (Build.VERSION.SDK_INT >= 19) {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            try {
                Method method = manager.getClass().getDeclaredMethod("checkOp", int.class, int.class, String.class);
                int property = (Integer) method.invoke(manager, op,
                        Binder.getCallingUid(), context.getPackageName());

                return AppOpsManager.MODE_ALLOWED == property;
            } catch (Exception e) {
                ErrorHandler.handle(e);
            }
        }
        return false;
    }

    @Nullable
    private static String getSystemProperty(Properties prop, Method get, String key) {
        String property = prop.getProperty(key);
        if (property == null) {
            try {
                // The receiver is null because get is a static method.
                property = (String) get.invoke(null, key);
            } catch (Exception e) {
            }
        }
        if (property != null) {
            return property.toLowerCase();
        }
        return null;
    }

    /**
     * Closes a possibly null resource; an IOException is passed to ErrorHandler instead of
     * propagating.
     */
    public static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                ErrorHandler.handle(e);
            }
        }
    }
}
