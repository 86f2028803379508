/*
 * Turns batches of WebRTC StatsReport objects into playback and network metrics.
 * parseStateIntoDelayInfo walks each report, picks a branch by report type, and writes parsed
 * values into a shared HmFrameDelayInfo and, when one is set, a WeaklyNetworkReport. Instance
 * fields carry the state between calls: currentConnectStatus gates all parsing,
 * isReceivedStreamerAvDelayInfo gates the delay adjustments, lastRtt keeps the previous round-trip
 * time, and the renderer fields decide where the video render delay and EGL frame rate come from.
 * Every value arrives as a string and is parsed according to its name, so the names matched in the
 * switch statements must follow the names the stats producer emits.
 */
package org.webrtc.privilin;

import android.text.TextUtils;

import org.zallenor.Logging;
import org.zallenor.StatsReport;
import org.zallenor.SurfaceViewDsRenderer;
import org.zallenor.SurfaceViewRenderer;
import org.zallenor.TextureViewDsRenderer;
import org.zallenor.TextureViewRenderer;

/**
 * Implements the signaling, peer-connection and websocket signaling event interfaces, and holds
 * the per-connection state that the stats parser reads on each call.
 */
public class HmRtcAdapterImpl
        implements AppRTCClient.SignalingEvents, PeerConnectionClient.PeerConnectionEvents, WebSocketSignalClient.IWebSocketSignalClientEvent {
    private static final String TAG = "HmRtcAdapterImpl";


    /**
     * Round-trip time in milliseconds from the previous candidate-pair report. It is public and is
     * overwritten on every currentRoundTripTime value, including those from inactive pairs.
     */
    public long lastRtt = 0;
    /**
     * Boxed flag checked before any parsing; while it is false, every stats batch is dropped
     * unread.
     */
    public Boolean currentConnectStatus = false;
    /**
     * When true, the Ds renderers are skipped and render metrics come from the plain
     * SurfaceViewRenderer or TextureViewRenderer instead.
     */
    private boolean viewSwitchHappened;

    /**
     * Optional sink for jitter, RTT, packet and freeze-interval values. Every write to it is
     * guarded by a null check, so leaving it null only disables those metrics.
     */
    private WeaklyNetworkReport weaklyNetworkReport;


    /**
     * Four renderer slots. The parser checks which of them are non-null, together with
     * viewSwitchHappened, to choose the source of the video render delay and the EGL frame rate.
     */
    private SurfaceViewRenderer mSurfaceRenderer;
    private TextureViewRenderer mTextureRenderer;
    private SurfaceViewDsRenderer mSurfaceDsRenderer;
    private TextureViewDsRenderer mTextureDsRenderer;

    /**
     * Gates every call to adjustAvDelayInfo and adjustNetJitterDelayInfo. While it is false, no
     * decode, render or jitter delay is written into mFrameDelayInfo.
     */
    private boolean isReceivedStreamerAvDelayInfo;
    /**
     * Accumulator for all parsed media stats. It is used without null checks, so it must be set
     * before any batch arrives while currentConnectStatus is true.
     */
    private HmFrameDelayInfo mFrameDelayInfo;

    /**
     * Copies one batch of stats reports into mFrameDelayInfo and weaklyNetworkReport.
     * Candidate-pair reports supply round-trip time and byte totals, VideoBwe reports supply the
     * privilinCpu value, and ssrc reports supply the audio and video media stats. A null array is a
     * no-op.
     */
    private void parseStateIntoDelayInfo(StatsReport[] reports) {
        if (null == reports) {
            return;
        }

        // Unboxes the Boolean field. Parsing goes on only while the connection is marked as up, so
        // stats gathered before connect or after disconnect never reach the metric holders.
        if (!currentConnectStatus) {
            return;
        }

        // Each report is tested against all three type strings in turn, and a report whose type
        // matches none of them is skipped.
        for (StatsReport report : reports) {
            if ("googCandidatePair".equals(report.type)) {
                StatsReport.Value[] values = report.values;
                // These locals are reset for every candidate-pair report, so values from one pair
                // never leak into the next.
                boolean activeCandidatePair = false;
                long currentRoundTripTime = 0;
                long frameBytesReceived = 0;
                String localCandidateId = null;
                String remoteCandidateId = null;
                // The values can come in any order. activeCandidatePair is only read after the
                // loop finishes, so it does not matter whether googActiveConnection comes before
                // or after the RTT and byte values.
                for (StatsReport.Value value : values) {
                    switch (value.name) {
                        case "googActiveConnection":
                            activeCandidatePair = Boolean.parseBoolean(value.value);
                            break;
                        case "currentRoundTripTime":
                            // The stat is in seconds as a decimal string. It is scaled to
                            // milliseconds and truncated, so "0.0557" becomes 55.7 and then 55.
                            currentRoundTripTime = (long) (Float.parseFloat(value.value) * 1000);
                            if (isReceivedStreamerAvDelayInfo) {
                                try {
                                    // The delta is taken against the RTT from the previous report,
                                    // before lastRtt is overwritten on the line below. For
                                    // example, with lastRtt 40 and a current value of 55, the
                                    // delta is 15, and 15 goes to adjustNetJitterDelayInfo.
                                    int rttDeltaValue = (int) Math.abs(currentRoundTripTime - lastRtt);
                                    mFrameDelayInfo.setNetJitterDelay(adjustNetJitterDelayInfo(rttDeltaValue));
                                } catch (Exception e) {
                                    Logging.w(TAG, "setNetJitterDelay Exception:" + e.toString());
                                }
                            }
                            // The update happens for every candidate-pair report, not just the
                            // active one, so the next delta may be measured against an inactive
                            // pair's RTT.
                            lastRtt = currentRoundTripTime;
                            break;
                        case "bytesReceived":
                            frameBytesReceived = Long.parseLong(value.value);
                            break;
                        case "localCandidateId":
                            localCandidateId = value.value;
                            break;
                        case "remoteCandidateId":
                            remoteCandidateId = value.value;
                            break;
                        default:
                            break;
                    }
                }

                // Only the pair flagged as the active connection writes RTT and byte totals, so
                // inactive pairs cannot overwrite the live path's numbers.
                if (activeCandidatePair) {
                    mFrameDelayInfo.setCurrentRoundTripTime(currentRoundTripTime);
                    mFrameDelayInfo.updateTotalBitrate(frameBytesReceived, localCandidateId, remoteCandidateId, 1);
                }
            }

            // The bandwidth-estimation report contributes only the privilinCpu value. Any other
            // names in it are ignored.
            if ("VideoBwe".equals(report.type)) {
                StatsReport.Value[] renderValues = report.values;
                for (StatsReport.Value value : renderValues) {
                    switch (value.name) {
                        case "privilinCpu":
                            Logging.d(TAG, "privilinCpu:" + value.value);
                            try {
                                // A non-numeric privilinCpu value is caught and logged, and the
                                // rest of the batch is still parsed.
                                mFrameDelayInfo.setPrivilinCpu(Integer.parseInt(value.value));
                            } catch (Exception e) {
                                Logging.w(TAG, "setPrivilinCpu Exception:" + e.toString());
                            }
                            break;
                        default:
                            break;

                    }
                }
            }

            // Stream reports hold both audio and video media stats. The media kind is read from
            // fixed value positions rather than by name.
            if ("ssrc".equals(report.type)) {
                boolean isVideo = false;
                boolean isAudio = false;

                // Reads value index 2, so each ssrc report must carry at least three values. A
                // shorter array throws out of the method and drops the rest of the batch.
                if ("audio".equals(report.values[2].value)) {
                    isAudio = true;
                }

                if (isAudio) {
                    StatsReport.Value[] debugValues = report.values;
                    for (StatsReport.Value value : debugValues) {
                        switch (value.name) {
                            case "googJitterReceived":
                                // googJitterReceived is only logged when weak-network debugging is
                                // on and is never stored.
                                if (HmRtcGlobalConfig.rtcEnableWeaklyNetDebug) {
                                    Logging.d(TAG, "googJitterReceived:" + value.value);
                                }
                                break;

                            case "googMinJitterReceived":
                                if (HmRtcGlobalConfig.rtcEnableWeaklyNetDebug) {
                                    Logging.d(TAG, "googMinJitterReceived:" + value.value);
                                }
                                // The jitter values from here down go only to weaklyNetworkReport.
                                // Parse failures are caught and logged, so a bad jitter value does
                                // not stop the batch.
                                if (null != weaklyNetworkReport) {
                                    try {
                                        int audioMipi = Integer.parseInt(value.value);
                                        weaklyNetworkReport.setMinJitter(audioMipi);
                                    } catch (Exception e) {
                                        Logging.w(TAG, "googMinJitterReceived Exception:" + e.toString());
                                    }
                                }
                                break;

                            case "googAvgJitterReceived":
                                if (HmRtcGlobalConfig.rtcEnableWeaklyNetDebug) {
                                    Logging.d(TAG, "googAvgJitterReceived:" + value.value);
                                }
                                if (null != weaklyNetworkReport) {
                                    try {
                                        int audioMai = Integer.parseInt(value.value);
                                        weaklyNetworkReport.setAvgJitter(audioMai);
                                    } catch (Exception e) {
                                        Logging.w(TAG, "googAvgJitterReceived Exception:" + e.toString());
                                    }
                                }
                                break;

                            case "googDeltaJitterReceived":
                                if (HmRtcGlobalConfig.rtcEnableWeaklyNetDebug) {
                                    Logging.d(TAG, "googDeltaJitterReceived:" + value.value);
                                }
                                if (null != weaklyNetworkReport) {
                                    try {
                                        int audioMdi = Integer.parseInt(value.value);
                                        weaklyNetworkReport.setDeltaJitter(audioMdi);
                                    } catch (Exception e) {
                                        Logging.w(TAG, "googDeltaJitterReceived Exception:" + e.toString());
                                    }
                                }
                                break;

                            case "googMaxJitterReceived":
                                if (HmRtcGlobalConfig.rtcEnableWeaklyNetDebug) {
                                    Logging.d(TAG, "googMaxJitterReceived:" + value.value);
                                }
                                if (null != weaklyNetworkReport) {
                                    try {
                                        int audioMaxi = Integer.parseInt(value.value);
                                        weaklyNetworkReport.setMaxJitter(audioMaxi);
                                    } catch (Exception e) {
                                        Logging.w(TAG, "googMaxJitterReceived Exception:" + e.toString());
                                    }
                                }
                                break;

                            case "googMedianJitterReceived":
                                if (HmRtcGlobalConfig.rtcEnableWeaklyNetDebug) {
                                    Logging.d(TAG, "googMedianJitterReceived:" + value.value);
                                }
                                if (null != weaklyNetworkReport) {
                                    try {
                                        int audioMei = Integer.parseInt(value.value);
                                        weaklyNetworkReport.setMedianJitter(audioMei);
                                    } catch (Exception e) {
                                        Logging.w(TAG, "googMedianJitterReceived Exception:" + e.toString());
                                    }
                                }
                                break;

                            // Stores the cumulative packet count, then the difference from
                            // getLastReceivingAudioPackets() as the rate. For example, 5000 now
                            // against a previous 4900 gives 100.
                            case "packetsReceived":
                                if (null != weaklyNetworkReport) {
                                    // Unlike the jitter cases, this parse is not wrapped in try,
                                    // so a non-numeric count throws out of the whole method.
                                    int receivingAudioPackets = Integer.parseInt(value.value);
                                    weaklyNetworkReport.setReceivingAudioPackets(receivingAudioPackets);
                                    weaklyNetworkReport.setReceivingAudioPacketsRate(
                                            receivingAudioPackets - weaklyNetworkReport.getLastReceivingAudioPackets());
                                }
                                break;

                            // The audio byte total is cumulative. It is stored first, and then the
                            // bitrate is computed from it.
                            case "bytesReceived": {
                                long bytes = Long.parseLong(value.value);
                                mFrameDelayInfo.setBytesAudioReceived(bytes);
                                // The bitrate is the byte delta against the last audio total held
                                // by mFrameDelayInfo, and dividing by 1 leaves it unchanged. For
                                // example, 150000 minus 120000 gives 30000.
                                long bitrate = (bytes -
                                        mFrameDelayInfo.getLastAudioBytesReceived()) / 1;
                                mFrameDelayInfo.setBitrateAudio(bitrate);
                            }
                            break;

                            case "audioOutputLevel": {
                                // Parsed without a try, so a malformed level ends processing of
                                // the batch.
                                int audioLevel = Integer.parseInt(value.value);
                                mFrameDelayInfo.setAudioLevel(audioLevel);
                            }
                            break;

                            case "privilinAudioDecodeDelay": {
                                // The raw decode delay is passed to adjustAvDelayInfo with a label
                                // and the audio-decode parameter set from
                                // HmRtcGlobalConfig.hmRtcAvDelaySdk. Failures are logged, and the
                                // previous delay value is left in place.
                                if (isReceivedStreamerAvDelayInfo) {
                                    try {
                                        int audioDecodeDelay = Integer.parseInt(value.value);
                                        mFrameDelayInfo.setAudioDecodeDelay(adjustAvDelayInfo("audio decode delay", audioDecodeDelay,
                                                HmRtcGlobalConfig.hmRtcAvDelaySdk.mAudioDecodeParameters));
                                    } catch (Exception e) {
                                        Logging.w(TAG, "privilinAudioDecodeDelay Exception:" + e.toString());
                                    }
                                }
                            }
                            break;

                            case "privilinAudioRenderDelay": {
                                // Same pattern as the decode delay, but it uses the audio-play
                                // parameter set.
                                if (isReceivedStreamerAvDelayInfo) {
                                    try {
                                        int audioRenderDelay = Integer.parseInt(value.value);
                                        mFrameDelayInfo.setAudioRenderDelay(adjustAvDelayInfo("audio render delay", audioRenderDelay,
                                                HmRtcGlobalConfig.hmRtcAvDelaySdk.mAudioPlayParameters));
                                    } catch (Exception e) {
                                        Logging.w(TAG, "privilinAudioRenderDelay Exception:" + e.toString());
                                    }
                                }
                            }
                            break;
                        default:
                            break;
                    }
                }
                }

                // The video check reads value index 3 and runs independently of the audio check,
                // so each ssrc report must carry at least four values.
                if ("video".equals(report.values[3].value)) {
                    isVideo = true;
                }

                if (isVideo) {
                    // The Ds surface renderer wins unless a view switch has happened. In that case
                    // the EGL frame rate is reported as 0 and the render delay comes from the Ds
                    // renderer. Otherwise the plain surface renderer supplies both values.
                    if (null != mSurfaceDsRenderer && !viewSwitchHappened) {
                        mFrameDelayInfo.setFrameRateEglRender(0);
                        if (isReceivedStreamerAvDelayInfo) {
                            long videoRenderDelay = mSurfaceDsRenderer.getRenderDelayMs();
                            mFrameDelayInfo.setVideoRenderDelay(adjustAvDelayInfo("video render delay", (int) videoRenderDelay,
                                    HmRtcGlobalConfig.hmRtcAvDelaySdk.mVideoPlayParameters));
                        }
                    } else if (null != mSurfaceRenderer) {
                        mFrameDelayInfo.setFrameRateEglRender(mSurfaceRenderer.getEglRenderFps());
                        if (isReceivedStreamerAvDelayInfo) {
                            long videoRenderDelay = mSurfaceRenderer.getRenderDelayMs();
                            mFrameDelayInfo.setVideoRenderDelay(
                                    adjustAvDelayInfo("video render delay", (int) videoRenderDelay, HmRtcGlobalConfig.hmRtcAvDelaySdk.mVideoPlayParameters));
                        }
                    }

                    // The texture pair is evaluated after the surface pair. If renderers of both
                    // kinds are set, the texture values overwrite the surface values written
                    // above.
                    if (null != mTextureDsRenderer && !viewSwitchHappened) {
                        mFrameDelayInfo.setFrameRateEglRender(0);
                        if (isReceivedStreamerAvDelayInfo) {
                            long videoRenderDelay = mTextureDsRenderer.getRenderDelayMs();
                            mFrameDelayInfo.setVideoRenderDelay(adjustAvDelayInfo("video render delay", (int) videoRenderDelay,
                                    HmRtcGlobalConfig.hmRtcAvDelaySdk.mVideoPlayParameters));
                        }
                    } else if (null != mTextureRenderer) {
                        mFrameDelayInfo.setFrameRateEglRender(mTextureRenderer.getEglRenderFps());
                        // The render delay is narrowed from long to int before adjustment, using
                        // the video-play parameter set.
                        if (isReceivedStreamerAvDelayInfo) {
                            long videoRenderDelay = mTextureRenderer.getRenderDelayMs();
                            mFrameDelayInfo.setVideoRenderDelay(adjustAvDelayInfo("video render delay", (int) videoRenderDelay,
                                    HmRtcGlobalConfig.hmRtcAvDelaySdk.mVideoPlayParameters));
                        }
                    }

                    // Second pass over the same values. It maps each named video stat onto
                    // mFrameDelayInfo, and a few of them onto weaklyNetworkReport.
                    StatsReport.Value[] debugValues = report.values;
                    for (StatsReport.Value value : debugValues) {
                        switch (value.name) {
                            case "googFrameRateReceived": {
                                // The received frame rate is capped at 62 for the reported value,
                                // while the uncapped value is stored separately. For example, 75
                                // stores 62 as the output rate and 75 as the real rate.
                                long max = 62;
                                long frameRateReceived = Long.parseLong(value.value);
                                long frameRateDecodeInt = frameRateReceived > max ? max : frameRateReceived;
                                mFrameDelayInfo.setFrameRateOutput(frameRateDecodeInt);
                                mFrameDelayInfo.setRealFrameRateOutput(frameRateReceived);
                            }
                            break;
                            case "packetsReceived":
                                // Packet counts are cumulative totals taken as they come. Any
                                // per-interval rate is left to mFrameDelayInfo.
                                mFrameDelayInfo.setPacketsReceived(Long.parseLong(value.value));
                                break;
                            case "packetsLost":
                                mFrameDelayInfo.setPacketsLost(Long.parseLong(value.value));
                                break;
                            case "bytesReceived":
                                long bytes = Long.parseLong(value.value);
                                mFrameDelayInfo.setVideoBytesReceived(bytes);
                                // The video bitrate is the byte delta against
                                // getLastVideoBytesReceived(), the same way as the audio path.
                                long bitrate = (bytes -
                                        mFrameDelayInfo.getLastVideoBytesReceived()) / 1;
                                mFrameDelayInfo.setVideoBitrate(bitrate);
                                break;
                            case "renderDroppedCount":
                                long discardFrameCount = 0;
                                // The dropped-frame stats can arrive as empty strings, which are
                                // treated as 0 instead of being parsed.
                                if (!value.value.isEmpty()) {
                                    discardFrameCount = Long.parseLong(value.value);
                                }
                                mFrameDelayInfo.setDiscardFrameCount(discardFrameCount);
                                break;
                            case "renderDroppedRate":
                                int discardFrameRate = 0;
                                if (!value.value.isEmpty()) {
                                    discardFrameRate = Integer.parseInt(value.value);
                                }
                                mFrameDelayInfo.setDiscardFrameRate(discardFrameRate);
                                break;
                            // Decoded frame rate uses the same cap of 62, with the raw value
                            // stored as the real decode rate. The string is parsed twice.
                            case "googFrameRateDecoded":
                                String frameRateDecode = value.value;
                                long maxFrame = 62;
                                long frameRateDecodeInt = Long.parseLong(
                                        frameRateDecode) > maxFrame ? maxFrame : Long.parseLong(frameRateDecode);
                                mFrameDelayInfo.setFrameRateDecode(frameRateDecodeInt);
                                mFrameDelayInfo.setRealFrameRateDecode(Long.parseLong(frameRateDecode));
                                break;
                            case "googFrameRateOutput": {
                                // The output frame rate feeds the game FPS fields. It is capped at
                                // 62 as an int, and the uncapped parse goes to the real FPS.
                                int max = 62;
                                int frameRateOutputInt = Integer.parseInt(value.value);
                                frameRateOutputInt = frameRateOutputInt > max ? max : frameRateOutputInt;
                                mFrameDelayInfo.setGameFps(frameRateOutputInt);
                                mFrameDelayInfo.setGameRealFps(Integer.parseInt(value.value));
                            }
                            break;
                            // The origin-prefixed variants are stored raw, next to their processed
                            // counterparts, with no clamping.
                            case "orginGoogFrameRateDecoded":
                                mFrameDelayInfo.setOriginFrameRateDecode(Integer.parseInt(value.value));
                                break;
                            case "originGoogFrameRateOutput":
                                mFrameDelayInfo.setOriginFrameRateRendered(Integer.parseInt(value.value));
                                break;
                            case "originGoogFrameRateReceived":
                                mFrameDelayInfo.setOriginFrameRateReceived(Integer.parseInt(value.value));
                                break;
                            case "framesDecoded":
                                mFrameDelayInfo.setReciveFrameCount(Integer.parseInt(value.value));
                                break;
                            case "privilinFreezeCount":
                                mFrameDelayInfo.setFreezeCount(Integer.parseInt(value.value));
                                break;
                            case "originPrivilinFreezeCount":
                                mFrameDelayInfo.setOriginFreezeCount(Long.parseLong(value.value));
                                break;
                            case "privilinFreezeDuration":
                                mFrameDelayInfo.setFreezeDuration(Integer.parseInt(value.value));
                                break;
                            case "originPrivilinFreezeDuration":
                                mFrameDelayInfo.setOriginFreezeDuration(Long.parseLong(value.value));
                                break;
                            case "privilinJankCount":
                                mFrameDelayInfo.setJankCount(Integer.parseInt(value.value));
                                break;
                            case "originPrivilinJankCount":
                                mFrameDelayInfo.setOriginJankCount(Long.parseLong(value.value));
                                break;
                            case "privilinJankDuration":
                                mFrameDelayInfo.setJankDuration(Integer.parseInt(value.value));
                                break;
                            case "originPrivilinJankDuration":
                                mFrameDelayInfo.setOriginJankDuration(Long.parseLong(value.value));
                                break;
                            case "privilinDecodeVariance":
                                mFrameDelayInfo.setDecodeVariance(Integer.parseInt(value.value));
                                break;
                            case "originPrivilinDecodeVariance":
                                mFrameDelayInfo.setOriginDecodeVariance(Integer.parseInt(value.value));
                                break;
                            case "privilinRenderVariance":
                                mFrameDelayInfo.setRenderVariance(Integer.parseInt(value.value));
                                break;
                            case "originPrivilinRenderVariance":
                                mFrameDelayInfo.setOriginRenderVariance(Integer.parseInt(value.value));
                                break;

                            // The current delay is stored and then copied into the now-delay field
                            // by reading it back. The order matters, because the copy reads the
                            // value just set.
                            case "googCurrentDelayMs":
                                mFrameDelayInfo.setDelayTime(Long.parseLong(value.value));
                                mFrameDelayInfo.setNowDelayTime(mFrameDelayInfo.getDelayTime());
                                break;

                            case "googRenderDelayMs":
                                mFrameDelayInfo.setRenderTime(Integer.parseInt(value.value));
                                break;

                            // Empty codec names and any case variant of "unknow" are ignored, so a
                            // previously stored valid name is kept.
                            case "googCodecName":
                                if (!TextUtils.isEmpty(value.value) && !"unknow".equals(value.value.toLowerCase())) {
                                    mFrameDelayInfo.setCodecName(value.value);
                                }
                                break;
                            case "codecImplementationName":
                                if (!TextUtils.isEmpty(value.value) && !"unknow".equals(value.value.toLowerCase())) {
                                    mFrameDelayInfo.setCodecImplementationName(value.value);
                                }
                                break;
                            case "googContentType":
                                mFrameDelayInfo.setContentType(value.value);
                                break;
                            case "googTargetDelayMs":
                                mFrameDelayInfo.setTargetDelay(Long.parseLong(value.value));
                                break;
                            // The video receive RTT goes only to weaklyNetworkReport. It is parsed
                            // without a try, so a malformed value throws.
                            case "googRtt":
                                if (HmRtcGlobalConfig.rtcEnableWeaklyNetDebug) {
                                    Logging.d(TAG, "googRtt->" + value.value);
                                }

                                if (null != weaklyNetworkReport) {
                                    int receivingRtt = Integer.parseInt(value.value);
                                    weaklyNetworkReport.setReceivingRtt(receivingRtt);
                                }
                                break;
                            case "googDecodeMs":
                                mFrameDelayInfo.setDecodeTime(Integer.parseInt(value.value));
                                break;
                            case "googJitterBufferMs":
                                mFrameDelayInfo.setJitterBuffer(Long.parseLong(value.value));
                                break;
                            // The raw timing-frame string is logged and then handed whole to
                            // ParseVideoTimingFrameInfo, which does the field splitting.
                            case "googTimingFrameInfo": {
                                Logging.d(TAG, "googTimingFrameInfo->" + value.value);
                                ParseVideoTimingFrameInfo(value.value);
                            }
                            break;
                            case "privilinFecPackets":
                                int fecPackets = Integer.parseInt(value.value);
                                mFrameDelayInfo.setFecPackets(fecPackets);
                                break;
                            case "privilinFecRecovered":
                                int frameRecoverd = Integer.parseInt(value.value);
                                mFrameDelayInfo.setFecRecovered(frameRecoverd);
                                break;
                            case "googNacksSent":
                                mFrameDelayInfo.setNacksSent(Long.parseLong(value.value));
                                break;
                            // Freeze intervals are passed on as the raw string, without parsing
                            // here.
                            case "privilinFreezeInterVals":
                                if (HmRtcGlobalConfig.rtcEnableWeaklyNetDebug) {
                                    Logging.e(TAG, "privilinFreezeInterVals:" + value.value);
                                }
                                if (null != weaklyNetworkReport) {
                                    weaklyNetworkReport.setFreezeIntervals(value.value);
                                }
                                break;
                            // The clock offset goes to both holders. When debugging is on, the
                            // value is parsed once for the log and again for storage.
                            case "privilinRemoteToLocalClockOffset": {
                                if (HmRtcGlobalConfig.rtcEnableWeaklyNetDebug) {
                                    Logging.e(TAG, "privilinRemoteToLocalClockOffset: " + Integer.parseInt(value.value));
                                }
                                int offset = Integer.parseInt(value.value);
                                mFrameDelayInfo.setRemoteToLocalClockOffset(offset);
                                if (null != weaklyNetworkReport) {
                                    weaklyNetworkReport.setRemoteToLocalClockOffset(offset);
                                }
                            }
                            break;
                            // This switch has no default branch, so any stat name not listed is
                            // silently ignored.
                            case "googPlisSent": {
                                mFrameDelayInfo.setPliSent(Long.parseLong(value.value));
                            }
                            break;
                        }
                    }
                }

            }
        }
    }
}
