// Plain stand-in for the "smart" cloud-phone SDK's player (com.smart.play.PlayManager), written for
// this project. The real player decodes and renders the remote device's stream with native code,
// which this build does not have: nothing is ever streaming here, so the commands below are
// refused (-1) or ignored, and the few settings are only kept.
package com.smart.play;

import android.util.Log;

public class PlayManager {
    protected static final String TAG = "PlayManager";
    private static String logSource;
    private static boolean handleNotSupportVideo;
    private static String h265Host;

    protected String instanceNo;
    protected boolean sendCommand = true;
    protected boolean volumeOn = true;

    public static void setLogSource(String source) { logSource = source; }
    public static void setHandleNotSupportVideo(boolean handle) { handleNotSupportVideo = handle; }
    public static void setH265Host(String host) { h265Host = host; }
    public static void release() { Log.i(TAG, "release"); }

    public int setStreamProfile(int width, int height, int fps, int bitrate) { return -1; }
    public void requestKeyFrame() {}
    public void sendKey(int action, int keyCode) {}
    public int enableSendCommand(boolean isSend) { sendCommand = isSend; return 0; }
    public boolean isEnableSendCommand() { return sendCommand; }
    public String getInstanceNo() { return instanceNo; }
    public boolean isVolumeOn() { return volumeOn; }
    public void setAudioPlay(boolean play) { volumeOn = play; }
    public void openCamera() {}
    public void openMic() {}
    public void pause() {}
    public void resume() {}
    public void sendCopy(String text) {}
    public void sendString(String text) {}
    public int sendSensor(int sensor, float x, float y, float z) { return -1; }
    public int sendTransMsg(int type, String msg, String service) { return -1; }
    public void setAutoControlQuality(boolean value) {}
    public void setRotation(int rotationType, int interval) {}
}
