package sdk

import android.app.Application
import app.helper.OaidInitializer

/** The third-party SDK set-up that may run only after the privacy agreement is accepted. */
object ArrayUtils {
    fun init(app: Application) {
        // OAID device identifier (MSA): marks UpdateNotifier.sdkReady once it is up.
        OaidInitializer.initSdk(app)
    }
}
