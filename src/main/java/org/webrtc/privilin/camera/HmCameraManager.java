/*
 * Manages the local camera for a WebRTC call. It picks a front or back camera through the Camera1
 * or Camera2 enumerators, or a video file named in the intent, and wraps the capturer in a video
 * source and track that it adds to a peer connection. It then starts and stops capture on demand.
 * The setters for context, factory, EglBase, intent, adapter and renderers must run before
 * createVideoCapturer, setVideo and addPeerConnectTrack. Start and stop requests are queued on one
 * worker thread, where a pending later request cancels an earlier one. Bitrate limits are kept in
 * kbps and pushed to the video sender's RTP encodings on demand.
 */
package org.webrtc.privilin.camera;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.zallenor.AudioSource;
import org.zallenor.AudioTrack;
import org.zallenor.Camera1Enumerator;
import org.zallenor.Camera2Enumerator;
import org.zallenor.CameraEnumerator;
import org.zallenor.CameraVideoCapturer;
import org.zallenor.EglBase;
import org.zallenor.FileVideoCapturer;
import org.zallenor.Logging;
import org.zallenor.MediaConstraints;
import org.zallenor.PeerConnection;
import org.zallenor.PeerConnectionFactory;
import org.zallenor.RendererCommon;
import org.zallenor.RtpParameters;
import org.zallenor.RtpSender;
import org.zallenor.SurfaceTextureHelper;
import org.zallenor.SurfaceViewRenderer;
import org.zallenor.TextureViewRenderer;
import org.zallenor.VideoCapturer;
import org.zallenor.VideoSink;
import org.zallenor.VideoSource;
import org.zallenor.VideoTrack;
import org.webrtc.privilin.HmRtcAdapterImpl;

/**
 * Used as a process-wide instance obtained through getInstance; the constructor is private so
 * callers cannot create a second one.
 */
public class HmCameraManager {
    private final String TAG = HmCameraManager.class.getSimpleName();

    private EglBase rootEglBase;
    private VideoCapturer mVideoCapturer;
    private VideoSink localRender;
    private PeerConnectionFactory mFactory;
    private MediaConstraints mAudioConstraints;
    /**
     * True until a start is confirmed by the switch callback or the wait loop; createVideoTrack
     * and stopVideoSourceInternal set it back to true. changeCameraCaptureFormat and the
     * no-argument startVideoSource read it to decide whether to act.
     */
    private boolean mVideoCapturerStopped = true;
    private HmCameraSettings mCameraCaptureFormat;
    private HmRtcAdapterImpl mHmRtcAdapter;

    private RtpSender mLocalVideoSender = null;

    private WeakReference<Context> mContextRef;
    private WeakReference<PeerConnection> mPeerConnectionRef;
    private final Object mPeerConnectionRefLock = new Object();

    private SurfaceViewRenderer mLocalSurfaceRenderer;
    private TextureViewRenderer mLocalTextureRender;
    private HmRtcAdapterImpl.ProxyVideoSink mLocalProxyVideoSink;

    /**
     * A single worker runs start and stop commands one at a time in submission order, off the
     * caller's thread, so the blocking wait in startVideoSourceInternal never holds up the caller.
     */
    private final ExecutorService mCameraOperationCmdExecutor = Executors.newSingleThreadExecutor();
    private final Object mCameraOperationCmdLock = new Object();
    /**
     * Number of submitted start/stop commands that have not finished running; it is changed only
     * under mCameraOperationCmdLock.
     */
    private int mCameraOperationCmdCnt = 0;

    // Set while a capture start waits for the camera switch callback.
    private boolean mVideoCapturerStarting;
    /**
     * Monitor used to wait for, and signal, the end of a pending capture start; it guards
     * mVideoCapturerStarting.
     */
    private final Object mVideoCapturerStartingLock = new Object();
    /**
     * Upper bound for each wait on the starting lock, after which a start that has not been
     * confirmed is treated as failed.
     */
    private static final long mVideoCapturerStartingLockWaitTimeoutMillis = 5000;

    /**
     * Created lazily by getInstance and never cleared.
     */
    private static HmCameraManager mInstance;

    public interface CameraEventObserver {
        void onOpen();
        void onClose();
    }
    private CameraEventObserver mCameraObserver;

    private VideoTrack localVideoTrack;
    private AudioTrack localAudioTrack;
    private AudioSource audioSource;

    private VideoSource mVideoSource;
    private SurfaceTextureHelper mSurfaceTextureHelper;

    private Intent mActivityIntent;
    private int mVideoWidth;
    private int mVideoHeight;
    private int mVideoFps;

    /**
     * Converts the stored kbps values to the bps the RTP encodings expect, e.g. 2500 kbps becomes
     * 2,500,000 bps.
     */
    private static final int BPS_IN_KBPS = 1000;
    /**
     * Both limits are in kbps; they are only sent to the sender when doSetVideoBitrate runs.
     */
    private int minBitrate = 2500;
    private int maxBitrate = 2500;

    private final int DEFAULT_CAMERA_VIDEO_WIDTH = 1280;
    private final int DEFAULT_CAMERA_VIDEO_HEIGHT = 720;
    private final int DEFAULT_CAMERA_VIDEO_FRAME_RATE = 30;
    private final int DEFAULT_MIN_BITRATE = 2500;
    private final int DEFAULT_MAX_BITRATE = 2500;

    private boolean enableVideo = true;
    private boolean enableAudio = true;

    /**
     * Static, so it is shared across the process; createCameraCapturer and the no-argument
     * startVideoSource read it, and startVideoSourceInternal overwrites it with the side that was
     * requested.
     */
    public static boolean useFrontCamera = false;
    /**
     * Empty means no camera of that facing has been seen yet; createCameraCapturer fills each one
     * with the first match and keeps it on later enumerations.
     */
    private String frontCameraName = "";
    private String backCameraName = "";

    public static final String VIDEO_TRACK_ID = "ARDAMSv0";
    public static final String VIDEO_TRACK_TYPE = "video";
    public static final String AUDIO_TRACK_ID = "ARDAMSa0";

    public static final String EXTRA_CAPTURETOTEXTURE_ENABLED = "org.appspot.apprtc.CAPTURETOTEXTURE";
    public static final String EXTRA_CAMERA2 = "org.appspot.apprtc.CAMERA2";
    public static final String EXTRA_VIDEO_FILE_AS_CAMERA = "org.appspot.apprtc.VIDEO_FILE_AS_CAMERA";
    public static final String EXTRA_HWCODEC_ENABLED = "org.appspot.apprtc.HWGCODEC";

    /**
     * Selects which encoding field innerSetVideoBitrate writes. Any value other than
     * MIN_BITRATE_FLAG is treated there as the max flag, while setVideoBitrate ignores unknown
     * values.
     */
    public static final int MIN_BITRATE_FLAG = 0;
    public static final int MAX_BITRATE_FLAG = 1;

    private HmCameraManager() {

    }

    /**
     * Needs mFactory and mAudioConstraints to be set first; it keeps the source and track in
     * fields and applies enableAudio to the new track.
     */
    private AudioTrack createAudioTrack() {
        audioSource = mFactory.createAudioSource(mAudioConstraints);
        localAudioTrack = mFactory.createAudioTrack(AUDIO_TRACK_ID, audioSource);
        localAudioTrack.setEnabled(enableAudio);
        return localAudioTrack;
    }

    /**
     * The first pass records the first front and back device names, writing each only while it is
     * still empty. The second pass returns the first capturer of the wanted facing that the
     * enumerator creates, and null if none is found. For example, with device "0" back and "1"
     * front and useFrontCamera false, backCameraName becomes "0", frontCameraName becomes "1", and
     * a capturer for "0" is returned.
     */
    private VideoCapturer createCameraCapturer(CameraEnumerator enumerator) {
        final String[] deviceNames = enumerator.getDeviceNames();

        // Remember the first front and back facing camera names.
        Logging.d(TAG, "Looking though all cameras.");
        for (final String deviceName : deviceNames) {
            Logging.d(TAG, "camera deviceName: " + deviceName
                    + ", isFrontFacing: " + enumerator.isFrontFacing(deviceName)
                    + ", isBackFacing: " + enumerator.isBackFacing(deviceName));
            if (enumerator.isFrontFacing(deviceName) && "".equals(frontCameraName)) {
                frontCameraName = deviceName;
            }
            if (enumerator.isBackFacing(deviceName) && "".equals(backCameraName)) {
                backCameraName = deviceName;
            }
        }

        if (useFrontCamera) {
            Logging.d(TAG, "Looking for front facing cameras.");
            for (final String deviceName : deviceNames) {
                if (enumerator.isFrontFacing(deviceName)) {
                    Logging.d(TAG, "Creating front facing camera capture.");
                    final CameraVideoCapturer videoCapturer = enumerator.createCapturer(deviceName, null);

                    if (videoCapturer != null) {
                        return videoCapturer;
                    }
                }
            }
        } else {
            Logging.d(TAG, "Looking for back  other cameras.");
            for (final String deviceName : deviceNames) {
                if (enumerator.isBackFacing(deviceName)) {
                    Logging.d(TAG, "Creating back camera capture.");
                    final CameraVideoCapturer videoCapturer = enumerator.createCapturer(deviceName, null);

                    if (videoCapturer != null) {
                        return videoCapturer;
                    }
                }
            }
        }

        return null;
    }

    /**
     * Requires rootEglBase, mFactory and a context still held by mContextRef. It disposes the
     * previous texture helper and source first, so repeated calls do not leave them alive. The
     * width, height and frame rate computed here only go to the log; capture itself begins later
     * in startVideoSourceInternal.
     */
    private VideoTrack createVideoTrack(VideoCapturer videoCapturer) {
        if (rootEglBase == null) {
            throw new IllegalStateException("rootEglBase is null, create video track failed.");
        }
        if (mSurfaceTextureHelper != null) {
            mSurfaceTextureHelper.dispose();
        }
        if (mVideoSource != null) {
            mVideoSource.dispose();
        }
        // The capture thread shares the root EGL context, so texture frames can be drawn by
        // renderers initialised with that same context.
        mSurfaceTextureHelper = SurfaceTextureHelper.create("CaptureThread", rootEglBase.getEglBaseContext());
        mVideoSource = mFactory.createVideoSource(videoCapturer.isScreencast());
        // Connects the capturer's frames to the new source's observer; this must happen before any
        // startCapture call on the capturer.
        videoCapturer.initialize(mSurfaceTextureHelper, mContextRef.get().getApplicationContext(), mVideoSource.getCapturerObserver());
        int width = DEFAULT_CAMERA_VIDEO_WIDTH;
        int height = DEFAULT_CAMERA_VIDEO_HEIGHT;
        int frameRate = DEFAULT_CAMERA_VIDEO_FRAME_RATE;
        if (mCameraCaptureFormat != null) {
            width = mCameraCaptureFormat.getWidth();
            height = mCameraCaptureFormat.getHeight();
            frameRate = mCameraCaptureFormat.getFrameRate();
        }
        Logging.d(TAG, "createCameraVideoTrack " + width
                + "x" + height + ":" + frameRate + "fps.");
        localVideoTrack = mFactory.createVideoTrack(VIDEO_TRACK_ID, mVideoSource);
        localVideoTrack.setEnabled(enableVideo);
        // localRender comes from setVideo; without it the track is created with no local sink.
        if (localRender != null) {
            localVideoTrack.addSink(localRender);
        }

        // Initialising a capturer does not start it, so the new track begins in the stopped state
        // and the next start request goes through.
        mVideoCapturerStopped = true;

        return localVideoTrack;
    }

    /**
     * Scans the senders for a track of kind video, and the last match wins. It keeps the peer
     * connection only weakly, so later key-frame requests do not hold it alive. The lock keeps
     * this from interleaving with release clearing the reference.
     */
    private void findVideoSender(PeerConnection peerConnection) {
        synchronized (mPeerConnectionRefLock) {
            for (final RtpSender sender : peerConnection.getSenders()) {
                if (sender.track() != null) {
                    String trackType = sender.track().kind();
                    if (trackType.equals(VIDEO_TRACK_TYPE)) {
                        Logging.d(TAG, "Found video sender.");
                        mLocalVideoSender = sender;
                        mPeerConnectionRef = new WeakReference<>(peerConnection);
                    }
                }
            }
        }
    }

    /**
     * Lazily creates the shared instance on first use.
     */
    public static HmCameraManager getInstance() {
        if (mInstance == null) {
            mInstance = new HmCameraManager();
        }
        return mInstance;
    }

    /**
     * Called when a camera switch completes, so each video sender's encoder emits a fresh key
     * frame after the new stream starts. It does nothing once release has cleared the reference or
     * the peer connection has been collected.
     */
    private void requestLocalEncoderSendKeyFrame() {
        synchronized (mPeerConnectionRefLock) {
            Logging.d(TAG, "try request local encoder send a key frame.");
            PeerConnection peerConnection = mPeerConnectionRef == null ? null : mPeerConnectionRef.get();
            if (peerConnection != null) {
                for (final RtpSender sender : peerConnection.getSenders()) {
                    if (sender.track() != null) {
                        final String trackType = sender.track().kind();
                        if (trackType.equals(VIDEO_TRACK_TYPE)) {
                            sender.requestEncoderSendKeyFrame();
                            Logging.d(TAG, "requested local encoder sending a key frame on sender with id: " + sender.id());
                        }
                    }
                }
            } else {
                Logging.d(TAG, "Not requestLocalEncoderSendKeyFrame as PeerConnection is null.");
            }
        }
    }

    /**
     * Reads the sender's current parameters and writes the limit into every encoding, converting
     * kbps to bps, then writes the parameters back. A negative value, a sender not yet found by
     * addPeerConnectTrack, or an empty encodings list each end the call with only a log line.
     */
    private void innerSetVideoBitrate(int bitrateFlag, int bitrateKbps) {
        if (bitrateKbps < 0) {
            Log.w(TAG, "Bitrate is not set.");
            return;
        }
        Log.i(TAG, "Requested video bitrate: " + bitrateKbps);
        if (mLocalVideoSender == null) {
            Log.e(TAG, "Sender is not ready.");
            return;
        }
        RtpParameters parameters = mLocalVideoSender.getParameters();
        // Encodings can be empty before the connection has negotiated, and in that case there is
        // nothing to limit.
        if (parameters.encodings.size() == 0) {
            Log.e(TAG, "RtpParameters are not ready.");
            return;
        }
        for (RtpParameters.Encoding encoding : parameters.encodings) {
            // Null value means no limit.
            if (bitrateFlag == MIN_BITRATE_FLAG) {
                encoding.minBitrateBps = bitrateKbps == -1 ? null : bitrateKbps * BPS_IN_KBPS;
            } else {
                encoding.maxBitrateBps = bitrateKbps == -1 ? null : bitrateKbps * BPS_IN_KBPS;
            }
        }
        // In WebRTC, DISABLED means the sender keeps both resolution and frame rate rather than
        // lowering either one to adapt.
        parameters.degradationPreference = RtpParameters.DegradationPreference.DISABLED;

        if (!mLocalVideoSender.setParameters(parameters)) {
            Log.e(TAG, "RtpSender.setParameters failed.");
        }
    }

    /**
     * Runs on the worker thread. It sets the starting flag, disposes any running capture, and asks
     * the capturer to open the chosen camera. It then blocks until the switch callback, release,
     * an interrupt or the timeout ends the wait. If mVideoCapturer is null the flag is never set
     * and the wait is skipped. If no camera name is known, nothing is started and the wait runs to
     * its timeout and then disposes the capturer.
     */
    private void startVideoSourceInternal(int width, int height, int frameRate, boolean frontCamera) {
        //Stop video source first.
        Log.d(TAG, "Start starting video source. mVideoCapturerStopped = " + mVideoCapturerStopped);
        if (mVideoCapturer != null) {
            // Set before stopping the old capture, so the callback and release can see that a
            // start is in progress.
            mVideoCapturerStarting = true;
            if (!mVideoCapturerStopped) {
                Log.d(TAG, "Stop video source first.");
                stopVideoSourceInternal();
            }

            useFrontCamera = frontCamera;
            Log.d(TAG, "start video source.");
            String cameraName = backCameraName;
            // A front request falls back to the back camera when no front camera was recorded.
            if (frontCamera && !"".equals(frontCameraName)) {
                cameraName = frontCameraName;
            }
            if (!"".equals(cameraName)) {
                // Stores the requested format, which getHmCameraSettings returns and
                // changeCameraCaptureFormat compares against.
                setCameraCaptureFormat(new HmCameraSettings(width, height, frameRate));
                int widthInternal = mCameraCaptureFormat.getWidth();
                int heightInternal = mCameraCaptureFormat.getHeight();
                int frameRateInternal = mCameraCaptureFormat.getFrameRate();
                CameraVideoCapturer.CameraSwitchHandler cameraSwitchHandler = new CameraVideoCapturer.CameraSwitchHandler() {
                    @Override
                    public void onCameraSwitchDone(boolean isFrontCamera) {
                        Logging.d(TAG, "onCameraSwitchDone: isFrontCamera = " + isFrontCamera);

                        // Asks for a key frame before releasing the waiter, so the remote side
                        // gets a decodable frame from the new camera.
                        requestLocalEncoderSendKeyFrame();
                        synchronized(mVideoCapturerStartingLock) {
                            // Marks capture as running only while a start is still pending; if the
                            // timeout or interrupt path has already cleared the flag and disposed
                            // the capturer, a late callback leaves it stopped.
                            if (mVideoCapturerStarting) {
                                mVideoCapturerStopped = false;
                            }
                            mVideoCapturerStarting = false;
                            mVideoCapturerStartingLock.notifyAll();
                        }
                    }

                    @Override
                    public void onCameraSwitchError(String errorDescription) {
                        Logging.d(TAG, "onCameraSwitchError: errorDescription = " + errorDescription);
                        // An error wakes the wait but leaves the flag set, so the loop below
                        // treats it as a failed start.
                        synchronized(mVideoCapturerStartingLock) {
                            mVideoCapturerStartingLock.notifyAll();
                        }
                    }
                };
                ((CameraVideoCapturer)mVideoCapturer).startCaptureWithSpecifiedCamera(cameraSwitchHandler, widthInternal, heightInternal, frameRateInternal, cameraName);

                // onOpen fires as soon as the start is requested, before the switch callback
                // confirms it.
                if (mCameraObserver != null) {
                    mCameraObserver.onOpen();
                }
            }
        }

        // Each wait lasts at most 5000 ms. A cleared flag means the done callback ran, which
        // counts as success. A flag still set means an error, a release or a timeout woke the
        // wait, so the flag is cleared and the capturer disposed. Both branches clear the flag, so
        // the loop ends after one wake.
        synchronized(mVideoCapturerStartingLock) {
            while (mVideoCapturerStarting) {
                try {
                    mVideoCapturerStartingLock.wait(mVideoCapturerStartingLockWaitTimeoutMillis);
                    if (!mVideoCapturerStarting) {
                        Logging.d(TAG, "Start video source completed successfully.");
                        mVideoCapturerStopped = false;
                    }
                    else {
                        Logging.d(TAG, "Start video source completed failedly as waiting "
                                + mVideoCapturerStartingLockWaitTimeoutMillis
                                + " ms timeout.");
                        mVideoCapturerStarting = false;
                        stopVideoSourceInternal();
                    }
                } catch(InterruptedException interruptedException) {
                    Logging.w(TAG, "Start capture interrupted while waiting for the last session to open.");
                    Thread.currentThread().interrupt();
                    mVideoCapturerStarting = false;
                    stopVideoSourceInternal();
                }
            }
        }
        Log.d(TAG, "Finished starting video source. mVideoCapturerStopped = " + mVideoCapturerStopped);
    }

    /**
     * Disposes the capturer rather than only pausing it, tells the observer, and marks capture
     * stopped. It does nothing when no capturer has been set.
     */
    private void stopVideoSourceInternal() {
        Log.d(TAG, "Start stopping video source. mVideoCapturerStopped = " + mVideoCapturerStopped);
        if (mVideoCapturer != null) {
            Log.d(TAG, "Stop video source.");
            mVideoCapturer.dispose();
            if (mCameraObserver != null) {
                mCameraObserver.onClose();
            }
            mVideoCapturerStopped = true;
        }

        Log.d(TAG, "end Stop video source. mVideoCapturerStopped = " + mVideoCapturerStopped);
    }

    /**
     * Camera2 requires platform support and a live context. When an intent is present its extra
     * defaults to true, so Camera2 is used unless the intent turns it off.
     */
    private boolean useCamera2() {
        if (mActivityIntent != null) {
            return Camera2Enumerator.isSupported(mContextRef.get())
                    && mActivityIntent.getBooleanExtra(EXTRA_CAMERA2, true);
        }
        else {
            return Camera2Enumerator.isSupported(mContextRef.get());
        }
    }

    /**
     * Does nothing without a capturer. Each call builds a new track, which also disposes the
     * previous source and helper, then adds it under a single stream id. The sender search must
     * follow addTrack, because addTrack creates the sender that bitrate changes and key-frame
     * requests use.
     */
    public void addPeerConnectTrack(PeerConnection peerConnection) {
        if (mVideoCapturer != null) {
            String streamId = "ARDAMS";
            List<String> videoStreamIds = Collections.singletonList(streamId + "_VIDEO");
            List<String> audioStreamIds = Collections.singletonList(streamId + "_AUDIO" + (new Random()).nextInt());
            VideoTrack videoTrack = createVideoTrack(mVideoCapturer);
            peerConnection.addTrack(videoTrack, videoStreamIds);
            findVideoSender(peerConnection);
        }
    }

    /**
     * Acts only while capture is running and the new settings differ by equals. It leaves
     * mCameraCaptureFormat unchanged, so later comparisons are still against the format set by the
     * last start or setCameraCaptureFormat.
     */
    public void changeCameraCaptureFormat(HmCameraSettings cameraSettings) {
        Logging.d(TAG, "cameraSettings:" + cameraSettings);
        if (mVideoCapturer != null && !cameraSettings.equals(mCameraCaptureFormat) && !mVideoCapturerStopped) {
            int width = cameraSettings.getWidth();
            int height = cameraSettings.getHeight();
            int frameRate = cameraSettings.getFrameRate();
            mVideoCapturer.changeCaptureFormat(width, height, frameRate);
        }
    }

    /**
     * Tries a video file named in the intent first, then Camera2 if useCamera2 allows it, then
     * Camera1. Each failure returns null, and the file and camera failures are also reported
     * through the adapter, which must be set beforehand.
     */
    public VideoCapturer createVideoCapturer() {
        VideoCapturer videoCapturer;
        String videoFileAsCamera = mActivityIntent != null ?
                mActivityIntent.getStringExtra(EXTRA_VIDEO_FILE_AS_CAMERA) : null;
        if (videoFileAsCamera != null) {
            try {
                videoCapturer = new FileVideoCapturer(videoFileAsCamera);
            } catch (IOException e) {
                mHmRtcAdapter.reportError("Failed to open video file for emulated camera");
                return null;
            }
        } else if (useCamera2()) {
            // With no intent, captureToTexture returns true. With an intent that lacks the extra
            // it returns false, so this Camera2 path gives up.
            if (!captureToTexture()) {
                Logging.e(TAG,
                        "Camera2 only supports capturing to texture. Either disable Camera2 or "
                                + "enable capturing to texture in the options.");
                return null;
            }
            Logging.d(TAG, "Creating capture using camera2 API.");
            videoCapturer = createCameraCapturer(new Camera2Enumerator(mContextRef == null ? null : mContextRef.get()));
        } else {
            Logging.d(TAG, "Creating capture using camera1 API.");
            videoCapturer = createCameraCapturer(new Camera1Enumerator(captureToTexture()));
        }
        if (videoCapturer == null) {
            mHmRtcAdapter.reportError("Failed to open camera");
            return null;
        }
        return videoCapturer;
    }

    /**
     * Applies the stored minimum and then the maximum; each call reads and writes the sender
     * parameters afresh, so it only takes effect after addPeerConnectTrack has found a sender.
     */
    public void doSetVideoBitrate() {
        innerSetVideoBitrate(MIN_BITRATE_FLAG, minBitrate);
        innerSetVideoBitrate(MAX_BITRATE_FLAG, maxBitrate);
    }

    /**
     * Clears the peer connection reference first so no more key-frame requests go out. It then
     * wakes any pending start, which treats the wake-up as a failure, before disposing the
     * capturer, source, texture helper and both renderers.
     */
    public void release() {
        Logging.d(TAG, "release");
        synchronized (mPeerConnectionRefLock) {
            mPeerConnectionRef = null;
        }
        synchronized(mVideoCapturerStartingLock) {
            if (mVideoCapturerStarting) {
                mVideoCapturerStartingLock.notifyAll();
            }
        }
        stopVideoSourceInternal();
        if (mVideoSource != null) {
            mVideoSource.dispose();
            mVideoSource = null;
        }
        if (mSurfaceTextureHelper != null) {
            mSurfaceTextureHelper.dispose();
            mSurfaceTextureHelper = null;
        }
        if (mLocalSurfaceRenderer != null) {
            mLocalSurfaceRenderer.release();
            mLocalSurfaceRenderer = null;
        }
        if (mLocalTextureRender != null) {
            mLocalTextureRender.release();
            mLocalTextureRender = null;
        }
    }


    /**
     * Restores the default limits and format in the fields only; running capture and the sender
     * keep their current settings until the next start or doSetVideoBitrate.
     */
    public void reset() {
        minBitrate = DEFAULT_MIN_BITRATE;
        maxBitrate = DEFAULT_MAX_BITRATE;
        mCameraCaptureFormat = new HmCameraSettings(DEFAULT_CAMERA_VIDEO_WIDTH,
                DEFAULT_CAMERA_VIDEO_HEIGHT, DEFAULT_CAMERA_VIDEO_FRAME_RATE);
    }

    /**
     * A null argument falls back to the default 1280x720 at 30 fps.
     */
    public void setCameraCaptureFormat(HmCameraSettings cameraSettings) {
        Logging.d(TAG, "cameraSettings:" + cameraSettings);
        if (cameraSettings == null) {
            mCameraCaptureFormat = new HmCameraSettings(DEFAULT_CAMERA_VIDEO_WIDTH,
                    DEFAULT_CAMERA_VIDEO_HEIGHT, DEFAULT_CAMERA_VIDEO_FRAME_RATE);
        } else {
            mCameraCaptureFormat = cameraSettings;
        }
        Logging.d(TAG, "mCameraCaptureFormat" + mCameraCaptureFormat);
    }

    /**
     * Writes process-wide static fields that every CameraVideoCapturer reads. Each orientation is
     * applied only when it is 0, 90, 180 or 270, and any other value keeps the previous one; for
     * example 45 is ignored while 90 is stored. The mirror flags are always written.
     */
    public void setCameraExternalControlDefaultValue(
            int externalForcedlyFrameOrientationFrontCamera1, int externalForcedlyFrameOrientationBackCamera1,
            boolean isFrontMirrorCamera1, boolean isBackMirrorCamera1,
            int externalForcedlyFrameOrientationFrontCamera2, int externalForcedlyFrameOrientationBackCamera2,
            boolean isFrontMirrorCamera2, boolean isBackMirrorCamera2) {

        if (externalForcedlyFrameOrientationFrontCamera1 == 0
                || externalForcedlyFrameOrientationFrontCamera1 == 90
                || externalForcedlyFrameOrientationFrontCamera1 == 180
                || externalForcedlyFrameOrientationFrontCamera1 == 270) {
            CameraVideoCapturer.CameraExternalControl.externalForcedlyFrameOrientationFrontCamera1 = externalForcedlyFrameOrientationFrontCamera1;
        }
        if (externalForcedlyFrameOrientationBackCamera1 == 0
                || externalForcedlyFrameOrientationBackCamera1 == 90
                || externalForcedlyFrameOrientationBackCamera1 == 180
                || externalForcedlyFrameOrientationBackCamera1 == 270) {
            CameraVideoCapturer.CameraExternalControl.externalForcedlyFrameOrientationBackCamera1 = externalForcedlyFrameOrientationBackCamera1;
        }
        CameraVideoCapturer.CameraExternalControl.isFrontMirrorCamera1 = isFrontMirrorCamera1;
        CameraVideoCapturer.CameraExternalControl.isBackMirrorCamera1 = isBackMirrorCamera1;

        if (externalForcedlyFrameOrientationFrontCamera2 == 0
                || externalForcedlyFrameOrientationFrontCamera2 == 90
                || externalForcedlyFrameOrientationFrontCamera2 == 180
                || externalForcedlyFrameOrientationFrontCamera2 == 270) {
            CameraVideoCapturer.CameraExternalControl.externalForcedlyFrameOrientationFrontCamera2 = externalForcedlyFrameOrientationFrontCamera2;
        }
        if (externalForcedlyFrameOrientationBackCamera2 == 0
                || externalForcedlyFrameOrientationBackCamera2 == 90
                || externalForcedlyFrameOrientationBackCamera2 == 180
                || externalForcedlyFrameOrientationBackCamera2 == 270) {
            CameraVideoCapturer.CameraExternalControl.externalForcedlyFrameOrientationBackCamera2 = externalForcedlyFrameOrientationBackCamera2;
        }
        CameraVideoCapturer.CameraExternalControl.isFrontMirrorCamera2 = isFrontMirrorCamera2;
        CameraVideoCapturer.CameraExternalControl.isBackMirrorCamera2 = isBackMirrorCamera2;

        Log.d(TAG, "set CameraExternalControl: "
                + "externalForcedlyFrameOrientationFrontCamera1: "
                + CameraVideoCapturer.CameraExternalControl.externalForcedlyFrameOrientationFrontCamera1
                + "externalForcedlyFrameOrientationBackCamera1: "
                + CameraVideoCapturer.CameraExternalControl.externalForcedlyFrameOrientationBackCamera1 + ", "
                + "CameraExternalControl.isFrontMirrorCamera1: "
                + CameraVideoCapturer.CameraExternalControl.isFrontMirrorCamera1 + ", "
                + "CameraExternalControl.isBackMirrorCamera1: "
                + CameraVideoCapturer.CameraExternalControl.isBackMirrorCamera1
                + "externalForcedlyFrameOrientationFrontCamera2: "
                + CameraVideoCapturer.CameraExternalControl.externalForcedlyFrameOrientationFrontCamera2
                + "externalForcedlyFrameOrientationBackCamera2: "
                + CameraVideoCapturer.CameraExternalControl.externalForcedlyFrameOrientationBackCamera2 + ", "
                + "CameraExternalControl.isFrontMirrorCamera2: "
                + CameraVideoCapturer.CameraExternalControl.isFrontMirrorCamera2 + ", "
                + "CameraExternalControl.isBackMirrorCamera2: "
                + CameraVideoCapturer.CameraExternalControl.isBackMirrorCamera2
        );
    }


    //设置本地代理窗口
    public void setLocalProxyVideoSinkTarget(VideoSink target) {
        // Only works after setLocalVideoSink has stored a proxy; before that the call is ignored.
        if (mLocalProxyVideoSink != null) {
            mLocalProxyVideoSink.setTarget(target, null, null);
        }
    }


    /**
     * Keeps the renderer by its concrete type. Other sink types are ignored, and a surface
     * renderer and a texture renderer can both be held at once.
     */
    public void setLocalRenderer(VideoSink render) {
        if (render instanceof SurfaceViewRenderer) {
            mLocalSurfaceRenderer = (SurfaceViewRenderer) render;
        } else if (render instanceof TextureViewRenderer) {
            mLocalTextureRender = (TextureViewRenderer) render;
        }
    }

    /**
     * Initialises each stored renderer with the root EGL context and points the proxy at it. When
     * both renderers are set, the proxy ends up targeting the texture renderer because it is
     * handled second. rootEglBase is stored only if a renderer exists; otherwise setEglBase must
     * provide it before createVideoTrack runs.
     */
    public void setLocalVideoSink(final EglBase rootEglBase, final HmRtcAdapterImpl.ProxyVideoSink localProxyVideoSink) {
        Logging.d(TAG, "setLocalVideoSink");
        if (null != mLocalSurfaceRenderer) {
            this.rootEglBase = rootEglBase;
            mLocalSurfaceRenderer.init(rootEglBase.getEglBaseContext(), null);
            mLocalSurfaceRenderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
            mLocalProxyVideoSink = localProxyVideoSink;
            mLocalProxyVideoSink.setTarget(mLocalSurfaceRenderer, null, null);
        }
        if (null != mLocalTextureRender) {
            this.rootEglBase = rootEglBase;
            mLocalTextureRender.init(rootEglBase.getEglBaseContext(), null);
            mLocalTextureRender.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
            mLocalProxyVideoSink = localProxyVideoSink;
            mLocalProxyVideoSink.setTarget(mLocalTextureRender, null, null);
        }
    }

    /**
     * The capturer is what start, stop and addPeerConnectTrack act on, and the render is attached
     * to the next track that createVideoTrack builds.
     */
    public void setVideo(VideoCapturer videoCapturer, VideoSink render) {
        mVideoCapturer = videoCapturer;
        localRender = render;
    }

    /**
     * Only stores the value in kbps; it reaches the sender on the next doSetVideoBitrate, and
     * flags other than the two defined ones are ignored.
     */
    public void setVideoBitrate( Integer bitrateKbps, int bitrateFlag){
        if (bitrateFlag == MIN_BITRATE_FLAG) {
            minBitrate = bitrateKbps;
        } else if (bitrateFlag == MAX_BITRATE_FLAG) {
            maxBitrate = bitrateKbps;
        }
    }

    /**
     * Acts only while capture is stopped, filling in the default format if none is set. It then
     * queues the start through the same path as an explicit request, using the static
     * camera-facing choice.
     */
    public void startVideoSource() {
        if (mVideoCapturer != null && mVideoCapturerStopped) {
            Log.d(TAG, "start video source.");
            if (mCameraCaptureFormat == null) {
                mCameraCaptureFormat = new HmCameraSettings(DEFAULT_CAMERA_VIDEO_WIDTH,
                        DEFAULT_CAMERA_VIDEO_HEIGHT, DEFAULT_CAMERA_VIDEO_FRAME_RATE);
            }
            startVideoSource(mCameraCaptureFormat.getWidth(), mCameraCaptureFormat.getHeight(),
                    mCameraCaptureFormat.getFrameRate(), useFrontCamera);
        }
    }

    /**
     * The count goes up under the lock before the command is queued, so a start already waiting on
     * the worker sees this stop as pending and skips itself.
     */
    public void stopVideoSource() {
        synchronized (mCameraOperationCmdLock) {
            mCameraOperationCmdCnt++;
            mCameraOperationCmdExecutor.execute(() -> runStopVideoSource(this));
        }
    }

    /**
     * Each command raises the count when submitted and lowers it after running. A command that
     * finds the count above 1 when it runs skips itself, because a later command is still pending,
     * so the last submitted one always runs. For example, start, stop, start submitted together
     * give a count of 3; the first start skips (3 to 2), the stop skips (2 to 1), and the final
     * start runs.
     */
    public void startVideoSource(int width, int height, int frameRate, boolean frontCamera) {
        synchronized (mCameraOperationCmdLock) {
            mCameraOperationCmdCnt++;
            mCameraOperationCmdExecutor.execute(() -> {
                boolean ignoreCameraOperation = false;
                synchronized (mCameraOperationCmdLock) {
                    ignoreCameraOperation = mCameraOperationCmdCnt > 1;
                }
                if (!ignoreCameraOperation) {
                    startVideoSourceInternal(width, height, frameRate, frontCamera);
                } else {
                    Log.d(TAG, "startVideoSource is ignored.");
                }
                synchronized (mCameraOperationCmdLock) {
                    mCameraOperationCmdCnt--;
                }
            });
        }
    }

    /**
     * Static body of the queued stop, using the same skip rule and count decrement as the queued
     * start.
     */
    public static void runStopVideoSource(HmCameraManager hmCameraManager) {
        boolean ignoreCameraOperation = false;
        synchronized (hmCameraManager.mCameraOperationCmdLock) {
            ignoreCameraOperation = hmCameraManager.mCameraOperationCmdCnt > 1;
        }
        if (!ignoreCameraOperation) {
            hmCameraManager.stopVideoSourceInternal();
        } else {
            Log.d(hmCameraManager.TAG, "stopVideoSource is ignored.");
        }
        synchronized (hmCameraManager.mCameraOperationCmdLock) {
            hmCameraManager.mCameraOperationCmdCnt--;
        }
    }



    /**
     * Defaults to texture capture when no intent is set; with an intent it is on only if the extra
     * is present and true.
     */
    private boolean captureToTexture() {
        if (mActivityIntent != null) {
            return mActivityIntent.getBooleanExtra(EXTRA_CAPTURETOTEXTURE_ENABLED, false);
        }
        return true;
    }

    /**
     * Returns a copy, so callers cannot change the stored format; it needs a format to have been
     * set by reset, setCameraCaptureFormat or a start.
     */
    public HmCameraSettings getHmCameraSettings() {
        return new HmCameraSettings(mCameraCaptureFormat.getWidth(),
                mCameraCaptureFormat.getHeight(),
                mCameraCaptureFormat.getFrameRate());
    }

    public HmRtcAdapterImpl.ProxyVideoSink getLocalProxyVideoSink() {
        return mLocalProxyVideoSink;
    }
    public int getMaxBitrate() {
        return maxBitrate;
    }
    public int getMinBitrate() {
        return minBitrate;
    }
    public void setActivityIntent(Intent intent) {
        mActivityIntent = intent;
    }
    public void setAdapter(HmRtcAdapterImpl hmRtcAdapter) {
        mHmRtcAdapter = hmRtcAdapter;
    }
    public void setAudioConstraints(MediaConstraints audioConstraints) {
        mAudioConstraints = audioConstraints;
    }
    /**
     * Holds the context weakly so the manager does not keep it alive; createVideoTrack and
     * useCamera2 need it to still be reachable.
     */
    public void setContext(Context context) {
        mContextRef = new WeakReference<>(context);
    }
    /**
     * Gives createVideoTrack its EGL context when setLocalVideoSink has not supplied one.
     */
    public void setEglBase(EglBase eglBase) {
        rootEglBase = eglBase;
    }
    /**
     * The observer's callbacks run on whichever thread starts or stops capture, normally the
     * worker thread.
     */
    public void setEventObserver(CameraEventObserver observer) {
        mCameraObserver = observer;
    }
    /**
     * Required before createVideoTrack or createAudioTrack, which build their sources and tracks
     * from it.
     */
    public void setPeerConnectFactory(PeerConnectionFactory factory) {
        mFactory = factory;
    }

}
