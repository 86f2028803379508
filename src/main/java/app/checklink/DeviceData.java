package app.checklink;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The device part of a report: one process-wide instance whose sub-objects are filled by
 * CollectData.initAndroidInfo and serialized as the report's "data" object.
 */
public final class DeviceData implements Serializable {
    public static DeviceData instance;

    public ClientInfo clientInfo;
    public NetInfo netInfo;
    public CpuInfo cpuInfo;
    public MemoryInfo memoryInfo;
    public OsInfo osInfo;
    public ScreenInfo screenInfo;
    public NetworkInfo2 networkInfo;
    public BatteryInfo batteryInfo;
    public AppInfo2 appInfo;

    public String toJsonStr() {
        try {
            JSONObject json = new JSONObject();
            json.put("clientInfo", clientInfo == null ? JSONObject.NULL : clientInfo.toJson());
            json.put("cpuInfo", cpuInfo == null ? JSONObject.NULL : cpuInfo.toJson());
            json.put("memoryInfo", memoryInfo == null ? JSONObject.NULL : memoryInfo.toJson());
            json.put("osInfo", osInfo == null ? JSONObject.NULL : osInfo.toJson());
            json.put("screenInfo", screenInfo == null ? JSONObject.NULL : screenInfo.toJson());
            json.put("networkInfo", networkInfo == null ? JSONObject.NULL : networkInfo.toJson());
            json.put("batteryInfo", batteryInfo == null ? JSONObject.NULL : batteryInfo.toJson());
            json.put("appInfo", appInfo == null ? JSONObject.NULL : appInfo.toJson());
            return json.toString();
        } catch (JSONException e) {
            return "{}";
        }
    }

    public static final class ClientInfo implements Serializable {
        public static ClientInfo instance;
        public String macAddress;
        public String imei;
        public String meid;
        public String oaid;
        public String serialNumber;

        JSONObject toJson() throws JSONException {
            return new JSONObject().put("macAddress", macAddress).put("imei", imei).put("meid", meid)
                    .put("oaid", oaid).put("serialNumber", serialNumber);
        }
    }

    /** Kept for the report layout; the network details live in NetworkInfo2. */
    public static final class NetInfo implements Serializable {
        public static NetInfo instance;
    }

    public static final class CpuInfo implements Serializable {
        public static CpuInfo instance;
        public String cpuFrequencies;

        JSONObject toJson() throws JSONException {
            return new JSONObject().put("cpuFrequencies", cpuFrequencies);
        }
    }

    public static final class MemoryInfo implements Serializable {
        public static MemoryInfo instance;
        public long availMem;
        public long totalMem;
        public long availStorage;
        public long totalStorage;

        JSONObject toJson() throws JSONException {
            return new JSONObject().put("availMem", availMem).put("totalMem", totalMem)
                    .put("availStorage", availStorage).put("totalStorage", totalStorage);
        }
    }

    public static final class OsInfo implements Serializable {
        public static OsInfo instance;
        public String osVersion;

        JSONObject toJson() throws JSONException {
            return new JSONObject().put("osVersion", osVersion);
        }
    }

    public static final class ScreenInfo implements Serializable {
        public static ScreenInfo instance;
        public String screenSize;
        public float densityDpi;
        public float screenInches;
        public float refreshRate;

        JSONObject toJson() throws JSONException {
            return new JSONObject().put("screenSize", screenSize).put("densityDpi", densityDpi)
                    .put("screenInches", screenInches).put("refreshRate", refreshRate);
        }
    }

    public static final class NetworkInfo2 implements Serializable {
        private static NetworkInfo2 instance;
        public String networkType;
        public String operatorName;
        public String simCountryIso;
        public String simOperator;
        public String ip;
        public String wlan0Mac;
        public String mac;

        public static synchronized NetworkInfo2 getInstance() {
            if (instance == null) {
                instance = new NetworkInfo2();
            }
            return instance;
        }

        JSONObject toJson() throws JSONException {
            return new JSONObject().put("networkType", networkType).put("operatorName", operatorName)
                    .put("simCountryIso", simCountryIso).put("simOperator", simOperator).put("ip", ip)
                    .put("wlan0Mac", wlan0Mac).put("mac", mac);
        }
    }

    public static final class BatteryInfo implements Serializable {
        public static BatteryInfo instance;
        public int capacity;
        public int capacityPercent;

        JSONObject toJson() throws JSONException {
            return new JSONObject().put("capacity", capacity).put("capacityPercent", capacityPercent);
        }
    }

    public static final class AppInfo2 implements Serializable {
        public static AppInfo2 instance;
        public String packageName;
        public String appLabel;
        public String versionName;
        public int versionCode;
        public long lastUpdateTime;

        JSONObject toJson() throws JSONException {
            return new JSONObject().put("packageName", packageName).put("appLabel", appLabel)
                    .put("versionName", versionName).put("versionCode", versionCode)
                    .put("lastUpdateTime", lastUpdateTime);
        }
    }
}
