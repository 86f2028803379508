package app.banner

import app.checklink.ImageLoader
import com.luck.picture.lib.entity.LocalMedia
import com.lormevio.qygf.databinding.ItemCommonCornerBannerImageBinding
import com.sjyaz.qygf.R
import com.zhpan.bannerview.BaseViewHolder
import com.zhpan.bannerview.a_2

/**
 * Banner pages for the given page layout (a rounded bannerImage): each page shows one picture, an
 * image URL or a LocalMedia (its path), as the game detail screenshots are given.
 */
class CornerBannerCreator(private val layoutId: Int) : a_2<Any>() {

    override fun c(): Int = layoutId

    override fun b(holder: BaseViewHolder?, item: Any?) {
        if (holder == null || item == null) return
        val binding = ItemCommonCornerBannerImageBinding.bind(holder.itemView)
        val model = if (item is LocalMedia) item.path else item
        ImageLoader.load(binding.bannerImage, model, R.drawable.ic_image_placehodler)
    }
}
