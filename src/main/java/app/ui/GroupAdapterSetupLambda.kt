/*
 * Registers MenuGroupCheckBean rows with the group list adapter and binds each row's name,
 * highlight and click handler. Clicking a group does several things in order: it shows the loading
 * state, stores the group id in ConfigStore, updates the dialog title, hides the group list, and
 * rebinds the rows so the highlight follows the new choice.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.lormevio.qygf.bean.MenuGroupCheckBean
import com.lormevio.qygf.databinding.FragmentNorriNiaProPhoneListDialogBinding
import com.lormevio.qygf.databinding.ItemNorriNiaProGroupBinding
import com.sjyaz.qygf.R
import app.checklink.ConfigStore
import app.phone2.setOnClickAction
import app.phone2.setVisible
import kotlin.jvm.internal.Lambda

/**
 * PhoneListDialog 中分组列表适配器配置 Lambda。
 */
internal class GroupAdapterSetupLambda(
    private val binding: FragmentNorriNiaProPhoneListDialogBinding,
    private val fragment: PhoneListDialog
) : Lambda<Unit>(2), Function2<BindingAdapter, RecyclerView, Unit> {

    override fun invoke(adapter: BindingAdapter, rv: RecyclerView) {
        adapter.addType<MenuGroupCheckBean>(R.layout.item_phone_play_pro_group)

        adapter.onBind {
            getBindingOrNull<ItemNorriNiaProGroupBinding>()?.apply {
                val model = getModel<MenuGroupCheckBean>()
                val selectedGroupId = ConfigStore.selectedGroupId()
                // The highlight is worked out on every bind from ConfigStore, not kept in the
                // model, so it moves only when rows are rebound.
                tvName.isSelected = model.id == selectedGroupId
                tvName.text = model.groupNameWithNum
                tvName.setOnClickAction {
                    val state = binding.state
                    state.showLoading(refresh = true)
                    ConfigStore.saveGroupId(model.id)
                    fragment.updateTitle(binding)
                    val rvGroup = binding.rvGroup
                    rvGroup.setVisible(false)
                    // This rebinds positions 0 up to groupMenuList.size against the newly saved
                    // id. For example, with 5 groups, positions 0–4 are refreshed.
                    adapter.notifyItemRangeChanged(0, fragment.groupMenuList.size)
                }
            }
        }
    }

}
