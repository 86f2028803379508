// Stand-in for the QQ open SDK's entry point (com.tencent.tauth.Tencent, the SDK is not served), written
// for this project from its caller (ShareHelper). A plain stand-in: it cannot hand a share to the QQ app.
// createInstance gives null for an empty app id, as the SDK does; a share to QQ or Qzone with the QQ app
// (com.tencent.mobileqq) missing ends as the SDK ends it, with the download-QQ dialog (TDialog); with QQ
// present the listener gets an error, since this stand-in has no way to talk to it.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.open.TDialog;

public class Tencent {
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";

    private final String appId;
    private final Context context;

    private Tencent(String appId, Context context) {
        this.appId = appId;
        this.context = context;
    }

    /** A handle for [appId], or null when the id is empty. */
    public static synchronized Tencent createInstance(String appId, Context context) {
        if (TextUtils.isEmpty(appId)) return null;
        return new Tencent(appId, context.getApplicationContext());
    }

    public String getAppId() {
        return appId;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        share(activity, listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        share(activity, listener);
    }

    private void share(Activity activity, IUiListener listener) {
        if (!isQQInstalled()) {
            new TDialog(activity, "", appId).show();
        } else if (listener != null) {
            listener.onError(new UiError(-6, "QQ分享不可用", null));
        }
    }

    private boolean isQQInstalled() {
        try {
            context.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
