/*
 * Sets up a list adapter to show phone instances, all using one row layout. On bind, each row
 * shows its name, id, VIP badge and status, and is selected when its instance code matches the
 * fragment's current phone. Disabled phones get a disabled row with grey status and their own
 * status text. Other phones show a green running label. A row click asks the host to switch to
 * that phone.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import app.checklink.loadVipBadge
import app.phone2.setOnClickAction
import com.drake.brv.BindingAdapter
import com.lormevio.qygf.bean.res.PhoneInstance
import com.lormevio.qygf.databinding.ItemNorriNiaPhoneBinding
import com.sjyaz.qygf.R
import util.ToastUtils
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier

class PhoneListSetup2(
    private val fragment: NorriNiaMenuDialogFragment
) : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView) {
        // The interface check picks the pool. Interface types go to interfacePool and concrete
        // classes to typePool, both mapping to the same layout.
        if (Modifier.isInterface(PhoneInstance::class.java.modifiers)) {
            adapter.interfacePool.put(PhoneInstance::class, {
                R.layout.item_phone_play_phone
            })
        } else {
            adapter.typePool.put(PhoneInstance::class, {
                R.layout.item_phone_play_phone
            })
        }
        adapter.onBind {
            val phoneInstance = getModel<PhoneInstance>()
            // On the first bind the binding is made by reflection and stored in viewBinding, so
            // later binds of the recycled view reuse it. If bind throws, the row is left unfilled.
            val bindingData = if (viewBinding == null) {
                try {
                    (ItemNorriNiaPhoneBinding::class.java
                        .getMethod("bind", android.view.View::class.java)
                        .invoke(null, itemView) as? ItemNorriNiaPhoneBinding).also {
                        viewBinding = it
                    }
                } catch (e: InvocationTargetException) {
                    null
                }
            } else {
                viewBinding as? ItemNorriNiaPhoneBinding
            }
            bindingData?.run {
                root.isSelected = fragment.menuState.currentPhoneCode == phoneInstance.instanceCode
                ivVip.loadVipBadge(phoneInstance)
                tvName.text = phoneInstance.userInstanceName
                tvId.text = phoneInstance.id
                if (phoneInstance.isDisable()) {
                    root.isEnabled = false
                    vStatus.setBackgroundResource(R.drawable.shape_circle_6_616161)
                    tvStatus.text = phoneInstance.statusTxt
                    tvStatus.setTextColor(ToastUtils.getColor(fragment, R.color.color_616161))
                } else {
                    root.isEnabled = true
                    tvStatus.text = "运行中"
                    vStatus.setBackgroundResource(R.drawable.shape_circle_6_00e262)
                    tvStatus.setTextColor(ToastUtils.getColor(fragment, R.color.color_00e262))
                }
                root.setOnClickAction {
                    val targetPhoneCode = phoneInstance.instanceCode
                    // Clicking the phone that is already current does nothing. Otherwise the menu
                    // is refreshed before the switch action is dispatched.
                    if (targetPhoneCode == fragment.menuState.currentPhoneCode) {
                        return@setOnClickAction
                    }
                    fragment.refreshMenu(
                        false,
                        false
                    )
                    fragment.host.dispatch(
                        NorriNiaMenuDialogFragment.MenuAction.SwitchPhoneAction(
                            phoneInstance
                        )
                    )
                }
            }
        }
    }
}
