/*
 * Sends each log message to logcat and, when file logging is enabled and a directory is set,
 * appends a formatted line to a per-day file on one background HandlerThread. log() filters by
 * level, prints to logcat, and builds the text on the calling thread. Under lock it then takes a
 * snapshot of logDir and gets the handler from ensureHandler(). The posted task calls
 * openLogFile(), which reuses the writer while the day matches and otherwise closes it and opens
 * that day's file in append mode. The writer state (logWriter, currentDate, pendingLines,
 * lastFlushTime) is shared by the posted tasks and closeWriter(), which resets it.
 */
package app.decoder;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 文件日志工具。
 */
public abstract class FileLogger {

    /**
     * Read under lock in log(); when false, messages still reach logcat but are not written to
     * file. LogCleanupTask sets it to false when the directory cannot be created.
     */
    public static volatile boolean enabled;

    /**
     * Minimum level for both logcat and file output. With the default INFO (4), DEBUG (3) and
     * VERBOSE (2) calls return at once.
     */
    public static volatile int logLevel = Log.INFO;
    /**
     * Captured once when the class loads and written into every file line next to the caller's
     * thread id.
     */
    public static final int pid = Process.myPid();

    /**
     * An empty directory turns file output off even when enabled is true.
     */
    public static volatile String logDir = "";
    /**
     * Open writer for the file of currentDate, or null when closed; openLogFile() creates it and
     * closeWriter() clears it.
     */
    public static BufferedWriter logWriter;
    /**
     * Day (yyyy-MM-dd) of the open file; openLogFile() compares it with today to switch files when
     * the day changes.
     */
    public static String currentDate = "";
    /**
     * Lines written since the last flush; a message with a stack trace counts as 2.
     */
    public static int pendingLines;
    public static long lastFlushTime;

    /**
     * LogCleanupTask also uses this prefix and suffix, so cleanup only deletes files named like
     * the log files.
     */
    static final String FILE_PREFIX = "bgspreview_";
    static final String FILE_SUFFIX = ".log";

    /**
     * Created lazily by ensureHandler() and recreated if the thread has died.
     */
    public static HandlerThread logThread;
    public static Handler logHandler;
    /**
     * Guards reads of enabled and logDir and creation of the handler thread.
     */
    public static final Object lock = new Object();

    /**
     * These shortcuts pass no Throwable; call log() directly to record a stack trace.
     */
    public static void v(String tag, String msg) {
        log(Log.VERBOSE, tag, msg, null);
    }

    public static void d(String tag, String msg) {
        log(Log.DEBUG, tag, msg, null);
    }

    public static void i(String tag, String msg) {
        log(Log.INFO, tag, msg, null);
    }

    public static void w(String tag, String msg) {
        log(Log.WARN, tag, msg, null);
    }

    public static void e(String tag, String msg) {
        log(Log.ERROR, tag, msg, null);
    }

    /**
     * 核心日志方法：同时输出 AndroidLog（logcat）和文件。
     */
    public static void log(int level, String tag, String msg, Throwable tr) {
        // Level must be at least logLevel and within 1..Log.ERROR (6); Log.ASSERT (7) fails the
        // range check, so nothing is output at all.
        boolean shouldLog = level >= logLevel && level >= 1 && level <= Log.ERROR;
        if (!shouldLog) {
            return;
        }
        // Logcat output happens before the enabled check, so it is produced even when file logging
        // is off.
        switch (level) {
            case Log.VERBOSE:
                if (tr == null) {
                    Log.v(tag, msg);
                } else {
                    Log.v(tag, msg, tr);
                }
                break;
            case Log.DEBUG:
                if (tr == null) {
                    Log.d(tag, msg);
                } else {
                    Log.d(tag, msg, tr);
                }
                break;
            case Log.INFO:
                if (tr == null) {
                    Log.i(tag, msg);
                } else {
                    Log.i(tag, msg, tr);
                }
                break;
            case Log.WARN:
                if (tr == null) {
                    Log.w(tag, msg);
                } else {
                    Log.w(tag, msg, tr);
                }
                break;
            case Log.ERROR:
                if (tr == null) {
                    Log.e(tag, msg);
                } else {
                    Log.e(tag, msg, tr);
                }
                break;
            // Only level 1 passes the range check without matching a case; it goes to logcat at
            // INFO.
            default:
                if (tr == null) {
                    Log.i(tag, msg);
                } else {
                    Log.i(tag, msg, tr);
                }
                break;
        }

        // 1. 拼接日志内容
        int tid = Process.myTid();
        StringBuilder sb = new StringBuilder();
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe and
        // log() runs on any caller thread. The time is the call time, not the later write time.
        sb.append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date())).append(" ");
        sb.append(pid).append(" ").append(tid).append(" ");

        String levelName;
        switch (level) {
            case Log.VERBOSE:
                levelName = "V";
                break;
            case Log.DEBUG:
                levelName = "D";
                break;
            case Log.INFO:
                levelName = "I";
                break;
            case Log.WARN:
                levelName = "W";
                break;
            case Log.ERROR:
                levelName = "E";
                break;
            default:
                // Level 1 is written as the digit "1" instead of a letter.
                levelName = String.valueOf(level);
                break;
        }

        sb.append(levelName).append(" ");
        // A line reads "time pid tid L tag: msg", and a null tag or message becomes an empty
        // string.
        sb.append(tag == null ? "" : tag).append(": ").append(msg == null ? "" : msg);

        final String line = sb.toString();
        // The stack trace is rendered on the caller thread; with no Throwable it is empty and the
        // write step skips it.
        final String throwStr = tr == null ? "" : android.util.Log.getStackTraceString(tr);

        // 2. 准备写入参数（在调用线程中）
        final String dir;
        final Handler handler;
        boolean ok = false;
        // The check and the snapshot happen together under lock, so a disabled logger returns
        // before any background thread is started.
        synchronized (lock) {
            if (!enabled || TextUtils.isEmpty(logDir)) {
                return; // 日志未启用，直接返回
            }
            ok = true;
            dir = logDir;
            // The first enabled message starts the HandlerThread.
            handler = ensureHandler();
        }
        if (!ok || handler == null) {
            return;
        }

        // 3. 异步写入文件
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // False when the directory is empty or cannot be created; the message is then
                    // dropped from the file.
                    if (!openLogFile(dir)) {
                        return;
                    }
                    logWriter.write(line);
                    logWriter.newLine();
                    pendingLines++;

                    if (!TextUtils.isEmpty(throwStr)) {
                        logWriter.write(throwStr);
                        // Adds a line break only if the rendered trace does not already end with
                        // one, so the next entry starts on a new line.
                        if (!throwStr.endsWith("\n")) {
                            logWriter.newLine();
                        }
                        pendingLines++;
                    }

                    // 4. 智能刷盘：攒够 50 条 / 距上次刷盘满 1s / 警告及以上级别
                    boolean needFlush = false;
                    // WARN and ERROR flush at once, so they reach disk even if the process dies
                    // soon after.
                    if (level >= Log.WARN) {
                        needFlush = true;
                    } else {
                        long now = System.currentTimeMillis();
                        // The check runs only when a line is written. For example, 10 INFO lines
                        // within 200 ms of the last flush stay buffered until a 50th line arrives
                        // or a line comes at least 1000 ms after the last flush.
                        if (pendingLines >= 50 || (now - lastFlushTime) >= 1000) {
                            needFlush = true;
                        }
                    }

                    if (needFlush && logWriter != null) {
                        logWriter.flush();
                        lastFlushTime = System.currentTimeMillis();
                        pendingLines = 0;
                    }
                } catch (IOException e) {
                    // On a write failure the writer is closed and cleared, so the next message
                    // tries to open the file again.
                    closeWriter();
                }
            }
        });
    }



    /**
     * 刷盘并关闭
     */
    public static void closeWriter() {
        // Even with no writer, the date and counter are reset so the next openLogFile() starts
        // from scratch.
        if (logWriter == null) {
            currentDate = "";
            pendingLines = 0;
            return;
        }
        try {
            // Flush and close fail separately, and both failures are ignored, so the state below
            // is always reset.
            logWriter.flush();
        } catch (IOException ignored) {
        }
        try {
            if (logWriter != null) {
                logWriter.close();
            }
        } catch (IOException ignored) {
        }
        logWriter = null;
        currentDate = "";
        pendingLines = 0;
    }

    /**
     * Returns true with logWriter ready for today, creating the directory if needed. Returns false
     * if dirPath is empty or the directory cannot be made. Open failures are thrown as
     * IOException.
     */
    public static boolean openLogFile(String dirPath) throws IOException {
        if (TextUtils.isEmpty(dirPath)) {
            return false;
        }
        File dir = new File(dirPath);
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }

        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        // Same day and open writer: reuse it. The first message after midnight gets a new day
        // string, which closes the old file and opens a new one.
        if (logWriter != null && TextUtils.equals(currentDate, day)) {
            return true;
        }

        closeWriter();
        // The file name is built from FILE_PREFIX, the day and FILE_SUFFIX. Append mode means a
        // restart on the same day adds to the existing file.
        File file = new File(dir, AppUtils.concat(FILE_PREFIX, day, FILE_SUFFIX));
        logWriter = new BufferedWriter(new FileWriter(file, true));
        currentDate = day;
        // The flush timer and counter start from the moment the file opens.
        lastFlushTime = System.currentTimeMillis();
        pendingLines = 0;
        return true;
    }

    /**
     * 确保后台线程已初始化
     */
    public static Handler ensureHandler() {
        // Builds a new thread if none exists yet or the old one is no longer alive. It is called
        // under lock from log(), so only one thread is created at a time.
        if (logHandler == null || logThread == null || !logThread.isAlive()) {
            logThread = new HandlerThread("PureLogger-FileLog");
            logThread.start();
            logHandler = new Handler(logThread.getLooper());
        }
        return logHandler;
    }

}
