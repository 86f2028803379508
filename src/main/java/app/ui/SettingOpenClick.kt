/*
 * Click handler that opens the settings screen from the mine fragment and does nothing when the
 * fragment has no context.
 */
package app.ui

import android.content.Intent
import android.view.View
import com.lormevio.qygf.ui.act.setting.MineSettingActivity

class SettingOpenClick(
    private val fragment: MineFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.context?.let { context ->
            context.startActivity(Intent(context, MineSettingActivity::class.java))
        }
    }
}
