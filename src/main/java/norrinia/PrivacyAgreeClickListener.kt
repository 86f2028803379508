package norrinia

import android.content.res.Configuration
import androidx.viewbinding.ViewBinding
import app.ui2.SharedPrefs
import com.hjq.window.EasyWindow
import com.hjq.window.OnWindowLifecycleCallback
import com.lormevio.qygf.basic.act.BasicNorriNiaActivity

/**
 * Remembers where the floating menu button was dragged to, per orientation, so the next
 * showFloatBtn puts it back there (UiActionTask kind 5 reads the same keys).
 */
class PrivacyAgreeClickListener(
    private val activity: BasicNorriNiaActivity<ViewBinding>,
) : OnWindowLifecycleCallback {
    override fun onWindowUpdate(window: EasyWindow<*>) {
        val params = window.windowParams
        val key = if (activity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            "easy_window_coordinate_portrait"
        } else {
            "easy_window_coordinate_landscape"
        }
        SharedPrefs.getInstance().putString(key, "${params.x},${params.y}")
    }
}
