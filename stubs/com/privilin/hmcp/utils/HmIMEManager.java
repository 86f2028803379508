// Plain stand-in for the Haima cloud-play SDK (renamed com.privilin.hmcp), written for this project:
// its input-method manager: there is no cloud IME here, so no activity is held and the IME has no name.
package com.privilin.hmcp.utils;

import android.app.Activity;

public final class HmIMEManager {
    public static final String TAG = "HmIMEManager";
    private static final HmIMEManager INSTANCE = new HmIMEManager();

    public interface HmKeyBoardListener {
        void onKeyBoardHide();
    }

    public static HmIMEManager getInstance() {
        return INSTANCE;
    }

    public static Activity getGlobleActivity() {
        return null;
    }

    public String getInputMethodName() {
        return "";
    }
}
