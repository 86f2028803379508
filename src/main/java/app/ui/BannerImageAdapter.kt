/*
 * Supplies rows for a banner view: c gives the row layout, and b loads each banner's image into
 * that layout's image view with a placeholder drawable. A null holder or null data leaves the row
 * untouched.
 */
package app.ui

import android.widget.ImageView
import app.checklink.ImageLoader
import com.lormevio.qygf.bean.res.BannerInfo
import com.sjyaz.qygf.R
import viewholder.BannerViewHolder

class BannerImageAdapter : com.zhpan.bannerview.a_2<BannerInfo>() {
    public override fun b(
        holder: BannerViewHolder?,
        data: BannerInfo?,
    ) {
        if (holder != null && data != null) {
            val imageView = holder.itemView.findViewById<ImageView>(R.id.bannerImage)
            ImageLoader.load(imageView, data.banner, R.drawable.ic_image_placehodler, 4)
        }
    }

    public override fun c(): Int {
        return R.layout.item_common_banner_image
    }
}
