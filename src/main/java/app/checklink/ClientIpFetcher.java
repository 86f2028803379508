/*
 * Fetches the client's IP address with an HTTP GET and stores the first comma-separated entry in
 * LogUploadHelper2.defaultText, which QosReporter sends as clientIp.
 */
package app.checklink;

import com.smart.log.SmartLog;

public final class ClientIpFetcher implements Runnable {
    @Override
    public final void run() {

            String url = "https://metrics-host.example/ops/client-ip";
            HttpClient.HttpResponse response = HttpClient.request(url, "GET", null, null);

            // Only code 0 stores a value; with any other code defaultText keeps its previous
            // value.
            if (response.getCode() == 0) {
                String result = response.getResult();
                if (result != null) {
                    // A reply of "a , b" stores just "a" once trimmed.
                    String[] parts = result.split(",");
                    LogUploadHelper2.defaultText = parts[0].trim();
                }

                SmartLog.d("LogUploadHelper", "client ip=" + result);
            }

    }
}
