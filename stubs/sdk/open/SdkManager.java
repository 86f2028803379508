// Plain stand-in for the Tencent open SDK's manager (sdk.open.SdkManager), written for this project: QQ
// is not installed here, so no request registers a listener (getListener answers null) and no result
// is handled.
package sdk.open;

import android.content.Intent;

import authapi.AuthListener;

public final class SdkManager {
    private static final SdkManager INSTANCE = new SdkManager();

    public static SdkManager getInstance() {
        return INSTANCE;
    }

    public AuthListener getListener(int requestCode) {
        return null;
    }

    public void handleResult(Intent intent, AuthListener listener) {
    }
}
