/*
 * Lists the saved login accounts and lets the user switch to one, delete one or add one. Every
 * resume rebuilds the list. The current login is stored first, then one row is inflated per saved
 * account, and the row whose user id matches the logged-in user is marked current. A switch runs
 * inside a dialog-backed scope, and the `switching` flag keeps other taps from starting a second
 * action until the switch finishes. A delete is confirmed in a dialog, which then removes the
 * account and rebuilds the list.
 */
package com.lormevio.qygf.ui.act.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.Toast
import com.drake.net.utils.scopeDialog
import com.lormevio.qygf.basic.act.BasicTitleVBActivity
import com.lormevio.qygf.bean.res.SavedLoginAccount
import com.lormevio.qygf.bean.res.UserInfo
import com.lormevio.qygf.databinding.ActivityAccountSwitchBinding
import com.lormevio.qygf.databinding.DialogAccountDeleteBinding
import com.lormevio.qygf.databinding.ItemAccountSwitchBinding
import com.lormevio.qygf.ui.act.login.LoginOneKeyActivity
import com.lormevio.qygf.utils.helper.AccountSwitchHelper
import app.checklink.load
import common.StringUtils
import app.phone2.setOnClickAction
import app.phone2.setVisible
import app.ui2.CommonDialogs
import app.ui2.GsonUtil
import app.ui2.SharedPrefs
import kotlin.math.min

class AccountSwitchActivity : BasicTitleVBActivity<ActivityAccountSwitchBinding>() {

    // Set while an account switch is running; blocks the other actions on this screen
    var switching = false

    override fun onContentInit(savedInstanceState: Bundle?) {
        title("切换账号")
        statusBarMode(false)
        setTopGradientBg()
        mViewBind.tvAddAccount.setOnClickAction {
            if (!switching) {
                LoginOneKeyActivity.start(this, "", "添加账号", "")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Rebuilding on resume makes an account added through the login screen appear when the
        // user comes back.
        refreshAccounts()
    }

    private fun refreshAccounts() {
        // The active login is stored before the list is read, so it can appear among the rows.
        AccountSwitchHelper.saveAccount(StringUtils.loginInfo, StringUtils.userInfo)
        // The list is rebuilt on each resume, switch and delete, so old rows are cleared to avoid
        // duplicates.
        mViewBind.llAccounts.removeAllViews()
        AccountSwitchHelper.getAccounts().forEach { account ->
            val item = ItemAccountSwitchBinding.inflate(layoutInflater, mViewBind.llAccounts, false)
            // The logged-in user is read back from preferences when it is not cached yet
            if (StringUtils.userInfo == null) {
                val json = SharedPrefs.getInstance().preferences.getString("params_user", null)
                if (json != null) {
                    StringUtils.userInfo = GsonUtil.fromJson(json, UserInfo::class.java)
                }
            }
            // For example, a saved userId of 1001 and a logged-in id of 1001 make that row
            // current. If no user info could be loaded, no row is current.
            val current = account.userId == StringUtils.userInfo?.id

            item.root.isSelected = current
            item.tvUserId.text = "id${account.userId}"
            item.tvPhone.text = account.phone
            // An empty headImg falls back to the default avatar drawable.
            item.ivAvatar.load(account.headImg.ifEmpty { com.sjyaz.qygf.R.drawable.ic_mine_avatar })
            item.tvCurrent.setVisible(current)
            // The current account shows no delete icon, so it cannot be removed here.
            item.ivDelete.setVisible(!current)

            item.root.setOnClickAction {
                // Taps on the current row, and taps made while a switch is running, are ignored.
                if (!current && !switching) {
                    switching = true
                    // The finally step clears `switching` on both success and failure, so the
                    // screen unlocks either way.
                    scopeDialog { switchAccountTask(account) }
                        .catch { onSwitchError(it, account) }
                        .finally { onSwitchFinally() }
                }
            }

            item.ivDelete.setOnClickAction {
                if (!switching) {
                    showDeleteDialog(account)
                }
            }

            mViewBind.llAccounts.addView(item.root)
        }
    }

    private suspend fun switchAccountTask(account: SavedLoginAccount) {
        // The list is rebuilt after the switch so the current marker and delete icons follow the
        // new account.
        AccountSwitchHelper.switchTo(account)
        refreshAccounts()
    }

    private fun onSwitchError(throwable: Throwable, account: SavedLoginAccount) {
        // When the error has no message, the account's user id is shown instead.
        Toast.makeText(this, "切换身份失败: ${throwable.message ?: account.userId}", Toast.LENGTH_SHORT).show()
    }

    private fun onSwitchFinally() {
        switching = false
    }

    private fun showDeleteDialog(account: SavedLoginAccount) {
        val binding = DialogAccountDeleteBinding.inflate(LayoutInflater.from(this))
        val builder = CommonDialogs.DialogBuilder(this)
        builder.binding = binding
        builder.setGravity(CommonDialogs.DialogBuilder.Gravity.CENTER)
        builder.cancelOnTouchOutside = true
        val dialog = builder.create()
        val window = dialog.window
        if (window != null) {
            val attributes = window.attributes
            // The width is the smaller of dp340 and the screen width less dp36, so on narrow
            // screens the dialog keeps a side margin.
            attributes.width = min(
                resources.getDimensionPixelSize(com.sjyaz.qygf.R.dimen.dp340),
                resources.displayMetrics.widthPixels - resources.getDimensionPixelSize(com.sjyaz.qygf.R.dimen.dp36)
            )
            attributes.dimAmount = 0.6f
            window.attributes = attributes
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        binding.tvNegative.setOnClickListener { dialog.dismiss() }
        binding.tvPositive.setOnClickListener {
            dialog.dismiss()
            // The dialog closes before the account is removed, and the rows are rebuilt without
            // it.
            AccountSwitchHelper.removeAccount(account.userId)
            refreshAccounts()
        }
        dialog.show()
    }

}
