/*
 * Fetches QoS report settings for one instance and installs them in a new LogQueue assigned to
 * LogUploadHelper2.sink, which QosReporter reads. It posts
 * {"instanceNos":[instanceNo],"sdkType":"ANDROID_SDK"} to logHost plus the config path. The
 * headers are built from that body, the access key pair and the current time in milliseconds. On a
 * code-0 HTTP result it walks the response's data array and copies openReport, reportCycle and
 * reportUrl from each entry whose instanceNo and reportUrl are non-empty.
 */
package app.checklink;

import com.smart.log.SmartLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.decoder.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class QosReportConfigTask implements Runnable {
    public final String instanceNo;

    public QosReportConfigTask(String instanceNo) {
        this.instanceNo = instanceNo;
    }

    @Override
    public final void run() {
        JSONObject json = new JSONObject();
        // Gates the HTTP call: if the request body cannot be built, the error is logged and no
        // request is sent.
        boolean isValid;
        try {
            List<String> list = new ArrayList<>();
            list.add(instanceNo);
            json.put("instanceNos", new JSONArray(list));
            json.put("sdkType", "ANDROID_SDK");
            SmartLog.d("LogUploadHelper", "play-qos-report-config req " + json.toString());
            isValid = true;
        } catch (JSONException e) {
            SmartLog.e("LogUploadHelper", e.getMessage());
            isValid = false;
        }

        if ( isValid ) {
            long now = System.currentTimeMillis();
            // The same body string and a millisecond timestamp as text are passed to buildHeaders
            // before the identical string is posted.
            HashMap<String, String> headers = HttpClient.buildHeaders(json.toString(), LogUploadHelper2.accessKey, LogUploadHelper2.accessSecretKey, String.valueOf(now));
            String requestUrl  = LogUploadHelper2.logHost + ("/stat/system/play-qos-report-config");
            HttpClient.HttpResponse response = HttpClient.post(requestUrl, headers, json.toString());
            if (response.getCode() == 0) {
                String result = response.getResult();
                // The sink is replaced before the body is parsed, so a response that fails to
                // parse or carries a non-zero code still leaves a fresh LogQueue with its default
                // settings.
                LogUploadHelper2.sink = new LogQueue();
                try {
                    JSONObject resultJson = new JSONObject(result);
                    if (resultJson.has("code")) {
                        int code = resultJson.getInt("code");
                        if (code == 0) {
                            JSONArray data = resultJson.getJSONArray("data");
                            // Entries are not matched against this task's instanceNo; each valid
                            // entry overwrites the previous one, so with cycles 10 then 30 the
                            // sink ends with 30.
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject entry = data.getJSONObject(i);
                                String instanceNo = entry.getString("instanceNo");
                                // A missing openReport gives false and a missing reportCycle gives
                                // 0; a missing instanceNo or reportUrl throws, is caught below,
                                // and ends the loop with values from earlier entries kept.
                                Boolean openReport = entry.optBoolean("openReport", false);
                                Long reportCycle = entry.optLong("reportCycle", 0L);
                                String reportUrl = entry.getString("reportUrl");
                                if (!instanceNo.isEmpty() && !reportUrl.isEmpty()) {
                                    LogUploadHelper2.sink.reportEnabled = openReport;
                                    LogUploadHelper2.sink.reportCycle = reportCycle;
                                    LogUploadHelper2.sink.reportUrl = reportUrl;
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    SmartLog.e("LogUploadHelper", StringUtils.newBuilder("play-qos-report-config api response error,msg = ").append(e.getMessage()).toString());
                }
            } else {
                SmartLog.e("LogUploadHelper", StringUtils.newBuilder("play-qos-report-config api error,code=").append(response.getCode()).append("/n").append(response.toString()).toString());
            }
        }
    }
}
