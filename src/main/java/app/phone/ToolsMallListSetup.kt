/*
 * Sets up a goods list adapter by registering the mall goods type with its item layout, then
 * filling each row from its model on bind. Pre-sale rows run a countdown whose timer sits both in
 * the sale-time view's tag and in the activity's timers list, so a rebound holder can cancel its
 * old timer. When a countdown ends, the whole page refreshes.
 */
package app.phone

import android.graphics.Paint
import android.os.CountDownTimer
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.checklink.loadImage
import app.phone2.setOnClickAction
import app.phone2.setVisible
import com.drake.brv.BindingAdapter
import com.lormevio.qygf.bean.res.ToolsMallGoods
import com.lormevio.qygf.databinding.ActivityToolsMallBinding
import com.lormevio.qygf.databinding.ItemMallGoodsBinding
import com.lormevio.qygf.ui.act.ToolsMallActivity
import com.lormevio.qygf.ui.act.ToolsMallGoodsDetailActivity
import com.sjyaz.qygf.R
import util.formatOriginPrice
import util.formatPrice
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf

class ToolsMallListSetup(

    private val activity: ToolsMallActivity,

    private val activityBinding: ActivityToolsMallBinding,

) : (BindingAdapter, RecyclerView) -> Unit {

    override fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView) {

        // Interface types go to interfacePool and concrete ones to typePool, and both map to the
        // same item layout.
        if (Modifier.isInterface(ToolsMallGoods::class.java.modifiers)) {
            adapter.interfacePool.put(
                typeOf<ToolsMallGoods>()
            ) { _ -> R.layout.item_mall_goods }
        } else {
            adapter.typePool.put(
                typeOf<ToolsMallGoods>()
            ) { _ -> R.layout.item_mall_goods }
        }

        adapter.onBind {
            // Create the item binding through the generated bind() when the holder has none yet
            val bind = if (viewBinding == null) {
                // If bind() throws, bind stays null and the row is left unfilled; a binding made
                // here is cached on the holder for later binds.
                try {
                    val method = ItemMallGoodsBinding::class.java.getMethod("bind", View::class.java)
                    val created = method.invoke(null, itemView) as? ItemMallGoodsBinding
                    viewBinding = created
                    created
                }catch (ex: InvocationTargetException) {
                    null
                }
            }else {
                viewBinding as? ItemMallGoodsBinding
            }

            // Cancels and drops the timer from this holder's previous bind, so a recycled row
            // stops updating with an old model.
            bind?.let { binding ->
                binding.tvSaleTime.tag.let { tag ->
                    val countDownTimer = tag as CountDownTimer?
                    countDownTimer?.let { it.cancel(); activity.timers.remove(it) }
                }

                getModel<ToolsMallGoods>().let { model ->
                    model.lookImages.firstOrNull()?.let { image ->
                        binding.ivGoodsImg.loadImage(image)
                    }
                    // sellTime is in seconds, so 90 gives a 90000 ms timer that ticks each second.
                    val totalTime = model.sellTime * 1000
                    val countTimer = object : CountDownTimer(totalTime, 1000) {
                        override fun onTick(millisLeft: Long) {
                            // Integer division truncates, so 89999 ms left shows as 89 seconds.
                            val secondsLeft = millisLeft / 1000
                            binding.tvSaleTime.text = model.getPreSaleTimeTxtByTime(secondsLeft)
                        }
                        // When the countdown ends, the timer leaves the activity's list and the
                        // activity's page is refreshed.
                        override fun onFinish() {
                            activity.timers.remove(this)
                            activityBinding.page.refresh()
                        }
                    }
                    // This timer is stored in the tag so the next bind of this holder can cancel
                    // it. Only a pre-sale row has a countdown to run.
                    binding.tvSaleTime.tag = countTimer
                    if (model.isPreSale()) { activity.timers.add(countTimer); countTimer.start() }

                    binding.ivPreSale.setVisible(model.isPreSale())
                    binding.tvSaleTime.setVisible(model.isPreSale())
                    // This is the initial text; while the timer runs, onTick overwrites it each
                    // second.
                    binding.tvSaleTime.text = model.getPreSaleTimeTxt()

                    binding.tvTag.setVisible(model.getTagTxt().isNotEmpty())
                    binding.tvTag.text = model.getTagTxt()

                    // getTagBg is used as a resource id; when it is null, the background from the
                    // previous bind stays.
                    model.getTagBg()?.let {
                        binding.tvTag.setBackgroundResource(it.toInt())
                    }

                    binding.ivSoldOut.setVisible(model.isSoldOut())
                    // Sold-out rows dim the image to 45% opacity.
                    binding.ivGoodsImg.alpha = if (model.isSoldOut()) 0.45F else 1F

                    binding.tvPrice.text = model.price.formatPrice()

                    binding.tvOriginPrice.text = model.originPrice.formatOriginPrice()
                    // OR keeps the paint's other flags and adds the strike-through.
                    binding.tvOriginPrice.paint.flags = binding.tvOriginPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                    // Pre-sale rows hide the original price and the sold count.
                    binding.tvOriginPrice.setVisible(!model.isPreSale())

                    binding.tvSoldCount.setVisible(!model.isPreSale())
                    binding.tvSoldCount.text = model.getSoldCountTxt()

                    binding.tvGoodsName.text = model.getGoodsNameFormat(activity)

                    // Opens the detail screen for this model's id.
                    binding.root.setOnClickAction {
                        ToolsMallGoodsDetailActivity.start(activity, model.id)
                    }

                }

            }

        }
    }

}
