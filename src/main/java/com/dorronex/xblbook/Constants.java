/*
 * Static app-wide settings: a base URL read from a system property, a browser URL that
 * MainActivity opens from its search tab, and a lazily filled map of device and app parameters.
 */
package com.dorronex.xblbook;

import java.util.HashMap;
import java.util.Map;

public class Constants {
    public static Map<String, String> commonParams = new HashMap<>();
    public static String browserUrl = "";
   

    public static String getBaseUrl() {
        return System.getProperty("xblbook.baseUrl", "https://books.example");
    }


    public static void setBrowserUrl(String browserUrl) {
        Constants.browserUrl = browserUrl;
    }

    public static Map<String, String> getCommonParams() {
        if (commonParams == null){
            commonParams = new HashMap<>();
        }
        // The map is filled from AppInfo only while it is empty, so later calls return the same
        // entries; if the map is emptied, the next call refills it.
        if (commonParams.size() == 0){
            commonParams.put("udid", AppInfo.getUdid());
            commonParams.put("deviceid", AppInfo.getDeviceId());
            commonParams.put("devicetype", String.valueOf(AppInfo.getDeviceType()));
            commonParams.put("version", AppInfo.getVersion());
            commonParams.put("channel", AppInfo.getChannel());
        }
        return commonParams;
    }

    
    public static boolean isDebugMode() {
        return false;
    }

}
