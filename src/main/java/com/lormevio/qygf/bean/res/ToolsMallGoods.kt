/*
 * Holds one mall goods item decoded from serialized JSON, and turns its fields into display text
 * and tag resources. Tag helpers feed the name formatter. Sell time drives the pre-sale check and
 * the countdown text.
 */
package com.lormevio.qygf.bean.res

import android.content.Context
import com.sjyaz.qygf.R
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default except lookImages and specificationsData, so those two must be
 * present in decoded input.
 */
@Serializable
data class ToolsMallGoods(
    @SerialName("admin_id")
    val adminId: String = "",
    val content: String = "",
    @SerialName("create_time")
    val createTime: String = "",
    val id: String = "",
    val inventory: Long = -1,
    @SerialName("look_images")
    val lookImages: List<String>,
    val name: String = "",
    @SerialName("origin_price")
    val originPrice: String = "",
    val price: String = "",
    @SerialName("sell_end_time")
    val sellEndTime: String = "",
    @SerialName("sell_start_time")
    val sellStartTime: String = "",
    @SerialName("sell_time")
    val sellTime: Long = 0,
    @SerialName("selling_count")
    val sellingCount: Long =0,
    val sort: Int = 0,
    val specificationsData: List<ToolsMallGoodsOption>,
    val status: Long = 0,
    val tag: Int = 0,
    val type: String = "",
    @SerialName("update_time")
    val updateTime: String = ""
) {
    /**
     * Passes the name through the format resource only when tag is 1 or 2, the values that give
     * non-empty tag text; any other tag returns the name unchanged.
     */
    fun getGoodsNameFormat(context: Context): String {
        val txt = getTagTxt()
        return if (txt.isNotEmpty()) {
            context.getString(R.string.mall_goods_name_space_format, name)
        } else {
            name
        }
    }

    /** 预售时间（秒） */
    fun getPreSaleTimeTxtByTime(time: Long): String {
        // Splits seconds into days, hours, minutes and seconds, e.g. 90061 gives "01天01时01分01秒后
        // 开售".
        val day = time / (24 * 3600)
        val hour = time % (24 * 3600) / 3600
        val min = time % 3600 / 60
        val second = time % 60
        var txt = String.format("%02d天%02d时%02d分%02d秒", day, hour, min, second)
        txt = String.format("%s后 开售", txt)
        return txt
    }

    /** 是否预售 */
    fun isPreSale() = (sellTime > 0)

    /** 已售xx件 */
    fun getSoldCountTxt(): String {
        // Integer division truncates the count, e.g. 4321 gives "已售4000+件" and 25000 gives
        // "已售2w+件".
        return String.format(
            "已售%s件",
            if (sellingCount < 1000) {
                "1000+"
            } else if (sellingCount < 10000) {
                "${sellingCount / 1000}000+"
            } else if (sellingCount >= 10000) {
                "${sellingCount / 10000}w+"
            } else {
                ""
            }
        )
    }

    /** 是否售罄 */
    fun isSoldOut(): Boolean {
        // Only an exact zero counts as sold out, so the default of -1 does not.
        return (inventory == 0L)
    }

    /**
     * Returns null for any tag other than 1 or 2, so callers must handle a missing background.
     */
    fun getTagBg() = when (tag) {
        1 -> R.drawable.shape_corner_2_a73dff
        2 -> R.drawable.shape_corner_2_ee2323
        else -> null
    }

    fun getTagTxt() = when (tag) {
        1 -> "NEW"
        2 -> "HOT"
        else -> ""
    }

    /** 预售时间文本 */
    fun getPreSaleTimeTxt() =
        (if (isPreSale()) getPreSaleTimeTxtByTime(sellTime) else "")
}
