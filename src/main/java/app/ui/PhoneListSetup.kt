/*
 * Configures the phone grid's adapter in three steps. Items are matched by instanceCode when lists
 * are diffed. Each PhoneInstance gets a layout chosen by its type and the fragment's spanCount,
 * and a binder then fills the item views. Entries of type "phone_type_instance" are real phones
 * that show a screenshot, name, remaining time, auth and status badges, and they open the phone on
 * click. Any other type is an add tile that opens the goods purchase screen.
 */
package app.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.checklink.ImageLoader
import app.phone2.setOnClickAction
import app.phone2.setVisible
import com.drake.brv.BindingAdapter
import com.drake.brv.listener.ItemDifferCallback
import com.lormevio.qygf.bean.res.PhoneInstance
import com.lormevio.qygf.ui.act.pay.PhoneGoodsActivity
import com.lormevio.qygf.utils.helper.PhoneGroupControlHelper
import com.sjyaz.qygf.R
import util.ToastUtils

class PhoneListSetup(private val fragment: PhoneMainFragment) : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(adapter: BindingAdapter, list: RecyclerView) {
        // Registers the identity and content checks the adapter uses when it compares old and new
        // lists.
        adapter.setItemDifferCallback(PhoneDiffCallback())
        adapter.addType<PhoneInstance>(PhoneLayoutResolver(fragment))
        adapter.onBind(PhoneItemBinder(fragment))
    }

    class PhoneDiffCallback : ItemDifferCallback {
        /**
         * Two items are the same when both are PhoneInstance and their instanceCode matches; if
         * either side is any other type, they never count as the same item.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            if (oldItem is PhoneInstance && newItem is PhoneInstance) {
                return oldItem.instanceCode == newItem.instanceCode
            }
            return false
        }

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            // Contents are compared with equals, so whether an updated phone counts as changed
            // depends on how PhoneInstance defines equality.
            return oldItem == newItem
        }

        override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
            // A null payload means no partial update, so a changed item is rebound in full.
            return null
        }
    }

    // Picks the item layout that matches the current span count.
    class PhoneLayoutResolver(private val fragment: PhoneMainFragment) : (PhoneInstance, Int) -> Int {
        /**
         * Only spanCount 3 and 4 have their own layouts, and any other value falls to the _5
         * variant. For example, spanCount 4 gives item_phone_grid_4 for a phone and
         * item_phone_add_4 for an add tile, while spanCount 2 gives item_phone_grid_5 or
         * item_phone_add_5.
         */
        override fun invoke(item: PhoneInstance, position: Int): Int {
            if (item.type == "phone_type_instance") {
                val spanCount: Int = fragment.spanCount
                if (spanCount != 3) {
                    return if (spanCount != 4) {
                        R.layout.item_phone_grid_5
                    } else {
                        R.layout.item_phone_grid_4
                    }
                }
                return R.layout.item_phone_grid_3
            } else {
                val spanCount: Int = fragment.spanCount
                if (spanCount != 3) {
                    return if (spanCount != 4) {
                        R.layout.item_phone_add_5
                    } else {
                        R.layout.item_phone_add_4
                    }
                }
                return R.layout.item_phone_add_3
            }
        }
    }

    class PhoneItemBinder(private val fragment: PhoneMainFragment) : (BindingAdapter.BindingViewHolder) -> Unit {
        override fun invoke(holder: BindingAdapter.BindingViewHolder) {
            // The cast relies on the adapter holding only PhoneInstance models, the one type
            // registered with addType above.
            val item = holder.model as PhoneInstance
            // Add tiles get only the purchase click, and returning here skips all the
            // phone-specific views below.
            if (item.type != "phone_type_instance") {
                holder.itemView.setOnClickAction(GoodsOpenClick(fragment))
                return
            }
            val isGroupControlMaster = PhoneGroupControlHelper.isMasterCode(item.instanceCode)
            val screen: ImageView = holder.itemView.findViewById(R.id.ivPhoneScreen)
            screen.tag = item.id
            ImageLoader.loadScreenshot(screen, item, false, 14)
            holder.itemView.findViewById<TextView>(R.id.tvCountDownTime)
                .text = fragment.getString(R.string.phone_count_down_time, ToastUtils.formatSurplusTime(item.surplusTime))
            holder.itemView.findViewById<TextView>(R.id.tvPhoneName).text = item.userInstanceName
            ImageLoader.loadVipLevel(holder.itemView.findViewById<ImageView>(R.id.ivPhoneVipLevel), item)
            holder.itemView.setOnClickAction(PhoneItemClick(fragment, item))
            holder.itemView.findViewById<View>(R.id.clAuthRoot).setVisible(item.isStatusAuth())
            holder.itemView.findViewById<TextView>(R.id.tvAuthStatus).text = when {
                item.isStatusAuthing() -> "授权中"
                item.isStatusAuthed() -> "被授权中"
                else -> ""
            }
            // The status row shows only for disabled or re-initializing phones. Otherwise it is
            // hidden explicitly, because a recycled view could still show a previous item's
            // status.
            if (item.isDisable() || item.isReInit()) {
                holder.itemView.findViewById<View>(R.id.llPhoneStatus).visibility = View.VISIBLE
                holder.itemView.findViewById<ImageView>(R.id.ivPhoneStatus).setImageResource(item.statusIconForGrid)
                holder.itemView.findViewById<TextView>(R.id.tvPhoneStatus).text = item.statusTxt
            } else {
                holder.itemView.findViewById<View>(R.id.llPhoneStatus).visibility = View.GONE
            }
            // These lookups use safe calls, so if a layout lacks the view, the step is skipped
            // instead of throwing. tvGonnaMaintenance below is not looked up this way.
            holder.itemView.findViewById<View>(R.id.vGonnaExpire)?.setVisible(item.isCountDownTimeLessThanTwoDay())
            holder.itemView.findViewById<View>(R.id.vGroupControlMasterBorder)?.setVisible(isGroupControlMaster)
            holder.itemView.findViewById<View>(R.id.tvGroupControlMaster)?.setVisible(isGroupControlMaster)
            holder.itemView.findViewById<View>(R.id.tvGonnaMaintenance).setVisible(item.isStatusGonnaMaintenance())
        }

        /**
         * Add-tile click that opens the phone goods purchase screen, but only when the fragment
         * has a context.
         */
        class GoodsOpenClick(private val fragment: PhoneMainFragment) : (View) -> Unit {
            override fun invoke(view: View) {
                fragment.context?.let { PhoneGoodsActivity.launch(it) }
            }
        }

        /**
         * Keeps the bound item so that a click opens that exact phone through the fragment's
         * openPhone.
         */
        class PhoneItemClick(private val fragment: PhoneMainFragment, private val item: PhoneInstance) : (View) -> Unit {
            override fun invoke(view: View) {
                fragment.openPhone(item)
            }
        }
    }
}
