/*
 * Runs one log file upload on whichever thread executes it, pairing a fixed upload config with a
 * fixed file.
 */
package app.checklink;

import android.util.Log;

import java.io.File;

/**
 * 日志上报任务
 */
public final class LogUploadTask implements Runnable {
    public final LogUploadAuthRsp.UploadConfig uploadConfig;
    public final File logFile;

    public LogUploadTask(final LogUploadAuthRsp.UploadConfig uploadConfig, File logFile) {
        this.uploadConfig = uploadConfig;
        this.logFile = logFile;
    }

    @Override
    public void run() {
        // Any exception ends the task. The exception is logged with its cause.
        try {
            // Both fields are final, so each task uploads one file once per run.
            LogUploadHelper2.uploadLogFile(uploadConfig, logFile);
        } catch (Exception e) {
            Log.e("LogUploadHelper", "log file upload failed: " + logFile, e);
        }
    }
}
