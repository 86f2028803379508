/*
 * Bare phone login screen that calls statusBarMode(true) and closes itself when the back icon is
 * tapped.
 */
package com.lormevio.qygf.ui.act.login

import android.os.Bundle
import com.lormevio.qygf.basic.act.BasicVBActivity
import com.lormevio.qygf.databinding.ActivityLoginPhoneBinding
import app.phone2.setOnClickAction

class LoginPhoneActivity : BasicVBActivity<ActivityLoginPhoneBinding>() {

    override fun onContentInit(savedInstanceState: Bundle?) {
        statusBarMode(true)
        mViewBind.ivBack.setOnClickAction { finish() }
    }

}
