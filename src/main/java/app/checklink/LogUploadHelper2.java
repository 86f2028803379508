/*
 * Sets up log-service credentials, collects playback metrics and sends log files. init gets an
 * access key pair either from a SharedPreferences cache written the same day or from the
 * security-token endpoint. It then queues a QoS config task and, when reporting is enabled,
 * fetchReportConfig, which signs its request with that key pair. collectMetric fills the shared
 * CollectRequest singleton from AppConfig and passes a clone to reportMetric, which sends it on a
 * new thread only when a key is present. State lives in static fields, and init's network work
 * runs on one single-thread executor, so its tasks run in the order they were queued.
 */
package app.checklink;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.smart.log.SmartLog;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.decoder.AppUtils;

public final class LogUploadHelper2 {
    /**
     * Single-thread executor created in the static block. Tasks queued by init run one at a time
     * in order, so ClientIpFetcher runs before the token request or the cached-path tasks.
     */
    public static ExecutorService executor;
    /**
     * Base URL for the stat endpoints. init and collectMetric replace it with AppConfig.statHost
     * when that value is non-empty.
     */
    public static String logHost;
    /**
     * Application context saved by init; cacheAuthInfo and clearAuthInfo do nothing while it is
     * null.
     */
    public static Context appContext;
    /**
     * Secret half of the key pair, kept with its prefix and suffix already stripped. It is used
     * with accessKey to sign the report-config request.
     */
    public static String accessSecretKey;
    public static SimpleDateFormat dateFormat;
    /**
     * Name of the log file created by fetchReportConfig: a formatted date, a dash, the instance
     * number and .log.
     */
    public static String logFileName;
    public static LogQueue sink;
    /**
     * Instance number recorded by init just before QosReportConfigTask is queued for it.
     */
    public static String currentInstanceNo;

    public static Boolean uploadFlag;
    /**
     * Set true by reportMetric for error data, and reset to false when init's token request
     * starts.
     */
    public static Boolean errorFlag;
    /**
     * Directory of the last log file written by fetchReportConfig.
     */
    public static String logDirectory;

    /**
     * Public half of the key pair. reportMetric needs this key or accessSecretKey to be non-empty
     * before it sends anything.
     */
    public static String accessKey;

    public static String defaultText;

    /**
     * Must run before metrics can be sent, since reportMetric drops data while both keys are
     * empty. context is dereferenced at once, so it must not be null. enableReport decides whether
     * fetchReportConfig runs for the given instanceNo and logDirectory.
     */
    public static void init(final Context context, final String instanceNo, final String logDirectory,
            final boolean enableReport) {
        appContext = context.getApplicationContext();
        String statHost = AppConfig.statHost;
        // Queued first, so on the single-thread executor it finishes before any task queued below.
        executor.execute(new ClientIpFetcher());
        boolean cache = false;
        if (appContext != null) {
            SharedPreferences sharedPreferences = appContext.getSharedPreferences("LOG_AUTH_INFO", 0);
            if (sharedPreferences != null) {
                // The cache counts only on the calendar day it was written: a pair cached one day
                // fails this comparison the next day and is fetched again.
                String currDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                String cacheTime = sharedPreferences.getString("TIME", "");
                String cacheAk = sharedPreferences.getString("", "");
                String cacheAs = sharedPreferences.getString("", "");
                if (currDate.equals(cacheTime) && !"".equals(cacheAk) && !"".equals(cacheAs)) {
                    accessKey = cacheAk;
                    accessSecretKey = cacheAs;
                    cache = true;
                    SmartLog.i("LogUploadHelper", "read log auth info from cache");
                }
            }
        }

        // Set before the token task runs, and that task reads logHost only when it executes, so
        // the override applies to the token request.
        if (statHost != null && !statHost.isEmpty()) {
            logHost = statHost;
        }
        // Cached path: no token request is made, and the keys are already loaded from preferences,
        // so fetchReportConfig can sign its request.
        if (cache) {
            if (enableReport) {
                executor.execute(new Runnable() {
                    @Override
                    public final void run() {
                        // Queued before QosReportConfigTask, so on the single thread it runs
                        // first.
                        fetchReportConfig(instanceNo, logDirectory);
                    }
                });
            }

            currentInstanceNo = instanceNo;
            executor.execute(new QosReportConfigTask(instanceNo));
        } else {
            executor.execute(new Runnable() {
                @Override
                public final void run() {
                    // Both flags are reset each time a fresh token is requested.
                    errorFlag = false;
                    uploadFlag = false;
                    HttpClient.HttpResponse httpResponse = HttpClient.request(logHost + "/stat/message/security-token", null, null);
                    SmartLog.i("LogUploadHelper",
                            app.decoder.StringUtils.newBuilder("Log upload host:").append(logHost).toString());
                    // A non-zero transport code changes nothing: no keys are set, the cache is not
                    // updated, and neither the QoS task nor the report config runs.
                    if (httpResponse.getCode() == 0) {
                        try {
                            String result = httpResponse.getResult();
                            JSONObject jsonObject = new JSONObject(result);
                            // A missing or non-zero code field clears the cached auth info, so the
                            // next init requests a token again.
                            if (jsonObject.has("code") && jsonObject.getInt("code") == 0) {
                                JSONObject data = jsonObject.getJSONObject("data");
                                String accessKey = data.getString("accessKey");
                                String accessSecretKey = data.getString("accessSecretKey");
                                // A length above 8 keeps at least one character after stripping;
                                // for example, a 12-character value gives substring(3, 7), which
                                // is 4 characters.
                                if (accessSecretKey.length() > 8) {
                                    // the usable secret sits between a 3-char prefix and a 5-char suffix
                                    String realAs = accessSecretKey.substring(3, accessSecretKey.length() - 5);
                                    AuthInfo authInfo = new AuthInfo();
                                    authInfo.setAccessSecretKey(realAs);
                                    authInfo.setAccessKey(accessKey);

                                    // The static keys are set before the QoS task is queued and
                                    // before fetchReportConfig, which signs its request with them.
                                    LogUploadHelper2.accessKey = accessKey;
                                    LogUploadHelper2.accessSecretKey = realAs;

                                    currentInstanceNo = instanceNo;
                                    // Queued from inside the running task, so it starts only after
                                    // this task, including fetchReportConfig below, returns.
                                    executor.execute(new QosReportConfigTask(currentInstanceNo));

                                    // Cached with today's date, so a second init on the same day
                                    // skips the token request.
                                    cacheAuthInfo(LogUploadHelper2.accessKey, LogUploadHelper2.accessSecretKey);

                                    if (enableReport) {
                                        LogUploadHelper2.fetchReportConfig(instanceNo, logDirectory);
                                    }
                                } else {
                                    clearAuthInfo();
                                }
                            } else {
                                clearAuthInfo();
                            }
                        } catch (JSONException exception) {
                            exception.printStackTrace();
                        }
                    }

                }
            });
        }

    }

    /**
     * Sends a log file using the URL, method and headers from an upload config, on the caller's
     * thread. A null config does nothing, and a null or empty URL or method skips the send. After
     * a successful response the file is deleted; after an IOException it is renamed with a -WAIT
     * marker so it is kept.
     */
    public static void uploadLogFile(LogUploadAuthRsp.UploadConfig uploadConfig, File file) {
        Log.d("LogUploadHelper", "send log file");
        if (uploadConfig != null) {
            String url = uploadConfig.getUrl();
            String method = uploadConfig.getMethod();
            HashMap headers = new HashMap<>();

            LogUploadAuthRsp.Header[] headerProps = uploadConfig.getHeaders();
            // Header pairs are copied in array order, so a later duplicate key overwrites an
            // earlier one.
            if (headerProps != null && headerProps.length > 0) {
                for (int i = 0; i < headerProps.length; i++) {
                    LogUploadAuthRsp.Header headerProp = headerProps[i];
                    headers.put(headerProp.getKey(), headerProp.getValue());
                }
            }

            if (url != null && method != null && !url.isEmpty() && !method.isEmpty()) {

                try {
                    // The method is upper-cased first, so a config value such as put still sends
                    // PUT.
                    String rspStr = HttpClient.uploadFile(method.toUpperCase(), url, file, headers);
                    // A null response, or one starting with Error:, leaves the file in place under
                    // its original name.
                    if (rspStr != null && !rspStr.startsWith("Error:")) {
                        Log.i("LogUploadHelper", "Log file delete!");
                        file.delete();
                    }

                    Log.i("LogUploadHelper", "Log file processed " + rspStr);
                } catch (IOException exception) {
                    Log.e("LogUploadHelper", "Log file processing failed", exception);
                    if (file != null && file.exists() && file.isFile()) {
                        String parentDir = file.getParent();
                        String srcFileName = file.getName();
                        // 46 is the character code of '.', so the name splits at its last dot:
                        // report.log gives pre report and suffix .log. A name without a dot keeps
                        // the whole name as pre and gets an empty suffix.
                        int dotIndex = srcFileName.lastIndexOf(46);
                        String pre = "";
                        if (dotIndex == -1) {
                            pre = srcFileName;
                        } else {
                            pre = srcFileName.substring(0, dotIndex);
                        }

                        String suffix = "";
                        if (dotIndex == -1) {
                            suffix = "";
                        } else {
                            suffix = srcFileName.substring(dotIndex);
                        }

                        // The first candidate is pre-WAIT plus the suffix, for example
                        // report-WAIT.log.
                        String dstFileName = AppUtils.concat(pre, "-WAIT", suffix);
                        File dstFile = new File(parentDir, dstFileName);
                        int index = 1;

                        // find a free name for the file that waits for the next upload
                        while (dstFile.exists()) {
                            // If report-WAIT.log exists, report-WAIT-1.log, report-WAIT-2.log and
                            // so on are tried until a free name is found.
                            String tmpDstFileName = new StringBuilder()
                                    .append(pre)
                                    .append("-")
                                    .append("WAIT")
                                    .append("-")
                                    .append(index)
                                    .append(suffix)
                                    .toString();
                            dstFile = new File(parentDir, tmpDstFileName);
                            ++index;
                        }
                        // The boolean result of renameTo is ignored; if the rename fails, the file
                        // stays under its original name.
                        file.renameTo(dstFile);
                    }
                }
            }
        }

    }

    /**
     * Stores the key pair with today's date under LOG_AUTH_INFO, the same preferences file init
     * reads. Each value is written by its own apply call, which saves in the background.
     */
    public static void cacheAuthInfo(String accessKey, String accessSecretKey) {

        if (appContext != null) {
            SharedPreferences sharedPreferences = appContext.getSharedPreferences("LOG_AUTH_INFO", 0);
            if (sharedPreferences != null) {
                String currDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                sharedPreferences.edit().putString("TIME", currDate).apply();
                sharedPreferences.edit().putString("", accessKey).apply();
                sharedPreferences.edit().putString("", accessSecretKey).apply();
                SmartLog.i("LogUploadHelper", "Cache log auth info");
            }
        }

    }

    /**
     * Blanks the TIME entry and the key entries, so init's same-day check fails and a new token is
     * requested.
     */
    public static void clearAuthInfo() {
        if (appContext != null) {
            SharedPreferences sharedPreferences = appContext.getSharedPreferences("LOG_AUTH_INFO", 0);
            if (sharedPreferences != null) {
                SmartLog.i("LogUploadHelper", "clean log auth info from cache");
                sharedPreferences.edit().putString("TIME", "").apply();
                sharedPreferences.edit().putString("", "").apply();
                sharedPreferences.edit().putString("", "").apply();
            }
        }
    }

    /**
     * Fills the shared CollectRequest singleton with the current AppConfig values, network type,
     * operator and SDK config, then reports a clone of it.
     */
    public static void collectMetric(String operation, CollectRequest.CollectType collectType) {
        String statHost = AppConfig.statHost;
        if (statHost != null && !statHost.isEmpty()) {
            logHost = statHost;
        }

        CollectRequest.getInstance().setUserId(new StringBuilder().append(AppConfig.userId).toString());
        // The singleton keeps its fields between calls, so any operation other than ERROR_INFO,
        // APP_ERROR or STAT_INFO keeps the metric type from the previous call.
        switch (operation) {
            case "ERROR_INFO":
            case "APP_ERROR":
                CollectRequest.getInstance().setMetricType(CollectRequest.MetricType.ERROR_INFO);
                break;
            case "STAT_INFO":
                CollectRequest.getInstance().setMetricType(CollectRequest.MetricType.STAT_INFO);
                break;
        }

        CollectRequest.getInstance().setCollectTime(System.currentTimeMillis());
        CollectRequest.getInstance().setCollectType(collectType);
        // Only FIRST_FRAME collections record the LogTimer time cost; other types keep whatever
        // value the singleton already held.
        if (collectType == CollectRequest.CollectType.FIRST_FRAME) {
            CollectRequest.getInstance().getData().setTimeCost(com.smart.log.LogTimer.getInstance().getTimeCost());
        }

        CollectRequest.getInstance().getData().setEndPlayTime(AppConfig.endPlayTime);
        CollectRequest.getInstance().getData().setSdkType(AppConfig.sdkType);
        CollectRequest.getInstance().getData().setInstanceNo(AppConfig.instanceNo);
        CollectRequest.getInstance().getData().setClientTicket(AppConfig.clientTicket);
        CollectRequest.getInstance().getData().setAppId((long) AppConfig.appId);
        CollectRequest.getInstance().getData().setAppPackage(AppConfig.appPackage);
        CollectRequest.getInstance().getData().setSessionId(AppConfig.sessionId);
        CollectRequest.getInstance().getData().setProtocolType(AppConfig.protocolType);
        CollectRequest.getInstance().getData().setControlIp(AppConfig.controlIp);
        CollectRequest.getInstance().getData().setPort(new StringBuilder().append(AppConfig.port).toString());
        CollectRequest.getInstance().getData().setErrorCode(new StringBuilder().append(AppConfig.errorCode).toString());
        CollectRequest.getInstance().getData()
                .setPauseErrCode(new StringBuilder().append(AppConfig.pauseErrCode).toString());
        CollectRequest.getInstance().getData().setOmxMode(AppConfig.omxMode);
        CollectRequest.getInstance().getData().setSdkVersion1(AppConfig.sdkVersion1);
        CollectRequest.getInstance().getData().setSdkVersion2(new StringBuilder().append(AppConfig.sdkVersion2).toString());
        CollectRequest.getInstance().getData().setStartPlayTime(AppConfig.startPlayTime);
        CollectRequest.getInstance().getData().setFirstFrameTime(AppConfig.firstFrameTime);
        CollectRequest.getInstance().getData().setEndPlayTime(AppConfig.endPlayTime);
        CollectRequest.getInstance().setBusinessType(AppConfig.businessType);
        CollectRequest.getInstance().getData().setRequestUrl(AppConfig.requestUrl);
        CollectRequest.getInstance().getData().setResponseBody(AppConfig.responseBody);
        CollectRequest.getInstance().getOsInfo().setNetwork(NetworkUtil.getNetworkType());
        String operator = NetworkUtil.getOperatorName(app.checklink.AppUtils.application);
        DeviceInfo2 osInfo = CollectRequest.getInstance().getOsInfo();
        String sdkConfig;
        // Locks SdkConfigHolder.config while its string form is built, which excludes any other
        // code synchronizing on the same object.
        synchronized (SdkConfigHolder.config) {
            sdkConfig = SdkConfigHolder.config.toString();
        }
        osInfo.setSdkConfig(sdkConfig);
        // The operator text is encoded with the platform default charset and decoded as UTF-8;
        // when the default is UTF-8, this returns the same text.
        CollectRequest.getInstance().getOsInfo().setOperator(new String(operator.getBytes(), StandardCharsets.UTF_8));

        // reportMetric receives the clone() result, not the singleton that later calls keep
        // changing.
        LogUploadHelper2.reportMetric(CollectRequest.getInstance().clone());
    }

    /**
     * Marks errorFlag for error data, then starts a new MetricReportTask thread for each call when
     * a key is present. Otherwise the data is dropped and an error is logged.
     */
    public static void reportMetric(final CollectRequest collectData) {
        if (collectData != null) {
            // The reconnect check reads the singleton, not collectData, so a reconnect count above
            // 0 on the singleton flags any non-null report.
            if (collectData.getCollectType() == CollectRequest.CollectType.CONNECT_ERROR
                    || collectData.getCollectType() == CollectRequest.CollectType.API_ERROR
                    || collectData.getCollectType() == CollectRequest.CollectType.PLAY_ERROR
                    || collectData.getCollectType() == CollectRequest.CollectType.SDK_ERROR
                    || collectData.getCollectType() == CollectRequest.CollectType.IMG_DOWNLOAD_ERROR
                    || CollectRequest.getInstance().getData().getReconnectCount() > 0) {
                errorFlag = true;
            }

            if (collectData.getMetricType() == CollectRequest.MetricType.ERROR_INFO) {
                errorFlag = true;
            }
        }

        // Either non-empty key is enough to send; the report is dropped only when both keys are
        // empty.
        if (!android.text.TextUtils.isEmpty(accessKey) || !android.text.TextUtils.isEmpty(accessSecretKey)) {
            new Thread(new MetricReportTask(collectData, 1)).start();
        } else {
            SmartLog.e("LogUploadHelper", "The request for obtaining log authentication information is abnormal，Because the AK and AS is empty, So cancel the data report");
        }

    }

    /**
     * Requests the log report configuration for one instance, signing the body with the current
     * key pair, so it must run after init has set the keys. It stores logReportConfigId on the
     * CollectRequest singleton and, when a directory is given, writes the encoded upload config to
     * a new log file. It runs on the caller's thread, and both init paths call it from the
     * executor.
     */
    public static void fetchReportConfig(String currInsNo, String dir) {
        Log.d("LogUploadHelper", "Verify the uploaded file api");
        // The response object starts as failure code -1 with a failure message, and is updated
        // only from fields present in the reply.
        LogUploadAuthRsp uploadAuthRsp = new LogUploadAuthRsp();
        uploadAuthRsp.setCode(-1);
        uploadAuthRsp.setMsg("上传日志文件认证初始化失败");

        String jsonString;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("sdkType", "ANDROID_SDK");
            jsonObject.put("instanceNo", currInsNo);
            jsonString = jsonObject.toString();
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
            jsonString = String.format("", "sdkType", "ANDROID_SDK", "instanceNo", currInsNo);
        }

        // The signature covers the exact JSON string sent as the body, plus the current time in
        // milliseconds.
        HashMap headers = HttpClient.buildSignHeaders(jsonString, accessKey, accessSecretKey,
                String.valueOf(System.currentTimeMillis()));
        HttpClient.HttpResponse httpResponse = HttpClient.request(logHost + "/stat/system/log-report-config", headers, jsonString);
        String jsonResult;
        if (httpResponse.getCode() == 0) {
            try {
                jsonResult = httpResponse.getResult();
                JSONObject jsonObject = new JSONObject(jsonResult);
                if (jsonObject.has("msg")) {
                    uploadAuthRsp.setMsg(jsonObject.getString("msg"));
                }

                if (jsonObject.has("times")) {
                    uploadAuthRsp.setTimes(jsonObject.getLong("times"));
                }

                if (jsonObject.has("code")) {
                    uploadAuthRsp.setCode(jsonObject.getInt("code"));
                }

                // Data is parsed only when the reply's code is 0; any other code leaves only msg,
                // times and code copied.
                if (uploadAuthRsp.getCode() == 0) {
                    if (jsonObject.has("data")) {
                        LogUploadAuthRsp.RspData rspData = new LogUploadAuthRsp.RspData();
                        JSONObject data = jsonObject.getJSONObject("data");
                        String logReportConfigId = null;
                        if (data.has("logReportConfigId")) {
                            logReportConfigId = data.getString("logReportConfigId");
                            CollectRequest.getInstance().setLogReportConfigId(logReportConfigId);
                            rspData.setLogReportConfigId(logReportConfigId);
                        }

                        if (data.has("uploadConfig")) {
                            JSONObject uploadConfig = data.getJSONObject("uploadConfig");
                            // The file is written only when a logReportConfigId came with the
                            // data; the upload config is still parsed below in either case.
                            if (logReportConfigId != null) {
                                String subDir = "";
                                logFileName = dateFormat.format(new Date()) + "-" +
                                        currInsNo.replace(subDir, "") + ".log";
                                // Needs a non-null, non-empty dir and a non-empty id; otherwise no
                                // file is created and logDirectory keeps its earlier value.
                                if (dir != null && !logReportConfigId.isEmpty() && !dir.isEmpty()) {
                                    logDirectory = dir;
                                    File logFile = new File(dir, logFileName);
                                    // createNewFile does not overwrite, so if a file of that name
                                    // already exists, the writer is still called with that file.
                                    logFile.createNewFile();
                                    com.smart.log.LogFileWriter.write(logFile, xorEncode(uploadConfig.toString()));
                                }
                            }

                            LogUploadAuthRsp.UploadConfig config = new LogUploadAuthRsp.UploadConfig();
                            if (uploadConfig.has("url")) {
                                config.setUrl(uploadConfig.getString("url"));
                            }

                            if (uploadConfig.has("method")) {
                                config.setMethod(uploadConfig.getString("method"));
                            }

                            JSONArray headerProps;
                            if (uploadConfig.has("headers")) {
                                headerProps = uploadConfig.getJSONArray("headers");
                                // The array has one slot per JSON entry, filled by index.
                                LogUploadAuthRsp.Header[] uhs = new LogUploadAuthRsp.Header[headerProps.length()];

                                for (int i = 0; i < headerProps.length(); ++i) {
                                    JSONObject headerProp = headerProps.getJSONObject(i);
                                    if (headerProp != null) {
                                        LogUploadAuthRsp.Header uh = new LogUploadAuthRsp.Header();
                                        if (headerProp.has("key")) {
                                            uh.setKey(headerProp.getString("key"));
                                        }

                                        if (headerProp.has("value")) {
                                            uh.setValue(headerProp.getString("value"));
                                        }
                                        uhs[i] = uh;
                                    }
                                }

                                config.setHeaders(uhs);
                            }
                            rspData.setUploadConfig(config);
                        }
                        uploadAuthRsp.setData(rspData);
                    }
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        } else {
            SmartLog.w("LogUploadHelper", "log writer does not start");
        }
    }

    // hex string -> bytes, each XORed with 0x5a
    public static String decodeHex(String hex) {
        // The input must have even length: with an odd length, charAt(i + 1) runs past the end on
        // the last pair and throws. Non-hex characters are not rejected; Character.digit returns
        // -1 for them.
        int length = hex.length();
        byte[] result = new byte[length / 2];

        // Each pair forms one byte with the high digit shifted left by 4; for example, "3f" gives
        // 3*16 + 15 = 63.
        for (int i = 0; i < length; i += 2) {
            result[i / 2] = (byte) ((Character.digit(hex.charAt(i), 16) << 4) +
                    Character.digit(hex.charAt(i + 1), 16));
        }

        byte b = (byte) 90;
        byte[] len = result;
        byte[] bt = new byte[len.length];

        // XOR with the same key undoes itself, so a byte passed through xorEncode's XOR and then
        // through this loop gets its original value back.
        for (int i = 0; i < len.length; ++i) {
            bt[i] = (byte) (len[i] ^ b);
        }

        // The bytes are decoded with the platform default charset.
        return new String(bt);
    }

    // XORs each byte with 0x5a and formats the result
    public static String xorEncode(String str) {
        // The bytes come from the default charset. Each is XORed in place, then passed one at a
        // time through String.format with the format value, and the pieces are joined in order.
        String format = "";
        byte key = 90;
        byte[] src = str.getBytes();

        for (int i = 0; i < src.length; i++) {
            src[i] = (byte) (src[i] ^ key);
        }

        StringBuilder stringBuilder = new StringBuilder();
        int length = src.length;
        for (int j = 0; j < length; ++j) {
            byte value = src[j];
            stringBuilder.append(String.format(format, new Object[] { Byte.valueOf(value) }));
        }

        return stringBuilder.toString();
    }

    static {
        // Runs when the class loads, so the executor, the sink and the default host exist before
        // init or any other method is called.
        uploadFlag = false;
        errorFlag = false;
        dateFormat = new SimpleDateFormat("");
        sink = new LogQueue();
        logHost = "https://stat.example";
        defaultText = "";
        executor = Executors.newSingleThreadExecutor();
    }
}
