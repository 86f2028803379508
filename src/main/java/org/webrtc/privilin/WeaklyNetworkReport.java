/*
 * Collects receiver-side stream statistics and sender reports, and renders them as one delimited
 * text line. Callers push values through the setters and addStreamerWeaklyNetInfo. toString then
 * writes the receiver fields, followed by one "#"-prefixed segment per sender entry. While
 * rendering, it empties the sender list and each entry's bandwidth list, so a sender entry appears
 * in at most one rendered string.
 */
package org.webrtc.privilin;

import java.util.ArrayList;
import java.util.Iterator;

public class WeaklyNetworkReport {
    //拉流端报告采集上来时的时间
    private long reportTime = 0;

    //视频接收码率
    private long receivingVideoBitrate = -1;
    //上一次AudioPackets值
    private long lastReceivingAudioPackets = 0;
    //最近一次AudioPackets值
    private long receivingAudioPackets = 0;
    //音频接收包率/s
    private long receivingAudioPacketsRate = -1;
    //视频jitter统计
    private long maxJitter = -1;
    private long minJitter = -1;
    private long avgJitter = -1;
    private long medianJitter = -1;
    //视频接收抖动Delta
    private long deltaJitter = -1;
    //视频接收包率/s
    private long receivingVideoPacketsRate = -1;

    //丢包率
    private String packetsLostRate;

    //视频接收解码宽高
    private long decodedWidth = 0;
    private long decodedHeight = 0;
    //视频分辨率变更时间戳
    private long resolutionChangedTime = 0;


    //拉流端接收的RTT
    private long receivingRtt = 0;

    //远端到本地的时钟偏移
    private long remoteToLocalClockOffset = Long.MAX_VALUE;

    //卡顿区间
    private String freezeIntervals;

    //推流端上报的弱网数据
    private ArrayList<StreamerWeaklyNetInfo> streamerWeaklyNetList = new ArrayList<StreamerWeaklyNetInfo>();

    /**
     * 弱网报告重置接口
     */
    public void reset() {
        // Only the per-interval metrics return to -1 or null. reportTime, receivingRtt, the clock
        // offset, the audio packet counters and the sender list keep their values.
        this.receivingVideoBitrate = -1;
        this.receivingAudioPacketsRate = -1;
        this.maxJitter = -1;
        this.minJitter = -1;
        this.avgJitter = -1;
        this.medianJitter = -1;
        this.deltaJitter = -1;
        this.receivingVideoPacketsRate = -1;
        this.packetsLostRate = null;
        // Width and height start at 0 but become -1 here, so a fresh report renders "0:0:0" and a
        // reset one renders "-1:-1:0".
        this.decodedWidth = -1;
        this.decodedHeight = -1;
        this.resolutionChangedTime = 0;
        this.freezeIntervals = null;
    }

    public void setReportTime(long reportTime) {
        this.reportTime = reportTime;
    }

    public void setReceivingVideoBitrate(long receivingVideoBitrate) {
        this.receivingVideoBitrate = receivingVideoBitrate;
    }

    public void setReceivingAudioPacketsRate(long receivingAudioPacketsRate) {
        this.receivingAudioPacketsRate = receivingAudioPacketsRate;
    }

    public void setMaxJitter(long maxJitter) {
        this.maxJitter = maxJitter;
    }

    public void setMinJitter(long minJitter) {
        this.minJitter = minJitter;
    }

    public void setAvgJitter(long avgJitter) {
        this.avgJitter = avgJitter;
    }

    public void setMedianJitter(long medianJitter) {
        this.medianJitter = medianJitter;
    }

    public void setDeltaJitter(long deltaJitter) {
        this.deltaJitter = deltaJitter;
    }

    public void setReceivingVideoPacketsRate(long receivingVideoPacketsRate) {
        this.receivingVideoPacketsRate = receivingVideoPacketsRate;
    }

    public void setPacketsLostRate(String packetsLostRate) {
        this.packetsLostRate = packetsLostRate;
    }

    public void setReceivingAudioPackets(long receivingAudioPackets) {
        // Keeps the previous count before overwriting it. Calls with 100 and then 250 leave
        // getLastReceivingAudioPackets at 100 and the current count at 250. The packet rate is set
        // separately and is not derived here.
        this.lastReceivingAudioPackets = this.receivingAudioPackets;
        this.receivingAudioPackets = receivingAudioPackets;
    }

    public void setReceivingRtt(long receivingRtt) {
        this.receivingRtt = receivingRtt;
    }

    public void setRemoteToLocalClockOffset(long remoteToLocalClockOffset) {
        this.remoteToLocalClockOffset = remoteToLocalClockOffset;
    }

    public void setResolutionChanged(long decodedWidth, long decodedHeight , long resolutionChangedTime) {
        this.decodedWidth = decodedWidth;
        this.decodedHeight = decodedHeight;
        this.resolutionChangedTime = resolutionChangedTime;
    }

    public void setFreezeIntervals(String freezeIntervals) {
        this.freezeIntervals = freezeIntervals;
    }

    @Override
    public String toString() {
        // Receiver fields come first. For example, time 1000, bitrate 800, audio rate 50, jitters
        // 40/10/20/18/5, video rate 60, loss "0.5", 1280x720 changed at 900, RTT 80 and no freeze
        // data give "1000|800|50:40:10:20:18:5|60:0.5|1280:720:900|80|null". StringBuffer prints
        // null strings as "null".
        StringBuffer sb = new StringBuffer();

        sb.append(reportTime);
        sb.append("|");
        sb.append(receivingVideoBitrate);
        sb.append("|");
        sb.append(receivingAudioPacketsRate);
        sb.append(":");
        sb.append(maxJitter);
        sb.append(":");
        sb.append(minJitter);
        sb.append(":");
        sb.append(avgJitter);
        sb.append(":");
        sb.append(medianJitter);
        sb.append(":");
        sb.append(deltaJitter);
        sb.append("|");
        sb.append(receivingVideoPacketsRate);
        sb.append(":");
        sb.append(packetsLostRate);
        sb.append("|");
        sb.append(decodedWidth);
        sb.append(":");
        sb.append(decodedHeight);
        sb.append(":");
        sb.append(resolutionChangedTime);
        sb.append("|");
        sb.append(receivingRtt);
        sb.append("|");
        sb.append(freezeIntervals);

        // Each sender entry adds "#time|input|sent|encodeMs|qpSum|" followed by its bandwidth
        // samples, e.g. "#10|30|29|5|100|1:800;2:900".
        Iterator<StreamerWeaklyNetInfo> streamerInfoIterator = streamerWeaklyNetList.iterator();

        while (streamerInfoIterator.hasNext()) {
            StreamerWeaklyNetInfo streamerInfo = streamerInfoIterator.next();
            // Starts empty, so ";" appears only between samples and never before the first one.
            String bweSeparate = "";

            sb.append("#");
            sb.append(streamerInfo.streamerReportTime);
            sb.append("|");
            sb.append(streamerInfo.frameRateInput);
            sb.append("|");
            sb.append(streamerInfo.frameRateSent);
            sb.append("|");
            sb.append(streamerInfo.avgEncodeMs);
            sb.append("|");
            sb.append(streamerInfo.qpSum);
            sb.append("|");

            if (streamerInfo.estimatedBweList.size() > 0) {
                Iterator<StreamerWeaklyNetInfo.Bwe> bweIterator = streamerInfo.estimatedBweList.iterator();

                while (bweIterator.hasNext()) {
                    StreamerWeaklyNetInfo.Bwe estimatedBwe = bweIterator.next();

                    sb.append(bweSeparate);
                    sb.append(estimatedBwe.estimatedTime);
                    sb.append(":");
                    sb.append(estimatedBwe.estimatedBitrate);

                    bweSeparate = ";";
                }

                // Clearing here consumes the samples, so if the same entry object is added again,
                // it renders only samples added after this call.
                streamerInfo.estimatedBweList.clear();
            } else {
                // An entry with no samples still gets a placeholder pair, so its segment keeps the
                // same shape, e.g. "#10|30|29|5|100|-1:-1".
                sb.append("-1:-1");
            }
        }

        if (streamerWeaklyNetList.size() > 0) {
            // Clearing the list makes toString consume the sender entries. If it is called twice,
            // for instance once for logging, the second string has no sender segments.
            streamerWeaklyNetList.clear();
        }

        return sb.toString();
    }

    public void addStreamerWeaklyNetInfo(StreamerWeaklyNetInfo streamerWeaklyNetInfo) {
        // Entries accumulate until the next toString call. If the same object is added twice, it
        // renders twice, and the second time shows "-1:-1" because the first pass cleared its
        // samples.
        this.streamerWeaklyNetList.add(streamerWeaklyNetInfo);
    }

    public long getLastReceivingAudioPackets() {
        return lastReceivingAudioPackets;
    }

    /**
     * Returns Long.MAX_VALUE if no offset has been set, since neither the constructor nor reset
     * assigns another value.
     */
    public long getRemoteToLocalClockOffset() {
        return remoteToLocalClockOffset;
    }

    /**
     * Holds one sender report: fixed metrics set at construction plus a growable list of bandwidth
     * samples. The outer toString reads these fields directly and clears the sample list.
     */
    public static class StreamerWeaklyNetInfo {
        //本条消息采集的时间戳
        private long streamerReportTime = 0;
        //输入帧率
        private long frameRateInput = 0;
        //发送帧率
        private long frameRateSent = 0;
        //平均编码时间
        private long avgEncodeMs = 0;

        //qpSum
        private long qpSum = 0;

        //带宽上报集合
        private ArrayList<Bwe> estimatedBweList = new ArrayList<Bwe>();


        public static class Bwe {
            //Bwe时间戳
            public long estimatedTime = 0;
            //Bwe码率
            public long estimatedBitrate = 0;

            public Bwe(long estimatedTime, long estimatedBitrate) {
                this.estimatedBitrate = estimatedBitrate;
                this.estimatedTime = estimatedTime;
            }
        }


        public StreamerWeaklyNetInfo(long streamerReportTime, long frameRateInput, long frameRateSent, long avgEncodeMs, long qpSum) {
            this.streamerReportTime = streamerReportTime;
            this.frameRateInput = frameRateInput;
            this.frameRateSent = frameRateSent;
            this.avgEncodeMs = avgEncodeMs;
            this.qpSum = qpSum;
        }

        //接收到新的码率
        public void addBweInfo(long estimatedTime, long estimatedBitrate) {
            // Samples keep their insertion order, and toString prints them in that order.
            this.estimatedBweList.add(new Bwe(estimatedTime, estimatedBitrate));
        }
    }
}
