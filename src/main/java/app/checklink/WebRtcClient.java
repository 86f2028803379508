/*
 * Owns the WebRTC objects for one session. init builds an EGL context, video encoder and decoder
 * factories, a Java audio device module and a PeerConnectionFactory. It then opens a peer
 * connection with no ICE servers, whose events go to PeerObserver. Callback classes such as
 * SetRemoteDescriptionObserver reach peerConnection through public fields and reach the signalling
 * listener through the static clientRef. destroy tears these objects down and, when asked, leaves
 * the connection, factory and EGL context in place.
 */
package app.checklink;

import android.content.Context;

import com.smart.log.SmartLog;
import com.smart.videorender.webrtc.drawer.SurfaceViewRenderer;
import com.smart.webrtc.AudioTrack;
import com.smart.webrtc.BuiltinAudioDecoderFactoryFactory;
import com.smart.webrtc.BuiltinAudioEncoderFactoryFactory;
import com.smart.webrtc.DefaultVideoDecoderFactory;
import com.smart.webrtc.DefaultVideoEncoderFactory;
import com.smart.webrtc.EglBase;
import com.smart.webrtc.PeerConnection;
import com.smart.webrtc.PeerConnectionFactory;
import com.smart.webrtc.VideoDecoder;
import com.smart.webrtc.VideoTrack;
import com.smart.webrtc.audio.JavaAudioDeviceModule;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class WebRtcClient {
    static final String TAG = "WebRtcClient";

    /**
     * Process-wide weak handle to the listener of the most recently constructed client; being
     * weak, it does not keep the listener alive.
     */
    public static WeakReference<SignalingListener> clientRef;

    public Context context;
    public EglBase eglBase;
    public EglBase.Context eglContext;
    public PeerConnectionFactory factory;
    public PeerConnection peerConnection;
    public JavaAudioDeviceModule audioModule;
    public VideoTrack localVideoTrack;
    public AudioTrack localAudioTrack;
    public boolean destroyed;

    public boolean trackEnabled = true;
    public boolean subscribed = true;

    /**
     * Kept so destroy can tell whether clientRef still points at this instance's reference.
     */
    private final WeakReference<SignalingListener> ownRef;

    /**
     * Each new client replaces the shared clientRef, so SDP answers produced afterwards go to this
     * listener even for earlier clients.
     */
    public WebRtcClient(SignalingListener l) {
        ownRef = new WeakReference<>(l);
        clientRef = ownRef;
    }

    public SurfaceViewRenderer renderer;

    /**
     * Stores the flag and applies it to the local audio track only; the local video track is left
     * unchanged.
     */
    public void enableTrack(boolean enabled) {
        this.trackEnabled = enabled;
        if (this.localAudioTrack != null) {
            this.localAudioTrack.setEnabled(enabled);
        }
    }

    public void init(Context ctx,VideoDecoder.ClientCallback clientCallback) {
        SmartLog.d(TAG, "onCreate");
        destroyed = false;
        this.context = ctx;
        // Created first because both codec factories are built from its context.
        eglBase = EglBase.create();
        eglContext = eglBase.getEglBaseContext();

        DefaultVideoEncoderFactory encoderFactory = new DefaultVideoEncoderFactory(eglContext, true, true);
        DefaultVideoDecoderFactory decoderFactory = new DefaultVideoDecoderFactory(eglContext, clientCallback);

        audioModule = JavaAudioDeviceModule.builder(this.context)
                .createAudioDeviceModule();

        PeerConnectionFactory.Options options = new PeerConnectionFactory.Options();
        options.disableNetworkMonitor = true;
        options.networkIgnoreMask = 1;

        PeerConnectionFactory.Builder builder = PeerConnectionFactory.builder()
                .setVideoEncoderFactory(encoderFactory)
                .setOptions(options)
                .setAudioDeviceModule(audioModule)
                .setAudioEncoderFactoryFactory(new BuiltinAudioEncoderFactoryFactory())
                .setAudioDecoderFactoryFactory(new BuiltinAudioDecoderFactoryFactory())
                .setVideoDecoderFactory(decoderFactory);
        builder.setOptions(options);
        factory = builder.createPeerConnectionFactory();

        // The list stays empty, so the connection is configured with no STUN or TURN servers.
        ArrayList<PeerConnection.IceServer> iceServers = new ArrayList<>();

        PeerConnection.RTCConfiguration configuration = new PeerConnection.RTCConfiguration(iceServers);
        // With TCP candidates disabled, only UDP candidates are gathered.
        configuration.tcpCandidatePolicy = PeerConnection.TcpCandidatePolicy.DISABLED;
        configuration.enableCpuOveruseDetection = true;
        configuration.suspendBelowMinBitrate = true;
        configuration.audioJitterBufferFastAccelerate = true;
        configuration.audioJitterBufferMaxPackets = 20;
        configuration.sdpSemantics = PeerConnection.SdpSemantics.UNIFIED_PLAN;
        // PeerObserver is given this client so its callbacks can reach the same public fields.
        peerConnection = factory.createPeerConnection(configuration, new PeerObserver(this));
    }

    /**
     * The audio module, local tracks, renderer and context are released in every case. The peer
     * connection, factory and EGL context are released only when destroyPeerConnection is true, so
     * after a false call they remain reachable through their fields.
     */
    public void destroy(boolean destroyPeerConnection) {
        SmartLog.d(TAG, "onDestroy");
        stop();

        if (audioModule != null) {
            audioModule.release();
            audioModule = null;
        }

        if (destroyPeerConnection) {
            if (peerConnection != null) {
                SmartLog.i(TAG, "peerConnection close");
                peerConnection.dispose();
                peerConnection = null;
            }

            // Disposed after the peer connection it created, with AEC dump recording stopped
            // before disposal.
            if (factory != null) {
                factory.stopAecDump();
                factory.dispose();
                factory = null;
            }

            if (eglBase != null) {
                eglBase.release();
            }
        }

        if (localVideoTrack != null) {
            localVideoTrack.dispose();
            localVideoTrack.removeSink(renderer);
            localVideoTrack = null;
        }
        if (localAudioTrack != null) {
            localAudioTrack.dispose();
            localAudioTrack = null;
        }

        if (renderer != null) {
            renderer.release();
            renderer = null;
        }

        // Clears the shared static listener only while it still belongs to this client instance.
        if (clientRef != null && clientRef == ownRef) {
            clientRef.clear();
        }

        if (context != null) {
            context = null;
        }
    }

    /**
     * Only marks the client destroyed; it releases nothing itself.
     */
    private void stop() {
        SmartLog.d(TAG, "stop");
        destroyed = true;
    }

}
