/*
 * Holds one purchasable option of a goods item, built by kotlinx.serialization from snake_case
 * JSON keys, with every text field defaulting to an empty string. Stock, price and the recommend
 * flag stay strings and are only read through the derived members. A sold-out state, true only
 * when inventory is exactly "0", picks between two sets of background and text-colour selector
 * resources.
 */
package com.lormevio.qygf.bean.res

import android.content.res.ColorStateList
import android.content.res.Resources
import androidx.core.content.res.ResourcesCompat
import com.sjyaz.qygf.R
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 工具商城详情页规格的数据结构
 *
 */
@Serializable
data class ToolsMallGoodsOption(

    @SerialName("assistant_goods_id") val assistantGoodsId: String = "",//助手商品id
    @SerialName("create_time") val createTime: String = "",//创建时间
    val id: String = "",//规格id
    @SerialName("images_url") val imagesUrl: String = "",//规格图片
    val inventory: String = "",//库存
    @SerialName("is_recommend") val isRecommend: String = "",//是否默认(1=是)
    val name: String = "",//	商品规格
    @SerialName("origin_price") val originPrice: String = "",// 规格划线价格
    val price: String = "",// 规格价格
    val status: String = "",//规格状态
    var goodsName: String = "",
    var isChecked: Boolean = false
) {
    /**
     * 是否售罄
     */
    val isSoldOut: Boolean
        get() = inventory == "0"

    /**
     * 非售罄状态下背景，售罄状态背景
     */
    val optionBg: Int
        get() = if (isSoldOut) R.drawable.selector_goods_option_sold_out_bg else R.drawable.selector_goods_option_normal_bg

    /**
     * 规格文字选择器
     *
     * @param resources 资源
     * @return 文字颜色选择器
     */
    fun getOptionTxtColor(resources: Resources): ColorStateList? {
        // Passing a null theme resolves the selector without theme attributes, and the result may
        // be null.
        return ResourcesCompat.getColorStateList(
            resources,
            if (isSoldOut) R.color.selector_goods_option_sold_out_txt else R.color.selector_goods_option_normal_txt,
            null
        )
    }

    /**
     * 计算总价
     *
     * 此处要使用BigDecimal，小数点取两位，四舍五入
     * @param num 购买量
     * @return 返回计算后的总价
     */
    fun getTotalPrice(num: Long): String {
        // Price must parse as a decimal string; the empty default makes the BigDecimal constructor
        // throw NumberFormatException.
        val mul = BigDecimal(num).multiply(BigDecimal(price))
        // For example, 3 × "0.125" gives 0.375, which rounds half-up to "0.38"; a whole product
        // such as 10 is padded to "10.00".
        return mul.setScale(2, RoundingMode.HALF_UP).toString()
    }

    /**
     * 是否为默认规格
     */
    fun isRecommendFlag(): Boolean {
        // Only the exact string "1" counts, so "true" or " 1" read as not recommended.
        return isRecommend == "1"
    }
}
