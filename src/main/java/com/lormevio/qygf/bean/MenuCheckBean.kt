/*
 * Checkable menu entry with icon, label and id, unchecked by default.
 */
package com.lormevio.qygf.bean

data class MenuCheckBean(
    var icon: Int,
    var text: String,
    var id: String,
    var isChecked: Boolean = false
)
