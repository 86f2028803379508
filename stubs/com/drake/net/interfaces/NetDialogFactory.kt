// Stand-in for the com.drake.net library (Net 3.x), written for this project from its callers:
// makes the loading dialog that scopeDialog shows while its block runs.
package com.drake.net.interfaces

import android.app.Dialog
import androidx.fragment.app.FragmentActivity

fun interface NetDialogFactory {
    fun onCreate(activity: FragmentActivity): Dialog
}
