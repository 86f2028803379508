/*
 * Runs one main cloud instance through a MainCtrller and any number of secondary (slave) instances
 * through SWCoreSDKManage managers, one manager per multi-control group, and forwards local input
 * to them. Most public commands post their work to a single Handler, so the plain maps here change
 * on that handler's thread, while the touch path reads wssManagers from the view's thread under
 * its lock. startControl validates params and sets started, which addInstance, reduceInstance, the
 * config setters, getCurrInstanceList and switchMainInstance require. In MCI mode the caller
 * supplies playInfo or deviceInfo per instance; in CloudPhone mode server tokens are bound over
 * HTTP in batches to get instance codes and connection data before the main instance and the
 * grouped slaves start. Slave devices wait in pendingDevices until their group is in
 * connectedInstances, and stopControl releases everything and clears the shared maps.
 */
package com.nortetec.commonplaysdk;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.armvm.api.SdkView;
import com.baidu.armvm.log.SWLog;
import com.nortetec.base.SWDataSourceListener;
import com.nortetec.base.SWPlayInfo;
import com.nortetec.base.uplog.AesUtils;
import com.nortetec.base.uplog.LogBean;
import com.nortetec.base.uplog.StatisticsHelper;
import com.nortetec.play.PlaySdkManager;
import com.nortetec.play.coresdk.SWCoreControlInfo;
import com.nortetec.play.coresdk.SWCoreSDKManage;
import com.nortetec.play.coresdk.SWInitParams;
import com.nortetec.play.coresdk.SWManageListener;
import com.nortetec.play.coresdk.SWManageParams;
import com.nortetec.play.coresdk.SWVideoLevel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MultiSdk {

    // --- 通讯 ---
    private final Activity activity;
    /**
     * Thread owned by this object when the Activity-only constructor is used; it stays null with
     * an external Looper, so doStopControl quits only a thread this object started.
     */
    private HandlerThread workerThread;
    /**
     * Public commands post to this Handler, which runs them one after another; doStopControl quits
     * its thread when owned, after which posted commands no longer run.
     */
    private Handler handler;
    /**
     * Listener for results and errors, read from params "callbacks" during validation; reportError
     * and the bind, list and stop paths call it when it is non-null.
     */
    private MultiSdkCallback callback;
    /**
     * Set when mainCtrlConfig.sdkCallback implements BgsSdkCallback; it receives init success or
     * failure and connect failures.
     */
    private BgsSdkCallback bgsCallback;
    /**
     * Assigned only when sdkCallback is not a BgsSdkCallback but implements
     * PlaySdkCallbackInterfaceV2, so one validation sets at most one of the two.
     */
    private PlaySdkCallbackInterfaceV2 playCallback;

    // --- 主实例 ---
    private MainCtrller mainCtrller;
    /**
     * Code of the main instance: taken from params in MCI mode, resolved from mainServerToken
     * after binding in the other modes, and replaced by doSwitchMainInstance; doReduceInstance
     * skips it.
     */
    private String mainInstanceCode;

    // --- 启动参数 ---
    private String mode;
    private String appName;
    /**
     * Validated MCI entries, each a Map with a non-empty instanceCode and a playInfo or deviceInfo
     * key; setupToCDirect parses them.
     */
    private List instanceInfoList;
    /**
     * Positive app id from validateCloudGameMode; used in the CloudGame bind body and to derive
     * the client token.
     */
    private Integer appId;

    // --- 从实例状态 ---
    private final Map wssManagers = Collections.synchronizedMap(new HashMap<>());
    /**
     * Group key to SWManageParams queued while the group is not in connectedInstances;
     * flushPendingDevices hands them to the manager and handleWssFallback drops them.
     */
    private final Map pendingDevices = new HashMap<>();
    /**
     * Group key to the params a manager accepted (addDevices returned 0), unique by padCode;
     * reAddDevices replays them and removals prune them.
     */
    private final Map deviceParamsByGroup = new HashMap<>();
    /**
     * Group keys whose manager may receive devices directly; queueDevices checks membership and
     * doStopControl clears it.
     */
    private final Set connectedInstances = new HashSet<>();
    /**
     * Instance code to the group key it was queued under, used to find the manager for config
     * changes, removal and promotion to main.
     */
    private final Map groupByInstance = Collections.synchronizedMap(new HashMap<>());
    /**
     * Instance code to server token, filled by parseConnectResultWithDefault; in MCI mode both
     * token maps hold each code mapped to itself.
     */
    private final Map tokenByInstance = Collections.synchronizedMap(new HashMap<>());
    /**
     * Server token to instance code; resolveInstanceCode and onAllBindComplete look codes up here.
     */
    private final Map instanceByToken = Collections.synchronizedMap(new HashMap<>());
    // connData（按 instanceCode 存储，供主实例切换与从实例解析 sessionId）
    private final Map connDataByInstance = Collections.synchronizedMap(new HashMap<>());
    /**
     * Instance code to a JSON string holding only its multiControlList; that string is the group
     * key, so instances with identical lists share one manager.
     */
    private final Map multiControlJsonByInstance = new HashMap<>();
    /**
     * Instance code to its commandEnabled/videoEnabled flags; readers get copies through copyMap,
     * so the stored map changes only through put.
     */
    private final Map instanceConfigs = Collections.synchronizedMap(new HashMap<>());
    /**
     * Cleared on removal, promotion and stop; handleWssFallback reads whether it is empty when
     * deciding to report 400105.
     */
    private final Set failedInstances = new HashSet<>();
    /**
     * Strings of the form instanceCode#type built by buildDeviceKey; removeDeviceKeys and
     * hasDeviceKeyPrefix match them by the instanceCode# prefix.
     */
    private final Set deviceKeys = new HashSet<>();

    // --- 配置 ---
    private String openApiHost = "https://platform.cloudphone.example";
    /**
     * Path for CloudGame binds; connectPhonePath below serves CloudPhone binds and may be replaced
     * by params.server.connectPhoneUrl, as openApiHost may be by server.openApiHost.
     */
    private String connectPath = "/sdk/instance/connect";
    private String connectPhonePath = "/sdk/instance/cloud-phone-connect";
    /**
     * Slave options such as video size, fps, bitrate, reconnectCnt, remoteKeyboardActive and
     * default flags; validation replaces a missing or non-HashMap value with an empty map so
     * lookups fall back to defaults.
     */
    private HashMap multiCtrlConfig;
    /**
     * Main-instance options plus the sdkView and sdkCallback objects; validation requires it, and
     * initMasterMci writes playInfo or deviceInfo into this caller-supplied map.
     */
    private HashMap mainCtrlConfig;
    // 首次 startControl 时持久化的公共配置（供主实例切换时复用）
    private HashMap initParamsSnapshot;
    /**
     * Non-empty server tokens from serverTokenList, in order; the first one is the default main
     * token.
     */
    private List serverTokens;
    private String appNameUnused;
    /**
     * Generated once per start when null and pushed to LogBean; getClientToken replaces it and
     * doStopControl resets it to null.
     */
    private String clientToken;
    /**
     * Last code and message given to reportError; notifyInitFail forwards them to bgsCallback.
     */
    private int lastErrorCode;
    private String lastErrorMessage;
    /**
     * Token of the main instance; in MCI mode it equals mainInstanceCode. initSlaves and
     * doHttpBind compare against it to tell the main batch from the others.
     */
    private String mainServerToken;
    /**
     * Sent in every bind body; CloudPhone requires 1 to 64 characters, while MCI falls back to a
     * random UUID.
     */
    private String uuid;
    /**
     * CloudGame bind fields; instanceCode and clientIP come from mainCtrlConfig and are left out
     * of the body when empty.
     */
    private Integer onlineTime;
    private String instanceCode;
    private String clientIP;

    // MCI：instanceCode -> playInfo/deviceInfo 原始对象及解析结果
    private final Map playInfoByInstance = new HashMap<>();
    /**
     * buildManageParams reads the parsed form for sessionId and padCode, while initMasterMci and
     * switchMasterToC pass the original object on to the controller.
     */
    private final Map parsedPlayInfoByInstance = new HashMap<>();

    /**
     * Set after validation in doStartControl and cleared by doStopControl; addInstance,
     * reduceInstance, the config setters, the instance list query and switchMainInstance check it
     * first.
     */
    private boolean started = false;
    /**
     * Together with playEnded decides what reportPlayEnd uploads; markPlayStarted sets it whenever
     * a main instance starts playing.
     */
    private boolean playStatStarted = false;
    private boolean playEnded = false;
    /**
     * Volatile so a stop is seen by bind work; doHttpBind and its response runnable skip their
     * work once it is true.
     */
    private volatile boolean cancelled = false;
    /**
     * HTTP request threads still in flight, so doStopControl can cancel and interrupt them;
     * finishRequest removes each one as it completes.
     */
    private final List requestThreads = new ArrayList<>();
    /**
     * Server token to appPackageName from bind results, cleared on stop.
     */
    private final HashMap appPackageByToken = new HashMap<>();

    // --- 视频渲染 ---
    private SdkView sdkView;
    /**
     * Render view that received the touch listener, kept so detachTouchProxy can remove it.
     */
    private View touchView;

    /**
     * Starts a dedicated HandlerThread named MultiSdk; posted commands run on it.
     */
    public MultiSdk(Activity activity) {
        this.activity = activity;
        workerThread = new HandlerThread("MultiSdk");
        workerThread.start();
        handler = new Handler(workerThread.getLooper());
        SWLog.info("MultiSdk", "MultiSdk created, thread=" + workerThread.getName());
    }

    /**
     * Runs commands on the given Looper; workerThread stays null, so doStopControl leaves that
     * Looper running.
     */
    public MultiSdk(Activity activity, Looper looper) {
        this.activity = activity;
        handler = new Handler(looper);
        SWLog.info("MultiSdk", "MultiSdk created with external looper");
    }

    /**
     * 预加载 SDK 配置（isReport、uploadUrl、sceneType）。
     */
    public static void preLoad(Application application, HashMap<String, Object> params) {
        // For CloudPhone or CloudGame it sets isReport to true in the caller's map when the key is
        // absent, points statistics upload at statisticsUploadUrl and clears the scene type;
        // PlayMCISdkManagerV2.preLoad then runs for every mode. A null params map skips the
        // mode-specific part.
        SWLog.info("MultiSdk", "preLoad");
        final String mode = params != null && params.get("mode") instanceof String
                ? (String) params.get("mode") : null;
        if ("CloudPhone".equals(mode) || "CloudGame".equals(mode)) {
            if (params != null && !params.containsKey("isReport")) {
                params.put("isReport", Boolean.TRUE);
            }
            com.nortetec.base.uplog.StatisticsHelper.setBgsUploadUrl(statisticsUploadUrl());
            com.nortetec.base.uplog.StatisticsHelper.setSceneType(null);
        }
        PlayMCISdkManagerV2.preLoad(application, params);
        SWLog.info("MultiSdk", "PlayMCISdkManagerV2 preLoad, mode=" + mode);
    }

    /**
     * Queues adding instances: codes are instance codes in MCI mode and server tokens otherwise;
     * results arrive through callbacks.
     */
    public void addInstance(final List<String> codes, final HashMap<String, Object> params) {
        SWLog.info("MultiSdk", "addInstance enqueue, count=" + (codes != null ? codes.size() : 0));
        handler.post(new Runnable() {
            @Override
            public void run() {
                doAddInstance(codes, params);
            }
        });
    }

    /**
     * Requires started. MCI mode takes playInfo or deviceInfo from params.instanceInfoList for the
     * listed codes; other modes bind the tokens over HTTP and connect the successes in
     * onBindResult. The main instance is not re-initialised here.
     */
    private void doAddInstance(List codes, HashMap params) {
        int instanceCount = codes != null ? codes.size() : 0;
        SWLog.info("MultiSdk", "doAddInstance begin, mode=" + mode
                + ", count=" + instanceCount);
        if (!started) {
            reportError(400104, "Call startControl before addInstance");
            return;
        }

        // Slave defaults come from multiCtrlConfig, the same map startControl stored.
        HashMap commonParams = multiCtrlConfig;

        if ("MCI".equals(mode)) {
            // MCI: 用 instanceCode 作为 key
            List<Map> failList = new ArrayList<>();
            // Empty strings are dropped and duplicates merged; for example ["a","","a"] becomes
            // {"a"}.
            final Set<String> codeSet = toStringSet(codes);
            if (codeSet.isEmpty()) {
                reportError(400103, "MCI addInstance requires instanceCode list");
                return;
            }
            if (params != null) {
                Object list = params.get("instanceInfoList");
                if (list instanceof List) {
                    List<?> rawList = (List<?>) list;
                    if (!rawList.isEmpty()) {
                        for (Object obj : rawList) {
                            if (!(obj instanceof Map)) continue;
                            Map<String, Object> info = (Map<String, Object>) obj;
                            String code = validateInstanceCode(info, "instanceCode");
                            // Entries whose instanceCode is not among the requested codes, or
                            // whose info cannot be parsed, are skipped without an error row.
                            if (TextUtils.isEmpty(code) || !codeSet.contains(code)) continue;
                            Object connObj = copyPlayInfoOrDeviceInfo(info);
                            SWPlayInfo playInfo = toPlayInfo(connObj);
                            if (playInfo == null) continue;
                            // Registers the instance in the same maps setupToCDirect fills, so
                            // later lookups and buildManageParams see it.
                            instanceByToken.put(code, code);
                            tokenByInstance.put(code, code);
                            playInfoByInstance.put(code, connObj);
                            parsedPlayInfoByInstance.put(code, playInfo);
                            connDataByInstance.put(code, playInfoToJson(playInfo));
                            storeMultiControlLists(code, playInfo.getMultiControlLists());
                            // Rows built here carry errorCode 0 and feed groupByDeviceType, which
                            // reads only instanceCode.
                            Map<String, Object> row = new HashMap<>();
                            row.put("serverToken", code);
                            row.put("instanceCode", code);
                            row.put("errorCode", 0);
                            row.put("errorMsg", "");
                            failList.add(row);
                        }
                        // When no entry matched nothing is reported; a missing or empty list falls
                        // through to the error below.
                        if (failList.isEmpty()) return;
                        connectSlaveGroupsFromList(failList, commonParams);
                        return;
                    }
                }
            }
            reportError(400103, "MCI addInstance requires params.instanceInfoList");
        } else {
            // No batching here: all tokens go in one request, unlike the 200-token batches of
            // startControl.
            if (codes == null || codes.isEmpty()) {
                reportError(400101, "serverTokens is empty");
                return;
            }

            boolean isCloudGame = "CloudGame".equals(mode);
            List<Map> failList = new ArrayList<>();
            // Flag that doHttpBind sets when the batch holding the main token fails; onBindResult
            // then does nothing.
            boolean[] failed = {false};
            doHttpBind(codes, isCloudGame, 0, failList, new Runnable() {
                @Override
                public void run() {
                    onBindResult(failed, failList, commonParams);
                }
            }, failed);
        }
    }

    /**
     * Groups rows by their stored multi-control JSON and connects each group.
     */
    private void connectSlaveGroupsFromList(List failList, HashMap commonParams) {
        final Map groups = groupByDeviceType(failList);
        connectSlaveGroups(groups, commonParams);
    }

    /**
     * For each group it makes sure a manager exists, builds one SWManageParams per row, records
     * the instance's group and queues the list. Example: rows A and B with the same
     * multiControlList and C with none give two groups, the JSON key with [A,B] and "__default__"
     * with [C].
     */
    private void connectSlaveGroups(Map groups, HashMap commonParams) {
        for (Iterator it = groups.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry entry = (Map.Entry) it.next();
            // resolveGroupKey maps an empty key to "__default__"; groupByDeviceType already does
            // the same, so keys arrive non-empty.
            final String code = resolveGroupKey((String) entry.getKey());
            final List payloads = (List) entry.getValue();
            getOrCreateWssManager(code, commonParams);
            List padItems = new ArrayList();
            for (Iterator pit = payloads.iterator(); pit.hasNext(); ) {
                Map payload = (Map) pit.next();
                String sub = (String) payload.get("instanceCode");
                padItems.add(buildManageParams((String) payload.get("serverToken"),
                        sub, commonParams));
                groupByInstance.put(sub, code);
            }
            queueDevices(code, padItems);
        }
    }

    /**
     * Generates a fresh token for appId on each call, replaces the stored one so doStartControl
     * will not generate another, and records token and appId in LogBean. Runs on the caller's
     * thread.
     */
    public String getClientToken(int appId) {
        clientToken = ClientTokenGenerator.generate(appId);
        LogBean.setClientToken(clientToken);
        LogBean.setAppId(appId);
        return clientToken;
    }

    /**
     * Queues a device query on every slave manager; with no manager an empty list goes to the
     * callback at once.
     */
    public void getCurrInstanceList() {
        SWLog.info("MultiSdk", "getCurrInstanceList enqueue");
        handler.post(new Runnable() {
            @Override
            public void run() {
                queryWssInstanceList();
            }
        });
    }

    private void queryWssInstanceList() {
        if (!started) {
            reportError(400104, "getCurrInstanceList before startControl");
            return;
        }
        if (wssManagers.isEmpty()) {
            SWLog.warn("MultiSdk", "getCurrInstanceList skipped: no WSS manager");
            if (callback != null) callback.onCurrInstanceList(new ArrayList<>());
            return;
        }
        for (Iterator it = wssManagers.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry entry = (Map.Entry) it.next();
            SWCoreSDKManage mgr = (SWCoreSDKManage) entry.getValue();
            if (mgr == null) continue;
            // The return value is only logged; when managers exist this method itself delivers no
            // list to the callback.
            int ret = mgr.queryDevices();
            SWLog.info("MultiSdk", "getCurrInstanceList queryDevices: code=" + (String) entry.getKey()
                    + " ret=" + ret);
        }
    }

    /**
     * Runs on the caller's thread. Returns a copy of the stored flags, or null when the code is
     * empty, cannot be resolved, or has no stored config yet.
     */
    public HashMap<String, Object> getInstanceConfig(String tokenOrInstanceCode) {
        if (TextUtils.isEmpty(tokenOrInstanceCode)) return null;
        String instanceCode = resolveInstanceKeys(tokenOrInstanceCode);
        if (TextUtils.isEmpty(instanceCode)) return null;
        return copyMap((HashMap<String, Object>) instanceConfigs.get(instanceCode));
    }

    /**
     * Keys are the inputs as given; unknown inputs map to null values and empty inputs are
     * omitted.
     */
    public HashMap<String, HashMap<String, Object>> getInstanceConfigs(List<String> tokens) {
        HashMap<String, HashMap<String, Object>> result = new HashMap<>();
        if (tokens == null) return result;
        for (String token : tokens) {
            if (TextUtils.isEmpty(token)) continue;
            result.put(token, getInstanceConfig(token));
        }
        return result;
    }

    /**
     * Queues removal of slaves by instance code (MCI) or server token.
     */
    public void reduceInstance(List<String> codes) {
        SWLog.info("MultiSdk", "reduceInstance enqueue, count=" + (codes != null ? codes.size() : 0));
        handler.post(new Runnable() {
            @Override
            public void run() {
                doReduceInstance(codes);
            }
        });
    }

    /**
     * Requires started and a non-empty list. The main instance is skipped, the rest are grouped by
     * manager, removed from it with connection type 2, and dropped from the per-instance maps even
     * when their group has no manager. Example: codes [M,A,B] with M main, A in group g1 and B
     * ungrouped give {g1:[A], __default__:[B]}.
     */
    private void doReduceInstance(List codes) {
        int codeCount = codes != null ? codes.size() : 0;
        SWLog.info("MultiSdk", "doReduceInstance count=" + codeCount);
        if (!started) {
            reportError(400104, "Call startControl before reduceInstance");
            return;
        }
        if (codeCount == 0) {
            reportError(400104,
                    "MCI".equals(mode) ? "reduceInstance requires instanceCodeList"
                    : "reduceInstance requires serverTokenList");
            return;
        }

        // Each unresolvable entry reports its own error and is left out; the call continues with
        // the rest.
        List resolvedCodes = resolveInstanceCodes(codes, "reduceInstance");
        if (resolvedCodes.isEmpty()) return;

        HashMap groups = new HashMap();
        for (Iterator keyIt = resolvedCodes.iterator(); keyIt.hasNext(); ) {
            String code = (String) keyIt.next();
            if (mainInstanceCode != null && mainInstanceCode.equals(code)) {
                continue;
            }
            String key = (String) groupByInstance.get(code);
            if (key == null) key = "__default__";
            List<String> groupCodes = (List) groups.get(key);
            if (groupCodes == null) {
                groupCodes = new ArrayList();
                groups.put(key, groupCodes);
            }
            groupCodes.add(code);
        }
        for (Iterator it = groups.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, List<String>> entry = (Map.Entry) it.next();
            String key = (String) entry.getKey();
            List<String> groupCodes = (List) entry.getValue();
            // A group without a manager still has its local state cleared below.
            SWCoreSDKManage mgr = (SWCoreSDKManage) wssManagers.get(key);
            if (mgr != null) {
                mgr.removeDevices(
                        groupCodes.toArray(new String[0]),
                        2);
            }
            for (Iterator validIt = groupCodes.iterator(); validIt.hasNext(); ) {
                String validCode = (String) validIt.next();
                groupByInstance.remove(validCode);
                tokenByInstance.remove(validCode);
                instanceConfigs.remove(validCode);
                failedInstances.remove(validCode);
                removeDeviceKeys(validCode);
                removeDeviceFromGroup(key, validCode);
            }
        }
    }

    /**
     * Removes each SWManageParams with that padCode from the group's accepted list, walking
     * backwards so removal by index skips nothing, and drops the list once empty so reAddDevices
     * skips the group.
     */
    private void removeDeviceFromGroup(String groupKey, String instanceCode) {
        if (TextUtils.isEmpty(groupKey) || TextUtils.isEmpty(instanceCode)) return;
        List<SWManageParams> added = (List<SWManageParams>) deviceParamsByGroup.get(groupKey);
        if (added == null) return;
        for (int i = added.size() - 1; i >= 0; i--) {
            SWManageParams params = (SWManageParams) added.get(i);
            if (params != null && instanceCode.equals(params.padCode)) {
                added.remove(i);
            }
        }
        if (added.isEmpty()) {
            deviceParamsByGroup.remove(groupKey);
        }
    }

    /**
     * Collects matches first and removes them afterwards, since removing while iterating the
     * HashSet would throw. The trailing # keeps codes apart: for code A1, key A1#video is removed
     * but A10#video stays.
     */
    private void removeDeviceKeys(String instanceCode) {
        if (TextUtils.isEmpty(instanceCode)) return;
        String prefix = instanceCode + "#";
        Set removeKeys = new HashSet();
        for (Iterator it = deviceKeys.iterator(); it.hasNext(); ) {
            String key = (String) it.next();
            if (key != null && key.startsWith(prefix)) {
                removeKeys.add(key);
            }
        }
        deviceKeys.removeAll(removeKeys);
    }

    /**
     * Same prefix rule as removeDeviceKeys; returns true on the first match.
     */
    private boolean hasDeviceKeyPrefix(String instanceCode) {
        if (TextUtils.isEmpty(instanceCode)) return false;
        String prefix = instanceCode + "#";
        for (Iterator it = deviceKeys.iterator(); it.hasNext(); ) {
            String key = (String) it.next();
            if (key != null && key.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Missing parts become placeholders: ("A1", null) gives A1#unknown and (null, "video") gives
     * #video.
     */
    private String buildDeviceKey(String instanceCode, String type) {
        return (TextUtils.isEmpty(instanceCode) ? "" : instanceCode) + "#"
                + (TextUtils.isEmpty(type) ? "unknown" : type);
    }

    // ==================== 触控与按键（广播到主实例 + 所有从实例）====================

    public int sendLocationData(final float x, final float y,
                                final float coefX, final float coefY,
                                final float pressure, final float area,
                                final float radius, final float bigCircle,
                                final String action) {
        // Returns -1 only when no handler exists; otherwise 0 as soon as the work is queued,
        // before the main instance or any slave receives the point.
        if (handler == null) return -1;
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The main instance gets the same nine values; each slave gets them through
                // sendInputlocation.
                if (mainCtrller != null) {
                    mainCtrller.sendLocationData(x, y, coefX, coefY, pressure, area, radius, bigCircle, action);
                }
                for (Iterator it = wssManagers.values().iterator(); it.hasNext(); ) {
                    SWCoreSDKManage mgr = (SWCoreSDKManage) it.next();
                    mgr.sendInputlocation(x, y, coefX, coefY, pressure, area, radius, bigCircle, action);
                }
            }
        });
        return 0;
    }

    public MainCtrller getMainCtrller() {
        return mainCtrller;
    }

    /**
     * Sends the bytes as clipboard content with paste set to true, to the main instance and every
     * slave.
     */
    public void copyToRemote(final byte[] data) {
        postSendClipboard(data, true);
    }

    private void postSendClipboard(final byte[] data, final boolean paste) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                sendClipboard(data, paste);
            }
        });
    }

    /**
     * Runs on the handler thread; the terminated array is shared by the main instance and all
     * slaves.
     */
    private void sendClipboard(byte[] data, boolean paste) {
        final byte[] safeData = ensureNulTerminated(data);
        if (mainCtrller != null) {
            mainCtrller.copyToRemote(safeData, paste);
        }
        for (Iterator it = wssManagers.values().iterator(); it.hasNext(); ) {
            SWCoreSDKManage mgr = (SWCoreSDKManage) it.next();
            mgr.sendClipperevent(safeData, paste);
        }
    }

    /**
     * Queues raw text bytes for the main instance and all slaves; setupLocalKeyboardProxy feeds it
     * UTF-8 text.
     */
    public void sendInputString(final byte[] data) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                sendInputBytes(data);
            }
        });
    }

    private void sendInputBytes(byte[] data) {
        final byte[] safeData = ensureNulTerminated(data);
        if (mainCtrller != null) {
            mainCtrller.sendInputString(safeData);
        }
        for (Iterator it = wssManagers.values().iterator(); it.hasNext(); ) {
            SWCoreSDKManage mgr = (SWCoreSDKManage) it.next();
            mgr.sendInputstring(safeData);
        }
    }

    /**
     * Guarantees a trailing 0 byte: null or empty input gives {0}, {0x61,0x62} gives a new array
     * {0x61,0x62,0}, and input already ending in 0 is returned as the same array.
     */
    private static byte[] ensureNulTerminated(byte[] data) {
        if (data == null || data.length == 0) {
            return new byte[]{0};
        }
        if (data[data.length - 1] == 0) {
            return data;
        }
        byte[] safe = Arrays.copyOf(data, data.length + 1);
        safe[safe.length - 1] = 0;
        return safe;
    }

    /**
     * For slaves, action 0 and 1 are converted by toSwActionType and -1 sends a press and release
     * pair.
     */
    public void sendKeyEvent(final int action, final int keyCode) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                dispatchKeyEvent(action, keyCode);
            }
        });
    }

    /**
     * The main instance receives toDisplayActionType(action) with the unmapped keyCode, while
     * slaves receive the code from mapKeyCode.
     */
    private void dispatchKeyEvent(int action, int keyCode) {
        SWLog.debug("MultiSdk", "sendKeyEvent action=" + action + " keyCode=" + keyCode
                + " slaves=" + wssManagers.size());
        if (mainCtrller != null) {
            mainCtrller.sendKeyEvent(toDisplayActionType(action), keyCode);
        }
        int code = mapKeyCode(keyCode);
        if (action == -1) {
            // -1：按下并抬起
            for (Iterator subIt = wssManagers.values().iterator(); subIt.hasNext(); ) {
                // Sends slave action 1 then 2, the values toSwActionType produces for 0 and 1.
                SWCoreSDKManage mgr = (SWCoreSDKManage) subIt.next();
                mgr.sendKeyevent(1, code);
                mgr.sendKeyevent(2, code);
            }
            return;
        }

        // For example action 0 becomes 1 and action 1 becomes 2; other values pass through
        // unchanged.
        int realAction = toSwActionType(action);
        for (Iterator subIt = wssManagers.values().iterator(); subIt.hasNext(); ) {
            SWCoreSDKManage mgr = (SWCoreSDKManage) subIt.next();
            mgr.sendKeyevent(realAction, code);
        }
    }

    /**
     * Queues applying one flag map to several instances; see doSetInstanceConfig.
     */
    public void setInstanceConfig(final List<String> codes, final HashMap<String, Object> config) {
        SWLog.info("MultiSdk", "setInstanceConfig enqueue, count="
                + (codes != null ? codes.size() : 0));
        handler.post(new Runnable() {
            @Override
            public void run() {
                doSetInstanceConfig(codes, config);
            }
        });
    }

    /**
     * Requires started and codes. The config is validated once, so one bad key rejects the whole
     * call; each code is then resolved and updated on its own.
     */
    private void doSetInstanceConfig(List codes, HashMap config) {
        if (!started) {
            reportError(400104, "Call startControl before setInstanceConfig");
            return;
        }
        if (codes == null || codes.isEmpty()) {
            reportError(400104, "setInstanceConfig requires codes");
            return;
        }
        HashMap<String, Object> validated = validateConfigMap(config, "setInstanceConfig");
        if (validated == null) {
            return;
        }
        for (Iterator it = codes.iterator(); it.hasNext(); ) {
            setInstanceConfigFor((String) it.next(), validated, "setInstanceConfig");
        }
    }

    /**
     * Queues per-instance flag maps keyed by instance code or server token.
     */
    public void setInstanceConfigs(final HashMap<String, HashMap<String, Object>> configByCode) {
        SWLog.info("MultiSdk", "setInstanceConfigs enqueue, count="
                + (configByCode != null ? configByCode.size() : 0));
        handler.post(new Runnable() {
            @Override
            public void run() {
                doSetInstanceConfigs(configByCode);
            }
        });
    }

    /**
     * Unlike doSetInstanceConfig, each entry is validated separately, so an invalid entry reports
     * an error while the rest still apply.
     */
    private void doSetInstanceConfigs(HashMap configByCode) {
        if (!started) {
            reportError(400104, "Call startControl before setInstanceConfigs");
            return;
        }
        if (configByCode == null || configByCode.isEmpty()) {
            reportError(400104, "setInstanceConfigs requires configByCode");
            return;
        }
        for (Iterator entryIt = configByCode.entrySet().iterator(); entryIt.hasNext(); ) {
            Map.Entry entry = (Map.Entry) entryIt.next();
            HashMap<String, Object> validated = validateConfigMap((Map) entry.getValue(), "setInstanceConfigs");
            if (validated == null) {
                continue;
            }
            setInstanceConfigFor((String) entry.getKey(), validated, "setInstanceConfigs");
        }
    }

    /**
     * Resolves without reporting errors: in MCI mode the input comes back unchanged, otherwise a
     * token mapping wins, then a known instance code, else null.
     */
    private String resolveInstanceKeys(String tokenOrInstanceCode) {
        if (TextUtils.isEmpty(tokenOrInstanceCode)) return null;
        if ("MCI".equals(mode)) return tokenOrInstanceCode;
        String mapped = (String) instanceByToken.get(tokenOrInstanceCode);
        if (!TextUtils.isEmpty(mapped)) return mapped;
        if (isKnownInstance(tokenOrInstanceCode)) return tokenOrInstanceCode;
        return null;
    }

    /**
     * A code counts as known when it is the main instance or appears as a key in one of the
     * per-instance maps listed.
     */
    private boolean isKnownInstance(String code) {
        if (TextUtils.isEmpty(code)) return false;
        return code.equals(mainInstanceCode)
                || tokenByInstance.containsKey(code)
                || connDataByInstance.containsKey(code)
                || instanceConfigs.containsKey(code)
                || groupByInstance.containsKey(code);
    }

    /**
     * Queues startup; the caller's map is used as is, not copied, and its mainCtrlConfig may be
     * modified later.
     */
    public void startControl(HashMap<String, Object> params) {
        SWLog.info("MultiSdk", "startControl enqueue");
        final HashMap safeParams = params;
        handler.post(new Runnable() {
            @Override
            public void run() {
                doStartControl(safeParams);
            }
        });
    }

    /**
     * Queues teardown; on an owned worker thread nothing posted afterwards runs.
     */
    public void stopControl() {
        SWLog.info("MultiSdk", "stopControl enqueue");
        handler.post(new Runnable() {
            @Override
            public void run() {
                doStopControl();
            }
        });
    }

    /**
     * Queues promoting another instance to main; the target may be an instance code or, outside
     * MCI mode, a server token.
     */
    public void switchMainInstance(final String targetInstanceCode) {
        SWLog.info("MultiSdk", "switchMainInstance enqueue, code=" + targetInstanceCode);
        final String safeTarget = targetInstanceCode;
        handler.post(new Runnable() {
            @Override
            public void run() {
                doSwitchMainInstance(safeTarget);
            }
        });
    }

    // ==================== SDK 内部命令 ====================

    private void doStartControl(HashMap params) {
        // Resets per-session flags and errors, validates, reports onInit and sets started. MCI
        // mode then starts the main instance and its slaves directly from the supplied playInfo;
        // CloudPhone mode starts HTTP binding, and main and slaves start only after every batch
        // has answered.
        SWLog.info("MultiSdk", "doStartControl begin, tokens=" + (serverTokens != null ? "pending" : "null"));
        cancelled = false;
        playStatStarted = false;
        playEnded = false;
        lastErrorCode = 0;
        lastErrorMessage = null;

        if (!validateStartParams(params)) return;

        SWLog.info("MultiSdk", "doStartControl validation passed, mode=" + mode
                + ", uuid=" + uuid + ", mainToken=" + mainServerToken);

        // onInit fires only after validation passed, using the callback validation just read from
        // params.
        if (callback != null) callback.onInit();
        started = true;

        if ("MCI".equals(mode)) {
            List slaveItems = setupToCDirect();
            // A null result means an entry could not be parsed; the error was already reported.
            if (slaveItems == null) return;
            initAndConnectMaster();
            initSlaves(slaveItems);
            return;
        }

        final HashMap commonParams = params;

        batchBindAllDevices(commonParams);
    }

    /**
     * Rejects a null map; the other checks live in validateModeParams.
     */
    private boolean validateStartParams(HashMap params) {
        if (params == null) {
            reportError(400101, "params is null");
            return false;
        }
        return validateModeParams(params);
    }

    /**
     * Checks run in a fixed order and stop at the first failure: mode, callbacks, mainCtrlConfig,
     * multiCtrlConfig, appName, then the mode-specific checks. Fields such as mode and callback
     * are assigned as they pass, so a failed call can leave them set.
     */
    private boolean validateModeParams(HashMap params) {
        Object modeObj = params.get("mode");
        if (modeObj instanceof String) {
            mode = (String) modeObj;
            // Only MCI and CloudPhone get past both checks; CloudGame is rejected right after.
            if (!"MCI".equals(mode) && !"CloudPhone".equals(mode) && !"CloudGame".equals(mode)) {
                reportError(400101,
                        "mode '" + mode + "' not supported, use 'MCI'/'CloudPhone'");
                return false;
            }
            if ("CloudGame".equals(mode)) {
                reportError(400101,
                        "mode 'CloudGame' is temporarily not supported, use 'MCI'/'CloudPhone'");
                return false;
            }
        } else {
            reportError(400101,
                    "mode is required, use 'MCI'/'CloudPhone'/'CloudGame'");
            return false;
        }

        Object callbackObj = params.get("callbacks");
        // A non-matching value leaves any earlier callback in place.
        if (callbackObj instanceof MultiSdkCallback)
            callback = (MultiSdkCallback) callbackObj;

        Object mainObj = params.get("mainCtrlConfig");
        if (mainObj instanceof HashMap) {
            mainCtrlConfig = (HashMap) mainObj;
            Object sdkCb = mainCtrlConfig.get("sdkCallback");
            // BgsSdkCallback is tested first, so an object implementing both interfaces is treated
            // only as a BgsSdkCallback.
            if (sdkCb instanceof BgsSdkCallback) {
                bgsCallback = (BgsSdkCallback) sdkCb;
            } else if (sdkCb instanceof PlaySdkCallbackInterfaceV2) {
                playCallback = (PlaySdkCallbackInterfaceV2) sdkCb;
            }
            Object viewObj = mainCtrlConfig.get("sdkView");
            // sdkView is read here in every mode; validateMainCtrlConfig later requires it outside
            // MCI mode.
            if (viewObj instanceof SdkView) sdkView = (SdkView) viewObj;
        } else {
            // mainCtrlConfig is required in every mode; failures up to this point do not call
            // notifyInitFail.
            reportError(400101, "mainCtrlConfig is missing or invalid");
            return false;
        }

        Object multiObj = params.get("multiCtrlConfig");
        // Missing or non-HashMap values become an empty map so slave defaults apply.
        multiCtrlConfig = (multiObj instanceof HashMap) ? (HashMap) multiObj : new HashMap();

        Object nameObj = params.get("appName");
        if (nameObj instanceof String) appName = (String) nameObj;

        if ("MCI".equals(mode)) {
            // MCI failures report an error but do not call notifyInitFail.
            if (!validateMciInstanceList(params)) return false;

        } else if ("CloudPhone".equals(mode)) {
            if (!validateServerTokens(params)) {
                // Non-MCI failures also tell bgsCallback, using the code and message reportError
                // just stored.
                notifyInitFail();
                return false;
            }
            if (!validateMainCtrlConfig(params)) {
                notifyInitFail();
                return false;
            }
        } else {
            if (!validateServerTokens(params)) {
                notifyInitFail();
                return false;
            }
            if (!validateCloudGameMode(params)) {
                notifyInitFail();
                return false;
            }
            if (!validateMainCtrlConfig(params)) {
                notifyInitFail();
                return false;
            }
        }

        // Skipped when getClientToken already set a token before startControl.
        if (this.clientToken == null) {
            // clientToken 由 appId 生成（非 CloudGame 使用 -1）
            int appIdCode = "CloudGame".equals(mode) ? this.appId.intValue() : -1;
            this.clientToken = ClientTokenGenerator.generate(appIdCode);
            LogBean.setClientToken(this.clientToken);
            LogBean.setAppId(appIdCode);
        }

        // Outside MCI mode init success is reported here, before any HTTP binding has been tried.
        if (!"MCI".equals(mode)) {
            // The main token goes to LogBean before binding, and the scene type follows the mode.
            applyLogTokens();
            StatisticsHelper.setSceneType("CloudGame".equals(mode) ? "CLOUD_APP" : "CLOUD_PHONE");
            SWLog.warn("MultiSdk", "init success.");
            if (bgsCallback != null) {
                bgsCallback.onInitSuccess();
            }
        }

        return true;
    }

    /**
     * Uses whatever lastErrorCode and lastErrorMessage the failing validator stored.
     */
    private void notifyInitFail() {
        if (bgsCallback != null)
            bgsCallback.onInitFail(lastErrorCode, lastErrorMessage);
    }

    /**
     * Reads uuid, serverTokenList, mainServerToken and the optional server overrides. Example:
     * serverTokenList ["t1","","t2"] with no mainServerToken gives serverTokens [t1,t2] and main
     * token t1; a main token outside the list is rejected.
     */
    private boolean validateServerTokens(HashMap params) {
        Object uuidObj = params.get("uuid");
        if (uuidObj != null && !(uuidObj instanceof String)) {
            reportError(400101, "uuid param type is not String.");
            return false;
        }
        uuid = uuidObj instanceof String ? (String) uuidObj : null;
        // The limit counts characters: a 64-character uuid passes, 65 fails.
        if (TextUtils.isEmpty(uuid) || uuid.length() > 64) {
            reportError(400101, "uuid param value is empty or length greater than 64.");
            return false;
        }

        Object tokensObj = params.get("serverTokenList");
        if (!(tokensObj instanceof List)) {
            reportError(400101, "serverTokenList must be List<String>");
            return false;
        }
        // A non-String element makes toStringList return null after reporting its own error; empty
        // strings are dropped.
        serverTokens = toStringList((List) tokensObj, "serverTokenList");
        if (serverTokens == null || serverTokens.isEmpty()) {
            reportError(400101, "serverTokenList is empty or invalid");
            return false;
        }

        Object mainTokenObj = params.get("mainServerToken");
        mainServerToken = mainTokenObj instanceof String ? (String) mainTokenObj : null;
        if (TextUtils.isEmpty(mainServerToken)) {
            mainServerToken = (String) serverTokens.get(0);
        }
        if (!serverTokens.contains(mainServerToken)) {
            reportError(400103, "mainServerToken not in serverTokenList");
            return false;
        }

        Object serverObj = params.get("server");
        // Optional overrides; empty strings keep the defaults.
        if (serverObj instanceof HashMap) {
            HashMap server = (HashMap) serverObj;
            Object hostObj = server.get("openApiHost");
            if (hostObj instanceof String && !TextUtils.isEmpty((String) hostObj)) {
                openApiHost = (String) hostObj;
            }
            Object phoneUrlObj = server.get("connectPhoneUrl");
            if (phoneUrlObj instanceof String && !TextUtils.isEmpty((String) phoneUrlObj)) {
                connectPhonePath = (String) phoneUrlObj;
            }
        }
        return true;
    }

    /**
     * Requires onlineTime and appId as Integers of at least 1, then reads instanceCode and
     * clientIP from mainCtrlConfig, which validateModeParams has already set.
     */
    private boolean validateCloudGameMode(HashMap params) {
        Object appIdObj = params.get("appId");
        Object onlineTimeObj = params.get("onlineTime");
        if (!(onlineTimeObj instanceof Integer)) {
            reportError(400101, "onlineTime param type is not int.");
            return false;
        }
        onlineTime = (Integer) onlineTimeObj;
        if (onlineTime.intValue() < 1) {
            reportError(400101, "onlineTime param value is not greater than 0.");
            return false;
        }
        if (!(appIdObj instanceof Integer)) {
            reportError(400101, "appId param type is not int.");
            return false;
        }
        appId = (Integer) appIdObj;
        if (appId.intValue() <= 0) {
            reportError(400101, "appId param value is not greater than 0.");
            return false;
        }
        instanceCode = stringOrNull(mainCtrlConfig, "instanceCode");
        clientIP = stringOrNull(mainCtrlConfig, "clientIP");
        return true;
    }

    // 校验 mainCtrlConfig：必填项失败返回 false，可选项只记录日志
    private boolean validateMainCtrlConfig(HashMap params) {
        // Only width, height, bitrate, fps and sdkView can fail here; the optional checks below
        // report through logInitMessage and return true on every path, so they only warn.
        HashMap p = mainCtrlConfig;
        // width, height and bitrate accept 0 up to Integer.MAX_VALUE; a non-Integer value reports
        // the type message under the same code.
        if (!requireIntInRange(p, "width", 0, Integer.MAX_VALUE, 330106, "width param is null.",
                "width param type is not int.", "width param value %d is less than 0.")) {
            return false;
        }
        if (!requireIntInRange(p, "height", 0, Integer.MAX_VALUE, 330107, "height param is null.",
                "height param type is not int.", "height param value %d is less than 0.")) {
            return false;
        }
        if (!requireIntInRange(p, "bitrate", 0, Integer.MAX_VALUE, 330108, "bitrate param is null.",
                "bitrate param type is not int.", "bitrate param value %d is less than 0.")) {
            return false;
        }
        // Example: fps 150 reports 330109 with "fps param value 150 is less than 0 or greater than
        // 120."; a missing fps key reports the null message.
        if (!requireIntInRange(p, "fps", 0, 120, 330109, "fps param is null.", "fps param type is not int.",
                "fps param value %d is less than 0 or greater than 120.")) {
            return false;
        }
        Object viewObj = p.get("sdkView");
        if (!(viewObj instanceof SdkView)) {
            reportError(330103, viewObj == null ? "sdkView param value is null."
                    : "sdkView param type is not SdkView.");
            return false;
        }
        if (!checkOptionalString(p, "instanceCode", true)) return false;
        if (!checkOptionalIntRange(p, "apiLevel", 1, Integer.MAX_VALUE,
                "setParams apiLevel param value %d is not greater 0.")) return false;
        if (!checkOptionalIntRange(p, "businessType", 0, Integer.MAX_VALUE,
                "businessType param value %d is less than 0.")) return false;
        if (!checkOptionalBoolean(p, "useSSL")) return false;
        if (!checkOptionalBoolean(p, "useSWDecode")) return false;
        if (!checkOptionalIntRange(p, "noVideoDataTimeout", 0, Integer.MAX_VALUE,
                "noVideoDataTimeout param value is less than 0.")) return false;
        if (!checkOptionalBoolean(p, "gameScreenRotate")) return false;
        if (!checkOptionalBoolean(p, "autoSwitchDecodeMode")) return false;
        if (!checkOptionalBoolean(p, "forcePortrait")) return false;
        if (!checkOptionalBoolean(p, "defaultRotation")) return false;
        if (!checkOptionalBoolean(p, "useSdkCollectVideo")) return false;
        if (!checkOptionalBoolean(p, "useSdkCollectAudio")) return false;
        if (!checkOptionalBoolean(p, "autoControlQuality")) return false;
        if (!checkOptionalIntRange(p, "foregroundTimeOut", 0, Integer.MAX_VALUE,
                "foregroundTimeOut param value %d is less than 0.")) return false;
        if (!checkOptionalIntRange(p, "backgroundTimeOut", 0, Integer.MAX_VALUE,
                "backgroundTimeOut param value %d is less than 0.")) return false;
        if (!checkOptionalInt(p, "forceEncodeType")) return false;
        if (!checkOptionalInt(p, "h265StreamMode")) return false;
        if (!checkOptionalInt(p, "protocolMode")) return false;
        if (!checkOptionalBoolean(p, "checkYuvCut")) return false;
        if (!checkOptionalString(p, "packageName", true)) return false;
        if (!checkOptionalBoolean(p, "sdkHandleNotSupportVideo")) return false;
        if (!checkOptionalString(p, "clientIP", false)) return false;
        if (!checkOptionalBoolean(p, "isAudioPlay")) return false;
        if (!checkOptionalBoolean(p, "autoTcp")) return false;
        if (!checkOptionalBoolean(p, "evaData")) return false;
        if (!checkOptionalBoolean(p, "evaDataInstant")) return false;
        if (!checkOptionalBoolean(p, "keyBoardSwitch")) return false;
        if (!checkOptionalBoolean(p, "notScreenRotation")) return false;
        if (!checkOptionalString(p, "backupServer", false)) return false;
        // Video levels are parsed here only to warn early; configureMasterToB parses them again
        // and applies them.
        if (boolOrDefault(p, "autoControlQuality", false)) {
            Object levels = VideoLevelParser.parse(p);
            if (!(levels instanceof SWPlayInfo.VideoLevel[])) {
                logInitMessage(levels instanceof String ? (String) levels : "parse videoLevels failed!");
            }
        }
        return true;
    }

    /**
     * A missing key reports nullMessage, a non-Integer reports typeMessage, and a value outside
     * min..max, both ends inclusive, reports rangeMessage with the value filled in; all three use
     * errorCode.
     */
    private boolean requireIntInRange(Map map, String key, int min, int max, int errorCode,
                                      String nullMessage, String typeMessage, String rangeMessage) {
        if (map != null && map.containsKey(key)) {
            Object value = map.get(key);
            if (!(value instanceof Integer)) {
                reportError(errorCode, typeMessage);
                return false;
            }
            int intValue = (Integer) value;
            if (intValue >= min && intValue <= max) {
                return true;
            }
            reportError(errorCode, formatWithInt(rangeMessage, intValue));
            return false;
        }
        reportError(errorCode, nullMessage);
        return false;
    }

    /**
     * Warns on a non-String value, or on an empty String when requireNonEmpty is set; it returns
     * true in every case.
     */
    private boolean checkOptionalString(Map map, String key, boolean requireNonEmpty) {
        if (map != null && map.containsKey(key)) {
            Object value = map.get(key);
            if (!(value instanceof String)) {
                logInitMessage(key + " param type is not String.");
                return true;
            }
            if (requireNonEmpty && TextUtils.isEmpty((String) value)) {
                logInitMessage(key + " param value is empty.");
            }
        }
        return true;
    }

    /**
     * Warns on a non-Integer or out-of-range value and returns true regardless.
     */
    private boolean checkOptionalIntRange(Map map, String key, int min, int max, String rangeMessage) {
        if (map != null && map.containsKey(key)) {
            Object value = map.get(key);
            if (!(value instanceof Integer)) {
                logInitMessage(key + " param type is not int.");
                return true;
            }
            int intValue = (Integer) value;
            if (intValue < min || intValue > max) {
                logInitMessage(formatWithInt(rangeMessage, intValue));
            }
        }
        return true;
    }

    private boolean checkOptionalBoolean(Map map, String key) {
        if (map != null && map.containsKey(key) && !(map.get(key) instanceof Boolean)) {
            logInitMessage(key + " param type is not Boolean.");
        }
        return true;
    }

    /**
     * Type check only, since the range spans every int.
     */
    private boolean checkOptionalInt(Map map, String key) {
        return checkOptionalIntRange(map, key, Integer.MIN_VALUE, Integer.MAX_VALUE, null);
    }

    /**
     * Fills %d only when present: ("value %d bad", 7) gives "value 7 bad"; null or text without %d
     * comes back unchanged.
     */
    private String formatWithInt(String message, int value) {
        return message != null && message.contains("%d") ? String.format(message, Integer.valueOf(value)) : message;
    }

    /**
     * Returns the non-empty strings in order, an empty list for null input, or null after
     * reporting an error when an element is not a String.
     */
    private List toStringList(List list, String name) {
        List result = new ArrayList();
        if (list == null) return result;
        for (Object item : list) {
            if (!(item instanceof String)) {
                reportError(400101, name + " item must be String");
                return null;
            }
            String value = (String) item;
            if (!TextUtils.isEmpty(value)) result.add(value);
        }
        return result;
    }

    /**
     * Sets mainInstanceCode, then requires a non-empty list whose items are Maps with a non-empty
     * instanceCode and a playInfo or deviceInfo key, and in which the main code appears. Only key
     * presence is checked here; setupToCDirect parses the values.
     */
    private boolean validateMciInstanceList(HashMap params) {
        Object instanceCodeObj = params.get("mainInstanceCode");
        if (instanceCodeObj instanceof String && !TextUtils.isEmpty((String) instanceCodeObj)) {
            mainInstanceCode = (String) instanceCodeObj;
        } else {
            reportError(400103, "MCI mode requires mainInstanceCode");
            return false;
        }

        Object listObj = params.get("instanceInfoList");
        if (!(listObj instanceof List) || ((List) listObj).isEmpty()) {
            reportError(400103, "MCI mode requires instanceInfoList");
            return false;
        }
        List validatedList = new ArrayList();
        boolean mainFound = false;
        for (Iterator it = ((List) listObj).iterator(); it.hasNext(); ) {
            Object item = it.next();
            if (!(item instanceof Map)) {
                reportError(400103, "instanceInfoList item must be Map<String, Object>");
                return false;
            }
            Map<String, Object> info = (Map<String, Object>) item;
            String code = validateInstanceCode(info, "instanceCode");
            if (TextUtils.isEmpty(code)) {
                reportError(400103, "instanceInfoList item requires instanceCode");
                return false;
            }
            if (!info.containsKey("playInfo") && !info.containsKey("deviceInfo")) {
                reportError(400103, "instanceInfoList item requires playInfo or deviceInfo");
                return false;
            }
            validatedList.add(info);
            if (mainInstanceCode.equals(code)) {
                mainFound = true;
            }
        }

        instanceInfoList = validatedList;

        if (!mainFound) {
            reportError(400103, "mainInstanceCode not in instanceInfoList");
            return false;
        }

        // 未传 uuid 时生成随机值
        Object uuidObj = params.get("uuid");
        // A missing or empty uuid is replaced by a random UUID instead of failing as in CloudPhone
        // mode.
        if (uuidObj instanceof String && !TextUtils.isEmpty((String) uuidObj)) {
            uuid = (String) uuidObj;
        } else {
            uuid = UUID.randomUUID().toString();
        }

        return true;
    }

    /**
     * Returns the String at key, or "" when info is null or the value is missing or not a String.
     */
    private static String validateInstanceCode(Map info, String key) {
        Object obj = info != null ? info.get(key) : null;
        return obj instanceof String ? (String) obj : "";
    }

    /**
     * Prefers an SWPlayInfo under playInfo, then a non-empty String under deviceInfo, else null;
     * the returned object is the one held in the map.
     */
    private static Object copyPlayInfoOrDeviceInfo(Map info) {
        Object playInfo = info.get("playInfo");
        if (playInfo instanceof SWPlayInfo) return playInfo;
        Object deviceInfo = info.get("deviceInfo");
        if (deviceInfo instanceof String && !TextUtils.isEmpty((String) deviceInfo)) {
            return deviceInfo;
        }
        return null;
    }

    /**
     * An SWPlayInfo passes through, a String is parsed with SWPlayInfo.parse, and anything else
     * gives null.
     */
    private static SWPlayInfo toPlayInfo(Object value) {
        if (value instanceof SWPlayInfo) return (SWPlayInfo) value;
        if (value instanceof String) return SWPlayInfo.parse((String) value);
        return null;
    }

    /**
     * Keeps non-empty strings only; a null list gives an empty set.
     */
    private Set toStringSet(List list) {
        HashSet set = new HashSet();
        if (list == null) return set;
        for (Iterator it = list.iterator(); it.hasNext(); ) {
            String value = (String) it.next();
            if (!TextUtils.isEmpty(value)) set.add(value);
        }
        return set;
    }

    /**
     * Same lookup order as resolveInstanceKeys, but a non-empty input that cannot be resolved
     * reports 400104 naming the action.
     */
    private String resolveInstanceCode(String tokenOrInstanceCode, String action) {
        if (TextUtils.isEmpty(tokenOrInstanceCode)) return null;
        if ("MCI".equals(mode)) return tokenOrInstanceCode;
        String mapped = (String) instanceByToken.get(tokenOrInstanceCode);
        if (!TextUtils.isEmpty(mapped)) return mapped;
        if (isKnownInstance(tokenOrInstanceCode)) return tokenOrInstanceCode;
        reportError(400104, action + " missing instanceCode for code " + tokenOrInstanceCode);
        return null;
    }

    /**
     * Keeps the order of the inputs and omits those that do not resolve.
     */
    private List resolveInstanceCodes(List tokensOrCodes, String action) {
        List result = new ArrayList();
        if (tokensOrCodes == null) return result;
        for (Iterator it = tokensOrCodes.iterator(); it.hasNext(); ) {
            String code = resolveInstanceCode((String) it.next(), action);
            if (!TextUtils.isEmpty(code)) result.add(code);
        }
        return result;
    }

    /**
     * Empty or null keys become "__default__", the group of instances without multi-control data.
     */
    private String resolveGroupKey(String code) {
        return TextUtils.isEmpty(code) ? "__default__" : code;
    }

    /**
     * Returns "" in MCI mode or when no token is mapped, so result maps then omit serverToken.
     */
    private String getTokenForInstance(String instanceCode) {
        String token = "";
        if (!"MCI".equals(mode) && !TextUtils.isEmpty(instanceCode)) {
            String mapped = (String) tokenByInstance.get(instanceCode);
            if (!TextUtils.isEmpty(mapped)) {
                token = mapped;
            }
        }
        return token;
    }

    /**
     * Appends to the group's accepted list, skipping null params, empty padCodes and padCodes
     * already present. Example: existing [A] plus new [A,B,B] gives [A,B].
     */
    private void addDeviceParams(String code, List params) {
        List existing = (List) deviceParamsByGroup.get(code);
        if (existing == null) {
            existing = new ArrayList();
            deviceParamsByGroup.put(code, existing);
        }
        Set existingPadCodes = new HashSet();
        for (Iterator it = existing.iterator(); it.hasNext(); ) {
            SWManageParams p = (SWManageParams) it.next();
            if (p != null && !TextUtils.isEmpty(p.padCode)) {
                existingPadCodes.add(p.padCode);
            }
        }
        for (Iterator it = params.iterator(); it.hasNext(); ) {
            SWManageParams p = (SWManageParams) it.next();
            if (p != null && !TextUtils.isEmpty(p.padCode)
                    && !existingPadCodes.contains(p.padCode)) {
                existing.add(p);
                existingPadCodes.add(p.padCode);
            }
        }
    }

    /**
     * Membership test that treats a null list as not containing the item; used to ask whether a
     * batch holds the main token.
     */
    private static boolean listHasItem(List list, String item) {
        return list != null && list.contains(item);
    }

    // ==================== MCI：直连（playInfo 已含参数，跳过 HTTP 绑定）====================

    /**
     * MCI：设置主实例映射，返回从实例列表供 initSlaves 使用。
     */
    private List setupToCDirect() {
        // Maps the main code to itself as token and instance, then parses every entry and fills
        // the per-instance maps; one unparseable entry aborts with null. Each entry except the
        // main one becomes a slave row with errorCode 0.
        String mainCode = mainInstanceCode;
        if (TextUtils.isEmpty(mainCode)) {
            reportError(400103, "mainInstanceCode is empty");
            return null;
        }
        SWLog.info("MultiSdk", "setupToCDirect: mainInstanceCode=" + mainCode);
        // initSlaves filters by mainServerToken, so it must equal the main code in MCI mode.
        mainServerToken = mainCode;
        instanceByToken.put(mainCode, mainCode);
        tokenByInstance.put(mainCode, mainCode);

        List slaveList = new ArrayList();
        for (Iterator it = instanceInfoList.iterator(); it.hasNext(); ) {
            Map<String, Object> info = (Map<String, Object>) it.next();
            String code = validateInstanceCode(info, "instanceCode");
            if (TextUtils.isEmpty(code)) continue;
            Object connObj = copyPlayInfoOrDeviceInfo(info);
            SWPlayInfo playInfo = toPlayInfo(connObj);
            if (playInfo == null) {
                reportError(400103, "invalid playInfo/deviceInfo for " + code);
                return null;
            }
            playInfoByInstance.put(code, connObj);
            parsedPlayInfoByInstance.put(code, playInfo);
            connDataByInstance.put(code, playInfoToJson(playInfo));
            storeMultiControlLists(code, playInfo.getMultiControlLists());
            instanceByToken.put(code, code);
            tokenByInstance.put(code, code);
            if (!code.equals(mainCode)) {
                Map<String, Object> item = new HashMap<>();
                item.put("serverToken", code);
                item.put("instanceCode", code);
                item.put("errorCode", 0);
                item.put("errorMsg", "");
                slaveList.add(item);
            }
        }

        SWLog.info("MultiSdk", "setupToCDirect: " + slaveList.size() + " slave(s)");
        return slaveList;
    }

    // ==================== 初始化主实例 ====================

    /**
     * 初始化主实例（不含从实例入组）。
     */
    private void initAndConnectMaster() {
        // Releases any previous main controller, creates a new one in multi-instance mode and
        // snapshots mainCtrlConfig for later switches. MCI mode starts through init and startPlay
        // with playInfo; other modes need connData for the main instance and go through
        // configureMasterToB.
        SWLog.info("MultiSdk", "initAndConnectMaster begin, instance=" + mainInstanceCode
                + ", mode=" + mode);
        if (mainCtrller != null) {
            mainCtrller.internalStop();
            mainCtrller.release();
        }
        mainCtrller = new MainCtrller(activity);
        mainCtrller.setMultiInstanceMode(true);
        // The snapshot is shallow, so nested objects such as sdkView are shared with
        // mainCtrlConfig.
        initParamsSnapshot = new HashMap(mainCtrlConfig != null ? mainCtrlConfig : new HashMap());

        // The first start has no switch context, so all three listener arguments are null.
        SWDataSourceListener listener = createListener(null, null, null);

        if ("MCI".equals(mode)) {
            initMasterMci(listener);
        } else {
            String connData = (String) connDataByInstance.get(mainInstanceCode);
            if (TextUtils.isEmpty(connData)) {
                reportConnectFail(400103, "Master connData is empty", 330205, "Master connData is empty");
                return;
            }
            configureMasterConnection(connData, listener);
        }
    }

    /**
     * Builds the listener for the main controller; doSwitchMainInstance passes the new and old
     * codes with the old connData, the first start passes nulls.
     */
    private SWDataSourceListener createListener(final String instanceCode,
                                                 final String oldInstanceCode,
                                                 final String oldConnData) {
        return new MasterSourceListener(this, instanceCode, oldInstanceCode, oldConnData);
    }

    /**
     * MCI 主实例初始化（playInfo/deviceInfo 来自 instanceInfoList）。
     */
    private void initMasterMci(SWDataSourceListener listener) {
        // Writes the instance's playInfo or deviceInfo into mainCtrlConfig and removes the other
        // key, so init sees one source; the snapshot is retaken afterwards to include it.
        Object connObj = playInfoByInstance.get(mainInstanceCode);
        if (connObj != null) {
            if (connObj instanceof SWPlayInfo) {
                mainCtrlConfig.put("playInfo", connObj);
                mainCtrlConfig.remove("deviceInfo");
            } else if (connObj instanceof String) {
                mainCtrlConfig.put("deviceInfo", connObj);
                mainCtrlConfig.remove("playInfo");
            }
        }
        initParamsSnapshot = new HashMap(mainCtrlConfig != null ? mainCtrlConfig : new HashMap());
        mainCtrller.setSWDataSourceListener(listener);
        int ret = mainCtrller.init(mainCtrlConfig);
        // An init failure is only logged here; no callback fires and play statistics do not start.
        if (ret != 0) {
            SWLog.error("MultiSdk", "init error: " + ret);
            return;
        }
        // Statistics start before startPlay is called.
        markPlayStarted();
        com.nortetec.base.uplog.StatisticsHelper.upStatInfo("START_PLAY");
        com.nortetec.base.uplog.StatisticsHelper.upLogH265Info();
        mainCtrller.startPlay();
    }

    private void configureMasterConnection(String connData, SWDataSourceListener listener) {
        configureMasterToB(connData, listener);
    }

    /**
     * Records the start time in LogBean and marks statistics as running, so reportPlayEnd uploads
     * on the next stop or switch.
     */
    private void markPlayStarted() {
        LogBean.setStartPlayTime(System.currentTimeMillis()); // 记录开始播放时间
        playStatStarted = true;
        playEnded = false;
    }

    // ---- 从实例创建 ----

    private void initSlaves(List slaveList) {
        // Drops the row whose serverToken equals mainServerToken, then groups the rest by
        // multi-control JSON and connects them with multiCtrlConfig as defaults; with only the
        // main instance present nothing happens.
        List<Map> slaves = new ArrayList<Map>();
        for (Iterator it = slaveList.iterator(); it.hasNext(); ) {
            Map m = (Map) it.next();
            String token = (String) m.get("serverToken");
            if (!mainServerToken.equals(token))
                slaves.add(m);
        }
        SWLog.info("MultiSdk", "initSlaves slaveCount=" + slaves.size());
        if (slaves.isEmpty()) {
            SWLog.info("MultiSdk", "No slave devices to connect");
            return;
        }
        // 按多控配置分组，同组共用一个 WSS
        final Map groups = groupByDeviceType(slaves);
        SWLog.info("MultiSdk", "initSlaves groups=" + groups.size() + ", devices=" + slaves.size());
        connectSlaveGroups(groups, multiCtrlConfig);
    }

    // ==================== 从实例分组 ====================

    private Map groupByDeviceType(List deviceList) {
        // Looks up each row's stored multi-control JSON by instanceCode; rows without one share
        // "__default__". Rows keep their input order within a group.
        Map groups = new HashMap();
        for (Iterator it = deviceList.iterator(); it.hasNext(); ) {
            Map m = (Map) it.next();
            String key = (String) m.get("instanceCode");
            String groupKey = (String) multiControlJsonByInstance.get(key);
            if (TextUtils.isEmpty(groupKey)) groupKey = "__default__";
            List<Map> groupDevices = (List) groups.get(groupKey);
            if (groupDevices == null) {
                groupDevices = new ArrayList<Map>();
                groups.put(groupKey, groupDevices);
            }
            groupDevices.add(m);
        }
        return groups;
    }

    // ==================== HTTP 批量绑定 ====================

    private void batchBindAllDevices(final HashMap commonParams) {
        // bind 前先设置 LogBean 的 serverToken
        applyLogTokens();

        // Splits serverTokens into batches of 200, or 1 for CloudGame, and sends all batches at
        // once. Example: 450 tokens give batches of 200, 200 and 50. Each batch reports
        // completion; once the count reaches the batch total and no main-batch failure occurred,
        // onAllBindComplete runs with the merged results.
        final boolean isCloudGame = "CloudGame".equals(mode);
        SWLog.info("MultiSdk", "batchBindAllDevices begin, mode=" + mode
                + ", isCloudGame=" + isCloudGame
                + ", totalTokens=" + serverTokens.size());

        final int batchSize = isCloudGame ? 1 : 200;
        final List<List<String>> batches = new ArrayList<List<String>>();
        for (int i = 0; i < serverTokens.size(); i += batchSize) {
            int end = Math.min(i + batchSize, serverTokens.size());
            batches.add(new ArrayList<String>(serverTokens.subList(i, end)));
        }
        SWLog.info("MultiSdk", "batchBindAllDevices split into " + batches.size() + " batch(es)");

        final List<Map> allResults = new ArrayList<Map>();
        // Counter and flag sit in one-element arrays so the anonymous runnables can update them;
        // completion runs on the handler thread, directly or through handler.post, so no lock is
        // used.
        final int[] completed = {0};
        final int totalBatches = batches.size();
        final boolean[] bindFailed = {false};
        for (int i = 0; i < totalBatches; i++) {
            final List<String> batch = batches.get(i);
            doHttpBind(batch, isCloudGame, 0, allResults, new Runnable() {
                @Override
                public void run() {
                    // After a main-batch failure the final completion is ignored, since that
                    // failure was already reported.
                    if (++completed[0] >= totalBatches && !bindFailed[0]) {
                        onAllBindComplete(allResults);
                    }
                }
            }, bindFailed);
        }
    }

    /**
     * Sends one encrypted bind request for tokens and appends result rows to allResults before
     * calling onComplete. A failed transport code is retried once after 2 seconds; when the batch
     * holds the main token, a final failure sets bindFailed and reports a connect failure.
     */
    private void doHttpBind(final List tokens, final boolean isCloudGame,
                            final int retryCount,
                            final List allResults, final Runnable onComplete,
                            final boolean[] bindFailed) {
        // ref and removed cover a response that finishes before the request is registered:
        // finishRequest sets removed, and the registration below then removes instead of adding.
        final SWHttp.RequestThread[] ref = new SWHttp.RequestThread[1];
        final boolean[] removed = {false};
        // A stopped session or an earlier main failure completes the batch at once without rows.
        if (cancelled || bindFailed[0]) {
            SWLog.info("MultiSdk", "doHttpBind skip, cancelled=" + cancelled
                    + " fatalError=" + bindFailed[0]);
            onComplete.run();
            return;
        }
        SWLog.info("MultiSdk", "doHttpBind start, tokens=" + tokens.size()
                + " retry=" + retryCount
                + " cloudGame=" + isCloudGame);

        try {
            JSONObject body = new JSONObject();
            body.put("uuid", uuid);

            StringBuilder url = new StringBuilder(openApiHost);
            String path;
            // CloudGame sends app and session fields; other modes send the client token and the
            // token list.
            if (isCloudGame) {
                body.put("appId", appId);
                body.put("onlineTime", onlineTime);
                if (!TextUtils.isEmpty(instanceCode)) body.put("instanceCode", instanceCode);
                if (!TextUtils.isEmpty(clientIP)) body.put("clientIP", clientIP);
                path = connectPath;
            } else {
                body.put("clientToken", clientToken);
                JSONArray tokenArr = new JSONArray();
                for (Iterator it = tokens.iterator(); it.hasNext(); )
                    tokenArr.put((String) it.next());
                body.put("serverTokens", tokenArr);
                path = connectPhonePath;
            }
            url.append(path);
            // The first token serves as the query key and as input to the encryption; the nonce is
            // the current time in milliseconds.
            url.append("?serverToken=").append((String) tokens.get(0));
            url.append("&auth_ver=3");
            url.append("&nonce=").append(System.currentTimeMillis());

            String json = body.toString();
            // The whole JSON body is encrypted with the first token and sent as {"p": ...}.
            String encrypted = AesUtils.encodeParamInfo((String) tokens.get(0), json);
            if (TextUtils.isEmpty(encrypted)) {
                SWLog.error("MultiSdk", "doHttpBind encodeParamInfo failed");
                // When the failed batch holds the main token a connect failure is reported, and
                // error rows are appended in either case.
                if (listHasItem(tokens, mainServerToken)) {
                    bindFailed[0] = true;
                    reportConnectFail(400103, "Encryption failed for master batch", 330110, "connectEncodeFail");
                }
                appendFailResults(tokens, allResults, 330110, "encodeParamInfo failed");
                finishRequest(ref[0], removed, onComplete);
                return;
            }

            JSONObject payload = new JSONObject();
            payload.put("p", encrypted);

            SWLog.info("MultiSdk", "doHttpBind url: " + url + ", tokens count: " + tokens.size());
            // 15000 is the request timeout in milliseconds; the listener moves back to the handler
            // thread before touching shared state.
            SWHttp.RequestThread request = SWHttp.saasConnectRequest(url.toString(), payload.toString(), 15000,
                    new SWHttp.OnResponseListener() {
                @Override
                public void onResponse(final int code, final String respBody) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (cancelled || bindFailed[0]) {
                                finishRequest(ref[0], removed, onComplete);
                                return;
                            }
                            if (code != 0) {
                                // retryCount starts at 0, so exactly one retry is made before the
                                // failure is final.
                                if (retryCount < 1) {
                                    SWLog.warn("MultiSdk", "HTTP bind failed, retrying... retry=" + (retryCount + 1));
                                    // Deregisters the request without completing, so the batch is
                                    // counted only when the retry finishes.
                                    finishRequest(ref[0], removed, null);
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            doHttpBind(tokens, isCloudGame, retryCount + 1,
                                                    allResults, onComplete, bindFailed);
                                        }
                                    }, 2000L);
                                    return;
                                }
                                // A main-batch failure sets bindFailed and completes without rows;
                                // other batches record one row per token with the transport code.
                                if (listHasItem(tokens, mainServerToken)) {
                                    bindFailed[0] = true;
                                    reportConnectFail(400103, "Master HTTP bind failed after retries",
                                            330201, "connectFail");
                                    finishRequest(ref[0], removed, onComplete);
                                    return;
                                }
                                appendFailResults(tokens, allResults, code, "HTTP error");
                                finishRequest(ref[0], removed, onComplete);
                                return;
                            }

                            try {
                                JSONObject resp = new JSONObject(respBody);
                                // A missing code counts as -1 and fails like any non-zero API
                                // code.
                                int apiCode = resp.optInt("code", -1);
                                if (apiCode != 0) {
                                    if (listHasItem(tokens, mainServerToken)) {
                                        bindFailed[0] = true;
                                        reportConnectFail(400103,
                                                "Master HTTP bind server error: " + apiCode,
                                                330204, resp.optString("msg", ""));
                                        finishRequest(ref[0], removed, onComplete);
                                        return;
                                    }
                                    appendFailResults(tokens, allResults,
                                            apiCode, resp.optString("msg", ""));
                                    finishRequest(ref[0], removed, onComplete);
                                    return;
                                }

                                // CloudGame responses carry one data object; without it the first
                                // token gets an error row.
                                if (isCloudGame) {
                                    JSONObject data = resp.optJSONObject("data");
                                    if (data == null) {
                                        Map<String, Object> item = new HashMap<>();
                                        item.put("serverToken", tokens.get(0));
                                        item.put("instanceCode", "");
                                        item.put("errorCode", -1);
                                        item.put("errorMsg", "Response data is null");
                                        allResults.add(item);
                                        finishRequest(ref[0], removed, onComplete);
                                        return;
                                    }
                                    parseConnectResultWithDefault(data, allResults, (String) tokens.get(0));
                                } else {
                                    JSONObject data = resp.optJSONObject("data");
                                    if (data == null) {
                                        if (listHasItem(tokens, mainServerToken)) {
                                            bindFailed[0] = true;
                                            reportConnectFail(400103, "Response data is null",
                                                    330205, "Response data is null");
                                        }
                                        appendFailResults(tokens, allResults, -1, "Response data is null");
                                        finishRequest(ref[0], removed, onComplete);
                                        return;
                                    }
                                    // CloudPhone responses list successes and errors separately;
                                    // each success is checked in parseConnectResult, and each
                                    // error becomes a row with an empty instanceCode.
                                    JSONArray successList = data.optJSONArray("successList");
                                    if (successList != null) {
                                        for (int i = 0; i < successList.length(); i++) {
                                            JSONObject jobj = successList.getJSONObject(i);
                                            parseConnectResult(jobj, allResults);
                                        }
                                    }
                                    JSONArray errorList = data.optJSONArray("errorList");
                                    if (errorList != null) {
                                        for (int i = 0; i < errorList.length(); i++) {
                                            JSONObject jobj = errorList.getJSONObject(i);
                                            String tk = jobj.optString("serverToken", "");
                                            int errCode = jobj.optInt("errorCode", -1);
                                            Map<String, Object> item = new HashMap<>();
                                            item.put("serverToken", tk);
                                            item.put("instanceCode", "");
                                            item.put("errorCode", errCode);
                                            item.put("errorMsg", jobj.optString("errorMsg", ""));
                                            allResults.add(item);
                                        }
                                    }
                                }
                            } catch (org.json.JSONException e) {
                                // A malformed body or list element fails the batch: the main batch
                                // sets bindFailed, and each token of the batch gets an error row.
                                SWLog.error("MultiSdk", "doHttpBind parse error: " + e.getMessage());
                                if (listHasItem(tokens, mainServerToken)) {
                                    bindFailed[0] = true;
                                    reportConnectFail(400103,
                                            "Response parse error: " + e.getMessage(),
                                            330205, "connectFail");
                                }
                                appendFailResults(tokens, allResults, -1,
                                        "Parse error: " + e.getMessage());
                            }
                            finishRequest(ref[0], removed, onComplete);
                        }
                    });
                }
            });

            // A null request is not tracked for cancellation.
            if (request != null) {
                ref[0] = request;
                if (removed[0]) {
                    requestThreads.remove(request);
                } else {
                    requestThreads.add(request);
                }
            }

        } catch (org.json.JSONException e) {
            // Building the body failed before sending, so onComplete runs directly; nothing was
            // registered for finishRequest to remove.
            SWLog.error("MultiSdk", "doHttpBind JSON build error: " + e.getMessage());
            if (listHasItem(tokens, mainServerToken)) {
                bindFailed[0] = true;
                reportConnectFail(400103, "JSON build error: " + e.getMessage(), 330205, "connectFail");
            }
            appendFailResults(tokens, allResults, -1, "JSON error: " + e.getMessage());
            onComplete.run();
        }
    }

    /**
     * Marks the request finished, stops tracking it and runs onComplete when one is given; retries
     * pass null.
     */
    private void finishRequest(SWHttp.RequestThread req, boolean[] removed, Runnable onComplete) {
        removed[0] = true;
        if (req != null) requestThreads.remove(req);
        if (onComplete != null) onComplete.run();
    }

    /**
     * One row per token with an empty instanceCode and the given code, so later filtering treats
     * it as failed.
     */
    private void appendFailResults(List tokens, List allResults, int errorCode, String msg) {
        for (Iterator it = tokens.iterator(); it.hasNext(); ) {
            Map<String, Object> item = new HashMap<>();
            item.put("serverToken", (String) it.next());
            item.put("instanceCode", "");
            item.put("errorCode", errorCode);
            item.put("errorMsg", msg);
            allResults.add(item);
        }
    }

    /**
     * Completion for addInstance binds: reports the rows to the callback, then connects only rows
     * with errorCode 0; a non-Integer errorCode counts as -1.
     */
    private void onBindResult(final boolean[] bindFailed,
                              final List failList, final HashMap commonParams) {
        if (bindFailed[0]) return;
        if (callback != null)
            callback.onBindResult(failList);

        List<Map> successList = new ArrayList<Map>();
        for (Iterator it = failList.iterator(); it.hasNext(); ) {
            Map m = (Map) it.next();
            Object codeObj = m.get("errorCode");
            int code = (codeObj instanceof Integer) ? (Integer) codeObj : -1;
            if (code == 0) successList.add(m);
        }
        if (!successList.isEmpty())
            connectSlaveGroupsFromList(successList, commonParams);
    }

    /**
     * Completion for startup: with at least one success, the main instance must be among them,
     * found through instanceByToken, which only successful rows fill. The callback sees all rows
     * before the main instance and the successful slaves start.
     */
    private void onAllBindComplete(List allResults) {
        SWLog.info("MultiSdk", "onAllBindComplete total=" + allResults.size() + " results");
        List<Map> successList = new ArrayList<Map>();
        for (Iterator it = allResults.iterator(); it.hasNext(); ) {
            Map m = (Map) it.next();
            Object codeObj = m.get("errorCode");
            int code = (codeObj instanceof Integer) ? (Integer) codeObj : -1;
            if (code == 0) {
                successList.add(m);
            }
        }
        if (successList.isEmpty()) {
            reportConnectFail(400102, "All HTTP bindings failed", 330205, "connectFail");
            return;
        }

        // 通过 mainServerToken 查找主实例 instanceCode
        String mainInstance = (String) instanceByToken.get(mainServerToken);
        // Reached when the main token's binding produced only an error row.
        if (TextUtils.isEmpty(mainInstance)) {
            reportConnectFail(400103, "Master device HTTP binding failed", 330205, "connectFail");
            return;
        }
        // From here on the main instance is known by its bound instance code.
        mainInstanceCode = mainInstance;
        SWLog.info("MultiSdk", "onAllBindComplete success=" + successList.size() + "/" + allResults.size()
                + ", masterInstance=" + mainInstance);

        if (callback != null)
            callback.onBindResult(allResults);

        initAndConnectMaster();
        initSlaves(successList);
    }

    private void parseConnectResult(JSONObject jobj, List allResults) {
        parseConnectResultWithDefault(jobj, allResults, "");
    }

    /**
     * Builds a result row and checks the device data in three steps, each with its own code:
     * missing instanceCode or connData, no single-control endpoint, no usable multiControlList.
     * Only passing rows update the token maps, connData and multi-control JSON.
     */
    private void parseConnectResultWithDefault(JSONObject jobj, List allResults, String defaultToken) {
        String serverToken = jobj.optString("serverToken", defaultToken);
        String instanceCode = jobj.optString("instanceCode", "");
        // connData may arrive as a nested object or as a string; optStringSafe turns either into
        // text.
        String connData = optStringSafe(jobj, "connData");
        String appPackageName = jobj.optString("appPackageName", "");
        logConnDataShape(jobj, instanceCode, connData);

        HashMap<String, Object> item = new HashMap<>();
        item.put("serverToken", serverToken);
        item.put("instanceCode", instanceCode);
        item.put("appPackageName", appPackageName);

        if (TextUtils.isEmpty(instanceCode) || TextUtils.isEmpty(connData)) {
            addErrorResult(allResults, item, 400106, "device connection info is empty");
            return;
        }
        if (!hasSingleControlInfo(connData)) {
            addErrorResult(allResults, item, 400107, "single control info is empty");
            return;
        }
        if (!hasMultiControlList(connData)) {
            addErrorResult(allResults, item, 400108, "multi control info is empty");
            return;
        }

        item.put("errorCode", 0);
        item.put("errorMsg", "");
        allResults.add(item);
        if (!TextUtils.isEmpty(appPackageName))
            appPackageByToken.put(serverToken, appPackageName);
        instanceByToken.put(serverToken, instanceCode);
        tokenByInstance.put(instanceCode, serverToken);
        // The whole result object is stored wrapped as {"code":0,"data":{...}}, the shape
        // parseSessionId checks first.
        connDataByInstance.put(instanceCode, wrapConnData(jobj));
        storeMultiControlJsonFromString(instanceCode, connData);
    }

    /**
     * Completes the partly built row with the error and appends it.
     */
    private static void addErrorResult(List allResults, HashMap item, int errorCode, String errorMsg) {
        item.put("errorCode", errorCode);
        item.put("errorMsg", errorMsg);
        allResults.add(item);
    }

    /**
     * Example: {"instanceCode":"A"} becomes {"code":0,"data":{"instanceCode":"A"}}; on a JSON
     * error the unwrapped text is returned.
     */
    private static String wrapConnData(JSONObject jobj) {
        try {
            JSONObject root = new JSONObject();
            root.put("code", 0);
            root.put("data", new JSONObject(jobj.toString()));
            return root.toString();
        } catch (JSONException e) {
            return jobj.toString();
        }
    }

    /**
     * Diagnostic only: logs the raw connData type, whether sessionId exists and the
     * multiControlList; parse failures are logged, not thrown.
     */
    private void logConnDataShape(JSONObject jobj, String instanceCode, String connData) {
        try {
            Object rawConnData = jobj != null ? jobj.opt("connData") : null;
            String rawType = rawConnData == null ? "null" : rawConnData.getClass().getSimpleName();
            JSONObject parsed = TextUtils.isEmpty(connData) ? null : new JSONObject(connData);
            JSONArray multiControlList = parsed != null
                    ? parsed.optJSONArray("multiControlList") : null;
            String multiControlText = multiControlList != null
                    ? multiControlList.toString() : "null";
            SWLog.info("MultiSdk", "bind connData shape: instance=" + instanceCode
                    + ", rawType=" + rawType
                    + ", hasSessionId=" + (parsed != null && parsed.has("sessionId"))
                    + ", multiControlList=" + multiControlText);
        } catch (JSONException e) {
            SWLog.warn("MultiSdk", "bind connData shape parse failed: instance=" + instanceCode
                    + ", raw=" + connData + ", error=" + e.getMessage());
        }
    }

    /**
     * A missing key gives ""; other values become text, for example 5 becomes "5" and a nested
     * object its JSON.
     */
    private static String optStringSafe(JSONObject jobj, String key) {
        if (jobj == null || TextUtils.isEmpty(key) || !jobj.has(key)) return "";
        Object value = jobj.opt(key);
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * Requires padCode and sessionId, then at least one endpoint with an address and a positive
     * port: control, WebRTC gateway, or a remote entry.
     */
    private static boolean hasSingleControlInfo(String connData) {
        if (TextUtils.isEmpty(connData)) return false;
        SWPlayInfo playInfo = SWPlayInfo.parse(connData);
        if (playInfo == null || TextUtils.isEmpty(playInfo.getPadCode())
                || TextUtils.isEmpty(playInfo.getSessionId())) {
            return false;
        }
        if (!TextUtils.isEmpty(playInfo.getControlIp()) && playInfo.getControlPort() > 0)
            return true;
        if (!TextUtils.isEmpty(playInfo.getWebRtcGatewayIp())
                && playInfo.getWebRtcGatewayPort() > 0)
            return true;
        return hasRemoteEndpoint(playInfo.getWebrtcRemoteLists());
    }

    /**
     * True on the first remote entry with a TCP, WebSocket, UDP or QUIC address and a positive
     * port.
     */
    private static boolean hasRemoteEndpoint(SWPlayInfo.WebrtcRemoteList[] remoteLists) {
        if (remoteLists == null || remoteLists.length <= 0) return false;
        for (SWPlayInfo.WebrtcRemoteList remote : remoteLists) {
            if (remote == null) continue;
            if (!TextUtils.isEmpty(remote.remoteTcpIp) && remote.remoteTcpPort > 0) return true;
            if (!TextUtils.isEmpty(remote.remoteWsIp) && remote.remoteWsPort > 0) return true;
            if (!TextUtils.isEmpty(remote.remoteUdpIp) && remote.remoteUdpPort > 0) return true;
            if (!TextUtils.isEmpty(remote.remoteQuicIp) && remote.remoteQuicPort > 0) return true;
        }
        return false;
    }

    /**
     * True when multiControlList has an item with a non-empty multiControlCode and at least one
     * entry with an IP and a positive port; invalid JSON gives false.
     */
    private static boolean hasMultiControlList(String connData) {
        if (TextUtils.isEmpty(connData)) return false;
        try {
            JSONObject root = new JSONObject(connData);
            JSONArray multiControlList = root.optJSONArray("multiControlList");
            return multiControlList != null
                    && multiControlList.length() > 0
                    && hasMultiControlControl(multiControlList);
        } catch (JSONException e) {
            return false;
        }
    }

    private static boolean hasMultiControlControl(JSONArray multiControlList) {
        if (multiControlList == null || multiControlList.length() <= 0) return false;
        for (int i = 0; i < multiControlList.length(); i++) {
            JSONObject item = multiControlList.optJSONObject(i);
            if (item == null) continue;
            if (!TextUtils.isEmpty(item.optString("multiControlCode", ""))
                    && hasMultiControlEntry(item.optJSONArray("multiControlInfoList"))) {
                return true;
            }
        }
        return false;
    }

    private static boolean hasMultiControlEntry(JSONArray multiControlInfoList) {
        if (multiControlInfoList == null || multiControlInfoList.length() <= 0) return false;
        for (int i = 0; i < multiControlInfoList.length(); i++) {
            JSONObject item = multiControlInfoList.optJSONObject(i);
            if (item == null) continue;
            if (!TextUtils.isEmpty(item.optString("multiControlIp", ""))
                    && item.optInt("multiControlPort", 0) > 0)
                return true;
        }
        return false;
    }

    // 判断分组 JSON 中是否包含指定的 multiControlCode
    private boolean hasMultiControlCode(String groupJson, String multiControlCode) {
        // Matches a group key, which is JSON, against a bare multiControlCode; equal strings,
        // empty inputs and unparseable JSON give false. Example: key
        // {"multiControlList":[{"multiControlCode":"G1"}]} with code G1 gives true.
        if (!TextUtils.isEmpty(groupJson) && !TextUtils.isEmpty(multiControlCode)
                && !groupJson.equals(multiControlCode)) {
            try {
                JSONArray multiControlList = new JSONObject(groupJson).optJSONArray("multiControlList");
                if (multiControlList == null) return false;
                for (int i = 0; i < multiControlList.length(); i++) {
                    JSONObject item = multiControlList.optJSONObject(i);
                    if (item != null && multiControlCode.equals(item.optString("multiControlCode"))) {
                        return true;
                    }
                }
            } catch (JSONException ignore) {
            }
        }
        return false;
    }

    /**
     * Pulls multiControlList out of connData text and stores it; bad JSON is ignored.
     */
    private void storeMultiControlJsonFromString(String instanceCode, String connData) {
        if (TextUtils.isEmpty(connData)) return;
        try {
            JSONObject root = new JSONObject(connData);
            storeMultiControlJson(instanceCode, root.optJSONArray("multiControlList"));
        } catch (JSONException ignore) {
        }
    }

    /**
     * Converts the parsed lists to JSON for the same storage; an empty array stores nothing.
     */
    private void storeMultiControlLists(String instanceCode,
                                        SWPlayInfo.MultiControlList[] controlLists) {
        if (controlLists == null || controlLists.length <= 0) return;
        try {
            storeMultiControlJson(instanceCode, toMultiControlJsonArray(controlLists));
        } catch (JSONException ignore) {
        }
    }

    /**
     * Empty codes or lists leave any earlier entry in place; otherwise the stored string becomes
     * the group key read by groupByDeviceType.
     */
    private void storeMultiControlJson(String instanceCode,
                                       JSONArray multiControlList) throws JSONException {
        if (TextUtils.isEmpty(instanceCode) || multiControlList == null
                || multiControlList.length() <= 0) return;
        JSONObject root = new JSONObject();
        root.put("multiControlList", multiControlList);
        multiControlJsonByInstance.put(instanceCode, root.toString());
    }

    /**
     * Writes code, IP, trace server, port and retry count for each entry, skipping null lists and
     * null infos.
     */
    private static JSONArray toMultiControlJsonArray(SWPlayInfo.MultiControlList[] controlLists)
            throws JSONException {
        JSONArray multiControlList = new JSONArray();
        for (SWPlayInfo.MultiControlList controlList : controlLists) {
            if (controlList == null) continue;
            JSONObject controlListJson = new JSONObject();
            controlListJson.put("multiControlCode", controlList.multiControlCode);
            JSONArray multiControlInfoList = new JSONArray();
            SWPlayInfo.MultiControlInfo[] infos = controlList.multiControlInfoList;
            if (infos != null) {
                for (SWPlayInfo.MultiControlInfo info : infos) {
                    if (info == null) continue;
                    JSONObject infoJson = new JSONObject();
                    infoJson.put("multiControlIp", info.multiControlIp);
                    infoJson.put("traceServer", info.traceServer);
                    infoJson.put("multiControlPort", info.multiControlPort);
                    infoJson.put("retryCount", info.retryCount);
                    multiControlInfoList.put(infoJson);
                }
            }
            controlListJson.put("multiControlInfoList", multiControlInfoList);
            multiControlList.put(controlListJson);
        }
        return multiControlList;
    }

    /**
     * Builds the minimal connData kept for MCI instances: padCode and sessionId at the root plus
     * multiControlList when present; switchMainInstance only needs it to be non-empty.
     */
    private static String playInfoToJson(SWPlayInfo playInfo) {
        try {
            JSONObject root = new JSONObject();
            root.put("padCode", playInfo.getPadCode());
            root.put("sessionId", playInfo.getSessionId());
            SWPlayInfo.MultiControlList[] controlLists = playInfo.getMultiControlLists();
            if (controlLists != null && controlLists.length > 0) {
                root.put("multiControlList", toMultiControlJsonArray(controlLists));
            }
            return root.toString();
        } catch (JSONException e) {
            return "{}";
        }
    }

    /**
     * Sends at once when the group is connected; otherwise appends to the group's pending list,
     * keeping items queued earlier.
     */
    private void queueDevices(String code, List padItems) {
        if (padItems == null || padItems.isEmpty()) return;
        if (connectedInstances.contains(code)) {
            addDevicesToWss(code, padItems);
            return;
        }
        List<SWManageParams> pending = (List<SWManageParams>) pendingDevices.get(code);
        if (pending == null) {
            pending = new ArrayList<SWManageParams>();
            pendingDevices.put(code, pending);
        }
        pending.addAll(padItems);
        SWLog.info("MultiSdk", "addDevices pending until WSS connected: code=" + code
                + " count=" + padItems.size());
    }

    /**
     * Removes the pending list before sending, so the same items are not sent twice.
     */
    private void flushPendingDevices(String code) {
        List padItems = (List) pendingDevices.remove(code);
        if (padItems != null && !padItems.isEmpty()) {
            addDevicesToWss(code, padItems);
        }
    }

    // ==================== 结果构建 ====================

    private List buildSingleResultList(String instanceCode, int errorCode, String errorMsg) {
        // Wraps one buildResultMap row in a list for callbacks that take lists.
        List list = new ArrayList();
        list.add(buildResultMap(instanceCode, errorCode, errorMsg));
        return list;
    }

    /**
     * Row with instanceCode, errorCode and errorMsg; serverToken is added only outside MCI mode
     * when a token is mapped, and null inputs become empty strings.
     */
    private Map buildResultMap(String instanceCode, int errorCode, String errorMsg) {
        String safeInstanceCode = TextUtils.isEmpty(instanceCode) ? "" : instanceCode;
        Map result = new HashMap();
        if (!"MCI".equals(mode)) {
            String token = getTokenForInstance(safeInstanceCode);
            if (!TextUtils.isEmpty(token)) {
                result.put("serverToken", token);
            }
        }
        result.put("instanceCode", safeInstanceCode);
        result.put("errorCode", errorCode);
        result.put("errorMsg", errorMsg != null ? errorMsg : "");
        return result;
    }

    /**
     * 0 means command; any other value is reported as video.
     */
    private static String connTypeName(int connType) {
        return connType == 0 ? "command" : "video";
    }

    /**
     * Expects {"instanceList":[...]} whose entries are objects or bare codes; invalid JSON is
     * logged and the rows parsed so far are returned.
     */
    private List parseQueryResults(int connType, String json) {
        List results = new ArrayList();
        String typeName = connTypeName(connType);
        if (TextUtils.isEmpty(json)) return results;
        try {
            JSONArray instanceList = new JSONObject(json).optJSONArray("instanceList");
            if (instanceList == null) return results;
            for (int i = 0; i < instanceList.length(); i++) {
                Map item = parseInstanceEntry(instanceList.opt(i), typeName);
                if (item != null) results.add(item);
            }
        } catch (JSONException e) {
            SWLog.error("MultiSdk", "parseQueryResults error: " + e.getMessage());
        }
        return results;
    }

    /**
     * Objects supply instanceCode and state, a bare string gets state 0, and entries without a
     * code are dropped.
     */
    private Map parseInstanceEntry(Object entry, String typeName) {
        int state = 0;
        String code;
        if (entry instanceof JSONObject) {
            JSONObject jobj = (JSONObject) entry;
            code = jobj.optString("instanceCode", "");
            state = jobj.optInt("state", 0);
        } else if (entry instanceof String) {
            code = (String) entry;
        } else {
            code = null;
        }
        if (TextUtils.isEmpty(code)) return null;
        Map result = new HashMap();
        if (!"MCI".equals(mode)) {
            String token = (String) tokenByInstance.get(code);
            if (!TextUtils.isEmpty(token)) {
                result.put("serverToken", token);
            }
        }
        result.put("instanceCode", code);
        result.put("connType", typeName);
        result.put("state", state);
        return result;
    }

    /**
     * Returns the group's manager, creating it on first use. Named groups pass their JSON key to
     * setMultiServerAddr with reconnectCnt (default 8); the "__default__" group gets no server
     * address.
     */
    private SWCoreSDKManage getOrCreateWssManager(String code, HashMap commonParams) {
        SWCoreSDKManage mgr = (SWCoreSDKManage) wssManagers.get(code);
        if (mgr != null) return mgr;
        mgr = new SWCoreSDKManage(createWssListener());
        wssManagers.put(code, mgr);
        if (!"__default__".equals(code)) {
            mgr.setMultiServerAddr(code, intOrDefault(commonParams, "reconnectCnt", 8));
        }
        return mgr;
    }

    /**
     * Sends queued params to the group's manager. Only an accepted batch (return 0) is recorded
     * for replay, but video levels and initial switches are applied either way.
     */
    private void addDevicesToWss(String code, List padItems) {
        SWCoreSDKManage mgr = (SWCoreSDKManage) wssManagers.get(code);
        if (mgr == null) {
            SWLog.warn("MultiSdk", "addDevices skipped: no WSS manager for code=" + code);
            return;
        }
        int ret = mgr.addDevices((SWManageParams[]) padItems.toArray(new SWManageParams[0]));
        SWLog.info("MultiSdk", "addDevices after WSS connected: code=" + code
                + " count=" + padItems.size() + " ret=" + ret);
        if (ret == 0) {
            addDeviceParams(code, padItems);
        }
        applyVideoLevels(mgr, code, padItems);
        applyInitialSwitches(mgr, padItems);
    }

    /**
     * Replays the params recorded for the group without recording them again, so the list does not
     * grow.
     */
    private void reAddDevices(String code) {
        List padItems = (List) deviceParamsByGroup.get(code);
        if (padItems == null || padItems.isEmpty()) {
            SWLog.info("MultiSdk", "reAddDevices skipped: no added devices for code=" + code);
            return;
        }
        SWCoreSDKManage mgr = (SWCoreSDKManage) wssManagers.get(code);
        if (mgr == null) {
            SWLog.warn("MultiSdk", "reAddDevices skipped: no WSS manager for code=" + code);
            return;
        }
        int ret = mgr.addDevices((SWManageParams[]) padItems.toArray(new SWManageParams[0]));
        SWLog.info("MultiSdk", "reAddDevices after WSS reconnected: code=" + code
                + " count=" + padItems.size() + " ret=" + ret);
        applyVideoLevels(mgr, code, padItems);
        applyInitialSwitches(mgr, padItems);
    }

    /**
     * Groups pad codes by initParams.codeLevel plus one and sets each level in one call;
     * buildManageParams sets codeLevel 0, so its devices go to level 1.
     */
    private void applyVideoLevels(SWCoreSDKManage mgr, String code, List padItems) {
        Map levelGroups = new HashMap();
        for (Iterator it = padItems.iterator(); it.hasNext(); ) {
            SWManageParams params = (SWManageParams) it.next();
            if (params == null || TextUtils.isEmpty(params.padCode) || params.initParams == null)
                continue;
            int setParamLevel = params.initParams.codeLevel + 1;
            List padCodes = (List) levelGroups.get(setParamLevel);
            if (padCodes == null) {
                padCodes = new ArrayList();
                levelGroups.put(setParamLevel, padCodes);
            }
            padCodes.add(params.padCode);
        }
        for (Iterator it = levelGroups.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry entry = (Map.Entry) it.next();
            List padCodes = (List) entry.getValue();
            String[] padCodeArray = (String[]) padCodes.toArray(new String[0]);
            int ret = mgr.setDevicesVideoLevel(padCodeArray, ((Integer) entry.getKey()).intValue());
            SWLog.info("MultiSdk", "setDevicesVideoLevel after addDevices: code=" + code
                    + " level=" + entry.getKey() + " count=" + padCodeArray.length
                    + " ret=" + ret);
        }
    }

    /**
     * Applies stored flags after adding: videoEnabled false sends controlPlay 0, and
     * commandEnabled false sends removeDevices with type 0. An instance without a config gets one
     * with both flags true.
     */
    private void applyInitialSwitches(SWCoreSDKManage mgr, List padItems) {
        for (Iterator it = padItems.iterator(); it.hasNext(); ) {
            SWManageParams params = (SWManageParams) it.next();
            if (params == null || TextUtils.isEmpty(params.padCode)) continue;
            HashMap config = getOrCreateInstanceConfig(params.padCode);
            if (!readBooleanOrTrue(config, "videoEnabled")) {
                int ret = mgr.controlPlay(new String[]{params.padCode}, 0);
                SWLog.info("MultiSdk", "apply initial video disabled: instance="
                        + params.padCode + " ret=" + ret);
            }
            if (!readBooleanOrTrue(config, "commandEnabled")) {
                int ret = mgr.removeDevices(new String[]{params.padCode}, 0);
                SWLog.info("MultiSdk", "apply initial command disabled: instance="
                        + params.padCode + " ret=" + ret);
            }
        }
    }

    /**
     * Stores defaults for an unknown instance and returns a copy, so callers cannot change the
     * stored map.
     */
    private HashMap getOrCreateInstanceConfig(String instanceCode) {
        HashMap config = (HashMap) instanceConfigs.get(instanceCode);
        if (config == null) {
            config = defaultInstanceConfig();
            instanceConfigs.put(instanceCode, config);
        }
        return copyMap(config);
    }

    /**
     * A stored config wins; otherwise the defaults are merged with commandEnabled and videoEnabled
     * from commonParams and stored. Example: commonParams {videoEnabled:false} gives
     * {commandEnabled:true, videoEnabled:false}.
     */
    private HashMap buildDeviceConfig(String instanceCode, HashMap commonParams) {
        HashMap existing = TextUtils.isEmpty(instanceCode) ? null
                : (HashMap) instanceConfigs.get(instanceCode);
        if (existing != null) {
            return copyMap(existing);
        }
        HashMap config = defaultInstanceConfig();
        HashMap runtime = copyKnownConfig((Map) commonParams);
        if (runtime != null) {
            config = mergeConfig(config, runtime);
        }
        if (!TextUtils.isEmpty(instanceCode)) {
            instanceConfigs.put(instanceCode, copyMap(config));
        }
        return config;
    }

    /**
     * Both flags default to true.
     */
    private HashMap defaultInstanceConfig() {
        HashMap config = new HashMap();
        config.put("commandEnabled", Boolean.TRUE);
        config.put("videoEnabled", Boolean.TRUE);
        return config;
    }

    /**
     * Copies base and lets override keys replace its values; base itself is left untouched.
     */
    private HashMap mergeConfig(HashMap base, HashMap override) {
        HashMap merged = copyMap(base);
        if (override == null) return merged;
        merged.putAll(override);
        return merged;
    }

    /**
     * Shallow copy; null stays null.
     */
    private HashMap copyMap(HashMap source) {
        return source == null ? null : new HashMap(source);
    }

    /**
     * Copies only the two flags; a non-Boolean flag reports an error and returns null, so callers
     * fall back to defaults.
     */
    private HashMap copyKnownConfig(Map source) {
        if (source == null) return null;
        boolean hasCommand = source.containsKey("commandEnabled");
        boolean hasVideo = source.containsKey("videoEnabled");
        if (!hasCommand && !hasVideo) return null;

        HashMap config = new HashMap();
        if (hasCommand) {
            Object value = source.get("commandEnabled");
            if (!(value instanceof Boolean)) {
                reportError(400104, "multiCtrlConfig.commandEnabled must be Boolean");
                return null;
            }
            config.put("commandEnabled", value);
        }
        if (hasVideo) {
            Object value = source.get("videoEnabled");
            if (!(value instanceof Boolean)) {
                reportError(400104, "multiCtrlConfig.videoEnabled must be Boolean");
                return null;
            }
            config.put("videoEnabled", value);
        }
        return config;
    }

    /**
     * Accepts only commandEnabled and videoEnabled with Boolean values; any other key or type
     * reports an error and rejects the whole map. An empty map passes and changes nothing.
     */
    private HashMap validateConfigMap(Map source, String action) {
        if (source == null) {
            reportError(400104, action + " config is null");
            return null;
        }
        HashMap config = new HashMap();
        for (Iterator it = source.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry entry = (Map.Entry) it.next();
            String key = (String) entry.getKey();
            if (!"commandEnabled".equals(key) && !"videoEnabled".equals(key)) {
                reportError(400104, action + " unsupported config key: " + key);
                return null;
            }
            if (!(entry.getValue() instanceof Boolean)) {
                reportError(400104, action + " config." + key + " must be Boolean");
                return null;
            }
            config.put(key, entry.getValue());
        }
        return config;
    }

    /**
     * Merges the new flags over the current ones, stores the result and sends only what changed.
     */
    private void setInstanceConfigFor(String tokenOrInstanceCode,
                                      HashMap validated, String action) {
        String instanceCode = resolveInstanceCode(tokenOrInstanceCode, action);
        if (TextUtils.isEmpty(instanceCode)) return;
        HashMap oldConfig = getOrCreateInstanceConfig(instanceCode);
        HashMap newConfig = mergeConfig(oldConfig, validated);
        instanceConfigs.put(instanceCode, newConfig);
        applyConfigDiff(instanceCode, oldConfig, newConfig);
    }

    /**
     * Example: old {videoEnabled:true} and new {videoEnabled:false} call controlPlayDeferred(code,
     * false); unchanged flags send nothing.
     */
    private void applyConfigDiff(String instanceCode, HashMap oldConfig, HashMap newConfig) {
        Boolean oldVideo = getBooleanOrNull(oldConfig, "videoEnabled");
        Boolean newVideo = getBooleanOrNull(newConfig, "videoEnabled");
        if (newVideo != null && !newVideo.equals(oldVideo)) {
            controlPlayDeferred(instanceCode, newVideo.booleanValue());
        }

        Boolean oldCommand = getBooleanOrNull(oldConfig, "commandEnabled");
        Boolean newCommand = getBooleanOrNull(newConfig, "commandEnabled");
        if (newCommand != null && !newCommand.equals(oldCommand)) {
            setCommandEnabled(instanceCode, newCommand.booleanValue());
        }
    }

    /**
     * Missing or non-Boolean values count as true.
     */
    private boolean readBooleanOrTrue(HashMap map, String key) {
        Boolean value = getBooleanOrNull(map, key);
        return value == null || value.booleanValue();
    }

    private Boolean getBooleanOrNull(HashMap map, String key) {
        Object value = map != null ? map.get(key) : null;
        return value instanceof Boolean ? (Boolean) value : null;
    }

    /**
     * Drops pending devices for the failed code and for each group whose JSON lists it, reports
     * them through onConnectFail with the fallback code, and raises 400105 when something was
     * dropped or when, while started, at most one manager exists and no instance is in
     * failedInstances. Devices already added to a manager are left alone.
     */
    private void handleWssFallback(String code, int fallbackCode) {
        Set fallbackKeys = new HashSet();
        fallbackKeys.add(code);
        for (Iterator it = new ArrayList(wssManagers.keySet()).iterator(); it.hasNext(); ) {
            String key = (String) it.next();
            if (hasMultiControlCode(key, code)) {
                fallbackKeys.add(key);
            }
        }
        for (Iterator it = new ArrayList(pendingDevices.keySet()).iterator(); it.hasNext(); ) {
            String key = (String) it.next();
            if (hasMultiControlCode(key, code)) {
                fallbackKeys.add(key);
            }
        }

        boolean removed = false;
        List allResults = new ArrayList();
        for (Iterator it = fallbackKeys.iterator(); it.hasNext(); ) {
            String key = (String) it.next();
            List pending = (List) pendingDevices.remove(key);
            if (pending == null || pending.isEmpty()) continue;
            for (Iterator pit = pending.iterator(); pit.hasNext(); ) {
                SWManageParams pm = (SWManageParams) pit.next();
                if (pm != null && !TextUtils.isEmpty(pm.padCode)) {
                    groupByInstance.remove(pm.padCode);
                    instanceConfigs.remove(pm.padCode);
                    allResults.add(buildResultMap(pm.padCode,
                            fallbackCode, ""));
                    removed = true;
                }
            }
        }

        if (callback != null && !allResults.isEmpty()) {
            callback.onConnectFail(allResults);
        }

        if (removed || (wssManagers.size() <= 1 && failedInstances.isEmpty() && started)) {
            reportError(400105, "All WSS servers fallback: code=" + code + " err=" + fallbackCode);
        }
    }

    /**
     * Queues an instance as a slave: restores its connData when absent, finds its group from the
     * stored multi-control JSON, makes sure the group has a manager and queues its params.
     */
    private void queueOldMasterAsSlave(String instanceCode, String oldConnData) {
        if (!connDataByInstance.containsKey(instanceCode) && oldConnData != null) {
            connDataByInstance.put(instanceCode, oldConnData);
        }

        String json = (String) multiControlJsonByInstance.get(instanceCode);
        String groupName = resolveGroupKey(json);
        HashMap commonParams = multiCtrlConfig;
        getOrCreateWssManager(groupName, commonParams);
        String token = (String) tokenByInstance.get(instanceCode);
        // Without a token mapping the instance code is used as the token.
        if (token == null) token = instanceCode;
        SWManageParams params = buildManageParams(token, instanceCode, commonParams);
        groupByInstance.put(instanceCode, groupName);
        List padItems = new ArrayList();
        padItems.add(params);
        queueDevices(groupName, padItems);

        SWLog.info("MultiSdk", "Old master queued as slave instance=" + instanceCode
                + " group=" + groupName + " token=" + token + " hasConnData=" + !TextUtils.isEmpty(oldConnData));
    }

    /**
     * Builds slave params with fixed protocol values; videoEnabled selects playType 1 or 0 and
     * remoteKeyboardActive (default true) selects activeKeyboard. masterWidth and masterHeight
     * mirror the main config, defaulting to 720x1280.
     */
    private SWManageParams buildManageParams(String token, String padCode,
                                              HashMap commonParams) {
        HashMap deviceConfig = buildDeviceConfig(padCode, commonParams);
        SWInitParams params = new SWInitParams();
        params.businessType = 1;
        params.apiLevel = 0;
        params.playType = readBooleanOrTrue(deviceConfig, "videoEnabled") ? 1 : 0;
        params.reconnect = false;
        // activeKeyboard 跟随 remoteKeyboardActive（默认开启）
        params.activeKeyboard = (isRemoteKeyboardActive(commonParams)) ? 1 : 0;
        params.platform = 1;
        params.evData = false;
        params.report = false;
        params.pureControl = false;
        params.callback = null;
        if (!"MCI".equals(mode)) {
            String appPackage = (String) appPackageByToken.get(token);
        }

        // Sets the single slave video level from multiCtrlConfig; codeLevel 0 becomes level 1 in
        // applyVideoLevels.
        applyInitialVideoLevel(params);

        SWCoreControlInfo ctrlInfo = new SWCoreControlInfo();
        ctrlInfo.type = 1;
        ctrlInfo.ruleList = null;
        ctrlInfo.streamModeList = null;
        ctrlInfo.carrierType = 0;
        ctrlInfo.userId = 0;
        ctrlInfo.uiWindowType = 3;
        ctrlInfo.multiPlay = 1;

        if ("MCI".equals(mode)) {
            // MCI mode takes sessionId and padCode from the parsed playInfo, whose padCode may
            // differ from the instance code.
            SWPlayInfo playInfo = (SWPlayInfo) parsedPlayInfoByInstance.get(padCode);
            if (playInfo != null) {
                ctrlInfo.customInfo.sessionId = playInfo.getSessionId();
                if (!TextUtils.isEmpty(playInfo.getPadCode())) {
                    ctrlInfo.customInfo.padCode = playInfo.getPadCode();
                }
            }
        } else {
            String connData = (String) connDataByInstance.get(padCode);
            // Outside MCI mode the session id comes from the stored wrapped connData; an instance
            // without connData gets "".
            ctrlInfo.customInfo.sessionId = parseSessionId(connData);
        }
        // Falls back to the instance code when playInfo supplied no padCode.
        if (TextUtils.isEmpty(ctrlInfo.customInfo.padCode)) {
            ctrlInfo.customInfo.padCode = padCode;
        }
        params.controlInfo = ctrlInfo;

        SWManageParams manageParams = new SWManageParams();
        manageParams.padCode = padCode;
        manageParams.initParams = params;
        manageParams.masterWidth = intOrDefault(mainCtrlConfig, "width", 720);
        manageParams.masterHeight = intOrDefault(mainCtrlConfig, "height", 1280);
        manageParams.connCtrlType = 2;
        return manageParams;
    }

    private static boolean isRemoteKeyboardActive(Map config) {
        return boolOrDefault(config, "remoteKeyboardActive", true);
    }

    /**
     * Defaults are 288x512 at bitrate 512 and fps 3, which becomes 30 after slaveFpsToProtocol;
     * min and max fps are equal so the rate is fixed.
     */
    private void applyInitialVideoLevel(SWInitParams params) {
        int width = intOrDefault(multiCtrlConfig, "videoWidth", 288);
        int height = intOrDefault(multiCtrlConfig, "videoHeight", 512);
        int bitrate = intOrDefault(multiCtrlConfig, "videoBitrate", 512);
        int configuredFps = intOrDefault(multiCtrlConfig, "videoFps", 3);
        int protocolFps = slaveFpsToProtocol(configuredFps);
        SWLog.info("MultiSdk", "slave video fps adapt: targetFps=" + configuredFps
                + " protocolFps=" + protocolFps);

        SWVideoLevel level = new SWVideoLevel();
        level.encodeType = 2;
        level.width = width;
        level.height = height;
        level.maxFps = protocolFps;
        level.minFps = protocolFps;
        level.bitrate = bitrate;
        level.gop = 45;
        level.resolutionLevel = 3;
        level.videoQuality = 3;
        level.maxDelay = 0;
        level.minDelay = 0;

        params.videoLevels = new SWVideoLevel[]{level};
        params.codeLevel = 0;
        params.videoLevel = level;
    }

    // 协议帧率为目标帧率的 10 倍，至少 1 帧
    private int slaveFpsToProtocol(int fps) {
        // Example: 3 gives 30, while 0 or -2 give 10.
        return Math.max(1, fps) * 10;
    }

    /**
     * Looks for sessionId in order: data.connData object, data, root connData object, root;
     * invalid JSON gives "". Example: {"code":0,"data":{"connData":{"sessionId":"s"}}} gives s. A
     * data.connData object without sessionId returns "" without checking data.
     */
    private static String parseSessionId(String connData) {
        if (TextUtils.isEmpty(connData)) return "";
        try {
            JSONObject root = new JSONObject(connData);
            JSONObject dataObj = root.optJSONObject("data");
            if (dataObj != null) {
                JSONObject connDataObj = dataObj.optJSONObject("connData");
                if (connDataObj != null) {
                    return connDataObj.optString("sessionId", "");
                }
                String sessionId = dataObj.optString("sessionId", "");
                if (!TextUtils.isEmpty(sessionId)) {
                    return sessionId;
                }
            }
            JSONObject connDataObj = root.optJSONObject("connData");
            if (connDataObj != null) {
                return connDataObj.optString("sessionId", "");
            }
            return root.optString("sessionId", "");
        } catch (JSONException e) {
            return "";
        }
    }

    /**
     * Without a group the change is only stored; buildManageParams and applyInitialSwitches read
     * the stored flag when the instance is added. With a group it sends controlPlay 1 or 0.
     */
    private void controlPlayDeferred(String instanceCode, boolean enabled) {
        String groupName = (String) groupByInstance.get(instanceCode);
        if (TextUtils.isEmpty(groupName)) {
            SWLog.info("MultiSdk", "controlPlay deferred: instance=" + instanceCode
                    + " enabled=" + enabled);
            return;
        }
        SWCoreSDKManage mgr = (SWCoreSDKManage) wssManagers.get(groupName);
        if (mgr == null) {
            SWLog.warn("MultiSdk", "controlPlay skipped: no WSS manager for instance="
                    + instanceCode + " code=" + groupName);
            return;
        }
        int ret = mgr.controlPlay(new String[]{instanceCode}, enabled ? 1 : 0);
        SWLog.info("MultiSdk", "controlPlay: instance=" + instanceCode
                + " enabled=" + enabled + " ret=" + ret);
    }

    /**
     * Disabling removes the command connection with type 0. Enabling rebuilds the params from the
     * stored config and re-adds them, recording them on success and reapplying the video level.
     */
    private void setCommandEnabled(String instanceCode, boolean enabled) {
        String groupName = (String) groupByInstance.get(instanceCode);
        if (TextUtils.isEmpty(groupName)) {
            SWLog.info("MultiSdk", "command config deferred: instance=" + instanceCode
                    + " enabled=" + enabled);
            return;
        }
        SWCoreSDKManage mgr = (SWCoreSDKManage) wssManagers.get(groupName);
        if (mgr == null) {
            SWLog.warn("MultiSdk", "command config skipped: no WSS manager for instance="
                    + instanceCode + " code=" + groupName);
            return;
        }
        if (!enabled) {
            int ret = mgr.removeDevices(new String[]{instanceCode}, 0);
            SWLog.info("MultiSdk", "remove command ability: instance=" + instanceCode
                    + " ret=" + ret);
            return;
        }
        String token = (String) tokenByInstance.get(instanceCode);
        if (TextUtils.isEmpty(token)) token = instanceCode;
        HashMap commonParams = multiCtrlConfig;
        SWManageParams params = buildManageParams(token, instanceCode, commonParams);
        int ret = mgr.addDevices(new SWManageParams[]{params});
        SWLog.info("MultiSdk", "restore command ability: instance=" + instanceCode
                + " ret=" + ret);
        if (ret == 0) {
            addDeviceParams(groupName, Arrays.asList(new SWManageParams[]{params}));
        }
        applyVideoLevels(mgr, groupName, Arrays.asList(new SWManageParams[]{params}));
    }

    /**
     * Acts only while statistics are running: uploads END_PLAY when playEnded is set, otherwise an
     * error log unless LogBean already holds a positive error code, then clears both flags.
     */
    private void reportPlayEnd() {
        if (!playStatStarted) return;
        LogBean.setEndPlayTime(System.currentTimeMillis()); // 更新播放结束时间
        if (playEnded) {
            StatisticsHelper.upStatInfo("END_PLAY");
        } else if (LogBean.getErrCode() <= 0) {
            StatisticsHelper.upErrLog(10012, PlaySdkManager.isUseWebRtc() ? 1 : 2);
        }
        playStatStarted = false;
        playEnded = false;
    }

    /**
     * Sets cancelled first so queued bind responses drop their results, cancels open requests,
     * releases each manager and clears slave state, reports play end before releasing the main
     * controller, quits the owned thread, then resets session fields and calls onStoped.
     */
    private void doStopControl() {
        SWLog.info("MultiSdk", "doStopControl");
        cancelled = true;
        for (Iterator it = requestThreads.iterator(); it.hasNext(); ) {
            SWHttp.RequestThread req = (SWHttp.RequestThread) it.next();
            req.cancel();
            req.interrupt();
        }
        requestThreads.clear();

        for (Iterator it = wssManagers.values().iterator(); it.hasNext(); ) {
            SWCoreSDKManage mgr = (SWCoreSDKManage) it.next();
            mgr.stopAllDevices();
            mgr.release();
        }
        wssManagers.clear();
        pendingDevices.clear();
        deviceParamsByGroup.clear();
        connectedInstances.clear();
        groupByInstance.clear();
        instanceConfigs.clear();
        failedInstances.clear();
        deviceKeys.clear();
        appPackageByToken.clear();
        detachTouchProxy();
        clearSdkViewCallbacks();
        reportPlayEnd();
        if (mainCtrller != null) {
            mainCtrller.internalStop();
            mainCtrller.setProtocolMode(0);
            mainCtrller.release();
            mainCtrller = null;
        }
        if (workerThread != null) {
            // quitSafely lets messages already due run but later posts are refused, so an instance
            // that owns its thread cannot be started again.
            workerThread.quitSafely();
            workerThread = null;
        }
        started = false;
        clientToken = null;
        instanceCode = null;
        clientIP = null;
        mainInstanceCode = null;
        mode = null;
        instanceInfoList = null;
        initParamsSnapshot = null;
        instanceByToken.clear();
        tokenByInstance.clear();
        connDataByInstance.clear();
        playInfoByInstance.clear();
        parsedPlayInfoByInstance.clear();
        multiControlJsonByInstance.clear();
        SWLog.info("MultiSdk", "doStopControl done, triggering onStoped");
        if (callback != null) callback.onStoped();
    }

    /**
     * Validates the target, ends play statistics, stops the current main controller, removes the
     * target from its slave manager and maps, then starts a new controller for it. The listener is
     * given the old main code and its connData.
     */
    private void doSwitchMainInstance(String requestedInstanceCode) {
        if (!started) {
            reportError(400104, "Call startControl before switchMainInstance");
            return;
        }
        if (TextUtils.isEmpty(requestedInstanceCode)) {
            reportError(400104,
                    "MCI".equals(mode) ? "switchMainInstance requires instanceCode"
                    : "switchMainInstance requires serverToken");
            return;
        }
        String targetInstanceCode = resolveInstanceCode(requestedInstanceCode, "switchMainInstance");
        if (TextUtils.isEmpty(targetInstanceCode)) return;
        String oldMainCode = mainInstanceCode;
        if (targetInstanceCode.equals(oldMainCode)) {
            SWLog.info("MultiSdk", "switchMainInstance ignored: target is current master "
                    + targetInstanceCode);
            return;
        }
        String oldConnData = oldMainCode != null ? (String) connDataByInstance.get(oldMainCode) : null;
        String newConnData = (String) connDataByInstance.get(targetInstanceCode);

        // The target must have connData: bind data in CloudPhone mode, playInfoToJson output in
        // MCI mode.
        if (TextUtils.isEmpty(newConnData)) {
            SWLog.error("MultiSdk", "switchMainInstance: target not found " + targetInstanceCode);
            reportError(400104, "switchMainInstance target not found: " + targetInstanceCode);
            return;
        }
        if ("MCI".equals(mode) && playInfoByInstance.get(targetInstanceCode) == null) {
            SWLog.error("MultiSdk", "switchMainInstance: no playInfo/deviceInfo for " + targetInstanceCode);
            reportError(400104,
                    "switchMainInstance missing playInfo/deviceInfo for " + targetInstanceCode);
            return;
        }
        // configureMasterToB reads mainCtrlConfig, so the snapshot from initAndConnectMaster must
        // exist to restore it.
        if (!"MCI".equals(mode) && initParamsSnapshot == null) {
            reportConnectFail(400104, "switchMasterToB missing init params", 330205, "connectFail");
            return;
        }

        SWLog.info("MultiSdk", "Switch begin old=" + oldMainCode + " new=" + targetInstanceCode
                + " requested=" + requestedInstanceCode + " started=" + started
                + " wssManagers=" + wssManagers.keySet()
                + " connected=" + failedInstances.contains(targetInstanceCode));
        SWLog.info("MultiSdk", "switchMainInstance: " + oldMainCode + " -> " + targetInstanceCode);
        reportPlayEnd();
        if (mainCtrller != null) {
            SWLog.info("MultiSdk", "Switch stopping old master old=" + oldMainCode);
            mainCtrller.internalStop();
            mainCtrller.release();
            mainCtrller = null;
        }

        String promotedGroup = (String) groupByInstance.get(targetInstanceCode);
        if (promotedGroup != null) {
            SWCoreSDKManage promotedWss = (SWCoreSDKManage) wssManagers.get(promotedGroup);
            if (promotedWss != null) {
                // Connection type 2, which the log line names ALL.
                int ret = promotedWss.removeDevices(new String[]{targetInstanceCode}, 2);
                SWLog.info("MultiSdk", "Switch remove promoted slave from WSS instance="
                        + targetInstanceCode + " group=" + promotedGroup + " connType=ALL ret=" + ret);
            } else {
                SWLog.warn("MultiSdk", "Switch cannot remove promoted slave, no WSS manager instance="
                        + targetInstanceCode + " group=" + promotedGroup);
            }
            groupByInstance.remove(targetInstanceCode);
            failedInstances.remove(targetInstanceCode);
            removeDeviceKeys(targetInstanceCode);
            removeDeviceFromGroup(promotedGroup, targetInstanceCode);
        } else {
            SWLog.warn("MultiSdk", "Switch promoted slave has no WSS group instance="
                    + targetInstanceCode);
        }

        mainInstanceCode = targetInstanceCode;
        String newToken = (String) tokenByInstance.get(targetInstanceCode);
        // In MCI mode the token equals the code; a missing mapping keeps the previous token.
        if (newToken != null) mainServerToken = newToken;

        if (!"MCI".equals(mode)) {
            applyLogTokens();
        }
        mainCtrller = new MainCtrller(activity);
        mainCtrller.setMultiInstanceMode(true);

        SWDataSourceListener switchListener = createListener(targetInstanceCode, oldMainCode, oldConnData);
        SWLog.info("MultiSdk", "Switch start new master instance=" + targetInstanceCode
                + " mode=" + mode + " token=" + mainServerToken
                + " hasOldConnData=" + !TextUtils.isEmpty(oldConnData));

        if ("MCI".equals(mode)) {
            switchMasterToC(newConnData, switchListener);
        } else {
            // A fresh copy, so changes made during this start leave the snapshot as it was.
            mainCtrlConfig = new HashMap(initParamsSnapshot);
            switchMasterToB(newConnData, switchListener);
        }
    }

    private void switchMasterToB(String connData, SWDataSourceListener listener) {
        configureMasterToB(connData, listener);
    }

    /**
     * Applies main settings in order: display, capture, stream and codec options before setParams;
     * business type, quality, timeouts, video levels, YUV check, audio, TCP and the optional
     * keyboard, rotation and backup line after it; then statistics and startPlay. A setParams
     * failure notifies only bgsCallback.
     */
    private void configureMasterToB(String connData, SWDataSourceListener listener) {
        MainCtrller c = mainCtrller;
        HashMap p = mainCtrlConfig;
        c.setNoVideoDataTimeout(intOrDefault(p, "noVideoDataTimeout", 30));
        c.setGameScreenRotate(boolOrDefault(p, "gameScreenRotate", false));
        c.autoSwitchDecodeMode(boolOrDefault(p, "autoSwitchDecodeMode", true));
        c.setForcePortrait(boolOrDefault(p, "forcePortrait", false));
        c.setDefaultRotation(boolOrDefault(p, "defaultRotation", false) ? 1 : 0);
        c.setUseSdkCollectAudio(boolOrDefault(p, "useSdkCollectAudio", false));
        c.setUseSdkCollectVideo(boolOrDefault(p, "useSdkCollectVideo", false));
        c.setSWDataSourceListener(listener);
        c.setStreamConfig(
                intOrDefault(p, "width", 720), intOrDefault(p, "height", 1280),
                intOrDefault(p, "bitrate", 4096), intOrDefault(p, "fps", 30));
        c.setForceUseEncodeType(intOrDefault(p, "forceEncodeType", -1));
        c.setH265StreamMode(intOrDefault(p, "h265StreamMode", -1));
        c.setProtocolMode(intOrDefault(p, "protocolMode", -1));
        c.setEvaData(boolOrDefault(p, "evaData", false));
        c.setEvaDataInstant(boolOrDefault(p, "evaDataInstant", false));

        int ret = c.setParams(connData,
                boolOrDefault(p, "useSWDecode", false),
                stringOrNull(p, "packageName"),
                intOrDefault(p, "apiLevel", 2),
                boolOrDefault(p, "useSSL", false) ? 1 : 0,
                sdkView,
                listener);
        if (ret != 0) {
            SWLog.error("MultiSdk", "configureMasterToB setParams error: " + ret);
            if (bgsCallback != null)
                bgsCallback.onConnectFail(ret, "connectFail");
            return;
        }

        c.setBusinessType(intOrDefault(p, "businessType", 0));
        boolean autoControlQuality = boolOrDefault(p, "autoControlQuality", false);
        c.setAutoControlVideoQuality(autoControlQuality);
        c.setNoOpsTimeOut(
                intOrDefault(p, "foregroundTimeOut", 0),
                intOrDefault(p, "backgroundTimeOut", 0));
        if (autoControlQuality) {
            Object levels = VideoLevelParser.parse(p);
            if (levels instanceof SWPlayInfo.VideoLevel[]) {
                c.setVideoLevels((SWPlayInfo.VideoLevel[]) levels);
            }
        }

        c.setCheckYuvCut(boolOrDefault(p, "checkYuvCut", true));

        c.audioPauseOrResume(boolOrDefault(p, "isAudioPlay", true));

        c.setAutoTcp(boolOrDefault(p, "autoTcp", true));

        // These two setters run only when the key is present, leaving the controller's own value
        // otherwise.
        if (p.containsKey("keyBoardSwitch")) {
            c.enableKeyBoardSwitch(boolOrDefault(p, "keyBoardSwitch", false));
        }
        if (p.containsKey("notScreenRotation")) {
            c.setNotScreenRotation(boolOrDefault(p, "notScreenRotation", false));
        }

        // 备用线路；为空不调用
        String backupServer = stringOrNull(p, "backupServer");
        if (!TextUtils.isEmpty(backupServer)) {
            c.setSelectLine(backupServer);
        }

        markPlayStarted();
        com.nortetec.base.uplog.StatisticsHelper.upStatInfo("START_PLAY");
        com.nortetec.base.uplog.StatisticsHelper.upLogH265Info();

        PlaySdkManager.setSdkHandleNotSupportVideo(boolOrDefault(p, "sdkHandleNotSupportVideo", false));

        int connRet = c.startPlay();
        if (connRet != 0) {
            // Positive codes pass through and negatives become 330205. Example: -3 reports 330205,
            // 12 reports 12.
            int errCode = connRet > 0 ? connRet : 330205;
            reportConnectFail(400104, "Master ToB play failed: " + connRet, errCode, "connectFail");
            return;
        }
        SWLog.info("MultiSdk", "Master ToB connecting: " + mainInstanceCode);
    }

    /**
     * Starts the new main from its stored playInfo or deviceInfo, using a copy of the snapshot so
     * the snapshot keeps no per-instance source.
     */
    private void switchMasterToC(String connData, SWDataSourceListener listener) {
        Object connObj = playInfoByInstance.get(mainInstanceCode);
        if (connObj == null) {
            SWLog.error("MultiSdk", "switchMasterToC: no playInfo/deviceInfo for " + mainInstanceCode);
            reportError(400104,
                    "switchMasterToC missing playInfo/deviceInfo for " + mainInstanceCode);
            return;
        }
        HashMap initParams = initParamsSnapshot != null
                ? new HashMap(initParamsSnapshot) : new HashMap();
        if (connObj instanceof SWPlayInfo) {
            initParams.put("playInfo", connObj);
            initParams.remove("deviceInfo");
        } else if (connObj instanceof String) {
            initParams.put("deviceInfo", connObj);
            initParams.remove("playInfo");
        } else {
            SWLog.error("MultiSdk", "switchMasterToC: invalid playInfo/deviceInfo for " + mainInstanceCode);
            reportError(400104,
                    "switchMasterToC invalid playInfo/deviceInfo for " + mainInstanceCode);
            return;
        }
        mainCtrller.setSWDataSourceListener(listener);
        int ret = mainCtrller.init(initParams);
        if (ret != 0) {
            SWLog.error("MultiSdk", "switchMasterToC init error: " + ret);
            reportError(400104, "switchMasterToC init failed: " + ret);
            return;
        }
        markPlayStarted();
        com.nortetec.base.uplog.StatisticsHelper.upStatInfo("START_PLAY");
        com.nortetec.base.uplog.StatisticsHelper.upLogH265Info();
        mainCtrller.startPlay();
    }

    /**
     * Pushes the main token to LogBean; tokens longer than 32 characters also set the merchant id
     * to the part after the first 32. Example: a 40-character token gives its last 8 characters.
     */
    private void applyLogTokens() {
        if (TextUtils.isEmpty(mainServerToken)) return;
        LogBean.setServerToken(mainServerToken);
        if (mainServerToken.length() > 32) {
            LogBean.setMerchantId(mainServerToken.substring(32));
        }
    }

    /**
     * Sets the main controller's remote keyboard from multiCtrlConfig (default true), logging
     * rather than throwing on failure.
     */
    private void applyInputMode() {
        try {
            if (mainCtrller == null) return;
            boolean active = isRemoteKeyboardActive(multiCtrlConfig);
            SWLog.info("MultiSdk", "applyMasterRemoteKeyboard active=" + active);
            mainCtrller.setRemoteKeyboardActive(active);
        } catch (Exception e) {
            SWLog.exception("applyMasterRemoteKeyboard", e);
        }
    }

    /**
     * Posts through the view so the change runs on its UI thread; exceptions are logged.
     */
    private void setLocalInputActiveDeferred(final boolean active) {
        try {
            if (sdkView == null) return;
            sdkView.post(new Runnable() {
                @Override
                public void run() {
                    setLocalInputActive(active);
                }
            });
        } catch (Exception e) {
            SWLog.exception("setLocalInputActive", e);
        }
    }

    private void setLocalInputActive(boolean active) {
        try {
            if (sdkView != null) {
                sdkView.setLocalInputActive(active);
            }
        } catch (Exception e) {
            SWLog.exception("setLocalInputActive inner", e);
        }
    }

    /**
     * Replaces any old callback, then forwards typed text as UTF-8 to sendInputString and each key
     * down as a press-and-release through sendKeyEvent(-1, keyCode), reaching main and slaves.
     */
    private void setupLocalKeyboardProxy() {
        clearSdkViewCallbacks();
        if (sdkView == null) {
            SWLog.warn("MultiSdk", "setupLocalKeyboardProxy: mSdkView is null, skip");
            return;
        }
        sdkView.setSdkViewCallback(new SdkView.SdkViewCallback() {
            @Override
            public void onTextChanged(String text) {
                try {
                    sendInputString(text.getBytes("UTF-8"));
                } catch (Exception e) {
                    SWLog.exception("setupLocalKeyboardProxy onTextChanged", e);
                }
            }

            @Override
            public void onKeyDown(int keyCode) {
                sendKeyEvent(-1, keyCode);
            }
        });
        SWLog.info("MultiSdk", "setupLocalKeyboardProxy: local keyboard forwarding enabled");
    }

    /**
     * Removes the callback and deactivates local input on the view's thread.
     */
    private void clearSdkViewCallbacks() {
        if (sdkView == null) return;
        sdkView.setSdkViewCallback(null);
        setLocalInputActiveDeferred(false);
    }

    /**
     * Attaches a listener to the render view from getSwDisplay so touches are copied to slaves; a
     * listener set earlier by this method is detached first.
     */
    private void setupTouchProxy() {
        detachTouchProxy();
        if (sdkView == null) {
            SWLog.warn("MultiSdk", "setupTouchProxy: mSdkView is null, skip");
            return;
        }
        View renderView = sdkView.getSwDisplay();
        if (renderView == null) {
            SWLog.warn("MultiSdk", "setupTouchProxy: renderView (getSwDisplay) is null, skip");
            return;
        }
        SWLog.info("MultiSdk", "setupTouchProxy: touch interception enabled on render view");
        renderView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return dispatchTouch(view, event);
            }
        });
        touchView = renderView;
    }

    /**
     * Called on the view's UI thread for each touch event of the render view.
     */
    private boolean dispatchTouch(View v, MotionEvent event) {
        // 触摸同时转发到从实例，不消费事件
        if (wssManagers.isEmpty()) return false;
        handleTouchEvent(event, v);
        return false;
    }

    /**
     * Removes the listener set by setupTouchProxy; a second call does nothing.
     */
    private void detachTouchProxy() {
        if (touchView == null) return;
        touchView.setOnTouchListener(null);
        touchView = null;
    }

    /**
     * Maps the masked action to DOWN, UP or MOVE and ignores others, then sends each pointer's
     * coordinates and pressure with the view size. Lifted pointers are marked -1: UP and CANCEL
     * mark all, POINTER_UP only the lifted index. Example: two fingers with the second lifting
     * send action UP with pointsX [x0, -1].
     */
    private void handleTouchEvent(MotionEvent event, View view) {
        int action = event.getActionMasked();
        int swAction;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                swAction = MotionEvent.ACTION_DOWN;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL:
                swAction = MotionEvent.ACTION_UP;
                break;
            case MotionEvent.ACTION_MOVE:
                swAction = MotionEvent.ACTION_MOVE;
                break;
            default:
                return;
        }
        int count = event.getPointerCount();
        int[] pointsX = new int[count];
        int[] pointsY = new int[count];
        float[] pressure = new float[count];
        for (int i = 0; i < count; i++) {
            int x = (int) event.getX(i);
            int y = (int) event.getY(i);
            float pre = event.getPressure(i);
            pointsX[i] = x;
            pointsY[i] = y;
            pressure[i] = pre;
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            Arrays.fill(pointsX, 0, count, -1);
            Arrays.fill(pointsY, 0, count, -1);
            Arrays.fill(pressure, 0, count, -1.0f);
        } else if (action == MotionEvent.ACTION_POINTER_UP) {
            int actIndex = event.getActionIndex();
            int actId = event.getPointerId(actIndex);
            if (0 <= actIndex && actIndex < count) {
                pointsX[actIndex] = -1;
                pointsY[actIndex] = -1;
                pressure[actIndex] = -1.0f;
            }
        }
        // The view's size in pixels accompanies the raw coordinates.
        int width = view.getWidth();
        int height = view.getHeight();
        // A snapshot taken under the map's lock, since the worker thread adds and clears managers.
        List managers;
        synchronized (wssManagers) {
            managers = new ArrayList(wssManagers.values());
        }
        for (Iterator it = managers.iterator(); it.hasNext(); ) {
            SWCoreSDKManage mgr = (SWCoreSDKManage) it.next();
            mgr.sendTouchEventByPhysical(swAction, count, pointsX, pointsY, pressure, width, height, 0);
        }
    }

    /**
     * One listener object per manager, bound to this MultiSdk.
     */
    private SWManageListener createWssListener() {
        return new SlaveManageListener(this);
    }

    private void logInitMessage(String message) {
        SWLog.warn("MultiSdk", "init " + message);
    }

    /**
     * Stores the error for notifyInitFail, logs it and passes it to callback when set.
     */
    private void reportError(int errorCode, String message) {
        lastErrorCode = errorCode;
        lastErrorMessage = message;
        SWLog.error("MultiSdk", "Error " + errorCode + ": " + message);
        if (callback != null) callback.onError(errorCode, message);
    }

    /**
     * Reports to callback, uploads the secondary code and message to statistics, and tells
     * bgsCallback.
     */
    private void reportConnectFail(int errorCode, String message, int bgsErrorCode, String bgsMessage) {
        reportError(errorCode, message);
        StatisticsHelper.upErrLog(bgsErrorCode, bgsMessage);
        if (bgsCallback != null) bgsCallback.onConnectFail(bgsErrorCode, bgsMessage);
    }

    /**
     * Integer values pass through and other Numbers are truncated, for example 3.7 gives 3; null
     * maps, missing keys and other types give the default.
     */
    private static int intOrDefault(Map map, String key, int defaultValue) {
        if (map == null) return defaultValue;
        Object value = map.get(key);
        if (value instanceof Integer) return (Integer) value;
        if (value instanceof Number) return ((Number) value).intValue();
        return defaultValue;
    }

    /**
     * Only Boolean values count; the string "true" gives the default.
     */
    private static boolean boolOrDefault(Map map, String key, boolean defaultValue) {
        if (map == null) return defaultValue;
        Object value = map.get(key);
        if (value instanceof Boolean) return (Boolean) value;
        return defaultValue;
    }

    /**
     * Non-String values give null.
     */
    private static String stringOrNull(Map map, String key) {
        if (map == null) return null;
        Object value = map.get(key);
        if (value instanceof String) return (String) value;
        return null;
    }

    // Android 键码转换为 Linux input 键码
    private static int mapKeyCode(int keyCode) {
        // Ten keys are translated; any other key code passes through unchanged.
        switch (keyCode) {
            case KeyEvent.KEYCODE_HOME:
                return 172;
            case KeyEvent.KEYCODE_BACK:
                return 158;
            case KeyEvent.KEYCODE_MENU:
                return 139;
            case KeyEvent.KEYCODE_DPAD_UP:
                return 103;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                return 108;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                return 105;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                return 106;
            case KeyEvent.KEYCODE_DPAD_CENTER:
                return 28;
            case KeyEvent.KEYCODE_VOLUME_UP:
                return 115;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                return 114;
            default:
                return keyCode;
        }
    }

    /**
     * 0 becomes 1 and 1 becomes 2; other values, including 2, pass through.
     */
    private static int toSwActionType(int action) {
        return action == 0 ? 1 : action == 1 ? 2 : action;
    }

    /**
     * 1 becomes 0 and 2 becomes 1; other values pass through.
     */
    private static int toDisplayActionType(int action) {
        return action == 1 ? 0 : action == 2 ? 1 : action;
    }

    /**
     * Statistics upload endpoint used by preLoad.
     */
    private static String statisticsUploadUrl() {
        return "https://stat.cloudphone.example/stat/info/collection";
    }

}
