/*
 * Handles the clear action of NorriNiaClipBoardDialog by asking for confirmation first; only the
 * positive button changes anything. On confirm it empties the dialog's clipboards list and rebinds
 * the recycler to it. It then makes sure StringUtils.loginInfo is loaded, overwrites the
 * user-keyed stored clipboard with an empty string and refreshes the title. Login info must be
 * loaded before the write because the user id is part of the preference key.
 */
package app.ui

import android.content.Context
import android.view.View
import com.drake.brv.utils.models
import com.lormevio.qygf.bean.res.LoginInfo
import com.sjyaz.qygf.R
import common.StringUtils
import app.ui2.GsonUtil
import app.ui2.SharedPrefs
import app.ui2.CommonDialogs

class ClipboardClearClickHandler(private val fragment: NorriNiaClipBoardDialog) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.context?.let<Context, Unit> { context ->
            CommonDialogs.showConfirmDialog(
                context = context,
                icon = R.drawable.ic_action_tip,
                title = "温馨提示",
                content = "确定清空剪贴板中的所有信息？",
                negativeTxt = "取消",
                positiveTxt = "确定",
                positiveCallBack = {
                    fragment.clipboards.clear()
                    fragment.mViewBind.rvClipboard.models = fragment.clipboards
                    val prefs = SharedPrefs.getInstance()
                    // 登录信息未缓存时从本地存储读取
                    if (StringUtils.loginInfo == null) {
                        val json = SharedPrefs.getInstance().preferences.getString("params_login", null)
                        if (json != null) {
                            StringUtils.loginInfo = GsonUtil.fromJson(json, LoginInfo::class.java)
                        }
                    }
                    prefs.putString(
                        "${StringUtils.loginInfo?.userId}params_clip_board}",
                        ""
                    )
                    fragment.updateTitle()
                }
            )
        }
    }
}
