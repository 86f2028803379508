/*
 * Per-flavor hooks: the WeChat notice is off by default, and adding a phone opens PhoneCdkActivity
 * unless overridden.
 */
package com.lormevio.qygf.bean

import android.content.Context
import com.lormevio.qygf.ui.act.PhoneCdkActivity

/**
 * 以下属性 具体由风格类控制
 */
abstract class AbstractFlavorStrategy {
    /**
     * 是否显示微信公众号提醒
     */
    open fun isShowWeChatNotice(): Boolean = false

    open fun launchPhoneAddAct(context: Context) {
        PhoneCdkActivity.launch(context)
    }
}
