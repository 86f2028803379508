/*
 * Applies a chosen resolution. It saves the option id in SharedPrefs, shows the option's text in
 * the dialog, dispatches a SwitchResolutionAction to the dialog's host and shows a toast that
 * includes the text.
 */
package app.ui

import app.ui2.SharedPrefs
import util.ToastUtils
import com.lormevio.qygf.bean.MenuTxtCheckBean
import com.lormevio.qygf.databinding.DialogNorriNiaMenuBinding
import com.sjyaz.qygf.R

internal class ResolutionSelected(
    private val binding: DialogNorriNiaMenuBinding,
    private val dialog: NorriNiaMenuDialogFragment
) : Function1<MenuTxtCheckBean, Unit> {
    override fun invoke(model: MenuTxtCheckBean) {
        // The id is saved under params_phone_config_resolution, so the choice outlives this
        // dialog.
        SharedPrefs.getInstance().putString("params_phone_config_resolution", model.id)
        binding.tvResolution.text = model.text
        dialog.host.dispatch(NorriNiaMenuDialogFragment.MenuAction.SwitchResolutionAction(model))
        ToastUtils.show(
            dialog.getString(
                R.string.phone_resolution_switch,
                model.text
            )
        )
    }
}
