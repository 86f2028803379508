package callback

import android.Manifest
import com.lormevio.qygf.basic.act.BasicNorriNiaActivity
import permission.PermissionHelper

/**
 * Permission result of a play screen: a granted camera or microphone is opened on the cloud phone,
 * each refused permission goes to onPermissionDenied.
 */
class PlayPermissionCallback(
    private val activity: BasicNorriNiaActivity<*>,
) : PermissionHelper.Callback {
    override fun onResult(granted: List<String>, denied: List<String>) {
        // A granted camera or microphone is passed through to the cloud phone.
        if (Manifest.permission.CAMERA in granted) activity.controller.openCamera()
        if (Manifest.permission.RECORD_AUDIO in granted) activity.controller.openMic()
        denied.forEach { activity.onPermissionDenied(it) }
    }
}
