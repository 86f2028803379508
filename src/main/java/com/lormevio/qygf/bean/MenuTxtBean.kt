/*
 * Pairs a menu label with a string id; both fields are mutable.
 */
package com.lormevio.qygf.bean

data class MenuTxtBean(var text: String, var id: String)
