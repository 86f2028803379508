package app.phone2

import com.drake.net.Post
import com.lormevio.qygf.bean.EmptyBean
import kotlinx.coroutines.CoroutineScope

/**
 * Changes a phone for a new device without keeping its data ("order/customer-change-bind").
 * type "1" is the change chosen on PhoneChangeActivity (with the picked server room), "2" the quick
 * change of an abnormal phone. The room and the grade are sent only when given. Runs as a block of
 * coroutineScope / scopeNetLife; a failed request throws to the caller.
 */
class QuickPhoneChangeRequest(
    private val type: String,
    private val instanceCode: String,
    private val machineRoomId: Int?,
    private val grade: String?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        scope.Post<List<EmptyBean>>("order/customer-change-bind") {
            addQuery("type", type)
            addQuery("instance_code", instanceCode)
            machineRoomId?.let { addQuery("machine_room_id", it) }
            grade?.let { addQuery("grade", it) }
        }.await()
    }
}
