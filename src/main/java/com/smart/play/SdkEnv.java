package com.smart.play;

import android.app.Application;

import com.smart.log.SmartLog;

public class SdkEnv {
    private static SdkEnv instance = new SdkEnv();
    private byte[] idLock;
    private long lastIdTime;
    private int initState;
    private volatile boolean initThreadStarted;
    public static String sdkVersion;

    private SdkEnv() {
        this.idLock = new byte[0];
        this.initState = 0;
        this.initThreadStarted = false;
    }

    public String getVersion() {
        return "2.4.0";
    }

    /**
     * Synchronized, so the first call is the only one that sets initThreadStarted. Every later
     * call returns early and its arguments are ignored.
     */
    public synchronized void init(Application application, int logLevel, boolean tcpCache, String path) {
        SmartLog.i("init inited: " + this.initState + ", mIisStartInitThread: " + this.initThreadStarted);
        if (this.initState == 1 || this.initThreadStarted) {
            return;
        }
        this.initThreadStarted = true;
    }

    /**
     * The id is the current time in milliseconds, moved past the last id's time, cast to int, so only the low 32 bits are kept and
     * the value can be negative.
     */
    public int nextId() {
        int valueOf;
        synchronized (this.idLock) {
            long now = System.currentTimeMillis();
            if (now <= this.lastIdTime) {
                now = this.lastIdTime + 1;
            }
            this.lastIdTime = now;
            valueOf = (int) now;
        }
        return valueOf;
    }

    public static SdkEnv getInstance() {
        return instance;
    }
}
