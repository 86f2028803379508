/*
 * Mutable permission list containing only READ_PHONE_STATE.
 */
package app.helper

import android.Manifest

object PhonePermissions {
    val permissions: ArrayList<String> = arrayListOf(Manifest.permission.READ_PHONE_STATE)
}
