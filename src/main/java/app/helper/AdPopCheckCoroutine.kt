/*
 * Fetches popup ads for the given type and shows the first one in an AdPopDialog. It shows at most
 * once per that ad's cycle of hours, with the last show time kept in shared preferences. The
 * dialog is stored in FileMd5Helper.cache so a later run can skip while it is still showing.
 */
package app.helper

import app.ui.AdPopDialog
import app.ui2.SharedPrefs
import com.drake.net.Post
import com.lormevio.qygf.bean.res.HomePopAdRes
import androidx.fragment.app.FragmentManager
import kotlinx.coroutines.CoroutineScope

internal class AdPopCheckCoroutine(private val type: String, private val supportFragmentManager: FragmentManager) {

  suspend fun CoroutineScope.run() {
    // The request is awaited outside the try, so a failed call reaches the caller rather than the
    // catch below.
    val listData = Post<MutableList<HomePopAdRes>>("index/popop-ad") {
      addQuery("type", type)
      addQuery("equipments", "android");
    }.await()
    try {
      if (listData.isNotEmpty()) {
        val adPopBean = listData.first()
        var cycleHour: Long = 0 //单位毫秒
        if (adPopBean.cycleHour.isNotEmpty()) {
          // Hours become milliseconds: "2" gives 2*60*60*1000 = 7,200,000. A non-numeric value
          // throws and is caught below.
          cycleHour = adPopBean.cycleHour.toInt() * 60 * 60 * 1000.toLong()
        }
        val nowTimeMillis = System.currentTimeMillis()
        val lastShowTimeMillis =
          SharedPrefs.getInstance().preferences.getLong("params_ad_pop_show_time", 0);
        // Zero means never shown. An empty cycleHour leaves the gap at 0, so the ad can show on
        // every run.
        if (lastShowTimeMillis == 0L || nowTimeMillis >= lastShowTimeMillis + cycleHour) {
          val editor = SharedPrefs.getInstance().preferences.edit();
          // The time is saved before the showing check, so a run skipped because a dialog is open
          // still starts a new cycle.
          editor.putLong("params_ad_pop_show_time", nowTimeMillis);
          editor.apply();
          if (FileMd5Helper.cache != null) {
            if (FileMd5Helper.cache?.dialog?.isShowing == true) {
              return;
            }
          }
          if (type == "home") {
            // Home popups are handed to DialogTaskQueue instead of being shown at once.
            DialogTaskQueue.attachShowCallback(0) {
              AdPopDialog(adPopBean).also { FileMd5Helper.cache = it }
                .show(supportFragmentManager, "ad_pop")
            }
          } else {
            AdPopDialog(adPopBean).also { FileMd5Helper.cache = it }
              .show(supportFragmentManager, "ad_pop")
          }
        }
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }
  
}
