/*
 * Forwards page-start, page-end, event and duration reports to the Baidu mobile statistics
 * service, logging events and durations through LogUtils in debug mode. Each event is reported
 * with a count of 1.
 */
package com.dorronex.xblbook.utils;

import android.content.Context;

import com.baidu.mobstat.StatService;

public class StatisticsUtils {

    public static void onPageEnd(Context context, String pageName){
        StatService.onPageEnd(context, pageName);
    }

    public static void onPageStart(Context context, String pageName){ StatService.onPageStart(context, pageName); }

    public static  void onEvent(Context context, String eventType, String label){
        sendEvent(context, eventType, label);
    }

    private static  void sendEvent(Context context, String eventType, String label){
        StatService.onEvent(context, eventType, label, 1);
        LogUtils.logInfo("StatisticsUtil","事件：" + eventType + "响应");
    }

    public static  void onEventFormatted(Context context, String pageId, int type, String label){
        // pageId is a format pattern, so it needs a placeholder such as %d, e.g. "page_%d" with
        // type 3 gives "page_3"; a pattern without one is used unchanged.
        String eventId = String.format(pageId,type);
        sendEvent(context, eventId, label);
    }

    public static  void onEventDuration(Context context, String eventType, String label, long durationTime){
        StatService.onEventDuration(context, eventType, label, durationTime);
        LogUtils.logInfo("StatisticsUtil","事件："+eventType+" 停留时长：" + durationTime);
    }
}
