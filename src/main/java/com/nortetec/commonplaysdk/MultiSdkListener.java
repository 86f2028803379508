/*
 * Receives multi-server callbacks from the core SDK listener interface and re-posts each one onto
 * the handler that MultiSdk exposes. Every change to MultiSdk's shared sets (connected wss codes,
 * connected slaves, slave connection keys) and every outgoing listener call therefore runs there,
 * in arrival order. Handlers first resolve the incoming wss code, then update those sets and call
 * MultiSdk's static helpers, and finally report to MultiSdk's listener when one is set. Slaves are
 * tracked both by id and by an id-plus-connection-type key; MultiSdk.isSlaveStillConnected is
 * consulted before an id is dropped.
 */
package com.nortetec.commonplaysdk;

import android.text.TextUtils;

import com.baidu.armvm.log.SWLog;
import com.nortetec.play.coresdk.SWManageListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 多实例 SDK 内部 WSS 接收通知类。
 */
class MultiSdkListener implements SWManageListener {
    private static final String TAG = "MultiSdk";

    /**
     * The owning MultiSdk. Every handler reads and writes its state only through MultiSdk's static
     * accessors.
     */
    private final MultiSdk multiSdk;

    public MultiSdkListener(MultiSdk multiSdk) {
        this.multiSdk = multiSdk;
    }

    /** 供投递到主线程的任务调用：WSS 回退。 */
    public static void postFallback(MultiSdkListener listener, String wssCode, int err) {
        listener.handleFallback(wssCode, err);
    }

    /** 供投递到主线程的任务调用：从实例断开或连接失败。 */
    public static void postSlaveDisconnect(MultiSdkListener listener, String instanceId, int err) {
        listener.handleSlaveDisconnected(instanceId, err);
    }

    /** 供投递到主线程的任务调用：WSS 全部连通。 */
    public static void postAllConnected(MultiSdkListener listener, String wssCode) {
        listener.handleAllConnected(wssCode);
    }

    /** WSS 全部连通的处理。 */
    private void handleAllConnected(String wssCode) {
        // Resolved first, so the code added to the set and compared below is the resolved form.
        wssCode = MultiSdk.resolveWssCode(multiSdk, wssCode);

        SWLog.f(TAG, "WSS all connected: " + wssCode);

        // Recorded before handleWssConnected runs, so that call already sees this code as
        // connected.
        MultiSdk.connectedWssCodesOf(multiSdk).add(wssCode);

        MultiSdk.handleWssConnected(multiSdk, wssCode);

        // 同一 wss 服务上的其他连接一并视为连通
        List<String> codes = new ArrayList<>(MultiSdk.wssServersOf(multiSdk).keySet());

        for (String code : codes) {
            if (MultiSdk.isSameWssServer(multiSdk, code, wssCode)) {
                MultiSdk.connectedWssCodesOf(multiSdk).add(code);

                MultiSdk.handleWssConnected(multiSdk, code);
            }
        }
    }

    /** WSS 回退的处理。 */
    private void handleFallback(String wssCode, int err) {
        wssCode = MultiSdk.resolveWssCode(multiSdk, wssCode);

        SWLog.g(TAG, "WSS fallback: code=" + wssCode + " err=" + err);

        MultiSdk.handleWssFallback(multiSdk, wssCode, err);
    }

    /** WSS 重连成功的处理。 */
    private void handleReconnected(String wssCode, int connType) {
        // Unlike the all-connected path, the connected code set is not touched here; only
        // MultiSdk.handleWssReconnected is told.
        wssCode = MultiSdk.resolveWssCode(multiSdk, wssCode);

        SWLog.f(TAG, "WSS reconnected: " + wssCode + " connType=" + connType);

        // 重连成功
        MultiSdk.handleWssReconnected(multiSdk, wssCode);

        List<String> codes = new ArrayList<>(MultiSdk.wssServersOf(multiSdk).keySet());

        for (String code : codes) {
            if (MultiSdk.isSameWssServer(multiSdk, code, wssCode)) {
                MultiSdk.handleWssReconnected(multiSdk, code);
            }
        }
    }

    /** 从实例连接成功的处理。 */
    private void handleSlaveConnected(String[] slaveInstances, int connType) {
        // A null array is ignored. An empty array reaches the end with an empty list, and no
        // callback is made.
        if (slaveInstances == null) {
            return;
        }

        String connTypeStr = MultiSdk.connTypeName(connType);

        SWLog.f(TAG, "Slave connected: " + Arrays.toString(slaveInstances) + " connType=" + connTypeStr);

        ArrayList<Map<String, Object>> successList = new ArrayList<>();

        // For example, ["a", "", "b"] adds a and b to the connected slaves and their keys and
        // reports two entries; the empty id is skipped.
        for (String instanceId : slaveInstances) {
            if (TextUtils.isEmpty(instanceId)) {
                continue;
            }

            MultiSdk.connectedSlavesOf(multiSdk).add(instanceId);
            MultiSdk.slaveConnKeysOf(multiSdk).add(MultiSdk.slaveConnKey(multiSdk, instanceId, connTypeStr));

            // Error 0 and an empty message mark a success entry; connType is stored as its name
            // string, not the int.
            Map<String, Object> info = MultiSdk.buildInstanceInfo(multiSdk, instanceId, 0, "");
            info.put("connType", connTypeStr);

            successList.add(info);
        }

        // The listener is skipped when no id survived filtering.
        if (MultiSdk.listenerOf(multiSdk) != null && !successList.isEmpty()) {
            MultiSdk.listenerOf(multiSdk).onConnectSuccess(successList);
        }
    }

    /** 从实例连接断开或失败的处理。 */
    private void handleSlaveDisconnected(String instanceId, int err) {
        // For example, a second error for the same id after a disconnect finds it already removed,
        // so it is reported as a connect failure.
        if (MultiSdk.connectedSlavesOf(multiSdk).contains(instanceId)) {
            // 之前有连过，现在检测到断开，就是端断开
            SWLog.g(TAG, "Slave disconnected: " + instanceId + " err=" + err);

            MultiSdk.connectedSlavesOf(multiSdk).remove(instanceId);

            MultiSdk.handleSlaveLost(multiSdk, instanceId);

            if (MultiSdk.listenerOf(multiSdk) != null) {
                MultiSdk.listenerOf(multiSdk).onDisconnect(MultiSdk.buildInstanceInfoList(multiSdk, instanceId, err, ""));
            }
        } else {
            // 之前没连，通知连接失败
            SWLog.g(TAG, "Slave connect fail: " + instanceId + " err=" + err);

            if (MultiSdk.listenerOf(multiSdk) != null) {
                MultiSdk.listenerOf(multiSdk).onConnectFail(MultiSdk.buildInstanceInfoList(multiSdk, instanceId, err, ""));
            }
        }
    }

    /** WSS 正在重连中的处理。 */
    private static void logReconnect(String wssCode, int retry, int err) {
        SWLog.f(TAG, "WSS reconnect: " + wssCode + " retry=" + retry + " err=" + err);
    }

    /** WSS 重连结束且未连上的处理。经该 wss 连接的从实例从本地移除并上报断开。 */
    private void handleReconnectExhausted(int connType, String wssCode, int err) {
        wssCode = MultiSdk.resolveWssCode(multiSdk, wssCode);

        String connTypeStr = MultiSdk.connTypeName(connType);

        SWLog.g(TAG, "WSS disconnected after reconnect exhausted: " + wssCode + " connType=" + connTypeStr + " err=" + err);

        Set<String> disconnected = new HashSet<>();

        // Matching instances are collected into a separate set first, so connectedSlaves is not
        // modified while it is being iterated.
        for (String instanceId : MultiSdk.connectedSlavesOf(multiSdk)) {
            // wssCode has been passed through resolveWssCode, as in the other handlers. An instance
            // with no recorded wss code never matches.
            if (wssCode.equals(MultiSdk.slaveWssCodesOf(multiSdk).get(instanceId))) {
                disconnected.add(instanceId);
            }
        }

        ArrayList<Map<String, Object>> lostList = new ArrayList<>();

        for (String instanceId : disconnected) {
            // Only the key for this connection type is dropped. The id stays among the connected
            // slaves if MultiSdk.isSlaveStillConnected still finds it connected, yet it is
            // reported as lost for this connType either way.
            MultiSdk.slaveConnKeysOf(multiSdk).remove(MultiSdk.slaveConnKey(multiSdk, instanceId, connTypeStr));

            if (!MultiSdk.isSlaveStillConnected(multiSdk, instanceId)) {
                MultiSdk.connectedSlavesOf(multiSdk).remove(instanceId);
            }

            Map<String, Object> info = MultiSdk.buildInstanceInfo(multiSdk, instanceId, err, "");
            info.put("connType", connTypeStr);

            lostList.add(info);
        }

        if (MultiSdk.listenerOf(multiSdk) != null && !lostList.isEmpty()) {
            MultiSdk.listenerOf(multiSdk).onDisconnect(lostList);
        }

        // 没有其他 wss 连接且已无从实例时，通知所有连接断开
        if (MultiSdk.wssServersOf(multiSdk).size() <= 1 && MultiSdk.connectedSlavesOf(multiSdk).isEmpty()) {
            if (MultiSdk.shouldReportAllDisconnected(multiSdk)) {
                MultiSdk.reportError(multiSdk, 400105, "All WSS servers disconnected");
            }
        }
    }

    /** 查询从实例的处理。 */
    private void handleQueryResult(int connType, String queryResult, String wssCode) {
        // The listener receives the whole parsed list even when it is empty; the size is only
        // logged.
        List<String> instances = MultiSdk.queryInstanceList(multiSdk, connType, queryResult);

        SWLog.f(TAG, "WSS query result: code=" + wssCode + " connType=" + MultiSdk.connTypeName(connType) + " count=" + instances.size());

        if (MultiSdk.listenerOf(multiSdk) != null) {
            MultiSdk.listenerOf(multiSdk).onCurrInstanceList(instances);
        }
    }

    @Override
    public void notifyRender(final String id, final byte[] byteArray, final int width, final int height) {
        // Frames are posted like the other callbacks, so onSlaveFrame runs on the handler's
        // thread, not the caller's.
        MultiSdk.handlerOf(multiSdk).post(() -> handleSlaveFrame(id, byteArray, width, height));
    }

    /** 从实例帧的处理。 */
    private void handleSlaveFrame(String id, byte[] byteArray, int width, int height) {
        // A null or empty id becomes "" before the code lookup and is passed on as "".
        String slaveId = TextUtils.isEmpty(id) ? "" : id;

        String slaveCode = MultiSdk.slaveCodeOf(multiSdk, slaveId);

        if (MultiSdk.listenerOf(multiSdk) != null) {
            MultiSdk.listenerOf(multiSdk).onSlaveFrame(slaveCode, slaveId, byteArray, width, height);
        }
    }

    @Override
    public void onMultiServerAllConnected(int connType, final String wssCode) {
        MultiSdk.handlerOf(multiSdk).post(() -> postAllConnected(MultiSdkListener.this, wssCode));
    }

    @Override
    public void onMultiServerControlSuccess(int type, String wssCode, int connType, final String[] connectInstances) {
        // type and wssCode are not used; only the instance ids and the connection type reach the
        // handler.
        MultiSdk.handlerOf(multiSdk).post(() -> handleSlaveConnected(connectInstances, connType));
    }

    @Override
    public void onMultiServerDisconnected(int type, String wssCode, int connType, final int err) {
        // Goes to handleReconnectExhausted, whereas onMultiServerReconnect only logs each retry.
        MultiSdk.handlerOf(multiSdk).post(() -> handleReconnectExhausted(connType, wssCode, err));
    }

    @Override
    public void onMultiServerError(int type, String wssCode, final String instanceId, int err) {
        // An error is handled as a per-instance event; the wss code and type are dropped.
        MultiSdk.handlerOf(multiSdk).post(() -> postSlaveDisconnect(MultiSdkListener.this, instanceId, err));
    }

    @Override
    public void onMultiServerFallback(int type, final String wssCode, int err) {
        MultiSdk.handlerOf(multiSdk).post(() -> postFallback(MultiSdkListener.this, wssCode, err));
    }

    @Override
    public void onMultiServerQueryResult(int type, final String wssCode, final int connType, String queryResult) {
        MultiSdk.handlerOf(multiSdk).post(() -> handleQueryResult(connType, queryResult, wssCode));
    }

    @Override
    public void onMultiServerReconnect(int type, String wssCode, int connType, int err, int retry) {
        // Only logs, so an in-progress retry changes no state.
        MultiSdk.handlerOf(multiSdk).post(() -> logReconnect(wssCode, retry, err));
    }

    @Override
    public void onMultiServerReconnected(int type, String wssCode, final int connType) {
        MultiSdk.handlerOf(multiSdk).post(() -> handleReconnected(wssCode, connType));
    }
}
