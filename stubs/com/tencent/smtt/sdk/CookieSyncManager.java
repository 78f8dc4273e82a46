// Stand-in for Tencent X5's CookieSyncManager (com.tencent.smtt.sdk), not served by any registry; hands on to android.webkit.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.webkit.CookieManager;

public class CookieSyncManager {

    private static CookieSyncManager instance;

    private CookieSyncManager() {
    }

    public static synchronized CookieSyncManager createInstance(Context context) {
        if (instance == null) {
            instance = new CookieSyncManager();
        }
        return instance;
    }

    /**
     * null until createInstance has been called.
     */
    public static synchronized CookieSyncManager getInstance() {
        return instance;
    }

    /**
     * Writes the cookies of android.webkit's cookie store to disk.
     */
    public void sync() {
        CookieManager.getInstance().flush();
    }
}
