/*
 * Redeems cloud phone codes, either as new devices or as time added to devices already owned,
 * picked by the two mode tabs. The user types or pastes codes. In new mode they may pick a pool
 * chip; in renew mode they pick devices, which come back through onActivityResult. Verify posts
 * the codes to order/judge-use-cdk and shows which codes are usable. Confirming that dialog posts
 * only those codes to order/batch-use-cdk and then shows a success dialog. selectedPoolId,
 * selectedInstances and the tabs' selected state are read when the requests are built, so they
 * must be set before verify is tapped.
 */
package com.lormevio.qygf.ui.act

import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.core.view.doOnPreDraw
import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeNetLife
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.lormevio.qygf.basic.act.BasicTitleVBActivity
import com.lormevio.qygf.bean.res.PhoneCdkUseRes
import com.lormevio.qygf.bean.res.PhoneCdkVerifyRes
import com.lormevio.qygf.bean.res.PhoneInstance
import com.lormevio.qygf.bean.res.PhonePoolInfo
import com.lormevio.qygf.databinding.ActivityPhoneCdkBinding
import com.lormevio.qygf.databinding.DialogCdkLoadingBinding
import com.lormevio.qygf.databinding.DialogCdkVerifyResultBinding
import com.lormevio.qygf.databinding.DialogPhoneCdkUsedSuccessBinding
import com.lormevio.qygf.databinding.ItemPhonePoolBinding
import com.lormevio.qygf.net.error.catchResError
import com.sjyaz.qygf.R
import app.ui2.CommonDialogs
import app.ui2.GsonUtil
import app.checklink.loadPhoneIcon
import kotlinx.coroutines.delay
import util.dp2px
import app.phone.loadPools
import app.phone2.setOnClickAction
import app.phone2.setVisible

/**
 * 云手机卡密
 */
class PhoneCdkActivity : BasicTitleVBActivity<ActivityPhoneCdkBinding>() {

  /**
   * Pool sent as pool_id, only in new mode; null means no pool is chosen. Tapping a pool chip
   * toggles it.
   */
  var selectedPoolId: String? = null
  /**
   * Devices returned by the multi-select screen; their ids are joined into instanceCode only when
   * redeeming in renew mode.
   */
  private var selectedInstances: List<PhoneInstance> = ArrayList()
  /**
   * Source of the pool chips; while it is empty the pool section stays hidden in both modes.
   */
  var phonePoolList: List<PhonePoolInfo> = emptyList()

  override fun onContentInit(savedInstanceState: Bundle?) {
    ImmersionBar.with(this).statusBarDarkFont(true).keyboardEnable(true).init()
    title("兑换云手机")
    rightIcon(R.drawable.ic_mine_cdk_record) {
      startActivity(Intent(this@PhoneCdkActivity, PhoneCdkRecordActivity::class.java))
    }

    with(mViewBind) {
      // tvNew's selected state is the mode flag read later: selected gives type "1" (new),
      // unselected gives type "2" (renew).
      tvNew.isSelected = true
      tvNew.setOnClickListener {
        tvNew.isSelected = true
        tvRenew.isSelected = false
        clPhonePool.setVisible(phonePoolList.isNotEmpty())
      }
      tvRenew.setOnClickListener {
        tvRenew.isSelected = true
        tvNew.isSelected = false
        clPhonePool.setVisible(false)
      }

      tvPhoneSelect.setOnClickAction {
        val intent = Intent(this@PhoneCdkActivity, PhoneGradeMultiSelectActivity::class.java)
        intent.putExtra("launchForResult", true)
        // onActivityResult reads the returned device list when the result code is 110.
        startActivityForResult(intent, 110)
      }

      etCdk.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
          // Swaps the side button's role: with text it clears the field; when the field is
          // emptied, the paste listener must be bound again because the clear listener replaced
          // it.
          val hasText = s.toString().isNotEmpty()
          tvVerify.isEnabled = hasText
          if (hasText) {
            ivPaste.setImageResource(R.drawable.ic_common_clear)
            ivPaste.setOnClickAction { etCdk.setText("") }
          } else {
            ivPaste.setImageResource(R.drawable.ic_cdk_paste)
            bindPasteAction(mViewBind)
          }
        }
        override fun afterTextChanged(s: Editable?) {}
      })

      // Initial paste binding, since the watcher only runs once the text changes.
      bindPasteAction(mViewBind)

      tvVerify.setOnClickAction {
        // Full-screen transparent loading dialog that cannot be dismissed by touch, so input is
        // blocked until the verify call ends.
        val loadingBinding = DialogCdkLoadingBinding.inflate(LayoutInflater.from(this@PhoneCdkActivity))
        val loadingDialog = CommonDialogs.DialogBuilder(this@PhoneCdkActivity).apply {
          binding = loadingBinding
          setGravity(CommonDialogs.DialogBuilder.Gravity.CENTER)
          cancelOnTouchOutside = false
        }.create()
        loadingDialog.window?.let { dialogWindow ->
          val attributes = dialogWindow.attributes
          attributes.width = WindowManager.LayoutParams.MATCH_PARENT
          attributes.height = WindowManager.LayoutParams.MATCH_PARENT
          dialogWindow.attributes = attributes
          dialogWindow.setBackgroundDrawableResource(R.color.transparent)
        }
        loadingDialog.show()

        scopeNetLife {
          // Each line has all whitespace removed, blank lines are dropped, and the rest are
          // comma-joined, e.g. "AB C\n\n D1" becomes "ABC,D1".
          val oldCdk = etCdk.text.toString().split("\n")
            .map { it.replace("\\s".toRegex(), "") }
            .filter { it.isNotEmpty() }
            .joinToString(",")
          val type = if (tvNew.isSelected) "1" else "2"
          val poolId = if (type == "1" && selectedPoolId != null) selectedPoolId else null
          val res = Post<PhoneCdkVerifyRes>("order/judge-use-cdk") {
            addQuery("cdk", oldCdk)
            addQuery("type", type)
            if (poolId != null) addQuery("pool_id", poolId)
          }.await()
          loadingDialog.dismiss()

          // The loading dialog is already gone, so an empty usable list ends the flow with no
          // further UI.
          if (res.cdk.isEmpty()) return@scopeNetLife

          // totalCount is the number of submitted codes and count the number the server accepted,
          // e.g. 3 submitted and 2 usable fill the tip with "3" and "2".
          val totalCount = oldCdk.split(",").size
          val count = res.cdk.size

          // Runs only when the verify dialog is confirmed, and redeems just the codes the server
          // returned as usable, not the raw input.
          val positiveAction = {
            scopeDialog {
              val availableCdk = if (res.cdk.size > 1) res.cdk.joinToString(",") else res.cdk.first()
              Post<PhoneCdkUseRes>("order/batch-use-cdk") {
                addQuery("cdk", availableCdk)
                addQuery("type", type)
                if (poolId != null) addQuery("pool_id", poolId)
                if (type == "2") addQuery("instanceCode", selectedInstances.joinToString(",") { it.id })
              }.await()
              delay(1000)
              val successBinding = DialogPhoneCdkUsedSuccessBinding.inflate(LayoutInflater.from(this@PhoneCdkActivity))
              val successDialog = CommonDialogs.DialogBuilder(this@PhoneCdkActivity).apply {
                binding = successBinding
                setGravity(CommonDialogs.DialogBuilder.Gravity.CENTER)
                cancelOnTouchOutside = true
              }.create()
              successBinding.tvStatusTitle.text = if (type == "1") "云手机兑换成功" else "云手机续时成功"
              successBinding.ivClose.setOnClickAction { successDialog.dismiss() }
              successBinding.tvPositive.setOnClickListener {
                successDialog.dismiss()
                // Confirming success leaves this screen for home.
                HomeActivity.backToHome(this@PhoneCdkActivity)
              }
              successDialog.show()
            }.catch {
              catchResError(it)
            }
          }

          val verifyBinding = DialogCdkVerifyResultBinding.inflate(LayoutInflater.from(this@PhoneCdkActivity))
          val verifyDialog = CommonDialogs.DialogBuilder(this@PhoneCdkActivity).apply {
            binding = verifyBinding
            setGravity(CommonDialogs.DialogBuilder.Gravity.CENTER)
            cancelOnTouchOutside = true
          }.create()

          verifyBinding.tvTipContent.text = getString(
            R.string.tip_cdk_verify_result_dialog,
            totalCount.toString(),
            count.toString()
          )
          val cdkDisplay = verifyBinding.tvCdkContent
          // One usable code per line.
          cdkDisplay.text = when {
            res.cdk.isEmpty() -> ""
            res.cdk.size == 1 -> res.cdk[0]
            else -> res.cdk.joinToString("\n")
          }

          // Prefer the decor view height, fall back to the screen height before layout
          val decorHeight = this@PhoneCdkActivity.window?.decorView?.height?.takeIf { it > 0 }
          val screenHeight = decorHeight ?: this@PhoneCdkActivity.resources.displayMetrics.heightPixels
          // Caps the code list to the screen height less 280dp for the rest of the dialog, but
          // never below 56dp. For example, a 2000px screen at density 3 gives 2000 - 840 = 1160px;
          // a 1000px screen gives 160, which is raised to 168.
          val offset = screenHeight - 280.dp2px()
          val minHeight = 56.dp2px()
          cdkDisplay.maxHeight = if (offset < minHeight) minHeight else offset
          cdkDisplay.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
          // The list scrolls inside the capped height instead of growing the dialog.
          cdkDisplay.movementMethod = ScrollingMovementMethod.getInstance()
          cdkDisplay.isVerticalScrollBarEnabled = true
          val root = verifyBinding.root
          // If the laid-out dialog is still taller than the screen, the list shrinks by the
          // overflow: root 2100, screen 2000 and list 900 give a new maxHeight of 800.
          root.doOnPreDraw {
            if (root.height > screenHeight) {
              verifyBinding.tvCdkContent.maxHeight =
                verifyBinding.tvCdkContent.height - (root.height - screenHeight)
            }
          }

          verifyBinding.tvNegative.setOnClickListener { verifyDialog.dismiss() }
          verifyBinding.tvPositive.setOnClickListener {
            verifyDialog.dismiss()
            positiveAction()
          }
          verifyDialog.show()
        }.catch { error ->
          loadingDialog.dismiss()
          catchResError(error)
        }
      }

      clTitle.setOnClickAction {
        // Rotation is relative (±90), so repeated taps alternate the arrow between its two
        // positions along with the content.
        val isShow = flContent.visibility == View.VISIBLE
        flContent.setVisible(!isShow)
        ivArrow.animate()
          .rotationBy(if (isShow) -90f else 90f)
          .setDuration(200)
          .start()
      }
    }

    // The extra "type" of "2" opens in renew mode; performClick runs the same listener, which also
    // hides the pool section.
    if (intent.getStringExtra("type") == "2") {
      mViewBind.tvRenew.performClick()
    }

    // Pools are requested only when none are held yet.
    if (phonePoolList.isEmpty()) {
      scopeNetLife {
        loadPools(this@PhoneCdkActivity)
      }.catch {
        catchResError(it)
      }
    }
  }

  private fun bindPasteAction(binding: ActivityPhoneCdkBinding) {
    binding.ivPaste.setOnClickAction {
      val cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
      // Only plain-text clips are used; the first item's text replaces the field content, which
      // then triggers the text watcher.
      if (cm.hasPrimaryClip() && cm.primaryClipDescription?.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN) == true) {
        val clipData = cm.primaryClip
        if (clipData != null && clipData.itemCount > 0) {
          binding.etCdk.setText(clipData.getItemAt(0).text)
        }
      }
    }
  }

  /**
   * Rebuilds every chip from phonePoolList. Each tap re-renders the whole list, so at most one
   * chip shows as selected.
   */
  fun renderPhonePool() {
    mViewBind.flPhonePool.removeAllViews()
    for (pool in phonePoolList) {
      val itemBinding = ItemPhonePoolBinding.inflate(layoutInflater, mViewBind.flPhonePool, false)
      itemBinding.root.text = pool.name
      itemBinding.root.isSelected = selectedPoolId == pool.id
      itemBinding.root.setOnClickListener {
        // Tapping the selected chip clears the selection.
        selectedPoolId = if (selectedPoolId == pool.id) null else pool.id
        renderPhonePool()
      }
      mViewBind.flPhonePool.addView(itemBinding.root)
    }
    updatePhonePoolVisibility()
  }

  /**
   * Same rule as the new-mode tab: pools show only in new mode and only when some exist.
   */
  fun updatePhonePoolVisibility() {
    mViewBind.clPhonePool.setVisible(mViewBind.tvNew.isSelected && phonePoolList.isNotEmpty())
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if (resultCode == 110) {
      val phoneListJson = data?.getStringExtra("phoneList")
      // The extra "phoneList" holds a JSON list of PhoneInstance; a missing or empty list leaves
      // the previous selection unchanged.
      if (phoneListJson != null && phoneListJson.isNotEmpty()) {
        val phoneInstances = GsonUtil.gson.fromJson<List<PhoneInstance>>(
          phoneListJson,
          object : TypeToken<List<PhoneInstance>>() {}.type
        )
        if (phoneInstances.isNotEmpty()) {
          mViewBind.clPhoneSelect.isSelected = true
          mViewBind.tvPhoneSelect.text = "已选择设备"
          mViewBind.tvName.text = phoneInstances.first().userInstanceName
          mViewBind.ivIcon.loadPhoneIcon(phoneInstances.first())
          // One device gives "1台设备"; three give "等3台设备", with the prefix marking that more than
          // the named device is selected.
          mViewBind.tvMsg.text =
            "${if (phoneInstances.size > 1) "等" else ""}%s台设备".format(phoneInstances.size.toString())
          // Replaces any earlier selection entirely rather than adding to it.
          selectedInstances = phoneInstances
        }
      }
    }
  }

  companion object {
    fun start(context: Context) {
      context.startActivity(Intent(context, PhoneCdkActivity::class.java))
    }

    /**
     * Same as start, under another name.
     */
    fun launch(context: Context) = start(context)
  }
}
