/*
 * Sends a single JSON POST to a URL that has passed SSRFCheckUtil and turns the outcome into a
 * Result. HTTP 200 gives 0 plus the body, any other status gives the status code plus the error
 * body, and an exception gives ERROR_EXCEPTION plus the exception text. request does the blocking
 * work. RequestThread runs it off the calling thread and passes the Result to an
 * OnResponseListener unless cancelled, and saasConnectRequest builds the UrlSign and starts that
 * thread.
 */
package com.nortetec.commonplaysdk;

import android.text.TextUtils;

import com.baidu.armvm.log.SWLog;
import com.nortetec.base.http.SSRFCheckUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * android 上 http 工具类，用于 saas 连接
 */
public class SWHttp {

    // 请求过程中发生异常时返回的错误码。具体异常原因，可以查看回调的 content 字段内容。
    public static final int ERROR_EXCEPTION = -100;

    private static final String TAG = "SWHttp";

    /** 请求结果类。 */
    public static class Result {
        // 0 表示请求成功。
        public int result = 0;
        // 请求成功时是服务器返回的正确数据，
        // 失败时是服务器返回的错误描述字段，
        // 当 result 字段等于 ERROR_EXCEPTION 时，表示设备内部异常，这个字段即为异常的原因。
        public String content = "";
    }

    /**
     * Receives result and content exactly as they are held in Result.
     */
    public interface OnResponseListener {
        void onResponse(int result, String content);
    }

    public static class RequestThread extends Thread {

        private final UrlSign urlSign;
        private final OnResponseListener listener;
        private final int timeout;

        /**
         * A zero-length array used only as the monitor for isCancel and the callback.
         */
        private final byte[] lock = new byte[0];
        private boolean isCancel = false;

        public RequestThread(UrlSign urlSign, int timeout, OnResponseListener listener) {
            this.urlSign = urlSign;
            this.listener = listener;
            this.timeout = timeout;
        }

        /**
         * Cancelling does not stop the HTTP call; it only suppresses the callback. Because the
         * callback runs while holding the lock, cancel waits for a callback already in progress,
         * and once cancel returns the listener is never called.
         */
        public void cancel() {
            synchronized (lock) {
                isCancel = true;
            }
        }

        @Override
        public void run() {
            // The request runs outside the lock, so cancel can be called during it without waiting
            // on the network.
            Result result = request(urlSign, timeout);
            synchronized (lock) {
                // A null result, from a null sign or a rejected URL, produces no callback at all.
                if (!isCancel && result != null && listener != null) {
                    listener.onResponse(result.result, result.content);
                }
            }
        }
    }

    /**
     * 发起请求上报。
     * @param urlSign 构造请求需要的 url 和可能的 header 信息之类
     * @param timeout 请求超时时间
     * @return 服务器返回码和内容。当 code 不为 200 时，content 字段为服务器返回的错误信息。当服务器返回 200 时，content 为服务器返回的正确内容字段。
     */
    public static Result request(UrlSign urlSign, int timeout) {
        // Both rejections return null rather than a Result, so callers must check for null.
        if (urlSign == null) {
            return null;
        } else if (!SSRFCheckUtil.checkValidUrl(urlSign.getUrl())){
            return null;
        }

        Result result = new Result();

        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(urlSign.getUrl()).openConnection();
            // Redirects are not followed; a 3xx response comes back as its status code with the
            // error stream content.
            connection.setInstanceFollowRedirects(false);
            connection.setRequestMethod("POST");
            // The same value, in milliseconds, bounds both connecting and each read.
            connection.setReadTimeout(timeout);
            connection.setConnectTimeout(timeout);

            connection.setDoOutput(true);
            connection.setDoInput(true);

            connection.setRequestProperty("Connection", "Keep-Alive");
            connection.setRequestProperty("Charset", "UTF-8");
            connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            if (!TextUtils.isEmpty(urlSign.getToken())) {
                connection.setRequestProperty("MCI-ACCESS-TOKEN", urlSign.getToken());
            }
            connection.setRequestProperty("accept", "application/json");

            String param = urlSign.getBody();

            // A null or whitespace-only body sends no payload and no Content-Length.
            if (param != null && !"".equals(param.trim())) {
                // getBytes uses the platform default charset, which is UTF-8 on Android.
                // Content-Length counts bytes, so a body of "中" sets it to 3.
                byte[] bypes = param.getBytes();
                connection.setRequestProperty("Content-Length", String.valueOf(bypes.length));
                OutputStream outStream = connection.getOutputStream();
                outStream.write(bypes);
                outStream.flush();
                outStream.close();
            }

            int response = connection.getResponseCode();

            // Success is normalized to 0, so result 0 means HTTP 200 and any other positive value
            // is the raw status, for example 404.
            if (HttpURLConnection.HTTP_OK == response) {// 连接成功
                result.result = 0;
                result.content = responseToString(connection.getInputStream());
            } else {
                result.result = response;
                result.content = responseToString(connection.getErrorStream());
            }

        } catch (Exception e) {// 异常
            e.printStackTrace();

            // Timeouts and I/O errors land here, with the exception's toString as content.
            result.result = ERROR_EXCEPTION;
            result.content = e.toString();
            SWLog.c(TAG, "request, failed:(" + result.result + "), " + result.content);
        }

        return result;
    }

    private static String responseToString(InputStream inputStream) {
        // 没有响应体（例如错误流为空）时返回空内容
        if (inputStream == null) {
            return "";
        }

        InputStreamReader in = new InputStreamReader(inputStream);

        BufferedReader buffer = new BufferedReader(in);
        String line;

        StringBuilder res = new StringBuilder();

        try {
            // readLine strips line terminators and the lines are appended without them, so a body
            // "a\nb" becomes "ab".
            while ((line = buffer.readLine()) != null) {
                res.append(line);
            }
        } catch (IOException e) {
            // On a read error, the text gathered so far is still returned.
            e.printStackTrace();
        } finally {
            // Each close is tried on its own, so one failing close does not skip the others.
            try {
                buffer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return res.toString();
    }

    /**
     * 发起 saas 连接请求，在新线程中执行。
     * @param token 放入 MCI-ACCESS-TOKEN 请求头的 token。
     * @param effectId 请求体内容。
     * @param timeout 请求的超时时间。
     * @param listener listener，为 null 时不发起请求。
     * @return RequestThread.
     */
    public static RequestThread saasConnectRequest(String token, String effectId, int timeout, OnResponseListener listener) {
        // Without a listener no thread is created, and the caller gets null.
        if (listener == null) {
            return null;
        }

        // Only the token and the body are set on the sign here.
        UrlSign sign = new UrlSign();
        sign.setToken(token);
        sign.setBody(effectId);

        RequestThread requestThread = new RequestThread(sign, timeout, listener);
        // The thread is started before it is returned; cancelling it later suppresses the
        // callback, but the request still completes.
        requestThread.start();

        return requestThread;
    }
}
