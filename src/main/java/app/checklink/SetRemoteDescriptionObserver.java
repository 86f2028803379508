/*
 * Drives the answer side of an SDP exchange once a remote description has been applied. On success
 * it asks the client's peer connection for an answer that receives audio and video, patches the
 * answer text and installs it as the local description. It then hands the patched SDP to the
 * listener held in WebRtcClient.clientRef under the name "answerSdp". Each nested success callback
 * has its own catch that forwards exceptions, labelled by stage, to
 * SdkHandlerException.sWebrtcException when one is registered, and every failure callback only
 * logs.
 */
package app.checklink;

import com.smart.log.SmartLog;
import com.smart.webrtc.MediaConstraints;
import com.smart.webrtc.SdkHandlerException;
import com.smart.webrtc.SdpObserver;
import com.smart.webrtc.SessionDescription;

import java.lang.ref.Reference;

/**
 * Reads client.peerConnection when a callback runs, so that field must still be non-null when
 * onSetSuccess fires; otherwise the resulting exception is caught by the outer catch.
 */
public final class SetRemoteDescriptionObserver implements SdpObserver {
    public final WebRtcClient client;

    public SetRemoteDescriptionObserver(WebRtcClient client) {
        this.client = client;
    }

    public void onCreateSuccess(SessionDescription sessionDescription) {
        SmartLog.i(WebRtcClient.TAG, "createAnswer setRemoteDescription onCreateSuccess");
    }

    public void onSetSuccess() {
        try {
            SmartLog.i(WebRtcClient.TAG, "createAnswer setRemoteDescription onSetSuccess");
            // Both mandatory constraints ask for the answer to receive audio and video.
            MediaConstraints mediaConstraints = new MediaConstraints();
            mediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"));
            mediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"));
            this.client.peerConnection.createAnswer(new SdpObserver() {
                public void onCreateSuccess(SessionDescription sessionDescription) {
                    try {
                        // String.replace patches every occurrence: right after each "H264/90000"
                        // and each "H265/90000" line ending it inserts two fixed attribute lines,
                        // so the codec line keeps its CRLF and the new lines follow it. If neither
                        // codec appears, the SDP passes through unchanged.
                        String modifiedDescription = sessionDescription.description.replace("H264/90000\r\n", "H264/90000\r\n" + "a=rtcp-fb:100 rrtr\r\na=video-content-type:0X01\r\n").replace("H265/90000\r\n", "H265/90000\r\n" + "a=rtcp-fb:96 rrtr\r\na=video-content-type:0X01\r\n");
                        // Keeps the original description type together with the patched text. This
                        // same object is later sent to the listener, so the listener receives
                        // exactly what was installed locally.
                        SessionDescription localDescription = new SessionDescription(sessionDescription.type, modifiedDescription);
                        SetRemoteDescriptionObserver.this.client.peerConnection.setLocalDescription(new SdpObserver() {
                            public void onSetSuccess() {
                                try {
                                    SmartLog.i(WebRtcClient.TAG, "createAnswer setLocalDescription onSetSuccess");
                                    // The static reference is read at callback time, so the answer
                                    // goes to whichever listener the most recently constructed
                                    // WebRtcClient registered. If the reference is null, cleared
                                    // or collected, nothing is sent.
                                    Reference<SignalingListener> reference = WebRtcClient.clientRef;
                                    if (reference != null) {
                                        SignalingListener listener = reference.get();
                                        if (listener != null) {
                                            listener.onSignal("answerSdp", localDescription.description);
                                        }
                                    }
                                } catch (Exception e) {
                                    // Exceptions are reported only if a handler is registered;
                                    // otherwise they are swallowed.
                                    SdkHandlerException.WebrtcException exception = SdkHandlerException.sWebrtcException;
                                    if (exception != null) {
                                        exception.jniCallJavaException(e, "WebRtcClient.peerConnection.setLocalDescription.onSetSuccess");
                                    }
                                }
                            }

                            public void onCreateSuccess(SessionDescription sessionDescription) {
                                SmartLog.i(WebRtcClient.TAG, "createAnswer setLocalDescription onCreateSuccess");
                            }

                            public void onCreateFailure(String str) {
                                SmartLog.i(WebRtcClient.TAG, "createAnswer setLocalDescription onCreateFailure " + str);
                            }

                            public void onSetFailure(String str) {
                                SmartLog.i(WebRtcClient.TAG, "createAnswer onSetFailure setLocalDescription onSetFailure " + str);
                            }
                        }, localDescription);
                    } catch (Exception e) {
                        SdkHandlerException.WebrtcException exception = SdkHandlerException.sWebrtcException;
                        if (exception != null) {
                            exception.jniCallJavaException(e, "WebRtcClient.peerConnection.createAnswer.onCreateSuccess");
                        }
                    }
                }

                public void onSetSuccess() {
                    SmartLog.i(WebRtcClient.TAG, "createAnswer onSetSuccess");
                }

                public void onCreateFailure(String str) {
                    SmartLog.i(WebRtcClient.TAG, "createAnswer onCreateFailure " + str);
                }

                public void onSetFailure(String str) {
                    SmartLog.i(WebRtcClient.TAG, "createAnswer onSetFailure " + str);
                }
            }, mediaConstraints);
        } catch (Exception e) {
            // Covers failures in building the constraints or calling createAnswer itself, for
            // example a null peerConnection.
            SdkHandlerException.WebrtcException exception = SdkHandlerException.sWebrtcException;
            if (exception != null) {
                exception.jniCallJavaException(e, "WebRtcClient.peerConnection.setRemoteDescription.onSetSuccess");
            }
        }
    }

    /**
     * Failures are only logged, so no answer is created and the listener is never signalled.
     */
    public void onCreateFailure(String str) {
        SmartLog.i(WebRtcClient.TAG, "createAnswer setRemoteDescription onCreateFailure error: " + str);
    }

    public void onSetFailure(String str) {
        SmartLog.i(WebRtcClient.TAG, "createAnswer setRemoteDescription onSetFailure error: " + str);
    }
}
