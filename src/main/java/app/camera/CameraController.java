package app.camera;

import static app.camera.CameraState.getVideoState;
import static app.camera.CameraState.initialized;
import static app.camera.CameraState.outVideoState;
import static app.camera.CameraState.sdkState;
import static app.camera.CameraState.setOutVideoState;
import static app.camera.CameraState.setVideoState;

import android.content.Context;
import android.hardware.camera2.CameraManager;
import android.view.TextureView;

import t1.AudioParamsBean;
import t1.AudioRecorder;

import video.encode.Camera2Handler;
import video.encode.CameraParamsBean;
import video.encode.VideoEncoder;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class CameraController {
    public static Context context;
    public static CameraParamsBean cameraConfig;
    public static CameraCallback callback;
    public static TextureView previewView;
    /**
     * Set by the wait thread in stopCameraInternal and cleared when it finishes; volatile because
     * that thread polls it while other threads may change it.
     */
    public static volatile boolean stopping;
    /**
     * Consecutive restart attempts made by CameraRestarter; reset to 0 whenever frameListener
     * splits out SPS and PPS, so only restarts with no parameter packet between them count toward
     * the limit.
     */
    public static int restartCount;
    public static Camera2Handler camera2Handler;
    /**
     * Monitor that serializes openCamera and releaseCamera, so a handler is never built while
     * another is being released.
     */
    public static char[] lock = new char[0];
    public static byte[] spsData;
    public static byte[] ppsData;
    public static AudioRecorder encodeThread;
    public static AudioParamsBean audioConfig;
    public static BufferedOutputStream audioStream;
    public static BufferedOutputStream videoStream;
    /**
     * Read by createOutputFiles and writeToFile; openCamera sets it from cfg.isSaveVideoData.
     */
    public static boolean recording;  // 是否需要录制 , 用于调试

    /**
     * Receives each encoded buffer from Camera2Handler; mediaType 2 is AAC audio and 1 is H.264
     * video, matching writeToFile. Bytes are read from the buffer's current position, so offset is
     * not used.
     */
    public static EncodeListener frameListener = new EncodeListener() {
        @Override
        public final void onEncoded(
                int mediaType,
                ByteBuffer byteBuffer,
                int offset, int length) {
            // Zero-length buffers are dropped before any copy.
            if (length > 0) {
                byte[] data = new byte[length];
                byteBuffer.get(data);  // todo: 要优化，避免这一次内存copy
                if (2 == mediaType) {
                    if (length > 0) {
                        // 添加adts头部
                        int adtsLen = length + 7;
                        byte[] aacData = new byte[adtsLen];
                        // Same monitor stopEncoder holds while clearing audioConfig; if
                        // audioConfig is already null, the header stays as seven zero bytes but
                        // the frame is still sent.
                        synchronized (CameraController.class) {
                            AudioParamsBean audioConfig = CameraController.audioConfig;
                            if (audioConfig != null) {
                                int sampleRateIndex;
                                // Maps the sample rate to the ADTS sampling-frequency index; any
                                // rate not listed here, including 8000, gets index 11.
                                switch (audioConfig.sampleRate) {
                                    case 96000:
                                        sampleRateIndex = 0;
                                        break;
                                    case 88200:
                                        sampleRateIndex = 1;
                                        break;
                                    case 64000:
                                        sampleRateIndex = 2;
                                        break;
                                    case 48000:
                                        sampleRateIndex = 3;
                                        break;
                                    case 44100:
                                        sampleRateIndex = 4;
                                        break;
                                    case 32000:
                                        sampleRateIndex = 5;
                                        break;
                                    case 24000:
                                        sampleRateIndex = 6;
                                        break;
                                    case 22050:
                                        sampleRateIndex = 7;
                                        break;
                                    case 16000:
                                        sampleRateIndex = 8;
                                        break;
                                    case 12000:
                                        sampleRateIndex = 9;
                                        break;
                                    case 11025:
                                        sampleRateIndex = 10;
                                        break;
                                    case 7350:
                                        sampleRateIndex = 12;
                                        break;
                                    default:
                                        sampleRateIndex = 11;
                                        break;
                                }
                                int channelCount = audioConfig.channelCount;
                                // Example: 44100 Hz stereo with a 100-byte payload gives index 4
                                // and adtsLen 107, so bytes 2 to 5 are 0x50, 0x80, 13 and 127. The
                                // 64 sets the profile bits, the channel count is split across
                                // bytes 2 and 3, and the low bits of byte 5 plus byte 6 fill the
                                // buffer-fullness field with ones.
                                aacData[0] = (byte) 0xFF;
                                aacData[1] = (byte) 0xF1;
                                aacData[2] = (byte) ((sampleRateIndex << 2) + 64 + (channelCount >> 2));
                                aacData[3] = (byte) (((channelCount & 3) << 6) + (byte) (adtsLen >> 11));
                                aacData[4] = (byte) ((adtsLen & 2047) >> 3);
                                aacData[5] = (byte) (((adtsLen & 7) << 5) + 31);
                                aacData[6] = (byte) 0xFC;
                            }
                        }
                        System.arraycopy(data, 0, aacData, 7, length);
                        CameraCallback callback = CameraController.callback;
                        if (callback != null) {
                            // A 2-byte payload goes out as frame type 0 and any other as type 1,
                            // both with media type 211.
                            if (2 == length) {
                                callback.sendAVData(211, 0, aacData);
                            } else {
                                callback.sendAVData(211, 1, aacData);
                            }
                        }
                        // The file gets the header-prefixed frame, so the .aac file holds the same
                        // ADTS frames that were sent.
                        writeToFile(2, aacData);
                        // TODO：isRecording
                    }
                } else if (1 == mediaType) {
                    CameraCallback callback = CameraController.callback;
                    if (callback != null && length > 0) { // 确保所有组件都已经准备就绪
                        // Each buffer is taken to start with a 4-byte start code, so byte 4 holds
                        // the NAL unit type: 7 is SPS, 5 is an IDR slice, and anything else is
                        // sent as a P frame.
                        byte typeByte = (byte) (data[4] & 0x1F);
                        // 如果是SPS包
                        if (typeByte == (byte) 0x07) {
                            int spsEnd = -1;
                            int ppsStart = -1;
                            int ppsEnd = -1;
                            int iFrameStart = -1;
                            // 分割在同一个包里面的SPS、PPS、I帧
                            for (int idx = 0; idx < length - 5; idx++) {
                                byte nextByte = (byte) (data[idx + 4] & 0x1F);
                                if (data[idx] == 0 && data[idx + 1] == 0 && data[idx + 2] == 0 && data[idx + 3] == 1) {
                                    if (nextByte == 8) { // PPS
                                        spsEnd = idx - 1;
                                    }
                                }
                            }
                            if (spsEnd <= 5 && spsEnd >= length - 5) {  // 分割的边界不在合理的范围，也就是这个包确实就没有分拆的pps
                                spsEnd = 0;
                            }
                            // Example: a 100-byte packet with the PPS start code at 15 and the IDR
                            // start code at 25 gives spsEnd 14, ppsStart 15, ppsEnd 24, ppsLen 10,
                            // iFrameStart 25 and iFrameLen 75.
                            if (spsEnd > 0) {  // 分拆了部分到pps头数据
                                ppsStart = spsEnd + 1;
                                int ppsLen = length - ppsStart;
                                int iFrameLen = -1;
                                // 从PPS位置开始查找I帧
                                for (int idx = spsEnd; idx < length - 5; idx++) {
                                    byte nextByte = (byte) (data[idx + 4] & 0x1F);
                                    if (data[idx] == 0 && data[idx + 1] == 0 && data[idx + 2] == 0 && data[idx + 3] == 1) {
                                        if (nextByte == 5) { // I帧
                                            ppsEnd = idx - 1;
                                        }
                                    }
                                }
                                if (ppsEnd <= 5 && ppsEnd >= length - 5) {  // 分割的边界不在合理的范围，也就是这个包没有分拆的IFrame
                                    ppsEnd = 0;
                                }
                                if (ppsEnd > 0) {  // 如果分拆出了部分IFrame数据
                                    ppsLen = ppsEnd + 1 - ppsStart;
                                    iFrameLen = length - ppsLen - ppsStart;
                                    iFrameStart = ppsEnd + 1;
                                }
                                if (ppsStart > 0 && ppsLen > 0) {
                                    // A successful split clears the restart counter that
                                    // CameraRestarter checks.
                                    restartCount = 0;
                                    spsData = new byte[ppsStart];
                                    System.arraycopy(data, 0, spsData, 0, ppsStart);
                                    ppsData = new byte[ppsLen];
                                    System.arraycopy(data, spsEnd + 1, ppsData, 0, ppsLen);
                                    if (iFrameLen > 0) {  // 不用每次都去创建，只有需要的时候才初始化
                                        byte[] iFrameData = new byte[iFrameLen];
                                        System.arraycopy(data, iFrameStart, iFrameData, 0, iFrameLen);
                                        // 组装帧数据
                                        CameraController.callback.sendAVData(212, 0, spsData);
                                        CameraController.callback.sendAVData(212, 1, ppsData);
                                        CameraController.callback.sendAVData(212, 2, iFrameData);
                                    }
                                }
                            }
                        } else if (typeByte == (byte) 0x05) { // 如果是I帧
                            if (spsData != null && ppsData != null) {
                                callback.sendAVData(212, 0, spsData);
                                CameraController.callback.sendAVData(212, 1, ppsData);
                            }
                            CameraController.callback.sendAVData(212, 2, data);
                        } else {
                            callback.sendAVData(212, 3, data); // 普通P帧
                        }
                    }
                    // Video is written whole, including any SPS and PPS, even when no callback is
                    // set.
                    writeToFile(1, data);
                    // TODO：isRecording
                }
            }
        }
    };

    /**
     * Logs through the callback, using the exception overload when e is given, then starts a
     * CameraRestarter thread with why as its reason. A why containing "need change encode type"
     * makes the restart open with changeEncodeType true.
     */
    public static void handleError(Exception e, String why) {
        if (callback != null) {
            if (e == null) {
                callback.log(why);
            } else {
                callback.log(e, why);
            }
        }
        logMessage("handlerLog restartCamera");
        synchronized (CameraController.class) {
            (new Thread(new CameraRestarter(why))).start();
        }
    }

    /**
     * Drops the message when no callback is set, as before startCamera has run.
     */
    public static void logMessage(String text) {
        if (callback != null) {
            callback.log(text);
        }
    }

    /**
     * Acts only when recording is set, so openCamera assigns recording first. Opens a timestamped
     * .h264 file under video/ or, for encodeType 2, an .aac file under audio/, and stores the
     * stream in videoStream or audioStream.
     */
    public static void createOutputFiles(int encodeType) {
        if (recording) {
            // 在内部私有外部存储创建目录，写入视频流
            String external = null;
            if (context != null) {
                try {  // typical value: /sdcard/Android/data/包名/files/
                    external = context.getExternalFilesDir(null).getPath();
                } catch (Exception ignored) {
                }
                // Fallback when getExternalFilesDir throws or gives no path.
                if (external == null && context != null) {
                    external = "/sdcard/Android/data/" + context.getPackageName() + "/files/";
                }
                // Ensures a trailing slash so the subdirectory name can be appended directly.
                if (external != null && !external.endsWith("/")) {
                    external += "/";
                }
            }
            String dirName = external + "video/";  // 录制数据默认都是放到video目录，如果是音频则另外单独的目录标识
            if (2 == encodeType) {
                dirName = external + "audio/";
            }
            File file = new File(dirName);
            if (!file.exists()) {
                file.mkdirs();
            }
            // Second-resolution timestamp, so two calls in the same second reuse one file name and
            // FileOutputStream truncates it.
            String sdf = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            String fileName = dirName + "video_" + sdf + ".h264";  // 默认生成h264文件格式
            if (2 == encodeType) {  // 音频则生成aac文件
                fileName = dirName + "audio_" + sdf + ".aac";
            }

            File f = new File(fileName);
            if (!f.exists()) {
                try {
                    // If the file cannot be created, no new stream is opened for this media type.
                    f.createNewFile();
                } catch (IOException e1) {
                    e1.printStackTrace();
                    return;
                }
            }

            try {

                if (2 == encodeType) {
                    audioStream = new BufferedOutputStream(new FileOutputStream(f));
                } else {
                    videoStream = new BufferedOutputStream(new FileOutputStream(f));
                }
            } catch (FileNotFoundException e1) {
                e1.printStackTrace();
            }
        }
    }

    // 对一切内容进行初始化
    public static void openCamera(Context context, CameraParamsBean cfg, boolean changeEncodeType, TextureView textureView) {
        // Builds and starts a Camera2Handler only when the internal state is 5 or 1 and no handler
        // exists, setting state 2 first; otherwise the call does nothing. The context parameter is
        // used here, not the static field.
        logMessage("internalOpenCamera internalState：" + getVideoState() + ", outState: " + outVideoState);
        // 在控制台生成运行时函数调用栈。
        new RuntimeException("print stacktrace").printStackTrace();
        if ((5 == getVideoState()) // 如果多次启动, 采集启动中或 已经启动, 则不再启动
                || (1 == getVideoState())) {
            // 参数加锁与解锁
            synchronized (lock) {
                // A null cfg leaves the state unchanged and opens nothing.
                if (cfg != null && camera2Handler == null) {
                    setVideoState(2);
                    previewView = textureView;
                    camera2Handler = new Camera2Handler(changeEncodeType, textureView);
                    camera2Handler.encodeListener = frameListener;
                    // Must come before createOutputFiles, which checks recording.
                    recording = cfg.isSaveVideoData;
                    createOutputFiles(1);  // 如果可能的话，在内部私有外部存储创建目录
                    CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
                    camera2Handler.open(cameraManager, cfg);
                    camera2Handler.start();
                }
            }
        }
    }


    /**
     * Tears down under lock, holding state 4 while releasing and setting 5 when done. A call made
     * when the state is already 5 returns at once, so repeated releases do nothing. The audio
     * stream is left to stopEncoder.
     */
    public static void releaseCamera() {
        synchronized (lock) {
            if (5 == getVideoState()) {  // 如果并没有打开过, return
                return;
            }
            logMessage("camera stopCamera start mCamera2Handler = " + camera2Handler);
            setVideoState(4);  // 停掉视频流
            if (camera2Handler != null) {
                // 释放handler包含的所有组件
                camera2Handler.release();
                camera2Handler = null;
            }

            if (videoStream != null) {
                try {
                    videoStream.close();  // 关闭文件流
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    videoStream = null;
                }
            }
            spsData = null;
            ppsData = null;
            previewView = null;
            setVideoState(5);
            logMessage("camera stopCamera end");
        }
    }

    /**
     * Synchronized on the class, like stopCamera. Sets both the SDK and external states to 2
     * before opening, which also ends any stopCameraInternal wait in progress. The stored context,
     * config, preview and callback are what later restarts reuse.
     */
    public static synchronized void startCamera(Context context, CameraParamsBean cfg, TextureView textureView, CameraCallback cbs) {
        sdkState = 2;
        setOutVideoState(2);
        if (VideoEncoder.codecNames != null) {
            VideoEncoder.codecNames.clear();
            VideoEncoder.codecNames = null;
        }
        // 配置成员变量
        previewView = textureView;
        cameraConfig = cfg;
        CameraController.context = context;
        callback = cbs;
        openCamera(context, cfg, false, textureView);
    }


    // mediaType: 1：视频 2：音频
    public static void writeToFile(int mediaType, byte[] bytes) {
        // An IOException is printed and swallowed, so a failing file does not interrupt sending.
        if (recording) {  // 如果需要录制数据 , 则写入本地文件
            try {
                if (2 == mediaType) {
                    if (audioStream != null) {
                        audioStream.write(bytes, 0, bytes.length);
                    }
                } else {
                    if (videoStream != null) {
                        videoStream.write(bytes, 0, bytes.length);
                    }
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Sets the audio thread's stopped flag and waits at most 2 seconds for it to exit, carrying on
     * either way. It then releases the thread. Under the class monitor it closes audioStream and
     * clears audioConfig, the same monitor the listener holds while reading audioConfig.
     */
    public static void stopEncoder() {
        if (encodeThread != null) {
            encodeThread.stopped = true;
            try {
                encodeThread.join(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            try {
                encodeThread.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            synchronized (CameraController.class) {
                if (audioStream != null) {
                    try {
                        audioStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        audioStream = null;
                    }
                }
                audioConfig = null;
            }
            encodeThread = null;
        }
    }

    /**
     * Counts as an external stop, so sdkState becomes 4.
     */
    public static synchronized void stopCamera() {
        stopCameraInternal(false);
    }

    /**
     * A repeat call while outVideoState is 4 returns at once. When the internal state is 2,
     * release is deferred to a background thread; otherwise the camera is released and
     * outVideoState set to 5 right here.
     */
    public static synchronized void stopCameraInternal(boolean isInternalCall) {
        logMessage("stopCamera internalState：" + getVideoState() + ", outState: " + outVideoState + "，isInternalCall： " + isInternalCall);
        // An internal call keeps sdkState, so the wait thread below may still reopen the camera.
        if (!isInternalCall) {  // 不是内部触发的重启
            sdkState = 4;
        }
        if (outVideoState == 4) {  // 已经在停止中,不用再次停止了
            return;
        }
        setOutVideoState(4);
        int currentState = getVideoState();
        if (2 == currentState) {
            // A wait thread already running covers this stop.
            if (!stopping) {
                // 当正在采集中，将这个状态记录下来，内部用线程的方式等待30秒钟，如果没有停止成功， 则直接进行关闭
                (new Thread(new Runnable() {
                    @Override
                    public final void run() {
                        stopping = true;
                        int i = 0;
                        // Polls every 50 ms for up to 30000 ms while the state stays 2; a
                        // startCamera, which sets outVideoState to 2, ends the wait early. An
                        // interrupted sleep does not advance i.
                        while (2 == getVideoState() && i < 30000 && stopping && 2 != outVideoState) {
                            try {
                                Thread.sleep(50L);
                                i += 50;
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                        if (stopping) {
                            // Read before releaseCamera, which nulls previewView.
                            TextureView preview = previewView;
                            releaseCamera();
                            setOutVideoState(5);
                            stopping = false;
                            // 如果推流状态，但是内部没有初始化
                            if ((2 == sdkState) && !initialized) {
                                logMessage("need startCamera");
                                Context ctx = context;
                                if (ctx != null) {
                                    CameraParamsBean cfg = cameraConfig;
                                    if (cfg != null && callback != null) {
                                        openCamera(ctx, cfg, false, preview);
                                    }
                                }
                            }
                        }
                    }
                })).start();
            }
        } else {
            releaseCamera();
            setOutVideoState(5);
        }
    }
}
