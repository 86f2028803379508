package app.checklink;

import android.util.Log;

import java.util.HashMap;

/**
 * Posts one metric report to the log host's collection endpoint, signed with the report
 * credentials. The first-frame and net-state reports use their own JSON shapes.
 */
public final class MetricReportTask implements Runnable {
    public final CollectRequest request;
    public final int kind;

    public MetricReportTask(CollectRequest request, int kind) {
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (request == null) {
            return;
        }
        String body;
        if (request.getCollectType() == CollectRequest.CollectType.NET_STATE) {
            body = request.toJsonStrLink();
        } else if (request.getCollectType() == CollectRequest.CollectType.FIRST_FRAME) {
            body = request.toJsonStrFirstFrame();
        } else {
            body = request.toJsonStr();
        }
        HashMap<String, String> headers = HttpClient.buildHeaders(body, LogUploadHelper2.accessKey,
                LogUploadHelper2.accessSecretKey, String.valueOf(System.currentTimeMillis()));
        HttpClient.HttpResponse response = HttpClient.post(LogUploadHelper2.logHost + "/stat/info/collection", headers, body);
        Log.d("LogUploadHelper", "report " + request.getCollectType() + " -> " + response.getCode());
    }
}
