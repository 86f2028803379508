/*
 * Holds the shared state and callback hooks of a stream source that a player drives: formats,
 * tracking data, listeners, an id and connection flags. Most operations here have empty bodies or
 * return a fixed code (-1, -3, -5, 0 or false), and SdkPlayerSoftImpl casts the source it is given
 * to SmartDataSource. A player sets the id and the audio listener before it starts, reads
 * commonStates while running, and release() drops commonStates. Setters only store a value, except
 * setSdkTrackingData and setCustomPermission, which each update a second field as well.
 */
package com.smart.play;

import android.view.MotionEvent;

import checklink.BaseInfo;
import app.checklink.CommonStates;
import com.smart.play.HardVideoDecoder;
import app.checklink.SdkController;
import checklink.SdkTrackingData;
import app.checklink.TransportType;
import com.smart.base.InternalListener;
import com.smart.base.PlayInfo;

public class DataSource {
    /**
     * Receives the source itself when its audio stream changes; SdkPlayerSoftImpl registers one in
     * setDataSource and reacts by creating its audio decoder once per start.
     */
    public interface AudioStreamChangedListener {
        void onAudioStreamChanged(DataSource ds);
    }

    /**
     * Video counterpart: onVideoStreamChanged carries the new width and height plus a flag.
     */
    public interface VideoStreamChangedListener {
        void onVideoStreamAvailable(DataSource ds, int i);
        void onVideoStreamChanged(DataSource ds, int w, int h, boolean v4);
    }

    public static final int ACTION_KEY_DOWN = 1;
    public static final int ACTION_KEY_UP = 2;
    public static final int P_SENSOR_ACCELEROMETER = 1;
    public static final int P_SENSOR_CAMERA = 14;
    public static final int P_SENSOR_COMPASS = 3;
    public static final int P_SENSOR_GRAVITY = 4;
    public static final int P_SENSOR_GYROSCOPE = 7;
    public static final int P_SENSOR_LIGHT = 8;
    public static final int P_SENSOR_LOCATION = 12;
    public static final int P_SENSOR_MAGNETICFIELD = 2;
    public static final int P_SENSOR_MIC = 13;
    public static final int P_SENSOR_PRESSURE = 10;
    public static final int P_SENSOR_PROXIMITY = 9;
    public static final int P_SENSOR_STEPCOUNTER = 5;
    public static final int P_SENSOR_STEPDETECTOR = 6;
    public static final int P_SENSOR_TEMPERATURE = 11;
    /**
     * Stream masks are bit flags: AV is 3 = AUDIO (1) | VIDEO (2), so mask & STREAM_MASK_VIDEO is
     * nonzero for both VIDEO and AV.
     */
    public static final int STREAM_MASK_AUDIO = 1;
    public static final int STREAM_MASK_AV = 3;
    public static final int STREAM_MASK_VIDEO = 2;
    /**
     * The first four touch codes equal MotionEvent's ACTION_DOWN (0), ACTION_UP (1), ACTION_MOVE
     * (2) and ACTION_CANCEL (3); TOUCH_ROLLER (4) has no such counterpart among them.
     */
    public static final int TOUCH_CANCEL = 3;
    public static final int TOUCH_DOWN = 0;
    public static final int TOUCH_MOVE = 2;
    public static final int TOUCH_ROLLER = 4;
    public static final int TOUCH_UP = 1;
    public static final int TYPE_BACKGROUND = 1;
    public static final int TYPE_FOREGROUND = 2;
    /**
     * Static, so one protocol type is shared by every DataSource in the process; setting it
     * through one instance changes it for all.
     */
    public static TransportType mProtocolType;
    /**
     * Private unlike videoFormat, so the audio format is reached only through getAudioFormat and
     * setAudioFormat; both formats use the VideoFormatInfo type.
     */
    private VideoFormatInfo audioFormat;
    /**
     * Filled from sdkTrackingData.baseInfo by setSdkTrackingData, but also public and writable
     * directly.
     */
    public BaseInfo baseInfo;
    /**
     * Cleared by release(); SdkPlayerSoftImpl.onPhoneRotation reads commonStates.started and skips
     * rotating its activity while it is true, and once this is null that check no longer blocks
     * rotation.
     */
    public CommonStates commonStates;
    public InternalListener internalListener;
    public SdkTrackingData sdkTrackingData;
    public HardVideoDecoder.VideoStreamFormat tcpVideoFormat;
    public VideoFormatInfo videoFormat;
    public int videoHeight;
    public VideoStreamChangedListener mOnVideoStreamChangedListener = null;
    public AudioStreamChangedListener mOnAudioStreamChangedListener = null;
    public boolean started = false;
    private PlayInfo.VideoLevel[] videoLevels = null;
    public byte[] lock = new byte[0];
    public int videoWidth = 0;
    /**
     * SdkPlayerSoftImpl.setDataSource writes the player's own id here through setId, so player and
     * source log the same id.
     */
    public int mId = 0;
    public boolean isChangeVideoDecodeType = false;
    /**
     * Volatile so a write on one thread is seen by other threads without taking a lock.
     */
    public volatile boolean isErrCodeReport = false;
    public boolean mUseWs = false;
    public boolean autoTcp = true;
    public boolean customPermission = false;

    public int avConf(int i, int i2, int i3, int i4) {
        return -1;
    }

    public int aAVTransReq(int i) {
        return -1;
    }

    public void setOnVideoStreamChangedListener(VideoStreamChangedListener onStreamChangedListener) {
        this.mOnVideoStreamChangedListener = onStreamChangedListener;
    }

    public void setOnAudioStreamChangedListener(AudioStreamChangedListener onAudioStreamChangedListener) {
        this.mOnAudioStreamChangedListener = onAudioStreamChangedListener;
    }

    public int getVideoLevel() {
        return -1;
    }

    public VideoFormatInfo getVideoFormat() {
        return this.videoFormat;
    }

    public VideoFormatInfo getAudioFormat() {
        return this.audioFormat;
    }

    public HardVideoDecoder.VideoStreamFormat getTcpVideoFormat() {
        return this.tcpVideoFormat;
    }

    public void setVideoFormat(VideoFormatInfo videoFormatInfo) {
        this.videoFormat = videoFormatInfo;
    }

    public void setAudioFormat(VideoFormatInfo videoFormatInfo) {
        this.audioFormat = videoFormatInfo;
    }

    public void setTcpVideoFormat(HardVideoDecoder.VideoStreamFormat videoStreamFormat) {
        this.tcpVideoFormat = videoStreamFormat;
    }

    public void setCommonStates(CommonStates commonStates) {
        this.commonStates = commonStates;
    }

    /**
     * baseInfo is copied from the tracking data only when it is non-null; passing null clears
     * sdkTrackingData but leaves the previous baseInfo in place.
     */
    public void setSdkTrackingData(SdkTrackingData sdkTrackingData) {
        this.sdkTrackingData = sdkTrackingData;
        if (sdkTrackingData != null) {
            this.baseInfo = sdkTrackingData.baseInfo;
        }
    }

    public void onWebrtcSdp(String str) {
    }

    public void onWebrtcCandidate(String str) {
    }

    /**
     * Drops the state code and calls the no-argument overload, so an override of
     * onGetWebrtcState() is reached from either form.
     */
    public void onGetWebrtcState(int i) {
        onGetWebrtcState();
    }

    public void onGetWebrtcState() {
    }

    public void onGetWebrtcPlayInfo(String str) {
    }

    public void sendWebrtcCandidate(String str, int i, String str2) {
    }

    public void sendWebrtcSdp(String str) {
    }

    public void onReconnect(int i, int i2) {
    }

    public void setReconnectable(boolean z) {
    }

    public void onCreateWebrtcClient(int i) {
    }

    public void onReCreateWebrtcClient() {
    }

    public void handleDisconnect(int i, String str) {
    }

    public int sendCandidate(String str, String str2, int i) {
        return -1;
    }

    public int sendAnswer(String str) {
        return -1;
    }

    /**
     * Only commonStates is cleared; formats, listeners and tracking data stay set.
     * SdkPlayerSoftImpl.release calls this and then drops its own reference to the source.
     */
    public void release() {
        this.commonStates = null;
    }

    public void pause() {
    }

    public void resume() {
    }

    /**
     * Returns -1 here; SdkPlayerSoftImpl.start hands this value back to its caller unchanged and
     * marks itself started regardless.
     */
    public int start() {
        return -1;
    }

    public int reStart() {
        return -1;
    }

    public void stop() {
    }

    public int requestMenu() {
        return -1;
    }

    public int requestBack() {
        return -1;
    }

    public int requestHome() {
        return -1;
    }

    public int requestReconnect() {
        return -1;
    }

    public int sendControlGrant(boolean z) {
        return -1;
    }

    public int avPlay(int i) {
        return -1;
    }

    /**
     * The string and transparent-message sends return -3, unlike the -1 most other requests here
     * give back.
     */
    public int sendString(String str) {
        return -3;
    }

    public int sendTransparentMsgReq(int i, byte[] bArr, String str) {
        return -3;
    }

    public int sendTransparentMsgReq(int i, String str, String str2) {
        return -3;
    }

    public int sendTransparentMsgRes(int i, int i2, String str) {
        return -3;
    }

    public int setStreamParams(int i, int i2, int i3, int i4, int i5, int i6, String str, String str2) {
        return -1;
    }

    public int screenSharing(int i) {
        return -1;
    }

    public int screenCast(int i) {
        return -1;
    }

    public int sendCopy(String str) {
        return -1;
    }

    public void sendIframe() {
    }

    public long getRef() {
        return 0L;
    }

    public int getId() {
        return -1;
    }

    public int currentControlMode() {
        return -1;
    }

    public void setInternalListener(InternalListener yspVideoViewListener) {
        this.internalListener = yspVideoViewListener;
    }

    public boolean started() {
        return false;
    }

    public void collectDecodeTime(int i) {
    }

    /**
     * SdkPlayerSoftImpl.start calls resetTime(true) right after start().
     */
    public void resetTime(boolean z) {
    }

    public void collectVideoRenderer() {
    }

    public void setNoOpsTimeOut(long j, long j2) {
    }

    public int sendAudioHead(int i, int i2, int i3) {
        return -1;
    }

    public int sendAudio(int i, byte[] bArr) {
        return -1;
    }

    public int getVideoFrameCount() {
        return 0;
    }

    public void setDiscardVideoFrameNum(int i) {
    }

    public int sendVideoHead(int i, int i2, int i3, byte[] bArr, byte[] bArr2) {
        return -1;
    }

    public int sendVideo(int i, byte[] bArr) {
        return -1;
    }

    public int setSessionId(String str) {
        return -5;
    }

    public void setId(int i) {
        this.mId = i;
    }

    public void setUseWs(boolean z) {
        this.mUseWs = z;
    }

    public void setAutoTcp(boolean z) {
        this.autoTcp = z;
    }

    public void setChangeVideoDecodeType(boolean z) {
        this.isChangeVideoDecodeType = z;
    }

    public int setConnectParams(String str, String str2, String str3, String str4, String str5, int i, int i2, int i3) {
        return -1;
    }

    /**
     * Writes both this instance's flag and the static SdkController.customPermissions, so the
     * static holds whatever the most recent call on any instance set.
     */
    public void setCustomPermission(boolean z) {
        this.customPermission = z;
        SdkController.customPermissions = z;
    }

    public void setFixedResolution(boolean z) {
    }

    public void stopByChange() {
    }

    public void audioPauseOrResume(boolean z) {
    }

    public void netPause() {
    }

    public void netResume() {
    }

    public void setObserver(SdkMsgObserver sDKMsgObserver) {
    }

    public void setYSPlayInfo(PlayInfo playInfo) {
    }

    public void setGateWayControlInfo(String str, int i) {
    }

    public int popVideoFrame(DecoderInputBuffer decoderInputBuffer, Integer num) {
        return -1;
    }

    public int popAudioFrame(DecoderInputBuffer decoderInputBuffer, int i) {
        return -1;
    }

    public int sendInputLocation(float f, float f2, float f3, float f4, float f5, float f6, float f7, float f8, String str) {
        return -1;
    }

    public int writeSensor(int i, float f, float f2, float f3) {
        return -1;
    }

    public void setInputChange(int i) {
    }

    public int keepLive() {
        return -1;
    }

    public int sendKeyEvent(int i, int i2) {
        return -1;
    }

    public void onTouchEvent(int i, int i2, int[] iArr, int[] iArr2, float[] fArr, int[] iArr3, MotionEvent motionEvent) {
    }

    public void setRotation(int i, int i2) {
    }
}
