/*
 * Immutable pairing of a phone code with a version that may be null.
 */
package app.phone2

data class PhoneScreenBinding(
    val code: String,
    val version: String?
)
