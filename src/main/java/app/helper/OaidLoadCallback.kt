package app.helper

import androidx.appcompat.widget.j_2
import com.smart.sdk.SdkLoadCallback

internal class OaidLoadCallback():SdkLoadCallback {
  /**
   加载成功
   */
  override fun onLoadSuccess() {
    j_2.j=true
  }
  
  /**
   加载失败
   @param code 错误码
   @param msg 失败信息
   */
  override fun onLoadFail(code: Int, msg: String) {
    // Only the code is kept; msg is dropped.
    j_2.k=code
  }
}
