/*
 * Configures a BindingAdapter for the batch multi-select phone list, mapping every PhoneInstance
 * model to one item layout. Each bound row shows the name, ID, remaining time, image and selection
 * state. The layout goes into the adapter's interface pool or its type pool, depending on whether
 * PhoneInstance is an interface, which is checked through reflection. PhoneBatchItemBinder gets
 * the row's view binding, creating it by reflection on the first bind and reusing the cached one
 * afterwards, then fills the views and attaches a PhoneSelectListener.
 */
package app.phone

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.checklink.ImageLoader
import app.phone2.appendLinkSpan
import com.drake.brv.BindingAdapter
import com.lormevio.qygf.bean.res.PhoneInstance
import com.lormevio.qygf.databinding.ItemPhoneBatchAppMultiSelectPhoneBinding
import com.lormevio.qygf.ui.act.PhoneBatchAppOperationActivity
import com.sjyaz.qygf.R
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf
import util.ToastUtils

class PhoneBatchAdapterSetup(private val activity: PhoneBatchAppOperationActivity) : Function2<BindingAdapter, RecyclerView, Unit> {

    override fun invoke(p1: BindingAdapter, p2: RecyclerView) {
        // The pool is chosen from the Java modifiers of PhoneInstance at runtime; both branches
        // return the same layout resource.
        if (Modifier.isInterface(PhoneInstance::class.java.modifiers)) {
            p1.interfacePool.put(
                typeOf<PhoneInstance>(),
                PhoneBatchInterfaceLayout(R.layout.item_phone_batch_app_multi_select_phone),
            )
        } else {
            p1.typePool.put(
                typeOf<PhoneInstance>(),
                PhoneBatchTypeLayout(R.layout.item_phone_batch_app_multi_select_phone),
            )
        }
        p1.onBind(PhoneBatchItemBinder(activity))
    }

    /**
     * Returns the fixed layout for any model and position.
     */
    class PhoneBatchTypeLayout(private val layout: Int) : Function2<Any, Int, Int> {

        override fun invoke(p1: Any, p2: Int): Int {
            return layout
        }
    }

    /**
     * Behaves the same as PhoneBatchTypeLayout and ignores both the model and the position.
     */
    class PhoneBatchInterfaceLayout(private val layout: Int) : Function2<Any, Int, Int> {

        override fun invoke(p1: Any, p2: Int): Int {
            return layout
        }
    }

    class PhoneBatchItemBinder(private val activity: PhoneBatchAppOperationActivity) : Function1<BindingAdapter.BindingViewHolder, Unit> {

        override fun invoke(p1: BindingAdapter.BindingViewHolder) {
            // A holder keeps its binding between binds, so the reflective bind below runs once per
            // created view holder.
            val viewBinding = p1.viewBinding
            var binding: ItemPhoneBatchAppMultiSelectPhoneBinding? = null

            // 检查当前的视图绑定是否为空
            if (viewBinding == null) {
                // Only an exception thrown inside bind is caught; binding then stays null and the
                // row is left unfilled, while a missing bind method would propagate.
                try {
                    // 获取视图绑定类的绑定方法
                    val bindMethod = ItemPhoneBatchAppMultiSelectPhoneBinding::class.java.getMethod("bind", View::class.java)

                    // 尝试绑定视图
                    val bindingResult = bindMethod.invoke(
                        null,
                        p1.itemView
                    )

                    // 将绑定结果转换为条目绑定类型
                    val adapterBinding = bindingResult as? ItemPhoneBatchAppMultiSelectPhoneBinding

                    // 更新 item 视图绑定
                    p1.viewBinding = adapterBinding
                    binding = adapterBinding
                } catch (e: InvocationTargetException) {
                    // 绑定失败时保持为空
                }
            } else {
                // 如果当前的视图绑定已经存在，直接获取它
                val viewBinding = p1.viewBinding
                // A cached binding of another type becomes null here, and the row is skipped.
                val existingBinding = viewBinding as? ItemPhoneBatchAppMultiSelectPhoneBinding

                // 设置当前的视图绑定
                binding = existingBinding
            }
            if (binding != null) {
                val itemBinding: ItemPhoneBatchAppMultiSelectPhoneBinding? = binding
                val phone = p1.getModel<PhoneInstance>()
                val context: Context? = activity
                // 设置手机名称文本
                itemBinding!!.tvName.text = phone.userInstanceName
                // 设置手机ID文本
                itemBinding.tvId.text = "ID:" + phone.id
                // 获取剩余时间的字符串表示
                val countDownTimeString: String = ToastUtils.formatSurplusTime(phone.surplusTime)

                // 设置剩余时间文本
                itemBinding.tvTime.text = context!!.getString(R.string.phone_count_down_time2, countDownTimeString)

                // 如果剩余时间少于一天，则使用特殊样式
                if (phone.isCountDownTimeLessThanOneDay()) {
                    val textView: TextView = itemBinding.tvTime
                    textView.appendLinkSpan(countDownTimeString)
                } else {
                    // 否则设置普通文本颜色
                    itemBinding.tvTime.setTextColor(context.getColor(R.color.color_333333))
                }

                // 加载手机图片
                val imageView: ImageView = itemBinding.ivPhone
                ImageLoader.loadPhoneImage(imageView, phone)
                // The disabled label is hidden on every bind, whatever the model holds.
                itemBinding.tvDisableStatus.visibility = View.GONE

                // 设置选中状态
                val root = itemBinding.root
                // Selection is reapplied from isChecked on each bind, so a recycled row shows the
                // state of its current model.
                root.isSelected = phone.isChecked

                // 设置点击监听器
                root.setOnClickListener(PhoneSelectListener(phone, itemBinding, activity))
            }
        }
    }
}
