package app.helper

import android.content.Context
import com.bun.miitmdid.core.MdidSdkHelper
import com.bun.miitmdid.interfaces.IIdentifierListener

object OaidInitializer {
    fun initSdk(context: Context) {
        val code: Int = try {
            MdidSdkHelper.InitSdk(
                context,
                true,
                true,
                false,
                false,
                // The OAID, when the device gives one, is what UpdateNotifier hands its callback.
                IIdentifierListener { supplier ->
                    if (supplier != null && supplier.isSupported) UpdateNotifier.message = supplier.oaid.orEmpty()
                    UpdateNotifier.mainHandler.post { UpdateNotifier.notifyCallback() }
                }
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
