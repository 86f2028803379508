/*
 * Loads data for an activity by running three steps in order on the calling coroutine scope.
 */
package norrinia

import androidx.viewbinding.ViewBinding
import app.phone2.getPhoneInstanceByCode
import com.lormevio.qygf.basic.act.BasicNorriNiaActivity
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.initDataCoroutine(activity: BasicNorriNiaActivity<ViewBinding>) {
    // Looks up the phone instance for the activity's current instance code, handing the lookup a
    // ModifyConfirmClickListener bound to the activity, then builds the phone groups and the phone
    // list.
    getPhoneInstanceByCode(activity.instanceCode, ModifyConfirmClickListener(activity))
    BasicNorriNiaActivity.initPhoneGroups(activity)
    BasicNorriNiaActivity.initPhoneList(activity)
}
