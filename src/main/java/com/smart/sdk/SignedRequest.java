/*
 * Computes request signatures. sign hashes the body with SHA-256, joins that hex digest to the
 * current millisecond time with '#', and runs HMAC-SHA256 over the joined string keyed by the
 * secret. The app key, time and signature of the most recent call stay readable through getters.
 * nonce and lastError change only through their own setters.
 */
package com.smart.sdk;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class SignedRequest {
    private String appKey = "";
    private long timestamp = 0L;
    private String signature = "";
    private String nonce = "";
    private String lastError = null;

    public void setLastError(String lastError) {
        this.lastError = lastError;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public String getSignature() {
        return signature;
    }

    /**
     * Returns lowercase hex, two characters per byte and 64 in all; returns null if SHA-256 is
     * unavailable.
     */
    public static String sha256Hex(String data) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] hash = md.digest(data.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) {
                // Masking with 0xff maps a negative byte into 0..255, so -1 gives "ff" rather than
                // a sign-extended value; a single digit such as "a" for 10 gets a leading zero to
                // read "0a".
                String h = Integer.toHexString(0xff & b);
                if (h.length() == 1) {
                    sb.append('0');
                }
                sb.append(h);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String sign(final String appKey, final String secret, String body) {
        this.appKey = appKey;
        this.timestamp = System.currentTimeMillis();
        final String bodyHash = sha256Hex(body);
        // The leading empty string makes the whole expression string concatenation, so '#' is
        // appended as a character rather than added to the long; a timestamp of 1000 gives "1000#"
        // followed by the 64-character body hash.
        final String data = "" + this.timestamp + "" + '#' + "" + bodyHash;
        this.signature = hmacSha256Hex(data, secret);

        return this.signature;
    }

    public String getLastError() {
        return lastError;
    }

    public String getAppKey() {
        return appKey;
    }

    /**
     * Uses the same two-digit hex encoding as sha256Hex; returns null if the algorithm is missing
     * or the key is rejected.
     */
    public static String hmacSha256Hex(String data, String key) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256");
            mac.init(secretKeySpec);
            byte[] hash = mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) {
                String h = Integer.toHexString(0xff & b);
                if (h.length() == 1) {
                    sb.append('0');
                }
                sb.append(h);
            }
            return sb.toString();

        } catch (NoSuchAlgorithmException | InvalidKeyException e) {
            e.printStackTrace();
        }
        return null;
    }


    public long getTimestamp() {
        return timestamp;
    }

    public String getNonce() {
        return nonce;
    }
}
