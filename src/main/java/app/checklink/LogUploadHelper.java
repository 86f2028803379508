/*
 * Reports errors and statistics for upload and locates the SDK log directory. The report methods
 * funnel into handleUpLog, which acts only when uploadEnabled is set. On a new thread it maps a
 * collect type name to an info type and a CollectRequest.CollectType and hands both to
 * LogUploadHelper2.collectMetric. Error codes go separately into AppConfig.errorCode just before
 * the upload call.
 */
package app.checklink;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;

public final class LogUploadHelper {
    public static boolean uploadEnabled;
    public static boolean logEnabled;
    public static boolean filterVideoInfo;

    public static String getLogDir() {
        // Creates l1sdk/log under the app's external files directory when it is missing.
        File localFile = new File(AppUtils.application.getExternalFilesDir((String) null), "/l1sdk/log");
        if (!localFile.exists()) {
            localFile.mkdirs();
        }
        return localFile.getAbsolutePath();
    }

    /**
     * value is only logged; the mapping uses collectTypeName alone. Each call starts its own
     * thread, and exceptions there are printed, not rethrown.
     */
    public static void handleUpLog(final String value, final String collectTypeName) {
        if (uploadEnabled) {
            new Thread(new Runnable() {
                @Override
                public final void run() {
                    CollectRequest.CollectType collectType;

                    try {
                        Log.d("LogUploadHelper", "handlerUpLog-collectType=" + collectTypeName + ",type=" + value);
                        String infoType = "ERROR_INFO";
                        // A null name is reported as SDK_ERROR with ERROR_INFO.
                        if (collectTypeName == null) {
                            LogUploadHelper2.collectMetric("ERROR_INFO", CollectRequest.CollectType.SDK_ERROR);
                            return;
                        }
                        int typeIndex = -1;
                        switch (collectTypeName) {
                            case "FIRST_FRAME":
                                typeIndex = 3;
                                break;
                            case "END_PLAY":
                                typeIndex = 0;
                                break;
                            case "reconnectInfo":
                                typeIndex = 4;
                                break;
                            case "START_PLAY":
                                typeIndex = 1;
                                break;
                            case "API_ERROR":
                                typeIndex = 5;
                                break;
                            case "RECONNECT":
                                typeIndex = 2;
                                break;
                            default:
                                break;
                        }
                        // FIRST_FRAME, END_PLAY, START_PLAY and RECONNECT map to STAT_INFO with
                        // the matching type, and reconnectInfo also maps to RECONNECT. API_ERROR
                        // keeps ERROR_INFO, and any unknown name gets ERROR_INFO with SDK_ERROR.
                        if (typeIndex != 0) {
                            if (typeIndex != 1) {
                                if (typeIndex != 2) {
                                    if (typeIndex != 3) {
                                        if (typeIndex == 4) {
                                            infoType = "STAT_INFO";
                                            collectType = CollectRequest.CollectType.RECONNECT;
                                        } else if (typeIndex == 5) {
                                            collectType = CollectRequest.CollectType.API_ERROR;
                                        } else {
                                            collectType = CollectRequest.CollectType.SDK_ERROR;
                                        }
                                    } else {
                                        infoType = "STAT_INFO";
                                        collectType = CollectRequest.CollectType.FIRST_FRAME;
                                    }
                                } else {
                                    infoType = "STAT_INFO";
                                    collectType = CollectRequest.CollectType.RECONNECT;
                                }
                            } else {
                                infoType = "STAT_INFO";
                                collectType = CollectRequest.CollectType.START_PLAY;
                            }
                        } else {
                            infoType = "STAT_INFO";
                            collectType = CollectRequest.CollectType.END_PLAY;
                        }
                        LogUploadHelper2.collectMetric(infoType, collectType);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }

    public static void reportError(int code) {
        reportSdkError(code);
    }

    public static void reportSdkError(int code) {
        // Stores the code, then reports with a null name, which maps to SDK_ERROR.
        AppConfig.errorCode = code;
        handleUpLog("ERROR_INFO", (String) null);
    }

    public static void reportApiError(int code) {
        AppConfig.errorCode = code;
        // The name maps to API_ERROR with ERROR_INFO.
        handleUpLog((String) null, "API_ERROR");
    }

    public static void reportStat(String collectTypeName) {
        // With filterVideoInfo set, "videoInfo" is dropped. Otherwise it reaches handleUpLog and,
        // as an unknown name, is reported as SDK_ERROR with ERROR_INFO.
        if (!filterVideoInfo || !TextUtils.equals(collectTypeName, "videoInfo")) {
            handleUpLog("STAT_INFO", collectTypeName);
        }
    }

    public static void uploadLogFile(Context context, String content) {
        // Passes the context, content, log directory and true to LogUploadHelper2.init.
        LogUploadHelper2.init(context, content, getLogDir(), true);
    }
}
