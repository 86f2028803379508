/*
 * Pins the view's progressBar to the top center with a 60 dp top margin; the second argument is
 * ignored.
 */
package app.ui

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import util.ToastUtils
import com.sjyaz.qygf.R

@Suppress("UNUSED_PARAMETER")
internal object LoadingViewInit : Function2<View, Any?, Unit> {
    override fun invoke(view: View, o: Any?) {
        // The cast requires the progress bar's parent to be a FrameLayout.
        val lp = view.findViewById<View>(R.id.progressBar).layoutParams as FrameLayout.LayoutParams
        lp.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        lp.topMargin = ToastUtils.dp(60)
    }
}
