// Plain stand-in for the "smart" cloud-phone SDK's player (com.smart.play.PlayManager), written for
// this project. The real player decodes and renders the remote device's stream with native code,
// which this build does not have: the commands the app sends (keys, clipboard, stream profile,
// camera, microphone, sensors) are recorded in [received] and acknowledged, the rest are refused
// (-1) or ignored, and the few settings are only kept.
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

    /** What the app sent to the cloud phone, oldest first ("key 1 4", "copy text", ...); printed as "[cloud phone] ...". */
    public static final java.util.List<String> received = new java.util.ArrayList<>();

    protected static void receive(String what) {
        received.add(what);
        System.out.println("[cloud phone] " + what);
    }

    public int setStreamProfile(int width, int height, int fps, int bitrate) { receive("profile " + width + "x" + height + " " + fps + "fps " + bitrate); return 0; }
    public void requestKeyFrame() {}
    public void sendKey(int action, int keyCode) { receive("key " + action + " " + keyCode); }
    public int enableSendCommand(boolean isSend) { sendCommand = isSend; return 0; }
    public boolean isEnableSendCommand() { return sendCommand; }
    public String getInstanceNo() { return instanceNo; }
    public boolean isVolumeOn() { return volumeOn; }
    public void setAudioPlay(boolean play) { volumeOn = play; }
    public void openCamera() { receive("camera on"); }
    public void openMic() { receive("microphone on"); }
    public void pause() {}
    public void resume() {}
    public void sendCopy(String text) { receive("copy " + text); }
    public void sendString(String text) {}
    public int sendSensor(int sensor, float x, float y, float z) { receive("sensor " + sensor); return 0; }
    public int sendTransMsg(int type, String msg, String service) { return -1; }
    public void setAutoControlQuality(boolean value) {}
    public void setRotation(int rotationType, int interval) {}
}
