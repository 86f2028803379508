package app.checklink;

import com.smart.sdk.SignedRequest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Blocking HTTP calls of the SDK's report and link-check helpers, on HttpURLConnection. Requests
 * carry the same signature headers as HttpKit: the access key, the millisecond timestamp and an
 * HMAC-SHA256 of "timestamp#sha256(body)" with the secret.
 */
public final class HttpClient {
    private static final int TIMEOUT_MS = 10000;

    private HttpClient() {
    }

    /** Code 0 means HTTP 200; any other value is the HTTP status, or -1 when the call failed. */
    public static final class HttpResponse {
        private final int code;
        private final String result;

        public HttpResponse(int code, String result) {
            this.code = code;
            this.result = result;
        }

        public int getCode() {
            return code;
        }

        public String getResult() {
            return result;
        }

        @Override
        public String toString() {
            return "HttpResponse{code=" + code + ", result=" + result + '}';
        }
    }

    public static HashMap<String, String> buildHeaders(String body, String accessKey, String accessSecretKey, String timestamp) {
        HashMap<String, String> headers = new HashMap<>();
        if (accessKey != null && !accessKey.isEmpty()) {
            headers.put("Platform-Access-Key", accessKey);
        }
        headers.put("Platform-Request-DateTime", timestamp);
        if (accessSecretKey != null && !accessSecretKey.isEmpty()) {
            String data = timestamp + '#' + SignedRequest.sha256Hex(body == null ? "" : body);
            String signature = SignedRequest.hmacSha256Hex(data, accessSecretKey);
            if (signature != null) {
                headers.put("Platform-Request-Signature", signature);
            }
        }
        return headers;
    }

    public static HashMap<String, String> buildSignHeaders(String body, String accessKey, String accessSecretKey, String timestamp) {
        return buildHeaders(body, accessKey, accessSecretKey, timestamp);
    }

    public static HttpResponse request(String url, Map<String, String> headers, String body) {
        return request(url, "POST", headers, body);
    }

    public static HttpResponse post(String url, Map<String, String> headers, String body) {
        return request(url, "POST", headers, body);
    }

    public static HttpResponse request(String url, String method, Map<String, String> headers, String body) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod(method);
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            conn.setRequestProperty("accept", "application/json");
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    conn.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            if (body != null && !"GET".equals(method)) {
                conn.setDoOutput(true);
                try (OutputStream os = conn.getOutputStream()) {
                    os.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = conn.getResponseCode();
            InputStream in = status == HttpURLConnection.HTTP_OK ? conn.getInputStream() : conn.getErrorStream();
            return new HttpResponse(status == HttpURLConnection.HTTP_OK ? 0 : status, read(in));
        } catch (Exception e) {
            return new HttpResponse(-1, e.toString());
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Sends the file as the request body. Returns the reply text, or "Error:" and the status when
     * the server does not answer 2xx.
     */
    public static String uploadFile(String method, String url, File file, Map<String, String> headers) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setRequestMethod(method);
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            conn.setDoOutput(true);
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    conn.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            try (OutputStream os = conn.getOutputStream(); InputStream in = new FileInputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    os.write(buffer, 0, n);
                }
            }
            int status = conn.getResponseCode();
            if (status / 100 != 2) {
                return "Error:" + status + " " + read(conn.getErrorStream());
            }
            return read(conn.getInputStream());
        } finally {
            conn.disconnect();
        }
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = input.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
