/*
 * Fills the about-us page with a title, the version and app name, and turns the privacy text into
 * agreement links.
 */
package com.lormevio.qygf.ui.act.setting

import android.os.Bundle

import app.phone2.getVersionName
import app.helper.AgreementSpanHelper

import com.lormevio.qygf.basic.act.BasicSettingVBActivity
import com.lormevio.qygf.databinding.ActivitySettingAboutUsBinding

class SettingAboutUsActivity :
    BasicSettingVBActivity<ActivitySettingAboutUsBinding>() {

    companion object {
    }

    override fun onContentInit(savedInstanceState: Bundle?) {
        title("关于我们")

        mViewBind.tvVersionName.text = "当前版本：v${getVersionName()}"
        mViewBind.tvAppName.text = this.getString(com.drake.brv.R.string.app_name)
        // The helper is given the view's current text together with the view, so that text must
        // already be set from the layout.
        AgreementSpanHelper.applyAgreementLinks(
            this, mViewBind.tvPrivacy.text.toString(), mViewBind.tvPrivacy
        )
    }
}
