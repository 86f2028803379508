/*
 * Shows the banner image passed in the launch intent and runs a three-second countdown that calls
 * openLoginOrHome when it ends. Tapping the banner calls openLinkOrMain with the intent's link.
 * Tapping the countdown label calls openLoginOrHome at once. Both taps cancel the timer first. The
 * timer is also kept in a field so onDestroy can cancel it.
 */
package com.lormevio.qygf.ui.act

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import com.lormevio.qygf.basic.act.BasicVBActivity
import com.lormevio.qygf.databinding.ActivityAdBinding
import com.sjyaz.qygf.R
import common.openLinkOrMain
import app.phone2.openLoginOrHome
import app.phone2.setOnClickAction
import app.checklink.loadImage

class AdActivity : BasicVBActivity<ActivityAdBinding>() {

    private var countDownTimer: AdCountDownTimer? = null

    override fun onContentInit(savedInstanceState: Bundle?) {
        statusBarMode(false)

        val banner = intent.getStringExtra("banner")
        val link = intent.getStringExtra("link")

        mViewBind.ivBanner.loadImage(banner)

        val newCountDownTimer = AdCountDownTimer(this)
        countDownTimer = newCountDownTimer

        newCountDownTimer.start()

        mViewBind.ivBanner.setOnClickListener {
            // Cancelling keeps onFinish from also calling openLoginOrHome after this navigation.
            newCountDownTimer.cancel()
            openLinkOrMain(link)
        }

        mViewBind.tvCountDown.setOnClickAction {
            newCountDownTimer.cancel()
            openLoginOrHome()
        }
    }

    /**
     * Without this cancel, onFinish could still fire after the screen is gone and navigate again.
     */
    override fun onDestroy() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    class AdCountDownTimer(val activity: AdActivity): CountDownTimer(3000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Adding 1 rounds whole seconds up: the first tick arrives just under 3000 ms, so
            // 2990/1000 + 1 shows 3, then 2 and 1, never 0.
            activity.mViewBind.tvCountDown.text = activity.resources.getString(
                R.string.ad_count_down, (millisUntilFinished/1000 + 1).toString()
            )
        }

        override fun onFinish() {
            activity.openLoginOrHome()
        }
    }

    companion object {
        fun openActivity(context: Context, banner: String, link: String?) {
            context.startActivity(
                Intent(context, AdActivity::class.java)
                    .putExtra("banner", banner)
                    .putExtra("link", link)
            )
        }
    }
}
