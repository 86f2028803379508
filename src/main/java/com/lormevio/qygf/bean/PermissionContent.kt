/*
 * Immutable title and content strings, compared by value as a data class.
 */
package com.lormevio.qygf.bean

data class PermissionContent(val title: String, val content: String)
