/*
 * A menu label and string id plus a checked flag, unchecked by default.
 */
package com.lormevio.qygf.bean

data class MenuTxtCheckBean(var text: String, var id: String, var isChecked: Boolean = false)
