/*
 * Takes the sort option chosen in the popup and requests the activity's phone list again with it.
 */
package app.phone

import com.lormevio.qygf.ui.act.PhoneGroupAddPhoneActivity

class PhoneGroupSortCallback(
    private val activity: PhoneGroupAddPhoneActivity
) : (String) -> Unit {

    override fun invoke(sort: String) {
        with(PhoneGroupAddPhoneActivity) {
            activity.requestPhoneList(sort = sort)
        }
    }
}
