/*
 * Applies a menu pick in the dialog: it stores the item id as the current group, persists it
 * through ConfigStore, updates the title and puts the state view into refresh loading.
 */
package app.ui

import app.checklink.ConfigStore
import com.lormevio.qygf.bean.MenuTxtCheckBean
import com.lormevio.qygf.databinding.DialogNorriNiaMenuBinding

class PlayMenuSelectListener(
    private val fragment: NorriNiaMenuDialogFragment,
    private val binding: DialogNorriNiaMenuBinding
) : Function1<MenuTxtCheckBean, Unit> {
    override fun invoke(item: MenuTxtCheckBean) {
        fragment.currentGroupId = item.id
        ConfigStore.saveGroupId(fragment.currentGroupId)
        fragment.updateGroupTitle(binding)
        binding.state.showLoading(refresh = true)
    }
}
