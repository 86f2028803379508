/*
 * Holds the phone group control settings of the signed-in user. It keeps an enabled flag, a master
 * instance code and a JSON list of controlled codes in SharedPrefs, each key prefixed with the
 * userId through getSpKey. It also keeps an in-memory map of server tokens per instance code.
 * applyMasterToken records the master's token and returns a token for every code only when none is
 * missing; reset clears the three stored keys and the map.
 */
package com.lormevio.qygf.utils.helper

import com.google.gson.reflect.TypeToken
import app.ui2.GsonUtil
import app.ui2.SharedPrefs
import common.StringUtils

object PhoneGroupControlHelper {
    fun getSpKey(key: String): String {
        // With no login the prefix is the text "null", for example
        // "null_phone_group_control_enabled".
        return "${StringUtils.loginInfo?.userId}_$key"
    }

    fun isEnabled(): Boolean {
        val enabled = SharedPrefs.getInstance().getBooleanWithDefault(
            getSpKey("phone_group_control_enabled"),
            false
        )
        val masterCode = getMasterCode()
        // The flag alone is not enough; a non-empty master code must also be stored.
        return enabled && masterCode.isNotEmpty()
    }

    /**
     * 取指定实例 [instanceCode] 的 serverToken。
     */
    fun getMasterTokenOf(instanceCode: String): String = masterTokens[instanceCode].orEmpty()

    fun getMasterCode(): String =
        SharedPrefs.getInstance().getString(getSpKey("phone_group_control_master_code"))

    fun isMasterCode(instanceCode: String): Boolean = isEnabled() && getMasterCode() == instanceCode

    fun reset() {
        SharedPrefs.getInstance().putBoolean(getSpKey("phone_group_control_enabled"), false)
        SharedPrefs.getInstance().putString(getSpKey("phone_group_control_master_code"), "")
        SharedPrefs.getInstance().putString(getSpKey("phone_group_control_controlled_codes"), "")
        masterTokens = emptyMap()
    }

    /**
     * 返回主控 + 所有副控的 instanceCode（去空、去重）。
     */
    fun getAllCodes(): List<String> {
        // The master comes first, then the controlled codes in stored order; master "A" with
        // controlled ["A", "B", ""] gives ["A", "B"].
        return (listOf(getMasterCode()) + getControlledCodes()).filter { it.isNotEmpty() }.distinct()
    }

    /**
     * 记录主控的 serverToken，返回各实例的 serverToken；有实例缺少时返回 null。
     */
    fun applyMasterToken(masterServerToken: String): List<String>? {
        val codes = getAllCodes()
        if (codes.isEmpty()) return null
        if (masterServerToken.isNotEmpty()) {
            // Only the master's entry is written here, so tokens for controlled codes must already
            // be in masterTokens.
            masterTokens = masterTokens + (getMasterCode() to masterServerToken)
        }
        // With codes ["A", "B"] and tokens {A: "t1"}, the map step gives ["t1", ""] and the result
        // is null.
        return codes.map { getMasterTokenOf(it) }.takeIf { tokens -> tokens.all { it.isNotEmpty() } }
    }

    fun getControlledCodes(): List<String> {
        val str =
            SharedPrefs.getInstance().getString(getSpKey("phone_group_control_controlled_codes"))
        return if (str.isEmpty()) {
            emptyList()
        } else {
            return GsonUtil.gson.fromJson(
                str,
                object : TypeToken<List<String>>() {}.type
            )
        }
    }

    /**
     * Kept only in memory, so it starts empty in each process; keys are instance codes.
     */
    var masterTokens =
        emptyMap<String, String>()

}
