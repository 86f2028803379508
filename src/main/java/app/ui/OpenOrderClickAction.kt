/*
 * Click callback that starts PhoneOrderFirstActivity from the fragment's host activity.
 */
package app.ui

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.lormevio.qygf.ui.act.pay.PhoneOrderFirstActivity

// 点击后打开下单页
internal class OpenOrderClickAction(
    private val fragment: PhoneSaleFragment
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        // activity is null when the fragment has no host; the click is then ignored.
        val activity: FragmentActivity? = fragment.activity
        if (activity != null) {
            PhoneOrderFirstActivity.start(activity)
        }
    }
}
