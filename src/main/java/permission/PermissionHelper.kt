package permission

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Runtime permission requests with a callback. Permissions already granted answer at once; the
 * rest are asked for, and the activity passes the answer on from onRequestPermissionsResult.
 */
object PermissionHelper {
    const val REQUEST_CODE = 0x5101

    fun interface Callback {
        fun onResult(granted: List<String>, denied: List<String>)
    }

    private val pending = HashMap<Activity, Callback>()

    fun request(activity: Activity, permissions: Array<String>, callback: Callback) {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            callback.onResult(permissions.toList(), emptyList())
            return
        }
        pending.keys.removeAll { it.isDestroyed }
        val held = permissions.filter { it !in missing }
        pending[activity] = Callback { granted, denied -> callback.onResult(held + granted, denied) }
        ActivityCompat.requestPermissions(activity, missing.toTypedArray(), REQUEST_CODE)
    }

    fun onRequestPermissionsResult(activity: Activity, requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode != REQUEST_CODE) return
        pending.keys.removeAll { it.isDestroyed }
        val callback = pending.remove(activity) ?: return
        val granted = ArrayList<String>()
        val denied = ArrayList<String>()
        permissions.forEachIndexed { index, permission ->
            if (grantResults.getOrNull(index) == PackageManager.PERMISSION_GRANTED) granted.add(permission) else denied.add(permission)
        }
        callback.onResult(granted, denied)
    }
}
