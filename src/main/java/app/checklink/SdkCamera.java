/*
 * Runs the camera capture pipeline through static state. openCamera sets up a Camera2Handler whose
 * encoded H.264 output arrives in videoDataCallback. That callback splits key frames carrying
 * SPS/PPS into a stream header and an I-frame packet, forwards other frames to the StreamListener,
 * and can also write each frame to a timestamped .h264 file. stopCamera waits for an open in
 * progress (video state 2) before closeCamera releases the handler, closes the file and clears the
 * cached headers, and stopAudioThread separately stops the audio thread and closes its output.
 * cameraLock guards open and close, while stop, restart and audio-file cleanup synchronize on the
 * class.
 */
package app.checklink;

import android.content.Context;
import android.hardware.camera2.CameraManager;
import android.util.Log;
import android.view.TextureView;

import app.decoder.StringUtils;
import com.baidu.armvm.mciwebrtc.PathUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Date;
import app.camera.CameraState;

public final class SdkCamera {
    /**
     * Set by the stop worker when it starts waiting and cleared after closing; clearing it
     * elsewhere during the wait cancels the close.
     */
    public static volatile boolean stopRequested;
    /**
     * Empty array used only as the monitor for openCamera and closeCamera.
     */
    public static char[] cameraLock = new char[0];
    public static DataCallback videoDataCallback = new DataCallback() {
        // Splits an SPS/PPS key frame into the stream header and the I-frame payload
        public final void onData(ByteBuffer byteBuffer, int offset, int length) {
            // Copies length bytes from the buffer's current position.
            if (length > 0) {
                byte[] bytes = new byte[length];
                byteBuffer.get(bytes);
                StreamListener streamListener = SdkCamera.callback;
                if (streamListener != null && length > 0) {
                    // With a 4-byte start code the NAL header is at index 4, and its low five bits
                    // give the type: 7 SPS, 8 PPS, 5 IDR slice. Only a buffer that starts with an
                    // SPS goes through the split.
                    if ((bytes[4] & 31) == 7) {
                        int ppsStartPos = 0;
                        // Looks for a 00 00 00 01 start code followed by a PPS header. The last
                        // match wins, and ppsStartPos lands one byte before it, so spsLen below
                        // equals the start code's index.
                        for (int pos = 0; pos < length - 5; pos++) {
                            if (bytes[pos] == 0 && bytes[pos + 1] == 0 && bytes[pos + 2] == 0 && bytes[pos + 3] == 1 && (bytes[pos + 4] & 31) == 8) {
                                ppsStartPos = pos - 1;
                            }
                        }
                        if (ppsStartPos <= 5 && ppsStartPos >= length - 5) {
                            ppsStartPos = 0;
                        }
                        SdkCamera.logMessage("handVideoData " + "ppsStartIndex: " + ppsStartPos);
                        // Zero means no PPS was found and nothing is forwarded, though the frame
                        // is still written to the file below.
                        if (ppsStartPos > 0) {
                            int spsLen = ppsStartPos + 1;
                            // Assumes the PPS runs to the end of the buffer until an IDR start is
                            // found.
                            int ppsLen = length - spsLen;
                            int iframeStartPos = 0;
                            // Same scan for an IDR slice header, starting at the PPS position so
                            // the SPS and PPS codes are not counted.
                            for (int pos = ppsStartPos; pos < length - 5; pos++) {
                                if (bytes[pos] == 0 && bytes[pos + 1] == 0 && bytes[pos + 2] == 0 && bytes[pos + 3] == 1 && (bytes[pos + 4] & 31) == 5) {
                                    iframeStartPos = pos - 1;
                                }
                            }
                            if (iframeStartPos <= 5 && iframeStartPos >= length - 5) {
                                iframeStartPos = 0;
                            }
                            SdkCamera.logMessage("handVideoData " + "spsLen: " + spsLen);
                            SdkCamera.logMessage("handVideoData " + "ppsLen: " + ppsLen);
                            SdkCamera.logMessage("handVideoData " + "iFrameStartIndex: " + iframeStartPos);
                            int iframeLen = -1;
                            // Example: length 100 with the PPS code at 20 and the IDR code at 30
                            // gives ppsStartPos 19 and iframeStartPos 29. That makes spsLen 20,
                            // ppsLen 30-20=10 and iframeLen 100-10-20=70, covering bytes 0-19,
                            // 20-29 and 30-99.
                            if (iframeStartPos > 0) {
                                ppsLen = (iframeStartPos + 1) - spsLen;
                                iframeLen = (length - ppsLen) - spsLen;
                                SdkCamera.logMessage("handVideoData " + "ppsLen: " + ppsLen);
                                SdkCamera.logMessage("handVideoData " + "iFrameLen: " + iframeLen);
                            }
                            if (spsLen > 0 && ppsLen > 0) {
                                SdkCamera.waitCount = 0;
                                boolean needSendHead = false;
                                // The header goes out only when no SPS/PPS is cached, which is the
                                // first key frame since startup or since closeCamera cleared them.
                                // Later key frames just refresh the cache.
                                if (SdkCamera.spsData == null || SdkCamera.ppsData == null) {
                                    needSendHead = true;
                                }
                                SdkCamera.spsData = new byte[spsLen];
                                System.arraycopy(bytes, 0, SdkCamera.spsData, 0, spsLen);
                                SdkCamera.ppsData = new byte[ppsLen];
                                System.arraycopy(bytes, ppsStartPos + 1, SdkCamera.ppsData, 0, ppsLen);
                                SdkCamera.logMessage("handVideoData " + "needSendHead=" + needSendHead);
                                if (needSendHead) {
                                    // Uses the camera config's width and height, so cameraConfig
                                    // must already be set, as openCamera does.
                                    SdkCamera.callback.onFrame(264, SdkCamera.cameraConfig.width, SdkCamera.cameraConfig.height, SdkCamera.spsData, SdkCamera.ppsData);
                                }
                                SdkCamera.logMessage("handVideoData iFrameLen: " + iframeLen);
                                if (iframeLen > 0) {
                                    byte[] iframeData = new byte[iframeLen];
                                    System.arraycopy(bytes, iframeStartPos + 1, iframeData, 0, iframeLen);
                                    // The second argument is 2 for key-frame packets, here and in
                                    // the IDR branch, and 3 for every other frame.
                                    SdkCamera.callback.onPacket(212, 2, iframeData);
                                }
                            }
                        }
                    } else if ((bytes[4] & 31) == 5) {
                        // A key frame without a leading SPS is forwarded whole.
                        streamListener.onPacket(212, 2, bytes);
                    } else {
                        streamListener.onPacket(212, 3, bytes);
                    }
                }
                // Each non-empty frame reaches the file writer, whether or not a listener is set.
                SdkCamera.writeData(1, bytes);
            }
        }
    };
    /**
     * Copied from the camera config in openCamera; while it is false, createOutputFile and
     * writeData do nothing.
     */
    public static boolean saveVideoData = false;
    public static int waitCount = 0;
    /**
     * Receives headers, packets, audio chunks and log messages; logMessage drops messages while
     * this is null.
     */
    public static StreamListener callback;
    public static TextureView previewView;
    /**
     * Cached header parts; null means the next SPS key frame triggers onFrame.
     */
    public static byte[] spsData;
    public static byte[] ppsData;
    public static Context appContext;
    public static BufferedOutputStream videoOutput;
    public static BufferedOutputStream audioOutput;
    public static RefreshAction cameraConfig;
    public static Camera2Handler camera2Handler;
    public static AudioEncoder audioThread;
    public static EncodeConfig encodeConfig;

    /**
     * dataLen selects the stream: 2 opens an .aac file under audio/ and any other value opens an
     * .h264 file under video/, named by the current second. The path prefers the app's external
     * files dir, falls back to a path built from the package name, and gets a trailing slash. If
     * createNewFile fails, the method returns without opening a stream, so writeData skips that
     * stream.
     */
    public static void createOutputFile(int dataLen) {
        if (saveVideoData) {
            String savePath = null;
            if (appContext != null) {
                try {
                    savePath = appContext.getExternalFilesDir((String) null).getPath();
                } catch (Exception ignored) {
                }

                if (savePath == null && appContext != null) {
                    savePath = StringUtils.newBuilder("/sdcard/Android/data/").append(appContext.getPackageName()).append("/files/").toString();
                }

                if (savePath != null && !savePath.endsWith("/")) {
                    savePath = PathUtils.join(savePath, "/");
                }
            }

            String path = PathUtils.join(savePath, "video/");
            if (2 == dataLen) {
                path = PathUtils.join(savePath, "audio/");
            }
            File dir = new File(path);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            String name = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            String fileName = path + "video_" + name + ".h264";
            if (2 == dataLen) {
                fileName = path + "audio_" + name + ".aac";
            }
            File file = new File(fileName);
            if (!file.exists()) {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
            }

            // FileOutputStream truncates an existing file with the same name.
            try {
                if (2 == dataLen) {
                    audioOutput = new BufferedOutputStream(new FileOutputStream(file));
                } else {
                    videoOutput = new BufferedOutputStream(new FileOutputStream(file));
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * dataType 2 writes to the audio stream and any other value to the video stream; a null stream
     * is skipped and write errors are only logged.
     */
    public static void writeData(int dataType, byte[] data) {
        if (saveVideoData) {
            try {
                if (2 == dataType) {
                    if (audioOutput != null) {
                        audioOutput.write(data, 0, data.length);
                    }
                } else if (videoOutput != null) {
                    videoOutput.write(data, 0, data.length);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private static void closeFile() {
        if (videoOutput != null) {
            try {
                videoOutput.close();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Nulling in finally stops later writes even when close fails.
                videoOutput = null;
            }
        }

    }

    /**
     * Proceeds only when the video state is 1 or 5. Under cameraLock it also needs a non-null
     * config and no existing handler, so a second call while a camera is open does nothing. State
     * 2 is set before opening, and a missing CameraManager is reported through listener.onInfo.
     */
    public static void openCamera(Context context, RefreshAction cameraconfig, boolean playbackFlag, TextureView textureView, StreamListener listener) {
        String format = StringUtils.newBuilder("internalOpenCamera internalState：").append(CameraState.getVideoState()).append(", outState: ").append(CameraState.outVideoState).toString();
        Log.d("SdkCamera", format);
        if (5 != CameraState.getVideoState() && 1 != CameraState.getVideoState()) {
            Log.d("SdkCamera", "internalOpenCamera is else");
        } else {
            synchronized (cameraLock) {
                if (cameraconfig != null && camera2Handler == null) {
                    CameraState.setVideoState(2);
                    appContext = context;
                    cameraConfig = cameraconfig;
                    previewView = textureView;
                    camera2Handler = new Camera2Handler(playbackFlag, textureView);
                    camera2Handler.dataCallback = videoDataCallback;
                    callback = listener;
                    saveVideoData = cameraconfig.isSaveVideoData;
                    // Runs after saveVideoData is taken from the config, so the video file opens
                    // only when saving is on.
                    createOutputFile(1);
                    CameraManager manager = (CameraManager) context.getSystemService(CameraManager.class);
                    if (manager != null) {
                        camera2Handler.open(manager, cameraconfig);
                        camera2Handler.start();
                    } else {
                        listener.onInfo("get camera manager failed");
                    }
                }
            }
            return;
        }

    }

    /**
     * Notifies the listener first, adding onWarning when no exception is given, then starts a
     * RestartRunnable with the reason on a new thread.
     */
    public static void restartCamera(Exception exception, String reason) {
        if (callback != null) {
            if (exception == null) {
                callback.onWarning(reason);
            }

            callback.onFailure(exception, reason);
        }
        logMessage("handlerLog " + "restartCamera " + reason);
        synchronized (SdkCamera.class) {
            Log.d("SdkCamera", "restartCamera msg=" + reason);
            new Thread(new RestartRunnable(reason)).start();
        }

    }

    public static void logMessage(String msg) {
        if (callback != null) {
            callback.onWarning(msg);
        }
    }

    /**
     * An external call marks sdkState 4. Acts only when outVideoState is not already 4, so
     * repeated calls are ignored until a close sets it to 5. While the video state is 2 the close
     * is deferred to a worker; otherwise the camera closes on the calling thread.
     */
    public static synchronized void stopCameraInternal(boolean isInternalCall) {
        Log.d("SdkCamera", "stopCamera internalState：" + CameraState.getVideoState() + ", outState: " + CameraState.outVideoState + "，isInternalCall： " + isInternalCall);
        if (!isInternalCall) {
            CameraState.sdkState = 4;
        }

        if (CameraState.outVideoState != 4) {
            CameraState.setOutVideoState(4);
            if (2 == CameraState.getVideoState()) {
                // A worker that is already waiting handles this stop, so no second one starts.
                if (!stopRequested) {
                    (new Thread(new Runnable() {
                        @Override
                        public final void run() {
                            Log.d("SdkCamera", "stopCamera running");
                            SdkCamera.stopRequested = true;
                            int i = 0;
                            // Waits up to 30000 ms in 50 ms sleeps while the open is still in
                            // progress, stopRequested stays set and outVideoState has not become
                            // 2. An interrupted sleep does not advance the counter.
                            while (2 == CameraState.getVideoState() && i < 30000 && SdkCamera.stopRequested && 2 != CameraState.outVideoState) {
                                try {
                                    Thread.sleep(50);
                                    i += 50;
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }

                            // Clearing stopRequested during the wait cancels the close. A pending
                            // start reopens with the saved config and the preview taken before
                            // closeCamera nulls previewView.
                            if (SdkCamera.stopRequested) {
                                Log.d("SdkCamera", "stopCamera run stopCamera");
                                TextureView preview = previewView;
                                SdkCamera.closeCamera();
                                CameraState.setOutVideoState(5);
                                SdkCamera.stopRequested = false;
                                // Reopens only when sdkState is 2 and initialized is false, using
                                // the saved context, config and listener with playbackFlag false.
                                if (2 == CameraState.sdkState && !CameraState.initialized) {
                                    SdkCamera.logMessage("need startCamera");
                                    if (appContext != null && cameraConfig != null && callback != null) {
                                        SdkCamera.openCamera(appContext, cameraConfig, false, preview, callback);
                                    }
                                }

                            }
                        }
                    })).start();
                }
            } else {
                Log.d("SdkCamera", "stopCamera run stopCamera video state is " + CameraState.getVideoState());
                closeCamera();
                CameraState.setOutVideoState(5);
            }
        }
    }

    public static synchronized void stopCamera() {
        // Treated as an external call, so it also sets sdkState 4.
        stopCameraInternal(false);
    }

    public static void closeCamera() {
        synchronized (cameraLock) {
            // Returns at once if the state is already 5. State 4 marks teardown in progress until
            // the handler is stopped, the video file closed and the cached SPS/PPS and preview
            // cleared.
            if (5 == CameraState.getVideoState()) {
                return;
            }
            Log.d("SdkCamera", "camera stopCamera start mCamera2Handler = " + camera2Handler);
            CameraState.setVideoState(4);
            if (camera2Handler != null) {
                camera2Handler.stop();
                camera2Handler = null;
            }
            SdkCamera.closeFile();
            spsData = null;
            ppsData = null;
            previewView = null;
            CameraState.setVideoState(5);
            Log.d("SdkCamera", "camera stopCamera end");
            return;
        }
    }

    public static void stopAudioThread() {
        if (audioThread != null) {
            // Waits up to 2000 ms for the thread to end before releasing the recorder and encoder.
            // Release errors are only logged, so the audio file still gets closed and the
            // references cleared.
            audioThread.stopped = true;

            try {
                audioThread.join(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            try {
                audioThread.release();
            } catch (Exception e) {
                e.printStackTrace();
            }

            synchronized (SdkCamera.class) {
                if (audioOutput != null) {
                    try {
                        audioOutput.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        audioOutput = null;
                    }
                }

                encodeConfig = null;
            }

            audioThread = null;
        }
    }
}
