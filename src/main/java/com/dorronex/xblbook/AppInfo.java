/*
 * Caches device and version values in static fields that init fills once from the given context:
 * three through DeviceInfoUtils and the version name from the package manager. The getters only
 * return these fields, so each returns null until init has run, except getDeviceType, which
 * returns the constant 1.
 */
package com.dorronex.xblbook;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.dorronex.xblbook.utils.DeviceInfoUtils;

/**
 * Device and version values sent with every request. They are read once at start.
 */
public class AppInfo {

    /**
     * Device type reported for this app: Android.
     */
    private static final int DEVICE_TYPE_ANDROID = 1;

    private static String udid;
    private static String deviceId;
    private static String channel;
    private static String versionName;

    static void init(Context context) {
        udid = DeviceInfoUtils.getUdid(context);
        deviceId = DeviceInfoUtils.getDeviceId(context);
        channel = DeviceInfoUtils.getChannel(context);
        try {
            // The lookup is for this app's own package. If it throws NameNotFoundException,
            // versionName stays null, and both getVersion and getVersionName then return null.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // 获取失败时不带版本号
        }
    }

    public static String getUdid() {
        return udid;
    }

    public static String getDeviceId() {
        return deviceId;
    }

    public static int getDeviceType() {
        return DEVICE_TYPE_ANDROID;
    }

    /**
     * The version sent to the server is the version name, e.g. "1.0.0".
     */
    public static String getVersion() {
        return versionName;
    }

    public static String getChannel() {
        return channel;
    }

    public static String getVersionName() {
        return versionName;
    }
}
