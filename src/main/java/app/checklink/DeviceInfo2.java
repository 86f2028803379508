package app.checklink;

import android.os.Build;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The "osInfo" part of a report: one process-wide instance with the platform, the current network
 * and operator, and the SDK configuration snapshot.
 */
public final class DeviceInfo2 implements Serializable {
    private static DeviceInfo2 instance;

    private final String osName = "Android";
    private final String osVersion = Build.VERSION.RELEASE;
    private final String brand = Build.BRAND;
    private final String model = Build.MODEL;
    private String network;
    private String operator;
    private String sdkConfig;

    public static synchronized DeviceInfo2 getInstance() {
        if (instance == null) {
            instance = new DeviceInfo2();
        }
        return instance;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setSdkConfig(String sdkConfig) {
        this.sdkConfig = sdkConfig;
    }

    public String toJsonStr() {
        try {
            JSONObject json = new JSONObject();
            json.put("osName", osName);
            json.put("osVersion", osVersion);
            json.put("brand", brand);
            json.put("model", model);
            json.put("network", network == null ? JSONObject.NULL : network);
            json.put("operator", operator == null ? JSONObject.NULL : operator);
            json.put("sdkConfig", sdkConfig == null ? JSONObject.NULL : sdkConfig);
            return json.toString();
        } catch (JSONException e) {
            return "{}";
        }
    }

    @Override
    public String toString() {
        return toJsonStr();
    }
}
