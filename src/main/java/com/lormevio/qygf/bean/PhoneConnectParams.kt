/*
 * Mutable connection report fields, all defaulting to empty strings and updated in place.
 */
package com.lormevio.qygf.bean

data class PhoneConnectParams(
    var errorCode: String = "",
    var errorMsg: String = "",
    var stepMsg: String = "",
    var serviceToken: String = "",
    var uid: String = "",
    var instanceNo: String = "",
    var sdkVersion: String = ""
)
