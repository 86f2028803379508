// Plain stand-in for the Nortetec play SDK's manager (com.nortetec.play.PlaySdkManager), written for
// this project: the two error steps the project forwards. No player runs in this build, so the
// errors are only logged.
package com.nortetec.play;

import android.util.Log;

public class PlaySdkManager {
    private static final String TAG = "PlaySdkManager";

    public static void handleHardDecodeError(PlaySdkManager manager, int errorCode, String message) {
        Log.w(TAG, "hard decode error " + errorCode + ": " + message);
    }

    public static void handleJavaException(PlaySdkManager manager, Exception exception, String message) {
        Log.w(TAG, "java exception: " + message, exception);
    }
}
