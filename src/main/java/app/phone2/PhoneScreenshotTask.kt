package app.phone2

import app.checklink.ConfigStore
import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.lormevio.qygf.bean.res.PhoneTask

internal object PhoneScreenshotTask {
    suspend fun run(scope: kotlinx.coroutines.CoroutineScope, phoneCodes: List<String>) {
        // Empty input returns early, so no screenshot request is sent.
        if (phoneCodes.isEmpty()) return
        // The distinct codes are joined into one comma-separated instance_id query value.
        scope.Post<MutableList<PhoneTask>>("order/screenshot", block = PhoneScreenshotQuery(phoneCodes)).await()
    }

    /** The same request from a plain suspend function (PhoneScreenShotRepository). */
    suspend fun submit(phoneCodes: List<String>) = kotlinx.coroutines.coroutineScope { run(this, phoneCodes) }

    private class PhoneScreenshotQuery(
        private val phoneCodes: List<String>,
    ) : (BodyRequest) -> Unit {
        override fun invoke(request: BodyRequest) {
            request.addQuery("instance_id", phoneCodes.distinct().joinToString(","))
            request.addQuery("quality", ConfigStore.getScreenShotLevel())
        }
    }
}
