// Plain stand-in for the "smart" cloud-phone SDK's step timer (com.smart.log.LogTimer), written for
// this project: it keeps the named step durations of the current start in order.
package com.smart.log;

import java.util.ArrayList;
import java.util.List;

public final class LogTimer {
    private static final LogTimer INSTANCE = new LogTimer();
    private final List<String> timeCost = new ArrayList<>();

    public static LogTimer getInstance() {
        return INSTANCE;
    }

    public synchronized void add(String step, long millis) {
        timeCost.add(step + ":" + millis);
    }

    public synchronized List<String> getTimeCost() {
        return new ArrayList<>(timeCost);
    }
}
