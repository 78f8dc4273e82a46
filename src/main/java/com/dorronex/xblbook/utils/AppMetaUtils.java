/*
 * Reads values from the app's manifest metadata and converts display units, with static, stateless
 * methods. getMetaDataString looks a key up first as a string and, when that gives null or "",
 * falls back to reading it as a boolean; it returns null only when the context, key, package info
 * or metadata bundle is missing.
 */
package com.dorronex.xblbook.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

public class AppMetaUtils {

    public static int dipToPx(Context context, float dipValue){
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel, e.g. 10 dip at density 2.75
        // gives 27.5 + 0.5 = 28 px.
        return (int) (dipValue * scale + 0.5f);
    }

    public static String getMetaDataString(Context context, String key) {
        String value = null;
        if (context == null || key == null) {
            return value;
        }
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            Bundle bundle = null;
            if (ai != null) {
                bundle = ai.metaData;
            }
            if (bundle == null) {
                return value;
            }
            try {

                // 先以String读取
                value = bundle.getString(key);

            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Bundle.getBoolean gives false for an absent or non-boolean key, so once the bundle
            // exists the result is "true" or "false", never null or empty.
            if (TextUtils.isEmpty(value)) {
                // 以Boolean读取
                value = String.valueOf(bundle.getBoolean(key));

            }
        } catch (PackageManager.NameNotFoundException e) {
            // 找不到包信息时返回当前值
        }
        return value;
    }
}
