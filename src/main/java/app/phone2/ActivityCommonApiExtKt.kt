/*
 * Top-level extensions wrapping the app's HTTP endpoints, each a Net `Post` run inside a coroutine
 * scope tied to a fragment, activity or lifecycle owner. All phone lists come from one
 * "user/user-group-list" request. `getPhoneGroupList` fetches the groups, the other list helpers
 * flatten or pick from their `instanceList`, and `getSortedPhoneList` then orders the result by
 * its `sort` field. Action helpers call their success callback only after `await` returns. On
 * failure, most of them reach a `catch` that toasts, calls `catchResError` or calls an error
 * callback. At startup, `adRequest` either opens the ad screen or falls back to `openLoginOrHome`,
 * which finishes the current activity in every branch.
 */
package app.phone2

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.ui2.CommonDialogs
import com.drake.net.Post
import com.drake.net.exception.ResponseException
import com.drake.net.utils.scope
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeNetLife
import com.drake.net.utils.withDefault
import com.lormevio.qygf.basic.act.BasicActivity
import com.lormevio.qygf.basic.act.BasicNorriNiaActivity
import com.lormevio.qygf.bean.EmptyBean
import com.lormevio.qygf.bean.PhoneConnectInfo
import common.StringUtils
import util.toast
import com.lormevio.qygf.bean.res.AdResponse
import com.lormevio.qygf.bean.res.PhoneGroupInfo
import com.lormevio.qygf.bean.res.PhoneInstance
import com.lormevio.qygf.bean.res.PhoneServerToken
import com.lormevio.qygf.net.error.catchResError
import com.lormevio.qygf.ui.act.AdActivity
import com.lormevio.qygf.ui.act.HomeActivity
import com.lormevio.qygf.ui.act.login.LoginOneKeyActivity
import com.lormevio.qygf.ui.act.login.LoginSetPasswordActivity
import com.sjyaz.qygf.R
import kotlinx.coroutines.CoroutineScope

fun Fragment.activePhoneInstance(instanceCode: String, callBack: () -> Unit) {
    // `await` throws on a failed request, so `callBack` runs only after the activation succeeded;
    // errors skip it and go to `catchResError`.
    scopeDialog {
        Post<List<EmptyBean>>("order/activation-instance") {
            param("instance_code", instanceCode)
        }.await()
        callBack.invoke()
    }.catch {
        catchResError(it)
    }
}

/**
 * 根据用户状态跳转到登录页或者首页
 */
fun BasicActivity.openLoginOrHome() {
    if (StringUtils.isLogin()) {
        // A logged-in user who still needs a password goes to the set-password screen with their
        // phone, or an empty string when `userInfo` is null.
        if (StringUtils.getPasswordConfig().needsPasswordSetup()) {
            LoginSetPasswordActivity.starter.start(this, StringUtils.userInfo?.phone.orEmpty())
        } else {
            HomeActivity.launcher.start(this)
        }
        // Finishing in every branch keeps this entry screen out of the back stack.
        finish()
    } else {
        // 一键登录
        startActivity(Intent(this, LoginOneKeyActivity::class.java))
        finish()
    }
}

/**
 * 请求广告数据
 */
fun BasicActivity.adRequest() {
    scopeNetLife {
        val response = Post<AdResponse?>("index/open-ad").await()
        // A null body or an empty banner means there is no ad to show, so startup continues as if
        // no ad existed.
        if (response != null && response.banner.isNotEmpty()) {
            AdActivity.openActivity(this@adRequest, response.banner, response.url)
            finish()
        } else {
            openLoginOrHome()
        }
    }.catch {
        // Any failure of the ad request also falls back to login/home, so startup never stalls on
        // the ad.
        openLoginOrHome()
    }
}

/**
 * Tracking only: the empty `catch` swallows every error, so callers are never affected by a failed
 * log.
 */
fun LifecycleOwner.gameEventTrack(type: String?, gameId: String) {
    this.scopeNetLife {
        Post<List<EmptyBean>>("game/set-game-log") {
            param("type", type)
            param("game_id", gameId)
        }.await()
    }.catch {
    }
}

suspend fun getPhoneGroupList(
    isShowAuthList: Boolean,
): List<PhoneGroupInfo> = withDefault {
    // The body is deserialized as a mutable list so that it can be filtered in place below.
    Post<MutableList<PhoneGroupInfo>>("user/user-group-list") {
        param("is_show_auth", isShowAuthList)
    }.await().apply {
        // 不显示授权设备
        if (!isShowAuthList)
            // When auth devices are hidden, the group of authorised devices ("-99") is dropped in
            // place.
            removeIf(PhoneGroupNotDefaultFilter.INSTANCE)
    }
}

/**
 * Returns a fresh mutable copy of the matching group's phones, so callers may sort it without
 * touching the group object. An empty list is returned when there are no groups or no id matches.
 */
suspend fun getPhoneListByGroupId(groupId: String, allowAuth: Boolean): MutableList<PhoneInstance> {
    val groupList = getPhoneGroupList(allowAuth)
    if (groupList.isNotEmpty()) {
        // Ids are compared as text, so a `groupId` of "12" matches a group whose numeric id is 12.
        val groupInfo = groupList.firstOrNull { it.groupId.toString() == groupId }
        if (groupInfo != null) {
            return groupInfo.instanceList.toMutableList()
        }
    }
    return ArrayList()
}

/**
 * Every phone of every group (authorised ones included), in the server's order.
 */
suspend fun getPhoneList(): List<PhoneInstance> = withDefault {
    getPhoneGroupList(true).flatMap { it.instanceList }
}

/**
 * The phones of one group; an empty id means all phones.
 */
suspend fun loadGroupPhoneList(groupId: String): List<PhoneInstance> =
    if (groupId.isEmpty()) getPhoneList() else getPhoneListByGroupId(groupId, true)

suspend fun LifecycleOwner.getSortedPhoneList(
    groupId: String = "",
    sort: String = ""
): List<PhoneInstance> {
    val instanceList =
        // 表示全部
        if (groupId.isEmpty()) {
            withDefault {
                getPhoneGroupList(true).flatMap { it.instanceList }.toMutableList()
            }
        } else {
            getPhoneListByGroupId(groupId, true)
        }
    if (instanceList.isEmpty()) {
        return ArrayList()
    }
    // "ASC" orders by `sort` ascending and "DESC" descending; any other value keeps the server
    // order and only logs the list. For example, sort values 3,1,2 become 1,2,3 with ASC and 3,2,1
    // with DESC. `sortWith` is stable, so phones with equal `sort` keep their server order.
    when (sort) {
        "ASC" -> {
            // One element is already sorted, so the comparator is skipped.
            if (instanceList.size > 1) {
                instanceList.sortWith(Comparator { o1, o2 ->
                    if (o1.sort > o2.sort) {
                        1
                    } else if (o1.sort < o2.sort) {
                        -1
                    } else {
                        0
                    }
                })
            }
        }

        "DESC" -> {
            if (instanceList.size > 1) {
                instanceList.sortWith(Comparator { o1, o2 ->
                    if (o1.sort > o2.sort) {
                        -1
                    } else if (o1.sort < o2.sort) {
                        1
                    } else {
                        0
                    }
                })
            }
        }

        else -> {
            android.util.Log.e("getSortedPhoneList", instanceList.toString())
        }
    }
    return instanceList
}

suspend fun CoroutineScope.getPhoneInstanceByCode(
    instanceCode: String,
    callback: (PhoneInstance?) -> Unit
) {
    val instanceList = Post<MutableList<PhoneInstance>>("authorizeapi/authorize-instance-detail") {
        // With an empty code no query is added, and the first instance of whatever the server
        // returns is used.
        if (instanceCode.isNotEmpty()) {
            addQuery("instance_code", instanceCode)
        }
    }.await()
    // An empty result is reported as null rather than thrown. Network errors propagate to the
    // caller's scope.
    if (instanceList.isNotEmpty()) {
        callback.invoke(instanceList.first())
    } else {
        callback.invoke(null)
    }
}

fun BasicActivity.loadPhoneInstances(
    // 返回第一个实例就可以了
    callback: ((PhoneInstance?) -> Unit)
) {
    scopeNetLife {
        // The empty code asks for the unfiltered list, so the callback receives its first
        // instance. Any failure yields null through the `catch`.
        getPhoneInstanceByCode("", callback)
    }.catch {
        callback.invoke(null)
    }
}

fun BasicActivity.getServerToken(
    instanceCode: String,
    errorCallBack: ((String, String?) -> Unit)?,
    successCallBack: ((MutableList<PhoneServerToken>) -> Unit)?
) {
    scopeNetLife {
        val phoneServerTokenList = Post<MutableList<PhoneServerToken>>("order/get-service-token") {
            param("instance_code", instanceCode)
        }.await()
        successCallBack?.invoke(phoneServerTokenList)
    }.catch {
        // For a `ResponseException` the error code is its tag when that tag is a String, otherwise
        // empty. Any other exception gets "-1".
        val errorCode = if (it is ResponseException) {
            (it.tag as? String).orEmpty()
        } else {
            "-1"
        }
        "连接失败[${it.message}]".toast()
        handleError(it)
        errorCallBack?.invoke(errorCode, it.message.orEmpty())
        // The activity closes after every failure, after the error callback has run.
        finish()
    }
}

fun BasicActivity.showFactoryResetDialog(
    instanceCode: String,
    successCallBack: (() -> Unit)? = null
) {
    // The dialog only asks for confirmation; the reset request is left to the positive callback
    // object.
    CommonDialogs.showConfirmDialog(
        this,
        R.drawable.ic_phone_confirm_reset, "恢复出厂设置",
        "恢复出厂设置将清除设备内所有数据，确定要恢复出厂设置吗？",
        positiveCallBack = ResetPhoneNeedConfirmAction(this, instanceCode, successCallBack)
    )
}

fun BasicActivity.restartPhone(
    instanceCode: String,
    successCallBack: (() -> Unit)?,
    errorCallBack: (() -> Unit)?
) {
    scopeNetLife {
        Post<List<EmptyBean>>("order/restart-device") {
            param("instance_code", instanceCode)
        }.await()
        getString(R.string.phone_restart_tip).toast()
        successCallBack?.invoke()
    }.catch {
        // The error callback runs before the error is shown, even when the failure is not a
        // response error.
        errorCallBack?.invoke()
        catchResError(it)
    }
}

fun BasicActivity.showRestartDialog(
    instanceCode: String,
    successCallBack: (() -> Unit)? = null
) {
    CommonDialogs.showConfirmDialog(
        this,
        R.drawable.ic_phone_confirm_restart, "重启设备",
        "确定要重启设备吗？重启设备可能要等待3分钟左右的时间。",
        positiveCallBack = RestartPhoneNeedConfirmAction(this, instanceCode, successCallBack),
    )
}

fun BasicActivity.sendCode(phone: String, action: String, callBack: (() -> Unit)?) {
    // `callBack` runs only after the code was sent and the success toast was shown.
    scopeDialog {
        Post<MutableList<EmptyBean>>("index/send-phone-code") {
            param("phone", phone)
            param("action", action)
        }.await()
        getString(R.string.success_msg_send).toast()
        callBack?.invoke()
    }.catch {
        catchResError(it)
    }
}

suspend fun loadWithDefault(groupId: String, sort: String, page: Int) = withDefault {
    // Runs the auth list task for this group, sort and page on the default dispatcher.
    AuthListTask.run(this, groupId, sort, page, 10)
}

fun BasicNorriNiaActivity<*>.postConnectLog(eventName: String) {
    // Fire-and-forget: the returned string is ignored.
    scope {
        Post<String>("order/stream-pushing") {
            param("event_name", eventName)
        }.await()
    }
}

fun LifecycleOwner.postPhoneConnectInfo(phoneConnectInfo: PhoneConnectInfo) {
    // The whole connection info is sent as its `toString()` text.
    scopeNetLife {
        Post<String>("detect/abnormal-log") {
            param("info", phoneConnectInfo.toString())
        }
    }
}
