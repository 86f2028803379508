/*
 * SDK facade for controlling a main instance together with a list of synced sub-instances.
 * Lifecycle calls, instance additions and instance changes go to BaseSdk methods. Text, clipboard,
 * removal, status, sync and configuration commands go to phoneCtrlManager. Each of these silently
 * does nothing while phoneCtrlManager is null, except queryInstanceStatus, which reports failure.
 */
package com.smart.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.smart.sdk.base.ISdk;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CloudPhoneCtrlSdk extends BaseSdk implements ISdk {
    @Override
    public void init(HashMap conf) {
        super.initPhoneControl(conf);
    }

    @Override
    public void start(String appKey, String secret) {
        super.baseStart("CloudPhoneControl", appKey, secret);
    }

    @Override
    public void stop() {
        super.baseStop();
    }

    @Override
    public void resume() {
        super.resume();
    }

    @Override
    public void pause() {
        super.pause();
    }

    public static void load(Application context, HashMap restConfig) {
        preLoad(context, restConfig);
    }

    public CloudPhoneCtrlSdk(Context context){
        super(context);
    }

    public CloudPhoneCtrlSdk(Activity context){
        super(context);
    }

    /**
     * Sends through the inherited sendString first, then hands the same text and the instance list
     * to phoneCtrlManager; null or empty text sends nothing.
     */
    public void sendString(String text, List<String> fromInstanceNo) {
        if (phoneCtrlManager == null || text == null || text.isEmpty())
            return;

        sendString(text);

        phoneCtrlManager.b(text, fromInstanceNo);
    }

    /**
     * Same order as sendString, using the inherited sendCopy.
     */
    public void sendCopy(String text, List<String> fromInstanceNo) {
        if (phoneCtrlManager == null || text == null || text.isEmpty())
            return;

        sendCopy(text);

        phoneCtrlManager.a(text, fromInstanceNo);
    }


    public void addInstances(List<String> instanceIps) {
        // Each number becomes an Instance with proxy set to true before the list is passed on for
        // connection info.
        ArrayList<Instance> instanceList = new ArrayList<Instance>(instanceIps.size());
        for (int i = 0; i < instanceIps.size(); i++) {
            Instance ins = new Instance();
            ins.setNo(instanceIps.get(i));
            ins.setProxy(true);
            instanceList.add(ins);
        }

        getInstanceConnectInfo(instanceList);
    }

    public void addInstances(Instance[] instances) {
        // Arrays.asList gives a fixed-size list backed by the caller's array.
        getInstanceConnectInfo(Arrays.asList(instances));
    }

    @Override
    public void changeInstance(String appKey, String secret, String mainInstanceNo, List<String> subInstanceNos) {
        // Checks run in order: key and secret, main instance, sub-instance list. The first failure
        // reports its error code through the callback, if set, and the base change is skipped.
        if (appKey == null || appKey.isEmpty() || secret == null || secret.isEmpty())
        {
            if (getSdkCallback() != null)
                getSdkCallback().onCtrlError(60501001, "accessKey为空");
            return;
        }

        if (mainInstanceNo == null || mainInstanceNo.isEmpty())
        {
            if (getSdkCallback() != null)
                getSdkCallback().onCtrlError(60503006, "主控实例编号不能为空");
            return;
        }

        if (subInstanceNos == null || subInstanceNos.isEmpty()) {
            if (getSdkCallback() != null)
                getSdkCallback().onCtrlError(60503005, "从控列表不能为空");
            return;
        }

        super.changeInstance(appKey, secret, mainInstanceNo, subInstanceNos);
    }

    public void removeInstances(List<String> instanceIps) {
        if (phoneCtrlManager != null) {
            phoneCtrlManager.b(instanceIps);
        }
    }

    public void queryInstanceStatus(QueryCtrlInstanceCallback cb) {
        if (phoneCtrlManager != null) {
            phoneCtrlManager.a(cb);
        } else if (cb != null) {
            cb.onQueryFailed();
        }
    }

    public void closeSync(List<String> instanceNo) {
        // closeSync and openSync differ only in the false or true flag passed with the instance
        // numbers.
        if (phoneCtrlManager != null)
            phoneCtrlManager.a(false, instanceNo);
    }

    public void openSync(List<String> instanceNo) {
        if (phoneCtrlManager != null)
            phoneCtrlManager.a(true, instanceNo);
    }


    @Override
    public void switchMainCtrl(String instanceNo) {
        super.switchMainCtrl(instanceNo);
    }

    public String getMainInstanceNo() {
        return getInstanceNo();
    }

    public void changeConf(Map<String, Object> conf) {
        if (phoneCtrlManager == null)
            return;

        if (conf == null || conf.isEmpty())
            return;

        // Only the inputMode entry is forwarded, copied into a fresh map; other keys are ignored,
        // and a null or empty map or a missing manager does nothing.
        if (conf.containsKey("inputMode")) {
            HashMap setting = new HashMap<>();
            setting.put("inputMode", conf.get("inputMode"));
            phoneCtrlManager.b(setting);
        }
    }
}
