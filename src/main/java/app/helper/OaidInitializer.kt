package app.helper

import android.content.Context
import com.bun.miitmdid.core.MdidSdkHelper
import com.nortetec.play.a_2

object OaidInitializer {
    fun initSdk(context: Context) {
        val code: Int = try {
            MdidSdkHelper.InitSdk(
                context,
                true,
                true,
                false,
                false,
                a_2.b
            )
        } catch (e: Throwable) {
            e.printStackTrace()
            // A thrown init falls back to 1008615, which is in the ready set below, so sdkReady
            // still becomes true.
            1008615
        }

        // These result codes mark the SDK as initialized
        when (code) {
            1008611, 1008612, 1008613, 1008615, 1008616 -> {
                UpdateNotifier.sdkReady = true
            }
        }
    }
}
