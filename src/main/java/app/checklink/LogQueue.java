package app.checklink;

/**
 * Where and how often QoS samples are posted, as configured by play-qos-report-config. Reporting
 * stays off until that config enables it.
 */
public final class LogQueue {
    public boolean reportEnabled;
    /** Seconds between two posts. */
    public long reportCycle;
    public String reportUrl;
    public long lastReportTime;
}
