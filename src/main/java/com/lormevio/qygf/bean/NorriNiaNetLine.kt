/*
 * Immutable value pairing a code and label with current and enabled flags.
 */
package com.lormevio.qygf.bean

data class NorriNiaNetLine(
    val code: String,
    val label: String,
    val isCurrent: Boolean = false,
    val enabled: Boolean = true
)
