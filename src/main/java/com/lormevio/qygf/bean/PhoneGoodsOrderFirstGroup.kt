/*
 * Plain data holder pairing a group name with the PhoneGoodsInfo items listed under it.
 */
package com.lormevio.qygf.bean

import com.lormevio.qygf.bean.res.PhoneGoodsInfo

data class PhoneGoodsOrderFirstGroup(
    val groupName: String,
    val data: List<PhoneGoodsInfo>
)
