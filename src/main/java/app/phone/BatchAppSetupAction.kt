/*
 * Sets up a BindingAdapter that lists BatchAppInfo rows. It registers the row layout, creates each
 * row's view binding by reflection the first time the row is bound, then shows the app name and
 * package name. Selection lives only in each item's isSelected flag, and the row root's selected
 * state mirrors it. Every tap flips the flag and then asks the activity to refresh, so the
 * activity's view of the selection is always rebuilt after the items change.
 */
package app.phone

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.lormevio.qygf.bean.res.BatchAppInfo
import com.lormevio.qygf.databinding.ItemBatchAppSelectBinding
import com.lormevio.qygf.ui.act.PhoneBatchAppSelectActivity
import com.sjyaz.qygf.R
import java.lang.reflect.InvocationTargetException

class BatchAppSetupAction(private val activity: PhoneBatchAppSelectActivity) :
    (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView) {
        adapter.addType<BatchAppInfo>(R.layout.item_batch_app_select)
        adapter.onBind {
            // Create the item binding on first use through the generated static bind(View)
            if (viewBinding == null) {
                try {
                    val bindMethod = ItemBatchAppSelectBinding::class.java.getMethod(
                        "bind",
                        View::class.java
                    )
                    // An exception thrown inside bind is swallowed and viewBinding stays null.
                    // That row is then left unfilled, and the lookup is tried again on its next
                    // bind.
                    viewBinding = bindMethod.invoke(null, itemView) as? ItemBatchAppSelectBinding
                } catch (ignored: InvocationTargetException) {
                }
            }
            val binding = viewBinding as? ItemBatchAppSelectBinding
            if (binding != null) {
                activity.run {
                    // The item is read on every bind because rows are recycled, so the listener
                    // below captures the item this row shows now.
                    val batchAppInfo = getModel<BatchAppInfo>()
                    binding.tvAppName.text = batchAppInfo.appName
                    binding.tvPackageName.text = batchAppInfo.packageName
                    binding.clRoot.isSelected = batchAppInfo.isSelected
                    // A new listener replaces the old one on each bind, so a tap never toggles an
                    // item the row used to show.
                    binding.clRoot.setOnClickListener {
                        batchAppInfo.isSelected = !batchAppInfo.isSelected
                        binding.clRoot.isSelected = batchAppInfo.isSelected
                        // The selection lives in the isSelected flags; the activity rebuilds its
                        // selected list from them and enables the submit button.
                        activity.refreshSelectedApps()

                    }
                }
            }

        }
    }
}
