package app.checklink;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the SDK's binary messages. Every message is a TLV: a 4-byte tag, a 4-byte length, then
 * UTF-8 JSON, all big-endian, the layout ControlSocketClient and UdpCheckLinkClient read back.
 */
public final class ArrayUtils {
    /** Tag of a link-check authentication request. */
    public static final int TAG_CHECK_AUTH = 1;
    /** Tag of a link-check probe. */
    public static final int TAG_CHECK_PROBE = 2;

    private ArrayUtils() {
    }

    public static byte[] buildTlv(int tag, String json) {
        byte[] value = (json == null ? "" : json).getBytes(StandardCharsets.UTF_8);
        return ByteBuffer.allocate(8 + value.length).order(ByteOrder.BIG_ENDIAN)
                .putInt(tag).putInt(value.length).put(value).array();
    }

    public static byte[] pack(int tag, String json) {
        return buildTlv(tag, json);
    }

    public static byte[] buildMessage(int tag, String json) {
        return buildTlv(tag, json);
    }

    /** A link-check probe carrying its sequence number and send time. */
    public static byte[] buildMessage(int seq, String clientId, String sessionId, long timestamp) {
        JSONObject json = new JSONObject();
        try {
            json.put("seq", seq);
            json.put("clientId", clientId);
            json.put("sessionId", sessionId);
            json.put("ts", timestamp);
        } catch (JSONException ignored) {
        }
        return buildTlv(TAG_CHECK_PROBE, json.toString());
    }

    public static byte[] buildAuthPacket(String username, String password) {
        JSONObject json = new JSONObject();
        try {
            json.put("username", username);
            json.put("password", password);
        } catch (JSONException ignored) {
        }
        return buildTlv(TAG_CHECK_AUTH, json.toString());
    }
}
