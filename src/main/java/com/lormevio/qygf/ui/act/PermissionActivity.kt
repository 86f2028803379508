/*
 * Hosts the permission screen and, on first launch, the privacy agreement dialogs. onContentInit
 * shows the agreement when AgreementSpanHelper reports no consent, and wires the screen buttons.
 * Declining the agreement opens a second dialog that can either close the activity or reopen the
 * agreement, and accepting it runs AgreePrivacyAction. The positive button either goes straight to
 * adRequest or, for "others" channels, asks for PhonePermissions through LogFormat. LogFormat then
 * reports back through the PermissionCallbacks overrides, which lead to afterPermissionGranted.
 */
package com.lormevio.qygf.ui.act

import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.TextView

import app.helper.AgreementSpanHelper
import app.helper.PhonePermissions
import app.helper.UpdateNotifier
import app.phone.AppActiveUploader
import app.phone2.adRequest
import app.phone2.setOnClickAction
import app.ui2.ActionClickListener
import app.ui2.ChannelUtil
import app.ui2.CommonDialogs
import app.ui2.DialogButtonClickListener
import app.ui2.DialogCallbackClickListener
import app.ui2.DialogCloseClickListener
import app.ui2.SharedPrefs

import com.nortetec.play.DelayedTasks
import com.lormevio.qygf.basic.act.BasicVBActivity
import com.lormevio.qygf.databinding.ActivityPermissionBinding
import com.lormevio.qygf.databinding.DialogPrivacyBinding
import com.lormevio.qygf.databinding.DialogPrivacyNotAgreeBinding
import com.sjyaz.qygf.R

import util.ToastUtils

import permission.LogFormat

class PermissionActivity : BasicVBActivity<ActivityPermissionBinding>(), LogFormat.PermissionCallbacks {

    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun onContentInit(savedInstanceState: Bundle?) {
        statusBarMode(false)
        // Applies the agreement links to the tip's own text, so the links match the text already
        // in the layout.
        AgreementSpanHelper.applyAgreementLinks(this, mViewBind.tvPermissionTip.text.toString(), mViewBind.tvPermissionTip)
        if (!AgreementSpanHelper.isAgreedPrivacy()) {
            showPrivacyAgreement()
        }
        mViewBind.tvNegative.setOnClickAction {
            finish()
        }
        mViewBind.ivBack.setOnClickAction {
            finish()
        }

        mViewBind.tvPositive.setOnClickAction {
            // Channels other than "others" skip the runtime permission request and only call
            // adRequest and store the requested flag.
            if(!ChannelUtil.isOthers()) {
                adRequest()
                SharedPrefs.getInstance().putBoolean("params_requested_permission", true)
            }else {
                // Copies PhonePermissions.permissions into a new mutable list and asks for them
                // with request code 1, with rationale and button texts from resources.
                LogFormat.requestPermissions(this, mutableListOf<String>().apply { addAll(PhonePermissions.permissions) }, 1,
                    rationale = getString(R.string.rationale_ask),
                    positiveButton = getString(android.R.string.ok),
                    negativeButton = getString(android.R.string.cancel)
                )
            }
        }
    }

    /**
     * Builds a new, non-cancelable dialog on each call, so reopening it from the decline dialog
     * never reuses an old instance.
     */
    fun showPrivacyAgreement() {
        CommonDialogs.DialogBuilder(this)
            .setBinding(DialogPrivacyBinding.inflate(LayoutInflater.from(this)))
            .setGravity(CommonDialogs.DialogBuilder.Gravity.CENTER)
            .setCancelOnTouchOutside(false)
            .create().apply {
                AgreementSpanHelper.applyAgreementLinks(
                    context = this@PermissionActivity,
                    fullContent = findViewById<TextView>(R.id.tvPrivacyContent).text.toString(),
                    tv = findViewById(R.id.tvPrivacyContent)
                )
                // Screen width minus a 36dp margin, wrapped height, dimmed background
                window?.let { dialogWindow ->
                    val attributes = dialogWindow.attributes
                    // For example, if dp2px(36) returns 108 on a 1080-pixel-wide screen, the
                    // dialog is 972 pixels wide.
                    attributes.width = this@PermissionActivity.resources.displayMetrics.widthPixels - ToastUtils.dp2px(36)
                    attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
                    dialogWindow.attributes = attributes
                    dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                }
                // Declining does not record anything; it opens a second dialog that the user must
                // answer.
                findViewById<TextView>(R.id.tvNegative).setOnClickListener(DialogCallbackClickListener(this, {
                    CommonDialogs.DialogBuilder(this@PermissionActivity)
                        .setBinding(DialogPrivacyNotAgreeBinding.inflate(LayoutInflater.from(this@PermissionActivity)))
                        .setGravity(CommonDialogs.DialogBuilder.Gravity.CENTER)
                        .setCancelOnTouchOutside(false)
                        .create().apply {
                            // Uses the same width, height and dimming as the agreement dialog.
                            window?.let { dialogWindow ->
                                val attributes = dialogWindow.attributes
                                attributes.width = this@PermissionActivity.resources.displayMetrics.widthPixels - ToastUtils.dp2px(36)
                                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
                                dialogWindow.attributes = attributes
                                dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                            }
                            // finish() resolves to the activity here, so this button leaves the
                            // permission screen.
                            findViewById<TextView>(R.id.tvNegative).setOnClickListener(
                                ActionClickListener(this, { finish() }, 0)
                            )
                            findViewById<TextView>(R.id.tvPositive).setOnClickListener(
                                DialogButtonClickListener(this, {
                                    // Calls showPrivacyAgreement again, so the user can loop
                                    // between the two dialogs until they accept or leave.
                                    showPrivacyAgreement()
                                }, 0)
                            )
                            show()
                        }
                }, 0))
                // Accepting hands AgreePrivacyAction to the listener, which stores the consent
                // flag and initialises ArrayUtils.
                findViewById<TextView>(R.id.tvPositive).setOnClickListener(
                    DialogCloseClickListener(this, AgreePrivacyAction, 1)
                )
                show()
            }
    }

    /**
     * Passes the result to LogFormat with this activity as the callbacks, which is how
     * onPermissionsGranted and onPermissionsDenied get called.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        LogFormat.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(perms: List<String>) {
        // Continues only when the hasPermissions check passes for every entry in
        // PhonePermissions.permissions; a partial grant does nothing here.
        if (LogFormat.hasPermissions(this, *PhonePermissions.permissions.toTypedArray())) {
            afterPermissionGranted()
        }
    }

    /**
     * A denial takes the same path as a full grant, so the flow goes on without the permissions.
     */
    override fun onPermissionsDenied(perms: List<String>) {
        afterPermissionGranted()
    }

    fun afterPermissionGranted(){
        // The callback is assigned before either branch, so it is already set when notifyCallback
        // runs.
        UpdateNotifier.callback = AppActiveUploader
        // With no message and sdkReady false, DelayedTasks.delayedRunnable is posted on
        // mainHandler with a 2000 ms delay; otherwise the callback is notified at once.
        if (UpdateNotifier.message.isEmpty() && !UpdateNotifier.sdkReady) {
            UpdateNotifier.mainHandler.postDelayed(DelayedTasks.delayedRunnable, 2000)
        } else {
            UpdateNotifier.notifyCallback()
        }
        adRequest()
        // Stores the same flag as the non-"others" branch of the positive button, so both paths
        // leave the same record.
        SharedPrefs.getInstance().putBoolean("params_requested_permission", true)
    }
}
