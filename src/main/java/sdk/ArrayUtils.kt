package sdk

import android.app.Application
import app.helper.OaidInitCoroutine
import com.drake.net.utils.scope

/** The third-party SDK set-up that may run only after the privacy agreement is accepted. */
object ArrayUtils {
    fun init(app: Application) {
        // OAID device identifier (MSA): the certificate is fetched and handed to the SDK, which then
        // starts and marks UpdateNotifier.sdkReady.
        scope { with(OaidInitCoroutine(app)) { run() } }
    }
}
