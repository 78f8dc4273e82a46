// Stand-in for Baidu mobile statistics (com.baidu.mobstat.StatService), not served by any registry: keeps the events in memory.
package com.baidu.mobstat;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Records every page and event call as one line of text instead of sending it anywhere. The
 * context is not used, so a null context is accepted.
 */
public class StatService {

    private static final List<String> EVENTS = new ArrayList<>();

    public static void onPageStart(Context context, String pageName) {
        record("pageStart " + pageName);
    }

    public static void onPageEnd(Context context, String pageName) {
        record("pageEnd " + pageName);
    }

    public static void onEvent(Context context, String eventId, String label, int acc) {
        record("event " + eventId + " " + label + " " + acc);
    }

    public static void onEventDuration(Context context, String eventId, String label, long milliseconds) {
        record("eventDuration " + eventId + " " + label + " " + milliseconds);
    }

    /**
     * A copy of the lines recorded so far, oldest first.
     */
    public static List<String> getEvents() {
        synchronized (EVENTS) {
            return new ArrayList<>(EVENTS);
        }
    }

    private static void record(String event) {
        synchronized (EVENTS) {
            EVENTS.add(event);
        }
    }
}
