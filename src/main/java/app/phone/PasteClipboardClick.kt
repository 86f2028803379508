/*
 * Pastes the first clipboard item's text into the CDK field and moves the cursor to its end. With
 * no clip, no items or no text, the field is set to an empty string.
 */
package app.phone

import android.content.ClipboardManager
import android.view.View
import com.lormevio.qygf.databinding.ActivityPhoneCdkBinding
import com.lormevio.qygf.ui.act.PhoneCdkActivity

class PasteClipboardClick(
    private val activity: PhoneCdkActivity,
    private val binding: ActivityPhoneCdkBinding,
) : (View) -> Unit {
    override fun invoke(it: View) {
        val clipboardManager = activity.getSystemService("clipboard") as ClipboardManager
        val text =
            (
                if (clipboardManager.hasPrimaryClip()) {
                    // The itemCount check keeps getItemAt(0) from running on a clip that has no
                    // items.
                    if (clipboardManager.primaryClip!!.itemCount > 0) {
                        clipboardManager.primaryClip!!.getItemAt(0).text
                    } else {
                        null
                    }
                } else {
                    null
                }
            )?.toString() ?: ""
        binding.etCdk.setText(text)
        binding.etCdk.setSelection(text.length)
    }
}
