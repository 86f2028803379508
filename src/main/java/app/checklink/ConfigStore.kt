package app.checklink

import app.ui2.GsonUtil
import app.ui2.SharedPrefs

/**
 * 云手机设置：分辨率、截图清晰度、非WIFI提示、选中分组、各权限开启的云手机。
 *
 * Everything is kept in SharedPrefs. The switches written as "1"/"0" strings are read with
 * isEnabled; plain strings and booleans are read from SharedPrefs directly by the callers.
 */
object ConfigStore {
    private const val KEY_RESOLUTION = "params_phone_config_resolution"
    private const val KEY_SCREEN_SHOT = "params_phone_config_screen_shot"
    private const val KEY_NET = "params_phone_config_net"
    private const val KEY_GROUP_ID = "params_phone_selected_group_id"
    private const val DISABLED_SUFFIX = "_disabled_record"
    private const val DEFAULT_SUFFIX = "_default_record"

    /** A permission switched off by the user is stored as this instead of a code list. */
    private const val PERMISSION_OFF = "off"

    /** Permissions that are on for every cloud phone until the user changes them. */
    private val DEFAULT_ON = setOf("params_phone_permission_mic", "params_phone_permission_camera")

    private val prefs: SharedPrefs
        get() = SharedPrefs.getInstance()

    /** A "1"/"0" switch; unset counts as on. */
    @JvmStatic
    fun isEnabled(key: String): Boolean = prefs.getString(key) != "0"

    /** The stream resolution id; "2" (标清) until one is chosen. */
    @JvmStatic
    fun getResolutionId(): String = prefs.getString(KEY_RESOLUTION).ifEmpty { "2" }

    /** The preview screenshot level: "1" 高清, "2" 默认, "3" 普通; "2" until one is chosen. */
    @JvmStatic
    fun getScreenShotLevel(): String = prefs.getString(KEY_SCREEN_SHOT).ifEmpty { "2" }

    @JvmStatic
    fun setScreenShotLevel(level: String) {
        prefs.putString(KEY_SCREEN_SHOT, level)
    }

    /**
     * The tip before playing on a mobile network: shown for "" and "yes", never for "no", and for
     * "3@t" / "7@t" only once the time t (ms) has passed.
     */
    @JvmStatic
    fun isMobileNetworkTipEnabled(): Boolean {
        val value = prefs.getString(KEY_NET)
        return when {
            value.isEmpty() || value == "yes" -> true
            value == "no" -> false
            value.contains("@") -> {
                val until = value.substringAfter("@").toLongOrNull() ?: 0L
                System.currentTimeMillis() >= until
            }

            else -> true
        }
    }

    @JvmStatic
    fun saveGroupId(groupId: String?) {
        prefs.putString(KEY_GROUP_ID, groupId ?: "")
    }

    /** The id of the phone group last chosen; "" for none. */
    @JvmStatic
    fun selectedGroupId(): String = prefs.getString(KEY_GROUP_ID)

    // Per permission type ("params_phone_permission_mic" / _camera / _sensor_gravity): the codes of
    // the cloud phones it is on for, stored as a JSON list under the type, or "off".

    /** Whether a code list is stored for the type. */
    @JvmStatic
    fun isPermissionSet(type: String): Boolean {
        val value = prefs.preferences.getString(type, null)
        return value != null && value != PERMISSION_OFF
    }

    /** Whether the user switched the type off. */
    @JvmStatic
    fun isPermissionUnset(type: String): Boolean = prefs.getString(type) == PERMISSION_OFF

    /** Whether switching the type on must rebuild its list: it is off, or nothing is stored yet. */
    @JvmStatic
    fun wasDisabledByUser(type: String): Boolean = !isPermissionSet(type)

    @JvmStatic
    fun getSavedInstanceCodes(type: String): List<String> =
        if (isPermissionSet(type)) readList(type) else emptyList()

    /**
     * Stores the codes the type is on for; null switches the type off. Every code stored is also
     * added to the type's default record.
     */
    @JvmStatic
    fun setInstanceCodes(type: String, codes: List<String>?) {
        if (codes == null) {
            prefs.putString(type, PERMISSION_OFF)
            return
        }
        prefs.putString(type, GsonUtil.toJson(codes))
        val known = readList(type + DEFAULT_SUFFIX)
        val added = codes.filter { it !in known }
        if (added.isNotEmpty()) {
            prefs.putString(type + DEFAULT_SUFFIX, GsonUtil.toJson(known + added))
        }
    }

    /** Every code ever stored for the type, so a phone the user took out is not put back as new. */
    @JvmStatic
    fun getDefaultInstanceCodes(type: String): List<String> = readList(type + DEFAULT_SUFFIX)

    /** The codes the user switched off one by one for the type. */
    @JvmStatic
    fun setDisabledRecord(type: String, codes: List<String>) {
        prefs.putString(type + DISABLED_SUFFIX, GsonUtil.toJson(codes))
    }

    /** Stored list when set; off when switched off; else the type's default (mic and camera on). */
    @JvmStatic
    fun isInstanceSelected(type: String, instanceCode: String): Boolean = when {
        isPermissionSet(type) -> instanceCode in readList(type)
        isPermissionUnset(type) -> false
        else -> type in DEFAULT_ON
    }

    private fun readList(key: String): List<String> {
        val json = prefs.getString(key)
        if (json.isEmpty() || json == PERMISSION_OFF) return emptyList()
        return try {
            GsonUtil.fromJson(json, Array<String>::class.java)?.toList() ?: emptyList()
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }
}
