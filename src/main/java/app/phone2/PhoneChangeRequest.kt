/*
 * Sends a POST to order/sync-change for the given instance and suspends until it returns the
 * parsed JSON.
 */
package app.phone2

import com.drake.net.Post
import kotlinx.coroutines.coroutineScope
import kotlinx.serialization.json.JsonElement

suspend fun requestLosslessPhoneChange(
    phoneCode: String,
    checkOnly: Boolean
): JsonElement {
    val response = coroutineScope {
        Post<JsonElement>("order/sync-change") {
            addQuery("instance_id", phoneCode)
            // checkOnly true sends type "2"; false sends "1".
            addQuery("type", if (checkOnly) "2" else "1")
        }.await()
    }
    return response
}
