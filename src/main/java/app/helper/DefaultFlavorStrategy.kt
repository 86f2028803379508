package app.helper

import android.content.Context
import com.lormevio.qygf.bean.AbstractFlavorStrategy
import com.lormevio.qygf.ui.act.PhoneCdkActivity

/**
 * Default flavor hides the WeChat notice and sends phone add to PhoneCdkActivity.
 */
internal object DefaultFlavorStrategy : AbstractFlavorStrategy() {
  
  
  //关闭公众号图片提示
  override val isShowWeChatNotice: Boolean get() = false
  
  //启动PhoneCdk Activity
  override fun launchPhoneAddAct(context: Context) {
    PhoneCdkActivity.PhoneCdkLauncher2.run(context)
  }
}
