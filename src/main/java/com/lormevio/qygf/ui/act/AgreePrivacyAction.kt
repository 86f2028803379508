/*
 * Records privacy consent under the key "params_is_agree_privacy", then calls ArrayUtils.init with
 * the application context.
 */
package com.lormevio.qygf.ui.act

import android.app.Application

import com.lormevio.qygf.basic.BasicApp

import app.ui2.SharedPrefs

import sdk.ArrayUtils

object AgreePrivacyAction : () -> Unit {

    override fun invoke() {
        SharedPrefs.getInstance().putBoolean("params_is_agree_privacy", true)
        ArrayUtils.init((BasicApp.context as Application))
    }
}
