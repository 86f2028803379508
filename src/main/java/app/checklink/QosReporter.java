/*
 * Sends one QoS JSON payload to the configured report URL after adding sdkType, instanceNo,
 * reportTime and clientIp. It sends only when LogUploadHelper2.sink exists, has reporting enabled
 * and a URL, and the report cycle has passed since the last send.
 */
package app.checklink;

import com.smart.log.SmartLog;

import org.json.JSONException;
import org.json.JSONObject;

public final class QosReporter implements Runnable {

    public final String json;

    public QosReporter(String json) {
        this.json = json;
    }

    @Override
    public final void run() {
        LogQueue sink = LogUploadHelper2.sink;
        if (sink != null && sink.reportEnabled && sink.reportUrl != null) {
            long timeStamp= System.currentTimeMillis();
            try {
                  JSONObject jsonObject = new JSONObject(json);
                  jsonObject.put("sdkType", "ANDROID_SDK");
                 jsonObject.put("instanceNo", LogUploadHelper2.currentInstanceNo);
                 jsonObject.put("reportTime", timeStamp);
                 jsonObject.put("clientIp", LogUploadHelper2.defaultText);
                  LogQueue current = sink;
                  // reportCycle is in seconds: with a cycle of 30 and a last send at 1,000,000 ms,
                  // the next send needs a time above 1,030,000. A cycle of 0 sends whenever the
                  // clock has moved. Payloads inside the window are dropped, not queued.
                  if (timeStamp - current.lastReportTime > current.reportCycle * 1000L) {
                       SmartLog.d("LogUploadHelper", "reportQos json=" + jsonObject.toString());
                        HttpClient.post(current.reportUrl, null, jsonObject.toString());
                       // Updated after the post whatever its result, so a failed send still starts
                       // a new window.
                       current.lastReportTime = timeStamp;
                    }
               } catch (JSONException e) {
                   SmartLog.e("LogUploadHelper", "reportQos err : " + e);
                  }
        }
    }
}
