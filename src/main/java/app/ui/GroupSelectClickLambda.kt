package app.ui

import android.content.Intent
import android.view.View
import com.lormevio.qygf.ui.act.PhoneGroupMultiSelectActivity

/**
 * 选择授权设备: opens the multi-select phone picker (scene 1, where auth-disabled phones cannot
 * be picked); the picked phones come back to the fragment's activityLauncher callback.
 */
internal class GroupSelectClickLambda(private val fragment: PhoneAuthorizeFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val context = fragment.context ?: return
        fragment.activityLauncher.launch(
            Intent(context, PhoneGroupMultiSelectActivity::class.java)
                .putExtra("PHONE_SELECT_PARAMS_SCENE", 1)
        )
    }
}
