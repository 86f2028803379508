// Plain stand-in for the "smart" cloud-phone SDK's timing statistics (com.smart.log.TimeStats),
// written for this project: it keeps the recorded times in memory; flush() logs and clears them.
package com.smart.log;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TimeStats {
    private static final TimeStats INSTANCE = new TimeStats();
    private final Map<String, Long> times = new LinkedHashMap<>();

    public static TimeStats getInstance() {
        return INSTANCE;
    }

    private static void record(String name, long time) {
        synchronized (INSTANCE.times) {
            INSTANCE.times.put(name, time);
        }
    }

    public static void recordLoadBegin(long time) { record("loadBegin", time); }
    public static void recordLoadEnd(long time) { record("loadEnd", time); }
    public static void recordInitBegin(long time) { record("initBegin", time); }
    public static void recordInitEnd(long time) { record("initEnd", time); }
    public static void recordStart(long time) { record("start", time); }
    public static void recordPaasRequest(long time) { record("paasRequest", time); }
    public static void recordPaasResponse(long time) { record("paasResponse", time); }
    public static void recordFirstFrame(long time) { record("firstFrame", time); }
    public static void recordChangeInstance(long time) { record("changeInstance", time); }

    public void flush() {
        synchronized (times) {
            Log.d("TimeStats", times.toString());
            times.clear();
        }
    }
}
