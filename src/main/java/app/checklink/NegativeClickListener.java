/*
 * WebRTC stats callback that finds the first video stream entry carrying ssrc, packetsReceived,
 * codecId and kind, and forwards its text to the current client's listener as an RTCStats event.
 */
package app.checklink;

import com.smart.webrtc.RTCStats;
import com.smart.webrtc.RTCStatsCollectorCallback;
import com.smart.webrtc.RTCStatsReport;
import com.smart.webrtc.SdkHandlerException;

import java.util.Iterator;
import java.util.Map;

public final class NegativeClickListener implements RTCStatsCollectorCallback {
    @Override
    public final void onStatsDelivered(RTCStatsReport report) {
        try {
            Iterator<RTCStats> iterator = report.getStatsMap().values().iterator();

            // Report only the first inbound video stream entry
            while (iterator.hasNext()) {
                RTCStats entry = iterator.next();
                Map<String, Object> members = entry.getMembers();
                // All four keys must be present and kind must equal video; audio or partial
                // entries are skipped.
                if (members.containsKey("ssrc") && members.containsKey("packetsReceived") && members.containsKey("codecId") && members.containsKey("kind") && "video".equals(members.get("kind"))) {
                    if (WebRtcClient.clientRef.get() != null) {
                        SignalingListener listener = (SignalingListener) WebRtcClient.clientRef.get();
                        if (listener != null) {
                            listener.sendEvent("RTCStats", entry.toString());
                        }
                    }

                    // Returns after the first match even when no listener exists, so at most one
                    // entry is sent per report.
                    return;
                }
            }

        } catch (Exception e) {
            // Any failure, including a null report, goes to the global WebRTC exception hook if
            // one is installed, and is otherwise dropped.
            SdkHandlerException.WebrtcException webrtcException = SdkHandlerException.sWebrtcException;
            if (webrtcException != null) {
                webrtcException.jniCallJavaException(e, "WebRtcClient.getStates.onStatsDelivered");
            }
        }
    }
}
