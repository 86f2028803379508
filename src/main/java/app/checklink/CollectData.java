/*
 * Collects session, playback-timing, reconnect and network-probe values through setters, plus a
 * snapshot of device hardware, network and app details, and turns them into JSON reports. A single
 * shared CollectData held in a static field carries all of this state. initAndroidInfo reads
 * system services, sysfs files, a shell read of /proc/version and the package manager. It writes
 * what it reads into the DeviceData that getData lazily assembles from per-section singletons.
 * buildJson renders the current fields, with two flags choosing which key groups appear, and the
 * three toJsonStr methods fix those flag combinations. The device section only reflects real
 * values after initAndroidInfo has run on the shared instance.
 */
package app.checklink;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serializable covers the instance fields only; the static collectData reference is not written
 * out with an instance.
 */
public final class CollectData implements Serializable {
    /**
     * Created eagerly when the class loads and returned by getInstance; initAndroidInfo and the
     * getData calls inside it all reach state through this field rather than through a passed-in
     * object.
     */
    public static CollectData collectData = new CollectData();
    private Long appId;
    private String appName;
    private String appPackage;
    private String clientTicket;
    private String controlIp;
    /**
     * Bound lazily by getData to the shared DeviceData instance; buildJson reads this field
     * directly, so it never triggers that binding itself.
     */
    private DeviceData data;
    private Long endPlayTime;
    private String errorCode;
    private Long firstFrameTime;
    private String instanceNo;
    private String omxMode;
    private String pauseErrCode;
    private String port;
    private String protocolType;

    private Long reconnectFailTime;
    /**
     * Primitive, so it defaults to 0 and buildJson always writes a number for reconnectResult,
     * never JSON null.
     */
    private int reconnectResult;
    private Long reconnectStartTime;
    private Long reconnectSuccessTime;

    private String requestUrl;
    private String responseBody;
    private String sdkType;
    private String sdkVersion1;
    private String sdkVersion2;
    private String sessionId;
    private Long startPlayTime;
    /**
     * Serialized only when buildJson is asked for time costs; it has a setter but no getter here.
     */
    private List<String> timeCost;
    private List<UdpNetState> udpNetState;
    private List<WsNetState> wsNetState;
    /**
     * Starts at 0 rather than null, so a report built before any reconnect shows reconnectCount as
     * 0.
     */
    private Integer reconnectCount = 0;

    /**
     * Swaps null for JSONObject.NULL before put, because org.json's put with a null value removes
     * the key instead of storing it; this keeps every key present in the report, with an explicit
     * null when unset.
     */
    public static void putNullable(JSONObject sdData, String key, Object value) throws JSONException {
        if (value == null) {
            value = JSONObject.NULL;
        }
        sdData.put(key, value);
    }

    /**
     * Returns null for a null or empty list, which callers hand to putNullable so the key becomes
     * JSON null rather than an empty array. Null elements become JSON null; every other element
     * becomes a JSONObject built field by field.
     */
    public static JSONArray toJsonArray(List<?> list) throws JSONException {
        if (list == null || list.isEmpty()) {
            return null;
        }
        JSONArray jsonArray = new JSONArray();
        for (Object element : list) {
            if (element == null) {
                element = JSONObject.NULL;
            } else {
                // Starting value for the element body: if any put below throws JSONException, the
                // element still appears in the array as an empty object.
                String json = "{}";
                // Any element that is not a WsNetState is cast to UdpNetState, so the list must
                // hold only these two types or null.
                if (element instanceof WsNetState) {
                    WsNetState wsNetState = (WsNetState) element;
                    try {
                        JSONObject sdData = new JSONObject();
                        sdData.put("ispCode", wsNetState.ispCode);
                        // The key lable differs from the field name label; renaming either side
                        // changes the JSON output.
                        sdData.put("lable", wsNetState.label);
                        sdData.put("externalIp", wsNetState.externalIp);
                        sdData.put("location", wsNetState.location);
                        sdData.put("ipcName", wsNetState.ipcName);
                        sdData.put("webSocketDomain", wsNetState.webSocketDomain);
                        sdData.put("webSocketPort", wsNetState.webSocketPort);
                        sdData.put("netState", wsNetState.netState);
                        Object delayJson = wsNetState.delay;
                        // delay must be an ArrayList or null: it is cast and copied into a
                        // JSONArray, e.g. a list of 12, 15, 30 becomes [12,15,30]; null becomes
                        // JSON null so the key stays present.
                        delayJson = (delayJson == null) ? JSONObject.NULL : new JSONArray((ArrayList) delayJson);
                        sdData.put("delay", delayJson);
                        json = sdData.toString();
                    } catch (JSONException ignored) {
                    }
                    // Re-parsing the string yields either the full object or {} when a put failed;
                    // a parse failure here propagates as JSONException to buildJson, which then
                    // returns an empty report.
                    element = new JSONObject(json);
                } else {
                    UdpNetState udpNetState = (UdpNetState) element;
                    try {
                        JSONObject sdData = new JSONObject();
                        sdData.put("ispCode", udpNetState.ispCode);
                        sdData.put("lable", udpNetState.label);
                        sdData.put("externalIp", udpNetState.externalIp);
                        sdData.put("location", udpNetState.location);
                        sdData.put("ipcName", udpNetState.ipcName);
                        sdData.put("udpDomain", udpNetState.udpDomain);
                        sdData.put("udpPort", udpNetState.udpPort);
                        sdData.put("netState", udpNetState.netState);
                        Object delayJson = udpNetState.delay;
                        delayJson = (delayJson == null) ? JSONObject.NULL : new JSONArray((ArrayList) delayJson);
                        sdData.put("delay", delayJson);
                        Object lossRateJson = udpNetState.lossRate;
                        // lossRate exists only on the UDP form and follows the same
                        // ArrayList-or-null rule as delay.
                        lossRateJson = (lossRateJson == null) ? JSONObject.NULL : new JSONArray((ArrayList) lossRateJson);
                        sdData.put("lossRate", lossRateJson);
                        json = sdData.toString();
                    } catch (JSONException ignored) {
                    }
                    element = new JSONObject(json);
                }
            }
            jsonArray.put(element);
        }
        return jsonArray;
    }

    /**
     * Builds the report object from the current field values. Identity and connection keys,
     * requestUrl, responseBody and appName are always written. linkOnly=false adds error,
     * play-time and reconnect keys plus the nested device data. linkOnly=true instead adds the
     * wsNetState and udpNetState arrays. includeTimeCost adds timeCost. Any JSONException discards
     * the keys built so far and returns an empty object rather than a partial one.
     */
    public final JSONObject buildJson(boolean includeTimeCost, boolean linkOnly) {
        try {
            JSONObject sdData = new JSONObject();
            putNullable(sdData, "sessionId", this.sessionId);
            putNullable(sdData, "clientTicket", this.clientTicket);
            putNullable(sdData, "instanceNo", this.instanceNo);
            putNullable(sdData, "appId", this.appId);
            putNullable(sdData, "appPackage", this.appPackage);
            putNullable(sdData, "protocolType", this.protocolType);
            putNullable(sdData, "controlIp", this.controlIp);
            putNullable(sdData, "port", this.port);
            putNullable(sdData, "omxMode", this.omxMode);
            putNullable(sdData, "sdkType", this.sdkType);
            putNullable(sdData, "sdkVersion1", this.sdkVersion1);
            putNullable(sdData, "sdkVersion2", this.sdkVersion2);

            // These keys are absent, not null, in link reports; e.g. buildJson(false, true)
            // contains no errorCode or reconnectCount key at all.
            if (!linkOnly) {
                putNullable(sdData, "errorCode", this.errorCode);
                putNullable(sdData, "pauseErrCode", this.pauseErrCode);
                putNullable(sdData, "startPlayTime", this.startPlayTime);
                putNullable(sdData, "firstFrameTime", this.firstFrameTime);
                putNullable(sdData, "endPlayTime", this.endPlayTime);

                // 添加到 JSON 对象
                putNullable(sdData, "reconnectCount", this.reconnectCount);
                putNullable(sdData, "reconnectStartTime", this.reconnectStartTime);
                putNullable(sdData, "reconnectFailTime", this.reconnectFailTime);
                putNullable(sdData, "reconnectSuccessTime", this.reconnectSuccessTime);
                putNullable(sdData, "reconnectResult", this.reconnectResult);
            }

            putNullable(sdData, "requestUrl", this.requestUrl);
            putNullable(sdData, "responseBody", this.responseBody);
            putNullable(sdData, "appName", this.appName);



            if (!linkOnly) {
                // DeviceData is round-tripped through its own JSON string so it nests as an
                // object; a data field that getData has not yet bound is written as JSON null.
                putNullable(sdData, "data", data == null ? JSONObject.NULL : new JSONObject(this.data.toJsonStr()));
            }
            if (includeTimeCost) {
                // Null and empty lists both become JSON null; e.g. the strings a and b become a
                // two-element JSON array in list order.
                if (this.timeCost == null || this.timeCost.isEmpty()) {
                    putNullable(sdData, "timeCost", JSONObject.NULL);
                } else {
                    JSONArray jsonArray = new JSONArray();
                    for (String cost : this.timeCost) {
                        jsonArray.put(cost);
                    }
                    putNullable(sdData, "timeCost", jsonArray);
                }
            }
            // Only link reports carry the probe arrays; because toJsonArray returns null for an
            // empty list, an empty probe list appears as JSON null.
            if (linkOnly) {
                putNullable(sdData, "wsNetState", toJsonArray(this.wsNetState));
                putNullable(sdData, "udpNetState", toJsonArray(this.udpNetState));
            }
            return sdData;
        } catch (JSONException ignored) {
            return new JSONObject();
        }
    }

    /**
     * Fills the shared DeviceData sections in place: network type and addresses, device
     * identifiers, CPU frequencies, memory and storage, kernel version, screen metrics, battery
     * capacity and app package details. Probes wrapped in try blocks fall back to a fixed value on
     * failure, so one failed source leaves its default and the method moves on. Results are stored
     * only; nothing is returned.
     */
    public static void initAndroidInfo(final Application application) {
        Context applicationContext = application.getApplicationContext();
        // getData creates and wires the DeviceData sections if needed, so the later writes to
        // clientInfo, cpuInfo, memoryInfo and the rest land on existing objects.
        DeviceData deviceData = getInstance().getData();
        DeviceData.NetworkInfo2 networkInfo = DeviceData.NetworkInfo2.getInstance();
        ConnectivityManager connectivityManager = (ConnectivityManager) applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        TelephonyManager telephonyManager = (TelephonyManager) applicationContext.getSystemService(Context.TELEPHONY_SERVICE);
        String networkType;
        // UNKNOWN when there is no ConnectivityManager; NONE when the active network has no
        // capabilities, e.g. no active network; WIFI or a cellular string from DeviceUtils, chosen
        // by transport; OTHER for any other transport such as Ethernet.
        if (connectivityManager == null) {
            networkType = "UNKNOWN";
        } else {
            Network activeNetwork = connectivityManager.getActiveNetwork();
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
            if (networkCapabilities == null) {
                networkType = "NONE";
            } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                networkType = "WIFI";
            } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                networkType = DeviceUtils.getCellularType(telephonyManager);
            } else {
                networkType = "OTHER";
            }
        }
        networkInfo.networkType = networkType;
        networkInfo.operatorName = telephonyManager.getNetworkOperatorName();
        networkInfo.simCountryIso = telephonyManager.getSimCountryIso();
        networkInfo.simOperator = telephonyManager.getSimOperator();
        // first non-loopback IPv4 address, or 0.0.0.0
        String hostIp = "0.0.0.0";
        try {
            // The labeled loop lets the inner address loop stop both loops at the first match;
            // which address wins depends on the order in which the system lists interfaces.
            Iterator it = Collections.list(NetworkInterface.getNetworkInterfaces()).iterator();
            outer:
            while (it.hasNext()) {
                NetworkInterface networkInterface = (NetworkInterface) it.next();
                for (InetAddress inetAddress : Collections.list(networkInterface.getInetAddresses())) {
                    if (!inetAddress.isLoopbackAddress()) {
                        String hostAddress = inetAddress.getHostAddress();
                        if (hostAddress.indexOf(':') < 0) {
                            hostIp = hostAddress;
                            break outer;
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
        networkInfo.ip = hostIp;
        // defaultMac remains when no interface is named wlan0 or listing throws; a wlan0 interface
        // with no hardware address gives an empty string instead.
        String defaultMac = "02:00:00:00:00:00";
        String wlanMac = defaultMac;
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (networkInterface.getName().equalsIgnoreCase("wlan0")) {
                    byte[] hardwareAddress = networkInterface.getHardwareAddress();
                    if (hardwareAddress == null) {
                        wlanMac = "";
                        break;
                    }
                    StringBuilder sb = new StringBuilder();
                    for (byte b : hardwareAddress) {
                        // Each byte prints as two upper-case hex digits and a colon, and a
                        // negative byte such as -1 prints as FF. Six bytes give 18 characters;
                        // dropping the trailing colon leaves 17, e.g. 0A:1B:2C:3D:4E:5F.
                        sb.append(String.format("%02X:", b));
                    }
                    if (sb.length() > 0) {
                        sb.deleteCharAt(sb.length() - 1);
                    }
                    wlanMac = sb.toString();
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        networkInfo.wlan0Mac = wlanMac;
        // mac is always the placeholder; only wlan0Mac carries the value read above.
        networkInfo.mac = defaultMac;
        // The next line reads wlan0Mac back through getData().networkInfo, so this assignment has
        // to come first for it to see the value just read.
        deviceData.networkInfo = networkInfo;
        getInstance().getData().clientInfo.macAddress = getInstance().getData().networkInfo.wlan0Mac;
        getInstance().getData().clientInfo.imei = DeviceUtils.getImei(applicationContext);
        getInstance().getData().clientInfo.meid = DeviceUtils.getMeid(applicationContext);
        String oaid = "";
        boolean oaidFound = false;
        try {
            // Queries a fixed content provider for an oaid column. The cursor is closed on both
            // the row and the no-row path. oaidFound is set only when a row exists, even if that
            // row's oaid value is null.
            Cursor query = applicationContext.getContentResolver().query(Uri.parse("content://com.huawei.hwid.pps.apiprovider/oaid/query"), null, null, null, null);
            if (query != null) {
                if (query.moveToFirst()) {
                    oaid = query.getString(query.getColumnIndex("oaid"));
                    query.close();
                    oaidFound = true;
                } else {
                    query.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // fall back to the Android ID when the OAID provider gave no row
        if (!oaidFound) {
            // If the Settings read throws, oaid stays the empty string.
            oaid = "";
            try {
                oaid = Settings.Secure.getString(applicationContext.getContentResolver(), "android_id");
            } catch (Exception ignored) {
            }
        }
        getInstance().getData().clientInfo.oaid = oaid;
        getInstance().getData().clientInfo.serialNumber = DeviceUtils.getSerialNumber();
        DeviceData.CpuInfo cpuInfo = getInstance().getData().cpuInfo;
        HashMap<Integer, Float> hashMap = new HashMap<>();
        // One frequency file is read per core index from 0 to numCores-1; the filtered sysfs
        // directory listing is consulted only when the runtime reports no processors.
        int numCores = Runtime.getRuntime().availableProcessors();
        if (numCores <= 0) numCores = new File("/sys/devices/system/cpu/").listFiles(CpuDirFilter.FILTER).length;
        for (int i = 0; i < numCores; i++) {
            try {
                File file = new File(String.format("/sys/devices/system/cpu/cpu%d/cpufreq/scaling_cur_freq", i));
                try (BufferedReader bufferedReader = new BufferedReader(new FileReader(file))) {
                    // scaling_cur_freq holds kHz, so dividing by 1,000,000 gives GHz: 1804800
                    // becomes 1.8048. A core whose file cannot be opened is left out of the map
                    // rather than stored as zero.
                    hashMap.put(i, ((float) Long.parseLong(bufferedReader.readLine().trim())) / 1000000.0f);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Produces index:GHz pairs each ending in a semicolon, e.g. 0:1.8048;1:2.4192; in HashMap
        // iteration order.
        StringBuffer stringBuffer = new StringBuffer();
        for (Integer num : hashMap.keySet()) {
            stringBuffer.append(num);
            stringBuffer.append(":");
            stringBuffer.append(hashMap.get(num));
            stringBuffer.append(";");
        }
        cpuInfo.cpuFrequencies = stringBuffer.toString();
        // All four MemoryInfo locals in this stretch refer to the same memoryInfo section; each
        // block sets one field of it, with memory values in bytes as ActivityManager reports them.
        DeviceData.MemoryInfo memoryInfo = getInstance().getData().memoryInfo;
        ActivityManager activityManager = (ActivityManager) applicationContext.getSystemService("activity");
        ActivityManager.MemoryInfo systemMemoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(systemMemoryInfo);
        memoryInfo.availMem = systemMemoryInfo.availMem;
        DeviceData.MemoryInfo storageInfo = getInstance().getData().memoryInfo;
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long blockSizeLong = statFs.getBlockSizeLong();
        long availableBlocksLong = statFs.getAvailableBlocksLong();
        // Free bytes on the data partition are block size times available blocks, e.g. 4096 ×
        // 1,000,000 = 4,096,000,000.
        storageInfo.availStorage = blockSizeLong * availableBlocksLong;
        DeviceData.MemoryInfo totalMemoryInfo = getInstance().getData().memoryInfo;
        ActivityManager totalActivityManager = (ActivityManager) applicationContext.getSystemService("activity");
        ActivityManager.MemoryInfo totalSystemMemoryInfo = new ActivityManager.MemoryInfo();
        totalActivityManager.getMemoryInfo(totalSystemMemoryInfo);
        totalMemoryInfo.totalMem = totalSystemMemoryInfo.totalMem;
        DeviceData.MemoryInfo totalStorageInfo = getInstance().getData().memoryInfo;
        StatFs totalStatFs = new StatFs(Environment.getDataDirectory().getPath());
        long totalBlockSize = totalStatFs.getBlockSizeLong();
        long blockCountLong = totalStatFs.getBlockCountLong();
        // Total size of the same partition, using the block count in place of the available count.
        totalStorageInfo.totalStorage = totalBlockSize * blockCountLong;
        String osVersion = "unknown";
        DeviceData.OsInfo osInfo = getInstance().getData().osInfo;
        try {
            // Reads the kernel version line; e.g. Linux version 4.14.180-perf (builder@host) ...
            // yields 4.14.180-perf, because the offset of 8 skips the text version plus its space
            // and split keeps the first token.
            Process exec = Runtime.getRuntime().exec("cat /proc/version");
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(exec.getInputStream()));
            String readLine = bufferedReader.readLine();
            if (readLine != null) {
                int indexOf = readLine.indexOf("version ");
                if (indexOf != -1) {
                    osVersion = readLine.substring(indexOf + 8).split(" ")[0];
                }
            }
            bufferedReader.close();
            // The os.version property is used only when the line lacked that text; if exec or the
            // read throws, osVersion stays unknown.
            if (osVersion.equals("unknown")) {
                osVersion = System.getProperty("os.version");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        osInfo.osVersion = osVersion;
        getInstance().getData().screenInfo.screenSize = DeviceUtils.getScreenSize(applicationContext);
        DeviceData.ScreenInfo screenInfo = getInstance().getData().screenInfo;
        DisplayMetrics displayMetrics = applicationContext.getResources().getDisplayMetrics();
        float density = displayMetrics.density;
        // densityDpi is stored as a float.
        screenInfo.densityDpi = (float) displayMetrics.densityDpi;
        DeviceData.ScreenInfo inchesScreenInfo = getInstance().getData().screenInfo;
        DisplayMetrics screenMetrics = applicationContext.getResources().getDisplayMetrics();
        float width = screenMetrics.widthPixels;
        float height = screenMetrics.heightPixels;
        // Diagonal in inches is the pixel diagonal over dots per inch, e.g. 1080×2340 at 480 dpi
        // gives about 2577.2 / 480 ≈ 5.37.
        inchesScreenInfo.screenInches = ((float) Math.sqrt(height * height + width * width)) / ((float) screenMetrics.densityDpi);
        getInstance().getData().screenInfo.refreshRate = DeviceUtils.getRefreshRate2(applicationContext);
        double batteryCapacity = 0.0;
        try {
            // Reads the rated capacity in mAh through reflection on the platform PowerProfile
            // class; any failure, including the class being absent, falls through to the sysfs
            // files.
            Object newInstance = Class.forName("com.android.internal.os.PowerProfile").getConstructor(Context.class).newInstance(applicationContext);
            batteryCapacity = (double) ((Double) Class.forName("com.android.internal.os.PowerProfile").getMethod("getBatteryCapacity", new Class[0]).invoke(newInstance, new Object[0])).doubleValue();
        } catch (Exception e) {
            e.printStackTrace();
            // The files are tried in order, and the first existing one with a readable line wins,
            // e.g. 4000000 becomes 4000. Missing, unreadable or non-numeric files are skipped, and
            // batteryCapacity stays 0.0 if none succeed.
            String[] batteryFiles = {"/sys/class/power_supply/battery/charge_full_design", "/sys/class/power_supply/battery/capacity_full"};
            for (int i = 0; i < 2; i++) {
                try {
                    File file = new File(batteryFiles[i]);
                    if (file.exists()) {
                        BufferedReader bufferedReader = new BufferedReader(new FileReader(file));
                        String readLine = bufferedReader.readLine();
                        bufferedReader.close();
                        if (readLine != null) {
                            double parseDouble = Double.parseDouble(readLine);
                            // values in µAh are scaled down to mAh
                            if (parseDouble > 10000.0d) {
                                parseDouble /= 1000.0d;
                            }
                            batteryCapacity = parseDouble;
                            break;
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        }
        // The cast truncates, so 3999.9 mAh is stored as 3999.
        getInstance().getData().batteryInfo.capacity = (int) batteryCapacity;
        getInstance().getData().batteryInfo.capacityPercent = ((BatteryManager) applicationContext.getSystemService(Context.BATTERY_SERVICE)).getIntProperty(4);
        getInstance().getData().appInfo.packageName = applicationContext.getPackageName();
        DeviceData.AppInfo2 appInfo = getInstance().getData().appInfo;
        String appName = "";
        try {
            // On failure appLabel stays empty, versionName stays unknown and lastUpdateTime stays
            // 0, so each app field is written even when a package lookup fails.
            appName = applicationContext.getPackageManager().getApplicationLabel(applicationContext.getApplicationInfo()).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        appInfo.appLabel = appName;
        DeviceData.AppInfo2 versionAppInfo = getInstance().getData().appInfo;
        String versionName = "unknown";
        try {
            versionName = applicationContext.getPackageManager().getPackageInfo(applicationContext.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        versionAppInfo.versionName = versionName;
        getInstance().getData().appInfo.versionCode = (int) DeviceUtils.getVersionCode(applicationContext);
        DeviceData.AppInfo2 updateAppInfo = getInstance().getData().appInfo;
        long lastUpdateTime = 0;
        try {
            lastUpdateTime = applicationContext.getPackageManager().getPackageInfo(applicationContext.getPackageName(), 0).lastUpdateTime;
        } catch (Exception e) {
            e.printStackTrace();
        }
        updateAppInfo.lastUpdateTime = lastUpdateTime;
    }

    /**
     * Binds this instance to the shared DeviceData.instance, creating it on first use and
     * attaching each section singleton, reusing any section that already exists. If
     * DeviceData.instance was already set elsewhere, its sections are taken as they are. Once data
     * is non-null it is returned without consulting the shared instances, so an object given to
     * setData takes precedence.
     */
    public DeviceData getData() {
        if (this.data == null) {
            if (DeviceData.instance == null) {
                DeviceData.instance = new DeviceData();
                if (DeviceData.ClientInfo.instance == null) {
                    DeviceData.ClientInfo.instance = new DeviceData.ClientInfo();
                }
                DeviceData.instance.clientInfo = DeviceData.ClientInfo.instance;
                if (DeviceData.NetInfo.instance == null) {
                    DeviceData.NetInfo.instance = new DeviceData.NetInfo();
                }
                DeviceData.instance.netInfo = DeviceData.NetInfo.instance;
                if (DeviceData.CpuInfo.instance == null) {
                    DeviceData.CpuInfo.instance = new DeviceData.CpuInfo();
                }
                DeviceData.instance.cpuInfo = DeviceData.CpuInfo.instance;
                if (DeviceData.MemoryInfo.instance == null) {
                    DeviceData.MemoryInfo.instance = new DeviceData.MemoryInfo();
                }
                DeviceData.instance.memoryInfo = DeviceData.MemoryInfo.instance;
                if (DeviceData.OsInfo.instance == null) {
                    DeviceData.OsInfo.instance = new DeviceData.OsInfo();
                }
                DeviceData.instance.osInfo = DeviceData.OsInfo.instance;
                if (DeviceData.ScreenInfo.instance == null) {
                    DeviceData.ScreenInfo.instance = new DeviceData.ScreenInfo();
                }
                DeviceData.instance.screenInfo = DeviceData.ScreenInfo.instance;
                // networkInfo comes from NetworkInfo2's own accessor, the same one initAndroidInfo
                // fills.
                DeviceData.instance.networkInfo = DeviceData.NetworkInfo2.getInstance();
                if (DeviceData.BatteryInfo.instance == null) {
                    DeviceData.BatteryInfo.instance = new DeviceData.BatteryInfo();
                }
                DeviceData.instance.batteryInfo = DeviceData.BatteryInfo.instance;
                if (DeviceData.AppInfo2.instance == null) {
                    DeviceData.AppInfo2.instance = new DeviceData.AppInfo2();
                }
                DeviceData.instance.appInfo = DeviceData.AppInfo2.instance;
            }
            this.data = DeviceData.instance;
        }
        return this.data;
    }

    @Override
    public String toString() {
        // Lists the scalar fields plus both probe lists through their toString; data and timeCost
        // are not included.
        return "CollectData{sessionId='" + this.sessionId + '\'' + ", clientTicket='" + this.clientTicket + '\'' + ", instanceNo='" + this.instanceNo + '\'' + ", appId=" + this.appId + ", appPackage='" + this.appPackage + '\'' + ", protocolType='" + this.protocolType + '\'' + ", controlIp='" + this.controlIp + '\'' + ", port='" + this.port + '\'' + ", errorCode='" + this.errorCode + '\'' + ", pauseErrCode='" + this.pauseErrCode + '\'' + ", omxMode='" + this.omxMode + '\'' + ", sdkType='" + this.sdkType + '\'' + ", sdkVersion1='" + this.sdkVersion1 + '\'' + ", sdkVersion2='" + this.sdkVersion2 + '\'' + ", startPlayTime=" + this.startPlayTime + ", firstFrameTime=" + this.firstFrameTime + ", endPlayTime=" + this.endPlayTime + ", reconnectCount=" + this.reconnectCount + ", reconnectStartTime=" + this.reconnectStartTime + ", reconnectFailTime=" + this.reconnectFailTime + ", reconnectSuccessTime=" + this.reconnectSuccessTime + ", reconnectResult=" + this.reconnectResult + ", requestUrl='" + this.requestUrl + '\'' + ", responseBody='" + this.responseBody + '\'' + ", appName='" + this.appName + '\'' + ", wsNetState='" + this.wsNetState + '\'' + ", udpNetState='" + this.udpNetState + '\'' + '}';
    }

    /**
     * Returns whatever collectData currently holds; initAndroidInfo reads and writes device data
     * only through this accessor.
     */
    public static CollectData getInstance() {
        return collectData;
    }

    public Long getAppId() {
        return this.appId;
    }

    public String getAppName() {
        return this.appName;
    }

    public String getAppPackage() {
        return this.appPackage;
    }

    public String getClientTicket() {
        return this.clientTicket;
    }

    public String getControlIp() {
        return this.controlIp;
    }

    public Long getEndPlayTime() {
        return this.endPlayTime;
    }

    public String getErrorCode() {
        return this.errorCode;
    }

    public Long getFirstFrameTime() {
        return this.firstFrameTime;
    }

    public String getInstanceNo() {
        return this.instanceNo;
    }

    public String getOmxMode() {
        return this.omxMode;
    }

    public String getPauseErrCode() {
        return this.pauseErrCode;
    }

    public String getPort() {
        return this.port;
    }

    public String getProtocolType() {
        return this.protocolType;
    }

    public Integer getReconnectCount() {
        return this.reconnectCount;
    }

    public Long getReconnectFailTime() {
        return this.reconnectFailTime;
    }

    public int getReconnectResult() {
        return this.reconnectResult;
    }

    public Long getReconnectStartTime() {
        return this.reconnectStartTime;
    }

    public Long getReconnectSuccessTime() {
        return this.reconnectSuccessTime;
    }

    public String getRequestUrl() {
        return this.requestUrl;
    }

    public String getResponseBody() {
        return this.responseBody;
    }

    public String getSdkType() {
        return this.sdkType;
    }

    public String getSdkVersion1() {
        return this.sdkVersion1;
    }

    public String getSdkVersion2() {
        return this.sdkVersion2;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public Long getStartPlayTime() {
        return this.startPlayTime;
    }

    public List<UdpNetState> getUdpNetState() {
        return this.udpNetState;
    }

    public List<WsNetState> getWsNetState() {
        return this.wsNetState;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppPackage(String appPackage) {
        this.appPackage = appPackage;
    }

    public void setClientTicket(String clientTicket) {
        this.clientTicket = clientTicket;
    }

    public void setControlIp(String controlIp) {
        this.controlIp = controlIp;
    }

    /**
     * A non-null object given here is returned by later getData calls and serialized by buildJson;
     * null makes the next getData rebind to the shared DeviceData.
     */
    public void setData(DeviceData data) {
        this.data = data;
    }

    public void setEndPlayTime(Long endPlayTime) {
        this.endPlayTime = endPlayTime;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setFirstFrameTime(Long firstFrameTime) {
        this.firstFrameTime = firstFrameTime;
    }

    public void setInstanceNo(String instanceNo) {
        this.instanceNo = instanceNo;
    }

    public void setOmxMode(String omxMode) {
        this.omxMode = omxMode;
    }

    public void setPauseErrCode(String pauseErrCode) {
        this.pauseErrCode = pauseErrCode;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public void setProtocolType(String protocolType) {
        this.protocolType = protocolType;
    }

    /**
     * Accepts null, which buildJson then writes as JSON null in place of the initial 0.
     */
    public void setReconnectCount(Integer reconnectCount) {
        this.reconnectCount = reconnectCount;
    }

    public void setReconnectFailTime(Long reconnectFailTime) {
        this.reconnectFailTime = reconnectFailTime;
    }

    public void setReconnectResult(int reconnectResult) {
        this.reconnectResult = reconnectResult;
    }

    public void setReconnectStartTime(Long reconnectStartTime) {
        this.reconnectStartTime = reconnectStartTime;
    }

    public void setReconnectSuccessTime(Long reconnectSuccessTime) {
        this.reconnectSuccessTime = reconnectSuccessTime;
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    public void setResponseBody(String responseBody) {
        this.responseBody = responseBody;
    }

    public void setSdkType(String sdkType) {
        this.sdkType = sdkType;
    }

    public void setSdkVersion1(String sdkVersion1) {
        this.sdkVersion1 = sdkVersion1;
    }

    public void setSdkVersion2(String sdkVersion2) {
        this.sdkVersion2 = sdkVersion2;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setStartPlayTime(Long startPlayTime) {
        this.startPlayTime = startPlayTime;
    }

    /**
     * Elements are written as JSON strings in list order, and only in reports built with
     * includeTimeCost.
     */
    public void setTimeCost(List<String> timeCost) {
        this.timeCost = timeCost;
    }

    /**
     * Elements must be UdpNetState or null for toJsonArray; the list is serialized only in link
     * reports.
     */
    public void setUdpNetState(List<UdpNetState> udpNetState) {
        this.udpNetState = udpNetState;
    }

    /**
     * toJsonArray treats any non-WsNetState element as UdpNetState, so this list must hold
     * WsNetState or null only.
     */
    public void setWsNetState(List<WsNetState> wsNetState) {
        this.wsNetState = wsNetState;
    }

    /**
     * Full report: error, timing, reconnect and device data keys, without timeCost or the probe
     * arrays.
     */
    public String toJsonStr() {
        return buildJson(false, false).toString();
    }

    /**
     * Same keys as toJsonStr plus the timeCost array.
     */
    public String toJsonStrFirstFrame() {
        return buildJson(true, false).toString();
    }

    /**
     * Link report: identifiers, request and response, appName and both probe arrays, with no
     * device data, error, timing or reconnect keys.
     */
    public String toJsonStrLink() {
        return buildJson(false, true).toString();
    }
}
