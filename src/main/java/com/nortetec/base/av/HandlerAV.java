/*
 * Turns remote start and stop requests for the microphone and the back or front camera into local
 * capture through CameraController and AudioRecorder, keeping all of its state in static fields
 * shared by every caller. handlerOutput builds a fresh parameter bean from the values given to
 * setAVEncodeParams, overrides it with the request's sample rate or resolution, stores it with the
 * callback, and opens the device only if the runtime permission is granted; otherwise it asks the
 * callback to request that permission. openCamera also needs a live preview view from
 * setPreviewTextureView, and applies the cloud brightness while saving the local one, which is
 * restored when video stops. pause, resume, stop and release drive the capture lifecycle.
 */
package com.nortetec.base.av;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.TextureView;
import android.view.Window;

import com.baidu.armvm.log.SWLog;
import com.nortetec.base.bean.AVEncodeParamsBean;
import com.nortetec.base.bean.AVResponseBean;
import com.nortetec.base.util.CommonUtils;

import java.lang.ref.WeakReference;

import app.camera.CameraCallback;
import app.camera.CloudPhoneHelper;
import app.camera.CameraController;

import audio.AudioRecorder;
import audio.AudioParamsBean;

import video.encode.CameraParamsBean;
import video.encode.VideoEncoder;

public class HandlerAV {

    /**
     * Values of avType accepted by handlerOutput; any other value makes it return false.
     */
    public static final int SENSOR_TYPE_AUDIO = 211;
    public static final int SENSOR_TYPE_BACK_VIDEO = 212;
    public static final int SENSOR_TYPE_FRONT_VIDEO = 199;
    private static final String TAG = "HandlerAV";
    /**
     * The system brightness read by getScreenBrightness is divided by this to get a fraction, e.g.
     * 200 / 255 ≈ 0.78.
     */
    private static final float BRIGHT_MAX = 255f;
    /**
     * setBright(float) ignores values at or below this, so the -1 "not set" marker is never
     * applied to the screen.
     */
    private static final float BRIGHT_MIN = 0.001f;
    /**
     * Held as Object and used only when it is a CameraCallback.
     */
    private static Object sCameraIAVCallback = null;
    private static Object sMicIAVCallback = null;
    /**
     * Weak references keep these static fields from holding the view or context alive; readers
     * must check get() for null.
     */
    private static WeakReference<TextureView> sPreviewTextureView = null;
    private static AVEncodeParamsBean sAvEncodeParamsBean = null;
    /**
     * Set true when handlerOutput accepts a start request and false on a stop request or release;
     * openCamera and openMic return early while false.
     */
    private static boolean sIsOpenCamera = false;
    private static boolean sIsOpenAudio = false;
    private static WeakReference<Context> sContext = null;
    /**
     * When true, new beans built by handlerOutput get isSaveAudioData or isSaveVideoData forced to
     * true.
     */
    private static boolean sSaveEAV = false;
    private static Window sWindow;
    /**
     * -1 means no value yet; sLocalBright is captured just before the cloud brightness is applied
     * and is restored when video stops.
     */
    private static float sLocalBright = -1;
    private static float sCloudBright = -1;
    /**
     * Built per request in handlerOutput and set back to null when that stream is stopped.
     */
    private static Object sCamera2ParamsBean = null, sAudioParamsBean = null;
    /**
     * sdk是否采集视频传输
     */
    private static boolean isSdkCollectVideo = false;
    /**
     * sdk是否采集音频传输
     */
    private static boolean isSdkCollectAudio = false;
    /**
     * 从机是否由控制权限
     */
    private static boolean hasControlPermission = true;

    /**
     * Returns a new bean each call with fields copied from sAvEncodeParamsBean; if no params were
     * set the bean keeps its own defaults. Callers cast the Object result.
     */
    private static Object getAudioParamsBean() {
        AudioParamsBean audioParamsBean = new AudioParamsBean();
        if (null != sAvEncodeParamsBean) {
            audioParamsBean.bitRate = sAvEncodeParamsBean.audioBitrate;
            audioParamsBean.sampleRate = sAvEncodeParamsBean.sampleRate;
            audioParamsBean.channelCount = sAvEncodeParamsBean.channelCount;
            audioParamsBean.isSaveAudioData = sAvEncodeParamsBean.isSaveAudioData;
            audioParamsBean.audioSource = sAvEncodeParamsBean.audioSource;
        }
        return audioParamsBean;
    }

    /**
     * Same pattern as getAudioParamsBean, for video size, bitrate, fps and keyframe settings.
     */
    private static Object getCamera2ParamsBean() {
        CameraParamsBean cameraParamsBean = new CameraParamsBean();
        if (sAvEncodeParamsBean != null) {
            cameraParamsBean.width = sAvEncodeParamsBean.width;
            cameraParamsBean.height = sAvEncodeParamsBean.height;
            cameraParamsBean.bitrate = sAvEncodeParamsBean.videoBitrate;
            cameraParamsBean.fps = sAvEncodeParamsBean.fps;
            cameraParamsBean.iFrameInterval = sAvEncodeParamsBean.iFrameInterval;
            cameraParamsBean.repeatPreviousFrameAfter = sAvEncodeParamsBean.repeatPreviousFrameAfter;
            cameraParamsBean.isSaveVideoData = sAvEncodeParamsBean.isSaveVideoData;
        }
        return cameraParamsBean;
    }

    /**
     * 开启相机
     */
    public static void openCamera() {
        if (!sIsOpenCamera || sCamera2ParamsBean == null || sCameraIAVCallback == null) {
            return;
        }
        // The preview view must have been set and still be alive, or the camera is not started.
        if (sPreviewTextureView == null || sPreviewTextureView.get() == null) {
            return;
        }
        if (sCameraIAVCallback instanceof CameraCallback) {
            // 开启相机
            CameraCallback iavCallback = (CameraCallback) sCameraIAVCallback;
            // Saves the current local brightness and applies the cloud one before the camera
            // starts.
            setBright();
            CameraController.restartCount = 0;
            // Locks on the same class as release so start and teardown do not interleave;
            // initialized is set true by pause, which blocks starting the camera until resume or
            // setContext clears it.
            synchronized (CameraController.class) {
                if (!CloudPhoneHelper.initialized) {
                    CameraController.startCamera(CommonUtils.sApplication,
                            (CameraParamsBean) sCamera2ParamsBean,
                            sPreviewTextureView.get(),
                            iavCallback);
                }
            }
        }
    }

    /**
     * 开启麦克风
     */
    public static void openMic() {
        if (!sIsOpenAudio || sAudioParamsBean == null || sMicIAVCallback == null) {
            return;
        }
        if (sMicIAVCallback instanceof CameraCallback) {
            CameraCallback iavCallback = (CameraCallback) sMicIAVCallback;
            AudioParamsBean audioParamsBean = (AudioParamsBean) sAudioParamsBean;
            // Any running encoder is stopped first so the new AudioRecorder replaces it instead of
            // running beside it.
            CameraController.stopEncoder();
            CameraController.context = CommonUtils.sApplication;
            CameraController.audioParams = audioParamsBean;
            CameraController.saveAudioData = audioParamsBean.isSaveAudioData;
            CameraController.callback = iavCallback;
            CameraController.encodeThread = new AudioRecorder(audioParamsBean);
            CameraController.encodeThread.dataListener = CameraController.audioDataListener;
            CameraController.setState(2);
            // The thread is started before the encoder and AudioRecord are set up; the notifyAll
            // on recorder.lock below wakes it once both exist.
            CameraController.encodeThread.start();
            AudioRecorder recorder = CameraController.encodeThread;
            // Setup is skipped when the recorder already reports it is recording.
            if (!recorder.isRecording) {
                try {
                    recorder.initEncoder();
                    recorder.initAudioRecord();
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // 初始化成功后唤醒录音线程
                if (recorder.mediaCodec != null && AudioRecorder.audioRecord != null) {
                    recorder.isRecording = true;
                    synchronized (recorder.lock) {
                        recorder.lock.notifyAll();
                    }
                }
            }
        }
    }

    /**
     * Marks the recorder paused and sets initialized so openCamera will not restart the camera
     * until resume or setContext clears it.
     */
    public static void pause() {
        if (CameraController.encodeThread != null) {
            CameraController.encodeThread.paused = true;
        }
        CameraController.logMessage("pause");
        CloudPhoneHelper.initialized = true;
        CameraController.stopCameraInternal(true);
    }

    /**
     * Stops capture, then under the CameraController lock tears down the encoder, camera and codec
     * name list, and finally resets this class's static fields; the preview view, save flag,
     * collect flags and control flag keep their values.
     */
    public static void release() {
        stop();
        synchronized (CameraController.class) {
            CameraController.stopEncoder();
            CameraController.stopCamera();
            if (VideoEncoder.codecNames != null) {
                VideoEncoder.codecNames.clear();
                VideoEncoder.codecNames = null;
            }
            CameraController.callback = null;
            CameraController.context = null;
            CameraController.cameraConfig = null;
        }
        sCameraIAVCallback = null;
        sMicIAVCallback = null;
        sAvEncodeParamsBean = null;
        sLocalBright = -1;
        sCloudBright = -1;
        sIsOpenCamera = false;
        sIsOpenAudio = false;
        sContext = null;
        sWindow = null;
        sCamera2ParamsBean = null;
        sAudioParamsBean = null;
    }

    /**
     * Only clears the pause flags; it does not reopen the camera or microphone itself.
     */
    public static void resume() {
        CameraController.logMessage("resume");
        CloudPhoneHelper.initialized = false;
        if (CameraController.encodeThread != null) {
            CameraController.encodeThread.paused = false;
        }
    }

    /**
     * 控制App的亮度
     */
    private static void setBright(float bright) {
        // A window set through setWindow takes precedence over the context for applying
        // brightness.
        if (bright > BRIGHT_MIN) {
            if (sWindow != null) {
                CommonUtils.setAppScreenBrightness(sWindow, bright);
            } else {
                try {
                    if (sContext != null && sContext.get() != null) {
                        CommonUtils.setAppScreenBrightness(sContext.get(), bright);
                    }
                } catch (Exception e) {
                    SWLog.d("setBright error: ", e);
                }
            }
        }
    }

    /**
     * Does nothing unless a cloud brightness above the threshold is set and the camera is open.
     */
    private static void setBright() {
        if (sCloudBright <= 0.001f || !sIsOpenCamera) {
            return;
        }
        try {
            if (sContext != null && sContext.get() != null) {
                sLocalBright = getScreenBrightness(sContext.get()) / BRIGHT_MAX;
            }
        } catch (Exception e) {
            SWLog.d("setBright error: ", e);
        }
        setBright(sCloudBright);
    }

    /**
     * Applied at once, even when the camera is closed, and kept for the next openCamera.
     */
    public static void setCloudBright(float bright) {
        sCloudBright = bright;
        setBright(bright);
    }

    /**
     * Also clears initialized, so a pause before this no longer blocks openCamera.
     */
    public static void setContext(Context context) {
        sContext = new WeakReference<>(context);
        CloudPhoneHelper.initialized = false;
        CloudPhoneHelper.primaryMode = 1;
        CloudPhoneHelper.secondaryMode = 1;
    }

    public static boolean isSdkCollectAudio() {
        return isSdkCollectAudio;
    }

    public static void setSdkCollectAudio(boolean isSdkCollectAudio) {
        HandlerAV.isSdkCollectAudio = isSdkCollectAudio;
    }

    public static boolean isSdkCollectVideo() {
        return isSdkCollectVideo;
    }

    public static void setSdkCollectVideo(boolean isSdkCollectVideo) {
        HandlerAV.isSdkCollectVideo = isSdkCollectVideo;
    }

    /**
     * Revoking control stops capture and makes handlerOutput reject every request; stored beans
     * and open flags are left as they were.
     */
    public static void setHasControlPermission(boolean isControl){
        hasControlPermission = isControl;
        if (!hasControlPermission){
            stop();
        }
    }

    /**
     * Parses the string form, then defers to the bean overload, which rejects a null result on
     * start requests.
     */
    public static boolean handlerOutput(int avType, int avState, String avInfo, Object callback) {
        return handlerOutput(avType, avState, AVResponseBean.parse(avInfo), callback);
    }

    /**
     * Returns false when the stream type is disabled, control is revoked, a start request has no
     * info, or the type is unknown; otherwise true, including when only a permission request was
     * made.
     */
    public static boolean handlerOutput(int avType, int avState, AVResponseBean avInfo, Object callback) {
        SWLog.f(TAG, "handlerOutput isSdkCollectVideo: " + isSdkCollectVideo() + ", isSdkCollectAudio: " + isSdkCollectAudio()
                + ", type: " + avType + ", state: " + avState + ", hasControlPermission: " + hasControlPermission);
        switch (avType) {
            case SENSOR_TYPE_AUDIO:
                if (!isSdkCollectAudio() || !hasControlPermission) {
                    return false;
                }
                // A state of 0 stops the stream; any other value starts it.
                if (avState == 0) {
                    sAudioParamsBean = null;
                    sMicIAVCallback = null;
                    CameraController.stopEncoder();
                    sIsOpenAudio = false;
                } else {
                    if (avInfo == null) {
                        return false;
                    }
                    sIsOpenAudio = true;
                    sMicIAVCallback = callback;
                    AudioParamsBean audioParamsBean = (AudioParamsBean) getAudioParamsBean();
                    // 1、设置实时采样率
                    if (avInfo.getSamples() > 0) {
                        audioParamsBean.sampleRate = avInfo.getSamples();
                    }
                    // The save flag can only turn saving on; it never clears a value copied from
                    // the encode params.
                    if (sSaveEAV) {
                        audioParamsBean.isSaveAudioData = true;
                    }
                    sAudioParamsBean = audioParamsBean;
                    // Without RECORD_AUDIO the bean and callback stay stored, so the public
                    // openMic can be called again once permission is granted.
                    if (CommonUtils.sApplication.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                        if (sMicIAVCallback instanceof CameraCallback) {
                            ((CameraCallback) sMicIAVCallback).onRequestPermission(Manifest.permission.RECORD_AUDIO);
                        }
                    } else {
                        openMic();
                    }
                }
                break;
            case SENSOR_TYPE_BACK_VIDEO:
            case SENSOR_TYPE_FRONT_VIDEO:
                if (!isSdkCollectVideo() || !hasControlPermission) {
                    return false;
                }
                // Restores the saved local brightness; while it is still -1 the call has no
                // effect.
                if (avState == 0) {
                    sCamera2ParamsBean = null;
                    sCameraIAVCallback = null;
                    CameraController.restartCount = 0;
                    CameraController.stopCamera();
                    setBright(sLocalBright);
                    sIsOpenCamera = false;
                } else {
                    if (avInfo == null) {
                        return false;
                    }
                    // Both values are set before openCamera, which returns early unless the flag
                    // is true and the callback is present.
                    sCameraIAVCallback = callback;
                    sIsOpenCamera = true;
                    // 1、设置实时分辨率
                    CameraParamsBean cameraParamsBean = (CameraParamsBean) getCamera2ParamsBean();
                    // Both dimensions must be positive to override, e.g. 1280x0 keeps the size
                    // from the encode params.
                    if (avInfo.getWidth() > 0 && avInfo.getHeight() > 0) {
                        cameraParamsBean.width = avInfo.getWidth();
                        cameraParamsBean.height = avInfo.getHeight();
                    }
                    // Only the front type sets the facing flag; the back type keeps the bean's
                    // default.
                    if (avType == SENSOR_TYPE_FRONT_VIDEO) {
                        cameraParamsBean.isFacingFront = true;
                    }
                    if (sSaveEAV) {
                        cameraParamsBean.isSaveVideoData = true;
                    }
                    sCamera2ParamsBean = cameraParamsBean;
                    if (CommonUtils.sApplication.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        if (sCameraIAVCallback instanceof CameraCallback) {
                            ((CameraCallback) sCameraIAVCallback).onRequestPermission(Manifest.permission.CAMERA);
                        }
                    } else {
                        openCamera();
                    }
                }
                break;
            default:
                return false;
        }
        return true;
    }

    /**
     * Falls back to 125 when the system setting is missing.
     */
    public static float getScreenBrightness(Context context) {
        return Settings.System.getFloat(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 125);
    }

    /**
     * 停止音视频采集
     */
    public static void stop() {
        // Resets the restart counter and stops the encoder and camera, but keeps the open flags
        // and stored beans, so openCamera or openMic can start again with them.
        CameraController.restartCount = 0;
        CameraController.stopEncoder();
        CameraController.stopCamera();
        CameraController.stopEncoder();
    }

    /**
     * Until a new view is set, openCamera returns without starting the camera.
     */
    public static void releaseView() {
        sPreviewTextureView = null;
    }

    /**
     * Read only when handlerOutput builds new beans; beans already stored are not changed.
     */
    public static void setAVEncodeParams(AVEncodeParamsBean bean) {
        sAvEncodeParamsBean = bean;
    }

    public static void setPreviewTextureView(TextureView previewTextureView) {
        sPreviewTextureView = new WeakReference<TextureView>(previewTextureView);
    }

    public static void setSaveEncodeAV(boolean isSaveEAV) {
        sSaveEAV = isSaveEAV;
    }

    /**
     * Held as a strong reference until release clears it.
     */
    public static void setWindow(Window window) {
        sWindow = window;
    }
}
