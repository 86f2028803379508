/*
 * Runs the activity's phone group request inside withDefault, suspending the caller until it
 * returns.
 */
package app.phone

import com.drake.net.utils.withDefault
import com.lormevio.qygf.ui.act.CloudSpacePhoneManagerActivity
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.`initDataCoroutine`(activity: CloudSpacePhoneManagerActivity) {
    withDefault { activity.requestPhoneGroup() }
}
