/*
 * Collects a real name and ID number, checks the number's format and posts both to
 * user/certification. On success it marks the current user as identified, saves them and closes.
 * Submit is enabled only while both fields are non-empty. On open, a user already identified sees
 * the stored values locked, with submit and tips hidden; that user is read from memory or, failing
 * that, from preferences.
 */
package com.lormevio.qygf.ui.act

import common.StringUtils
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.lormevio.qygf.basic.act.BasicVBActivity
import com.lormevio.qygf.bean.EmptyBean
import com.lormevio.qygf.bean.res.UserInfo
import com.lormevio.qygf.databinding.ActivityCertificationBinding
import app.phone2.setOnClickAction
import com.lormevio.qygf.net.error.catchResError
import app.phone.ChineseInputFilter
import util.toast
import app.ui2.GsonUtil
import app.ui2.SharedPrefs
import java.util.Locale

class CertificationActivity : BasicVBActivity<ActivityCertificationBinding>() {

    /**
     * Called by both text watchers on every change; the text is not trimmed, so a field holding
     * only spaces still enables submit.
     */
    fun updateSubmitState() {
        val name = mViewBind.etName.text.toString()
        val idCard = mViewBind.etIdCard.text.toString()
        mViewBind.tvSubmit.isEnabled = name.isNotEmpty() && idCard.isNotEmpty()
    }

    override fun onContentInit(savedInstanceState: Bundle?) {
        statusBarMode(false)

        mViewBind.ivBack.setOnClickAction {
            finish()
        }


        // Assigning the array replaces any input filters the field already had.
        mViewBind.etIdCard.filters = arrayOf(ChineseInputFilter.INSTANCE)



        mViewBind.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // Only this callback acts; the other two are required by TextWatcher and left empty.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateSubmitState()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        mViewBind.etIdCard.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateSubmitState()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        mViewBind.tvSubmit.setOnClickAction {
            val idCard = mViewBind.etIdCard.text.toString()
            val name = mViewBind.etName.text.toString()

            // 15-digit or 18-digit ID number, the last digit of the latter may be X
            val pattern = Regex("(^\\d{15}\$)|(^\\d{17}([0-9]|X)\$)")
            // Upper-casing lets a lowercase x pass: "12345678901234567x" becomes 17 digits plus X
            // and matches, while a 16-digit entry fails and the click ends with no request and no
            // message.
            if (!pattern.matches(idCard.uppercase(Locale.getDefault()))) {
                return@setOnClickAction
            }

            // scopeDialog shows a dialog while the block runs; if the post fails, await throws, so
            // the toast, flag update and finish are skipped and the error goes to catchResError.
            scopeDialog {
                Post<List<EmptyBean>>("user/certification") {
                    addQuery("realName", name)
                    addQuery("idNumber", idCard)
                }.await()

                "认证成功".toast()

                // If currentUser is null nothing is saved, but the screen still closes.
                val userInfo = StringUtils.currentUser
                userInfo?.identityFlag = true
                userInfo?.let {
                    StringUtils.saveUserInfo(it)
                }
                finish()
            }.catch {
                catchResError(it)
            }
        }

        // Fall back to the user stored in preferences when none is cached in memory
        var userInfo = StringUtils.cachedUserInfo
        if (userInfo == null) {
            // The stored JSON is parsed into UserInfo and written back to cachedUserInfo, so the
            // next open finds it in memory.
            val userInfoJsonStr =
                SharedPrefs.getInstance().preferences.getString("params_user", null)
            userInfoJsonStr?.let {
                userInfo = GsonUtil.fromJson(
                    userInfoJsonStr,
                    UserInfo::class.java
                )
                StringUtils.cachedUserInfo = userInfo
            }
        }

        userInfo?.let {
            if (it.identityFlag) {
                // These setText calls fire the watchers added above, but the submit button they
                // would enable is hidden right after.
                mViewBind.etName.setText(it.name)
                mViewBind.etIdCard.setText(it.idcard)
                mViewBind.etName.isEnabled = false
                mViewBind.etIdCard.isEnabled = false
                mViewBind.tvSubmit.visibility = View.GONE
                mViewBind.tvTip1.visibility = View.GONE
                mViewBind.tvTip2.visibility = View.GONE
            }
        }

    }

    companion object {
        fun launch(context: Context) =
            context.startActivity(Intent(context, CertificationActivity::class.java))
    }
}
