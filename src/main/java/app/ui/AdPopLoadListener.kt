/*
 * Glide request listener for the ad pop dialog image that shows the close button once loading
 * ends, whether the image fails or succeeds, so the dialog can always be dismissed.
 */
package app.ui

import android.graphics.drawable.Drawable
import androidx.core.view.isVisible
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.lormevio.qygf.databinding.DialogAdPopBinding

class AdPopLoadListener(
    private val binding: DialogAdPopBinding,
) : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        binding.ivClose.isVisible = true
        // Returning false leaves Glide to finish handling the failure itself, so any error
        // drawable still applies.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        binding.ivClose.isVisible = true
        // Returning false lets Glide set the drawable on the target as usual.
        return false
    }
}
