/*
 * Configures the phone-selection list on PhoneGroupControlActivity: invoke sets a differ, maps
 * PhoneInstance to a single row layout, and registers a row binder. The binder fills each row from
 * its PhoneInstance and hands the activity, row binding and item to PhoneSelectClickListener for
 * clicks. Rows whose item cannot be controlled show the unsupported overlay instead of a checkbox.
 */
package app.phone

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.listener.ItemDifferCallback
import com.lormevio.qygf.bean.res.PhoneInstance
import com.lormevio.qygf.databinding.ItemPhoneGroupControlSelectBinding
import com.lormevio.qygf.ui.act.PhoneGroupControlActivity
import com.sjyaz.qygf.R
import app.checklink.ImageLoader
import app.phone2.setVisible
import util.ToastUtils

class PhoneGroupSelectSetup(private val activity: PhoneGroupControlActivity) :
    Function2<BindingAdapter, RecyclerView, Unit> {
    override fun invoke(
        adapter: BindingAdapter,
        recyclerView: RecyclerView
    ) {
        // The differ keys rows by instanceCode, so list updates can animate changes instead of
        // rebinding everything.
        adapter.itemDifferCallback = PhoneInstanceItemDiffer()
        // 接口类型注册到 interfacePool，其余注册到 typePool
        if (PhoneInstance::class.java.isInterface) {
            adapter.interfacePool[PhoneInstance::class] = InterfaceLayoutProvider(
                R.layout.item_phone_group_control_select
            )
        } else {
            adapter.typePool[PhoneInstance::class] = TypeLayoutProvider(
                R.layout.item_phone_group_control_select
            )
        }
        adapter.onBind(PhoneItemBinder(activity))
    }

    /**
     * Returns the fixed layout for any model and position, so every PhoneInstance row uses one
     * layout.
     */
    class InterfaceLayoutProvider(private val layout: Int) : Function2<Any, Int, Int> {
        override fun invoke(p1: Any, p2: Int): Int {
            return layout
        }
    }

    /**
     * Same fixed-layout mapping as InterfaceLayoutProvider, used when PhoneInstance is a class
     * rather than an interface.
     */
    class TypeLayoutProvider(private val layout: Int) : Function2<Any, Int, Int> {
        override fun invoke(p1: Any, p2: Int): Int {
            return layout
        }
    }

    class PhoneItemBinder(private val activity: PhoneGroupControlActivity) :
        Function1<BindingAdapter.BindingViewHolder, Unit> {
        override fun invoke(
            holder: BindingAdapter.BindingViewHolder
        ) {
            // If the row binding is not ItemPhoneGroupControlSelectBinding, the row is left
            // unbound.
            holder.getBindingOrNull<ItemPhoneGroupControlSelectBinding>()?.run {
                val item = holder.getModel<PhoneInstance>()
                // The activity scope supplies getString; the binding stays the receiver for the
                // view fields.
                with(activity) {
                    ImageLoader.loadScreenshot(ivPhoneScreen, item, false, 14)
                    ImageLoader.loadVipLevel(ivPhoneVipLevel, item)
                    tvPhoneName.text = item.userInstanceName
                    tvCountDownTime.text =
                        getString(R.string.phone_count_down_time, ToastUtils.formatSurplusTime(item.surplusTime))
                    // canControl decides both views: not controllable shows flUnsupported and
                    // hides cbSelected, controllable does the reverse.
                    val isOnline = item.canControl()
                    flUnsupported.setVisible(!isOnline)
                    cbSelected.setVisible(isOnline)
                    cbSelected.isChecked = item.isChecked
                    clRoot.isSelected = item.isChecked
                    clRoot.setOnClickListener(
                        PhoneSelectClickListener(this, this@run, item)
                    )
                }

            }
        }
    }

    class PhoneInstanceItemDiffer : ItemDifferCallback {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            // Two PhoneInstance items with the same instanceCode count as the same row; any other
            // pair, including non-PhoneInstance models, never matches.
            return oldItem is PhoneInstance && newItem is PhoneInstance && oldItem.instanceCode == newItem.instanceCode
        }

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            // Contents compare with equals, so a row redraws only when its model is unequal.
            return oldItem == newItem
        }
    }
}
