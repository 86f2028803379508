/*
 * Builds a Base64 request id from a comma-joined string of a dash-free random UUID, two fixed
 * fields, the device model, the OS release and the current time in milliseconds.
 */
package com.smart.sdk;

import android.os.Build;
import android.util.Base64;

import app.checklink.Constants;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

public class SdkTokenGenerator {
    //生成访问令牌
    public static String generateRequestId(int mode) {
        String ts = UUID.randomUUID().toString().replace("-", "") +
                "," + "2" +
                "," + "2.4.0" +
                ","+ android.os.Build.MODEL +
                "," + android.os.Build.VERSION.RELEASE +
                ","+ System.currentTimeMillis();
        int flag = Constants.flag;

        String token = null;
        try {
            // NO_WRAP keeps the result on one line, and null is returned only if UTF-8 is reported
            // unsupported.
            token = new String(Base64.encode(ts.getBytes("UTF-8"), Base64.NO_WRAP), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return token;
    }
}
