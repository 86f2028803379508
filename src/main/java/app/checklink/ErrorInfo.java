/*
 * Holds one error report and serializes it as a JSON object.
 */
package app.checklink;

import org.json.JSONException;
import org.json.JSONObject;

public final class ErrorInfo {
    public int errorCode;
    public long errTime;
    public boolean sdkErrCode;
    public boolean serverErrCode;

    @Override
    public final String toString() {
        // Keys match the field names; on a JSONException the trace is printed and the object built
        // so far is returned.
        JSONObject localJSONObject = new JSONObject();
        try {
            localJSONObject.put("errorCode", this.errorCode);
            localJSONObject.put("serverErrCode", this.serverErrCode);
            localJSONObject.put("errTime", this.errTime);
            localJSONObject.put("sdkErrCode", this.sdkErrCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return localJSONObject.toString();
    }
}
