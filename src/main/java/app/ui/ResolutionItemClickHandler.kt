package app.ui

import android.view.View
import com.lormevio.qygf.bean.MenuTxtCheckBean
import store.KeyValueStore

class ResolutionItemClickHandler(private val model: MenuTxtCheckBean, private val fragment: ResolutionDialog) : (View) -> Unit {
    override fun invoke(it: View) {
        // Saved before the callback and the dismissal, so the choice is stored even if the
        // callback throws.
        KeyValueStore.instance.putString("params_phone_config_resolution", model.id)
        fragment.onResolutionSelected.invoke(model)
        fragment.dismissDialog()
    }
}
