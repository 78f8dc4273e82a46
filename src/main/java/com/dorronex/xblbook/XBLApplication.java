/*
 * Publishes the application object through static getters and loads AppInfo at start. In onCreate,
 * super runs first and then instance is set, so getInstance and getContext return null before that
 * point; AppInfo.init then reads its values through this context.
 */
package com.dorronex.xblbook;

import android.app.Application;
import android.content.Context;

/**
 * The application. It keeps the one instance for the static getters and reads the device and
 * version values that every request sends.
 */
public class XBLApplication extends Application {

    private static XBLApplication instance;

    public static XBLApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Read before the first request, because Constants.getCommonParams copies them only once.
        AppInfo.init(this);
    }
}
