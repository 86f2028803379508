/*
 * Fills one banner page: it finds the bannerImage view inside the holder's item view and loads the
 * BannerInfo's banner into it, showing a placeholder drawable until it loads.
 */
package app.phone

import android.widget.ImageView
import app.checklink.ImageLoader
import com.lormevio.qygf.bean.res.BannerInfo
import com.sjyaz.qygf.R
import com.zhpan.bannerview.a_2
import holder.BannerViewHolder

class BannerImageBinder : a_2<BannerInfo>() {
    override fun c(): Int {
        return R.layout.item_common_banner_image
    }

    override fun b(view: BannerViewHolder?, data: BannerInfo?) {
        // When either argument is null, nothing is bound, and a recycled page keeps whatever it
        // showed before.
        if (view != null && data != null) {
            val bannerImage: ImageView =
                view.itemView.findViewById(R.id.bannerImage) as ImageView;
            ImageLoader.loadImage(bannerImage, data.banner, R.drawable.ic_image_placehodler, 4)
        }
    }

}
