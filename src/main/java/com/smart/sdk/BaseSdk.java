/*
 * Runs one cloud streaming session on Android. The init methods check a parameter map and store it
 * in fields. The start methods send a signed connect request for the chosen call type. The JSON
 * reply is checked, parsed into a PlayInfo and handed, together with every stored option, to the
 * play manager. Player events come back through one PlayerEventListener, which updates connection
 * state, runs automatic quality reduction from QoS reports and forwards each event to the app's
 * SdkCallback. Several flags are static and so shared by every instance in the process. The
 * expected order is preLoad, then init, then start, then stop; stop drops the play manager,
 * context, view and callback.
 */
package com.smart.sdk;

import app.checklink.AppConfig;
import app.checklink.AppUtils;
import app.checklink.CollectData;
import app.checklink.CollectRequest;
import app.checklink.ConnectInfo;
import app.checklink.H265SupportChecker;
import app.checklink.LinkCache;
import app.checklink.LogUploadHelper;
import app.checklink.LogUploadHelper2;
import sdkcore.NetLineStore;
import app.checklink.QosReporter;
import app.checklink.SdkConfigHolder;
import app.checklink.SubStreamInfo;
import app.checklink.TransportType;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.smart.api.NetLine;
import com.smart.api.NetLineErr;
import com.smart.base.PlayInfo;
import com.smart.base.PlayerEventListener;
import com.smart.base.ServerInfo;
import com.smart.base.StreamRoute;
import com.smart.base.VideoSource;
import com.smart.log.SmartLog;
import com.smart.log.TimeStats;
import com.smart.play.PlayCallback;
import com.smart.play.PlayManager;
import com.smart.play.api.SdkView;
import com.smart.sdk.base.IBaseInfo;
import com.smart.sdk.base.MultiChannelPushFlow;
import com.smart.sdk.screenshot.ScreenshotCallback;
import com.smart.sdk.screenshot.ScreenshotClient;
import com.smart.sdk.screenshot.ScreenshotRequest;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseSdk implements IBaseInfo,MultiChannelPushFlow, SdkView.EditTextChangeListener {
    private static final String APPLY_CTRL_ANSWER_URL = "/sdk/instance/apply-ctrl-answer";
    private static final String APPLY_CTRL_URL = "/sdk/instance/apply-ctrl";
    /**
     * Returned by setStreamProfile when automatic quality control refuses a switch during its hold
     * period. It is distinct from the -1 returned when no play manager exists, so callers can tell
     * a refusal from a missing player.
     */
    private static final int AUTO_QUALITY_UPGRADE_COOLDOWN_RESULT = -2;
    public static final String CALL_TYPE_CLOUD_GAME = "CloudGame";
    public static final String CALL_TYPE_CLOUD_PHONE = "CloudPhone";
    public static final String CALL_TYPE_CLOUD_PHONE_CONTROL = "CloudPhoneControl";
    public static final String CALL_TYPE_CLOUD_PROG = "CloudProg";
    private static final String CHK_H265_HOST = "https://sdkapi.streamhost.example";
    /**
     * Minimum gap in milliseconds between the start of one connect attempt and its retry.
     * reconnectInstance sleeps for whatever part of this gap has not yet passed.
     */
    private static final long CONNECT_DEVICES_MAX_TIME = 2000;
    /**
     * A failed connect is retried while the attempt counter is at most this value. With the
     * counter starting at 0 and rising before each request, up to four requests go out before
     * 60502003 is reported to the app.
     */
    private static final int CONNECT_INSTANCE_MAX_NUM = 3;
    private static final String FLAVOR_CUSTOM = "custom";
    private static final String GAME_CONNECT_URL = "/sdk/instance/app-connect";
    private static final String PHONE_CONNECT_URL = "/sdk/instance/phone-connect";
    private static final String PHONE_GROUP_CONNECT_URL = "/sdk/instance/phone-group-control-connect";
    private static final String PROG_CONNECT_URL = "/sdk/instance/prog-connect";
    private static final String PROG_QUEST_PROGRESS_URL = "/sdk/instance/prog-pre-quest-progress";
    private static boolean RESTART_FLAG;
    private static final String SDK_API_HOST = "https://sdkapi.streamhost.example";
    private static final String TAG = "BaseSdk";
    private static final String UP_LOG_HOST = "https://stat.streamhost.example";
    private static final String UP_LOG_URL = "/stat/info/collection";
    private static final String USER_ASSIGNED_LIST_URL = "/sdk/instance/user-assigned-list";
    /**
     * Read by preLoad from the load map and passed to the H.265 check whenever an instance number
     * is parsed or changed. It is static, so one value holds for every instance.
     */
    private static boolean autoCheckH265 = true;
    /**
     * Latest total delay, written by onDelayTime only while a callback is set. It is copied into
     * every QoS report as netDelay, together with lastDelayTime.
     */
    public static int delayTime;
    /**
     * Static guard against double starts. baseStart refuses with 60502007 while this is false and
     * sets it false once both keys are valid; baseStop, reconnect and onDisconnect(int) set it
     * true again. Because it is static, a running session on one instance blocks a start on any
     * other.
     */
    private static boolean isStoped = true;
    public static long sDebugConnectDeviceSleepTime = -1L;
    public static String sDebugConnectDeviceUrl;
    public static long lastDelayTime = System.currentTimeMillis();
    /**
     * True from the first rendered frame until a disconnect, reconnect or stop. applyStreamProfile
     * reads it to decide whether a requested profile must be kept for replay.
     */
    private static boolean connected = false;
    /**
     * Either empty or exactly {width, height, fps, bitrate} for a profile requested before the
     * stream was live. onRenderFirstFrame checks for length 4 and sends this profile again.
     */
    private static int[] videoProfileCache = new int[0];
    /**
     * Mirrors the cloud side GPS switch. It is set from sensor id 12 events in handleSensor, and
     * sendGps reads it to decide whether to hold a coordinate back.
     */
    private static boolean gpsFlag = false;
    /**
     * Either empty or {latitude, longitude}, held while gpsFlag is false and sent once the switch
     * turns on.
     */
    private static float[] coordinate = new float[0];

    /**
     * Set only at the end of a baseInit that passed every blocking check. baseStart,
     * getClientTicket, reconnect, pause and resume test it. Neither a later failing init nor
     * baseStop clears it.
     */
    private boolean intSuccess = false;
    private boolean newSession;
    private String accessKey;    //ASK
    private String accessSecretKey;    //ASS
    private String instanceNo;    //实例id
    /**
     * Group control targets. They are deduplicated in order, with the main instance put first if
     * it was missing, and sent as instanceNos in the group connect request.
     */
    private String[] instanceNos; //群控实例数组
    private String uid;              //终端用户ID
    private int appNo;
    private int instanceGroupNo;
    private String serverToken;
    /**
     * Used only for cloud game calls; init fails when the value is below 1.
     */
    private int onlineDuration = 43200000;
    /**
     * Group screenshot settings. Values are accepted only within 1-100, 1-5 and 200-5000
     * respectively; otherwise the defaults stay. They reach PhoneCtrlManager through SdkParams in
     * startCtrl.
     */
    private int pictureQuality = 25;
    private int pictureScale = 2;
    private int pictureCycle = 500;
    private boolean autoScreenshot = false;
    private int businessType = 0;
    private boolean useSSL = true;
    private boolean useSWDecode = false;
    private int noVideoDataTimeout = 15;
    private boolean gameScreenRotate = true;
    private boolean autoSwitchDecodeMode = true;
    private int defaultRotation = 0;
    private boolean forcePortrait;
    private String logSource;
    private boolean useSdkCollectVideo = true;
    private boolean useSdkCollectAudio = true;
    private boolean autoControlQuality = false;
    /**
     * Holds the current level, the baseline level and the probe timing for automatic quality. It
     * is reset to the configured profile on start, stop, reconnect, disconnect and protocol
     * change, so decisions from one stream do not carry into the next.
     */
    private final AutoQualityController autoQualityDegradationController = new AutoQualityController();
    private PlayInfo.VideoLevel[] videoLevels;//各种清晰度配置
    private int foregroundTimeOut = 0;
    private int backgroundTimeOut = 3600;
    /**
     * Configured stream profile. width, height, fps and bitrate are sent when play starts and form
     * the level the quality controller resets to. minBitrate and minFps cap a reduced level.
     */
    private int width = 720;
    private int height = 1280;
    private int bitrate = 2048;
    private int minBitrate = 512;
    private int fps = 30;
    private int minFps = 20;
    /**
     * Base URL for the connect, refresh, group and progress requests. baseInit resets it to the
     * API host on every init.
     */
    private String openApiHost = SDK_API_HOST;
    /**
     * Stays -1 unless the init map supplies an Integer forceEncodeType; it is passed to the play
     * manager unchanged.
     */
    private int forceEncodeType = -1;
    /**
     * baseInit overwrites this with AppUtils.getLogLevel(). preLoad sets that value from the load
     * map's protocolMode key, or to 2 when the key is absent.
     */
    private int protocolMode = 2;// 1:tcp 2:webrtc
    private String callType;
    private SdkCallback sdkCallback;
    /**
     * The view, input manager and context are held weakly so the SDK does not keep them alive.
     * Every use reads them through helpers that return null once they are gone.
     */
    private WeakReference<SdkView> display;
    private CloudPlaySdk playSdkManager;
    private WeakReference<InputMethodManager> imm;
    private WeakReference<Context> context;
    private Handler handler;
    private boolean checkYuvCut = true;
    /**
     * Automatic quality runs only while playback is not paused and after the first frame. Both
     * flags are volatile because they are written by pause, resume and player events and read on
     * the QoS path.
     */
    private volatile boolean playbackPaused;
    private volatile boolean autoQualityPlaybackReady;
    private boolean isStartPlay = false;
    private boolean isAudioPlay = true;
    private boolean sdkHandleNotSupportVideo = true;
    /**
     * Set on the first rendered frame. baseStop uses it to choose between reporting END_PLAY and
     * reporting a start failure.
     */
    private volatile boolean receiveFirstFrame = false;
    private boolean autoTcp = false;
    private boolean evaData = false;
    private boolean notScreenRotation = false;
    private boolean foldableAdaptation = false; // 是否适配手机折叠屏
    /**
     * Created on the first group connect request. It is released and set to null on stop and on
     * every instance change; null means group features such as motion mirroring are off.
     */
    public  PhoneCtrlManager phoneCtrlManager;
    /**
     * Built from appNo in getClientTicket on each baseStart and sent as clientTicket in every
     * connect body.
     */
    private String clientTicket;//单次连接凭证

    /**
     * Attempt counter and start time for connect retries. The counter is reset on baseStart and
     * after any reply that arrives without a transport error.
     */
    private int connectInstanceNum = 0;
    private long startConnectInstanceTime = 0;

    private String initErrorMsg;

    /**
     * Set to 1 for cloud program and cloud game calls and passed to the play manager. Because
     * parsePlayMode never sets it back to 0, a later init of another type keeps 1.
     */
    private int playMode = 0;
    /**
     * When this is 1, remote cursor events show and hide the local soft keyboard. With any other
     * value they only hide it.
     */
    private int inputMode = 0;
    /**
     * True while the remote cursor reports 1. A delayed motion check reads it before reopening the
     * keyboard.
     */
    private boolean inputState = false;
    private boolean autoShowKeyBoard = false;//是否自动显示键盘

    private boolean usePassinfoCache = false;//是否使用paas接口缓存
    private String mPckName;//应用包名

    /**
     * Parsed form of the last connect reply, a cached reply or a switched device. It supplies net
     * lines, sub streams and the session id, and baseStop clears it.
     */
    private ConnectInfo paasInfo = null;
    /**
     * Raw JSON of the same reply. changeNetwork and playByCache parse it again into a new PlayInfo
     * each time.
     */
    private String playInfo = "";
    /**
     * Net line chosen by the init map, by a saved preference or by changeNetwork. setNetWork uses
     * it to swap the stream endpoint.
     */
    private NetLine currentNetLine = NetLine.DEFAULT;
    private String sdkStreamLevel = null;
    private Boolean customPermission = Boolean.FALSE;
    private long pauseTimeout = 0;
    /**
     * Success value for both startPlay and getStatus in playCloudPhone.
     */
    private final int START_PLAY_SUCCESS = 0;
    private String switchDeviceInfo;//切换主控设备信息
    private boolean routeAutoSwitchEnabled = false; // 是否开启多实例路由自动切换
    private int routeAutoSwitchTime = 3000; // 路由自动切换时间（毫秒）
    /**
     * Set by switchMainCtrl just before it replays. playCloudPhone consumes it and skips
     * startCtrl, and while it is set the disconnect handler ignores code 60309009.
     */
    private boolean switchControl = false;

    /**
     * Single-thread scheduler that polls cloud program launch progress. It is replaced on each
     * play and shut down by the first frame, by reaching 100, or by stop.
     */
    private ScheduledExecutorService questProgExecutor;
    private String sessionId;

    /**
     * Monitor shared by the init methods, baseStop and changeNetwork, so none of them interleaves
     * with another.
     */
    private final byte[] lock = new byte[0];
    private long startTime;
    /**
     * The single listener registered with the play manager. Each callback updates shared state
     * before it forwards the event to sdkCallback, and most forwards catch exceptions from the app
     * so a faulty callback does not propagate back into the player.
     */
    private PlayerEventListener mDataSourceListener = new PlayerEventListener() {
        // Time of the last mirrored move event, used to throttle moves sent to group control.
        private long lastMoveTime = 0;

        // Disconnect with a transport flag. When the log level is 2 and the code is 60504001, it
        // switches to protocol 1 instead of tearing down. Unlike the three-argument form, it has
        // no exemption for a main-instance switch.
        @Override
        public void onDisconnect(boolean isWebrtc, int errorCode) {
            SmartLog.i(TAG, "onDisconnect,useWebRtc=" + isWebrtc + ",errCode=" + errorCode);
            connected = false;
            // webrtc 断开时改用 tcp 重新连接
            if (AppUtils.getLogLevel() == 2 && errorCode == 60504001) {
                onStreamingProtocolChange(1);
                return;
            }
            handDisconnect(errorCode, "");
        }

        // Maps the text code to a NetLine for the app, then persists the same text so the next
        // init without a netLine key picks it up.
        @Override
        public void onChangeNetwork(String netTxt) {
            SmartLog.i(TAG, "onChangeNetwork,ispCode=" + netTxt);
            if(sdkCallback != null){
                sdkCallback.onNetworkChange(NetLine.getNetLine(netTxt));
            }
            Context context = getContextSafely();// 获取上下文对象
            if (context != null) {
                //设置切换之后的网络，便于下次默认连接
                NetLineStore.saveNetLine(context, netTxt);
            }
        }

        // touchProbe restarts the quality probe timing from the moment of connection. The stored
        // input mode is sent to the player again on every connect.
        @Override
        public void onConnect(){
            SmartLog.i(TAG, "onConnect");
            autoQualityDegradationController.touchProbe(SystemClock.elapsedRealtime());
            if (null != playSdkManager) {
                playSdkManager.setInputMode(inputMode);
            }
            if (sdkCallback != null) {
                sdkCallback.onConnectSuccess();
            }
        }

        // Clears inputState so that a delayed motion check does not reopen the keyboard while the
        // camera is in use.
        @Override
        public void onCameraOpen() {
            SmartLog.i(TAG,"Camera on open, inputState=" + inputState);
            hideSoftKeyboard();
            inputState = false;
        }

        @Override
        public void onPhoneRotation(int rotation) {
            SmartLog.i(TAG,"onPhoneRotation,rotation=" + rotation);
            if (sdkCallback != null) {
                try {
                    sdkCallback.onPhoneRotation(rotation);
                } catch (Exception e) {
                    SmartLog.ex("SDK callback onPhoneRotation err", e);
                }
            }
        }

        // autoQualityPlaybackReady stays false until the next first frame, so no quality reduction
        // is attempted while reconnecting.
        @Override
        public void onReconnect(int numOfTimes) {
            SmartLog.i(TAG,"onReconnect,nthTime=" + numOfTimes);
            connected = false;
            autoQualityPlaybackReady = false;
            autoQualityDegradationController.resetToLevel(getConfiguredStreamProfile());
            if (sdkCallback!=null) {
                sdkCallback.onReconnect(numOfTimes);
            }
        }

        // Asks the API for a fresh reply and, because a protocol is passed as reconnect,
        // checkDeviceInfo then calls rePlayCloudPhone on the existing player rather than a full
        // startPlay. After stop there is no player, so this falls back to another full stop.
        @Override
        public void onStreamingProtocolChange(int streamingProtocolType) {
            SmartLog.i(TAG,"onStreamingProtocolChange,protocolType=" + streamingProtocolType);
            startTime = System.currentTimeMillis();
            autoQualityPlaybackReady = false;
            autoQualityDegradationController.resetToLevel(getConfiguredStreamProfile());
            if (playSdkManager != null) {
                playSdkManager.setReconnecting(true);
                connectInstance(callType,streamingProtocolType);
            } else {
                baseStop();
            }
        }

        @Override
        public void onRequestPermission(String permission) {
            SmartLog.i(TAG, "onRequestPermission,type=" + permission);
            if (sdkCallback != null) {
                sdkCallback.onRequestPermission(permission);
            }
        }

        // Resets the connection and quality state and tells the app. It stops the whole session
        // for the four listed codes and for any code whose decimal text does not start with 605;
        // other 605 codes keep the session. For example, 60504002 keeps it, while 60309010 and
        // 60504008 stop it.
        private void handDisconnect(int errorCode, String errorMsg) {
            connected = false;
            autoQualityPlaybackReady = false;
            autoQualityDegradationController.resetToLevel(getConfiguredStreamProfile());
            if (null != sdkCallback) {
                try {
                    sdkCallback.onDisconnect(errorCode);
                } catch (Exception e) {
                    SmartLog.ex("SDK callback handDisconnect err", e);
                }
            }
            if (errorCode == 60504008
                    || errorCode == 60504009
                    || errorCode == 60504001
                    || errorCode == 60309014
                    || !String.valueOf(errorCode).startsWith("605")) {
                baseStop();
                SmartLog.i(TAG, "handDisconnect and stop");
            }
        }

        // While switchMainCtrl has a switch in progress, code 60309009 is ignored so the switch is
        // not torn down. Everything else follows the same routing as the two-argument form.
        @Override
        public void onDisconnect(boolean isWebrtc, int errorCode, String msg) {
            super.onDisconnect(isWebrtc, errorCode, msg);
            SmartLog.i(TAG, "onDisconnect,useWebRtc=" + isWebrtc + ",errCode=" + errorCode + ",errMsg=" +
                    msg);
            if(switchControl && errorCode == 60309009){
                SmartLog.i(TAG, "onDisconnect 切换主控");
                return;
            }
            // webrtc 断开时改用 tcp 重新连接
            if (AppUtils.getLogLevel() == 2 && errorCode == 60504001) {
                onStreamingProtocolChange(1);
                return;
            }
            handDisconnect(errorCode, msg);
        }

        // Sets isStoped to true before routing, so baseStart is allowed again even when the
        // protocol fallback is taken. onPlayError also ends up here.
        @Override
        public void onDisconnect(int errorCode) {
            SmartLog.i(TAG, "onDisconnect,errCode=" + errorCode);
            connected = false;
            isStoped = true;
            // webrtc 断开时改用 tcp 重新连接
            if (AppUtils.getLogLevel() == 2 && errorCode == 60504001) {
                onStreamingProtocolChange(1);
                return;
            }
            handDisconnect(errorCode, "");
        }

        // A cursor value of 1 means the remote input field is active. In mode 1 the keyboard
        // follows that value; in any other mode the keyboard is only hidden, and errors from the
        // input manager are ignored.
        @Override
        public void onInputCursor(int cursor) {
            Log.i(TAG,"onInputCursor = " + cursor + ",inputState=" + inputState);
            inputState = (cursor == 1);
            if (inputMode == 1) {
                if (cursor == 1){
                    showSoftKeyboard();
                } else {
                    hideSoftKeyboard();
                }
            } else {
                try {
                    InputMethodManager manager = BaseSdk.this.imm == null ? null : BaseSdk.this.imm.get();
                    View display = getDisplaySafely();
                    if (manager != null && display != null) {
                        manager.hideSoftInputFromWindow(display.getWindowToken(), 0);
                    }
                } catch (Exception e) {
                }
            }
        }

        @Override
        public void onTransMsg(int code, String action, String msg){
            SmartLog.i(TAG,"onTransMsg,type="+code+",msg="+action+",service="+msg);
            if (sdkCallback != null) {
                try {
                    sdkCallback.onTransMsg(msg,action);
                } catch (Exception e) {
                    SmartLog.ex("SDK callback onTransMsg err", e);
                }
            }
        }

        // Adds the static netDelay and lastDelayTime to the QoS JSON and queues the result for
        // upload on the shared executor. It then feeds the quality check and passes the enriched
        // string to the app. Text that is not a JSON object is logged and dropped, and nothing is
        // forwarded.
        @Override
        public void onInfo(final String info) {
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(info);
                jsonObject.put("netDelay", delayTime);
                jsonObject.put("lastDelayTime", lastDelayTime);
            } catch (JSONException e) {
                SmartLog.ex("BaseSdk onInfo json parse error", e);
                return;
            }
            final String newInfo = jsonObject.toString();
            LogUploadHelper2.executor.execute(new QosReporter(newInfo));
            SmartLog.i("onInfo", "onInfo=" + newInfo);
            handleAutoQualityDegradation(jsonObject);
            SdkCallback callback = sdkCallback;// 获取回调对象
            if (null != callback) {
                try {
                    callback.onInfo(newInfo);
                } catch (Exception e) {
                    SmartLog.ex("SDK callback onInfo err", e);
                }
            }
        }

        @Override
        public void onTransMsgRes(int code, String action, String msg) {
            SmartLog.i(TAG,"onTransMsgRes,code="+code+",msg="+action+",service="+msg);
            if (sdkCallback != null) {
                try {
                    sdkCallback.onSendTransMsgRes(msg);
                } catch (Exception e) {
                    SmartLog.ex("SDK callback onTransMsgRes err", e);
                }
            }

        }

        @Override
        public void onChangeResolution(int width, int height) {
            SmartLog.i(TAG,"onChangeResolution,width="+width+",height="+height);
            if (sdkCallback != null) {
                try {
                    sdkCallback.onChangeResolution(width, height);
                } catch (Exception e) {
                    SmartLog.ex("SDK callback onChangeResolution err", e);
                }
            }
        }

        // Both statics change only while a callback is set, so with no callback the QoS reports
        // keep the old delay values.
        @Override
        public void onDelayTime(int totalDelay) {
            if (null != sdkCallback) {
                delayTime = totalDelay;
                lastDelayTime = System.currentTimeMillis();
                sdkCallback.onDelayTime(totalDelay);
            }
        }

        // Sensor id 12 updates gpsFlag from value == 1. When the flag turns on with a held
        // coordinate, that coordinate is sent once and cleared. The extra argument is unused, and
        // with no callback nothing happens at all, the flag included.
        public void handleSensor(int sensorId, int value, String extra) {
            if (null != sdkCallback) {
                if(sensorId == 12) {
                    gpsFlag = value == 1;
                    // 云机GPS开关打开后补发之前缓存的坐标
                    if(gpsFlag && coordinate.length == 2){
                        SmartLog.i(TAG,"onSensor 云机GPS开关打开，发送滞留的坐标:" + coordinate[0] + "," + coordinate[1]);
                        sendGps(coordinate[0], coordinate[1]);
                        coordinate = new float[0];
                    }
                }
                sdkCallback.onSensor(sensorId, value);
            }
        }

        @Override
        public void onSensor(int sensorId, int value) {
            handleSensor(sensorId, value, "");
        }

        // Marks the session live. It records timing, pushes cloud program progress to 100 if the
        // poller had not reached it, and stops the poller. It then sets connected and readiness
        // and replays any profile held while disconnected. Because connected is set first, the
        // replay sends the profile and clears the cache. The controller records the level only
        // when the player accepts it with 0.
        @Override
        public void onRenderFirstFrame(VideoSource source, int width, int height) {
            SmartLog.i(TAG,"onRenderFirstFrame,width=" + width + ",height=" + height);
            long currentTime = System.currentTimeMillis();
            SmartLog.d("TimeConsuming", "onRenderFirstFrame" + "\t" + "time" + "\t" + currentTime);
            TimeStats.recordFirstFrame(currentTime);
            AppConfig.firstFrameTime = currentTime;
            LogUploadHelper.reportStat("FIRST_FRAME");
            if (CALL_TYPE_CLOUD_PROG.equals(callType) && sdkCallback!=null && progCount.get()<100) {
                progCount.set(100);
                sdkCallback.onProgress(progCount.get());
            }
            stopQuestProgExecutor();
            connected = true;
            autoQualityPlaybackReady = true;
            //若存在码率调整,重新发送指令
            if (videoProfileCache.length == 4) {
                SmartLog.i(TAG, "setStreamProfile 存在未发送指令,连接已经建立,重新发送," +
                        "width=" + videoProfileCache[0] +
                        ",height=" + videoProfileCache[1] +
                        " ,fps=" + videoProfileCache[2] +
                        " ,bitrate=" + videoProfileCache[3]);
                AutoQualityController.QualityLevel restoredLevel = new AutoQualityController.QualityLevel(
                        videoProfileCache[0],
                        videoProfileCache[1],
                        videoProfileCache[2],
                        videoProfileCache[3]
                );
                if (applyStreamProfile(restoredLevel) == 0) {
                    autoQualityDegradationController.onLevelChanged(restoredLevel, SystemClock.elapsedRealtime());
                }
            }
            receiveFirstFrame = true;
            if (sdkCallback != null) {
                try {
                    sdkCallback.onFirstFrame(width, height);
                } catch (Exception e) {
                    SmartLog.ex("BaseSdkonFirstFrame success! But there was something abnormal " +
                            "with the APP", e);
                }
            }
        }

        @Override
        public void onOutCopy(String copyData) {
            SmartLog.i(TAG,"onOutCopy,data=" + copyData);
            if (sdkCallback != null) {
                try {
                    sdkCallback.onOutCopy(copyData);
                } catch (Exception e) {
                    SmartLog.ex("SDK callback onOutCopy err", e);
                }
            }
        }

        // Maps currMode 1 to 60504004 and any other mode to 60504003 and reports that code to the
        // app. This does not run handDisconnect, so the session keeps running; sendData is not
        // used.
        @Override
        //sendKey接口返回错误事件回调处理
        public void onSessionError(int currMode, long sendData) {
            if (sdkCallback != null) {
                int errCode = currMode == 1 ? 60504004 : 60504003;
                sdkCallback.onDisconnect(errCode);
            }
        }

        @Override
        public void onChangeResolution(VideoSource source, int width, int height) {
            SmartLog.i(TAG,"onChangeResolution,width="+width+",height="+height);
            if (sdkCallback != null) {
                try {
                    sdkCallback.onChangeResolution(width, height);
                } catch (Exception e) {
                    SmartLog.ex("SDK callback onChangeResolution err", e);
                }
            }
        }

        @Override
        public void onPhoneRotation(VideoSource source, int rotation) {
            SmartLog.i(TAG,"onPhoneRotation,rotation=" + rotation);
            if (sdkCallback != null) {
                try {
                    sdkCallback.onPhoneRotation(rotation);
                } catch (Exception e) {
                    SmartLog.ex("SDK callback onPhoneRotation err", e);
                }
            }
        }

        @Override
        public void onApplyCtrl(String extra) {
            SmartLog.i(TAG, "onApplyCtrl");
            if (sdkCallback != null) {
                sdkCallback.onApplyCtrl(extra);
            }
        }

        @Override
        public void onApplyCtrlAnswer(String extra, boolean accept) {
            SmartLog.i(TAG, "onApplyCtrlAnswer msg=" + extra + ",accept=" + accept);
            if (sdkCallback != null) {
                sdkCallback.onApplyCtrlAnswer(extra, accept);
            }
        }

        // Routed through onDisconnect(int), so isStoped becomes true and the usual fallback or
        // stop rules apply to the play error code.
        @Override
        public void onPlayError(VideoSource source,int errorCode,String msg) {
            SmartLog.i(TAG, "onPlayError errorCode=" + errorCode + ",errorMsg=" + msg);
            this.onDisconnect(errorCode);
        }

        @Override
        public void onCloudNotify(int code,String msg) {
            SmartLog.i(TAG,"onCloudNotify，type="+code+",msg="+msg);
            if (sdkCallback != null) {
                try {
                    sdkCallback.onCloudNotify(code, msg);
                } catch (Exception e) {
                    SmartLog.ex("SDK callback onCloudNotify err", e);
                }
            }
        }

        // Requests control for the current main instance only, through applyCtrl.
        @Override
        public void onApply() {
            SmartLog.i(TAG, "onApply");
            List<String> instances=new ArrayList<>();
            instances.add(instanceNo);
            applyCtrl(instances);
        }

        // If autoShowKeyBoard is on, the touch comes from device id 1, the input view is visible
        // and the mode is UseRealityKeyboard, it checks again after 200 ms and shows the keyboard
        // if the input view has focus and the cursor is active. Every event is then mirrored to
        // group control and forwarded to the app with extendData[0] and [1], so extendData needs
        // at least two entries.
        @Override
        public void onMotionEvent(int deviceId, int motionAction, int pointId, int[] pointX, int[] pointY, float[] orientation, int[] extendData, MotionEvent event) {
            super.onMotionEvent(deviceId, motionAction, pointId, pointX, pointY, orientation, extendData, event);
            SdkView display = getDisplaySafely();
            if(autoShowKeyBoard && deviceId == 1
                    && display != null
                    && display.getInputView() != null
                    && display.getInputView().getVisibility() == View.VISIBLE
                    && inputMode == InputMode.UseRealityKeyboard.getValue()) {

                // The main-thread handler is created lazily, because this can run before any
                // keyboard call has created it.
                if (handler == null) {
                    initMainHandler();
                }

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try{
                            SdkView display = getDisplaySafely();
                            boolean isFocus = false;
                            if (display !=null && display.getInputView() !=null){
                                isFocus = display.getInputView().hasFocus();
                            }
                            Log.i(TAG,"onMotionEventRes  focus=" +
                                    isFocus
                                    +",inputState=" + inputState);
                            if (inputState&&isFocus) {
                                showSoftKeyboard();
                            }
                        }catch (Exception e){
                            Log.i(TAG,"onMotionEventRes postDelayed err"+ e.getMessage() );
                        }
                    }
                }, 200);
            }
            sendCtrlMotion(deviceId, motionAction, pointId, pointX, pointY);

            if (sdkCallback != null) {
                long currentTime = System.currentTimeMillis();
                sdkCallback.onTouch(motionAction, pointId, pointX, pointY, orientation, extendData[0],
                        extendData[1], event, currentTime);
            }
        }

        // 群控时把触控事件同步给其他实例，移动事件限频 20ms
        private void sendCtrlMotion(int deviceId, int motionAction, int pointId, int[] pointX, int[] pointY) {
            // Action -2 is not mirrored. pointId is capped at 8, and a pointId of 0 or less is
            // dropped for device ids 0 and 2. Example of the move limit: moves at 0, 15 and 25 ms
            // send the first and the third, since 15 is within 20 ms of 0 but 25 is not.
            if (null != phoneCtrlManager && -2 != motionAction) {
                if (pointId > 8) {
                    pointId = 8;
                }
                if (pointId <= 0 && (0 == deviceId || 2 == deviceId)) {
                    return;
                }
                try {
                    long currentTime = System.currentTimeMillis();
                    if (2 == deviceId) {
                        if (currentTime - lastMoveTime <= 20) return;
                        lastMoveTime = currentTime;
                    }
                    phoneCtrlManager.sendMotion(deviceId, pointId, pointX, pointY);
                } catch (Exception e) {
                    SmartLog.i(TAG,"onMotionEventRes error: " + e);
                }
            }
        }

        // Reports 60509012 to the app as an expired session.
        @Override
        public void onAccessKeyExp() {
            SmartLog.i(TAG, "onAccessKeyExp");
            sdkCallback.onAccessKeyExp(60509012, "会话过期");
        }

        @Override
        public void onRotationRes(int rotation) {
            sdkCallback.setRotationRes(rotation);
        }
    };

    /**
     * Highest launch progress seen for a cloud program, from 0 to 100. Both writes are guarded by
     * a less-than test, so it only rises.
     */
    private final AtomicInteger progCount = new AtomicInteger(0);
    /**
     * Reads code and data.progress from each poll reply. A reply with a nonzero code, or a
     * progress that is not higher, is ignored, so 40 followed by 30 reports only 40. Reaching 100
     * stops the poller before the app is told 100.
     */
    private final HttpKit.ResponseCallback progProgressCall = new HttpKit.ResponseCallback() {
        @Override
        public void onResponse(int error, String aux) {
            if (error == 0) {
                try {
                    JSONObject progressData = new JSONObject(aux);
                    if (progressData.getInt("code") != 0) {
                        return;
                    }
                    int progress = progressData.getJSONObject("data").getInt("progress");
                    if(progCount.get() < progress){
                        progCount.set(progress);
                        if(progress == 100){
                            stopQuestProgExecutor();
                        }
                        if (sdkCallback!=null) {
                            sdkCallback.onProgress(progCount.get());
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Marks the shared utilities not ready and binds the play manager to the activity, which is
     * held weakly. Only an Activity context allows the foldable adaptation in baseInit.
     */
    public BaseSdk(Activity activity) {
        context = new WeakReference<>(activity);
        AppUtils.setReady(false);
        playSdkManager = new CloudPlaySdk(activity);
    }

    /**
     * Same as the Activity constructor. When the context is not an Activity, baseInit skips the
     * foldable layout step.
     */
    public BaseSdk(Context context) {
        this.context = new WeakReference<>(context);
        AppUtils.setReady(false);
        playSdkManager = new CloudPlaySdk(context);
    }

    // 折叠屏展开时按 720:1280 比例调整画面并水平居中
    private static void adaptFoldableLayout(Activity activity, SdkView sdkView) {
        // Height comes from the content view, or from the decor view when the content view has no
        // size yet. If both are 0, layout has not happened and nothing is changed.
        View content = activity.findViewById(android.R.id.content);
        int activityHeight = content == null ? 0 : content.getHeight();
        if (activityHeight <= 0) {
            activityHeight = activity.getWindow().getDecorView().getHeight();
        }
        if (activityHeight <= 0) {
            return;
        }
        // Long arithmetic keeps the product from overflowing int. A height of 2000 gives a width
        // of 2000*720/1280 = 1125.
        int activityWidth = (int) (activityHeight * 720L / 1280L);
        ViewGroup.LayoutParams params = sdkView.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(activityWidth, activityHeight);
        } else {
            params.width = activityWidth;
            params.height = activityHeight;
        }
        // A FrameLayout parent can center through gravity. For any other parent, the view is
        // shifted once it has been laid out.
        boolean isFrameLayout = params instanceof FrameLayout.LayoutParams;
        if (isFrameLayout) {
            ((FrameLayout.LayoutParams) params).gravity |= Gravity.CENTER_HORIZONTAL;
        }
        sdkView.setLayoutParams(params);
        if (!isFrameLayout && (sdkView.getParent() instanceof View)) {
            View parent = (View) sdkView.getParent();
            sdkView.post(() -> centerInParent(sdkView, parent));
        }
    }

    /**
     * Centers by translation, not by layout. A parent 1800 wide and a view 1125 wide at left 0
     * give a translationX of 337.5.
     */
    private static void centerInParent(SdkView sdkView, View parent) {
        sdkView.setTranslationX((parent.getWidth() - sdkView.getWidth()) / 2.0F - sdkView.getLeft());
    }

    /**
     * Posts the instance numbers to the apply-control endpoint on the fixed API host, not on
     * openApiHost, with a 15 s timeout. A nonzero reply code is passed to the app as a disconnect
     * code, and transport failures are only logged.
     */
    private void applyCtrl(List<String> instances) {
        if (instances == null && instances.isEmpty()) {
            SmartLog.e(TAG, "applyCtrl 无有效入参，无法发起请求");
            return;
        }
        JSONObject requestJson = new JSONObject();
        try {
            // At most the first 200 numbers are sent; a list of 250 is cut to its first 200.
            requestJson.put("instanceNos", new JSONArray(instances.size() > 200 ? instances.subList(0, 200) : instances));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if ( requestJson.length() > 0 ) {
            HttpKit.startRequest(SDK_API_HOST + APPLY_CTRL_URL, accessKey, accessSecretKey, requestJson.toString(),
                    15000,
                    new HttpKit.ResponseCallback() {
                        @Override
                        public void onResponse(int error, String resp) {
                            if (error == 0) {
                                try {
                                    JSONObject jsonObject = new JSONObject(resp);
                                    int code = jsonObject.optInt("code");
                                    if (code != 0) {
                                        SmartLog.e(TAG, "applyCtrl paas接口返回失败, code=" + jsonObject.getInt("code") + ",msg=" + jsonObject.optString("msg"));
                                        sdkCallback.onDisconnect(jsonObject.getInt("code"));
                                    } else {
                                        SmartLog.d(TAG, "applyCtrl 请求成功");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                SmartLog.e(TAG, "applyCtrl 请求失败");
                            }
                        }
                    });
        } else {
            SmartLog.e(TAG, "applyCtrl 参数序列化异常");
        }
    }

    /**
     * Before the stream is live, the level is kept in videoProfileCache so it can be replayed on
     * the first frame; once connected, the cache is cleared. In both cases the request still goes
     * to the player, and its result is returned, or -1 when there is no player.
     */
    private int applyStreamProfile(AutoQualityController.QualityLevel level) {
        if (!connected) {
            SmartLog.i(TAG, "setStreamProfile 连接未成功，视频设置延迟发送，" +
                    "width=" + level.width +
                    ",height=" + level.height +
                    " ,fps=" + level.fps +
                    " ,bitrate=" + level.bitrate);
            videoProfileCache = new int[]{level.width, level.height, level.fps, level.bitrate};
        } else {
            videoProfileCache = new int[0];
        }
        PlayManager playManager = playSdkManager;
        if (playManager != null) {
            return playManager.setStreamProfile(level.width, level.height, level.fps, level.bitrate);
        }
        return -1;
    }

    /**
     * The soft keyboard is shown only if the view accepted focus. initInputMode runs first so the
     * input manager and the text listener exist.
     */
    private void showInputView(View inputView) {
        try {
            inputView.setVisibility(View.VISIBLE);
            boolean focused = inputView.requestFocus();
            initInputMode();
            if (focused) {
                InputMethodManager manager = imm == null ? null : imm.get();
                if (manager != null) {
                    manager.showSoftInput(inputView, 2);
                }
            }
        } catch (Exception e) {
            Log.i(TAG, "showSoftKeyboard error =" + e.getMessage());
        }
    }

    /**
     * Checks the raw connect reply and starts playback from it. It returns -1 for an empty reply,
     * 60502002 when the code field is missing, and the reply's code when that code is nonzero;
     * each of these failures is also reported to the app and the uploader. connectInstance saves
     * the reply to the cache only when the return value is 0.
     */
    private int checkDeviceInfo(PlayInfo playInfo,String passInfo, Integer reconnect) {
        int code = -1;
        if (TextUtils.isEmpty(passInfo)) {
            if (null != sdkCallback) {
                sdkCallback.onConnectFail(60502006, "api return empty");
            }
            LogUploadHelper.reportSdkError(60502006);
            return  -1;
        }

        JSONObject paasJson = new JSONObject();
        try {
            paasJson = new JSONObject(passInfo);
            code = 60502002;
            if (!paasJson.has("code")) {
                if (null != sdkCallback) {
                    sdkCallback.onConnectFail(60502002, "投屏参数解析失败");
                }
                LogUploadHelper.reportApiError(60502005);
                return  60502002;
            }

            code = paasJson.getInt("code");
            // Code 60309012 with a callback goes to onAccessKeyExp and returns. Without a callback
            // it falls through to the general failure report.
            if (code != 0) {
                if (paasJson.getInt("code") == 60309012) {
                    if (null != sdkCallback) {
                        sdkCallback.onAccessKeyExp(60309012, "AK/AS过期");
                        return code;
                    }
                }
                String msg = paasJson.has("msg") ? paasJson.getString("msg") : "paas参数异常";
                if (null != sdkCallback) {
                    sdkCallback.onConnectFail(code, msg);
                }
                LogUploadHelper.reportApiError(code);
                return code;
            }
        } catch (JSONException e) {
            SmartLog.e(TAG, "checkDeviceInfo JSONException json:" + paasJson);
            e.printStackTrace();
        }
        // A plain substring test on the reply text; a reply without the field fails with 60502008.
        if(!passInfo.contains("webSocketDomain")){
            if (null != sdkCallback) {
                sdkCallback.onConnectFail(60502008, "connectFail");
            }
            LogUploadHelper.reportSdkError(60502008);
            return code;
        }
        // A group PlayInfo arrives already parsed and is only checked for a parse error.
        // Otherwise, with route auto switching on and a parsed reply, the PlayInfo gets sub
        // streams; in every other case it is parsed directly.
        if (playInfo != null){
            if (!TextUtils.isEmpty(playInfo.getGroupParseErrorMsg())){
                if (null != sdkCallback) {
                    sdkCallback.onCtrlError(60503002, playInfo.getGroupParseErrorMsg());
                }
                return code;
            }
        } else if (routeAutoSwitchEnabled && paasInfo !=null) {
            //开启路由自动切换，构建多实例信息
            playInfo = PlayInfo.parse(passInfo);
            // Each SubStreamInfo becomes a StreamRoute in the same order, and the switch time goes
            // along with the routes. An empty or missing list leaves the PlayInfo without routes.
            if (playInfo != null) {
                List<SubStreamInfo> subStreamInfos = paasInfo.getSubStreamInfoList();
                if (subStreamInfos != null && subStreamInfos.size() > 0) {
                    StreamRoute[] subStreams = new StreamRoute[subStreamInfos.size()];
                    for (int i = 0; i < subStreamInfos.size(); i++) {
                        SubStreamInfo item = subStreamInfos.get(i);
                        subStreams[i] = new StreamRoute(item.getIspCode(), item.getWebSocketDomain(), item.getWebSocketPort());
                    }
                    playInfo.setSubStreams(subStreams);
                    playInfo.setRouteAutoSwitch(true);
                    playInfo.setRouteSwitchTime(routeAutoSwitchTime);
                }
            }
        } else {
            playInfo = PlayInfo.parse(passInfo);
        }
        // A null reconnect means first play. A protocol value means a restart on the existing
        // player with that protocol.
        if (reconnect == null) {
            playCloudPhone(playInfo);
        } else {
            rePlayCloudPhone(playInfo, reconnect);
        }
        return code;
    }

    /**
     * 连接实例
     * @param type 调用类型，决定请求的连接接口
     * @param reconnect 非空时按该传输协议重新拉流 (2 - webrtc, 其他 - tcp)
     */
    private void connectInstance(String type, Integer reconnect) {
        // Only the cloud phone type sends instanceNo; group control sends instanceNos instead.
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("clientTicket", clientTicket);
            requestJson.put("userId", uid);
            if (CALL_TYPE_CLOUD_PHONE.equals(type)) {
                requestJson.put("instanceNo", instanceNo);
            }
            // Any level other than the two accepted ones is sent as NO_APPLY, and a null level is
            // left out.
            if (sdkStreamLevel !=null) {
                if (sdkStreamLevel.equals("NO_APPLY") || sdkStreamLevel.equals("APPLY_FOR_MANIPULATE")) {
                    requestJson.put("sdkStreamLevel", sdkStreamLevel);
                } else {
                    requestJson.put("sdkStreamLevel", "NO_APPLY");
                }
            }
            // The endpoint is chosen by call type, with the game endpoint as the fallback for any
            // unlisted type.
            StringBuilder urlBuilder = new StringBuilder(openApiHost);
            boolean isGroup = false;
            if (CALL_TYPE_CLOUD_PROG.equals(type)) {
                urlBuilder.append(PROG_CONNECT_URL);
            } else if (CALL_TYPE_CLOUD_PHONE.equals(type)) {
                urlBuilder.append(PHONE_CONNECT_URL);
            } else if (CALL_TYPE_CLOUD_PHONE_CONTROL.equals(type)) {
                // PhoneCtrlManager is created here, before the reply arrives, and the group flag
                // later decides how the reply is parsed.
                if (instanceNos!=null && instanceNos.length > 0) {
                    if (phoneCtrlManager == null){
                        phoneCtrlManager = new PhoneCtrlManager();
                    }
                    JSONArray instanceNosJson = new JSONArray();
                    for (String instanceNo : instanceNos) {
                        instanceNosJson.put(instanceNo);
                    }
                    requestJson.put("instanceNos", instanceNosJson);
                }
                urlBuilder.append(PHONE_GROUP_CONNECT_URL);
                isGroup = true;
            } else {
                urlBuilder.append(GAME_CONNECT_URL);
            }
            // The counter rises before each request and decides whether a failure is retried.
            connectInstanceNum++;
            startConnectInstanceTime = System.currentTimeMillis();
            SmartLog.i(TAG,"connectInstance connectInstanceNum: " + connectInstanceNum);
            AppConfig.connectUrl = urlBuilder.toString();
            final long requestStartTime = System.currentTimeMillis();
            SmartLog.d("TimeConsuming", "paas req" + "\t" + "time" + "\t" + requestStartTime);
            TimeStats.recordPaasRequest(requestStartTime);
            boolean finalIsGroup = isGroup;
            // 5 s timeout. The callback also reads connectInstanceNum, so a retry started from it
            // sees the updated count.
            HttpKit.startRequest(urlBuilder.toString(), accessKey, accessSecretKey, requestJson.toString(),
                    5000,
                    new HttpKit.ResponseCallback() {
                @Override
                public void onResponse(int error, String resp) {
                    final long responseTime = System.currentTimeMillis();
                    TimeStats.recordPaasResponse(responseTime);
                    SmartLog.d("TimeConsuming", "paas rsp" + "\t" + "time" + "\t" + responseTime + "\t" + "total=" + (responseTime - requestStartTime) + "\t" + "times=" + connectInstanceNum);
                    AppConfig.connectResult = "result:" + error;
                    // Example: the first request fails with count 1, so a retry runs, and so on.
                    // When the fourth request fails the count is 4, which is above 3, so 60502003
                    // goes to the app.
                    if (error != 0) {
                        LogUploadHelper.reportApiError(60502004);
                        if (connectInstanceNum <= CONNECT_INSTANCE_MAX_NUM) {
                            reconnectInstance(type, reconnect);
                        } else {
                            LogUploadHelper.reportApiError(60502003);
                            if (null != sdkCallback) {
                                sdkCallback.onConnectFail(60502003, resp);
                            }
                        }
                        return;
                    }
                    // Any reply with no transport error resets the counter, even one whose body
                    // later fails checkDeviceInfo.
                    connectInstanceNum = 0;
                    PlayInfo playInfo = null;
                    ConnectInfo connectInfo;
                    // A group reply is reduced to the main instance's PlayInfo. Failures for
                    // individual instances are reported first, and any parse error stops the
                    // connect.
                    if(finalIsGroup){
                        try {
                            JSONObject jsonObject = new JSONObject(resp);
                            notifyPhoneGroupConnectFailures(jsonObject);
                            playInfo = PlayInfo.parseGroup(instanceNo, jsonObject);
                            if (playInfo.getGroupParseErrorMsg() != null) {
                                if (null != sdkCallback) {
                                    sdkCallback.onCtrlError(60503002, playInfo.getGroupParseErrorMsg());
                                }
                                return;
                            }
                            BaseSdk.this.playInfo = playInfo.getPlayInfo();
                            connectInfo = new ConnectInfo(BaseSdk.this.playInfo);
                        } catch (JSONException e) {
                            if (null != sdkCallback) {
                                sdkCallback.onCtrlError(60503002, "BaseSdk playInfo为空");
                            }
                            return;
                        }
                    }else{
                        BaseSdk.this.playInfo = resp;
                        connectInfo = new ConnectInfo(resp);
                    }
                    if (CALL_TYPE_CLOUD_PROG.equals(type)) {
                        mPckName = connectInfo.getAppPackage();
                        sessionId = connectInfo.getSessionId();
                        SmartLog.v(TAG, "mPckName=" + mPckName);
                    }
                    SmartLog.i(TAG, "connectInfo: " + connectInfo);
                    // Net lines go to the app, and paasInfo is replaced, only when the reply
                    // carries an instance number.
                    if (connectInfo.getInstanceNo() != null) {
                        if (sdkCallback != null) {
                            sdkCallback.onNetworkConfig(connectInfo.getNetLines());
                        }
                        paasInfo = connectInfo;
                    }
                    int ret = checkDeviceInfo(playInfo,BaseSdk.this.playInfo, reconnect);
                    if  (ret!=0) return;
                    // Group replies are never cached; the cache key is built per instance or
                    // package.
                    if (!finalIsGroup)
                        savePassInfoCache(BaseSdk.this.playInfo);
                }
            });
        } catch (JSONException e) {
            // A failure to build the request JSON counts toward the same retry limit as a failed
            // request.
            e.printStackTrace();
            if (connectInstanceNum <= CONNECT_INSTANCE_MAX_NUM) {
                reconnectInstance(type, reconnect);
            } else {
                if (null != sdkCallback) {
                    sdkCallback.onConnectFail(60502003, "connectInstance error");
                }
                SmartLog.i(TAG, "connectInstance Exception:" + e.getMessage());
                e.getMessage();
                LogUploadHelper.reportApiError(60502003);
            }
        }
    }

    /**
     * Returns null once the weak reference is cleared, or after baseStop has dropped it.
     */
    private Context getContextSafely(){
        return context == null ? null : context.get();
    }

    private SdkView getDisplaySafely(){
        return display == null ? null : display.get();
    }

    /**
     * For example, accessKey "ak" with instanceNo "i1" gives "aki1". Without an instance, the
     * package name is appended instead, and a null package becomes the text "null".
     */
    private String getPassCacheKey() {
        return instanceNo != null && !instanceNo.isEmpty() ? accessKey + instanceNo : accessKey + mPckName;
    }

    /**
     * Does nothing but refresh the probe time when automatic quality is off, playback is paused,
     * the first frame has not arrived, or the report has no receivedFps. Otherwise the controller
     * decides between NONE, ROLLBACK to its baseline, and a reduction.
     */
    private void handleAutoQualityDegradation(JSONObject qos) {
        if (!autoControlQuality
                || playbackPaused
                || !autoQualityPlaybackReady
                || !qos.has("receivedFps")) {
            autoQualityDegradationController.touchProbe(SystemClock.elapsedRealtime());
            return;
        }
        double receivedFps = qos.optDouble("receivedFps", Double.NaN);
        long now = SystemClock.elapsedRealtime();
        AutoQualityController.QualityAction action = autoQualityDegradationController.evaluate(receivedFps, now);
        if (action == AutoQualityController.QualityAction.NONE) {
            return;
        }

        AutoQualityController.QualityLevel target;
        if (action == AutoQualityController.QualityAction.ROLLBACK) {
            target = autoQualityDegradationController.getBaselineLevel();
            if (target == null) {
                autoQualityDegradationController.resetToLevel(getConfiguredStreamProfile());
                return;
            }
        } else {
            AutoQualityController.QualityLevel currentLevel = autoQualityDegradationController.getCurrentLevel();
            if (currentLevel == null) {
                currentLevel = getConfiguredStreamProfile();
            }
            // A reduced level keeps the reported size, or the current size when a value is missing
            // or not positive, and lowers fps and bitrate to at most the floors. Current 30 fps
            // and 2048 with floors 20 and 512 give 20 and 512, while 15 fps would stay 15.
            int targetWidth = qos.optInt("width", currentLevel.width);
            int targetHeight = qos.optInt("height", currentLevel.height);
            if (targetWidth <= 0) {
                targetWidth = currentLevel.width;
            }
            if (targetHeight <= 0) {
                targetHeight = currentLevel.height;
            }
            target = new AutoQualityController.QualityLevel(
                    targetWidth,
                    targetHeight,
                    Math.min(currentLevel.fps, minFps),
                    Math.min(currentLevel.bitrate, minBitrate)
            );
        }

        // If the player refuses the level, the controller leaves the transition: a failed rollback
        // starts probing again, and a failed reduction returns to normal.
        int providerResult = applyStreamProfile(target);
        if (providerResult != 0) {
            if (action == AutoQualityController.QualityAction.ROLLBACK) {
                autoQualityDegradationController.startProbing(now);
            } else {
                autoQualityDegradationController.returnToNormal(now);
            }
            SmartLog.i(TAG, "Auto quality " + action + " failed, result=" + providerResult
                    + ", receivedFps=" + receivedFps);
            return;
        }
        if (action == AutoQualityController.QualityAction.ROLLBACK) {
            autoQualityDegradationController.degradeToBaseline(now);
        } else {
            autoQualityDegradationController.degradeTo(target, now);
        }

        // A key frame is requested so the new profile shows at once.
        PlayManager playManager = playSdkManager;
        if (playManager != null) {
            playManager.requestKeyFrame();
        }
        SmartLog.i(TAG, "Auto quality " + action + " succeeded, width=" + target.width
                + ", height=" + target.height + ", fps=" + target.fps
                + ", bitrate=" + target.bitrate);
        SdkCallback callback = sdkCallback;
        if (callback != null) {
            try {
                callback.onAutoControlQuality(target.width, target.height, target.fps, target.bitrate);
            } catch (Exception e) {
                SmartLog.ex("SDK callback onAutoControlQuality err", e);
            }
        }
    }

    /**
     * 隐藏输入框
     */
    private void hideSoftKeyboard() {
        // Hiding is posted 100 ms later on the main looper. Without a view, or with no input view,
        // nothing is scheduled.
        Log.i(TAG,"hideSoftKeyboard");
        SdkView display = getDisplaySafely();
        if (display != null) {
            EditText mInputView = display.getInputView();
            if (handler == null) {
                initMainHandler();
            }
            if(mInputView != null) {
                handler.postDelayed(() -> hideInputView(mInputView), 100);
            }
        } else{
            Log.i(TAG,"hideSoftKeyboard display is null");
        }
    }

    /**
     * The input manager is fetched from the context only when the weak reference is missing or
     * cleared. This object becomes the text listener only if the view has none, so a listener set
     * elsewhere is kept.
     */
    private void initInputMode() {
        InputMethodManager inputManager = imm == null ? null : imm.get();
        if (inputManager == null) {
            Context context = getContextSafely();
            if (context != null) {
                inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputManager != null) {
                    imm = new WeakReference<>(inputManager);
                }
            }
        }
        SdkView sdkView = getDisplaySafely();
        if (sdkView != null && sdkView.getEditTextChangeListener() == null) {
            sdkView.setEditTextChangeListener(this);
        }
    }

    /**
     * Synchronized so two threads cannot each create a handler. Every caller checks for null
     * before calling it.
     */
    private synchronized void initMainHandler() {
        if (null == handler) {
            handler = new Handler(Looper.getMainLooper());
        }
    }

    /**
     * True only on devices with a hinge angle sensor whose current width is at least 600 dp, which
     * is taken as the unfolded state.
     */
    private boolean isExpandedFoldable(Activity activity) {
        boolean hasFeature = activity.getPackageManager().hasSystemFeature("android.hardware.sensor.hinge_angle");
        if (!hasFeature) { // 不可折叠屏幕
            return false;
        }
        return activity.getResources().getConfiguration().screenWidthDp >= 600;
    }

    /**
     * Reports each object in data.failList through onInstanceErrorNotice. Missing fields arrive as
     * an empty string or 0 because opt getters are used, and entries that are not objects are
     * skipped.
     */
    private void notifyPhoneGroupConnectFailures(JSONObject resp) {
        JSONObject data = resp.optJSONObject("data");
        JSONArray failList = data == null ? null : data.optJSONArray("failList");
        SdkCallback callback = sdkCallback;
        if (failList == null || callback == null) {
            return;
        }
        for (int index = 0; index < failList.length(); index++) {
            JSONObject failureItem = failList.optJSONObject(index);
            if (failureItem == null) {
                continue;
            }
            callback.onInstanceErrorNotice(
                    failureItem.optString("instanceNo"),
                    failureItem.optInt("errorCode"),
                    failureItem.optString("errorMsg")
            );
            SmartLog.i(TAG, "onInstanceErrorNotice -> " + failureItem);
        }
    }

    /**
     * Keeps the first failure message of an init; baseInit clears it at the start of each init.
     */
    private void onInitFail(String errorMsg) {
        initErrorMsg = (!TextUtils.isEmpty(initErrorMsg)) ? initErrorMsg : errorMsg;
        Log.w(TAG, "init " + errorMsg);
    }

    /**
     * Plays from the cached reply already stored in paasInfo and playInfo, so paasInfo must be
     * set. A fresh reply is then fetched in the background only to update the cache.
     */
    private void playByCache(){
        if (CALL_TYPE_CLOUD_PROG.equals(callType)) {
            mPckName = paasInfo.getAppPackage();
            sessionId = paasInfo.getSessionId();
        }
        if (paasInfo.getInstanceNo() != null) {
            if (sdkCallback != null) {
                sdkCallback.onNetworkConfig(paasInfo.getNetLines());
            }
        }
        playCloudPhone(PlayInfo.parse(playInfo));
        refreshConnectInfo();
    }

    /**
     * Pushes every stored option into the player, points it at the chosen net line and starts
     * playback. Some options are set before startPlay and the rest only after it succeeds. On
     * success, group control is set up unless switchMainCtrl called this, in which case the
     * switchControl flag is consumed instead.
     */
    private void playCloudPhone(PlayInfo playInfo) {

        if (null != playSdkManager && playInfo != null) {
            playSdkManager.setNoVideoDataTimeout(noVideoDataTimeout);
            playSdkManager.setGameScreenRotate(gameScreenRotate);
            playSdkManager.setAutoSwitchDecodeMode(autoSwitchDecodeMode);
            playSdkManager.setForcePortrait(forcePortrait);
            playSdkManager.setDefaultRotation(defaultRotation);
            playSdkManager.setUseSdkCollectAudio(useSdkCollectAudio);
            playSdkManager.setUseSdkCollectVideo(useSdkCollectVideo);
            if (!TextUtils.isEmpty(logSource)) {
                PlayManager.setLogSource(logSource);
            }
            playSdkManager.setDataSourceListener(mDataSourceListener);
            playSdkManager.setCustomPermission(customPermission);
            // The configured profile is sent here, not a profile held in videoProfileCache; that
            // one is replayed on the first frame.
            playSdkManager.setStreamProfile(width,
                    height, fps, bitrate);//设置分辨率、帧率、码率
            playSdkManager.setForceEncodeType(forceEncodeType);
            playSdkManager.setProtocolMode(protocolMode);
            playSdkManager.setEvaData(evaData);
            playSdkManager.setNotScreenRotation(notScreenRotation);
            playSdkManager.setPlayMode(playMode);
            if (pauseTimeout != 0) {
                playSdkManager.setPauseTimeout(pauseTimeout);
            }
            // setNetWork must run before startPlay, because it rewrites the endpoint that PlayInfo
            // connects to.
            setNetWork(playInfo);
            SdkView sdkView = getDisplaySafely();
            // The view can be collected between init and the reply, which is reported as 60502009.
            if (sdkView == null) {
                if (sdkCallback != null) {
                    sdkCallback.onConnectFail(60502009, "sdkView已释放");
                }
                return;
            }
            int startRet = playSdkManager.startPlay(playInfo, useSWDecode, mPckName,
                    3, useSSL ? 1 : 0, sdkView, mDataSourceListener);
            // A -2 result reports 60504006 and nothing more. Any other failure reports 60502009
            // and also goes through onDisconnect, whose routing may stop the session.
            if(startRet != START_PLAY_SUCCESS){
                if (-2 != startRet) {
                    Log.e(TAG, startRet + " : " + "connectFail.");
                    if(sdkCallback != null && startRet != -2){
                        sdkCallback.onConnectFail(60502009, "connectFail.");
                    }
                    SmartLog.i(TAG, "playCloudPhone error:" + startRet + ", playInfo:" + playInfo.getRawInfo());
                    LogUploadHelper.reportSdkError(60502009);
                    if (mDataSourceListener != null) {
                        mDataSourceListener.onDisconnect(false, 60502009);
                    }
                } else {
                    Log.e(TAG, startRet + " : " + "connectFail.");
                    if(sdkCallback != null) {
                        sdkCallback.onConnectFail(60504006, "connectFail.");
                    }
                    SmartLog.i(TAG, "playCloudPhone error:" + startRet + ", setParams res:" + startRet);
                    LogUploadHelper.reportSdkError(60504006);
                }
                return;
            }
            // These settings are applied only after startPlay succeeds.
            playSdkManager.setBusinessType(businessType);
            playSdkManager.setAutoControlQuality(autoControlQuality);
            playSdkManager.setTimeouts(foregroundTimeOut,backgroundTimeOut);
            playSdkManager.setVideoLevels(this.videoLevels);
            playSdkManager.setCheckYuvCut(checkYuvCut);
            playSdkManager.setAudioPlay(isAudioPlay);
            playSdkManager.setAutoTcp(autoTcp);
            AppConfig.startPlayTime = System.currentTimeMillis();
            isStartPlay = true;
            LogUploadHelper.reportStat("START_PLAY");
            PlayManager.setHandleNotSupportVideo(sdkHandleNotSupportVideo);
            startQuestProgExecutor();
            int resultCode = playSdkManager.getStatus();
            SmartLog.i(TAG,"playCloudPhone result =" + resultCode);
            // getStatus is checked again after the later settings, before group control is
            // started.
            if (resultCode == START_PLAY_SUCCESS) {
                if(switchControl){
                    switchControl = false;
                }else{
                    startCtrl(playInfo);
                }
            }
        }
    }

    /**
     * Process-wide setup, to run before any instance is created. It resets the shared config, log
     * host, reconnect count and H.265 host, then applies the map's overrides. A null map is logged
     * and nothing else happens.
     */
    public static void preLoad(Application context, HashMap value) {
        long currentTime = System.currentTimeMillis();
        SmartLog.d("TimeConsuming", "load begin" + "\t" + "time" + "\t" + currentTime);
        SmartLog.d(TAG, "SDK_API_HOST=" + SDK_API_HOST);
        SmartLog.d(TAG, "UP_LOG_HOST=" + UP_LOG_HOST);
        SmartLog.d(TAG, "CHK_H265_HOST=" + CHK_H265_HOST);
        SmartLog.d(TAG, "OPEN_API_HOST=https://openapi.streamhost.example");
        if (null == value) {
            SmartLog.e(TAG, "load params cannot be empty");
            return;
        }
        AppConfig.appNoOrPid = android.os.Process.myPid();
        // The SDK's helpers (log directory, reports, link check) read the application from here.
        AppUtils.application = context;
        TimeStats.getInstance().flush();
        TimeStats.recordLoadBegin(currentTime);
        synchronized (SdkConfigHolder.config) {
            SdkConfigHolder.config = new JSONObject();
        }
        AppConfig.logHost = UP_LOG_HOST;//default log host
        AppConfig.reconnectCount = 0;
        PlayManager.setH265Host(CHK_H265_HOST);
        SdkConfigHolder.putConfig("FLAVOR", "general");
        if (value.containsKey("logUploadHost")) {
            String logHost = (String) value.get("logUploadHost");
            if (null != logHost && !logHost.isEmpty()) {
                AppConfig.logHost = logHost;
                Log.i(TAG, "自定义上报日志地址 = " + logHost);
            }
        }
        if (value.containsKey("chkH265Host")) {
            PlayManager.setH265Host((String) value.get("chkH265Host"));
        }

        LogUploadHelper.filterVideoInfo = true;
        // The caller's map is modified: isReport is set to true when absent.
        if (!value.containsKey("isReport")) {
            value.put("isReport",true);
        }

        // The log level set here is what baseInit later takes as protocolMode and what the
        // disconnect fallback tests. A missing or non-Integer value gives 2.
        if (value.containsKey("protocolMode") && (value.get("protocolMode") instanceof Integer)) {
            AppUtils.setLogLevel((int) value.get("protocolMode"));
        } else {
            AppUtils.setLogLevel(2);
        }
        SmartLog.i(TAG, "protocolMode is " + AppUtils.getLogLevel());
        if (value.containsKey("autoCheckH265") && (value.get("autoCheckH265") instanceof Boolean)) {
            autoCheckH265 = (boolean) value.get("autoCheckH265");
        }
        SdkConfigHolder.putConfig("autoCheckH265", autoCheckH265);

        // Device information is collected on its own thread so loading is not held up.
        if (null != context) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    CollectData.initAndroidInfo(context);
                }
            }).start();
            try {
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                if (applicationInfo != null) {
                    CharSequence appNameCharSequence = context.getPackageManager().getApplicationLabel(applicationInfo);//获取应用名称
                    CollectData.getInstance().setAppName(appNameCharSequence +"("+context.getPackageName()+")");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        CloudPlaySdk.preload(context, value);
        long currentTime1 = System.currentTimeMillis();
        TimeStats.recordLoadEnd(currentTime1);
        SmartLog.d("TimeConsuming", "load end" + "\t" + "time" + "\t" + currentTime1 + "\t" + "total=" + (currentTime1 - currentTime));
    }

    /**
     * Protocol 2 selects WEBRTC and every other value TCP. The encode type is read from shared
     * preferences, and streaming restarts on the existing player with the new route and session
     * id.
     */
    private void rePlayCloudPhone(PlayInfo playInfo, int protocolType) {
        if (playSdkManager != null && playInfo != null) {
            if (protocolType == 2) {
                playInfo.setTransportType(TransportType.WEBRTC);
            } else {
                playInfo.setTransportType(TransportType.TCP);
            }
            playInfo.setEncodeType(AppUtils.getPrefInt("com.matrix.play.SharedSdkParams", "keyEncodeType"));
            setNetWork(playInfo);
            playSdkManager.setPlayInfo(playInfo);
            playSdkManager.setSessionId(playInfo.getSessionId());
            playSdkManager.setProtocolMode(protocolType);
            playSdkManager.startStreaming();
        }
    }

    /**
     * Blocks the calling thread for the rest of the two-second gap. Example: an attempt that
     * started 500 ms ago sleeps 1500 ms before the next request, while one that started over 2 s
     * ago retries at once.
     */
    private void reconnectInstance(String type, Integer reconnect) {
        final long diffTime = System.currentTimeMillis() - startConnectInstanceTime;
        final long interval = CONNECT_DEVICES_MAX_TIME - diffTime;
        if (interval > 0) {
            try {
                Thread.sleep(interval);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        long currentTime = System.currentTimeMillis();
        AppConfig.reconnectCount = 0;
        AppConfig.reconnectTime = currentTime;
        connectInstance(type, reconnect);
    }

    /**
     * Sends the same body as connectInstance, minus the group case, and stores a reply whenever
     * the transport succeeded. It is used after a cached play so the next start has a newer reply.
     */
    private void refreshConnectInfo(){
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("clientTicket", clientTicket);
            requestJson.put("userId", uid);
            if (CALL_TYPE_CLOUD_PHONE.equals(callType)) {
                requestJson.put("instanceNo", instanceNo);
            }
            if (sdkStreamLevel !=null) {
                if (sdkStreamLevel.equals("NO_APPLY") || sdkStreamLevel.equals("APPLY_FOR_MANIPULATE")) {
                    requestJson.put("sdkStreamLevel", sdkStreamLevel);
                } else {
                    requestJson.put("sdkStreamLevel", "NO_APPLY");
                }
            }
            StringBuilder urlBuilder = new StringBuilder(openApiHost);
            if (CALL_TYPE_CLOUD_PROG.equals(callType)) {
                urlBuilder.append(PROG_CONNECT_URL);
            } else if (CALL_TYPE_CLOUD_PHONE.equals(callType)) {
                urlBuilder.append(PHONE_CONNECT_URL);
            } else {
                urlBuilder.append(GAME_CONNECT_URL);
            }
            HttpKit.startRequest(urlBuilder.toString(), accessKey, accessSecretKey, requestJson.toString(),
                    5000,
                    new HttpKit.ResponseCallback() {
                        @Override
                        public void onResponse(int error, String passInfo) {
                            if (error == 0) {
                                savePassInfoCache(passInfo);
                            }
                        }
                    });
        } catch (JSONException e) {
        }
    }

    /**
     * Writes to both the in-memory link map and the sdk_link_cache preferences under
     * getPassCacheKey. Nothing is written when caching is off or the context is gone.
     */
    private void savePassInfoCache(String data){
        if (usePassinfoCache) {
            String passCacheKey = getPassCacheKey();
            Context context = getContextSafely();
            if (context != null) {
                LinkCache.cache.put(passCacheKey, data);
                context.getSharedPreferences("sdk_link_cache", Context.MODE_PRIVATE).edit().putString(passCacheKey, data).apply();
            }
            SmartLog.i(TAG,"保存缓存成功");
        }
    }

    /**
     * Redirects only when a non-default line is chosen and the current reply lists that line and
     * has sub streams. Otherwise the PlayInfo keeps the domain and port from the reply.
     */
    private void setNetWork(PlayInfo playInfo) {
        //对没有,null,DEFAULT情况的兼容处理
        if(currentNetLine != NetLine.DEFAULT
                && paasInfo != null
                && paasInfo.getNetLines() != null
                && paasInfo.getNetLines().contains(currentNetLine)
                && paasInfo.getSubStreamInfoList() != null
                && !paasInfo.getSubStreamInfoList().isEmpty()) {
            try {
                SubStreamInfo subStreamInfo = paasInfo.getSubStreamInfo(currentNetLine);
                if (subStreamInfo != null) {
                    playInfo.setWebSocketDomain(subStreamInfo.getWebSocketDomain());
                    playInfo.setSessionId(paasInfo.getSessionId());
                    playInfo.setWebSocketPort(subStreamInfo.getWebSocketPort());
                }
            } catch (Exception e) {
                SmartLog.ex("设置网络信息失败：", e);
            }
        }
    }

    /**
     * 展示输入框
     */
    private void showSoftKeyboard() {
        // Showing is posted 100 ms later on the main looper, through showInputView.
        Log.i(TAG,"showSoftKeyboard");
        SdkView display = getDisplaySafely();
        if(null != display) {
            EditText mInputView = display.getInputView();
            if (handler == null) {
                initMainHandler();
            }
            if (mInputView != null) {
                handler.postDelayed(() -> showInputView(mInputView), 100);
            } else {
                Log.i(TAG,"showSoftKeyboard view is null");
            }
        } else{
            Log.i(TAG,"showSoftKeyboard display is null");
        }
    }

    /**
     * Runs only for group control with a manager present. It fills SdkParams from the stored
     * settings and from this PlayInfo's user id, channels and headers, then gives the manager to
     * the player.
     */
    private void startCtrl(PlayInfo playInfo){
        if(phoneCtrlManager != null && CALL_TYPE_CLOUD_PHONE_CONTROL.equals(callType)){
            SdkParams sdkParams = new SdkParams();
            sdkParams.setCallback(sdkCallback);
            sdkParams.setOpenApiHost(openApiHost);
            sdkParams.setAppKey(accessKey);
            sdkParams.setSecret(accessSecretKey);
            sdkParams.setUseSsl(useSSL);
            sdkParams.setWidth(width);
            sdkParams.setHeight(height);
            sdkParams.setUserId(playInfo.getUserId());
            sdkParams.setChannels(playInfo.getChannels());
            sdkParams.setHeaders(playInfo.getHeaders());
            sdkParams.setPictureQuality(pictureQuality);
            sdkParams.setPictureScale(pictureScale);
            sdkParams.setPictureCycle(pictureCycle);
            sdkParams.setVersion(getVersion());
            sdkParams.setAutoScreenshot(autoScreenshot);
            phoneCtrlManager.init(sdkParams);
            if(playSdkManager != null) {
                playSdkManager.setPhoneCtrlManager(phoneCtrlManager);
            }
        }
    }

    // 云程序启动期间定时查询启动进度
    private void startQuestProgExecutor() {
        // Any earlier poller is shut down first. The first poll is 500 ms after start, and each
        // later poll is 500 ms after the previous one finishes, because the delay is fixed. The
        // body is built once with the current sessionId.
        try {
            if (CALL_TYPE_CLOUD_PROG.equals(callType)) {
                if (questProgExecutor != null) {
                    questProgExecutor.shutdown();
                }
                try {
                    JSONObject jsonObject = new JSONObject();
                    String url = openApiHost + PROG_QUEST_PROGRESS_URL;
                    jsonObject.put("sessionId", sessionId);
                    String content = jsonObject.toString();
                    questProgExecutor = Executors.newSingleThreadScheduledExecutor();
                    questProgExecutor.scheduleWithFixedDelay(() -> postProgressRequest(url, content), 500, 500, TimeUnit.MILLISECONDS);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }catch (Exception e){
            SmartLog.e("startQuestProgExecutor error" + e.getMessage());
        }
    }

    /**
     * Stops playback but keeps the player, then uploads logs under instanceNo, which
     * changeInstance has already set to the new instance. It reruns the H.265 check, drops group
     * control and requests a new connect. The retry counter is not reset here.
     */
    private void stopForChange(){
        if (null != playSdkManager) {
            playSdkManager.stopPlayback();
            playSdkManager.setProtocolMode(protocolMode);
        }
        try {
            Thread.sleep(10);
            Context context = getContextSafely();
            if (context != null) {
                LogUploadHelper.uploadLogFile(context, instanceNo);
            }
            SmartLog.d(TAG, "changeInstance insNo=" + instanceNo);
            H265SupportChecker.checkH265(autoCheckH265);
            if (phoneCtrlManager != null) {
                phoneCtrlManager.release();
                phoneCtrlManager = null;
            }
            connectInstance(callType, null);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        SdkConfigHolder.putConfig("exit", "changeIns");
        LogUploadHelper.reportStat("END_PLAY");
    }

    /**
     * Same teardown as stopForChange, but it then plays from the cached reply that changeInstance
     * has just loaded into paasInfo.
     */
    private void stopForChangeByCache(){
        if (null != playSdkManager) {
            playSdkManager.stopPlayback();
            playSdkManager.setProtocolMode(protocolMode);
        }
        try {
            Thread.sleep(10);
            Context context = getContextSafely();
            if (context != null) {
                LogUploadHelper.uploadLogFile(context, instanceNo);
            }
            SmartLog.d(TAG, "changeInstance insNo=" + instanceNo);
            H265SupportChecker.checkH265(autoCheckH265);
            if (phoneCtrlManager != null) {
                phoneCtrlManager.release();
                phoneCtrlManager = null;
            }
            playByCache();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        SdkConfigHolder.putConfig("exit", "changeIns");
        LogUploadHelper.reportStat("END_PLAY");
    }

    /**
     * shutdownNow interrupts a poll in progress. Once the field is null, further calls do nothing.
     */
    private synchronized void stopQuestProgExecutor(){
        if (questProgExecutor != null) {
            questProgExecutor.shutdownNow();
            questProgExecutor = null;
        }
    }

    /**
     * Sends key code 158 with action -1 in a single call; it does nothing when the player is gone.
     */
    public void back() {
        PlayManager playManager = playSdkManager;
        if (null != playManager) {
           playManager.sendKey(-1, 158);
        }
    }

    /**
     * 初始化SDK
     * @param appName 调用类型
     * @param parameters 初始化参数
     */
    public void baseInit(String appName, HashMap parameters) {
        // Only the uid, play mode, resolution, view and group list checks stop init. Every other
        // bad value is only recorded through onInitFail, and init still succeeds.
        long currentTime = System.currentTimeMillis();
        SmartLog.d("TimeConsuming", "init " + appName + " begin" + "\t" + "time" + "\t" + currentTime);
        TimeStats.recordInitBegin(currentTime);
        // Cleared so onInitFail keeps the first message of this init, not one from an earlier
        // init.
        initErrorMsg = null;
        if (null == parameters || parameters.isEmpty()) {
            onInitFail("The initialization parameters cannot be empty");
            SdkCallback callback = sdkCallback;
            if (null != callback) {
                callback.onInitFail(60501001, "The initialization parameters cannot be empty");
            }
            return;
        }
        // Takes the process log level set by preLoad as the protocol mode for this instance.
        protocolMode = AppUtils.getLogLevel();
        String errMsg;

        // The callback is parsed first so that every later failure can be reported to it.
        if (parameters.containsKey("sdkCallback")) {
            if (parameters.get("sdkCallback") instanceof SdkCallback) {
                sdkCallback = (SdkCallback) parameters.get("sdkCallback");
            } else {
                onInitFail("参数sdkCallback的类型不是YsSdkCallback.");
            }
        }

        parseUseLinkInfoCache(parameters);

        parseSdkStreamLevel(parameters);

        parseCustomPermission(parameters);

        parsePauseTimeout(parameters);

        parseRouteAutoSwitchConfig(parameters);

        parseNetLine(parameters);

        // uid is reset to null in parseUid, so a previous init's uid is never reused.
        errMsg = parseUid(parameters);
        if (errMsg != null) {//提前拦截
            return;
        }

        errMsg = parsePlayMode(appName, parameters);
        if (errMsg != null) {//提前拦截
            return;
        }

        errMsg = parseResolutionAndViewSize(parameters);
        if (errMsg != null) {//提前拦截
            return;
        }

        errMsg = parseSdkView(parameters);
        if (errMsg != null) {//提前拦截
            return;
        }

        // Parsed before parseControlCall, which puts the main instance at the front of the group
        // list.
        parseInstanceNo(parameters);

        Context context = getContextSafely();
        if (context != null) {
            LogUploadHelper.uploadLogFile(context, instanceNo);
        }

        errMsg = parseControlCall(appName, parameters);
        if (errMsg != null) {//提前拦截
            return;
        }

        parseInstanceGroupNo(parameters);
        parseUseSSL(parameters);
        parseNoVideoDataTimeout(parameters);
        parseGameScreenRotate(parameters);
        parseAutoSwitchDecodeMode(parameters);
        parseDefaultRotation(parameters);
        parseUseSdkCollectVideo(parameters);
        parseUseSdkCollectAudio(parameters);
        parseAutoControlQuality(parameters);
        parseTimeout(parameters);
        parseForceEncodeType(parameters);

        // Both are reset so values from an earlier init do not carry over when the map omits them.
        openApiHost = SDK_API_HOST;
        mPckName = null;
        parsePackageName(parameters);

        parseSdkHandleNotSupportVideo(parameters);
        parseIsAudioPlay(parameters);
        parseTcpAuto(parameters);
        parseEvaData(parameters);
        parseNotScreenRotation(parameters);
        parseFoldableAdaptation(parameters); // 是否适配手机折叠屏

        // Foldable adaptation needs an Activity and a live view. It is posted so the activity's
        // views have a size before the layout is computed.
        if (!notScreenRotation && foldableAdaptation) {
            Context ctx = getContextSafely();
            SdkView sdkView = getDisplaySafely();
            if (ctx instanceof Activity && sdkView != null) {
                Activity activity = (Activity) ctx;
                if (isExpandedFoldable(activity)) {
                    sdkView.post(() -> adaptFoldableLayout(activity, sdkView));
                }
            }
        }

        Log.w(TAG, "init success.");
        // Marks init as done; start now accepts calls and sdkCallback.onInitSuccess follows.
        intSuccess = true;
        if (null != sdkCallback) {
            sdkCallback.onInitSuccess();
        }
        long endTime = System.currentTimeMillis();
        TimeStats.recordInitEnd(endTime);
        SmartLog.d("TimeConsuming", "init end" + "\t" + "time" + "\t" + endTime + "\t" + "total=" + (endTime - currentTime));
    }

    /**
     * Applies only to group control calls that supply instanceNos. A value that is not a String
     * array is only recorded as a failure, and a list of the wrong size stops init.
     */
    private String parseControlCall(String appName, HashMap parameters) {
        if (CALL_TYPE_CLOUD_PHONE_CONTROL.equals(appName) && parameters.containsKey("instanceNos")) {
            if ((parameters.get("instanceNos") instanceof String[])) {
                instanceNos = (String[]) parameters.get("instanceNos");
                if (instanceNos == null) {
                    onInitFail("instanceNos参数不能为空");
                    SdkCallback callback = sdkCallback;
                    if (null != callback) {
                        callback.onInitFail(60501001, "instanceNos参数不能为空");
                    }
                    return "instanceNos参数不能为空";
                }
                // Example: {"b","a","b"} with main "a" gives {b, a}; with main "c" it gives {c, b,
                // a}. The LinkedHashSet drops repeats and keeps the first position of each.
                List<String> instanceNoList = new ArrayList<>(Arrays.asList(instanceNos));
                //主控设备不为空
                if (!TextUtils.isEmpty(instanceNo) && !instanceNoList.contains(instanceNo)) {
                    instanceNoList.add(0, instanceNo);
                }
                Set<String> uniqueInstanceNoSet = new LinkedHashSet<>(instanceNoList);
                int realInstanceNoNum = uniqueInstanceNoSet.size();
                if (realInstanceNoNum < 1 || realInstanceNoNum > 200) {
                    if (null != sdkCallback) {
                        sdkCallback.onInitFail(60501001, "instanceNos参数的值长度小于1或大于200");
                    }
                    return "instanceNos参数的值长度小于1或大于200";
                }
                instanceNos = uniqueInstanceNoSet.toArray(new String[0]);

                if (parameters.containsKey("pictureQuality") && parameters.get("pictureQuality") instanceof Integer) {
                    int data = (int) parameters.get("pictureQuality");
                    if (data >= 1 && data <= 100) {
                        pictureQuality = data;
                    }
                }

                if (parameters.containsKey("pictureScale") && parameters.get("pictureScale") instanceof Integer) {
                    int data = (int) parameters.get("pictureScale");
                    if (data >= 1 && data <= 5) {
                        pictureScale = data;
                    }
                }

                if (parameters.containsKey("pictureCycle") && parameters.get("pictureCycle") instanceof Integer) {
                    int data = (int) parameters.get("pictureCycle");
                    if (data >= 200 && data <= 5000) {
                        pictureCycle = data;
                    }
                }

                if (parameters.containsKey("autoScreenshot") && parameters.get("autoScreenshot") instanceof Boolean) {
                    autoScreenshot = (boolean) parameters.get("autoScreenshot");
                }
            } else {
                onInitFail("参数instanceNos的类型不是String数组");
            }
        }
        return null;
    }

    /**
     * Cloud game needs onlineDuration of at least 1 and appNo above 0. appNo keeps its value from
     * a previous init when the key is absent.
     */
    private String parsePlayMode(String appName, HashMap parameters) {
        if (CALL_TYPE_CLOUD_PROG.equals(appName)) {//云程序的特殊处理
            playMode = 1;
        }

        if (CALL_TYPE_CLOUD_GAME.equals(appName)) {//云游戏的特殊处理
            playMode = 1;
            if (parameters.containsKey("onlineDuration") && parameters.get("onlineDuration") instanceof Integer) {
                onlineDuration = (int) parameters.get("onlineDuration");
            }
            if (onlineDuration < 1) {
                onInitFail("参数onlineDuration的值小于等于0");
                SdkCallback callback = sdkCallback;
                if (null != callback) {
                    callback.onInitFail(60501001, "参数onlineDuration的值小于等于0");
                }
                return "参数onlineDuration的值小于等于0";
            }
            //游戏app No
            if (parameters.containsKey("appNo")) {
                if (parameters.get("appNo") instanceof Integer) {
                    appNo = (int) parameters.get("appNo");
                } else {
                    onInitFail("参数appNo的类型不是int");
                    SdkCallback callback = sdkCallback;
                    if (null != callback) {
                        callback.onInitFail(60501001, "参数appNo的类型不是int");
                    }
                    return "参数appNo的类型不是int";
                }
            }
            if (appNo <= 0) {
                onInitFail("参数appNo的值小于等于0");
                SdkCallback callback = sdkCallback;
                if (null != callback) {
                    callback.onInitFail(60501001, "参数appNo的值小于等于0");
                }
                return "参数appNo的值小于等于0";
            }
        }
        return null;
    }

    /**
     * uid is required, must be a String, and must be 1 to 64 characters; a 65-character uid fails.
     * The accepted value is passed on to AppUtils.parseUid.
     */
    private String parseUid(HashMap parameters) {
        uid = null;// 参数uid，终端用户ID
        if (parameters.containsKey("uid")) {
            if (!(parameters.get("uid") instanceof String)) {
                onInitFail("参数uid的类型不是String");
                SdkCallback callback = sdkCallback;
                if (null != callback) {
                    callback.onInitFail(60501001, "参数uid的类型不是String");
                }
                return "参数uid的类型不是String";
            }

            uid = (String) parameters.get("uid");
        }

        if (TextUtils.isEmpty(uid)) {
            onInitFail("参数uid的值为空");
            SdkCallback callback = sdkCallback;
            if (null != callback) {
                callback.onInitFail(60501001, "参数uid的值为空");
            }
            return "参数uid的值为空";
        }
        if (!TextUtils.isEmpty(uid) && uid.length() > 64) {
            onInitFail("参数uid的值长度大于64");
            SdkCallback callback = sdkCallback;
            if (null != callback) {
                callback.onInitFail(60501001, "参数uid的值长度大于64");
            }
            return "参数uid的值长度大于64";
        }
        AppUtils.parseUid(uid, true);
        return null;
    }

    /**
     * 参数分辨率校验
     */
    private String parseResolutionAndViewSize(HashMap parameters){
        // width, height, bitrate and fps are required Integers. A negative value is replaced by a
        // default and still fails init, and fps above 120 fails too: 144 is rejected and fps reset
        // to 30. minBitrate below 0 becomes 128.
        String errMsg;
        if (parameters.containsKey("width")) {
            if (parameters.get("width") instanceof Integer) {
                width = (int) parameters.get("width");
                if (width < 0) {
                    errMsg = "参数width的值" + width + "小于0";
                    width = 720;
                } else {
                    errMsg = null;
                }
            } else {
                errMsg = "参数width的类型不是int";
            }
        } else {
            errMsg = "参数width的值为null";
        }
        SdkConfigHolder.putConfig("width", width);
        if (!TextUtils.isEmpty(errMsg)) {
            onInitFail(errMsg);
            if (sdkCallback != null) {
                sdkCallback.onInitFail(60501001, errMsg);
            }
            return errMsg;
        }
        if (parameters.containsKey("height")) {
            if (parameters.get("height") instanceof Integer) {
                height = (int) parameters.get("height");
                if (height < 0) {
                    errMsg = "参数height的值" + height + "小于0";
                    height = 1280;
                }
            } else {
                errMsg = "参数height的类型不是int";
            }
        } else {
            errMsg = "参数height的值为null";
        }
        SdkConfigHolder.putConfig("height", height);
        if (!TextUtils.isEmpty(errMsg)) {
            onInitFail(errMsg);
            if (sdkCallback != null) {
                sdkCallback.onInitFail(60501001, errMsg);
            }
            return errMsg;
        }
        if (parameters.containsKey("bitrate")) {
            if (parameters.get("bitrate") instanceof Integer) {
                bitrate = (int) parameters.get("bitrate");
                if (bitrate < 0) {
                    errMsg = "参数bitrate的值" + bitrate + "小于0";
                    bitrate = 4096;
                }
            } else {
                errMsg = "参数bitrate的类型不是int";
            }
        } else {
            errMsg = "参数bitrate的值为null";
        }
        // With protocol mode 1, bitrate is capped, so 20000 is sent as 10240.
        if (protocolMode == 1 && bitrate > 10240) {
            bitrate = 10240;
        }
        SdkConfigHolder.putConfig("bitrate", bitrate);
        if (parameters.containsKey("minBitrate") && parameters.get("minBitrate") instanceof Integer) {
            minBitrate = (int) parameters.get("minBitrate");
            if (minBitrate < 0) {
                minBitrate = 128;
            }
        }
        SdkConfigHolder.putConfig("minBitrate", minBitrate);
        if (!TextUtils.isEmpty(errMsg)) {
            onInitFail(errMsg);
            if (sdkCallback != null) {
                sdkCallback.onInitFail(60501001, errMsg);
            }
            return errMsg;
        }
        if (parameters.containsKey("fps")) {
            if (parameters.get("fps") instanceof Integer) {
                fps = (int) parameters.get("fps");
                if (fps < 0) {
                    errMsg = "参数fps的值" + fps + "小于0";
                    fps = 30;
                }
                if (fps > 120) {
                    errMsg = "参数fps的值" + fps + "大于120";
                    fps = 30;
                }
            } else {
                errMsg = "参数fps的类型不是int";
            }
        } else {
            errMsg = "参数fps值为null";
        }
        SdkConfigHolder.putConfig("fps", fps);
        if (parameters.containsKey("minFps") && parameters.get("minFps") != null
                && parameters.get("minFps") instanceof Integer) {
            minFps = (int) parameters.get("minFps");
            // minFps has a floor of 20, so a requested 15 becomes 20.
            if (minFps < 20) {
                minFps = 20;
            }
        }
        SdkConfigHolder.putConfig("minFps", minFps);
        if (!TextUtils.isEmpty(errMsg)) {
            if (sdkCallback != null) {
                sdkCallback.onInitFail(60501001, errMsg);
                return errMsg;
            }
        }
        return null;
    }

    private void parseNetLine(HashMap parameters) {
        if (parameters.containsKey("netLine")) {
            if (parameters.get("netLine") instanceof NetLine) {
               currentNetLine = (NetLine) parameters.get("netLine");
            } else {
                SmartLog.i(TAG, "参数 netLine 的类型不是 NetLine, 使用平台默认线路");
            }
            // A netLine key clears the saved line preferences, so a line saved by an earlier
            // session does not override the caller's choice.
            Context context = getContextSafely();
            if (context != null) {
                //sdk初始化的时候，将之前的配置清空
                context.getSharedPreferences("sdk_net_line_cache", Context.MODE_PRIVATE).edit().clear().apply();
            }
        } else {
            // Without the key, the saved line text is read and mapped, with DEFAULT when nothing
            // was saved.
            Context context = getContextSafely();
            if (context != null) {
                String sdkCache = context.getSharedPreferences("sdk_net_line_cache", Context.MODE_PRIVATE)
                        .getString("sdk_net_line_key", "DEFAULT");
                currentNetLine = NetLine.getNetLine(sdkCache);
            }
        }
        SdkConfigHolder.putConfig("netLine", currentNetLine.getCode());
    }

    /**
     * Both values are kept only when their types match and are also published to the shared
     * config.
     */
    private void parseRouteAutoSwitchConfig(HashMap parameters) {
        if (parameters.containsKey("routeAutoSwitchEnabled") && parameters.get("routeAutoSwitchEnabled") instanceof Boolean) {
            routeAutoSwitchEnabled = (Boolean) parameters.get("routeAutoSwitchEnabled");
        }
        SdkConfigHolder.putConfig("routeAutoSwitchEnabled", routeAutoSwitchEnabled);
        if (parameters.containsKey("routeAutoSwitchTime") && parameters.get("routeAutoSwitchTime") instanceof Integer) {
            routeAutoSwitchTime = (int) parameters.get("routeAutoSwitchTime");
        }
        SdkConfigHolder.putConfig("routeAutoSwitchTime", routeAutoSwitchTime);
    }

    /**
     * Only a Long is accepted; an Integer value is ignored silently, and 0 means the player's own
     * pause timeout stays.
     */
    private void parsePauseTimeout(HashMap parameters) {
        if (parameters.containsKey("pauseTimeout") && parameters.get("pauseTimeout") instanceof Long) {
            pauseTimeout = (Long) parameters.get("pauseTimeout");
        }
    }

    private void parseCustomPermission(HashMap parameters) {
        if (parameters.containsKey("customPermission") && parameters.get("customPermission") instanceof Boolean) {
            customPermission = (Boolean) parameters.get("customPermission");
        }
        SdkConfigHolder.putConfig("customPermission", customPermission);
    }

    private void parseSdkStreamLevel(HashMap parameters) {
        if (parameters.containsKey("sdkStreamLevel") && parameters.get("sdkStreamLevel") instanceof String) {
            sdkStreamLevel = (String) parameters.get("sdkStreamLevel");
        }
    }

    private void parseUseLinkInfoCache(HashMap parameters) {
        if (parameters.containsKey("useLinkInfoCache") && parameters.get("useLinkInfoCache") instanceof Boolean) {
            usePassinfoCache = (Boolean) parameters.get("useLinkInfoCache");
        }
    }

    /**
     * A negative group number is recorded as a failure but kept.
     */
    private void parseInstanceGroupNo(HashMap parameters) {
        if (parameters.containsKey("instanceGroupNo")) {
            if (parameters.get("instanceGroupNo") instanceof Integer) {
                instanceGroupNo = (int) parameters.get("instanceGroupNo");
                if (instanceGroupNo < 0) {
                    onInitFail("参数instanceGroupNo的值" + instanceGroupNo + "小于0");
                }
            } else {
                onInitFail("参数instanceGroupNo的类型不是int");
            }
        }
    }

    private void parseTcpAuto(HashMap parameters) {
        if (parameters.containsKey("autoTcp")) {
            if (parameters.get("autoTcp") instanceof Boolean) {
                autoTcp = (Boolean) parameters.get("autoTcp");
            } else {
                onInitFail("参数autoTcp的类型不是oolean");
            }
        }
    }

    private void parseEvaData(HashMap parameters) {
        if (parameters.containsKey("evaData")) {
            if (parameters.get("evaData") instanceof Boolean) {
                evaData = (Boolean) parameters.get("evaData");
            } else {
                onInitFail("参数evaData的类型不是Boolean");
            }
        }
    }

    private void parseIsAudioPlay(HashMap parameters) {
        if (parameters.containsKey("isAudioPlay")) {
            if (parameters.get("isAudioPlay") instanceof Boolean) {
                isAudioPlay = (Boolean) parameters.get("isAudioPlay");
            } else {
                onInitFail("参数isAudioPlay的类型不是boolean");
            }
        }
    }

    private void parseSdkHandleNotSupportVideo(HashMap parameters) {
        if (parameters.containsKey("sdkHandleNotSupportVideo")) {
            if (parameters.get("sdkHandleNotSupportVideo") instanceof Boolean) {
                sdkHandleNotSupportVideo = (Boolean) parameters.get("sdkHandleNotSupportVideo");
            } else {
                onInitFail("参数sdkHandleNotSupportVideo的类型不是boolean");
            }
        }
    }

    /**
     * An empty package name is recorded as a failure but stored, so the cache key then uses an
     * empty package.
     */
    private void parsePackageName(HashMap parameters) {
        if (parameters.containsKey("packageName")) {
            if (parameters.get("packageName") instanceof String) {
                mPckName = (String) parameters.get("packageName");
                if(TextUtils.isEmpty(mPckName)){
                    onInitFail("参数packageName值为空");
                }
            } else {
                onInitFail("参数packageName的类型不是String");
            }
        }
    }

    private void parseForceEncodeType(HashMap parameters) {
        if (parameters.containsKey("forceEncodeType")) {
            if (parameters.get("forceEncodeType") instanceof Integer) {
                forceEncodeType = (int) parameters.get("forceEncodeType");
            } else {
                onInitFail("参数forceEncodeType的类型不是int");
            }
        }
    }

    private void parseTimeout(HashMap parameters) {
        if (parameters.containsKey("foregroundTimeOut")) {
            if (parameters.get("foregroundTimeOut") instanceof Integer) {
                foregroundTimeOut = (int) parameters.get("foregroundTimeOut");
                if (foregroundTimeOut < 0) {
                    onInitFail("参数foregroundTimeOut的值" + foregroundTimeOut + "小于0");
                    foregroundTimeOut = 0;
                }
            } else {
                onInitFail("参数foregroundTimeOut的类型不是int");
            }
        }
        if (parameters.containsKey("backgroundTimeOut")) {
            if (parameters.get("backgroundTimeOut") instanceof Integer) {
                backgroundTimeOut = (int) parameters.get("backgroundTimeOut");
                if (backgroundTimeOut < 0) {
                    onInitFail("参数backgroundTimeOut的值" + backgroundTimeOut + "小于0");
                    backgroundTimeOut = 0;
                }
            } else {
                onInitFail("参数backgroundTimeOut的类型不是int");
            }
        }
    }

    /**
     * Video levels are parsed only when automatic quality is turned on. The parser returns either
     * an error text or a VideoLevel array, and any other result counts as a parse failure.
     */
    private void parseAutoControlQuality(HashMap parameters) {
        if (parameters.containsKey("autoControlQuality")) {
            if (parameters.get("autoControlQuality") instanceof Boolean) {
                autoControlQuality = (boolean) parameters.get("autoControlQuality");
                if (autoControlQuality) {
                    String videoLevelsParseResult;
                    Object videoLevelsResult = VideoParamParser.parse(parameters);
                    if(videoLevelsResult instanceof String){
                        videoLevelsParseResult = (String) videoLevelsResult;
                    }else if(videoLevelsResult instanceof PlayInfo.VideoLevel[]){
                        this.videoLevels = (PlayInfo.VideoLevel[]) videoLevelsResult;
                        videoLevelsParseResult = null;
                    } else {
                        videoLevelsParseResult = "解析videoLevels失败";
                    }
                    if (!TextUtils.isEmpty(videoLevelsParseResult)) {
                        onInitFail(videoLevelsParseResult);
                    }
                }
            } else {
                onInitFail("参数autoControlQuality的类型不是boolean");
            }
        }
    }

    private void parseUseSdkCollectAudio(HashMap parameters) {
        if (parameters.containsKey("useSdkCollectAudio")) {
            if (parameters.get("useSdkCollectAudio") instanceof Boolean) {
                useSdkCollectAudio = (boolean) parameters.get("useSdkCollectAudio");
            } else {
                onInitFail("参数useSdkCollectAudio的类型不是boolean");
            }
        }
    }

    private void parseUseSdkCollectVideo(HashMap parameters) {
        if (parameters.containsKey("useSdkCollectVideo")) {
            if (parameters.get("useSdkCollectVideo") instanceof Boolean) {
                useSdkCollectVideo = (boolean) parameters.get("useSdkCollectVideo");
            } else {
                onInitFail("参数useSdkCollectVideo的类型不是boolean");
            }
        }
    }

    /**
     * The boolean is stored as 1 for true and 0 for false.
     */
    private void parseDefaultRotation(HashMap parameters) {
        if (parameters.containsKey("defaultRotation")) {
            if (parameters.get("defaultRotation") instanceof Boolean) {
                boolean data = (boolean) parameters.get("defaultRotation");
                defaultRotation = data ? 1 : 0;
            } else {
                onInitFail("参数defaultRotation的类型不是boolean");
            }
        }
    }

    private void parseAutoSwitchDecodeMode(HashMap parameters) {
        if (parameters.containsKey("autoSwitchDecodeMode")) {
            if (parameters.get("autoSwitchDecodeMode") instanceof Boolean) {
                autoSwitchDecodeMode = (boolean) parameters.get("autoSwitchDecodeMode");
            } else {
                onInitFail("参数autoSwitchDecodeMode的类型不是boolean");
            }
        }
    }

    private void parseGameScreenRotate(HashMap parameters) {
        if (parameters.containsKey("gameScreenRotate")) {
            if (parameters.get("gameScreenRotate") instanceof Boolean) {
                gameScreenRotate = (boolean) parameters.get("gameScreenRotate");
            } else {
                onInitFail("参数gameScreenRotate的类型不是boolean");
            }
        }
    }

    /**
     * A negative timeout is recorded and ignored, and the previous value stays.
     */
    private void parseNoVideoDataTimeout(HashMap parameters) {
        if (parameters.containsKey("noVideoDataTimeout")) {
            if (parameters.get("noVideoDataTimeout") instanceof Integer) {
                int data = (int) parameters.get("noVideoDataTimeout");
                if (data < 0) {
                    onInitFail("参数noVideoDataTimeout的值小于0");
                } else {
                    noVideoDataTimeout = (int) parameters.get("noVideoDataTimeout");
                }
            } else {
                onInitFail("参数noVideoDataTimeout的类型不是int");
            }
        }
    }

    private void parseUseSSL(HashMap parameters) {
        if (parameters.containsKey("useSSL")) {
            if (parameters.get("useSSL") instanceof Boolean) {
                useSSL = (boolean) parameters.get("useSSL");
            } else {
                onInitFail("参数useSSL的类型不是boolean");
            }
        }
    }

    /**
     * An empty value is recorded as a failure but still stored and published to AppConfig, and it
     * triggers the H.265 check.
     */
    private void parseInstanceNo(HashMap parameters) {
        if (parameters.containsKey("instanceNo")) {
            if (parameters.get("instanceNo") instanceof String) {
                instanceNo = (String) parameters.get("instanceNo");
                if (TextUtils.isEmpty(instanceNo)) {
                    onInitFail("参数instanceNo的值为null");
                }
                AppConfig.instanceNo = instanceNo;
                H265SupportChecker.checkH265(autoCheckH265);
            } else {
                onInitFail("参数instanceNo的类型不是String");
            }
        }
    }

    /**
     * The old view reference is dropped first, so an init without sdkView fails instead of reusing
     * the view from a previous init. Input mode 1 also registers the keyboard listener.
     */
    private String parseSdkView(HashMap parameters) {
        if (getDisplaySafely() != null) {
            display.clear();
            display = null;
        }
        if (parameters.containsKey("sdkView")) {
            if (!(parameters.get("sdkView") instanceof SdkView)) {
                String initFailMsg = "参数sdkView的类型不是SdkView";
                onInitFail(initFailMsg);
                SdkCallback callback = sdkCallback;
                if (null != callback) {
                    callback.onInitFail(60501001, initFailMsg);
                }
                return initFailMsg;
            }
            display = new WeakReference<>(((SdkView) parameters.get("sdkView")));
        }
        SdkView sdkView = getDisplaySafely();
        if (null == sdkView) {
            String initFailMsg = "参数sdkView的值为null";
            onInitFail(initFailMsg);
            SdkCallback callback = sdkCallback;
            if (null != callback) {
                callback.onInitFail(60501001, initFailMsg);
            }
            return initFailMsg;
        }
        if (parameters.containsKey("inputMode") && parameters.get("inputMode") instanceof Integer) {
            inputMode = (int) parameters.get("inputMode");
            if (inputMode == 1) {
                initInputMode();
            }
        }
        SdkConfigHolder.putConfig("inputMode", inputMode);
        return null;
    }

    private void parseFoldableAdaptation(HashMap params) {
        if (params.containsKey("foldableAdaptation")) {
            if (params.get("foldableAdaptation") instanceof Boolean) {
                foldableAdaptation = (boolean) params.get("foldableAdaptation");
            } else {
                onInitFail("参数foldableAdaptation的类型不是Boolean");
            }
        }
    }

    private void parseNotScreenRotation(HashMap parameters) {
        if (parameters.containsKey("notScreenRotation")) {
            if (parameters.get("notScreenRotation") instanceof Boolean) {
                notScreenRotation = (boolean) parameters.get("notScreenRotation");
            } else {
                onInitFail("参数notScreenRotation的类型不是Boolean");
            }
        }
    }

    /**
     * Checks the static stopped guard and both keys, stores the credentials and a fresh ticket,
     * then connects. When caching is on and the call is not group control, it plays from a cached
     * reply that is still valid instead of asking the API.
     */
    public void baseStart(String callType, String accessKey, String accessSecretKey) {
        startTime = System.currentTimeMillis();
        SmartLog.d("TimeConsuming", "sdk start" + "\t" + "time" + "\t" + startTime);
        TimeStats.recordStart(startTime);
        // connected is cleared before the guard, so even a refused start resets the shared flag.
        connected = false;
        if(!isStoped) {
            if (null != sdkCallback) {
                sdkCallback.onConnectFail(60502007, "当前推流未停止");
            }
            return;
        }
        playbackPaused = false;
        autoQualityPlaybackReady = false;
        autoQualityDegradationController.resetToLevel(getConfiguredStreamProfile());
        if(TextUtils.isEmpty(accessKey)){
            Log.e(TAG, "accessKey为空");
            if (null != sdkCallback) {
                sdkCallback.onConnectFail(60501001, "accessKey为空");
            }
            LogUploadHelper.reportSdkError(60501001);
            return;
        }
        if(TextUtils.isEmpty(accessSecretKey)){
            Log.e(TAG, "accessSecretKey为空");
            if (null != sdkCallback) {
                sdkCallback.onConnectFail(60501001, "accessSecretKey为空");
            }
            LogUploadHelper.reportSdkError(60501001);
            return;
        }
        // The guard is armed only after both keys pass, so a start refused for a missing key can
        // be retried at once.
        isStoped = false;
        this.accessKey = accessKey;
        this.accessSecretKey = accessSecretKey;
        this.callType = callType;
        clientTicket = getClientTicket(callType);
        SdkConfigHolder.putConfig("accessKey", accessKey);
        SdkConfigHolder.putConfig("accessSecretKey", accessSecretKey);
        if(intSuccess){
            connectInstanceNum = 0;
            if (usePassinfoCache&&!callType.equals(CALL_TYPE_CLOUD_PHONE_CONTROL)) {
                Log.i(TAG,"开始获取链接缓存信息");
                String passCacheKey = getPassCacheKey();
                Context context = getContextSafely();
                String paasCache = context == null ? null : LinkCache.getLink(context, passCacheKey);
                if (paasCache != null && !paasCache.isEmpty()) {
                    playInfo = paasCache;
                    paasInfo = new ConnectInfo(paasCache);
                    // The cached reply is used while its session signature expiry, in epoch
                    // milliseconds, is still ahead of now; otherwise a new connect is made.
                    if (paasInfo.getSessionSignExpireTime()>System.currentTimeMillis()){
                        Log.i(TAG,"获取链接缓存信息未过期");
                        playByCache();
                    } else {
                        Log.i(TAG,"获取链接缓存信息已过期");
                        connectInstance(callType, null);
                    }
                } else {
                    connectInstance(callType, null);
                }
            } else {
                connectInstance(callType, null);
            }
        }else{
            Log.e(TAG, "sdk未初始化");
            if (null != sdkCallback) {
                sdkCallback.onConnectFail(60502001, "sdk未初始化");
            }
            LogUploadHelper.reportSdkError(60502001);
        }
    }

    /**
     * Ends the session under the shared lock. It closes the player and stops the poller, group
     * control, pending handler posts, the keyboard link and every weak reference. The finally
     * block always tells the app onStop, drops the callback and player, and rearms the start
     * guard, so after this the player-dependent methods do nothing.
     */
    public void baseStop() {
        SmartLog.i(TAG,"baseStop");
        playbackPaused = false;
        autoQualityPlaybackReady = false;
        autoQualityDegradationController.resetToLevel(getConfiguredStreamProfile());
        SdkConfigHolder.putConfig("exit", "proactively");
        synchronized (this.lock) {
            try {
                stopQuestProgExecutor();
                connected = false;
                if (null != playSdkManager) {
                    playSdkManager.close();
                    playSdkManager.setProtocolMode(2);
                    playSdkManager.setPlayCallback((PlayCallback) null);
                }
                if (null != phoneCtrlManager) {
                    phoneCtrlManager.release();
                    phoneCtrlManager = null;
                }
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
                if (imm != null) {
                    imm.clear();
                    imm = null;
                }
                videoLevels = null;
                if (context!=null){
                    context.clear();
                    context = null;
                }
                SdkView display = getDisplaySafely();
                if (inputMode == 1 && display!=null){
                    display.setEditTextChangeListener(null);
                }
                if (this.display != null) {
                    this.display.clear();
                    this.display = null;
                }
                // When a first frame arrived, END_PLAY is reported. When no frame was ever
                // recorded, the play layer is released and a start failure 60504006 is reported.
                if (isStartPlay) {
                    AppConfig.endPlayTime = System.currentTimeMillis();
                    if (receiveFirstFrame) {
                        LogUploadHelper.reportStat("END_PLAY");
                    } else if (AppConfig.lastFrameTime <= 0) {
                        PlayManager.release();
                        LogUploadHelper.reportSdkError(60504006);
                    }
                    isStartPlay = false;
                }
                receiveFirstFrame = false;
            } catch (Exception e) {
                SmartLog.d(TAG, "stopped call exception: " + e);
            } finally {
                // Runs even if the cleanup above threw, so the app always gets onStop once per
                // stop while a callback is set.
                if (sdkCallback != null) {
                    SmartLog.i(TAG,"onStop");
                    sdkCallback.onStop();
                    sdkCallback = null;
                }
                playSdkManager = null;
                RESTART_FLAG = false;
                isStoped = true;
                paasInfo = null;
            }
        }
    }

    /**
     * 切换输入法模式
     * @param value 输入法模式
     */
    public void changeInputMode(InputMode value) {
        // Applies a mode change only while connected with a player; otherwise the call is logged
        // and the mode stays unchanged. Group control receives the new mode too.
        if (inputMode == value.getValue()) return;
        if (connected && null != playSdkManager) {
            inputMode = value.getValue();
            SdkConfigHolder.putConfig("inputMode", value);
            if (inputMode == 1) {
                initInputMode();
            } else {
                SdkView display = getDisplaySafely();
                if(display!=null) {
                    display.setEditTextChangeListener(null);
                }
            }
            playSdkManager.setInputMode(inputMode);
            if(phoneCtrlManager != null) {
                HashMap<String, Object> inputMap= new HashMap<>();
                inputMap.put("inputMode",inputMode);
                phoneCtrlManager.updateParams(inputMap);
            }
        }else{
            Log.i(TAG,"changeInputMode connected"+connected+"--->playSdkManager = "+playSdkManager);
        }
    }

    /**
     * Switches the main instance with new credentials. ids[0], when given, replaces the uid. The
     * cache path matches baseStart, and the play manager is reused rather than restarted.
     */
    public void changeInstance(String clientId, String clientSecret, String mainInstanceNo,  String... ids){
        hideSoftKeyboard();
        startTime = System.currentTimeMillis();
        TimeStats.getInstance().flush();
        TimeStats.recordChangeInstance(startTime);
        Log.i(TAG,"changeInstance ,instanceNo="+mainInstanceNo);
        RESTART_FLAG = true;
        instanceNo = mainInstanceNo;
        this.accessKey = clientId;
        this.accessSecretKey = clientSecret;
        if (ids!=null && ids.length>0) {
            uid = ids[0];
        }
        if (usePassinfoCache&&!callType.equals(CALL_TYPE_CLOUD_PHONE_CONTROL)) {
            String passCacheKey = getPassCacheKey();
            Log.i(TAG,"开始获取链接缓存信息");
            Context context = getContextSafely();
            String paasCache = context == null ? null : LinkCache.getLink(context, passCacheKey);
            if (paasCache != null&&!paasCache.isEmpty()) {
                playInfo = paasCache;
                paasInfo = new ConnectInfo(paasCache);
                if (paasInfo.getSessionSignExpireTime()>System.currentTimeMillis()){
                    Log.i(TAG,"获取链接缓存信息未过期");
                    stopForChangeByCache();
                } else {
                    Log.i(TAG,"获取链接缓存信息已过期");
                    stopForChange();
                }
            } else {
                stopForChange();
            }
        } else {
            stopForChange();
        }
    }

    /**
     * Switches the stream to another net line without a new connect request. It reuses the stored
     * reply and replaces only the domain, port and session id before streaming restarts.
     */
    public void changeNetwork(NetLine curNetLine) {
        Log.i(TAG,"当前线路=" + currentNetLine + ",切换线程=" + curNetLine);
        synchronized (lock) {
            if (isStoped) {
                NetLineErr err = NetLineErr.IS_STOP;
                if (sdkCallback != null) {
                    sdkCallback.onNetworkChangeError(err.getCode());
                }
                Log.e(TAG,"切换不成功，"+err.getMsg());
                return;
            }
            // Choosing the same line is an error only when a callback exists; without one the
            // switch goes ahead.
            if (curNetLine == currentNetLine) {
                if (null != sdkCallback) {
                    sdkCallback.onNetworkChangeError(NetLineErr.CONF_NOT_CHANGE.getCode());
                    return;
                }
            }
            // The new line is stored before it is validated, so a refused line remains current.
            currentNetLine = curNetLine;
            //对没有，null，DEFAULT情况的特殊处理
            if (paasInfo != null && paasInfo.getNetLines() != null
                    && !paasInfo.getNetLines().contains(curNetLine) && paasInfo.getSubStreamInfoList() != null
                    && !paasInfo.getSubStreamInfoList().isEmpty()) {
                sdkCallback.onNetworkChangeError(NetLineErr.NOT_EXIST_ERR.getCode());
                return;
            }
            startTime = System.currentTimeMillis();
            if (null != playSdkManager) {
                playSdkManager.stopPlayback();
                SdkConfigHolder.putConfig("exit", "changeNet");
                LogUploadHelper.reportStat("END_PLAY");
                PlayInfo playInfo = PlayInfo.parse(this.playInfo);
                if (playInfo == null) {
                    sdkCallback.onNetworkChangeError(NetLineErr.NOT_EXIST_ERR.getCode());
                    return;
                }

                // DEFAULT returns to the main stream endpoint; any other line takes its sub stream
                // endpoint from paasInfo.
                if (curNetLine == NetLine.DEFAULT) {
                    playInfo.setWebSocketDomain(paasInfo.getStreamInfo().getWebSocketDomain());
                    playInfo.setSessionId(paasInfo.getSessionId());
                    playInfo.setWebSocketPort(paasInfo.getStreamInfo().getWebSocketPort());
                } else {
                    try {
                        SubStreamInfo subStreamInfo = paasInfo.getSubStreamInfo(curNetLine);
                        if (subStreamInfo != null) {
                            playInfo.setWebSocketDomain(subStreamInfo.getWebSocketDomain());
                            playInfo.setSessionId(paasInfo.getSessionId());
                            playInfo.setWebSocketPort(subStreamInfo.getWebSocketPort());
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "获取信息失败：", e);
                        if (null != sdkCallback) {
                            sdkCallback.onNetworkChangeError(NetLineErr.CONF_ERR.getCode());
                        }
                        return;
                    }
                }
                playSdkManager.setPlayInfo(playInfo);
                playSdkManager.setSessionId(paasInfo.getSessionId());
                playSdkManager.setProtocolMode(protocolMode);
                playSdkManager.setAudioPlay(isAudioPlay);
                playSdkManager.startStreaming();
                if(sdkCallback != null) {
                    sdkCallback.onNetworkChange(curNetLine);
                    Context context = getContextSafely();// 获取上下文对象
                    if (context != null) {
                        NetLineStore.saveNetLine(context, curNetLine.getCode());
                    }
                }
            }
        }
    }

    /**
     * Returns the player's result, or -1 when there is no player.
     */
    public int enableSendCommand(boolean isSend){
        PlayManager playManager = playSdkManager;
        if (null != playManager) {
            return  playManager.enableSendCommand(isSend);
        }
        return -1;
    }

    /**
     * 获取底部返回Home菜单的可见性
     */
    public int getBottomBarVisibility() {
        SdkView display = getDisplaySafely();
        if(null != display) {
            return display.getBottomBarVisibility();
        }
        return View.GONE;
    }

    /**
     * Requires a finished init. The cloud phone type forces appNo to -1, so the ticket and
     * AppConfig.appNoOrPid carry -1 for phones.
     */
    public String getClientTicket(String type) {
        if (!intSuccess) {
            Log.e(TAG, "必须先调用init初始化");
            if (null != sdkCallback) {
                sdkCallback.onConnectFail(60502001, "必须先调用init初始化");
            }
            LogUploadHelper.reportSdkError(60502001);
            return null;
        }
        if (CALL_TYPE_CLOUD_PHONE.equals(type)) {
            appNo = -1;
        }
        String ticket = AppConfig.clientTicket = ClientTicketBuilder.build(appNo);
        AppConfig.appNoOrPid = appNo;
        return ticket;
    }

    /**
     * Asks for connection details only for instances not yet in the control manager's IP map, in
     * one group request. The reply is merged into the manager's instance map, with each instance's
     * proxy flag.
     */
    public void getInstanceConnectInfo(List<Instance> instances){
        if (instances == null || instances.isEmpty()) {
            SmartLog.i(TAG,"instances is null");
            if (null != sdkCallback) {
                sdkCallback.onCtrlError(60503004, "实例列表为空");
            }
            return;
        }
        SmartLog.i(TAG,"instances size "+instances.size());
        if (phoneCtrlManager == null) {
            SmartLog.i(TAG,"phoneCtrlManager is null");
            return;
        }
        Map<String, String> mapInstanceToIp = phoneCtrlManager.getInstanceIpMap();
        if (mapInstanceToIp == null) {
            SmartLog.i(TAG,"mapInstanceToIp is null");
            return;
        }
        List<String> newInstances = new ArrayList<>();
        Map<String, Boolean> instanceProxyMap = new HashMap<>();
        // 筛选未缓存的 instanceNo
        for (int i = 0; i < instances.size(); i++) {
            String insNo = instances.get(i).getNo();
            if (!mapInstanceToIp.containsKey(insNo)) {
                newInstances.add(insNo);
            }
            instanceProxyMap.put(insNo, instances.get(i).isProxy());
        }

        if (newInstances.isEmpty()) {
            SmartLog.i(TAG,"newInstances is empty");
            return;
        }
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("clientTicket", clientTicket);
            requestJson.put("userId", uid);
            if (sdkStreamLevel !=null) {
                if (sdkStreamLevel.equals("NO_APPLY") || sdkStreamLevel.equals("APPLY_FOR_MANIPULATE")) {
                    requestJson.put("sdkStreamLevel", sdkStreamLevel);
                } else {
                    requestJson.put("sdkStreamLevel", "NO_APPLY");
                }
            }

            String url = openApiHost+PHONE_GROUP_CONNECT_URL;
            JSONArray jsonArray = new JSONArray();
            for (String noItem : newInstances) {
                jsonArray.put(noItem);
            }
            requestJson.put("instanceNos", jsonArray);
            HttpKit.startRequest(url, accessKey, accessSecretKey, requestJson.toString(),
                    5000,
                    new HttpKit.ResponseCallback() {
                        @Override
                        public void onResponse(int error, String resp) {
                            if(error == 0){
                                try {
                                    JSONObject jsonObject = new JSONObject(resp);
                                    notifyPhoneGroupConnectFailures(jsonObject);
                                    PlayInfo playInfo = PlayInfo.parseGroup(jsonObject, instanceProxyMap);
                                    if (playInfo.getGroupParseErrorMsg() != null) {
                                        SmartLog.i(TAG,"playInfo.getGroupParseErrorMsg()!=null");
                                        if(null != sdkCallback){
                                            sdkCallback.onCtrlError(60503002, playInfo.getGroupParseErrorMsg());
                                        }
                                        return;
                                    }

                                    Map<ServerInfo.ServerType, List<ServerInfo>> mapType2ServerInfo = playInfo.getChannels();

                                    PhoneCtrlManager ctrlManager = phoneCtrlManager;
                                    if(ctrlManager!=null){
                                        ctrlManager.updateInstanceMap(mapType2ServerInfo);
                                    }
                                }catch (JSONException e){
                                    e.printStackTrace();
                                }
                            }
                        }
                    });

        } catch (JSONException e) {
            e.printStackTrace();
            if(null != sdkCallback){
                sdkCallback.onConnectFail(60502003, "connectFail");
            }
        }
    }

    /**
     * Read from the player, so it is null after stop even if instanceNo is still set.
     */
    public String getInstanceNo() {
        String result = null;
        PlayManager playManager = playSdkManager;
        if (null != playManager) {
            result = playManager.getInstanceNo();
        }
        return result;
    }

    public void home() {
        PlayManager playManager = playSdkManager;
        if (null != playManager) {
            playManager.sendKey(-1, 172);
        }
    }

    /**
     * 初始化SDK(云游戏)
     * @see #baseInit(String, HashMap)
     * @param value - 业务侧传递的初始化必要信息
     */
    public void initGame(HashMap<String, Object> value) {
        // The business type is set before the lock is taken, and init then runs under the lock
        // shared with stop and the net line switch.
        AppConfig.businessType = CollectRequest.BusinessType.CLOUD_GAME;
        synchronized (lock) {
            baseInit(CALL_TYPE_CLOUD_GAME, value);
        }
    }

    /**
     * 初始化SDK(云手机)
     * @see #baseInit(String, HashMap)
     * @param value - 业务侧传递的初始化必要信息
     */
    public void initPhone(HashMap value) {
        AppConfig.businessType = CollectRequest.BusinessType.CLOUD_PHONE;
        synchronized (lock) {
            baseInit(CALL_TYPE_CLOUD_PHONE, value);
        }
    }

    /**
     * 初始化SDK(群控)
     * @see #baseInit(String, HashMap)
     * @param value - 业务侧传递的初始化必要信息
     */
    public void initPhoneControl(HashMap value) {
        SdkConfigHolder.putConfig("ctrlType", "CLOUD_PHONE_CONTROL");
        AppConfig.businessType = CollectRequest.BusinessType.CLOUD_PHONE_CONTROL;
        synchronized (lock) {
            baseInit(CALL_TYPE_CLOUD_PHONE_CONTROL, value);
        }
    }

    /**
     * 初始化SDK(云程序)
     * @see #baseInit(String, HashMap)
     * @param value - 业务侧传递的初始化必要信息
     */
    public void initProg(HashMap value) {
        AppConfig.businessType = CollectRequest.BusinessType.CLOUD_PROG;
        synchronized (lock) {
            baseInit(CALL_TYPE_CLOUD_PROG, value);
        }
    }

    /**
     * Defaults to true when there is no player.
     */
    public boolean isEnableSendCommand() {
        PlayManager playManager = playSdkManager;
        if (null != playManager) {
            return playManager.isEnableSendCommand();
        }
        return true;
    }

    /**
     * 判断系统是否静音
     */
    public boolean isVolumeOn() {
        // Defaults to true when there is no player.
        PlayManager playManager = playSdkManager;
        if (null != playManager) {
            return playManager.isVolumeOn();
        }
        return true;
    }

    public void menu() {
        PlayManager playManager = playSdkManager;
        if (null != playManager) {
            playManager.sendKey(-1, 139);
        }
    }

    @Override
    public void onKeyChange(int keyCode, int action) {
        PlayManager playManager = playSdkManager;
        if (playManager != null) {
            playManager.sendKey(action, keyCode);
        }
    }

    public void openCamera() {
        PlayManager playManager = playSdkManager;
        if (null!= playManager) {
            playManager.openCamera();
        }
    }

    public void openMic() {
        PlayManager playManager = playSdkManager;
        if (null != playManager) {
           playManager.openMic();
        }
    }

    /**
     * The paused flag is set even before init, so the quality check stays idle while paused.
     */
    public void pause() {
        SmartLog.i(TAG, "pause");
        playbackPaused = true;
        autoQualityDegradationController.touchProbe(SystemClock.elapsedRealtime());
        if (intSuccess) {
            PlayManager playManager = playSdkManager;
            if (null != playManager) {
                playManager.pause();
            }
        }
    }

    /**
     * 拉流重试 (停止 => 开始)
     * @param clientId - 客户端id | Accesskey
     * @param clientSecret - 客户端秘钥 | AccessSecret
     */
    public void reconnect(String clientId, String clientSecret) {
        // Forces the start guard open and restarts with the stored call type. Without a finished
        // init it returns only when a callback is set to receive the failure.
        if(!intSuccess) {
            if (null != sdkCallback) {
                sdkCallback.onConnectFail(60502001, "初始化未完成，无法重连");
                return;
            }
        }
        isStoped = true;
        RESTART_FLAG = true;
        this.accessKey = clientId;
        this.accessSecretKey = clientSecret;
        baseStart(callType, clientId, clientSecret);
    }

    public void resume() {
        startTime = System.currentTimeMillis();
        SmartLog.i(TAG, "resume");
        playbackPaused = false;
        autoQualityDegradationController.touchProbe(SystemClock.elapsedRealtime());
        if (intSuccess) {
            PlayManager playManager = playSdkManager;
            if (null != playManager) {
                playManager.resume();
            }
        }
    }

    /**
     * 应答控制权申请
     * @param passUserId  operation user Id
     * @param accept  Yes or No
     * @param listener for result or error in the process
     */
    @Override
    public void sendApplyCtrlAnswer(String passUserId, boolean accept, CallBack listener) {
        // Puts the current main instance into either acceptList or rejectList for the given user
        // and posts to the fixed API host. The listener gets success, the server message, or a
        // fixed error text.
        if (passUserId == null || "".equals(passUserId)) {
            listener.error("用户ID不能为空");
            SmartLog.e(TAG, "applyUserId is null or empty");
            return;
        }
        JSONObject requestJson = new JSONObject();
        try {
            JSONArray list = new JSONArray();
            list.put(instanceNo);
            requestJson.put("applyUserId", passUserId);
            if (accept) requestJson.put("acceptList", list);
            else requestJson.put("rejectList", list);
        } catch (Exception e) {
            listener.error("参数序列化异常,参数异常，无法发起请求");
            e.printStackTrace();
            SmartLog.e(TAG, "参数序列化异常,参数异常，无法发起请求");
        }
        if ( requestJson.length() > 0 ) {
            HttpKit.startRequest((SDK_API_HOST + APPLY_CTRL_ANSWER_URL), accessKey, accessSecretKey, requestJson.toString(),
                    15000,
                    new HttpKit.ResponseCallback() {
                        @Override
                        public void onResponse(int error, String resp) {
                            if (error == 0) {
                                try {
                                    JSONObject jsonObject = new JSONObject(resp);
                                    int code = jsonObject.optInt("code");
                                    if (code == 0) {
                                        SmartLog.d(TAG, "sendApplyCtrlAnswer 请求成功");
                                        listener.success();
                                    } else {
                                        SmartLog.e(TAG, "sendApplyCtrlAnswer paas接口返回失败, code=" + jsonObject.getInt("code") + ",msg=" + jsonObject.optString("msg"));
                                        listener.error(jsonObject.optString("msg"));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    listener.error("applyCtrlAnswer 返回解析失败");
                                    return;
                                }
                                SmartLog.e(TAG, "applyCtrlAnswer 请求成功");
                            } else {
                                SmartLog.e(TAG, "applyCtrlAnswer 请求失败");
                                listener.error("applyCtrlAnswer 请求失败");
                            }
                        }
                    });
        } else {
            SmartLog.e(TAG, "参数序列化异常,无有效入参，无法发起请求");
        }
    }

    public void sendCopy(String copyData) {
        SmartLog.i(TAG,"sendCopy,data=" + copyData);
        PlayManager playManager = playSdkManager;
        if (null != playManager) {
            playManager.sendCopy(copyData);
        }
    }

    /**
     * The coordinate is held for later but still sent at once, so it reaches the cloud side twice
     * when the switch turns on after the hold.
     */
    public int sendGps(float latitude, float longitude){
        if(playSdkManager != null){
            // 云机GPS开关未打开时先缓存坐标，开关打开后补发
            if(!gpsFlag){
                coordinate = new float[]{latitude, longitude};
                SmartLog.i(TAG,"sendGps 云机GPS开关未打开，坐标:" + latitude+","+longitude + "等候发送");
            }
            return playSdkManager.sendGps(latitude,longitude,0,0,0,0,0,0,"");
        }
        return -1;
    }

    /**
     * Returns the player's result, or -1 when there is no player.
     */
    public int sendSensor(int sensor, float valueX, float valueY, float valueZ) {
        SmartLog.d(TAG,
                "sendSensor，type:"
                        + sensor
                        + ",x:"
                        + valueX
                        + ",y:"
                        + valueY
                        + ",z:"
                        + valueZ);

        PlayManager playManager = playSdkManager;
        if (null != playManager) {
            return playManager.sendSensor(sensor, valueX, valueY, valueZ);
        }
        return -1;
    }

    public void sendString(String text) {
        SmartLog.i(TAG,"sendString,data=" + text);
        PlayManager playManager = playSdkManager;
        if (null != playManager) {
            playManager.sendString(text);
        }
    }

    /**
     * 发送透传消息
     * @param service 目标服务
     * @param msg 消息内容
     */
    public int sendTransMsg(String service, String msg) {
        // Sent with type 0; the result is -1 when there is no player.
        Log.i(TAG,"sendTransMsg,service="+service+",msg="+msg);
        int ret = -1;
        PlayManager playManager = playSdkManager;
        if (null != playManager) {
            ret = playManager.sendTransMsg(0,msg,service);
        }
        return ret;
    }

    /**
     * On a real change, the controller restarts from its current level, or from the configured
     * one, so a transition begun in one mode does not continue in the other.
     */
    public void setAutoControlQuality(boolean value) {
        if (autoControlQuality != value) {
            AutoQualityController.QualityLevel currentLevel = autoQualityDegradationController.getCurrentLevel();
            if (currentLevel == null) {
                currentLevel = getConfiguredStreamProfile();
            }
            autoQualityDegradationController.resetToLevel(currentLevel);
        }
        autoControlQuality = value;
        PlayManager playManager = playSdkManager;
        if (null != playManager) {
            playManager.setAutoControlQuality(value);
        }
    }

    /**
     * The view returns its new size as {width, height}, which is sent as a new profile with the
     * configured fps and bitrate. This is subject to the same refusal rules as setStreamProfile.
     */
    public void setBottomBarVisibility(int visibility) {
        SdkView display = getDisplaySafely();
        if (display != null) {
            int[] size = display.setBottomBarVisibility(visibility);
            Log.d(TAG, "setBottomBarVisibility width=" + size[0] + ", height=" + size[1]);
            int streamWidth = size[0];
            int streamHeight = size[1];
            Log.d(TAG, "setBottomBarVisibility setStreamProfile width=" + streamWidth + ", height=" + streamHeight
                    + ", fps=" + fps + ", bitrate=" + bitrate);
            setStreamProfile(streamWidth, streamHeight, fps, bitrate);
        }
    }

    public void setRotation(int rotationType, int interval) {
        SmartLog.i(TAG,"setRotation,autoRotation=" + rotationType + ",userRotation=" + interval);
        PlayManager playManager = playSdkManager;
        if (null != playManager) {
            playManager.setRotation(rotationType, interval);
        }
    }

    /**
     * 设置码率和分辨率
     * @param width 分辨率
     * @param height 分辨率
     * @param fps 帧率
     * @param bps 码率
     */
    public int setStreamProfile(int width, int height, int fps, int bps) {
        // With automatic quality on, a request the controller cannot accept yet is refused with -2
        // and nothing is sent.
        AutoQualityController.QualityLevel requested = new AutoQualityController.QualityLevel(width, height, fps, bps);
        long now = SystemClock.elapsedRealtime();
        if (autoControlQuality && !autoQualityDegradationController.canSwitchTo(requested, now)) {
            SmartLog.i(TAG, "setStreamProfile rejected during auto quality transition, remainingMs="
                    + autoQualityDegradationController.getHoldRemaining(requested, now)
                    + ", width=" + width + ", height=" + height + ", fps=" + fps + ", bitrate=" + bps);
            return AUTO_QUALITY_UPGRADE_COOLDOWN_RESULT;
        }
        int result = applyStreamProfile(requested);
        // A manual change becomes a controller transition in auto mode; otherwise it becomes the
        // new baseline.
        if (result == 0) {
            if (autoControlQuality) {
                autoQualityDegradationController.onLevelChanged(requested, now);
            } else {
                autoQualityDegradationController.resetToLevel(requested);
            }
        }

        return result;
    }

    /**
     * 设置码率和分辨率，并发送关键帧
     *
     * @param videoWidth  分辨率
     * @param videoHeight 分辨率
     * @param fps         帧率
     * @param bitrate     码率
     */
    public void setStreamProfileAndIframe(int videoWidth, int videoHeight, int fps, int bitrate) {
        // A key frame is requested only when the profile was accepted with 0.
        if (0 == setStreamProfile(videoWidth, videoHeight, fps, bitrate)) {
            PlayManager playManager = playSdkManager;
            if (null != playManager) {
                playManager.requestKeyFrame();
            }
        }
    }

    /**
     * Switches the group's main instance without a new connect. It finds the target in the control
     * manager's device list, sets switchControl and replays from that device's stored info. A
     * target equal to the current main instance, or a missing group list, returns without effect.
     */
    public void switchMainCtrl(String newMain) {
        SmartLog.i(TAG, "switchMainCtrl ,instanceNo=" + newMain);
        switchDeviceInfo = null;
        switchControl = false;
        if (newMain == null || newMain.equals(getInstanceNo()) || instanceNos == null) {
            return;
        }
        // Without a control manager (before connect, or after stop) no device is in the list.
        List<ServerInfo> serverInfos = phoneCtrlManager == null ? new ArrayList<ServerInfo>() : phoneCtrlManager.getDeviceList();
        for (int i = 0; i < serverInfos.size(); i++) {
            ServerInfo serverInfo = serverInfos.get(i);
            if(serverInfo.getNo().equals(newMain)){
                switchDeviceInfo = serverInfo.getInfo();
                break;
            }
        }

        if(switchDeviceInfo == null || switchDeviceInfo.isEmpty()){
            if (sdkCallback != null){
                sdkCallback.onCtrlError(60503003, "切换失败，主控实例不在群控列表中");
            }
            return;
        }

        // switchControl is set before the replay, so playCloudPhone skips startCtrl and the
        // disconnect handler ignores 60309009 during the switch.
        if(phoneCtrlManager != null){
            SmartLog.i(TAG,"switchMainCtrl content =" + switchDeviceInfo);
            switchControl = true;
            instanceNo = newMain;
            playInfo = switchDeviceInfo;
            paasInfo = new ConnectInfo(switchDeviceInfo);
            PlayInfo switchMainPlayInfo = PlayInfo.parse(switchDeviceInfo);
            try {
                playSdkManager.stopPlayback();
                Thread.sleep(20);
                Context context = getContextSafely();
                if (context != null) {
                    LogUploadHelper.uploadLogFile(context, newMain);
                }
                playCloudPhone(switchMainPlayInfo);
                phoneCtrlManager.setMainInstance(newMain);
            } catch (InterruptedException e) {
            }
        }
    }

    /**
     * Sends key 114 twice, with actions 0 and then 1.
     */
    public void volumeDown() {
        PlayManager playManager = playSdkManager;
        if (null != playManager) {
            playManager.sendKey(0, 114);
            playSdkManager.sendKey(1, 114);
        }
    }

    /**
     * 设置系统静音
     */
    public void volumeOff() {
        // Only audio playout is turned off; the remote volume is not changed.
        PlayManager playManager = playSdkManager;
        if (null != playManager) {
            playManager.setAudioPlay(false);
        }
    }

    /**
     * 取消系统静音
     */
    public void volumeOn() {
        PlayManager playManager = playSdkManager;
        if (null != playManager) {
            playManager.setAudioPlay(true);
        }
    }

    /**
     * Sends key 115 twice, with actions 0 and then 1.
     */
    public void volumeUp() {
        PlayManager playManager = playSdkManager;
        if (null != playManager) {
            playManager.sendKey(0, 115);
            playSdkManager.sendKey(1, 115);
        }
    }

    /**
     * Hides the view and then closes the keyboard for the display's window. It is posted through
     * hideSoftKeyboard, 100 ms after the request.
     */
    private void hideInputView(View inputView) {
        inputView.setVisibility(View.GONE);
        initInputMode();
        InputMethodManager manager = imm == null ? null : imm.get();
        View display = getDisplaySafely();
        if (manager != null && display != null) {
            manager.hideSoftInputFromWindow(display.getWindowToken(), 0);
        }
    }

    /**
     * One poll with a 5 s timeout. Replies go to progProgressCall, which keeps progress rising.
     */
    private void postProgressRequest(String api, String content) {
        HttpKit.startRequestWithCallback(api, accessKey, accessSecretKey, content, 5000, progProgressCall);
    }

    /**群控切换主控实例*/
    public void changeInstance(String clientId, String clientSecret, String mainInstanceNo,List<String> instanceNoList) {
        // Group control variant: the main instance and the full list are replaced, and a new
        // connect is made without the cache path.
        hideSoftKeyboard();
        startTime = System.currentTimeMillis();
        Log.i(TAG,"changeInstance ,mainInstanceNo="+mainInstanceNo);
        RESTART_FLAG = true;
        this.accessKey = clientId;
        this.accessSecretKey = clientSecret;
        this.instanceNo = mainInstanceNo;
        instanceNos = instanceNoList.toArray(new String[0]);
        stopForChange();
    }

    /**
     * Builds a new level from the configured width, height, fps and bitrate on each call.
     */
    private AutoQualityController.QualityLevel getConfiguredStreamProfile() {
        return new AutoQualityController.QualityLevel(width, height, fps, bitrate);
    }

    public static String getVersion() {
        return "2.4.0";
    }

    public NetLine getCurrentNetLine(){
        return currentNetLine;
    }

    public SdkCallback getSdkCallback(){
        return sdkCallback;
    }

    @Override
    public void onTextChange(String data) {
        sendString(data);
    }

    /**
     * Uses the keys passed in and the fixed API host, independent of the session state.
     */
    public void screenshot(String accessKey, String accessSecretKey, ScreenshotRequest screenshotRequest, ScreenshotCallback screenshotCallback) {
        ScreenshotClient.takeScreenshots(SDK_API_HOST, accessKey, accessSecretKey, screenshotRequest, screenshotCallback);
    }

    public void setAutoShowKeyBoard(boolean autoShowKeyBoard){
        this.autoShowKeyBoard = autoShowKeyBoard;
    }

    /**
     * 开始拉流(云游戏)
     * @param clientId - 客户端id | Accesskey
     * @param clientSecret - 客户端秘钥 | AccessSecret
     */
    public void startGame(String clientId, String clientSecret) {
        // Entry point for cloud game calls; requires initGame to have finished.
        baseStart(CALL_TYPE_CLOUD_GAME, clientId, clientSecret);
    }

    /**
     * 开始拉流(云手机)
     * @param clientId - 客户端id | Accesskey
     * @param clientSecret - 客户端秘钥 | AccessSecret
     */
    public void startPhone(String clientId, String clientSecret) {
        // Entry point for cloud phone calls; requires initPhone to have finished.
        baseStart(CALL_TYPE_CLOUD_PHONE, clientId, clientSecret);
    }

    /**
     * 停止拉流
     */
    public void stopGame() {
        // Same as baseStop; stopPhone below does the same.
        baseStop();
    }

    /**
     * 停止拉流
     */
    public void stopPhone() {
        baseStop();
    }
}
