/*
 * Accumulated delay, packet-loss, frame-delay and reconnect statistics, serialized by toString as
 * a JSON string. Only the count, max, average and sample-number fields are written. The running
 * sums and lastReportTime stay internal, and the two history builders appear only when set.
 */
package app.checklink;

import org.json.JSONException;
import org.json.JSONObject;

public final class NetworkStats {
    public long netWorkDelayNum = 0;
    public int netWorkDelayMaxValue = 0;
    public int netWorkDelayAverageValue = 0;
    public long netWorkDelaySum = 0;
    public long netWorkDelayThresholdExceededNum = 0;
    public int packetLossRateNum = 0;
    public float packetLossRateMaxValue = 0;
    public float packetLossAverageValue = 0;
    public float packetLossSum = 0;
    public long packetLossSampleNum = 0;
    public long receiveFrameDelayNum = 0;
    public int receiveFrameDelayMaxValue = 0;
    public int receiveFrameDelayAverageValue = 0;
    public long receiveFrameDelaySum = 0;
    public long receiveFrameDelaySampleNum = 0;

    public int reconnectNum = 0;
    public int reconnectMaxNum = 0;
    /**
     * 8 acts as an "unset" marker: toString writes 0 for reconnectMinNum while it still holds 8.
     */
    public int reconnectMinNum = 8;
    public int reconnectAverageNum = 0;
    public long reconnectTimeSum = 0;
    public long reconnectMaxTime = 0;
    public long reconnectMinTime = 0;
    public int reconnectAverageTime = 0;

    /**
     * Both histories stay null until assigned; toString omits their keys in that case.
     */
    public StringBuilder reconnectHistoryNums = null;
    public StringBuilder reconnectHistoryTimes = null;

    public long lastReportTime = 0;

    /**
     * A JSONException, for example from a NaN or infinite float value, stops at the failing key;
     * the keys already added are still returned.
     */
    @Override
    public final String toString() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("netWorkDelayNum", this.netWorkDelayNum);
            jsonObject.put("netWorkDelayMaxValue", this.netWorkDelayMaxValue);
            jsonObject.put("netWorkDelayAverageValue", this.netWorkDelayAverageValue);
            jsonObject.put("netWorkDelayThresholdExceededNum", this.netWorkDelayThresholdExceededNum);

            jsonObject.put("packetLossRateNum", this.packetLossRateNum);
            jsonObject.put("packetLossRateMaxValue", this.packetLossRateMaxValue);
            jsonObject.put("packetLossAverageValue", this.packetLossAverageValue);
            jsonObject.put("packetLossSampleNum", this.packetLossSampleNum);

            jsonObject.put("receiveFrameDelayNum", this.receiveFrameDelayNum);
            jsonObject.put("receiveFrameDelayMaxValue", this.receiveFrameDelayMaxValue);
            jsonObject.put("receiveFrameDelayAverageValue", this.receiveFrameDelayAverageValue);
            jsonObject.put("receiveFrameDelaySampleNum", this.receiveFrameDelaySampleNum);
            // org.json treats putting null as removing the key, so qualityChangeInfo never appears
            // in the output.
            jsonObject.put("qualityChangeInfo", null);

            jsonObject.put("reconnectNum", reconnectNum);
            jsonObject.put("reconnectMaxNum", reconnectMaxNum);
            // A real minimum of 8 is also reported as 0, because it cannot be told apart from the
            // marker.
            jsonObject.put("reconnectMinNum", reconnectMinNum == 8 ? 0 : reconnectMinNum);
            jsonObject.put("reconnectAverageNum", reconnectAverageNum);
            jsonObject.put("reconnectMaxTime", reconnectMaxTime);
            jsonObject.put("reconnectMinTime", reconnectMinTime);
            // reconnectAverageTime is written under the key reconnectMinAverageTime, which readers
            // of this JSON must use.
            jsonObject.put("reconnectMinAverageTime", reconnectAverageTime);

            if (reconnectHistoryNums != null) {
                jsonObject.put("reconnectHistoryNum", reconnectHistoryNums.toString());
            }
            if (reconnectHistoryTimes != null) {
                jsonObject.put("reconnectHistoryTime", reconnectHistoryTimes.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
}
