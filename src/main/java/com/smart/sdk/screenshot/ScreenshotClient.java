package com.smart.sdk.screenshot;

import android.os.Handler;
import android.os.Looper;

import com.smart.sdk.HttpKit;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helper that sends a screenshot request over HttpKit and always delivers the outcome
 * through the callback on the main thread.
 */
public final class ScreenshotClient {
    private static final String SCREENSHOT_PATH = "/sdk/instance/screenshot";
    private static final int TIMEOUT_MILLIS = 5000;

    /**
     * With a null callback nothing is sent. Validation or build errors report -101 without any
     * network call, and unparsable responses report -102. Transport and service error codes are
     * passed through unchanged.
     */
    public static void takeScreenshots(
            String openApiHost,
            String accessKey,
            String accessSecretKey,
            ScreenshotRequest request,
            ScreenshotCallback callback) {
        if (callback == null) {
            return;
        }
        String validationMessage = validateRequest(accessKey, accessSecretKey, request);
        if (validationMessage != null) {
            reportFailure(callback, -101, validationMessage);
            return;
        }
        final String requestUrl;
        final String requestBody;
        // normalizeHost signals a bad host with IllegalArgumentException, which is caught here as
        // a RuntimeException. Its message becomes the failure text.
        try {
            requestUrl = normalizeHost(openApiHost);
            requestBody = buildRequestBody(request);
        } catch (JSONException | RuntimeException e) {
            reportFailure(callback, -101, e.getMessage());
            return;
        }
        requestScreenshot(requestUrl, accessKey, accessSecretKey, requestBody,
                TIMEOUT_MILLIS, new HttpKit.ResponseCallback() {
                    @Override
                    public void onResponse(int code, String content) {
                        if (code != 0) {
                            // 重要：需将错误码和原始信息返回给用户
                            reportFailure(callback, code, content);
                            return;
                        }
                        try {
                            JSONObject root = new JSONObject(content);
                            // A missing or null "code" counts as a parse failure (-102), never as
                            // success.
                            if (!root.has("code") || root.isNull("code")) {
                                throw new JSONException("截图响应缺少业务状态码code");
                            }
                            int serviceCode = root.getInt("code");
                            if (serviceCode != 0) {
                                // 重要：需将 code错误码和 msg错误信息返回
                                reportFailure(callback, serviceCode, root.optString("msg", ""));
                                return;
                            }
                            // This parses the content a second time. One bad entry fails the whole
                            // batch.
                            List<ScreenshotResult> results = parseResults(content);
                            reportSuccess(callback, results);
                        } catch (JSONException e) {
                            reportFailure(callback, -102,
                                    "截图响应解析失败: " + e.getMessage());
                        }
                    }
                });
    }

    public static HttpKit.RequestThread requestScreenshot(
            String openApiHost,
            String accessKey,
            String accessSecretKey,
            String requestBody,
            int timeoutMillis,
            HttpKit.ResponseCallback responseCallback) {
        return HttpKit.startRequest(openApiHost, accessKey, accessSecretKey,
                requestBody, timeoutMillis, responseCallback);
    }

    public static void reportFailure(ScreenshotCallback callback, int errorCode, String errorMessage) {
        postFailure(callback, errorCode, errorMessage);
    }

    public static void reportSuccess(ScreenshotCallback callback, List<ScreenshotResult> results) {
        postSuccess(callback, results);
    }

    /**
     * Requires a "data" array. Every item needs a non-empty instanceNo and picUrl, and one bad
     * item fails all of them. Empty data gives an empty list, and the returned list cannot be
     * modified.
     */
    public static List<ScreenshotResult> parseResults(String response) throws JSONException {
        if (isNullOrEmpty(response)) {
            throw new JSONException("响应内容为空");
        }
        JSONObject root = new JSONObject(response);
        JSONArray data = root.getJSONArray("data");
        List<ScreenshotResult> results = new ArrayList<ScreenshotResult>(data.length());
        for (int i = 0; i < data.length(); i++) {
            JSONObject item = data.getJSONObject(i);
            // isNull is true both for an absent key and for JSON null. Both are rejected before
            // getString reads the value.
            if (item.isNull("instanceNo") || item.isNull("picUrl")) {
                throw new JSONException("截图结果缺少instanceNo或picUrl");
            }
            String instanceNo = item.getString("instanceNo");
            String picUrl = item.getString("picUrl");
            if (isNullOrEmpty(instanceNo) || isNullOrEmpty(picUrl)) {
                throw new JSONException("截图结果缺少instanceNo或picUrl");
            }
            results.add(new ScreenshotResult(instanceNo, picUrl));
        }
        return Collections.unmodifiableList(results);
    }

    public static String buildRequestBody(ScreenshotRequest request) throws JSONException {
        JSONObject body = new JSONObject();
        JSONArray instanceNos = new JSONArray();
        // Copying into a LinkedHashSet keeps the iteration order of the caller's set.
        for (String instanceNo : new LinkedHashSet<String>(request.getInstanceNos())) {
            instanceNos.put(instanceNo);
        }
        body.put("instanceNos", instanceNos);
        body.put("pictureQuality", request.getPictureQuality());
        body.put("pictureScale", request.getPictureScale());
        body.put("pictureRotate", request.getPictureRotate());
        body.put("intervalTime", request.getIntervalTime());
        body.put("expireTime", request.getExpireTime());
        // The enum constant name is sent as-is, so renaming a constant changes the request value.
        // validateRequest has already ruled out null.
        body.put("imgType", request.getImgType().name());
        body.put("autoDirection", request.isAutoDirection());
        return body.toString();
    }

    /**
     * Trims whitespace and every trailing slash first. Only an http or https URI with a host and
     * no path, query or fragment is accepted; a host followed by any path segment is rejected.
     */
    public static String normalizeHost(String openApiHost) {
        if (openApiHost == null) {
            throw new IllegalArgumentException("openApiHost不能为空");
        }
        String host = openApiHost.trim();
        while (host.endsWith("/")) {
            host = host.substring(0, host.length() - 1);
        }
        try {
            URI uri = new URI(host);
            String scheme = uri.getScheme();
            if (!("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                    || isNullOrEmpty(uri.getHost())
                    || (uri.getPath() != null && !uri.getPath().isEmpty())
                    || uri.getQuery() != null
                    || uri.getFragment() != null) {
                throw new IllegalArgumentException("openApiHost必须是有效的HTTP或HTTPS主机地址");
            }
        } catch (URISyntaxException e) {
            throw new IllegalArgumentException("openApiHost格式错误");
        }
        return host + SCREENSHOT_PATH;
    }

    /**
     * Returns the message of the first failed rule, or null when all pass. Limits: 1 to 1000
     * instance numbers, quality 1..100, scale 1..5, rotation 0/90/180/270, interval at least 200
     * ms, expiry at least 1000 ms.
     */
    public static String validateRequest(
            String accessKey,
            String accessSecretKey,
            ScreenshotRequest request) {
        if (isBlank(accessKey)) {
            return "accessKey不能为空";
        }
        if (isBlank(accessSecretKey)) {
            return "accessSecretKey不能为空";
        }
        if (request == null) {
            return "ScreenshotRequest不能为空";
        }
        Set<String> instanceNos = request.getInstanceNos();
        if (instanceNos == null || instanceNos.isEmpty()) {
            return "实例编号集合不能为空";
        }
        if (instanceNos.size() > 1000) {
            return "实例编号数量不能超过1000";
        }
        for (String instanceNo : instanceNos) {
            // Whitespace-only entries are rejected, but valid entries are sent untrimmed.
            if (isNullOrEmpty(instanceNo) || instanceNo.trim().isEmpty()) {
                return "实例编号不能为空";
            }
        }
        if (request.getPictureQuality() < 1 || request.getPictureQuality() > 100) {
            return "画质必须在1到100之间";
        }
        if (!isValidScale(request.getPictureScale())) {
            return "缩放比例必须为1、2、3、4或5";
        }
        if (!isValidRotation(request.getPictureRotate())) {
            return "旋转角度必须为0、90、180或270";
        }
        if (request.getIntervalTime() < 200) {
            return "自动截图间隔时间不能小于200毫秒";
        }
        if (request.getExpireTime() < 1000L) {
            return "自动截图超时时间不能小于1000毫秒";
        }
        if (request.getImgType() == null) {
            return "图片类型不能为空";
        }
        return null;
    }

    private static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    private static boolean isValidScale(int scale) {
        return scale >= 1 && scale <= 5;
    }

    private static boolean isValidRotation(int rotation) {
        return rotation == 0 || rotation == 90 || rotation == 180 || rotation == 270;
    }

    private static void postSuccess(final ScreenshotCallback callback, final List<ScreenshotResult> results) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(results);
            }
        });
    }

    private static void postFailure(
            final ScreenshotCallback callback,
            final int errorCode,
            final String errorMessage) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // A null message reaches the callback as an empty string.
                callback.onFailure(errorCode, errorMessage == null ? "" : errorMessage);
            }
        });
    }

    /**
     * On the main thread this runs synchronously, so the callback can fire before takeScreenshots
     * returns. From any other thread it is posted.
     */
    private static void runOnMainThread(Runnable runnable) {
        Looper mainLooper = Looper.getMainLooper();
        if (Looper.myLooper() == mainLooper) {
            runnable.run();
        } else {
            new Handler(mainLooper).post(runnable);
        }
    }
}
