/*
 * Non-cancelable-looking loading dialog that shows loadingText beside an icon spun endlessly by an
 * animator, and can be shown from any thread.
 */
package com.lormevio.qygf.widgets

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.RotateDrawable
import android.os.Bundle
import android.view.animation.LinearInterpolator
import com.drake.net.utils.runMain
import com.lormevio.qygf.databinding.DialogBubbleDialogBinding
import com.sjyaz.qygf.R
import util.ToastUtils

class BubbleDialog constructor(context: Context) : Dialog(context, R.style.DialogUnBlack) {
    /**
     * Read only once in onCreate, so it must be set before the first show.
     */
    var loadingText:String = "加载中...."

    private var loadingAnim: ObjectAnimator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogBubbleDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 以下是就是修改高度
        val lp = binding.root.layoutParams
        lp.height = ToastUtils.dp(89)
        binding.root.layoutParams = lp
        binding.tvTitle.text = loadingText

        // 设置动画
        val loadingDrawable = binding.ivLoading.background as RotateDrawable
        // A RotateDrawable maps level 0..10000 onto its rotation range, so animating that range
        // linearly over 2000 ms and repeating gives a steady spin.
        val anim = ObjectAnimator.ofInt(loadingDrawable, "level", 0, 10000)
        anim.duration = 2000
        anim.repeatCount = ValueAnimator.INFINITE
        anim.interpolator = LinearInterpolator()
        anim.start()
        loadingAnim = anim
    }

    override fun onStart() {
        super.onStart()
        // onStop cancels the animator, so reshowing restarts it here. The isStarted check avoids
        // restarting the run begun in onCreate.
        loadingAnim?.let { if (!it.isStarted) it.start() }
    }

    override fun onStop() {
        loadingAnim?.cancel()
        super.onStop()
    }

    override fun show() {
        // runMain moves the show onto the main thread for callers on other threads.
        runMain {
            super.show()
        }
    }
}
