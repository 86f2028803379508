package com.lormevio.qygf.ui.act

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.lormevio.qygf.basic.act.BasicActivity
import com.nortetec.play.PlaySdkEventForwarder

/**
 * A screen without a layout that picks local files for its caller: it asks for storage access,
 * opens the system picker and returns the picked Uris (data, and clipData when there are several)
 * with RESULT_OK, or RESULT_CANCELED when nothing was picked.
 */
class FilePickerActivity : BasicActivity() {

    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), PlaySdkEventForwarder(this))

    private val pickLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            val uris = ArrayList<Uri>()
            if (result.resultCode == Activity.RESULT_OK && data != null) {
                val clipData = data.clipData
                if (clipData != null) {
                    for (i in 0 until clipData.itemCount) uris.add(clipData.getItemAt(i).uri)
                } else {
                    data.data?.let { uris.add(it) }
                }
            }
            sendResultAndFinish(uris)
        }

    override fun contentLayoutId(): Int = 0

    override fun onContentInit(savedInstanceState: Bundle?) {
        // A recreated picker keeps waiting for the result it already asked for.
        if (savedInstanceState != null) return
        // From Android 13 the storage permission no longer exists for other apps' files; the
        // system picker grants access itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        ) {
            onPermissionGranted()
        } else {
            permissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }

    fun onPermissionGranted() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType("*/*")
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        pickLauncher.launch(Intent.createChooser(intent, "选择文件"))
    }

    private fun sendResultAndFinish(uris: List<Uri>) {
        if (uris.isEmpty()) {
            Log.e("FilePickerActivity", "sendResultAndFinish results = null")
            setResult(Activity.RESULT_CANCELED)
        } else {
            val result = Intent().setData(uris[0]).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            if (uris.size > 1) {
                val clip = ClipData.newRawUri(null, uris[0])
                for (i in 1 until uris.size) clip.addItem(ClipData.Item(uris[i]))
                result.clipData = clip
            }
            setResult(Activity.RESULT_OK, result)
        }
        finish()
    }
}
