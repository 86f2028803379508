/*
 * Parses a JSON response once, at construction, into session details: identifiers, expiry times, a
 * preemption flag, wrapped stream info, strategy names and per-line sub-stream entries. The
 * constructor hands the raw text to strToObj, which reads everything from the nested "data"
 * object; a JSONException is printed, not thrown, so fields read before the failure keep their
 * values and later ones stay unset. Each sub-stream entry also adds its NetLine to netLines after
 * a default line, and getSubStreamInfo maps a line back to its entry by matching ISP code against
 * the line code.
 */
package app.checklink;

import app.decoder.StringUtils;

import com.smart.api.NetLine;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ConnectInfo implements Serializable {

    /**
     * Raw response text; strToObj parses this field rather than taking a parameter.
     */
    private String json;

    private String appPackage;

    private String sessionId;

    private String instanceNo;

    private String userId;

    /**
     * Null when the key is missing or JSON null, unlike the string fields, which fall back to an
     * empty string.
     */
    private Long sessionSignExpireTime;

    private Long sessionExpireTime;

    private JsonHelper streamInfo;

    private String[] streamStrategyList;

    private Boolean preemption;

    private String gCtrlNodeNo;
    /**
     * Kept in step with netLines: entry i here pairs with netLines entry i+1, because netLines
     * starts with the default line.
     */
    private List<SubStreamInfo> subStreamInfoList;
    private List<NetLine> netLines;

    /**
     * Callers always get an object, even for malformed text; when "data" is missing or null every
     * parsed field stays null.
     */
    public ConnectInfo(String json) {
        this.json = json;
        try {
            strToObj();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the first entry whose ISP code equals the line's code, or null when none match.
     */
    public SubStreamInfo getSubStreamInfo(NetLine netLine) {
        for (SubStreamInfo subStreamInfo : subStreamInfoList) {
            if (subStreamInfo.getIspCode().equals(netLine.getCode())) {
                return subStreamInfo;
            }
        }
        return null;
    }

    public void setAppPackage(JSONObject data) {
        try {
            // A missing key or JSON null becomes an empty string, and any JSONException from the
            // read also leaves an empty string.
            appPackage = data.isNull("appPackage") ? "" : data.getString("appPackage");
        } catch (JSONException e) {
            appPackage = "";
        }
    }

    public void setGCtrlNodeNo(JSONObject data) {
        try {
            // Unlike setAppPackage, a JSONException here is only printed and the field keeps its
            // previous value.
            gCtrlNodeNo = data.isNull("gCtrlNodeNo") ? "" : data.getString("gCtrlNodeNo");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads keys in a fixed order, so an exception on one key skips every assignment after it;
     * calling it again re-reads json and replaces both lists.
     */
    public void strToObj() throws JSONException {
        JSONObject object = new JSONObject(json);
        if (object.isNull("data")) {
            return;
        }
        JSONObject data = object.getJSONObject("data");
        sessionId = data.isNull("sessionId") ? "" : data.getString("sessionId");
        instanceNo = data.isNull("instanceNo") ? "" : data.getString("instanceNo");
        userId = data.isNull("userId") ? "" : data.getString("userId");

        sessionSignExpireTime = data.isNull("sessionSignExpireTime") ? null : data.getLong("sessionSignExpireTime");
        sessionExpireTime = data.isNull("sessionExpireTime") ? null : data.getLong("sessionExpireTime");
        // A missing or null key yields false; getBoolean is reached only when a value exists.
        preemption = !data.isNull("preemption") && data.getBoolean("preemption");

        if (!data.isNull("streamInfo")) {
            streamInfo = new JsonHelper(data.getJSONObject("streamInfo"));
        }
        subStreamInfoList = new ArrayList();
        netLines = new ArrayList<>();
        // The default line always comes first, so netLines holds one more element than
        // subStreamInfoList; with two sub-streams it holds three lines.
        netLines.add(NetLine.DEFAULT);
        if (!data.isNull("subStreamInfoList")) {
            JSONArray jSONArrayJson = data.isNull("subStreamInfoList")
                    ? null
                    : data.getJSONArray("subStreamInfoList");
            if (jSONArrayJson != null) {
                // An element that getJSONObject rejects throws out of strToObj, skipping
                // streamStrategyList, appPackage and gCtrlNodeNo.
                for (int i2 = 0; i2 < jSONArrayJson.length(); i2++) {
                    SubStreamInfo subStreamInfo = new SubStreamInfo(jSONArrayJson.getJSONObject(i2));
                    subStreamInfoList.add(subStreamInfo);
                    netLines.add(subStreamInfo.getNetLine());
                }
            }
        }

        if (!data.isNull("streamStrategyList")) {
            JSONArray jsonArray = data.getJSONArray("streamStrategyList");
            // The array is sized before filling, so if a read throws, the slots from that index on
            // stay null while earlier ones keep their strings.
            streamStrategyList = new String[jsonArray.length()];
            try {
                for (int i = 0; i < jsonArray.length(); i++) {
                    streamStrategyList[i] = jsonArray.getString(i);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // With the key absent, callers get an empty array instead of null and can iterate
            // without a check.
            streamStrategyList = new String[]{};
        }

        // These run last, so an exception earlier in strToObj leaves both fields as they were.
        setAppPackage(data);
        setGCtrlNodeNo(data);

    }

    @Override
    public String toString() {
        return StringUtils.newBuilder("ConnectInfo{").append("sessionId='").append(sessionId).append('\'').append(", instanceNo='").append(instanceNo).append('\'').append(", userId='").append(userId).append('\'').append(", appPackage='").append(appPackage).append('\'').append(", sessionSignExpireTime=").append(sessionSignExpireTime).append(", sessionExpireTime=").append(sessionExpireTime).append(", streamInfo=").append(streamInfo).append(", streamStrategyList=").append(Arrays.toString(streamStrategyList)).append(", preemption=").append(preemption).append(", gCtrlNodeNo='").append(gCtrlNodeNo).append('\'').append(", subStreamInfoList=").append(subStreamInfoList).append(", netLines=").append(netLines).append('\'').append('}').toString();
    }

    public String getAppPackage() {
        return appPackage;
    }

    public String getInstanceNo() {
        return instanceNo;
    }

    /**
     * Returns the internal list itself, so callers share it with this object.
     */
    public List<NetLine> getNetLines() {
        return netLines;
    }

    public Boolean getPreemption() {
        return preemption;
    }

    public Long getSessionExpireTime() {
        return sessionExpireTime;
    }

    public String getSessionId() {
        return sessionId;
    }

    public Long getSessionSignExpireTime() {
        return sessionSignExpireTime;
    }

    public JsonHelper getStreamInfo() {
        return streamInfo;
    }

    public String[] getStreamStrategyList() {
        return streamStrategyList;
    }

    public List<SubStreamInfo> getSubStreamInfoList() {
        return subStreamInfoList;
    }

    public String getUserId() {
        return userId;
    }

    public String getgCtrlNodeNo() {
        return gCtrlNodeNo;
    }
}
