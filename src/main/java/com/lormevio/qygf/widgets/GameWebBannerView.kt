/*
 * Shows a horizontal strip of banners that the user cannot scroll. With three or more banners, it
 * rotates every 3 seconds by moving the first banner to the end and resubmitting the list. banners
 * is the one list that both the adapter and the rotation task use, and setData replaces its
 * contents and restarts the timer. The timer follows window attachment: attaching starts it and
 * detaching removes the pending task.
 */
package com.lormevio.qygf.widgets

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.lormevio.qygf.bean.res.BannerInfo
import com.lormevio.qygf.databinding.LayoutGameWebBannerBinding
import util.dp
import app.checklink.load
import com.lormevio.qygf.databinding.ItemGameWebBannerLandscapeBinding
import com.sjyaz.qygf.R

class GameWebBannerView : FrameLayout {

    private var binding: LayoutGameWebBannerBinding? = null
    /**
     * Owned list that is also handed to the adapter as its models; ScrollRunnable reorders it in
     * place.
     */
    private val banners = ArrayList<BannerInfo>()

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initView()
    }

    private val scrollTask = ScrollRunnable()

    /**
     * Main-looper handler owned by this view, so rotation can be scheduled before the view is
     * attached.
     */
    private val handler = Handler(Looper.getMainLooper())

    private fun initView() {
        binding = LayoutGameWebBannerBinding.inflate(LayoutInflater.from(context), this, true)
            .also { binding ->
                binding.rvList.linear(RecyclerView.HORIZONTAL, scrollEnabled = false).dividerSpace(5.dp)
                    .setup {
                        addType<BannerInfo>(R.layout.item_game_web_banner_landscape)
                        // Each item shows the banner's landscape image, its name and its notes.
                        onBind {
                            val banner = getModel<BannerInfo>()
                            getBinding<ItemGameWebBannerLandscapeBinding>().run {
                                ivBanner.load(banner.horizontalBanner)
                                tvName.text = banner.name
                                tvDesc.text = banner.notes
                            }
                        }
                    }
            }
    }

    private fun startScrolling() {
        // Fewer than three banners never rotate, and a rotation already pending stops. Removing
        // first keeps a single pending task when this runs again.
        handler.removeCallbacks(scrollTask)
        if (banners.size >= 3) {
            handler.postDelayed(scrollTask, 3000)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startScrolling()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        handler.removeCallbacks(scrollTask)
    }

    /**
     * Example with A,B,C: one run leaves B,C,A and queues the next run. This repeats until the
     * view is detached or startScrolling runs with fewer than three banners.
     */
    private inner class ScrollRunnable : Runnable {
        override fun run() {
            val removeAt = banners.removeAt(0)
            banners.add(removeAt)
            binding?.also {
                it.rvList.models = banners
            }
            handler.postDelayed(this, 3000)
        }
    }

    /**
     * Copies data, so later changes to the caller's list don't reach the strip until setData is
     * called again.
     */
    fun setData(data: List<BannerInfo>) {
        banners.clear()
        banners.addAll(data)
        binding?.also {
            it.rvList.models = banners
        }
        startScrolling()
    }

}
