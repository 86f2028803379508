/*
 * Collects video evaluation JSON that WebrtcCoreCallback pushes during playback, and either writes
 * it as timestamped lines to a local evaData.log or batches it for periodic HTTP upload.
 * setReportInfo has to run before start in instant mode, because start refuses to begin unless a
 * token, a filename and a positive gap are already set. start installs the callback that feeds
 * appendData. It then either runs a HandlerThread whose handler calls reportEvaData every
 * reportGap seconds, or opens the log file and starts a thread that drains LOG_QUEUE into it.
 * destroy stops collection, detaches the callback and tears down both the thread and the handler.
 * All state is static, so only one collection session exists at a time.
 */
package com.nortetec.play;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.armvm.log.SWLog;
import com.baidu.armvm.mciwebrtc.WebrtcCoreCallback;
import com.nortetec.base.http.HttpUtils;
import com.nortetec.base.uplog.StatisticsHelper;

import app.checklink.HandlerHelper;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class FullLinkVideoQualityUtil {
    private static final String TAG = "FullLinkVideoQuality";
    private static final int HANDLER_REPORT_VIDEO_QUALITY = 10;
    /**
     * The pending upload batch, guarded by DATA_LOCK. Null means nothing is pending, and
     * reportEvaData swaps it out for null on each send.
     */
    private static List<JSONObject> evaData;
    private static String reportUrl;
    private static String reportToken;
    /**
     * Measured in seconds and multiplied by 1000 for handler delays; for example, 2 gives an
     * upload every 2000 ms.
     */
    public static int reportGap = 1;
    private static String reportFilename;

    private static ManagerHandler mManagerHandler;
    private static HandlerThread mHandlerThread;

    private static String reportPadCode;
    private static boolean instantReport;
    private static BufferedWriter writer;
    public volatile static boolean sAllowCollectEvaData = false;
    private static Thread logThread;
    /**
     * Created without a capacity, so its bound is Integer.MAX_VALUE and offer in appendData fails
     * only after that many lines are queued.
     */
    private static final BlockingQueue<String> LOG_QUEUE = new LinkedBlockingQueue<>();
    private static final Object DATA_LOCK = new Object();
    private static final Object WRITER_LOCK = new Object();
    /**
     * SimpleDateFormat keeps mutable state between calls, which is why appendData synchronizes on
     * it before formatting.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("MM dd HH:mm:ss.SSS", Locale.getDefault());
    public static String evaDataLogFile;

    /**
     * Drops content when collection is off or the string is empty. In file mode it queues a line
     * prefixed with the "MM dd HH:mm:ss.SSS" time. In instant mode it parses the content as JSON
     * and buffers it for upload.
     */
    public static void appendData(String content) {
        if (!sAllowCollectEvaData || TextUtils.isEmpty(content)) {
            return;
        }
        if (!instantReport) {
            String timestampedMessage;
            synchronized (dateFormat) {
                timestampedMessage = dateFormat.format(new Date()) + " " + content;
            }
            if (!LOG_QUEUE.offer(timestampedMessage)) {
                Log.w(TAG, "Log queue is full, dropping log: " + timestampedMessage);
            }
        } else {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(content);
                if (jsonObject.has("downRate")) {
                    // Converts the rate to kilo-units with up to three decimals, stored as a
                    // string: 1536 becomes 1.5 and gives "1.5", and 2048 becomes 2.0 and gives
                    // "2". If getInt throws, the catch below runs with jsonObject already built,
                    // so the object is still buffered with its original downRate and no timestamp.
                    String formattedDownRate = new DecimalFormat("#.###").format(jsonObject.getInt("downRate") / (1024.0));
                    jsonObject.put("downRate", formattedDownRate);
                }
                jsonObject.put("timestamp", System.currentTimeMillis());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Null only when the content was not valid JSON at all, in which case nothing is
            // buffered.
            if (jsonObject == null) {
                return;
            }
            synchronized (DATA_LOCK) {
                if (evaData == null) {
                    evaData = new ArrayList<>();
                }
                evaData.add(jsonObject);
            }
        }
    }



    /**
     * Each message triggers a report and then schedules the next one, forming a loop at reportGap
     * seconds that runs until destroy removes pending messages.
     */
    public static class ManagerHandler extends Handler {

        public ManagerHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == HANDLER_REPORT_VIDEO_QUALITY) {
                reportEvaData();
                HandlerHelper.sendDelayed(mManagerHandler, HANDLER_REPORT_VIDEO_QUALITY, reportGap * 1000L);
            }
        }
    }

    public static void start(String padCode, boolean report, boolean instantReport_) {
        // The token is printed only when it is empty; any non-empty token is shown as "***".
        ToastUtils.logMessage(TAG, "start report:" + report + " padCode:" + padCode + " reportToken:" + (TextUtils.isEmpty(reportToken) ? reportToken : "***") + " reportFilename:" + reportFilename + " reportGap:" + reportGap);
        if (!report || TextUtils.isEmpty(padCode)) {
            return;
        }
        // The upload URL is not checked here. reportEvaData checks it later, and with an empty URL
        // the batch stays buffered instead of being sent.
        if (instantReport_ && (TextUtils.isEmpty(reportToken) || TextUtils.isEmpty(reportFilename) || reportGap <= 0)) {
            return;
        }
        instantReport = instantReport_;
        reportPadCode = padCode;
        // Discards any batch left from an earlier session before collection is switched on.
        evaData = null;
        sAllowCollectEvaData = true;
        // Assigning the static callback replaces any earlier one, and all four info kinds funnel
        // into appendData.
        WebrtcCoreCallback.onVideoEvaDataCallback = new WebrtcCoreCallback.OnVideoEvaDataCallback() {
            @Override
            public void onVideoDecodeInfo(String json) {
                appendData(json);
            }

            @Override
            public void onVideoPlayInfo(String json) {
                appendData(json);
            }

            @Override
            public void onVideoCaptureInfo(String json) {
                appendData(json);
            }

            @Override
            public void onVideoRenderInfo(String json) {
                appendData(json);
            }
        };
        // The mode is fixed here: instant mode creates no log file, and file mode schedules no
        // uploads.
        if (instantReport_) {
            mHandlerThread = new HandlerThread("WebrtcVideoQuality");
            mHandlerThread.start();
            mManagerHandler = new ManagerHandler(mHandlerThread.getLooper());
            HandlerHelper.sendDelayed(mManagerHandler, HANDLER_REPORT_VIDEO_QUALITY, reportGap * 1000L);
        } else {
            createEvaDataFile();
        }
    }

    public static void setReportInfo(String url, String token, int gap, String filename) {
        reportUrl = url;
        reportToken = token;
        reportGap = gap;
        reportFilename = filename;
    }

    /**
     * The first null check is a cheap exit without the lock. The check repeats inside the lock
     * because destroy can clear the batch in between. Copying the list and nulling it means
     * appends made during the HTTP call start a fresh list. The body carries padCode, evaData,
     * fileName and dataTime, and the token is sent as the Authorization header.
     */
    public static void reportEvaData() {
        if (evaData == null || TextUtils.isEmpty(reportUrl)) {
            ToastUtils.logMessage(TAG, "start evaData:" + evaData + " reportUrl:" + reportUrl);
            return;
        }
        List<JSONObject> tempEvaData;
        synchronized (DATA_LOCK) {
            if (evaData == null) {
                return;
            }
            tempEvaData = new ArrayList<>(evaData);
            evaData = null;
        }
        if (tempEvaData.isEmpty()) {
            return;
        }
        Map<String, Object> data = new HashMap<>();
        data.put("padCode", reportPadCode);
        data.put("evaData", tempEvaData);
        data.put("fileName", reportFilename);
        data.put("dataTime", String.valueOf(System.currentTimeMillis()));
        JSONObject jsonObject = new JSONObject(data);
        Map<String, String> headersMap = new HashMap<>();
        headersMap.put("Authorization", reportToken);
        ToastUtils.logMessage(TAG, "reportEvaData: " + jsonObject);
        HttpUtils.request(headersMap, reportUrl, jsonObject.toString(), 3000, FullLinkVideoQualityUtil::logReportResponseBody);
    }

    /**
     * Strips one trailing slash, creates the directory if it is missing, and opens evaData.log
     * with append set to false, so each start truncates the previous log. If the directory cannot
     * be made or the file cannot be opened, no writer thread is started.
     */
    private static void createEvaDataFile() {
        String path = StatisticsHelper.getFilePath();
        if (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }

        File dirs = new File(path);
        boolean exists = dirs.exists();
        if (!exists) {
            exists = dirs.mkdirs();
        }

        if (exists) {
            // File(parent, child) joins the two paths, so the leading slash still yields a file
            // inside dirs.
            File evaDataLog = new File(dirs, "/evaData.log");
            evaDataLogFile = evaDataLog.getAbsolutePath();
            StatisticsHelper.setEvaDataLogPath(evaDataLogFile);
            try {
                writer = new BufferedWriter(new FileWriter(evaDataLog, false));
            } catch (Exception e) {
                SWLog.c(TAG, "create evaData log file failed");
                return;
            }

            // Started only after the writer is open, because the drain loop writes to it on every
            // line it takes.
            logThread = new Thread(FullLinkVideoQualityUtil::drainLogQueueLoop, "EvaLoggerThread");
            logThread.start();
        }
    }

    /**
     * Clearing the flag first stops appendData from queuing more lines, and the interrupt wakes
     * the drain thread out of take. The buffered upload batch is dropped without a final send.
     */
    public static void destroy() {
        sAllowCollectEvaData = false;
        WebrtcCoreCallback.onVideoEvaDataCallback = null;
        evaData = null;
        if (logThread != null) {
            logThread.interrupt();
        }
        try {
            if (writer != null) {
                writer.close();
            }
        } catch (IOException e) {
            Log.e(TAG, "Close writer error", e);
        }
        if (mManagerHandler != null) {
            mManagerHandler.removeCallbacksAndMessages(null);
            mManagerHandler = null;
        }
        if (mHandlerThread != null) {
            mHandlerThread.quitSafely();
            mHandlerThread = null;
        }
    }

    /**
     * Runs the drain loop on the calling thread, which blocks in take until it is interrupted.
     */
    public static void drainLogQueue() {
        drainLogQueueLoop();
    }

    private static void drainLogQueueLoop() {
        // Keeps running while collection is on or lines remain. Because take blocks on an empty
        // queue, the loop usually ends through interruption rather than through this condition.
        while (sAllowCollectEvaData || !LOG_QUEUE.isEmpty()) {
            try {
                String log = LOG_QUEUE.take();
                synchronized (WRITER_LOCK) {
                    writer.write(log);
                    writer.newLine();
                    writer.flush();
                }
            } catch (InterruptedException e) {
                // Restores the interrupt flag that take cleared, so code further up the same
                // thread can still see it.
                Thread.currentThread().interrupt();
                Log.v(TAG, "Log thread interrupt", e);
                break;
            } catch (IOException e) {
                Log.e(TAG, "Log write error", e);
            }
        }
    }

    public static void logReportResponse(int responseCode, String contents) {
        logReportResponseBody(responseCode, contents);
    }

    /**
     * Response details reach the log only when ToastUtils.debug is set; otherwise the response is
     * ignored.
     */
    private static void logReportResponseBody(int responseCode, String contents) {
        String message = "onResponseCallback responseCode: " + responseCode + ", contents: " + contents;
        if (ToastUtils.debug) {
            Log.i(TAG, message);
        }
    }

}
