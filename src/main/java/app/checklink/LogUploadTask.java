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
        // Any exception ends the task quietly. Only a fixed message is logged, not the exception.
        try {
            LogUploadHelper2.uploadLogFile(uploadConfig, logFile);
        } catch (Exception e) {
            Log.i("LogUploadHelper", "e");
        }
    }
}
