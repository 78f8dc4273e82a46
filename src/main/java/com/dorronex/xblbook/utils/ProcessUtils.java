/*
 * Tells whether the code runs in the app's main process by finding the current pid among the
 * running processes and comparing that entry's name with the package name, ignoring case. An
 * exception, or a pid missing from the list, counts as the main process.
 */
package com.dorronex.xblbook.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;
import android.text.TextUtils;

import java.util.List;

public class ProcessUtils {

    /**
     * 根据pid获取进程名称
     */
    private static String getProcessNameByPid(Context context, int pid) {
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (mActivityManager == null) return "";
        // A null list throws in the loop below; isMainProcess catches that and answers true.
        List<ActivityManager.RunningAppProcessInfo> processList = mActivityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo process : processList) {
            if (process == null) continue;
            if (process.pid == pid) {
                return process.processName;
            }
        }
        return "";
    }

    /**
     * 判断是不是UI主进程
     */

    public static boolean isMainProcess(Context context){
        boolean isMainProcess = true;
        try{
            int currentPid = Process.myPid();
            String processName = getProcessNameByPid(context, currentPid);
            if (!TextUtils.isEmpty(processName)) {
                // A secondary process is named with a colon suffix after the package name, such as
                // ":remote", so its name compares unequal and the answer is false.
                isMainProcess = "com.dorronex.xblbook".equalsIgnoreCase(processName);
            }
        }catch (Exception ex){
            isMainProcess = true;
        }
        return isMainProcess;
    }
}
