/*
 * Lets the user edit their profile nickname, sex, birthday and avatar. On start it reads user info
 * from StringUtils, restoring it from the "params_user" JSON in shared preferences when needed,
 * and fills the views. Each editor (name typing, sex dialog, birth picker) stores its value in a
 * pending field and enables the submit button. Submit posts only the non-empty pending fields to
 * "user/save-user-data" while a loading dialog shows. On success it shows a toast and closes the
 * screen.
 */
package com.lormevio.qygf.ui.act.mine

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.WindowManager
import app.avatar.AvatarSelectCallback
import app.avatar.fetchAvatarList
import app.checklink.load
import common.StringUtils
import com.lormevio.qygf.net.error.catchResError
import app.phone.ButtonClickListener
import app.phone2.setOnClickAction
import app.picker.BirthPickerDialog
import util.ToastUtils
import app.ui.AvatarPickerDialog
import app.ui2.CommonDialogs
import app.ui2.GsonUtil
import app.ui2.SexSelectConfirmListener
import app.ui2.SharedPrefs
import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.lormevio.qygf.basic.act.BasicSettingVBActivity
import com.lormevio.qygf.bean.EmptyBean
import com.lormevio.qygf.bean.res.AvatarListRes
import com.lormevio.qygf.bean.res.UserInfo
import com.lormevio.qygf.databinding.ActivityMineModifyMsgBinding
import com.lormevio.qygf.databinding.DialogSexSelectBinding

/**
 * 描述：修改头像 昵称 性别 生日
 */
class MineModifyMsgActivity : BasicSettingVBActivity<ActivityMineModifyMsgBinding>() {

    /**
     * Stays null until the avatar list is available; showAvatarDialog and the avatar click both
     * check it for null.
     */
    var avatarList: AvatarListRes? = null

    //昵称
    var nickname = ""

    //性别
    var sex = ""

    //出生日期
    var birthday = ""

    //头像
    var headImg = ""

    // 头像列表已加载时才弹出选择框
    fun showAvatarDialog() {
        // Copied into a local so that Kotlin can smart-cast it, since a mutable property cannot be
        // smart-cast after a null check.
        val list = avatarList
        if (list != null) {
            AvatarPickerDialog(list, AvatarSelectCallback(this)).show(supportFragmentManager, "avatar")
        }
    }

    override fun onContentInit(savedInstanceState: Bundle?) {
        title("编辑资料")

        // Prefetches the avatar list with an empty callback, so a later avatar tap can often open
        // the picker at once.
        fetchAvatarList { }

        // If the in-memory user info is missing and no JSON is stored, userInfo stays null and the
        // views below receive null or empty values.
        if (StringUtils.userInfo == null) {
            val json = SharedPrefs.getInstance().preferences.getString("params_user", null)
            if (json != null) {
                StringUtils.userInfo = GsonUtil.fromJson(json, UserInfo::class.java)
            }
        }
        val userInfo = StringUtils.userInfo

        mViewBind.apply {
            ivAvatar.load(userInfo?.headImg)
            etName.setText(StringUtils.nullToEmpty(userInfo?.nickName))
            etName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    val content = s.toString()
                    // Any edit enables submit, even one that restores the original text. Clearing
                    // the field leaves nickname as "", which submit then omits.
                    tvSubmit.isEnabled = true
                    nickname = content
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
            // A sex of "0" shows nothing and "1" shows male. Any other value, including null,
            // shows female.
            tvSex.text = when (userInfo?.sex) {
                "0" -> ""
                "1" -> "男"
                else -> "女"
            }
            // The all-zero date is treated as unset and shown empty. A null birthday sets null
            // text.
            tvBirth.text = userInfo?.birthday?.let { if (it == "0000-00-00") "" else it }

            tvSex.setOnClickAction {
                val context = this@MineModifyMsgActivity
                val binding = DialogSexSelectBinding.inflate(LayoutInflater.from(context))
                val builder = CommonDialogs.DialogBuilder(context)
                builder.binding = binding
                builder.setGravity(CommonDialogs.DialogBuilder.Gravity.BOTTOM)
                builder.cancelOnTouchOutside = true
                val dialog = builder.create()
                // The width and the dim flag are set on the window before show, so the bottom
                // sheet spans the full screen width.
                val window = dialog.window
                if (window != null) {
                    val attributes = window.attributes
                    attributes.width = WindowManager.LayoutParams.MATCH_PARENT
                    window.attributes = attributes
                    window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                }
                binding.tvMale.setOnClickListener {
                    // Selects male and clears female, so only one option is ever selected.
                    binding.tvMale.isSelected = true
                    binding.tvFemale.isSelected = false
                }
                binding.tvFemale.setOnClickListener(ButtonClickListener(binding, 3))
                binding.tvConfirm.setOnClickListener(SexSelectConfirmListener(dialog, binding) { text, value ->
                    if ((text as String).isEmpty())
                        return@SexSelectConfirmListener Unit
                    tvSubmit.isEnabled = true
                    tvSex.text = text
                    // sex stores the value given by the listener, not the text shown, and that
                    // value is what gets sent.
                    sex = value as String
                })
                dialog.show()
            }

            tvBirth.setOnClickAction {
                val dialog = BirthPickerDialog(object : BirthPickerDialog.Callback {
                    override fun onResult(date: String) {
                        // Any picked date enables submit and is later sent exactly as the picker
                        // returned it.
                        mViewBind.tvSubmit.isEnabled = true
                        tvBirth.text = date
                        birthday = date
                    }
                })
                dialog.show(this@MineModifyMsgActivity.supportFragmentManager, "date")
            }

            ivAvatar.setOnClickAction {
                // When the list has not loaded yet, it is fetched first and the picker opens from
                // the fetch callback.
                if (avatarList == null) {
                    fetchAvatarList {
                        showAvatarDialog()
                    }
                } else {
                    showAvatarDialog()
                }
            }
            tvSubmit.setOnClickAction {
                // scopeDialog shows a loading dialog while the request runs.
                scopeDialog {
                    Post<MutableList<EmptyBean>>("user/save-user-data") {
                        // Empty-string fields are skipped, so untouched fields are not sent. For
                        // example, if only the birthday changed, the query carries only birthday.
                        if (nickname != "") {
                            addQuery("nickName", nickname)
                        }
                        if (sex != "") {
                            addQuery("sex", sex)
                        }
                        if (birthday != "") {
                            addQuery("birthday", birthday)
                        }
                        if (headImg != "") {
                            addQuery("headImg", headImg)
                        }
                    }.await()
                    // This runs only if await returned without throwing.
                    ToastUtils.show("保存成功")
                    finish()
                }.catch {
                    // A failed request goes here instead, and the screen stays open so the user
                    // can retry.
                    catchResError(it)
                }
            }
        }
    }

    companion object
}
