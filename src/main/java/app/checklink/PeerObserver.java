/*
 * Peer connection observer that wires remote media and ICE events into the shared WebRtcClient and
 * its signaling listener. onAddStream swaps the client's current video and audio tracks,
 * onIceCandidate and onIceConnectionChange turn events into sendEvent messages for the listener
 * held by WebRtcClient.clientRef, and removed candidates go back to the client's peerConnection.
 * Callbacks that act wrap their work in a try/catch that hands exceptions to
 * SdkHandlerException.sWebrtcException, tagged with the callback name; the rest only log.
 */
package app.checklink;

import android.text.TextUtils;

import com.smart.log.SmartLog;
import com.smart.webrtc.AudioTrack;
import com.smart.webrtc.DataChannel;
import com.smart.webrtc.IceCandidate;
import com.smart.webrtc.MediaStream;
import com.smart.webrtc.PeerConnection;
import com.smart.webrtc.RtpReceiver;
import com.smart.webrtc.SdkHandlerException;
import com.smart.webrtc.VideoTrack;

import org.json.JSONException;
import org.json.JSONObject;

public final class PeerObserver implements PeerConnection.Observer {
    public PeerObserver(WebRtcClient client) {
        super();
        this.client = client;
    }

    @Override
    public final void onAddStream(MediaStream mediaStream) {
        try {
            SmartLog.i("WebRtcClient", "onAddStream");
            // Detaches the renderer from the previous video track first, so that it is not fed by
            // two tracks once the new one is attached.
            if (this.client.videoTrack != null) {
                this.client.videoTrack.removeSink(this.client.renderer);
            }

            AudioTrack previousAudioTrack = this.client.audioTrack;
            // A stream with no video tracks leaves the client's videoTrack unchanged, still
            // detached from the renderer.
            if (mediaStream.videoTracks.size() > 0) {
                this.client.videoTrack = (VideoTrack) mediaStream.videoTracks.get(0);
                if (this.client.videoTrack != null) {
                    this.client.videoTrack.addSink(this.client.renderer);
                    // New video follows the client's subscribed flag, so a stream arriving while
                    // unsubscribed starts disabled.
                    this.client.videoTrack.setEnabled(this.client.subscribed);
                }
            }

            if (mediaStream.audioTracks.size() > 0) {
                this.client.audioTrack = (AudioTrack) mediaStream.audioTracks.get(0);
                if (this.client.audioTrack != null) {
                    // Audio follows trackEnabled; only the first audio and the first video track
                    // of the stream are used.
                    this.client.audioTrack.setEnabled(this.client.trackEnabled);
                }
            }

        } catch (Exception e) {
            SdkHandlerException.WebrtcException webrtcException = SdkHandlerException.sWebrtcException;
            if (webrtcException != null) {
                webrtcException.jniCallJavaException(e, "WebRtcClient.createPeerConnection.onAddStream");
            }
        }
    }

    @Override
    public final void onAddTrack(RtpReceiver rtpReceiver, MediaStream[] mediaStreams) {
        SmartLog.i("WebRtcClient", "onAddTrack ");
    }

    @Override
    public final void onDataChannel(DataChannel dataChannel) {
        SmartLog.i("WebRtcClient", "onDataChannel");
    }

    @Override
    public final void onIceCandidate(IceCandidate iceCandidate) {
        try {
            SmartLog.i("WebRtcClient", "onIceCandidate");
            if (WebRtcClient.clientRef != null) {
                SignalingListener listener = (SignalingListener) WebRtcClient.clientRef.get();
                // Nothing is sent when the listener has been released or the candidate is null.
                if (listener != null && iceCandidate != null) {
                    JSONObject obj = new JSONObject();
                    // Stays null if the JSON build fails; the event is then still sent with a null
                    // payload.
                    String content = null;

                    try {
                        obj.put("sdpMid", iceCandidate.sdpMid);
                        obj.put("sdpMLineIndex", iceCandidate.sdpMLineIndex);
                        obj.put("candidate", iceCandidate.sdp);
                        content = obj.toString();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // The JSON form goes out as answerCandidate first, then the listener gets the
                    // raw candidate object.
                    listener.sendEvent("answerCandidate", content);
                    listener.onIceCandidate(iceCandidate);
                }
            }

        } catch (Exception e) {
            SdkHandlerException.WebrtcException webrtcException = SdkHandlerException.sWebrtcException;
            if (webrtcException != null) {
                webrtcException.jniCallJavaException(e, "WebRtcClient.createPeerConnection.onIceCandidate");
            }
        }
    }

    @Override
    public final void onIceCandidatesRemoved(IceCandidate[] iceCandidates) {
        try {
            SmartLog.i("WebRtcClient", "onIceCandidatesRemoved");
            // Forwards the removal to the client's peer connection; a null peerConnection throws
            // and is reported through the catch.
            this.client.peerConnection.removeIceCandidates(iceCandidates);
        } catch (Exception e) {
            SdkHandlerException.WebrtcException webrtcException = SdkHandlerException.sWebrtcException;
            if (webrtcException != null) {
                webrtcException.jniCallJavaException(e, "WebRtcClient.createPeerConnection.onIceCandidatesRemoved");
            }
        }
    }

    @Override
    public final void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {
        try {
            SmartLog.i("WebRtcClient", "onIceConnectionChange " + iceConnectionState + ", isStoped: " + this.client.destroyed);
            // After the client is destroyed, state changes are logged above but not reported.
            if (Boolean.valueOf(this.client.destroyed)) {
                return;
            }

            String content = null;
            // Only three states produce an event: FAILED or CLOSED map to iceConnectFailed and
            // CONNECTED to iceConnectConnected; others such as CHECKING or DISCONNECTED leave
            // content null and return early.
            if (PeerConnection.IceConnectionState.FAILED == iceConnectionState || PeerConnection.IceConnectionState.CLOSED == iceConnectionState) {
                content = "iceConnectFailed";
            } else if (PeerConnection.IceConnectionState.CONNECTED == iceConnectionState) {
                content = "iceConnectConnected";
            }

            if (TextUtils.isEmpty(content)) {
                return;
            }

            if (WebRtcClient.clientRef != null) {
                SignalingListener listener = (SignalingListener) WebRtcClient.clientRef.get();
                if (listener != null) {
                    listener.sendEvent("iceConnectState", content);
                }
            }

        } catch (Exception e) {
            SdkHandlerException.WebrtcException webrtcException = SdkHandlerException.sWebrtcException;
            if (webrtcException != null) {
                webrtcException.jniCallJavaException(e, "WebRtcClient.createPeerConnection.onIceConnectionChange");
            }
        }
    }

    @Override
    public final void onIceConnectionReceivingChange(boolean receiving) {
        SmartLog.i("WebRtcClient", "onIceConnectionReceivingChange " + receiving);
    }

    @Override
    public final void onIceGatheringChange(PeerConnection.IceGatheringState iceGatheringState) {
        SmartLog.i("WebRtcClient", "onIceGatheringChange " + iceGatheringState);
    }

    @Override
    public final void onRemoveStream(MediaStream mediaStream) {
        // Only the first video track is unhooked from the renderer; a stream with no video tracks
        // throws IndexOutOfBoundsException, which is reported like any other failure.
        try {
            SmartLog.i("WebRtcClient", "onRemoveStream");
            ((VideoTrack) mediaStream.videoTracks.get(0)).removeSink(this.client.renderer);
        } catch (Exception e) {
            SdkHandlerException.WebrtcException webrtcException = SdkHandlerException.sWebrtcException;
            if (webrtcException != null) {
                webrtcException.jniCallJavaException(e, "WebRtcClient.createPeerConnection.onRemoveStream");
            }
        }
    }

    @Override
    public final void onRenegotiationNeeded() {
        SmartLog.i("WebRtcClient", "onRenegotiationNeeded");
    }

    @Override
    public final void onSignalingChange(PeerConnection.SignalingState signalingState) {
        SmartLog.i("WebRtcClient", "onSignalingChange " + signalingState);
    }

    /**
     * Client whose renderer, tracks, subscribed, trackEnabled and destroyed flags and
     * peerConnection the callbacks read, and whose track fields onAddStream replaces.
     */
    public final WebRtcClient client;
}
