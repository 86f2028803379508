/*
 * Serializable holder for one boolean result, false when absent.
 */
package com.lormevio.qygf.bean.res

import kotlinx.serialization.Serializable

@Serializable
data class BoolRes(var data: Boolean = false)
