package permission

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Runtime permissions: asks for them (with a rationale dialog when the system says one is due) and
 * splits the result into granted and denied for a [PermissionCallbacks] receiver.
 */
object LogFormat {

    interface PermissionCallbacks {
        fun onPermissionsGranted(perms: List<String>)

        fun onPermissionsDenied(perms: List<String>)
    }

    fun hasPermissions(context: Context, vararg perms: String): Boolean =
        perms.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    /**
     * Held permissions are reported as granted at once. Otherwise the system prompt is shown, after
     * a rationale dialog when one of them was refused before; cancelling that dialog reports them
     * denied.
     */
    fun requestPermissions(
        activity: Activity,
        perms: List<String>,
        requestCode: Int,
        rationale: String,
        positiveButton: String,
        negativeButton: String
    ) {
        val array = perms.toTypedArray()
        if (hasPermissions(activity, *array)) {
            onRequestPermissionsResult(requestCode, array, IntArray(array.size) { PackageManager.PERMISSION_GRANTED }, activity)
            return
        }
        if (perms.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }) {
            AlertDialog.Builder(activity)
                .setMessage(rationale)
                .setCancelable(false)
                .setPositiveButton(positiveButton) { _, _ -> ActivityCompat.requestPermissions(activity, array, requestCode) }
                .setNegativeButton(negativeButton) { _, _ ->
                    (activity as? PermissionCallbacks)?.onPermissionsDenied(perms)
                }
                .show()
        } else {
            ActivityCompat.requestPermissions(activity, array, requestCode)
        }
    }

    /** Passes the granted and the denied permissions to each receiver that is a [PermissionCallbacks]. */
    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
        vararg receivers: Any
    ) {
        val granted = ArrayList<String>()
        val denied = ArrayList<String>()
        permissions.forEachIndexed { index, perm ->
            if (grantResults.getOrNull(index) == PackageManager.PERMISSION_GRANTED) granted.add(perm) else denied.add(perm)
        }
        receivers.filterIsInstance<PermissionCallbacks>().forEach {
            if (granted.isNotEmpty()) it.onPermissionsGranted(granted)
            if (denied.isNotEmpty()) it.onPermissionsDenied(denied)
        }
    }
}
