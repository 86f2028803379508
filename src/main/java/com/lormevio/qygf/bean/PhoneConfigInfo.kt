/*
 * Pairs a title with a list of MenuTxtCheckBean entries, compared by value.
 */
package com.lormevio.qygf.bean

data class PhoneConfigInfo(val title: String, val content: List<MenuTxtCheckBean>)
