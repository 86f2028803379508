/*
 * Menu entry that pairs an icon value and a label with a fixed display model id.
 */
package com.lormevio.qygf.bean

data class DisplayMenuBean(
    var icon: Int,
    var text: String,
    val displayModelId: Int
)
