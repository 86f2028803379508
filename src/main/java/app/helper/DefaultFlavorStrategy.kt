/*
 * Supplies the default flavor choices: the WeChat notice is hidden, phone adding opens
 * PhoneCdkActivity, and the phone login page exposes other login channels.
 */
package app.helper

import android.content.Context
import com.lormevio.qygf.bean.AbstractFlavorStrategy
import com.lormevio.qygf.ui.act.PhoneCdkActivity

internal object DefaultFlavorStrategy : AbstractFlavorStrategy() {
  
  
  //关闭公众号图片提示
  override fun isShowWeChatNotice(): Boolean = false
  
  //启动PhoneCdk Activity
  override fun launchPhoneAddAct(context: Context) {
    PhoneCdkActivity.start(context)
  }

  //手机号登录页显示其他登录方式（一键登录）
  fun shouldExposeOtherLoginChannels(): Boolean = true
}
