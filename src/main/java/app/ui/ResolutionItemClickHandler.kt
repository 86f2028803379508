/*
 * On click, saves the item's id as the resolution setting, passes the item to the dialog's
 * onResolutionSelected callback, then dismisses the dialog.
 */
package app.ui

import android.view.View
import com.lormevio.qygf.bean.MenuTxtCheckBean
import app.ui2.SharedPrefs

class ResolutionItemClickHandler(private val model: MenuTxtCheckBean, private val fragment: ResolutionDialog) : (View) -> Unit {
    override fun invoke(it: View) {
        SharedPrefs.getInstance().putString("params_phone_config_resolution", model.id)
        fragment.onResolutionSelected.invoke(model)
        fragment.dismissDialog()
    }
}
