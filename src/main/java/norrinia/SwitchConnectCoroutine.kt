/*
 * Looks up the phone instance again by the activity's current instance code, passing a
 * ModifyConfirmClickListener bound to the activity. It skips the group and list setup that
 * initDataCoroutine does.
 */
package norrinia

import androidx.viewbinding.ViewBinding
import app.phone2.getPhoneInstanceByCode
import com.lormevio.qygf.basic.act.BasicNorriNiaActivity
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.switchConnectCoroutine(activity: BasicNorriNiaActivity<ViewBinding>) {
    getPhoneInstanceByCode(
        activity.instanceCode,
        ModifyConfirmClickListener(activity)
    )
}
