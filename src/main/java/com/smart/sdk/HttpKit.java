/*
 * Sends signed JSON POST requests, either synchronously through request or on a new thread through
 * startRequest, which signs a SignedRequest and hands it to a RequestThread. request takes the URL
 * from the request's getNonce value passed through stand, adds the signing headers and writes the
 * body taken from getLastError. It folds the outcome into an HttpResponse: status 0 with the body
 * for HTTP 200, the HTTP code with the error body otherwise, and -100 with a message when an
 * exception occurs.
 */
package com.smart.sdk;

import android.text.TextUtils;

import com.smart.log.SmartLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;

public class HttpKit {
    static private URL lastUrl;

    //用于处理http request
    static public HttpResponse request(SignedRequest request, int timeoutMs) {
        long start = System.currentTimeMillis();
        HttpURLConnection conn = null;
        OutputStream os = null;
        URL lastUrl = null;
        // A null request yields null instead of an HttpResponse.
        if (request == null)
            return null;

        HttpResponse ret = new HttpResponse();
        try {
            URL url = new URL(com.lormevio.qygf.net.helper.NetHelperKt.stand(request.getNonce()));
            // Kept so the failure branch can name the host and path.
            lastUrl = url;
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("POST");
            // The same timeout applies to connecting and to reading.
            conn.setReadTimeout(timeoutMs);
            conn.setConnectTimeout(timeoutMs);
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setRequestProperty("Connection", "Keep-Alive");
            conn.setRequestProperty("Charset", "UTF-8");
            conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            // Each signing header is sent only when present: a non-empty key, a non-zero timestamp
            // and a non-empty signature.
            if (!TextUtils.isEmpty(request.getAppKey())) {
                conn.setRequestProperty("Platform-Access-Key", request.getAppKey());
            }
            if (request.getTimestamp() != 0) {
                conn.setRequestProperty("Platform-Request-DateTime", String.valueOf(request.getTimestamp()));
            }
            if (!TextUtils.isEmpty(request.getSignature())) {
                conn.setRequestProperty("Platform-Request-Signature", request.getSignature());
            }
            conn.setRequestProperty("accept", "application/json");

            String data = request.getLastError();
            if (data != null && !data.trim().isEmpty()) {
                // getBytes uses the platform default charset, and Content-Length counts bytes, not
                // characters; a blank body opens no output stream.
                byte[] datas = data.getBytes();
                conn.setRequestProperty("Content-Length", String.valueOf(datas.length));

                os = conn.getOutputStream();
                os.write(datas);
                os.flush();
            }

            int code = conn.getResponseCode();
            if (HttpURLConnection.HTTP_OK == code) {
                // Success is reported as 0 rather than 200; any other code is passed through with
                // the error stream's text.
                ret.statusCode = 0;
                ret.body = readStream(conn.getInputStream());
            } else {
                ret.statusCode = code;
                ret.body = readStream(conn.getErrorStream());
            }
        } catch (Exception ex) {
            ex.printStackTrace();

            // -100 marks an exception; the body is the exception text, replaced for
            // UnknownHostException by a readable no-network message that includes the host when it
            // is known.
            ret.statusCode = -100;
            ret.body = ex.toString();
            if (ex instanceof UnknownHostException) {
                if (lastUrl != null)
                    ret.body = "网络连接不可用，无法连接到" + lastUrl.getHost();
                else
                    ret.body = "网络连接不可用";
            }
            SmartLog.e("HttpKit", "request, failed:(" + ret.statusCode + "), " + ret.body + (lastUrl != null ? lastUrl.getPath() : ""));
        } finally {
            // Runs on success and failure alike, closing the body stream and dropping the
            // connection.
            if (os != null) {
                try {
                    os.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
            if (conn != null) {
                conn.disconnect();
                conn = null;
            }
        }

        return ret;
    }

    static public RequestThread startRequest(String url, String accessKey, String secret, String content, int readTimeout, ResponseCallback callback) {
        // No thread is started and null is returned when there is no callback to receive the
        // result.
        if (callback == null)
            return null;

        SignedRequest request = new SignedRequest();
        request.setNonce(url);
        request.setLastError(content);
        request.sign(accessKey, secret, content);

        RequestThread th = new RequestThread(request, readTimeout, callback);
        th.start();
        return th;
    }

    /**
     * Builds, signs and starts the request exactly as startRequest does.
     */
    static public RequestThread startRequestWithCallback(String url, String accessKey, String secret, String content, int readTimeout, ResponseCallback callback) {
        if (callback == null)
            return null;

        SignedRequest request = new SignedRequest();
        request.setNonce(url);
        request.setLastError(content);
        request.sign(accessKey, secret, content);

        RequestThread th = new RequestThread(request, readTimeout, callback);
        th.start();
        return th;
    }

    private static String readStream(InputStream in) {
        InputStreamReader reader = new InputStreamReader(in);
        BufferedReader bufferedReader = new BufferedReader(reader);
        StringBuilder text = new StringBuilder();
        try {
            String line = null;
            // Lines are joined without separators, so a body of "a", newline, "b" reads as "ab";
            // an IOException mid-read returns what was read so far.
            while ((line = bufferedReader.readLine()) != null) {
                text.append(line);
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }

            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }

            if (in != null) {
                try {
                    in.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
        return text.toString();
    }

    public static class HttpResponse {
        public int statusCode = 0;
        public String body = "";
    }

    public interface ResponseCallback {
        public void onResponse(int statusCode, String respBody);
    }

    /**
     * Runs one request per thread; the callback is invoked on this worker thread, not the
     * caller's.
     */
    public static class RequestThread extends Thread {
        private final SignedRequest request;
        private final ResponseCallback callback;
        private final int timeoutMs;
        private final byte[] lock = new byte[0];
        private boolean cancelled = false;

        public RequestThread(SignedRequest request, int timeoutMs, ResponseCallback callback){
            this.request = request;
            this.callback = callback;
            this.timeoutMs = timeoutMs;
        }

        @Override
        public void run() {
            HttpResponse ret = HttpKit.request(request, timeoutMs);
            // The callback runs while holding lock and is skipped if cancelled is true.
            synchronized (lock) {
                if (!cancelled)
                    callback.onResponse(ret.statusCode, ret.body);
            }
        }
    }

    public interface TokenProvider {
        public String getToken();
    }
}
