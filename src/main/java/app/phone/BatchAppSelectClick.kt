/*
 * Handles a click by passing the batch operation screen's checked phone instances to the app
 * selection screen. The instances are sorted by user instance name, and the screen gets their
 * codes joined by commas, the first code and the action type.
 */
package app.phone

import android.content.Intent
import android.view.View
import com.lormevio.qygf.bean.res.PhoneInstance
import com.lormevio.qygf.ui.act.PhoneBatchAppOperationActivity
import com.lormevio.qygf.ui.act.PhoneBatchAppSelectActivity
import kotlin.jvm.internal.Lambda

internal class BatchAppSelectClick(
    private val activity: PhoneBatchAppOperationActivity
) : Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(it: View) {
        // Returning here keeps selected.first() below from throwing on an empty list.
        if (activity.checkedInstances.isEmpty()) return
        // The sort fixes the order of the joined codes and which code counts as first: for names B
        // and A, the code of A comes first.
        val selected = activity.checkedInstances.sortedWith(
            Comparator { left: PhoneInstance, right: PhoneInstance ->
                compareValues(left.userInstanceName, right.userInstanceName)
            }
        )
        // The keys are the ones PhoneBatchAppSelectActivity and AppListLoader read.
        activity.startActivity(
            Intent(activity, PhoneBatchAppSelectActivity::class.java)
                .putExtra("extra_action_type", activity.actionType)
                .putExtra("extra_selected_phone_codes", selected.joinToString(",") { phone -> phone.instanceCode })
                .putExtra("extra_first_phone_code", (selected.first()).instanceCode)
        )
    }
}
