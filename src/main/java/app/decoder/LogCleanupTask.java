/*
 * Runnable that closes FileLogger's writer, makes sure the log directory exists, and deletes log
 * files at least keepDays old.
 */
package app.decoder;

import java.io.File;

/**
 * 日志清除任务
 */
public final class LogCleanupTask implements Runnable {
    public final String logDir;
    public final int keepDays;

    public LogCleanupTask(String logDir, int keepDays) {
        this.logDir = logDir;
        this.keepDays = keepDays;
    }

    @Override
    public void run() {
        // Closing first means the next log message reopens its file after the cleanup.
        FileLogger.closeWriter();
        File dir = new File(logDir);
        // If the directory cannot be created, file logging is switched off.
        if (!dir.exists() && !dir.mkdirs()) {
            FileLogger.enabled = false;
            return;
        }
        // Zero or a negative value keeps every file.
        if (keepDays <= 0) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        // The long literals prevent int overflow; for example, 7 days gives 604,800,000 ms.
        long keepMillis = keepDays * 24L * 60L * 60L * 1000L;
        long now = System.currentTimeMillis();
        for (File file : files) {
            if (file == null || !file.isFile()) {
                continue;
            }
            String name = file.getName();
            // Only files carrying FileLogger's prefix and suffix are considered; other files in
            // the directory are left alone.
            if (!name.startsWith(FileLogger.FILE_PREFIX) || !name.endsWith(FileLogger.FILE_SUFFIX)) {
                continue;
            }
            if (now - file.lastModified() >= keepMillis) {
                file.delete();
            }
        }
    }
}
