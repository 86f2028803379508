package app.ui

import android.graphics.drawable.Drawable
import androidx.core.view.isVisible
import com.lormevio.qygf.databinding.DialogAdPopBinding

class AdPopLoadListener(
    private val binding: DialogAdPopBinding,
) : x2.f_2<Drawable> {
    /**
     * The close button is shown whether the image load fails or succeeds, so the popup can always
     * be dismissed.
     */
    override fun b(target: y2.h_2): Boolean {
        binding.ivClose.isVisible = true
        return false
    }

    override fun a(
        resource: Drawable,
        model: Any,
        dataSource: g2.a_2,
    ): Boolean {
        binding.ivClose.isVisible = true
        return false
    }
}
