/*
 * Plain data class, not marked Serializable, holding a saved account's userId, phone, headImg and
 * refreshToken as strings.
 */
package com.lormevio.qygf.bean.res

data class SavedLoginAccount(
    val userId: String = "",
    val phone: String = "",
    val headImg: String = "",
    val refreshToken: String = ""
)
