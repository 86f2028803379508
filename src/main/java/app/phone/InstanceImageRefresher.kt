/*
 * Reloads screenshots only for visible RecyclerView rows whose phone instanceCode is in the
 * changed set. Off-screen rows are left to load when they are bound.
 */
package app.phone

import android.widget.ImageView

import app.checklink.ImageLoader
import app.helper.LoadMode
import com.lormevio.qygf.databinding.ActivityPhoneGroupControlBinding
import com.lormevio.qygf.ui.act.PhoneGroupControlActivity
import com.sjyaz.qygf.R

class InstanceImageRefresher(private val activity: PhoneGroupControlActivity) :
    (Set<String>, LoadMode) -> Unit {
    override fun invoke(changedSet: Set<String>, mode: LoadMode) {
        val loadRemote = mode.loadRemote
        val rv = (activity.mViewBind as ActivityPhoneGroupControlBinding).rvList
        (0 until rv.childCount).forEach { idx ->
            val pos = rv.getChildAdapterPosition(rv.getChildAt(idx))
            val phone = activity.phoneList.getOrNull(pos)
            if (phone != null && phone.instanceCode in changedSet) {
                rv.getChildAt(idx).findViewById<ImageView?>(R.id.ivPhoneScreen)?.let { iv ->
                    iv.tag = phone.id
                    ImageLoader.loadScreenshot(iv, phone, loadRemote, 6)
                }
            }
        }
    }
}
