/*
 * Builds the JSON body of a metrics collection report from scalar fields set through setters plus
 * the DeviceInfo2 and CollectData instances attached by the constructor. toJson picks one of three
 * shapes. The link variant drops userId and logReportConfigId and nests data.toJsonStrLink. The
 * first-frame variant nests toJsonStrFirstFrame, and the default nests toJsonStr. A shared
 * INSTANCE is reachable through getInstance, and clone copies only the scalar fields.
 */
package app.checklink;

import java.io.Serializable;

import app.decoder.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

public final class CollectRequest implements Serializable {


    /**
     * Public, static and not final, so reassigning it changes what getInstance returns to every
     * caller.
     */
    public static CollectRequest INSTANCE = new CollectRequest();

    private MetricType metricType;
    private Long tenantId;
    private String userId;
    private Long collectTime;
    /**
     * Default source label; the setter may replace it or set it to null, which toJson then writes
     * as JSON null.
     */
    private String collectSource = "ANDROID_SDK";
    private DeviceInfo2 osInfo;
    private CollectData data;
    private CollectType collectType;
    private BusinessType businessType;
    private String logReportConfigId;


    /**
     * Both nested parts come from the getInstance methods of their types, so each new object,
     * including every clone, takes whatever those return at construction time.
     */
    public CollectRequest() {
        this.osInfo = DeviceInfo2.getInstance();
        this.data = CollectData.getInstance();
    }


    /**
     * Null fields are written as JSONObject.NULL so the key is still present, and enums are
     * written by constant name. rtspOrRtc wins over startPlay: (true, true) takes the link shape.
     * Any JSONException, including one from reparsing a nested string, makes the whole result
     * "{}".
     */
    public final String toJson(boolean startPlay,boolean rtspOrRtc) {
	    try {
			JSONObject json = new JSONObject();
			json.put("metricType", metricType == null ? JSONObject.NULL : metricType.toString());
			json.put("tenantId", tenantId == null ? JSONObject.NULL : tenantId);
			if (!rtspOrRtc) {
				json.put("userId", userId == null ? JSONObject.NULL : userId);
			}
			json.put("collectTime", collectTime == null ? JSONObject.NULL : collectTime);
			json.put("collectSource", collectSource == null ? JSONObject.NULL : collectSource);
			json.put("collectType", collectType == null ? JSONObject.NULL : collectType.toString());
			json.put("businessType", businessType == null ? JSONObject.NULL : businessType.toString());
			if (!rtspOrRtc) {
				json.put("logReportConfigId", logReportConfigId == null ? JSONObject.NULL : logReportConfigId);
			}
			// The string from osInfo is parsed back into a JSONObject so it nests as an object
			// rather than as an escaped string.
			json.put("osInfo", osInfo == null ? JSONObject.NULL : new JSONObject(osInfo.toJsonStr()));
			if (data == null) {
				json.put("data", JSONObject.NULL);
			} else {
				json.put("data", rtspOrRtc ? new JSONObject(data.toJsonStrLink()) : startPlay ? new JSONObject(data.toJsonStrFirstFrame()) : new JSONObject(data.toJsonStr()));
			}
			return json.toString();
		} catch (JSONException e) {
	    	return "{}";
		}
    }
    @Override
    public String toString() {
        StringBuilder builder = StringUtils.newBuilder("CollectReq{");
        builder.append("metricType='").append(metricType).append('\'');
        builder.append(", tenantId=").append(tenantId);
        builder.append(", userId='").append(userId).append('\'');
        builder.append(", collectTime=").append(collectTime);
        builder.append(", collectSource='").append(collectSource).append('\'');
        builder.append(", collectType='").append(collectType).append('\'');
        builder.append(", businessType='").append(businessType).append('\'');
        builder.append(", osInfo=").append(osInfo);
        builder.append(", data=").append(data);
        builder.append('}');
        return builder.toString();
    }

    /**
     * Does not call super.clone; osInfo and data are not taken from this object but fetched again
     * by the constructor, so replacements made through setOsInfo or setData are not carried over.
     */
    @Override
    public CollectRequest clone() {
        CollectRequest req = new CollectRequest();
        req.setCollectType(getCollectType());
        req.setMetricType(getMetricType());
        req.setTenantId(getTenantId());
        req.setUserId(getUserId());
        req.setCollectTime(getCollectTime());
        req.setCollectSource(getCollectSource());
        req.setBusinessType(getBusinessType());
        req.setLogReportConfigId(getLogReportConfigId());
        return req;
    }

    public static CollectRequest getInstance() {
        return INSTANCE;
    }

    public BusinessType getBusinessType() {
        return businessType;
    }
    public String getCollectSource() {
        return collectSource;
    }
    public Long getCollectTime() {
        return collectTime;
    }
    public CollectType getCollectType() {
        return collectType;
    }
    public CollectData getData() {
        return data;
    }
    public String getLogReportConfigId() {
        return logReportConfigId;
    }
    public MetricType getMetricType() {
        return metricType;
    }
    public DeviceInfo2 getOsInfo() {
        return osInfo;
    }
    public Long getTenantId() {
        return tenantId;
    }
    public String getUserId() {
        return userId;
    }

    public void setBusinessType(BusinessType businessType) {
        this.businessType = businessType;
    }
    public void setCollectSource(String collectSource) {
        this.collectSource = collectSource;
    }
    public void setCollectTime(Long collectTime) {
        this.collectTime = collectTime;
    }
    public void setCollectType(CollectType collectType) {
        this.collectType = collectType;
    }
    public void setData(CollectData data) {
        this.data = data;
    }
    public void setLogReportConfigId(String logReportConfigId) {
        this.logReportConfigId = logReportConfigId;
    }
    public void setMetricType(MetricType metricType) {
        this.metricType = metricType;
    }
    public void setOsInfo(DeviceInfo2 osInfo) {
        this.osInfo = osInfo;
    }
    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String toJsonStr() {
        return toJson(false,false);
    }
    public String toJsonStrFirstFrame() {
        return toJson(true,false);
    }
	public String toJsonStrLink() {
		return toJson(false,true);
	}

    public enum CollectType {
        SDK_ERROR,
        START_PLAY,
        FIRST_FRAME,
        RECONNECT,
        END_PLAY,
        API_ERROR,
        CONNECT_ERROR,
        PLAY_ERROR,
        IMG_DOWNLOAD_ERROR,
        NET_STATE;

        /**
         * Matches the exact, case-sensitive constant name and returns null when none matches; a
         * null argument throws NullPointerException at equals.
         */
        public static CollectType getCollectType(String value) {
            for (CollectType type : values()) {
                if (value.equals(type.toString())) {
                    return type;
                }
            }
            return null;
        }
    }

    public enum MetricType {
        ERROR_INFO,
        STAT_INFO;
    }
    public enum BusinessType {
        CLOUD_PHONE,
        CLOUD_PHONE_CONTROL,
        CLOUD_GAME,
        CLOUD_PROG
    }
}
