/*
 * Immutable record of phone codes, with a per-code timestamp map, tied to an account generation.
 */
package app.helper

data class PhoneScreenShotPendingRequest(
    val accountGeneration: Long,
    val phoneCodes: List<String>,
    val forceRequestedAt: Map<String, Long>,
)
