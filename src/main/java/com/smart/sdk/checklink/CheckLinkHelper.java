/*
 * Runs a network link check for one instance number. checkLinkInfo clears state and starts a
 * background thread. That thread fetches an access key pair, requests the instance's check info,
 * turns each ISP entry into a UDP or WebSocket LinkTarget, and starts the first one. runCheckTask
 * starts the head of checkTaskList; the inner checkTaskCallback removes that head on onEnd and
 * starts the next, so each target begins after the previous one ends. Per-target results go to the
 * last UdpNetState or WsNetState entry. The lists and task queue are guarded by this object's
 * monitor, and the volatile stop flag is shared between the request thread, the socket callbacks
 * and destroy.
 */
package com.smart.sdk.checklink;

import app.checklink.AppConfig;
import app.checklink.AppUtils;
import app.checklink.Destroyable;
import app.checklink.HttpClient;
import app.checklink.LogUploadHelper;
import app.checklink.LogUploadHelper2;
import app.checklink.StatsReporter;
import app.checklink.UdpCheckLinkClient;
import app.checklink.UdpNetState;
import app.checklink.WsCheckSocket;
import app.checklink.WsNetState;

import android.app.Application;
import android.util.Log;

import com.smart.sdk.checklink.bean.InstanceInfo;
import com.smart.sdk.checklink.bean.IspInfo;
import com.smart.sdk.checklink.bean.LinkTarget;
import com.smart.sdk.checklink.bean.LinkType;
import com.smart.sdk.checklink.bean.ServerNodeInfo;
import com.smart.sdk.checklink.socket.callback.CheckLinkCallback;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CheckLinkHelper {
    private final String TAG = "CheckLinkHelper";
    /**
     * Base URL for the auth and check-info requests; setPassHost can replace it, and checkLinkInfo
     * compares it with the plain literal to choose the WebSocket scheme.
     */
    private String PASS_HOST = com.lormevio.qygf.net.helper.NetHelperKt.stand("https://stat.service.example");
    /**
     * Copied into each LinkTarget through setReconnect when tasks are queued, so a change affects
     * only tasks added afterwards.
     */
    private boolean needDelay = true;
    /**
     * Filled by passAuth and passed to HttpClient.buildHeaders for the check-info request; empty
     * until auth succeeds.
     */
    private String AK = "";
    private String AS = "";
    private CheckLinkCallback checkLinkCallback;
    /**
     * Client for the target now running; replaced in each runCheckTask and released in destroy.
     */
    private Destroyable currentSocket;

    /**
     * Volatile because it is written by the caller of destroy or checkLinkInfo and read on the
     * request thread and in socket callbacks.
     */
    private volatile boolean stop = false;
    private LinkTarget currentTask;
    /**
     * Milliseconds applied to each target as runCheckTask starts it; default 5000.
     */
    private int timeOut = 5000;
    /**
     * Pending targets; the head is the one running and is removed only when its onEnd arrives.
     */
    private final LinkedList<LinkTarget> checkTaskList = new LinkedList<>();
    private final LinkedList<WsNetState> wsNetStateList = new LinkedList<>();
    private final LinkedList<UdpNetState> udpNetStateList = new LinkedList<>();
    /**
     * Scheme prefix chosen per check in checkLinkInfo; endWS is appended after host:port.
     */
    private String startWS;
    private String endWS = "/ws";

    /**
     * Private, so instances come from create, which sets the shared application and stat host
     * first.
     */
    private CheckLinkHelper() {
    }

    private synchronized void addCheckTask(InstanceInfo instance) {
        String serverName = instance.getServerName();
        String host = instance.getServerHost();
        ArrayList<IspInfo> ispInfos = instance.getIspInfos();
        for (IspInfo ispInfo : ispInfos) {
            String udpHost = ispInfo.getUdpHost();
            int udpPort = ispInfo.getUdpPort();
            if (udpHost != null && udpPort > 0) {
                Log.i(TAG, "addCheckTask udp task " + udpHost + "  udpPort =" + udpPort);
                checkTaskList.add(LinkTarget.createUdp(host, serverName, ispInfo).setReconnect(needDelay));
            } else {
                String wsHost = ispInfo.getWsHost();
                int wsPort = ispInfo.getWsPort();
                if (wsHost != null && wsPort > 0) {
                    StringBuffer wsBuffer = new StringBuffer();
                    wsBuffer.append(startWS).append(wsHost).append(":").append(wsPort).append(endWS);
                    try {
                        URI uri = new URI(wsBuffer.toString());
                        Log.i(TAG, "addCheckTask ws task " + wsHost + "  wsPort =" + wsPort);
                        checkTaskList.add(LinkTarget.createWebSocket(host, serverName, ispInfo, uri).setReconnect(needDelay));
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Called from onStart, so a fresh entry for currentTask sits at the list tail before any
     * result for that target is recorded.
     */
    private synchronized void addLog(LinkType linkType) {
        if (linkType == LinkType.UDP) {
            udpNetStateList.add(new UdpNetState(currentTask.getServerHost(), currentTask.getServerName(), currentTask.getServerIp(), currentTask.getServerPort()));
        } else {
            wsNetStateList.add(new WsNetState(currentTask.getServerHost(), currentTask.getServerName(), currentTask.getServerIp(), currentTask.getServerPort()));
        }
    }

    /**
     * Stores the application in the static AppUtils.application, which checkLinkInfo later needs
     * for LogUploadHelper2.init, and resets AppConfig.statHost to the default.
     */
    public static CheckLinkHelper create(Application application) {
        AppUtils.application = application;
        AppConfig.statHost = "https://stat.service.example";
        return new CheckLinkHelper();
    }

    /**
     * Fills the current target's entry from a quality message and sets netState to true to show
     * that one arrived.
     */
    private synchronized void editLog(LinkType linkType, String qualityLevel, String qualityDesc, String qualityExtra) {
        if (linkType == LinkType.UDP) {
            // A result that arrives after the lists were cleared (destroy, a new check) is dropped.
            UdpNetState udpNetState = udpNetStateList.peekLast();
            if (udpNetState == null) return;
            udpNetState.externalIp = qualityLevel;
            udpNetState.location = qualityDesc;
            udpNetState.ipcName = qualityExtra;
            udpNetState.netState = true;
        } else {
            WsNetState wsNetState = wsNetStateList.peekLast();
            if (wsNetState == null) return;
            wsNetState.externalIp = qualityLevel;
            wsNetState.location = qualityDesc;
            wsNetState.ipcName = qualityExtra;
            wsNetState.netState = true;
        }
    }

    /**
     * Sends {"instanceNos":[instanceNo]} with headers signed from AK and AS. stop is checked
     * before and after the blocking request, so a destroy during the call discards the response. A
     * JSONException from building the request or parsing the reply reports 60501003.
     */
    private void getLinkCheckInfo(final String instanceNo) {
        try {
            if (stop) {
                return;
            }
            JSONObject param = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(instanceNo);

            param.put("instanceNos", jsonArray);
            String json = param.toString();
            HashMap<String, String> headers = HttpClient.buildHeaders(json, AK, AS, String.valueOf(System.currentTimeMillis()));
            HttpClient.HttpResponse response = HttpClient.request(PASS_HOST + "/stat/message/get-link-check-info", headers, json);
            if (stop) {
                return;
            }
            handlerLinkCheckInfo(response);
        } catch (JSONException e) {
            if (checkLinkCallback != null) {
                checkLinkCallback.OnReqError(60501003);
            }
            e.printStackTrace();
        }
    }

    /**
     * Every failure path reports 60501003: transport code not 0, a missing or non-zero body code,
     * an empty checkInfoList, an empty instanceInfoList, no instance matching a node, or no target
     * built.
     */
    private void handlerLinkCheckInfo(HttpClient.HttpResponse response) throws JSONException {
        String result = response.getResult();
        Log.i(TAG, "handlerLinkCheckInfo result:" + result);
        if (response.getCode() == 0) {
            JSONObject body = new JSONObject(result);
            if (body.has("code")) {
                final int code = body.getInt("code");
                if (code == 0) {
                    JSONObject data = body.getJSONObject("data");
                    JSONArray checkInfoList = data.getJSONArray("checkInfoList");
                    ArrayList<ServerNodeInfo> serverNodeInfos = new ArrayList<>();
                    for (int i = 0; i < checkInfoList.length(); i++) {
                        JSONObject checkInfo = checkInfoList.getJSONObject(i);
                        serverNodeInfos.add(new ServerNodeInfo(checkInfo));
                    }
                    Log.i(TAG, new StringBuilder("handlerLinkCheckInfo checkInfoList:").append(serverNodeInfos.size()).toString());
                    if (serverNodeInfos.isEmpty()) {
                        if (checkLinkCallback != null) {
                            checkLinkCallback.OnReqError(60501003);
                        }
                        return;
                    }
                    JSONArray instanceInfoList = data.getJSONArray("instanceInfoList");
                    if (instanceInfoList.length() > 0) {
                        ArrayList<InstanceInfo> instanceInfos = new ArrayList<>();
                        for (int i = 0; i < instanceInfoList.length(); i++) {
                            JSONObject instanceInfo = instanceInfoList.getJSONObject(i);
                            InstanceInfo info = new InstanceInfo(instanceInfo);
                            // An instance joins instanceInfos only with the ISP list of the first
                            // node whose serverNodeNo equals its own; unmatched instances are
                            // dropped.
                            for (ServerNodeInfo serverNodeInfo : serverNodeInfos) {
                                if (info.getServerNodeNo().equals(serverNodeInfo.getServerNodeNo())) {
                                    info.setIspInfos(serverNodeInfo.getIspInfos());
                                    instanceInfos.add(info);
                                    break;
                                }
                            }
                        }
                        if (!instanceInfos.isEmpty()) {
                            for (InstanceInfo instanceInfo : instanceInfos) {
                                String serverName = instanceInfo.getServerName();
                                ArrayList<IspInfo> ispInfos = instanceInfo.getIspInfos();
                                // Instances without a server name or ISP entries add no targets;
                                // only the overall empty-queue check below reports an error.
                                if (serverName != null && ispInfos != null && !ispInfos.isEmpty())
                                    addCheckTask(instanceInfo);
                            }
                            if (checkTaskList.isEmpty()) {
                                if (checkLinkCallback != null) {
                                    checkLinkCallback.OnReqError(60501003);
                                }
                            } else {
                                // The host and name published to AppConfig come from the first
                                // matched instance, even if that instance produced no target.
                                // AppConfig receives the same list objects, so later entries and
                                // clears are visible through it.
                                InstanceInfo instanceInfo = instanceInfos.get(0);
                                AppConfig.serverHost = instanceInfo.getServerHost();
                                AppConfig.serverName = instanceInfo.getServerName();
                                AppConfig.wsNetStateList = wsNetStateList;
                                AppConfig.udpNetStateList = udpNetStateList;
                                runCheckTask();
                            }
                        } else {
                            if (checkLinkCallback != null) {
                                checkLinkCallback.OnReqError(60501003);
                            }
                        }
                    } else {
                        if (checkLinkCallback != null) {
                            checkLinkCallback.OnReqError(60501003);
                        }
                    }
                } else {
                    if (checkLinkCallback != null) {
                        checkLinkCallback.OnReqError(60501003);
                    }
                }
            } else {
                if (checkLinkCallback != null) {
                    checkLinkCallback.OnReqError(60501003);
                }
            }
        } else {
            if (checkLinkCallback != null) {
                checkLinkCallback.OnReqError(60501003);
            }
        }
    }


    /**
     * Runs on the thread started by checkLinkInfo and sends no headers or body. Every failure here
     * reports 60501002, and success continues straight into getLinkCheckInfo on the same thread.
     */
    private void passAuth(final String instanceNo) {
        //获取鉴权信息
        HttpClient.HttpResponse response = HttpClient.request(PASS_HOST + "/stat/message/security-token", null, null);
        String result = response.getResult();
        if (stop) {
            return;
        }
        Log.i(TAG, new StringBuilder("checkLinkInfo host:").append(PASS_HOST).toString());
        if (response.getCode() == 0) {
            try {
                JSONObject body = new JSONObject(result);
                if (body.has("code")) {
                    final int code = body.getInt("code");
                    if (code == 0) {
                        JSONObject data = body.getJSONObject("data");
                        AK = data.getString("accessKey");
                        String accessSecretKey = data.getString("accessSecretKey");
                        int length = accessSecretKey.length();
                        // A length above 8 leaves at least one character after trimming: a
                        // 12-character key yields substring(3, 7), the middle 4 characters.
                        if (length > 8) {
                            //去掉首3位和末5位字符
                            AS = accessSecretKey.substring(3, length - 5);
                            getLinkCheckInfo(instanceNo);
                        } else {
                            if (checkLinkCallback != null) {
                                checkLinkCallback.OnReqError(60501002);
                            }
                        }

                    } else {
                        if (checkLinkCallback != null) {
                            checkLinkCallback.OnReqError(60501002);
                        }
                    }
                } else {
                    if (checkLinkCallback != null) {
                        checkLinkCallback.OnReqError(60501002);
                    }
                }
            } catch (JSONException e) {
                if (checkLinkCallback != null) {
                    checkLinkCallback.OnReqError(60501002);
                }
                e.printStackTrace();
            }

        } else {
            if (checkLinkCallback != null) {
                checkLinkCallback.OnReqError(60501002);
            }
        }
    }

    /**
     * Does not dequeue: the head stays in checkTaskList until onEnd removes it, and stop or an
     * empty list ends the chain quietly.
     */
    private synchronized void runCheckTask() {
        if (stop) {
            Log.i(TAG, "runCheckTask 已调用停止检测");
            return;
        }
        if (checkTaskList.isEmpty()) {
            Log.i(TAG, "runCheckTask checkTaskList is empty");
            return;
        }
        LinkTarget target = checkTaskList.peekFirst();
        if (target != null) {
            target.setTimeoutMillis(timeOut);
        }

        currentTask = target;
        //开始检测回调
        checkTaskCallback.onStart(target.getServerHost(), target.getServerName(), target.getLinkType());
        if (LinkType.UDP == target.getLinkType()) {
            Log.i(TAG, "runCheckTask CheckLinkUdpSocket");
            currentSocket = new UdpCheckLinkClient(target, checkTaskCallback);
        } else {
            Log.i(TAG, "runCheckTask CheckLinkWebSocket");
            currentSocket = new WsCheckSocket(target, checkTaskCallback);
        }
    }

    /**
     * Rejects a null or empty instanceNo with 60504001 and leaves state untouched. Otherwise it
     * resets stop, clears the queue and both state lists, and does the network work on a new
     * thread, so it returns at once.
     */
    public void checkLinkInfo(final String instanceNo) {
        if (instanceNo == null || instanceNo.isEmpty()) {
            if (checkLinkCallback != null) {
                checkLinkCallback.OnReqError(60504001);
            }
            return;
        }
        // wss is chosen only when PASS_HOST equals this literal exactly; any other host set
        // through setPassHost gets plain ws.
        startWS = "https://stat.service.example".equals(PASS_HOST) ? "wss://" : "ws://";
        stop = false;
        synchronized (this) {
            checkTaskList.clear();
            wsNetStateList.clear();
            udpNetStateList.clear();
        }
        LogUploadHelper2.init(AppUtils.application.getApplicationContext(), instanceNo, LogUploadHelper.getLogDir(), false);
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                passAuth(instanceNo);
            }
        });
        thread.start();
    }

    /**
     * Setting stop first makes the request thread and runCheckTask return at their next check.
     * Only pending targets are cleared; the state lists keep what was recorded.
     */
    public void destroy() {
        try {
            stop = true;
            if (currentSocket != null) {
                currentSocket.destroy();
                currentSocket = null;
            }
            if (currentTask != null) {
                currentTask = null;
            }
            synchronized (this) {
                checkTaskList.clear();
            }
        } catch (Exception e) {
            Log.e(TAG, "destroy error:" + e.getMessage());
            e.printStackTrace();
        }

    }

    public void setDelay(boolean isDelay) {
        needDelay = isDelay;
    }

    /**
     * Null or empty arguments keep the current values. Call this before checkLinkInfo, since the
     * WebSocket scheme is chosen there from PASS_HOST.
     */
    public CheckLinkHelper setPassHost(String pass_host, String stat_host) {
        if (pass_host != null && !pass_host.isEmpty()) {
            PASS_HOST = pass_host;
        }
        if (stat_host != null && !stat_host.isEmpty()) {
            AppConfig.statHost = stat_host;
        }
        return this;
    }

    /**
     * The timeout applies to targets that runCheckTask starts later; the delay flag applies to
     * targets queued later.
     */
    public void setDelay(boolean isDelay, int timeOut) {
        this.needDelay = isDelay;
        this.timeOut = timeOut;
    }

    /**
     * Values are stored as strings, so 12.5f becomes "12.5", and the lists are created on first
     * use. WebSocket entries keep only the delay; the loss rate is recorded for UDP only.
     */
    private synchronized void editLog(LinkType linkType, float delay, float lossRate) {
        if (linkType == LinkType.UDP) {
            UdpNetState udpNetState = udpNetStateList.peekLast();
            if (udpNetState == null) return;
            ArrayList<String> delays = udpNetState.delay;
            if (delays == null) {
                delays = new ArrayList<>();
                udpNetState.delay = delays;
            }
            delays.add("" + delay);
            ArrayList<String> lossRates = udpNetState.lossRate;
            if (lossRates == null) {
                lossRates = new ArrayList<>();
                udpNetState.lossRate = lossRates;
            }
            lossRates.add("" + lossRate);
        } else {
            WsNetState wsNetState = wsNetStateList.peekLast();
            if (wsNetState == null) return;
            ArrayList<String> delays = wsNetState.delay;
            if (delays == null) {
                delays = new ArrayList<>();
                wsNetState.delay = delays;
            }
            delays.add("" + delay);
        }

    }

    public CheckLinkHelper setCheckLinkCallback(CheckLinkCallback checkLinkCallback) {
        this.checkLinkCallback = checkLinkCallback;
        return this;
    }

    /**
     * Bridges the per-target socket clients to the public callback, updating the state lists and
     * the task queue before forwarding each event.
     */
    private final CheckLinkCallback2 checkTaskCallback = new CheckLinkCallback2() {
        @Override
        public void onEnd(String host, String serverName, LinkType linkType) {
            Log.i(TAG, "onEnd==============>");
            if (checkLinkCallback != null) {
                // Exceptions from the user's onEnd are swallowed so that the queue still advances.
                try {
                    checkLinkCallback.onEnd(host, serverName, linkType);
                } catch (Exception e) {

                }
            }
            boolean ended;
            // The finished head is popped and emptiness is tested in one locked step.
            synchronized (CheckLinkHelper.this) {
                if (!checkTaskList.isEmpty()) {
                    checkTaskList.removeFirst();
                }
                ended = checkTaskList.isEmpty();
            }
            // When the last target ends, onEndAll fires and a StatsReporter is queued on
            // LogUploadHelper2's executor; the runCheckTask call below then finds the list empty
            // and stops.
            if (ended) {
                if (checkLinkCallback != null) {
                    checkLinkCallback.onEndAll();
                }
                StatsReporter statsReporter = new StatsReporter();
                LogUploadHelper2.executor.execute(statsReporter);
            }
            // Starts the next queued target, or returns if stop is set or nothing is left.
            runCheckTask();
        }

        @Override
        public void onResult(String host, String serverName, LinkType linkType, float delay, float lossRate) {
            // Recorded before forwarding, so the entry already holds the value when the user
            // callback runs.
            editLog(linkType, delay, lossRate);
            if (checkLinkCallback != null) {
                checkLinkCallback.OnResult(host, serverName, linkType, delay, lossRate);
            }
        }

        @Override
        public void onStart(String host, String serverName, LinkType linkType) {
            Log.i(TAG, "onStart==============>");
            addLog(linkType);
            if (checkLinkCallback != null) {
                checkLinkCallback.onStart(host, serverName, linkType);
            }
        }

        @Override
        public void onNetQualityError(String host, String serverName, LinkType linkType, int code, String msg) {
            if (checkLinkCallback != null) {
                checkLinkCallback.OnNetQualityError(host, serverName, linkType, code, msg);
            }
        }

        @Override
        public void onNetQualityMessage(String host, String serverName, LinkType linkType, String rttState, String lossRateState, String downLoadState) {
            // The three state strings are stored in the tail entry before the user callback sees
            // them.
            editLog(linkType, rttState, lossRateState, downLoadState);
            if (checkLinkCallback != null) {
                checkLinkCallback.OnNetQualityMessage(host, serverName, linkType, rttState, lossRateState, downLoadState);
            }
        }
    };
}
