/*
 * Connects a native streaming session to Android, passing connection, stream, input and media data
 * to native methods and turning native callbacks into listener calls. Most native calls are made
 * while holding the shared lock, and native code calls back through event_from_native and the
 * nativeOn* methods. event_from_native first passes each event through netCheckSetParams, which
 * updates reconnect statistics held in static state, then posts it to an EventHandler on a
 * dedicated HandlerThread that dispatches to mListener, mObserver and internalListener. A
 * MainHandler on the main looper creates the WebRTC client, and an optional timeout handler on the
 * background thread drives two CountDownTimers that can stop the session after a period without
 * input. The expected order is construction, which creates the native object, then setPlayParams,
 * start, and finally stop and release.
 */
package com.smart.play;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.MotionEvent;

import com.baidu.armvm.mciwebrtc.p_2;
import com.smart.log.YSLog;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * DataSource backed by a native session object; instance state is shared between callers, the
 * event thread and native callbacks.
 */
public class YSDataSource extends DataSource {
    /**
     * 按下
     */
    private static final int YS_ACTION_DOWN = 0;
    /**
     * 弹起
     */
    private static final int YS_ACTION_UP = 1;
    /**
     * 滑动
     */
    private static final int YS_ACTION_MOVE = 2;
    /**
     * 取消
     */
    private static final int YS_ACTION_CANCEL = 3;
    /**
     * 滚动
     */
    private static final int YS_ACTION_ROLLER = 4;
    private static final String TAG = "YSDataSourcer-j";
    /**
     * Event ids that native code passes as netMsgId; they become Message.what values in
     * EventHandler, so they must stay distinct from PLAY_RESOLUTION_CHANGED and
     * HANDLER_GET_WEBRTC_STATE, which go through the same handler.
     */
    private static final int DS_EVENT_ON_RECONNECTING = 1;
    private static final int DS_EVENT_ON_CONNECTED = 2;
    private static final int DS_EVENT_ON_DISCONNECTED = 3;
    private static final int DS_EVENT_ON_PLAY_RES = 4;
    private static final int DS_EVENT_ON_OFFER_RES = 5;
    private static final int DS_EVENT_ON_ANSWER_RES = 6;
    private static final int DS_EVENT_ON_CANDIDATE_REQ = 7;
    private static final int DS_EVENT_ON_APP_RES = 8;
    private static final int DS_EVENT_ON_AVCONF_RES = 9;
    private static final int DS_EVENT_ON_AVPLAY_RES = 10;
    private static final int DS_EVENT_ON_ONSENSOR = 11;
    private static final int DS_EVENT_ON_MIC = 12;
    private static final int DS_EVENT_ON_CAMERA = 13;
    private static final int DS_EVENT_ON_SCREEN_STATUS = 14;
    private static final int DS_EVENT_ON_TRANSDATA_REQ = 15;
    private static final int DS_EVENT_ON_TRANSDATA_RES = 16;
    private static final int DS_EVENT_ON_COPYOUT = 18;
    private static final int DS_EVENT_ON_APP_EVENT = 19;
    private static final int DS_EVENT_ON_OUT_CLOUD_NOTIFY = 20;
    private static final int DS_EVENT_ON_CANDIDATE_RES = 21;
    private static final int DS_EVENT_ON_DELAY_RES = 22;
    private static final String MIMETYPE_AUDIO_AAC = "audio/mp4a-latm";
    private static final String MIMETYPE_VIDEO_AVC = "video/avc";
    /**
     * Message ids for mTimeOutHandler only, a separate handler, so their values may overlap the
     * DS_EVENT ids without conflict.
     */
    private static final int RESET_NO_OPS_TIMEOUT = 1;
    // Audio
    @Deprecated
    private static final int[] samplingFreq = {};
    /**
     * Tick interval in milliseconds for both inactivity timers; ticks only log, so it does not
     * change when a timer finishes.
     */
    private static final long COUNT_DOWN_INTERVAL = 1000;
    private static final float BASE_ONOUTPUTBRIGHT = 1000000;
    /**
     * Public so callers can build messages and pass them to sendMessage:
     * MAIN_HANDLER_CREATE_WEBRTC_CLIENT is handled by MainHandler, HANDLER_GET_WEBRTC_STATE by
     * EventHandler.
     */
    public static final int MAIN_HANDLER_CREATE_WEBRTC_CLIENT = 10001;
    public static final int HANDLER_GET_WEBRTC_STATE = 10002;
    private static final int GATEWAY_STATE_REQUEST_SCREEN_RES_EVENT = 6;
    private static final int GATEWAY_STATE_ANSWER_RES_ACK = 8;
    private static final int GATEWAY_STATE_STARTED = 12;
    private static final int WEBRTC_P2P_STATE_SHAKE_OFFER_RES = 6;
    private static final int WEBRTC_P2P_STATE_SHAKE_ON_CANDIDATE = 9;
    /**
     * Static, so every instance shares it; nativeOnVideoStreamChanged sets it to "video/hevc" or
     * MIMETYPE_VIDEO_AVC each time a stream arrives.
     */
    public static String sDecodeMimeType;
    /**
     * Posted by nativeOnVideoStreamChanged with width in arg1 and height in arg2, so the listener
     * hears of the new size on the event thread.
     */
    private static final int PLAY_RESOLUTION_CHANGED = 999;
    private static final float INIT_VALUE_FLOAT = 0.0f;
    /**
     * Key scan codes; requestBack, requestHome and requestMenu send each one as a down action (1)
     * followed by an up action (2).
     */
    private static final int KEY_BACK = 158;
    private static final int KEY_HOME = 172;
    private static final int KEY_MENU = 139;
    private static final int CREATE_NO_OPS_TIMEOUT = 0;
    /**
     * Reference to lower level object.
     */
    private long mNativeContext = 0;
    /**
     * Runs on mHandlerThread; event_from_native reads it from a native thread, so the constructor
     * sets it before the native object exists.
     */
    private EventHandler mEventHandler = null;
    /**
     * Set to null by stop, after which sendMessage(true, ...) and sendMessageDelayed(true, ...)
     * drop their message without error.
     */
    private MainHandler mMainHandler = null;
    private HandlerThread mHandlerThread;
    // SPS PPS H264
    public byte[] sps = null;
    /**
     * On the H.265 path this is set to null and sps holds both parameter arrays back to back; on
     * the H.264 path each holds its own processed array.
     */
    public byte[] pps = null;
    /**
     * Starts as the seq passed to setPlayParams; a value of 4 is the only one that makes
     * setPlayParams call setGateWayControlInfo.
     */
    public int mApiLevel = -1;
    /**
     * Zero-length array used only as a monitor; nearly every native call, and the setters that
     * change native parameters, run inside synchronized (lock).
     */
    private byte[] lock = new byte[0];
    /**
     * Compared with sDecodeMimeType on each new stream; it is empty before the first stream, so
     * the first codec is not reported to listeners as a switch.
     */
    private String mLastDecodeMimeType;
    /**
     * Static and shared by all instances: created lazily in setPlayParams, used by the static
     * netCheckSetParams on native threads, and torn down by release of any instance.
     */
    private static i_2 ysNetworkCheck;
    /**
     * Main callback target; most EventHandler cases check it for null before calling, and the
     * inactivity timers do nothing at all while it is null.
     */
    public com.smart.base.d_2 mListener = null;
    /**
     * When both this and specificPort are set (non-null and above zero), setLoginParams connects
     * here instead of the address it was given.
     */
    private String specificControlIp = null;
    private int specificPort = 0;
    /**
     * 1 makes setPlayParams take every stream value from the session object itself; 0 or 2 enable
     * per-pointer lift handling in onTouchEvent.
     */
    private int mBusinessType = 0;
    private c_2 mObserver = null;
    /**
     * Timeouts in milliseconds, converted from the seconds passed to setNoOpsTimeOut; a value of
     * zero or less means that timer is never created.
     */
    private long mForeGroundTimeOut;
    private long mBackgroundTimeOut;
    /**
     * Foreground timer is created with type 2 and background timer with type 1; the type is what
     * the listener receives when a timer finishes.
     */
    private TimeOutCountDownTimer mForeGroundCountDownTimer;
    private TimeOutCountDownTimer mBackgroundCountDownTimer;
    /**
     * Exists only after setNoOpsTimeOut with at least one positive timeout; resetTime does nothing
     * while it is null.
     */
    private Handler mTimeOutHandler;
    /**
     * HEVC NAL unit type values for VPS (32) and SPS (33); nativeOnVideoStreamChanged compares the
     * parsed type of each parameter array against them.
     */
    private static final byte H265_VPS_TAG = 32;
    private static final byte H265_SPS_TAG = 33;
    /**
     * Starts the handler thread before building EventHandler because its looper must already
     * exist, and calls native_new last so that native callbacks arriving right after creation find
     * mEventHandler, mObserver and mListener already set.
     */
    public YSDataSource(int id, com.smart.base.d_2 listener) {
        mHandlerThread = new HandlerThread("YSDataSourceHandlerThread");
        mHandlerThread.start();
        mEventHandler = new EventHandler(this, mHandlerThread.getLooper());
        mObserver = new c_2();
        Looper mainLooper = Looper.getMainLooper();
        if (null != mainLooper) {
            mMainHandler = new MainHandler(mainLooper);
        }
        mListener = listener;
        synchronized (lock) {
            native_new(id);
        }
    }

    /**
     * Passes zero to the same five com.smart.base.m.c_2 calls that netCheckSetParams and
     * statisticsReconnectInfo fill; run by start and after each DS_EVENT_ON_CONNECTED so every
     * reconnect episode is measured from zero.
     */
    private static void clearReconnectInfo() {
        com.smart.base.m.c_2.i(0);
        com.smart.base.m.c_2.j(0);
        com.smart.base.m.c_2.c(0L);
        com.smart.base.m.c_2.d(0L);
        com.smart.base.m.c_2.b(0L);
    }

    /**
     * Runs on the native calling thread before the event is queued, so its timestamps are taken
     * when native code reports the event; the value it returns replaces arg1 in the posted
     * Message, and only the DS_EVENT_ON_DISCONNECTED case can change it.
     */
    private static int netCheckSetParams(int what, int arg1, int arg2){
        switch (what) {
            case DS_EVENT_ON_RECONNECTING:
                // The current time is recorded only when arg1 is 1; EventHandler uses the same
                // condition before setting commonStates.g, so later reconnect events with other
                // values keep the earlier start time.
                if(arg1 == 1) {
                    com.smart.base.m.c_2.c(System.currentTimeMillis());
                }
                com.smart.base.m.c_2.i(arg1);
                if(null != ysNetworkCheck) {
                    ysNetworkCheck.a(arg1, arg2);
                }
                break;
            case DS_EVENT_ON_CONNECTED:
                // Statistics are closed only when c_2.n() is positive; otherwise the connect event
                // leaves them untouched and only notifies ysNetworkCheck.
                if (com.smart.base.m.c_2.n() > 0) {
                    com.smart.base.m.c_2.d(System.currentTimeMillis());
                    com.smart.base.m.c_2.j(1);
                    statisticsReconnectInfo(true);
                }
                if (null != ysNetworkCheck) {
                    ysNetworkCheck.f();
                }
                break;
            case DS_EVENT_ON_DISCONNECTED:
                // The failed-reconnect statistics are recorded only when h_2.b accepts this error
                // code.
                if(h_2.b(arg1)){
                    statisticsReconnectInfo(false);
                }
                // A missing ysNetworkCheck or a null c() counts as 0 here, so the error code is
                // replaced by ysNetworkCheck.a() whenever the checker exists and c().a is anything
                // other than 1; example: c().a of 0 makes the posted arg1 whatever a() returns
                // after a(arg1).
                if ((null != ysNetworkCheck && null != ysNetworkCheck.c() ? ysNetworkCheck.c().a : 0) != 1) {
                    if (null != ysNetworkCheck) {
                        ysNetworkCheck.a(arg1);
                        arg1 = ysNetworkCheck.a();
                    }
                }
                break;
            default:
                break;
        }
        return arg1;
    }

    /**
     * Does nothing unless c_2.n() is positive; true records the current time through c_2.d with
     * flag 1, false records it through c_2.b with flag 0, and both then pass "reconnectInfo" to
     * e_2.f.
     */
    private static void statisticsReconnectInfo(boolean isReconnecting) {
        if (com.smart.base.m.c_2.n() > 0) {
            long currentTime = System.currentTimeMillis();
            if (isReconnecting) {
                com.smart.base.m.c_2.d(currentTime);
                com.smart.base.m.c_2.j(1);
            } else {
                com.smart.base.m.c_2.b(currentTime);
                com.smart.base.m.c_2.j(0);
            }
            com.smart.base.m.e_2.f("reconnectInfo");
        }
    }

    /**
     * Builds a new empty array on each call, so callers always get zero default levels.
     */
    public static com.smart.base.e_2.a_2[] getDefaultVideoLevels() {
        com.smart.base.e_2.a_2 video[] =
                {
                };

        return video;
    }

    @Deprecated
    public void setControlSdkInformation() {
    }

    /**
     * Records the address with ysNetworkCheck and c_2 before the native call, so those values are
     * set even when native_set_connect_params fails; the native result is returned, and
     * setPlayParams goes on only when it is 0.
     */
    public int setLoginParams(String ip,
                              int port,
                              int tlsVersion,
                              int yhid,
                              int encrypt,
                              String connid,
                              String token,
                              String other,
                              int fps,
                              int qualitylevel,
                              String nltoken,
                              int useWs) {
        synchronized (lock) {
            // The override needs both a non-null IP and a positive port; with only one of them set
            // the given address is used.
            if (specificControlIp != null && specificPort > 0) {
                ip = specificControlIp;
                port = specificPort;
            }

            if (null != ysNetworkCheck) {
                ysNetworkCheck.a(ip + ":" + port);
            }

            com.smart.base.m.c_2.a(token, connid, ip, port, yhid, encrypt);

            String serverAddress = ip + ":" + port;

            if (tlsVersion == 1) {
                serverAddress = "" + ip + ":" + port;
            } else {
                serverAddress = "" + ip + ":" + port;
            }
            return native_set_connect_params(serverAddress, token, connid, nltoken, other, fps, qualitylevel, useWs);
        }
    }

    /**
     * Logs the extra data and forwards every argument unchanged; the value returned by the native
     * call is the result setPlayParams(e_2, ...) returns.
     */
    public int setPlayParams(int protocol, int width, int height, int fps, int rotation, int useSrtp, String connid, String other) {
        synchronized (lock) {
            Log.d(TAG, "set_PlayParams extraData : " + other);
            return native_set_stream_params(protocol, width, height, fps, rotation, useSrtp, connid, other);
        }
    }

    @Deprecated
    public int setVideoLevel(int id, int vbitrateidx, int encrypttype, int type, int fps, int flag, int level) {
        synchronized (lock) {
            com.smart.base.m.c_2.b(flag);
            com.smart.base.m.c_2.d(level);
            com.smart.base.m.c_2.c(fps);
            return native_av_conf(level, flag, encrypttype, type);
        }
    }

    /**
     * Returns s.m() straight away when it is non-zero, before any state changes. Otherwise it
     * chooses the server address, connects through setLoginParams, works out the resolution,
     * bitrate and frame rate, records them and the session in baseInfo, and sends them through the
     * eight-argument setPlayParams. ret stays as the setLoginParams result when that call fails.
     */
    public int setPlayParams(com.smart.base.e_2 s, String sessionId, int seq, int tlsVersion, com.smart.base.e_2.a_2 extScreenInfo) {
        if (s.m() != 0) {
            return s.m();
        }
        int ret = -1;
        mApiLevel = seq;
        // Static, so only the first instance creates the checker; later calls, from any instance,
        // only refresh its four values.
        if (null == ysNetworkCheck) {
            ysNetworkCheck = new i_2(commonStates.h);
        }
        ysNetworkCheck.b(s.g());
        ysNetworkCheck.e(String.valueOf(s.q()));
        ysNetworkCheck.c(s.n());
        ysNetworkCheck.d(s.p());
        String domain = s.b();
        int port = s.c();
        // Reset on every call so an earlier CDN choice does not carry over; the final value is
        // recorded through c_2.g and copied into baseInfo.r only when that field is still empty.
        mProtocolType = "tcp";
        if ("".equals(s.x())) {
            com.smart.base.e_2.b_2[] cdnServers = s.y();
            // Only the first CDN entry is considered, and it replaces the default address only
            // when its host is non-empty and its port is positive; otherwise s.b() and s.c() stay
            // in use with protocol "tcp".
            if (null != cdnServers && cdnServers.length > 0) {
                com.smart.base.e_2.b_2 server = cdnServers[0];
                if (null != server) {
                    if (!TextUtils.isEmpty(server.c)) {
                        int temp = server.d;
                        if (temp > 0) {
                            domain = server.c;
                            port = temp;
                            mProtocolType = "";
                        }
                    }
                }
            }
        } else if ("".equals(s.x())) {
            // 首选wss
            com.smart.base.e_2.b_2[] cdnServers = s.y();
            if (null != cdnServers && cdnServers.length > 0) {
                com.smart.base.e_2.b_2 server = cdnServers[0];
                if (null != server) {
                    if (server.g) {
                        if (!TextUtils.isEmpty(server.a)) {
                            int temp = server.e;
                            if (temp > 0) {
                                domain = server.a;
                                port = temp;
                            }
                        }
                    }
                }
            }
            tlsVersion = mUseWs ? 0 : 1;
            mApiLevel = 3;
            mProtocolType = "";
        } else if ("".equals(s.x())) {
            domain = s.v();
            port = s.w();
            tlsVersion = mUseWs ? 0 : 1;
            mApiLevel = 4;
            mProtocolType = "";
        }
        com.smart.base.m.c_2.g(mProtocolType);
        // Frame rate 2, quality level 0 and useWs 1 are fixed here and do not come from the
        // session object.
        ret = setLoginParams(domain, port, tlsVersion, s.q(), 0, s.n(), s.g(), "", 2, 0, "", 1);
        if (ret == 0) {
            int width = s.z();
            int height = s.f();
            int bitrate = s.a();
            int fps = s.d();
            int rotation = s.h();
            int qualityLevel = s.i();
            int hasWideViewPort = s.e();
            String psevssl = s.g();
            int disconnectMin = s.s();
            boolean isUseSrtp = s.k() == 1 ? true : false;

            com.smart.base.e_2.a_2[] defaultVideoLevel = s.r();
            // Resolution priority: the session values, then the first default level if present,
            // then extScreenInfo unless a_2.c() is true, and with business type 1 the session
            // values again. Example: session 1280x720 with level 0 at 1920x1080 and no
            // extScreenInfo gives 1920x1080.
            if (defaultVideoLevel != null && defaultVideoLevel.length > 0 && defaultVideoLevel[0] != null) {
                width = defaultVideoLevel[0].b;
                height = defaultVideoLevel[0].c;
                bitrate = defaultVideoLevel[0].f;
            }

            com.smart.base.e_2.a_2 videoLevels = extScreenInfo;
            if (!com.smart.base.n.a_2.c() && videoLevels != null) {
                fps = videoLevels.a;
                width = videoLevels.b;
                height = videoLevels.c;
                rotation = videoLevels.d;
                bitrate = videoLevels.f;
            }
            if (1 == mBusinessType) {
                fps = s.d();
                width = s.z();
                height = s.f();
                rotation = s.h();
                qualityLevel = s.i();
                bitrate = s.a();
                hasWideViewPort = s.e();
                disconnectMin = s.s();
                isUseSrtp = s.k() == 1;
                String sdkType = s.l();
            }
            com.smart.base.m.c_2.m(width);
            com.smart.base.m.c_2.e(height);
            com.smart.base.m.c_2.d(rotation);
            com.smart.base.m.c_2.b(bitrate);
            // Fields m, q, p and o keep a value already stored there, so the first call's frame
            // rate, screen string, rotation and bitrate survive later calls; e, f and c are
            // overwritten every time.
            if (null != baseInfo) {
                baseInfo = sdkTrackingData.a;
                baseInfo.e = sessionId;
                baseInfo.f = psevssl;
                if (baseInfo.m <= 0) {
                    baseInfo.m = (long) fps;
                }

                String extScreenInfoString = p_2.a("", width, "", height);
                if (TextUtils.isEmpty(baseInfo.q)) {
                    baseInfo.q = extScreenInfoString;
                }

                if (baseInfo.p <= 0) {
                    baseInfo.p = rotation;
                }

                if (baseInfo.o <= 0) {
                    baseInfo.o = bitrate;
                }

                baseInfo.c = s.n();
                m.a_2 baseInfo1 = baseInfo;
                String protocolType = mProtocolType;
                if (TextUtils.isEmpty(baseInfo1.r)) {
                    baseInfo1.r = protocolType;
                }
            }
            // Session SRTP setting 1 is sent as 3 and any other value as 1.
            ret = setPlayParams(fps == 2 ? 264 : 265, width, height, rotation, bitrate, isUseSrtp ? 3 : 1, sessionId, "");
            setControlSdkInformation();
            setVideoLevels(s.r());

            // Only API level 4 forwards the gateway address and port from s.t() and s.u().
            if (mApiLevel == 4) {
                setGateWayControlInfo(s.t(), s.u());
            }
        }
        return ret;

    }

    @Deprecated
    public int setVideoLevels(com.smart.base.e_2.a_2[] video) {
        synchronized (lock) {
            if (video != null) {
                int max_number = 11; //max data number per level
                int ENTRY_SIZE = 4;
                ByteBuffer bb = ByteBuffer.allocate(max_number * ENTRY_SIZE * video.length);
                bb.order(ByteOrder.nativeOrder());

                for (int i = 0; i < video.length; i++) {
                    com.smart.base.e_2.a_2 item = video[i];
                    if (item != null) {
                        item.j = 150;
                        item.k = 100;

                        bb.putInt(item.b());
                        bb.putInt(item.i());
                        bb.putInt(item.d());
                        bb.putInt(item.f());

                        bb.putInt(item.f());

                        bb.putInt(item.a());
                        bb.putInt(item.c());
                        bb.putInt(item.g());
                        bb.putInt(item.h());
                        bb.putInt(item.e());
                        bb.putInt(item.k);
                    }
                }
            }

            return -1;
        }
    }

    /**
     * Creates the native session for this instance; called once from the constructor, inside the
     * lock.
     */
    private native void native_new(int id);

    private native int native_get_id();

    private native void native_set_id(int id);

    private native void native_release();

    private native int native_write_mic_head(int channels, int samplerate, int format);

    private native int native_av_conf(int playtype, int width, int height, int bit);

    private native int native_write_location(float lat, float lng, float sal, float maxlat, float minlat, float maxlng, float minlng, float altitude);

    private native int native_write_sensor(int sensorType, float x, float y, float z);

    private native int native_send_answer(String answer);

    private native void native_send_candidate(String id, String candidate, int mlineIndex);

    private native int native_copy_in(String in);

    private native int native_av_play(int type);

    private native int native_write_mic_data(byte[] buffer);

    private native int native_write_camera_data(byte[] psData);

    private native int native_write_str(String str);

    private native int native_write_camera_head(int iwidth, int iheight, int istreamType, byte[] strPPS);

    private native int native_AVTransReq(int type);

    private native int native_write_key(int action, int scanCode);

    private native int native_send_trans_data(String tag, String base64DataString);

    private native int native_send_trans_data_res(int errorcode, String base64DataString);

    private native int native_set_stream_params(int playtype, int width, int height, int fps, int maxBPS, int useSrtp, String connid, String other);

    /**
     * Receives only the action, count, pointer ids and x values; the y values and sizes stay on
     * the Java side and reach only mListener.
     */
    private native int native_write_touch(int action, int count, int[] pointerIds, int[] xs);

    private native int native_start();

    private native void native_stop();

    private native void native_set_reconnect(boolean enable);

    private native int native_set_connect_params(String serverAddress, String stun, String connid, String token, String extras, int yhid,
                                                    int qualitylevel, int wideview);
    private native int nativeSendControlGrant(boolean b);

    /**
     * Called from native code; forwards a native event to the event handler.
     */
    private static void event_from_native(Object sender, int netMsgId, int netMsgLParam, int netMsgWParam, String info, String other) {
        // netCheckSetParams may replace the error code, and that replacement becomes arg1; WParam
        // is passed unchanged as arg2.
        int param = netCheckSetParams(netMsgId, netMsgLParam, netMsgWParam);
        // sender must be the YSDataSource that owns the native object, because its mEventHandler
        // is read without a null check.
        EventHandler eh = ((YSDataSource) sender).mEventHandler;

        // info becomes msg.obj; other is stored in the Bundle under "msg", which only the
        // DS_EVENT_ON_TRANSDATA_REQ case reads.
        Message m = eh.obtainMessage(netMsgId, param, netMsgWParam, info);
        Bundle bundle = new Bundle();
        bundle.putString("msg", other);
        m.setData(bundle);
        eh.sendMessage(m);
    }

    /**
     * Static nested handler that keeps its owner in a. b counts errors reported by the media
     * callbacks, so only the first is passed to e_2.a with code 520005.
     */
    public static class EventHandler extends Handler {

        private YSDataSource a;
        public int b;

        public EventHandler(YSDataSource mi, Looper looper) {
            super(looper);
            a = mi;
            b = 0;
        }

        /**
         * Lets the anonymous callbacks created inside handleMessage reach the owning data source
         * without capturing it separately.
         */
        public static YSDataSource getDataSource(EventHandler eventHandler) {
            return eventHandler.a;
        }

        @Override
        public void handleMessage(Message msg) {
            Log.e(TAG, "EventHandler handleMessage: " + msg.what + ";msg.obj" + msg.obj);

            Bundle params = msg.getData();

            switch (msg.what) {
                // Only arg2, the unchanged WParam, is passed on; arg1 is ignored for this event.
                case DS_EVENT_ON_DELAY_RES:
                    if (a.mListener != null) {
                        a.mListener.b(msg.arg2);
                    }
                    break;
                case PLAY_RESOLUTION_CHANGED:
                    if(null != a.mListener) {
                        a.mListener.a(msg.arg1, msg.arg2);
                    }
                    break;
                // commonStates.g holds the reconnect start time and is cleared to -1 on the next
                // DS_EVENT_ON_CONNECTED.
                case DS_EVENT_ON_RECONNECTING://1
                    if (msg.arg1 == 1) {
                        if (a != null && a.commonStates != null) {
                            a.commonStates.g = System.currentTimeMillis();
                        }
                    }
                    if(a != null && a.mListener != null) {
                        com.smart.base.m.f_2.a(true);
                        a.onReconnect(msg.arg1, msg.arg2);
                    }
                    break;
                case DS_EVENT_ON_CONNECTED: //2
                    YSLog.i(TAG, "handleMessage, DS_EVENT_ON_CONNECTED!!");

                    if (a != null && a.commonStates != null) {
                        a.commonStates.g = -1;
                    }

                    // Reconnect statistics are added up only while c_2.n() is positive. m and s
                    // are running totals, i counts episodes, j/n are maxima, k/o minima, l/p
                    // averages, and q/r join each value with "->". Example: totals 300 then 500
                    // give m = 800, i = 2, l = 400, q = "300->500".
                    if(a != null && com.smart.base.m.c_2.n() > 0) {
                        m.e_2 sdkTrackingData = a.sdkTrackingData;
                        int reconnectDurTime = com.smart.base.m.c_2.n();// 重连总时长
                        // Elapsed milliseconds since the value returned by c_2.q().
                        long currentReconnectTime = System.currentTimeMillis() - com.smart.base.m.c_2.q(); // 当前重连时长

                        if (null != sdkTrackingData) {
                            m.f_2 reconnectInfo = sdkTrackingData.b;
                            // The reconnect record is created on first use and kept in
                            // sdkTrackingData.b, so totals add up across episodes for the life of
                            // that tracking object.
                            if(null == reconnectInfo) {
                                reconnectInfo = new m.f_2();
                                sdkTrackingData.b = reconnectInfo;
                            }
                            reconnectInfo.m += reconnectDurTime;
                            reconnectInfo.i += 1;
                            reconnectInfo.j = reconnectDurTime > reconnectInfo.j ? reconnectDurTime : reconnectInfo.j;
                            reconnectInfo.k = reconnectDurTime < reconnectInfo.k ? reconnectDurTime : reconnectInfo.k;
                            if (reconnectInfo.i > 0) {
                                reconnectInfo.l = (int) (reconnectInfo.m / reconnectInfo.i);
                            }

                            if (null == reconnectInfo.q) {
                                reconnectInfo.q = new StringBuilder();
                                reconnectInfo.q.append(reconnectDurTime);
                            } else {
                                reconnectInfo.q.append("->").append(reconnectDurTime);
                            }

                            reconnectInfo.s += currentReconnectTime;
                            reconnectInfo.n = currentReconnectTime > reconnectInfo.n ? currentReconnectTime : reconnectInfo.n;
                            reconnectInfo.o = currentReconnectTime < reconnectInfo.o ? currentReconnectTime : reconnectInfo.o;
                            if (reconnectInfo.i > 0) {
                                reconnectInfo.p = (int) (reconnectInfo.s / reconnectInfo.i);
                            }

                            if (null == reconnectInfo.r) {
                                reconnectInfo.r = new StringBuilder();
                                reconnectInfo.r.append(currentReconnectTime);
                            } else {
                                reconnectInfo.r.append("->").append(currentReconnectTime);
                            }
                        }

                    }

                    if(a != null && a.mListener != null) {
                        a.mListener.a();
                    }

                    // Cleared after the listener is told, so a later reconnect starts with c_2.n()
                    // back at zero.
                    clearReconnectInfo();
                    break;
                case DS_EVENT_ON_DISCONNECTED: //3

                    // Disconnects are ignored while any of a, mListener or commonStates is
                    // missing, or once commonStates.d_4 is true.
                    if(a == null || a.mListener == null || a.commonStates == null || a.commonStates.d_4) {
                        break;
                    }

                    if(a != null && a.isChangeVideoDecodeType) {
                        androidx.media.a_2.o(a.baseInfo, false);
                        a.isChangeVideoDecodeType = false;
                    }

                    // The code is stored in commonStates before the decision to report, so it is
                    // recorded even when the report is suppressed.
                    a.commonStates.a(msg.arg1);
                    // Reported only when commonStates.h.a is not 1 and nothing has been reported
                    // yet; handleDisconnect sets isErrCodeReport and start clears it, so each
                    // started session reports at most one disconnect here.
                    if ((a.commonStates.h != null ? a.commonStates.h.a : 0) != 1 && !a.isErrCodeReport) {
                        com.smart.base.m.e_2.a(msg.arg1);
                        // For 60520008 while h_2.p() holds, internalListener receives
                        // "requestH264" instead of a disconnect, and isErrCodeReport stays false
                        // so a later disconnect can still be reported.
                        if (60520008 == msg.arg1 && h_2.p()) {
                            if (null != a && null != a.internalListener) {
                                a.internalListener.a("requestH264");
                            }
                            break;
                        }

                        String explanation = null;
                        if (msg.obj != null) {
                            explanation = (String) msg.obj;
                        }

                        if (a != null) {
                            a.handleDisconnect(msg.arg1, explanation);
                        }
                    }
                    break;
                // getInt throws JSONException for a missing key, so after a parse failure the
                // fields read before that key keep their values and the rest stay 0; mObserver is
                // called in either case.
                case DS_EVENT_ON_PLAY_RES: { // 4
                    System.out.println((String) msg.obj);
                    int vCodec = 0, vMaxBitRate = 0, vFps = 0, width = 0, height = 0, aCodec = 0, sampleRate = 0, channel = 0;
                    try {
                        JSONObject playloadObj = new JSONObject((String) msg.obj);
                        vCodec = playloadObj.getInt("vCodec");
                        vMaxBitRate = playloadObj.getInt("bitrate");
                        vFps = playloadObj.getInt("fps");
                        width = playloadObj.getInt("width");
                        height = playloadObj.getInt("height");
                        aCodec = playloadObj.getInt("aCodec");
                        sampleRate = playloadObj.getInt("samplerate");
                        channel = playloadObj.getInt("channel");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    a.mObserver.a(msg.arg1, vCodec, vMaxBitRate, vFps, width, height, aCodec, sampleRate, channel);
                    break;
                }
                // The SDP goes to onWebrtcSdp before mObserver hears of the result.
                case DS_EVENT_ON_OFFER_RES://5
                    a.onWebrtcSdp((String) msg.obj);
                    a.mObserver.a(msg.arg1, (String) msg.obj);
                    break;
                case DS_EVENT_ON_ANSWER_RES:
                    a.mObserver.a(msg.arg1);
                    break;
                case DS_EVENT_ON_CANDIDATE_REQ://7
                    a.onWebrtcCandidate((String) msg.obj);
                    break;
                case DS_EVENT_ON_ONSENSOR:                             //11
                    Log.e(TAG, "handleMessage: type:" + msg.arg1 + "state:" + msg.arg2);
                    if (a.mListener != null) {
                        a.mListener.d(msg.arg1, msg.arg2);
                    }
                    break;
                // mObserver is told of the microphone state only when com.smart.base.g.a_2.a
                // returns false; the callbacks given to it route 199 and 212 frames to sendVideo,
                // 211 frames to sendAudio, and headers to sendAudioHead and sendVideoHead.
                case DS_EVENT_ON_MIC: {                              //12
                    JSONObject playloadObj;
                    int type = 0, state = 0, samplerate = 0;
                    try {
                        playloadObj = new JSONObject((String) msg.obj);
                        type = playloadObj.getInt("type");
                        state = playloadObj.getInt("state");
                        samplerate = playloadObj.getInt("samplerate");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (a.mListener == null) {
                        if (a.mListener != null
                                && !com.smart.base.g.a_2.a(211, 0, (String) msg.obj, null)) {
                            a.mObserver.a(type, state, samplerate);
                        }
                        break;
                    }

                        if (!com.smart.base.g.a_2.a(211, state,
                                (String)msg.obj, new g.e_2() {
                                    @Override
                                    public void a(int s, int playtype, byte[] buffer) {
                                        YSLog.d(12, "sendAVData avType: " + s + ", frameType: " + playtype + ", len: " + buffer.length);
                                        switch (s) {
                                            case 199:
                                            case 212:
                                                if (null != EventHandler.getDataSource(EventHandler.this)) {
                                                    EventHandler.getDataSource(EventHandler.this).sendVideo(playtype, buffer);
                                                }
                                                break;
                                            case 211:
                                                if (null != EventHandler.getDataSource(EventHandler.this)) {
                                                    EventHandler.getDataSource(EventHandler.this).sendAudio(playtype, buffer);
                                                }
                                                break;
                                            default:
                                                break;
                                        }
                                    }

                                    @Override
                                    public void a(int samplerateIndex, int bytePerFrame,
                                                  int avProfileIndex) {
                                        if (null != EventHandler.getDataSource(EventHandler.this)) {
                                            EventHandler.getDataSource(EventHandler.this).sendAudioHead(samplerateIndex, bytePerFrame, avProfileIndex);
                                        }
                                    }

                                    @Override
                                    public void a(int width, int height, int rotationIsVariable,
                                                  byte[] sps, byte[] pps) {
                                        if (null != EventHandler.getDataSource(EventHandler.this)) {
                                            EventHandler.getDataSource(EventHandler.this).sendVideoHead(width, height, rotationIsVariable, sps, pps);
                                        }
                                    }

                                    @Override
                                    public void c(String err) {
                                        // b is shared by the microphone and camera callbacks of
                                        // this handler and is never reset here: the first error (b
                                        // = 0) is reported and b becomes 1, and later errors are
                                        // only logged.
                                        YSLog.i(TAG, "onErr sErrNum: " + EventHandler.this.b);
                                        if (EventHandler.this.b == 0) {
                                            com.smart.base.m.e_2.a(520005, TAG + " " + err);
                                        }
                                        EventHandler.this.b++;
                                    }

                                    @Override
                                    public void a(String out) {
                                        if (null != EventHandler.getDataSource(EventHandler.this) && null != EventHandler.getDataSource(EventHandler.this).mListener) {
                                            EventHandler.getDataSource(EventHandler.this).mListener.c(out);
                                        }
                                    }

                                    @Override
                                    public void b(String warring) {
                                        YSLog.i(TAG, warring);
                                    }

                                    @Override
                                    public void a(Exception e, String err) {
                                        YSLog.ex(TAG + " " + err, e);
                                    }
                                })) {
                            a.mObserver.a(type, state, samplerate);
                        }
                    break;
                }
                // mObserver is told of the camera state with type 212 before anything else; type 1
                // selects 199 for com.smart.base.g.a_2.a, any other type 212, and a false result
                // notifies mObserver a second time.
                case DS_EVENT_ON_CAMERA: {                           //13
                    int type = 0, state = 0, width = 0, height = 0;
                    try {
                        JSONObject playloadObj = new JSONObject((String) msg.obj);
                        type = playloadObj.getInt("type");
                        state = playloadObj.getInt("state");
                        width = playloadObj.getInt("width");
                        height = playloadObj.getInt("height");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    a.mObserver.a(212, state, width, height);
                    YSLog.d(12, "PLAY_ONSENSORINPUT_ON type:" + msg.arg1 + " on param:" + (String) msg.obj);
                    Log.e(TAG, "PLAY_ONSENSORINPUT_ON type:" + msg.arg1 + " on param:" + (String) msg.obj);
                    if (a.mListener == null) {
                        if (a.mListener != null
                                && !com.smart.base.g.a_2.a(msg.arg1, state, (String) msg.obj, null)) {
                            a.mObserver.a(212, state, width, height);
                        }
                        break;
                    }

                        if (!com.smart.base.g.a_2.a((1 == type) ? 199 : 212, state,
                                (String)msg.obj, new g.e_2() {
                                    @Override
                                    public void a(int s, int playtype, byte[] buffer) {
                                        YSLog.d(12, "sendAVData avType: " + s + ", frameType: " + playtype + ", len: " + buffer.length);
                                        switch (s) {
                                            case 199:
                                            case 212:
                                                if (null != EventHandler.getDataSource(EventHandler.this)) {
                                                    EventHandler.getDataSource(EventHandler.this).sendVideo(playtype, buffer);
                                                }
                                                break;
                                            case 211:
                                                if (null != EventHandler.getDataSource(EventHandler.this)) {
                                                    EventHandler.getDataSource(EventHandler.this).sendAudio(playtype, buffer);
                                                }
                                                break;
                                            default:
                                                break;
                                        }
                                    }

                                    @Override
                                    public void a(int samplerateIndex, int bytePerFrame,
                                                  int avProfileIndex) {
                                        if (null != EventHandler.getDataSource(EventHandler.this)) {
                                            EventHandler.getDataSource(EventHandler.this).sendAudioHead(samplerateIndex, bytePerFrame, avProfileIndex);
                                        }
                                    }

                                    @Override
                                    public void a(int width, int height, int rotationIsVariable,
                                                  byte[] sps, byte[] pps) {
                                        if (null != EventHandler.getDataSource(EventHandler.this)) {
                                            EventHandler.getDataSource(EventHandler.this).sendVideoHead(width, height, rotationIsVariable, sps, pps);
                                        }
                                    }

                                    @Override
                                    public void c(String err) {
                                        YSLog.i(TAG, "onErr sErrNum: " + EventHandler.this.b);
                                        if (EventHandler.this.b == 0) {
                                            com.smart.base.m.e_2.a(520005, TAG + " " + err);
                                        }
                                        EventHandler.this.b++;
                                    }

                                    @Override
                                    public void a(String out) {
                                        if (null != EventHandler.getDataSource(EventHandler.this) && null != EventHandler.getDataSource(EventHandler.this).mListener) {
                                            EventHandler.getDataSource(EventHandler.this).mListener.c(out);
                                        }
                                    }

                                    @Override
                                    public void b(String warring) {
                                        YSLog.i(TAG, warring);
                                    }

                                    @Override
                                    public void a(Exception e, String err) {
                                        YSLog.ex(TAG + " " + err, e);
                                    }
                                })) {
                            a.mObserver.a(212, state, width, height);
                        }
                    break;
                }
                // rotation % 2 keeps only even or odd, e.g. 3 becomes 1 and 2 becomes 0. When the
                // current video format is wider than tall, the stream listener receives 1 whatever
                // msg.arg1 holds.
                case DS_EVENT_ON_SCREEN_STATUS:                        //14
                    int framerate = 0, videorate = 0, width = 0;
                    int height = 0;
                    int rotation = 0;
                    try {
                        JSONObject playloadObj = new JSONObject((String) msg.obj);
                        rotation = playloadObj.getInt("rotation");
                        framerate = playloadObj.getInt("fps");
                        videorate = playloadObj.getInt("bitrate");
                        width = playloadObj.getInt("width");
                        height = playloadObj.getInt("height");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    rotation = rotation % 2;
                    h_2.d(rotation);
                    if (a.mOnVideoStreamChangedListener != null) {
                        if (null != a.videoFormat && a.videoFormat.c > a.videoFormat.d) {
                            YSLog.d(20, "PLAY_ONSCREENROTATION width：" + a.videoFormat.c + ", height: " + a.videoFormat.d);
                            a.mOnVideoStreamChangedListener.a(a, 1);
                        } else {
                            YSLog.d(20, "PLAY_ONSCREENROTATION rotation: " + msg.arg1);
                            a.mOnVideoStreamChangedListener.a(a, msg.arg1);
                        }
                    }
                    if(a.mListener != null){
                        a.mListener.d(rotation);
                    }
                    a.mObserver.a(rotation, framerate, videorate, width, height);
                    break;
                // The only case that reads the Bundle; a non-String obj is treated as null instead
                // of throwing ClassCastException.
                case DS_EVENT_ON_TRANSDATA_REQ:
                    String strVersion = null;
                    if (msg.obj instanceof String) {
                        strVersion = (String) msg.obj;
                    }
                    String msgString = params.getString("msg", null);

                    if(a.mListener != null){
                        a.mListener.a(msg.arg1, msgString, strVersion);
                    }
                    break;
                // arg2 goes first and arg1 is turned into a decimal string.
                case DS_EVENT_ON_TRANSDATA_RES:
                    String string = null;
                    if (msg.obj instanceof String) {
                        string = (String) msg.obj;
                    }
                    if (a.mListener != null) {
                        a.mListener.b(msg.arg2, msg.arg1 + "", string);
                    }
                    break;
                // These two events fall through to default and are dropped.
                case DS_EVENT_ON_AVCONF_RES:
                case DS_EVENT_ON_AVPLAY_RES:
                default:
                    break;
                case DS_EVENT_ON_COPYOUT:
                    if (a.mListener != null) {
                        String msgObj = null;
                        msgObj = msg.obj instanceof String ? (String) msg.obj : null;
                        a.mListener.b(msgObj);
                    }
                    break;
                // Reached only through sendMessage(false, ...) or sendMessageDelayed(false, ...),
                // since native code does not send this id.
                case HANDLER_GET_WEBRTC_STATE:
                    if (a != null) {
                        a.onGetWebrtcState();
                    }
                    break;
                case DS_EVENT_ON_APP_EVENT:
                    if(a.mListener != null) {
                        a.mListener.b(msg.arg1, msg.arg2);
                    }
                    break;
                case DS_EVENT_ON_OUT_CLOUD_NOTIFY:
                    if (a.mListener != null) {
                        a.mListener.a(msg.arg1, (String) msg.obj);
                    }
                    break;
            }
        }
    }

    /**
     * Inner class, so it can call the owner's onCreateWebrtcClient on the main thread with the
     * value carried in arg1.
     */
    public class MainHandler extends Handler {
        public MainHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MAIN_HANDLER_CREATE_WEBRTC_CLIENT:
                    onCreateWebrtcClient(msg.arg1);
                    break;
                default:
                    break;

            }
        }
    }

    /**
     * Rates outside 8000..96000 or channel counts outside 1..2 are logged and dropped without
     * changing the audio format; otherwise the AAC format is built through d_2.a and the audio
     * stream listener is told.
     */
    private void nativeOnAudioStreamChanged(int codecType, int bitRate, int frequencyIndex, int channelCount) {
        if ((frequencyIndex >= 8000 && frequencyIndex <= 96000) && (channelCount > 0 && channelCount <= 2)) {
            int currentFrequencyIndex = 4;
            for (int i = 0; i < samplingFreq.length; i++) {
                if (samplingFreq[i] == frequencyIndex) {
                    currentFrequencyIndex = i;
                    break;
                }
            }
            byte[] csd0 = {};
            List<byte[]> csds = new ArrayList<>(1);
            csds.add(csd0);
            setAudioFormat(d_2.a(MIMETYPE_AUDIO_AAC, channelCount, frequencyIndex, bitRate, csds));
            if (null != mOnAudioStreamChangedListener) {
                mOnAudioStreamChangedListener.a(this);
            }
        } else {
            YSLog.i(TAG, "" + mId + ", onAudioStreamChanged, sampleRate(" + frequencyIndex + ") or channelCount(" + channelCount + ") invalid");
        }
    }
    //Set the different encoding types of the receiver, from native call
    //Set resolution, direction
    private void nativeOnVideoStreamChanged(int videoWidth, int videoHeight, byte[] paramArrayOfByte1, byte[] paramArrayOfByte2) {
        // Both dimensions must be within 1..65535 and both parameter arrays non-null; otherwise
        // the event is only logged.
        if ((videoWidth > 0 && videoWidth <= 65535) && (videoHeight > 0 && videoHeight <= 65535) && paramArrayOfByte1 != null && paramArrayOfByte2 != null) {
            boolean bool = false;
            YSLog.d(19, "nativeOnVideoStreamChanged videoWidth: " + videoWidth + ", videoHeight: " + videoHeight);
            com.smart.base.m.c_2.m(videoWidth);
            com.smart.base.m.c_2.e(videoHeight);
            this.videoWidth = videoWidth;
            this.videoHeight = videoHeight;
            // Reads the byte after a four-byte start code, so each array needs at least five
            // bytes; (b & 0x7E) >> 1 gives the HEVC NAL unit type. Example: 0x40 gives 32 and 0x42
            // gives 33, while an H.264 SPS byte 0x67 gives 51 and takes the AVC path.
            int i = (paramArrayOfByte1[4] & 0x7E) >> 1; // int: (byte[]): SPS
            int j = (paramArrayOfByte2[4] & 0x7E) >> 1; // int: (byte[]): PPS
            YSLog.i("nativeOnVideoStreamChanged spsType: " + i + "" + j);
            if (i == 32 && j == H265_SPS_TAG) {
                // For HEVC both arrays are joined into sps, first array first, and pps is cleared,
                // so later readers find all parameter data in sps.
                sps = new byte[paramArrayOfByte1.length + paramArrayOfByte2.length];
                System.arraycopy(paramArrayOfByte1, 0, sps, 0, paramArrayOfByte1.length);
                System.arraycopy(paramArrayOfByte2, 0, sps, paramArrayOfByte1.length, paramArrayOfByte2.length);
                sDecodeMimeType = "video/hevc";
                pps = null;
                if (baseInfo != null)
                    baseInfo.b("H265HardDecode"); // identify hard decode
            } else {
                sps = h_2.a(paramArrayOfByte1);
                pps = h_2.a(paramArrayOfByte2);
                sDecodeMimeType = MIMETYPE_VIDEO_AVC;
                if (baseInfo != null)
                    baseInfo.b("H264HardDecode");
            }

            // A pending decode-type change is consumed here with true, or on disconnect with
            // false, whichever comes first.
            if (isChangeVideoDecodeType) {
                androidx.media.a_2.o(baseInfo, true);
                isChangeVideoDecodeType = false;
            }
            // bool is true only when a different, non-empty type was seen before. Example: AVC
            // first gives false; HEVC later on the same instance gives true and internalListener
            // receives "video/hevc".
            if (!sDecodeMimeType.equals(mLastDecodeMimeType)) {
                bool = !TextUtils.isEmpty(mLastDecodeMimeType) ? true : false;
                mLastDecodeMimeType = sDecodeMimeType;
                if (internalListener != null) {
                    internalListener.b(mLastDecodeMimeType);
                }
            }
            byte[] paramArrayOfByte1Copy = paramArrayOfByte1;
            byte[] paramArrayOfByte2Copy= paramArrayOfByte2;
            // The codec-specific data keeps the arrays exactly as native code passed them, not the
            // processed sps and pps fields.
            List csds = new ArrayList(2);
            csds.add(paramArrayOfByte1Copy);
            csds.add(paramArrayOfByte2Copy);
            com.smart.base.m.c_2.h(videoWidth + "" + videoHeight);
            h_2.e(videoWidth);
            h_2.c(videoHeight);
            setTcpVideoFormat(new o.e_2.a_2(sDecodeMimeType, videoWidth, videoHeight, csds));
            if(null != mEventHandler){
                Message message = mEventHandler.obtainMessage();
                message.what = PLAY_RESOLUTION_CHANGED;
                message.arg1 = videoWidth;
                message.arg2 = videoHeight;
                mEventHandler.sendMessage(message);
            }
            // Landscape sizes always report direction 1; portrait sizes take h_2.l().
            int direction = videoWidth > videoHeight ? 1 : h_2.l();
            if (mOnVideoStreamChangedListener != null) {
                YSLog.d(20, "nativeOnVideoStreamChanged videoWidth: " + videoWidth + ", videoHeight: " + videoHeight);
                mOnVideoStreamChangedListener.a(this, direction);
            }
            DataSource.b_2 mOnVideoStreamChangedListener1 = mOnVideoStreamChangedListener;
            if (mOnVideoStreamChangedListener1 != null)
                mOnVideoStreamChangedListener1.a(this, videoWidth, videoHeight, bool);
        } else {
            YSLog.i(TAG, "" + mId + ", onVideoStreamChanged, videoWidth(" + videoWidth + ") or videoHeight(" + videoHeight + ") invalid");
        }
    }

    /**
     * The native result is passed to mListener together with the full arrays, but only while
     * mEventHandler still refers to an owner.
     */
    public void sendTouchEvent(int action, int count, int[] pointerIds, int[] xs, float[] ys, int[] sizes, MotionEvent event) {
        int touchSate;
        synchronized (lock) {
            touchSate = native_write_touch(action, count, pointerIds, xs);
        }
        if (null != mEventHandler && null != EventHandler.getDataSource(mEventHandler)) {
            mListener.a(touchSate, count, pointerIds, xs, ys, sizes, event);
        }
    }

    private void onGameScreenshotsNative(byte[] name, byte[] content) {
        if(null != mListener) {
            // The name bytes are decoded with the platform default charset.
            mListener.a(new String(name), content);
        }
    }

    @Override
    @Deprecated
    public void collectVideoRenderer() {
    }

    @Override
    @Deprecated
    public int currentControlMode() {
        return -1;
    }

    @Override
    @Deprecated
    public void collectDecodeTime(int decodedurtoall) {
    }

    @Override
    public int aAVTransReq(int scale) {
        // screenCast calls the same native method without taking the lock.
        synchronized (lock) {
            return native_AVTransReq(scale);
        }
    }

    /**
     * Action 1 is key down and 2 is key up, matching sendKeyEvent.
     */
    public void OnKeyDown(int downKey) {
        sendKeyEvent(1, downKey);
    }

    public void OnKeyUp(int upKey) {
        sendKeyEvent(2, upKey);
    }

    @Override
    public int sendVideoHead(int width, int height, int playType, byte[] sps, byte[] pps) {
        synchronized (lock) {
            // Both arrays must be non-null; they are joined sps first. Example: a 20-byte sps and
            // an 8-byte pps give a 28-byte buffer.
            byte[] spsPps = new byte[sps.length + pps.length];
            System.arraycopy(sps, 0, spsPps, 0, sps.length);
            System.arraycopy(pps, 0, spsPps, sps.length, pps.length);
            return native_write_camera_head(width, height, playType, spsPps);
        }
    }

    @Override
    public int sendVideo(int frameType, byte[] payload) {
        // frameType is not passed on; native code receives only the payload bytes.
        synchronized (lock) {
            return native_write_camera_data(payload);
        }
    }

    @Override
    public int sendAudioHead(int samplerateIndex, int bytePerFrame, int avProfileIndex) {
        synchronized (lock) {
            return native_write_mic_head(samplerateIndex, bytePerFrame, avProfileIndex);
        }
    }

    @Override
    public int sendAudio(int frameType, byte[] audioFrame) {
        synchronized (lock) {
            return native_write_mic_data(audioFrame);
        }
    }

    @Override
    public void sendWebrtcSdp(String mSDP) {
        synchronized (lock) {
            native_send_answer(mSDP);
        }
    }

    @Override
    public void sendWebrtcCandidate(String id, int mlineIndex, String candidate) {
        synchronized (lock) {
            // Arguments are passed in the order candidate, id, mlineIndex.
            native_send_candidate(candidate, id, mlineIndex);
        }
    }

    @Override
    public void setId(int id) {
        // The base class is updated before the native id, so both hold the same value once this
        // returns.
        super.setId(id);
        synchronized (lock) {
            native_set_id(id);
        }
    }

    @Override
    public int getId() {
        // Reads the id from the native object, not from the base class.
        synchronized (lock) {
            return native_get_id();
        }
    }

    @Override
    public void setReconnectable(boolean enable) {
        synchronized (lock) {
            native_set_reconnect(enable);
        }
    }

    @Override
    public int sendInputLocation(float lat, float lng, float sal, float maxlat, float minlat, float maxlng, float minlng, float altitude, String exinfo) {
        synchronized (lock) {
            return native_write_location(lat, lng, sal, maxlat, minlat, maxlng, minlng, altitude);
        }
    }

    @Override
    public int writeSensor(int sensorType, float x, float y, float z) {
        return native_write_sensor(sensorType, x, y, z);
    }

    @Override
    public int sendCopy(String data) {
        synchronized (lock) {
            return native_copy_in(data);
        }
    }

    @Override
    public int requestHome() {
        // Only the result of the up action is returned; the down result is discarded. The same
        // holds for requestMenu and requestBack.
        sendKeyEvent(1, KEY_HOME);
        return sendKeyEvent(2, KEY_HOME);
    }

    @Override
    public int requestMenu() {
        sendKeyEvent(1, KEY_MENU);
        return sendKeyEvent(2, KEY_MENU);
    }

    @Override
    public int requestBack() {
        sendKeyEvent(1, KEY_BACK);
        return sendKeyEvent(2, KEY_BACK);
    }

    @Override
    public int sendTransparentMsgReq(int frequencyIndex, byte[] msg, String info) {
        synchronized (lock) {
            // Base64.DEFAULT inserts line breaks into long output; only info and the encoded bytes
            // reach native code.
            return native_send_trans_data(info, Base64.encodeToString(msg, Base64.DEFAULT));
        }
    }

    @Override
    public int sendTransparentMsgReq(int samplerateIndex, String info, String strMsg) {
        synchronized (lock) {
            // strMsg goes in the tag position and info in the data position of
            // native_send_trans_data.
            return native_send_trans_data(strMsg, info);
        }
    }

    @Override
    public int sendTransparentMsgRes(int bytePerFrame, int avProfileIndex, String strMsg) {
        synchronized (lock) {
            // Only the first int and strMsg reach native code.
            return native_send_trans_data_res(bytePerFrame, strMsg);
        }
    }

    @Override
    public int sendString(String in) {
        synchronized (lock) {
            return native_write_str(in);
        }
    }

    @Override
    public int reStart() {
        synchronized (lock) {
            // Returns -3 without touching native code when the session was never started or has
            // been stopped; otherwise it restarts the native session and returns native_start's
            // result.
            int ret = -3;
            if (started) {
                started = true;
                native_stop();
                ret = native_start();
            }
            return ret;
        }
    }

    @Override
    public int screenSharing(int avType) {
        synchronized (lock) {
            return native_av_play(avType);
        }
    }

    @Override
    public int screenCast(int avType) {
        return native_AVTransReq(avType);
    }

    @Override
    public int sendControlGrant(boolean b) {
        synchronized (lock) {
            return nativeSendControlGrant(b);
        }
    }

    @Override
    @Deprecated
    public void setGateWayControlInfo(String serverAddress, int port) {
    }

    @Deprecated
    public void setInstanceType(int instanceType) {
    }

    @Override
    @Deprecated
    public int setSessionId(String info) {
        return -1;
    }

    @Deprecated
    public void setBusinessType(int businessType) {
        synchronized (lock) {
            mBusinessType = businessType;
        }
    }

    @Deprecated
    public int setVideoLevel(int videoleve) {
        return -1;
    }

    public void setAutoControlVideoQuality(int isAuto) {
        synchronized (lock) {
        }
    }

    public void sendMessage(boolean isSend, Message msg){
        // true sends to the main-thread handler, false to the event thread; after stop the main
        // handler is gone, and the event thread's looper has quit, so messages are lost.
        if(isSend && null != mMainHandler) {
            mMainHandler.sendMessage(msg);
        } else if (!isSend && null != mEventHandler) {
            mEventHandler.sendMessage(msg);
        }
    }

    public void sendMessageDelayed(boolean isSend, Message msg, long delayMillis){
        if(isSend && null != mMainHandler) {
            mMainHandler.sendMessageDelayed(msg, delayMillis);
        } else if (!isSend && null != mEventHandler) {
            mEventHandler.sendMessageDelayed(msg, delayMillis);
        }
    }

    @Override
    public void setNoOpsTimeOut(long mForeGroundTimeOutSecond, long mBackgroundTimeOutSecond) {
        // Seconds become milliseconds, e.g. 300 gives 300000. Must run before stop, because it
        // reads mHandlerThread's looper.
        mForeGroundTimeOut = mForeGroundTimeOutSecond * 1000;
        mBackgroundTimeOut = mBackgroundTimeOutSecond * 1000;
        YSLog.d(14, "setNoOpsTimeOut mForeGroundTimeOut: " + mForeGroundTimeOut + ", mBackgroundTimeOut: mBackgroundTimeOut" + mBackgroundTimeOut);
        // With both timeouts at zero or below no handler is created, so resetTime and the timers
        // stay inactive.
        if(this.mForeGroundTimeOut <= 0 && this.mBackgroundTimeOut <= 0) {
            return;
        }
        mTimeOutHandler = new Handler(mHandlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                YSLog.d(14, "msg.what: " + msg.what + ", msg.obj： " + msg.obj + ", mForeGroundCountDownTimer: " + mForeGroundCountDownTimer + ", mBackgroundCountDownTimer: " + mBackgroundCountDownTimer);
                switch (msg.what) {
                    // Timers are only created here, not started; the first RESET_NO_OPS_TIMEOUT
                    // with true, as sent by start, starts the foreground one.
                    case CREATE_NO_OPS_TIMEOUT:
                        if(mForeGroundTimeOut > 0) {
                            mForeGroundCountDownTimer = new TimeOutCountDownTimer(2, mForeGroundTimeOut, COUNT_DOWN_INTERVAL);
                        }
                        if (mBackgroundTimeOut > 0) {
                            mBackgroundCountDownTimer = new TimeOutCountDownTimer(1, mBackgroundTimeOut, COUNT_DOWN_INTERVAL);
                        }
                        break;
                    case RESET_NO_OPS_TIMEOUT:
                        // obj is the Boolean boxed by resetTime, read back through its string
                        // form. Resume restarts the foreground countdown from its full length and
                        // cancels the background one; pause does the reverse.
                        boolean isResume = Boolean.valueOf(msg.obj.toString());
                        if(isResume) {
                            if (null != mForeGroundCountDownTimer) {
                                mForeGroundCountDownTimer.cancel();
                                mForeGroundCountDownTimer.start();
                            }
                            if (null != mBackgroundCountDownTimer) {
                                mBackgroundCountDownTimer.cancel();
                            }
                        } else {
                            if (null != mForeGroundCountDownTimer) {
                                mForeGroundCountDownTimer.cancel();
                            }
                            if (null != mBackgroundCountDownTimer) {
                                mBackgroundCountDownTimer.cancel();
                                mBackgroundCountDownTimer.start();
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        };
        g2.d_2.d(mTimeOutHandler, CREATE_NO_OPS_TIMEOUT);
    }

    @Override
    public void resetTime(boolean isResume) {
        YSLog.d(14, "resetTime isResume: " + isResume + ", mTimeOutHandler: " + mTimeOutHandler);
        if(null != mTimeOutHandler) {
            Message m = mTimeOutHandler.obtainMessage();
            m.what = RESET_NO_OPS_TIMEOUT;
            m.obj = isResume;
            mTimeOutHandler.sendMessage(m);
        }
    }

    @Override
    public void stop() {
        synchronized (lock) {
            // Clears started first so reStart refuses to run, then drops the pending handlers,
            // stops native code, cancels both timers and quits the event thread; queued events are
            // discarded, not delivered.
            started = false;
            // Logs the stack of whoever called stop by building an Exception that is not thrown.
            YSLog.ex("hard decode stop stack: ", new Exception("stop track"));
            if (null != mMainHandler) {
                mMainHandler.removeMessages(MAIN_HANDLER_CREATE_WEBRTC_CLIENT);
                mMainHandler = null;
            }
            if(null != mTimeOutHandler) {
                mTimeOutHandler.removeCallbacksAndMessages(null);
                mTimeOutHandler = null;
            }
            native_stop();
            if(null != mBackgroundCountDownTimer) {
                mBackgroundCountDownTimer.cancel();
                mBackgroundCountDownTimer = null;
            }
            if(null != mForeGroundCountDownTimer) {
                mForeGroundCountDownTimer.cancel();
                mForeGroundCountDownTimer = null;
            }
            if(null != mHandlerThread) {
                mHandlerThread.quit();
                mHandlerThread = null;
            }
            if(null != mEventHandler) {
                mEventHandler.removeCallbacksAndMessages(null);
            }
        }
    }

    @Override
    public int start() {
        synchronized (lock) {
            // Resets reconnect statistics, starts the foreground timer if one exists, and clears
            // isErrCodeReport so the next disconnect of this session is reported.
            clearReconnectInfo();
            resetTime(true);
            started = true;
            isErrCodeReport = false;

            return native_start();
        }
    }

    @Override
    public void release() {
        // Base class first, then the static network checker shared by all instances, then the
        // native object under the lock.
        super.release();
        if(null != ysNetworkCheck) {
            ysNetworkCheck.d();
            ysNetworkCheck = null;
        }
        synchronized (lock) {
            native_release();
        }
    }

    @Override
    public long getRef() {
        // Returns mNativeContext as it stands; it starts at 0 and is not assigned anywhere in Java
        // code.
        return mNativeContext;
    }

    @Override
    public int requestReconnect() {
        // Only logs and returns -1; no native reconnect is requested.
        YSLog.i("requestReconnect!");
        return -1;
    }

    @Override
    public int sendKeyEvent(int down, int key) {
        synchronized (lock) {
            l.a_2 commonStates = this.commonStates;
            YSLog.i(TAG, "action : " + down + ", scanCode : " + key);
            // Restarts the foreground inactivity timer before the key reaches native code.
            resetTime(true);
            return native_write_key(down, key);
        }
    }

    @Override
    public void handleDisconnect(int errorCode, String errorMsg) {
        // The flag is set before any listener runs, so EventHandler suppresses further disconnect
        // reports until start clears it.
        isErrCodeReport = true;
        if (null != internalListener) {
            internalListener.a(errorCode);
        }
        if (null != mListener) {
            mListener.a(false, errorCode, errorMsg);
        }
    }

    @Override
    public void onReconnect(int timeout, int bitrate) {
        // Both values go to mListener.c unchanged.
        if (null != mListener) {
            mListener.c(timeout, bitrate);
        }
    }

    @Override
    public void onTouchEvent(int action, int count, int[] pointerIds, int[] xs, float[] ys, int[] sizes, MotionEvent event) {
        // Every touch restarts the foreground timer; the log reads pointerIds[0] and xs[0], so
        // both arrays must hold at least one element.
        resetTime(true);
        YSLog.d(16, "eventAction: " + action + "" + pointerIds[0] + "" + xs[0]);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN: // 多触摸倍数
                sendTouchEvent(YS_ACTION_DOWN, count, pointerIds, xs, ys, sizes, event);
                break;

            case MotionEvent.ACTION_UP:
            // Up and cancel mark the first count entries of the caller's arrays as -1 and send
            // them as a single up action.
            case MotionEvent.ACTION_CANCEL:
                Arrays.fill(pointerIds, 0, count, -1);
                Arrays.fill(xs, 0, count, -1);
                Arrays.fill(ys, 0, count, (float) -1f);
                sendTouchEvent(YS_ACTION_UP, count, pointerIds, xs, ys, sizes, event);
                break;

            case MotionEvent.ACTION_MOVE:
                sendTouchEvent(YS_ACTION_MOVE, count, pointerIds, xs, ys, sizes, event);
                break;

            case MotionEvent.ACTION_POINTER_UP:
                // Other business types ignore pointer lifts, leaving the slot as it was until the
                // final up.
                if (!(mBusinessType == 0 || mBusinessType == 2)){
                    break;
                }
                // Only the lifted pointer's slot is cleared while count stays the same. Example:
                // three fingers with the second lifted send index 1 as -1 and count 3.
                int index = event.getActionIndex(); // 从0开始
                if (index >= 0 && index < count) {
                    pointerIds[index] = -1;
                    xs[index] = -1;
                    ys[index] = (float) -1f;
                }

                sendTouchEvent(YS_ACTION_UP, count, pointerIds, xs, ys, sizes, event);
                break;
            case MotionEvent.ACTION_SCROLL:
                // ys[0] and ys[1] are overwritten with h_2.j() and h_2.i(), so ys needs two
                // elements, and count is replaced by the roller code: 2 for a negative vertical
                // scroll, 3 otherwise.
                ys[0] = h_2.j();
                ys[1] = h_2.i();
                float vscroll = event.getAxisValue(MotionEvent.AXIS_VSCROLL);
                int roller = vscroll < 0 ? 2 : 3;
                YSLog.d(16, "ACTION_SCROLL step: " + ys[0] + ", num: " + ys[1] + ", index: " + roller);
                sendTouchEvent(YS_ACTION_ROLLER, roller, pointerIds, xs, ys, sizes, event);
                break;
            case MotionEvent.ACTION_HOVER_MOVE:
                // Hover movement is only logged; nothing is sent to native code.
                if (h_2.q()) {
                    synchronized (lock) {
                        YSLog.d(16, "mouse move x: " + pointerIds[0] + "" + xs[0]);
                    }
                }
                break;
        }
    }

    /**
     * Type a is 2 for the foreground timer and 1 for the background timer, and picks which timeout
     * onFinish reports.
     */
    public final class TimeOutCountDownTimer extends CountDownTimer {
        private int a;

        public TimeOutCountDownTimer(int type, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            a = type;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            YSLog.d(14, "MyCountDownTimer onTick mType: " + a + ", millisUntilFinished: " + millisUntilFinished);
        }

        @Override
        public void onFinish() {
            // Nothing happens when mListener is null, not even stop. Otherwise the session is
            // stopped, and unless commonStates.d_4 is set the type is recorded and the listener
            // receives it with the timeout; example: background at 600 s reports (1, 600000).
            if (null != mListener) {
                long milliSecond = mForeGroundTimeOut;
                if (a == 1) {
                    milliSecond = mBackgroundTimeOut;
                }
                YSLog.d(14, "MyCountDownTimer onFinish mType: " + a + ", milliSecond: " + milliSecond);
                stop();
                if (null != commonStates && !commonStates.d_4) {
                    commonStates.a(a);
                    mListener.a(a, milliSecond);
                }
            }
        }
    }
}
