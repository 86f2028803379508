package app.adapter

import android.widget.ImageView
import app.checklink.ImageLoader
import com.lormevio.qygf.bean.res.InviteBanner
import com.sjyaz.qygf.R
import com.zhpan.bannerview.BaseViewHolder

/**
 * 邀请海报轮播适配器
 */
class InviteBannerAdapter : com.zhpan.bannerview.a_2<InviteBanner>() {
    override fun b(holder: BaseViewHolder?, data: InviteBanner?) {
        // A null holder or null data leaves the page unchanged.
        if (holder != null && data != null) {
            val imageView = holder.itemView.findViewById<ImageView>(R.id.bannerImage)
            ImageLoader.load(imageView, data.image, R.drawable.ic_image_placehodler)
        }
    }

    /**
     * Layout inflated for every poster page. It must contain bannerImage.
     */
    override fun c(): Int = R.layout.item_banner_image
}
