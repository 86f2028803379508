/*
 * Holds the state of one playback session and declares every operation a stream source offers,
 * from start and stop through frame popping, input forwarding and video level changes to WebRTC
 * signalling. The state covers tracking data, the control endpoint, the negotiated formats, the
 * video size, the supported encryption list and the stream listeners. Apart from the setters,
 * getters, release and setSdkTrackingData, each method here is a default: void methods do nothing,
 * getKeyEventHandler returns null, the counters and getRef return 0, and the other int methods
 * return a fixed code of -1, -3 or -5. Unless a method is overridden, a caller gets one of these
 * codes and nothing is sent or started.
 */
package com.nortetec.play;

import com.nortetec.base.InternalListener;
import com.nortetec.base.SWPlayInfo;

import java.util.ArrayList;
import java.util.List;

import app.checklink.CommonStates;
import x1.BaseInfo;
import x1.TrackingData;
import app.videodecoder.ConfiguredVideoDecoder;

public class DataSource {

  public CommonStates commonStates;
  public InternalListener internalListener;
  public TrackingData sdkTrackingData;
  public BaseInfo baseInfo;

  /**
   * Clears only the four collaborator references. Formats, listeners, the control endpoint, the
   * flags and the id keep their values, so an instance used again after release still carries the
   * old settings.
   */
  public void release() {
    commonStates = null;
    internalListener = null;
    sdkTrackingData = null;
    baseInfo = null;
  }

  /**
   * baseInfo is copied out of the tracking data. Passing null clears sdkTrackingData but leaves
   * the earlier baseInfo in place.
   */
  public void setSdkTrackingData(TrackingData trackingData) {
    this.sdkTrackingData = trackingData;
    if (sdkTrackingData != null) {
      baseInfo = sdkTrackingData.baseInfo;
    }
  }

  /**
   * A zero-length array whose contents are never read; it exists only to be synchronized on.
   */
  public byte[] lock = new byte[0];
  public boolean started = false;
  public int mId = 0;
  /**
   * The audio format is reachable only through its getter and setter, while videoFormat is public
   * and can also be assigned directly.
   */
  private Format audioFormat;
  public Format videoFormat;

  public String controlIp;
  public int controlPort;
  public String mProtocolType;

  public boolean mUseWs = false;
  public boolean autoTcp = true;
  public boolean isChangeVideoDecodeType = false;
  /**
   * Volatile, so a write from one thread is seen by other threads without a lock.
   */
  public volatile boolean isErrCodeReport = false;

  public int videoWidth;
  public int videoHeight;

  public ConfiguredVideoDecoder.CodecConfig tcpVideoFormat;
  public SWPlayInfo mSwPlayInfo;

  /**
   * Starts empty, and no method in this class adds to it.
   */
  public List<Integer> supportEncryptList = new ArrayList<>();

  public static final int TYPE_BACKGROUND = 1;
  public static final int TYPE_FOREGROUND = 2;

  /**
   * Each setter replaces the stored listener and does not chain it, so at most one audio listener
   * and one video listener are held at a time.
   */
  public OnAudioStreamChangedListener mOnAudioStreamChangedListener = null;
  public OnVideoStreamChangedListener mOnVideoStreamChangedListener = null;

  public void onReconnecting(int retryCount, int status) {

  }

  public void setId(int id) {
    mId = id;
  }

  public void setUseWs(boolean useWs) {
    mUseWs = useWs;
  }

  public String getProtocolType() {
    return mProtocolType;
  }

  public void setAutoTcp(boolean autoTcp) {
    this.autoTcp = autoTcp;
  }

  public void setChangeVideoDecodeType(boolean changeVideoDecodeType) {
    isChangeVideoDecodeType = changeVideoDecodeType;
  }

  public void requestTimeStamp(boolean isRealPhone, boolean grpc) {

  }

  public void collectDecodeTime(int eventTime) {

  }

  public void setGateWayControlInfo(String ip, int port) {

  }

  public void setInternalListener(InternalListener internalListener) {
    this.internalListener = internalListener;
  }

  /**
   * Returns -1 unless overridden. The same holds for reStart, requestReconnect and the other -1
   * defaults: nothing is started or sent.
   */
  public int start() {
    return -1;
  }

  public void stop() {

  }

  public void pause() {

  }

  public void resume() {

  }

  public int reStart() {
    return -1;
  }

  public SWKeyEvent getKeyEventHandler() {
    return null;
  }

  public int requestReconnect() {
    return -1;
  }

  public int aAVTransReq(int status) {
    return -1;
  }

  public int sendControlGrant(boolean grant) {
    return -1;
  }

  public int currentControlMode() {
    return -1;
  }

  public int screenCast(int error) {
    return -1;
  }

  public int screenSharing(int code) {
    return -1;
  }

  /**
   * Both pop methods return -1 without touching the passed buffer, so the caller gets no frame
   * data from this class.
   */
  public int popAudioFrame(DecoderInputBuffer input, int fist) {
    return -1;
  }

  public int sendAudio(int audioType, byte[] data) {
    return -1;
  }

  public int popVideoFrame(DecoderInputBuffer input, int first) {
    return -1;
  }

  public int sendVideo(int videoType, byte[] data) {
    return -1;
  }

  /**
   * This overload returns -3 while the single-argument overload returns -1, so a caller that
   * checks the exact code sees different values for the two forms.
   */
  public int setVideoLevel(int videoLevel, int enableFastVideo, int freeControlMode, int category, int type,
                           int fps, int bit_rate) {
    return -3;
  }

  public int setVideoLevel(int videoLevel) {
    return -1;
  }

  public int setVideoLevels(SWPlayInfo.VideoLevel[] videoLevels) {
    return -1;
  }

  public int copyToRemote(byte[] bytes, boolean flag) {
    return -1;
  }

  public int setNavBarState(int state) {
    return -3;
  }

  public void setNoOpsTimeOut(long timeOutInterval, long period) {

  }

  /**
   * -5 is the only place this code appears, so it tells a session-id call apart from the other
   * defaults.
   */
  public int setSessionId(String id) {
    return -5;
  }

  public int sendInputString(byte[] value) {
    return -3;
  }

  public int sendInputLocation(float lon, float lat, float alt, float speed, float dire, float h_accuracy, float v_accuracy, float accuracy, String locationType) {
    return -1;
  }

  public int sendKeyboardType(int type) {
    return -3;
  }

  public int sendKeyEvent(int keyAction, int keyCode) {
    return -1;
  }

  public int sendInputGyro(float x, float y, float z) {
    return -1;
  }

  public int sendInputAccelerometer(float x, float y, float z) {
    return -1;
  }

  public int sendInputGravity(float x, float y, float z) {
    return -1;
  }

  public int sendInputStepDetector(float value) {
    return -1;
  }

  public int sendInputStepCount(float value) {
    return -1;
  }

  public int sendInputMagnetometer(float x, float y, float z) {
    return -1;
  }

  public int sendInputTemperature(float value) {
    return -1;
  }

  public int sendInputCompass(float x, float y, float z) {
    return -1;
  }

  public int sendInputProximity(float value) {
    return -1;
  }

  public int sendInputLight(float value) {
    return -1;
  }

  public int sendInputPressure(float value) {
    return -1;
  }

  public int sendInputAltimeter(float value, float accuracy) {
    return -1;
  }

  public int sendInputGameController(int originDeviceId, int buttons, int leftx, int lefty, int rightx, int righty, int lefttrigger, int righttrigger, int hat) {
    return -1;
  }

  public int keepLive() {
    return -1;
  }

  public int sendTransparentMsgReq(int dataFormat, String packageName, String params) {
    return -3;
  }

  public int sendTransparentMsgReq(int dataFormat, byte[] data, String params) {
    return -3;
  }

  public int sendTransparentMsgRes(int dataFormat, int uid, String params) {
    return -3;
  }

  public int recordVideo(String content) {
    return -1;
  }

  public void saveVideo(String content) {

  }

  public void setExtraData(int eventId, String content) {

  }

  public void setFixedResolution(boolean fixedResolution) {

  }

  public void audioPauseOrResume(boolean pauseResume) {

  }

  /**
   * The frame counters report 0 rather than a negative code, which reads as "no frames seen" and
   * not as a failure.
   */
  public int getVideoFrameCount() {
    return 0;
  }

  public int getAudioFrameCount() {
    return 0;
  }

  public void setReconnectable(boolean reconnectable) {

  }

  public void handleDisconnect(int eventId, String content) {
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

  public void setDiscardVideoFrameNum(int frameNum) {
  }

  public void onGetWebrtcState() {
  }

  public void onCreateWebrtcClient(int state) {
  }

  public void onWebrtcSdp(String sdp) {
  }

  public void onReCreateWebrtcClient() {
  }

  public void onGetWebrtcPlayInfo(String msg) {
  }

  public void onWebrtcCandidate(String candidate) {
  }

  public void sendWebrtcSdp(String sdp) {
  }

  public void sendWebrtcCandidate(String candidate, int sdpMLineIndex, String sdpMid) {
  }

  public long getRef() {
    return 0;
  }

  public String getControlIp() {
    return controlIp;
  }

  public int getControlPort() {
    return controlPort;
  }

  public ConfiguredVideoDecoder.CodecConfig getTcpVideoFormat() {
    return tcpVideoFormat;
  }

  public void setTcpVideoFormat(ConfiguredVideoDecoder.CodecConfig format) {
    this.tcpVideoFormat = format;
  }

  public int getVideoLevel() {
    return -1;
  }

  public void setSwPlayInfo(SWPlayInfo swPlayInfo) {
    mSwPlayInfo = swPlayInfo;
  }

  public void setAudioFormat(Format format) {
    audioFormat = format;
  }

  public Format getAudioFormat() {
    return audioFormat;
  }

  public void setVideoFormat(Format format) {
    videoFormat = format;
  }

  public Format getVideoFormat() {
    return videoFormat;
  }

  public void collectVideoRenderer() {

  }


  public void resetTime(boolean first) {

  }

  public void setOnAudioStreamChangedListener(OnAudioStreamChangedListener listener) {
    mOnAudioStreamChangedListener = listener;
  }

  public void setOnVideoStreamChangedListener(OnVideoStreamChangedListener listener) {
    mOnVideoStreamChangedListener = listener;
  }

  /**
   * Listeners receive the source itself. The video listener also gets the new width, height and a
   * landscape flag, or a rotation value through onScreenRotation.
   */
  public interface OnAudioStreamChangedListener {
    void onAudioStreamChanged(DataSource dataSource);
  }

  public interface OnVideoStreamChangedListener {
    void onVideoStreamChanged(DataSource dataSource, int width, int height, boolean landscape);
    void onScreenRotation(DataSource dataSource, int rotation);
  }
}
