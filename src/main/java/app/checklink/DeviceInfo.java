/*
 * Snapshot of Android Build values taken at construction, serialized by toString as a JSON object
 * string.
 */
package app.checklink;

import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceInfo {
    public int sdkInt;
    public String brand;
    public String model;
    public String cpuAbi;
    public String fingerprint;
    public String product;
    public String release;
    public String manufacturer;
    public String hardware;
    public String display;
    /**
     * Not set by the constructor, so it stays null unless assigned elsewhere.
     */
    public String decodeName;

    public DeviceInfo() {
        this.sdkInt = Build.VERSION.SDK_INT;
        this.brand = Build.BRAND;
        this.model = Build.MODEL;
        this.cpuAbi = Build.CPU_ABI;
        this.fingerprint = Build.FINGERPRINT;
        this.product = Build.PRODUCT;
        this.release = Build.VERSION.RELEASE;
        this.manufacturer = Build.MANUFACTURER;
        this.hardware = Build.HARDWARE;
        this.display = Build.DISPLAY;
    }

    @Override
    public String toString() {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("sdkInt", this.sdkInt);
            jsonObject.put("brand", this.brand);
            jsonObject.put("model", this.model);
            jsonObject.put("cpuAbi", this.cpuAbi);
            jsonObject.put("fingerprint", this.fingerprint);
            jsonObject.put("product", this.product);
            // Two keys differ from the field names: release is written as version and manufacturer
            // as maker.
            jsonObject.put("version", this.release);
            jsonObject.put("maker", this.manufacturer);
            jsonObject.put("hardware", this.hardware);
            jsonObject.put("display", this.display);
            // org.json's put with a null value removes the key, so decodeName is left out of the
            // output while it is null.
            jsonObject.put("decodeName", this.decodeName);
        } catch (JSONException e) {
            // On a JSONException the keys put so far are kept and that partial object is still
            // returned.
            e.printStackTrace();
        }

        return jsonObject.toString();
    }
}
