/*
 * Loads the msaoaidsec native library, then inside StringUtils.runInScope fetches this package's
 * OAID certificate and passes it to MdidSdkHelper.InitCert. It also calls OaidInitializer.initSdk
 * on the main thread. UpdateNotifier.loaded holds the InitCert result, and a true value makes
 * later runs skip the fetch.
 */
package app.helper

import android.content.Context
import app.ui2.SharedPrefs
import common.StringUtils
import com.bun.miitmdid.core.MdidSdkHelper
import com.drake.net.Get
import com.drake.net.convert.NetConverter
import com.drake.net.utils.withMain
import com.lormevio.qygf.basic.BasicApp
import kotlinx.coroutines.CoroutineScope

internal class OaidInitCoroutine(private val context:Context) {

  suspend fun CoroutineScope.run() {
    System.loadLibrary("msaoaidsec")
    StringUtils.runInScope {
      try {
        if(UpdateNotifier.loaded){
          return@runInScope
        }
        val packageName=BasicApp.context.packageName
        // The certificate is named after the package, so package a.b gives a.b.cert.pem.
        val fileName="$packageName.cert.pem"
        val cert:String= try {
          val url= "https://download.oaid-host.example/oaid_cert/${fileName}"
          val result=Get<String>(url) {
            converter = NetConverter.DEFAULT_2
          }.await()
          // Caching the download lets the catch below fall back to the last saved certificate when
          // fetching fails.
          SharedPrefs.getInstance().putString("OAID_CERT",result)
          result
        }catch (e:Throwable){
          e.printStackTrace()
          SharedPrefs.getInstance().getString("OAID_CERT")
        }
        try {
          // A false result leaves loaded unset, so a later run retries.
          UpdateNotifier.loaded = MdidSdkHelper.InitCert(context,cert)
        }catch (t:Throwable){
          t.printStackTrace()
        }
      }catch (e:Throwable){
        e.printStackTrace()
      }
    }
    withMain {
      OaidInitializer.initSdk(context)
    }
  }


}
