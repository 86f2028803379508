/*
 * Prepares group control by fetching all instances, making sure login info is loaded, and mapping
 * the helper's codes to their server tokens. It then starts control with the applied master, or
 * shows an error.
 */
package app.phone

import app.phone2.getPhoneList
import app.ui2.GsonUtil
import app.ui2.SharedPrefs
import common.StringUtils
import com.lormevio.qygf.bean.res.LoginInfo
import com.lormevio.qygf.ui.act.NorriNiaBdActivity
import com.lormevio.qygf.utils.helper.PhoneGroupControlHelper

internal suspend fun prepareGroupControlSdk(
    activity: NorriNiaBdActivity,
    accountId: Int?,
    masterServerToken: String,
    uToken: String
) {
    val allInstances = getPhoneList()
    // The fetch suspends, so the activity may have closed meanwhile; stop before touching it.
    if (activity.isFinishing || activity.isDestroyed) return
    if (StringUtils.loginInfo == null) {
        // Falls back to login info cached in preferences as JSON when none is held in memory.
        val cached = SharedPrefs.getInstance().preferences.getString("params_login", null)
        if (cached != null) {
            StringUtils.loginInfo = GsonUtil.fromJson(cached, LoginInfo::class.java)
        }
    }
    // Stops if the logged-in user differs from accountId, including when no login info exists but
    // accountId is non-null.
    if (StringUtils.loginInfo?.userId != accountId) return
    val masterTokenSet = PhoneGroupControlHelper.getAllCodes().toSet()
    val validInstances = allInstances.filter { instance ->
        masterTokenSet.contains(instance.instanceCode) && instance.serverToken.isNotEmpty()
    }
    val tokenMap = validInstances.associate { it.instanceCode to it.serverToken }
    PhoneGroupControlHelper.masterTokens = tokenMap
    val master = PhoneGroupControlHelper.applyMasterToken(masterServerToken)
    if (master == null) {
        activity.showGroupControlError("群控连接信息不完整，请重新选择设备")
    } else {
        activity.startGroupControl(uToken, master)
    }
}
