/*
 * Serializable class with no fields, for places that require a serializable type but carry no
 * data.
 */
package com.lormevio.qygf.bean

import kotlinx.serialization.Serializable

@Serializable
class EmptyBean
