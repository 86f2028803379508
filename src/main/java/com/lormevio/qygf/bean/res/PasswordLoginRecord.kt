/*
 * Plain data record holding a phone, a password and a Long login time.
 */
package com.lormevio.qygf.bean.res

data class PasswordLoginRecord(val phone: String, val password: String, val loginTime: Long)
