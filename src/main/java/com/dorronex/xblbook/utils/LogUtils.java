/*
 * Writes error and info lines to logcat only in debug mode; a null tag drops the message, and a
 * null message is logged as "null".
 */
package com.dorronex.xblbook.utils;

import android.util.Log;

import com.dorronex.xblbook.Constants;

public class LogUtils {

    public static void logError(String tag, String msg){
        if(!Constants.isDebugMode()) return;
        if(tag==null) return;
        Log.e(tag, ""+msg);
    }

    public static void logInfo(String tag, String msg){
        if(!Constants.isDebugMode()) return;
        if(tag==null) return;
        Log.i(tag,""+msg);
    }

}
