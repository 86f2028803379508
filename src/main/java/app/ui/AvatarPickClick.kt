package app.ui

import android.view.View
import app.ui2.GlideImageLoader
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lormevio.qygf.databinding.FragmentBottomAvatarBinding

/**
 * Opens the gallery for one custom avatar image. The picked image is handed to the listener, which
 * uploads it; the picker then closes. binding is the picker's view, where the custom slot sits.
 */
class AvatarPickClick(
    private val dialog: AvatarPickerDialog,
    private val binding: FragmentBottomAvatarBinding
) : (View) -> Unit {
    override fun invoke(view: View) {
        PictureSelector.create(dialog)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideImageLoader.InstanceHolder.instance)
            .setMaxSelectNum(1)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    val path = result.firstOrNull()?.realPath ?: return // a file (availablePath is the content:// uri)

                    dialog.listener.onAvatarUploaded(path)
                    dialog.dismissDialog() // the profile screen is stopped behind the picker: its state is saved
                }

                override fun onCancel() {}
            })
    }
}
