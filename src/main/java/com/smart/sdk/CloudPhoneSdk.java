package com.smart.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.HashMap;

/**
 * Single-phone front end, the counterpart of CloudPhoneCtrlSdk: it hands init, start and stop to
 * BaseSdk's cloud-phone flow.
 */
public class CloudPhoneSdk extends BaseSdk {
    public CloudPhoneSdk(Context context) {
        super(context);
    }

    public CloudPhoneSdk(Activity activity) {
        super(activity);
    }

    public static void load(Application application, HashMap config) {
        preLoad(application, config);
    }

    public void init(HashMap config) {
        initPhone(config);
    }

    public void start(String accessKey, String accessSecretKey) {
        startPhone(accessKey, accessSecretKey);
    }

    public void stop() {
        stopPhone();
    }
}
