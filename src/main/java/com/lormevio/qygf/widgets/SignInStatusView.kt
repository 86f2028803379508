/*
 * Shows one sign-in day as a tile with a day label, reward hours and a status overlay made of a
 * mask and a status row. setData handles weekly days and maps signIn 0, 1 and 2 to not claimed,
 * claimed and no overlay. bindDayInfo labels a day either as a weekday or as an accumulated count,
 * and shows the overlay only for the failed value 3. Both methods go through showStatus to make
 * the overlay visible and style it.
 */
package com.lormevio.qygf.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.lormevio.qygf.bean.res.SignInDayInfo
import com.lormevio.qygf.databinding.LayoutSignInStatusBinding
import com.sjyaz.qygf.R
import app.phone2.hide

class SignInStatusView : FrameLayout {
    private val weekNames = arrayListOf(
        "周一", "周二", "周三", "周四", "周五", "周六", "周日"
    )

    constructor(context: Context) : super(context) {
        initBinding()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initBinding()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        initBinding()
    }

    private var binding: LayoutSignInStatusBinding? = null

    private fun initBinding() {
        binding = LayoutSignInStatusBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Turns a 1-based day number string into a weekday name, so "1" gives the first entry and "7"
     * the last. Text that is not a number, or a number above 7, gives an empty string.
     */
    private fun getWeekName(date: String): String {
        return date.toIntOrNull()?.let {
            if (it <= weekNames.size) {
                weekNames[it - 1]
            } else null
        } ?: ""
    }

    fun setData(signInfo: SignInDayInfo) {
        binding?.run {
            tvDayName.text = getWeekName(signInfo.day)
            tvTime.text = signInfo.getDayRewardHours()
            // Any other value leaves the overlay as the previous bind left it.
            when (signInfo.signIn) {
                0 -> showStatus(
                    "未领取",
                    R.color.black,
                    R.drawable.ic_sign_in_item_status_not,
                    R.drawable.shape_sign_in_status_not_bg
                )

                1 -> showStatus(
                    "已领取",
                    R.color.theme_txt_color_main,
                    R.drawable.ic_sign_in_item_status_done,
                    R.drawable.shape_sign_in_status_done_bg
                )

                // Hides both the mask and the status row through the hide extension.
                2 -> {
                    maskBg.hide()
                    llStatus.hide()
                }

                else -> {}
            }
        }
    }

    fun bindDayInfo(signInfo: SignInDayInfo, isAccumulate: Boolean) {
        binding?.run {
            tvDayName.text = if (isAccumulate) {
                "累计${signInfo.day}天"
            } else getWeekName(signInfo.day)
            tvTime.text =
                if (isAccumulate) signInfo.getAccumulateRewardHours() else signInfo.getDayRewardHours()
            // Only value 3 shows an overlay here, and every other value hides both parts.
            if (signInfo.signIn == 3) {
                showStatus(
                    "已失败",
                    R.color.black,
                    R.drawable.ic_sign_in_item_status_fail,
                    R.drawable.shape_sign_in_status_not_bg
                )
            } else {
                maskBg.visibility = View.GONE
                llStatus.visibility = View.GONE
            }
        }
    }

    /**
     * color is a colour resource id resolved through resources. iconRes is set as the icon view's
     * background, not its image, and bgRes goes on the mask.
     */
    private fun showStatus(status: String, color: Int, iconRes: Int, bgRes: Int) {
        binding?.run {
            maskBg.visibility = View.VISIBLE
            llStatus.visibility = View.VISIBLE
            tvStatusTxt.text = status
            tvStatusTxt.setTextColor(context.resources.getColor(color))
            ivStatusIcon.setBackgroundResource(iconRes)
            maskBg.setBackgroundResource(bgRes)
        }
    }
}
