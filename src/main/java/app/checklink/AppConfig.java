package app.checklink;

import java.util.List;

/**
 * Process-wide values of the current streaming session, read when a metric or error report is
 * built. All fields are static and shared.
 */
public final class AppConfig {
    public static String logHost;
    public static String statHost;
    public static String host;
    public static String serverHost;
    public static String serverName;

    public static int appNoOrPid;
    public static int appId;
    public static String appPackage;
    public static String userId;
    public static String instanceNo;
    public static String sessionId;
    public static String clientTicket;
    public static String sdkType = "ANDROID_SDK";
    public static String sdkVersion1;
    public static int sdkVersion2;
    public static CollectRequest.BusinessType businessType;

    public static String connectUrl;
    public static String connectResult;
    public static String requestUrl;
    public static String responseBody;
    public static String protocolType;
    public static String controlIp;
    public static int port;
    public static String omxMode;

    public static int errorCode;
    public static int pauseErrCode;
    public static int reconnectCount;
    public static long reconnectTime;

    public static long startPlayTime;
    public static long firstFrameTime;
    public static long lastFrameTime;
    public static long endPlayTime;

    /** Results of the last link check, one entry per checked line. */
    public static List<WsNetState> wsNetStateList;
    public static List<UdpNetState> udpNetStateList;

    private AppConfig() {
    }
}
