/*
 * Decides whether the stored encode type stays at H.264 or the device is reported for H.265 use.
 * It scans all codecs for a hardware-looking HEVC decoder and, on any failure or absence, writes
 * 264 under keyEncodeType in the shared preferences. When one is found and the device model is
 * known, it sends model, brand, manufacturer, encode type and instance number as JSON to
 * SettingsUploadTask on a new thread. No preference is written on that path.
 */
package app.checklink;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.text.TextUtils;
import android.util.Log;

import com.smart.log.SmartLog;

import org.json.JSONObject;

public final class H265SupportChecker {

    public static String apiBaseUrl = "https://sdkapi.example";

    public static void checkH265(boolean checkEnabled) {
        boolean hevcDecoderFound = false;
        // Disabled checking forces H.264 without touching the codec list.
        if (!checkEnabled) {
            AppUtils.putPrefInt("com.matrix.play.SharedSdkParams", "keyEncodeType", 264);
            return;
        }
        try {
            // Kind 1 is MediaCodecList.ALL_CODECS, so codecs beyond the regular set are included.
            MediaCodecList mediaCodecList = new MediaCodecList(1);
            loop0:
            for (MediaCodecInfo mediaCodecInfo : mediaCodecList.getCodecInfos()) {
                if (!mediaCodecInfo.isEncoder()) {
                    for (String mimeType : mediaCodecInfo.getSupportedTypes()) {
                        // Only decoders count, and any codec whose name contains "google" is
                        // skipped; the labelled break leaves both loops on the first match.
                        if (mimeType.equalsIgnoreCase("video/hevc") && !mediaCodecInfo.getName().contains("google")) {
                            hevcDecoderFound = true;
                            break loop0;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // An exception during enumeration leaves the flag false, which falls through to the
            // H.264 default.
            e.printStackTrace();
        }
        if (!hevcDecoderFound) {
            SmartLog.i("Check265", "The device does not support it H265， checking flag = " + hevcDecoderFound);
            AppUtils.putPrefInt("com.matrix.play.SharedSdkParams", "keyEncodeType", 264);
            return;
        }
        String model = android.os.Build.MODEL;
        if (!TextUtils.isEmpty(model)) {
            JSONObject json = new JSONObject();
            try {
                json.put("model", model);
                json.put("brand", android.os.Build.BRAND);
                json.put("manufacturer", android.os.Build.MANUFACTURER);
                json.put("encodeType", "H265_HARD");
                json.put("instanceNo", AppConfig.instanceNo);
                String payload = json.toString();
                if (!TextUtils.isEmpty(payload)) {
                    (new Thread(new SettingsUploadTask(payload))).start();
                    return;
                }
                return;
            } catch (Exception e) {
                // A JSON failure falls back to H.264 just like a missing decoder.
                AppUtils.putPrefInt("com.matrix.play.SharedSdkParams", "keyEncodeType", 264);
                Log.e("Check265", e.getMessage());
                return;
            }
        }
        Log.i("Check265", "Because the phone model is not obtained, the blacklist cannot be obtained, and H264 can only be set by default");
        AppUtils.putPrefInt("com.matrix.play.SharedSdkParams", "keyEncodeType", 264);
    }
}
