/*
 * One click listener serves three screens, chosen by kind. Kind 0 toggles single selection of a
 * batch app, kind 1 moves the checked goods item on the order screen, and any other value opens a
 * dialog's resolution menu. item and owner are cast to the types each kind expects, so a
 * mismatched pair throws ClassCastException.
 */
package app.phone

import android.view.View

import app.checklink.ConfigStore
import app.ui.NorriNiaMenuDialogFragment
import app.ui.ResolutionSelected
import com.drake.brv.utils.bindingAdapter
import com.lormevio.qygf.bean.MenuTxtCheckBean
import com.lormevio.qygf.bean.res.BatchAppInfo
import com.lormevio.qygf.bean.res.PhoneGoodsInfo
import com.lormevio.qygf.databinding.ActivityPhoneBatchAppOperationBinding
import com.lormevio.qygf.databinding.DialogNorriNiaMenuBinding
import com.lormevio.qygf.ui.act.PhoneBatchAppSelectActivity
import com.lormevio.qygf.ui.act.pay.PhoneOrderFirstActivity

class ItemClickListener(private val item: Any, private val owner: Any, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val app = item as BatchAppInfo
                val activity = owner as PhoneBatchAppSelectActivity
                // 单选：先清除所有应用的选中状态
                val selected = !app.isSelected
                // Clearing every app first keeps at most one selected. Because the new state was
                // read before clearing, clicking the selected app deselects it and leaves none
                // selected.
                activity.allApps.forEach { it.isSelected = false }
                app.isSelected = selected
                (activity.mViewBind as ActivityPhoneBatchAppOperationBinding).rvList.bindingAdapter
                    .notifyDataSetChanged()
                activity.refreshSelectedApps()
            }
            1 -> {
                val goods = item as PhoneGoodsInfo
                val activity = owner as PhoneOrderFirstActivity
                // Clicking an already-checked goods item does nothing, so once any item is
                // checked, one always stays checked.
                if (!goods.isChecked) {
                    goods.isChecked = true
                    view.isSelected = true
                    view.postInvalidate()
                    // The previous item and view are unchecked before being replaced. On the first
                    // click both are null and these ?. calls do nothing.
                    activity.selectedGoods?.isChecked = false
                    activity.selectedView?.isSelected = false
                    activity.selectedView?.postInvalidate()
                    activity.selectedGoods = goods
                    activity.selectedView = view
                    activity.refreshPayText()
                }
            }
            else -> {
                val dialog = item as NorriNiaMenuDialogFragment
                val binding = owner as DialogNorriNiaMenuBinding
                val list: List<MenuTxtCheckBean> = dialog.menuState.resolutionList.map {
                    // Builds copies with isChecked true only for the entry matching the stored
                    // resolution id, leaving menuState's list unchanged.
                    it.copy(isChecked = ConfigStore.getResolutionId() == it.id)
                }
                dialog.showResolutionMenu(
                    binding.clPhoneResolution, list, ResolutionSelected(binding, dialog)
                )
            }
        }
    }
}
