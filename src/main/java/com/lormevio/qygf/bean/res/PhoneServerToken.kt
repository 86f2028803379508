package com.lormevio.qygf.bean.res

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

/**
 * serviceToken stays a raw JSON element because it may arrive as a string or an object; the
 * getters below choose by form.
 */
@Serializable
data class PhoneServerToken(
    val expireTime: String="",
    val uToken: String="",
    val expireTimeInt: Int=0,
    val gradeName: String="",
    val instanceCode: String="",
    val instanceControlTime: String="",
    val serviceToken: JsonElement? = null,
    val supplierId: String="",
    val userInstanceName: String="",
    val pkgName: String="",
    val cToken: String="",
    val cloudPhoneToken: String="",

    ) {
    // Parses the service token object; null when it is a plain string
    fun getServiceTokenHwObj(): ServiceTokenHw? {
        if (serviceToken is JsonPrimitive) {
            return null
        }

        val serviceTokenHw = serviceToken?.let {
            // Default Json settings apply, so keys that ServiceTokenHw does not declare throw
            // instead of being ignored.
            Json.decodeFromString<ServiceTokenHw>(it.toString())

        }
        return serviceTokenHw
    }
    // Parses the service token object; null when it is a plain string
    fun getServiceTokenYsObj(): ServiceToken? {
        if (serviceToken is JsonPrimitive) {
            return null
        }

        val serviceTokenYs = serviceToken?.let {
            Json.decodeFromString<ServiceToken>(it.toString())

        }
        return serviceTokenYs
    }
    // The service token as plain string, or empty when it is an object
    fun getServiceTokenStr(): String {
        if (serviceToken is JsonPrimitive) {
            // A JSON null is also a JsonPrimitive, so it returns the text "null".
            return serviceToken.content
        }
        return ""
    }
}
