package app.checklink;

import android.util.Log;

import org.json.JSONObject;

/**
 * Sends this device's model and its hard H.265 decoder to the SDK API, which answers whether the
 * model may stream H.265. The answer is stored as keyEncodeType: 265 when allowed, else 264.
 */
public final class SettingsUploadTask implements Runnable {
    public final String payload;

    public SettingsUploadTask(String payload) {
        this.payload = payload;
    }

    @Override
    public void run() {
        HttpClient.HttpResponse response = HttpClient.post(H265SupportChecker.apiBaseUrl + "/sdk/device/h265-check", null, payload);
        int encodeType = 264;
        if (response.getCode() == 0) {
            try {
                JSONObject json = new JSONObject(response.getResult());
                JSONObject data = json.optJSONObject("data");
                if (json.optInt("code", -1) == 0 && data != null && data.optBoolean("support")) {
                    encodeType = 265;
                }
            } catch (Exception e) {
                Log.e("Check265", String.valueOf(e.getMessage()));
            }
        }
        AppUtils.putPrefInt("com.matrix.play.SharedSdkParams", "keyEncodeType", encodeType);
    }
}
