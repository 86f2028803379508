package app.phone

import com.drake.net.Post
import com.drake.net.utils.scopeNet
import com.lormevio.qygf.bean.EmptyBean

object AppActiveUploader : (String) -> Unit {
    override fun invoke(it: String) {
        // The callback's argument is not used; the event is always reported with up_type 1.
        scopeNet {
            // The awaited result is discarded; only completing the request matters.
            Post<List<EmptyBean>>("index/behavior-up") {
                addQuery("up_type", "1")
            }.await()
        }
    }
}
