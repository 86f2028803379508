package app.helper

/**
 * The latest screenshot of one phone: its code, image URL, version ("taskId:time") and the
 * elapsed-realtime moment it was stored.
 */
data class PhoneScreenShotSnapshot(
    val code: String,
    val url: String,
    val version: String,
    val storedAt: Long,
)
