/*
 * Reads the install channel and device identifiers, and as a side effect writes each one to shared
 * preferences under "channel", "deviceid" or "udid". On an exception the channel falls back to ""
 * and the identifiers to "0".
 */
package com.dorronex.xblbook.utils;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

/**
 * 手机设备信息
 */
public class DeviceInfoUtils {

    /**
     * 得到渠道号
     */
    public static String getChannel(Context context) {
        String channel = null;
        try {
            // When getMetaDataString gives null, that null is passed to putString and returned; an
            // exception skips the write entirely.
            channel = AppMetaUtils.getMetaDataString(context, "BaiduMobAd_CHANNEL");
            SpUtils.putString("channel",channel);
        } catch (Exception e) {
            channel = "";
        }
        return channel;
    }
    /**
     * 得到手机的设备id
     */
    public static String getDeviceId(Context context) {
        String deviceid = null;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // getDeviceId needs the phone-state permission; without it the SecurityException lands
            // in the catch and "0" is saved and returned.
            deviceid = telephonyManager.getDeviceId();
            if(TextUtils.isEmpty(deviceid)){
                deviceid = "0";
            }
            SpUtils.putString("deviceid",deviceid);
        } catch (Exception e) {
            deviceid = "0";
            SpUtils.putString("deviceid",deviceid);
        }
        return deviceid;
    }

    /**
     * 得到手机的 android_id
     */
    public static String getUdid(Context context) {
        String android_id = null;
        try {
            // Unlike getDeviceId, a null or empty result is not replaced by "0" here; only an
            // exception gives "0".
            android_id = Settings.System
                    .getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            SpUtils.putString("udid",android_id);
        } catch (Exception e) {
            SpUtils.putString("udid","0");
            android_id = "0";
        }
        return android_id;
    }
}
