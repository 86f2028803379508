/*
 * Click handler that saves the currently shown banner's image to the gallery on an IO dispatcher
 * inside a dialog scope of the fragment.
 */
package app.ui

import android.view.View
import com.drake.net.utils.scopeDialog
import com.lormevio.qygf.bean.res.InviteBanner
import com.zhpan.bannerview.BannerViewPager
import kotlinx.coroutines.Dispatchers

class BannerShareClickListener(
    private val bannerViewPager: BannerViewPager<InviteBanner>,
    private val fragment: InviteBannerFragment
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        val banners = bannerViewPager.data
        val currentItem = bannerViewPager.getCurrentItem()
        val imageUrl = banners[currentItem].image
        val context = fragment.context
        // A detached fragment has no context, so the tap does nothing.
        if (context != null) {
            fragment.scopeDialog(dispatcher = Dispatchers.IO) {
                fragment.saveImageToGallery(imageUrl, context)
            }
        }
    }
}
