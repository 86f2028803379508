/*
 * Shared status flags, error details, timing and frame counters that callers read and write
 * directly. setErrCode records an error; passing -1 resets errCode only, leaving hasError and
 * errTime as they were.
 */
package app.checklink;

import android.util.Log;

public final class CommonStates {
    public boolean started = false;
    public boolean stopped = false;
    public volatile boolean connected = false;
    public volatile boolean hasError = false;
    public int errCode = -1;
    public long errTime = -1;
    public long startTime = -1;
    public FrameCounters stats = new FrameCounters();
    public boolean enabled = true;

    /**
     * Any code other than -1 also stamps errTime and raises hasError; the final assignment applies
     * to both cases.
     */
    public final void setErrCode(int code) {
        if (code != -1) {
            Log.d("CommonStates", "setErrCode errCode：" + code);
            this.errCode = code;
            this.errTime = System.currentTimeMillis();
            this.hasError = true;
        }

        this.errCode = code;
    }
}
