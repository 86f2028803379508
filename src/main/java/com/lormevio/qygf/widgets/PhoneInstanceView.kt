/*
 * Shows one phone instance as a card. At construction it reads a flag from a style attribute and
 * inflates the layout. Each bindInstance call redraws the countdown and the auth and maintenance
 * labels, then clears the status container and adds at most one status layout. The status checks
 * run in a fixed order and the first match wins, so an instance that matches none leaves the
 * container empty. The rotation animator is kept in a field so that the next bind can cancel it,
 * and loadPhoneScreen loads the screen image separately.
 */
package com.lormevio.qygf.widgets

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import com.lormevio.qygf.R.styleable
import com.lormevio.qygf.bean.res.PhoneInstance
import com.lormevio.qygf.databinding.LayoutPhoneInstanceBinding
import com.lormevio.qygf.databinding.LayoutPhoneInstanceStatusChangingBinding
import com.lormevio.qygf.databinding.LayoutPhoneInstanceStatusErrorBinding
import com.lormevio.qygf.databinding.LayoutPhoneInstanceStatusMaintenanceBinding
import com.lormevio.qygf.databinding.LayoutPhoneInstanceStatusRecycleBinding
import com.lormevio.qygf.databinding.LayoutPhoneInstanceStatusRestartBinding
import com.sjyaz.qygf.R
import app.phone2.setOnClickAction
import app.phone2.setVisible
import app.checklink.ImageLoader
import util.ToastUtils

class PhoneInstanceView : FrameLayout {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * When false, the countdown row still shows if less than two days remain.
     */
    var showCountDown = true
    var binding: LayoutPhoneInstanceBinding? = null
    /**
     * Only the restart/reset branch assigns this, and every bind cancels it before building new
     * status content.
     */
    private var loadingAnimator: ObjectAnimator? = null

    constructor(context: Context) : super(context) {
        initAttrs(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttrs(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initAttrs(attrs)
    }

    /**
     * All three constructors call this, the one-argument constructor with null attrs, so the
     * attribute default applies there.
     */
    private fun initAttrs(attrs: AttributeSet?) {
        val typedArray =
            context.obtainStyledAttributes(attrs, styleable.PhoneInstanceStyle)
        // Reads index 0 of PhoneInstanceStyle and falls back to true when it is not set.
        showCountDown = typedArray.getBoolean(0, true)
        binding =
            LayoutPhoneInstanceBinding.inflate(LayoutInflater.from(context), this, true)
        typedArray.recycle()
    }

    fun bindInstance(info: PhoneInstance?, onChange: () -> Unit) {
        // A null instance leaves whatever the previous bind drew on screen.
        if (info == null) return
        binding?.run {
            val isCountDownTimeLessThanTwoDay = info.isCountDownTimeLessThanTwoDay()
            clCountDownRoot.setVisible(showCountDown || isCountDownTimeLessThanTwoDay)
            tvCountDownTime.text =
                context.getString(R.string.phone_count_down_time, ToastUtils.formatCountDown(info.surplusTime))
            vGonnaExpire.setVisible(isCountDownTimeLessThanTwoDay)

            // These two labels follow their flags on every bind; a false flag hides them.
            if (info.isStatusAuth()) {
                tvAuth.text = info.statusAuthTxt
                tvAuth.visibility = View.VISIBLE
            } else {
                tvAuth.visibility = View.GONE
            }
            if (info.isStatusGonnaMaintenance()) {
                tvGonnaMaintenance.visibility = View.VISIBLE
            } else {
                tvGonnaMaintenance.visibility = View.GONE
            }
            // Clearing first keeps status layouts from stacking across repeated binds.
            flStatusContent?.removeAllViews()

            // Stops the rotation started by an earlier bind, whose view has just been removed.
            loadingAnimator?.cancel()

            // The error check comes first, so an instance that also reports recycle or another
            // status still shows the error layout.
            if (info.isStatusError()) {
                val errorBinding = LayoutPhoneInstanceStatusErrorBinding.inflate(
                    LayoutInflater.from(context)
                )
                // The error and recycle layouts both call the same onChange callback from their
                // action views.
                errorBinding.tvChange.setOnClickAction { onChange() }
                flStatusContent.addView(errorBinding.root)
            } else if (info.isStatusRecycle()) {
                val recycleBinding = LayoutPhoneInstanceStatusRecycleBinding.inflate(
                    LayoutInflater.from(context)
                )
                recycleBinding.tvPhoneActivation.setOnClickAction { onChange() }
                flStatusContent.addView(recycleBinding.root)
            } else if (info.isStatusChanging()) {
                val changingBinding = LayoutPhoneInstanceStatusChangingBinding.inflate(
                    LayoutInflater.from(context)
                )
                flStatusContent.addView(changingBinding.root)
            } else if (info.isStatusMaintenance()) {
                val maintenanceBinding = LayoutPhoneInstanceStatusMaintenanceBinding.inflate(
                    LayoutInflater.from(context)
                )
                maintenanceBinding.tvPhoneStatusMaintenanceTime.text = String.format(
                    "预计%s完成维护",
                    info.maintenanceEndTimeFormat
                )
                flStatusContent.addView(maintenanceBinding.root)
            } else if (info.isReInit()) {
                val restartBinding = LayoutPhoneInstanceStatusRestartBinding.inflate(
                    LayoutInflater.from(context)
                )
                // isReInit chooses this layout, and isStatusRestart chooses which of the two words
                // is put into all three texts.
                val restartStr = if (info.isStatusRestart()) "重启" else "重置"
                restartBinding.tvPhoneStatus.text = String.format("%s中", restartStr)
                restartBinding.tvPhoneStatusTimeTip.text =
                    String.format("设备%s中\n预计需要3-5分钟", restartStr)
                restartBinding.tvPhoneStatusOtherTip.text = String.format(
                    "若%s时间过长，可联\n系客服，或者更换新设备", restartStr
                )
                // Goes from 0 to 360 degrees in 1500 ms with a linear interpolator and an infinite
                // restart, so the icon makes one steady turn every 1.5 s with no visible jump.
                loadingAnimator = ObjectAnimator.ofFloat(
                    restartBinding.ivLoading,
                    "rotation",
                    0f,
                    360f
                )
                loadingAnimator?.run {
                    duration = 1500
                    repeatCount = ObjectAnimator.INFINITE
                    repeatMode = ObjectAnimator.RESTART
                    interpolator = LinearInterpolator()
                    start()
                }
                flStatusContent.addView(restartBinding.root)
            }
        }
    }

    /**
     * A null instance is ignored, and the cache flag and the value 6 are passed to
     * ImageLoader.loadScreen unchanged.
     */
    fun loadPhoneScreen(ins: PhoneInstance?, isCache: Boolean) {
        if (ins == null) return
        binding?.ivPhoneScreen?.also {
            ImageLoader.loadScreen(it, ins, isCache, 6)
        }
    }
}
