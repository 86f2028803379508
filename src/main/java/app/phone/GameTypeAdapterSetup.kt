/*
 * Sets up a BindingAdapter to show GameTypeData items as tag views. It registers the tag layout
 * for that model class. On each bind it takes the item's view binding from the holder's cache, or
 * creates it by reflection. It then styles the tag with the item's name and color.
 */
package app.phone

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import util.ToastUtils
import com.drake.brv.BindingAdapter
import com.noober.background.drawable.DrawableCreator
import com.lormevio.qygf.bean.res.game.GameTypeData
import com.lormevio.qygf.databinding.ItemGameTypeTagBinding
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier

// 接口类型只注册到 interfacePool，否则只注册到 typePool。
internal object GameTypeAdapterSetup : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(receiver: BindingAdapter, it: RecyclerView) {
        if (Modifier.isInterface(GameTypeData::class.java.modifiers)) {
            receiver.interfacePool[GameTypeData::class] = { com.sjyaz.qygf.R.layout.item_game_type_tag }
        } else {
            receiver.typePool[GameTypeData::class] = { com.sjyaz.qygf.R.layout.item_game_type_tag }
        }
        receiver.onBind {
            // 没有缓存的 binding 时通过反射调用 bind 创建并缓存
            val binding = if (viewBinding == null) {
                // bind is called with a null receiver, as a static method. If bind itself throws,
                // binding stays null and the row is left unstyled. viewBinding is then never set,
                // so the next bind of this holder tries again.
                try {
                    val bound = ItemGameTypeTagBinding::class.java.getMethod("bind", View::class.java)
                        .invoke(null, itemView) as? ItemGameTypeTagBinding
                    viewBinding = bound
                    bound
                } catch (e: InvocationTargetException) {
                    null
                }
            } else {
                viewBinding as? ItemGameTypeTagBinding
            }
            if (binding != null) {
                val item = getModel<GameTypeData>()
                binding.tvTag.text = item.name
                // One color value drives both the 1dp stroke and the text, with 4dp corners, so
                // the tag's border and text always match.
                val bg: Drawable = DrawableCreator.Builder()
                    .setCornersRadius(ToastUtils.dp(4f))
                    .setStrokeColor(item.colorRes)
                    .setStrokeWidth(ToastUtils.dp(1f))
                    .build()
                binding.tvTag.setTextColor(item.colorRes)
                binding.tvTag.setBackgroundDrawable(bg)
                (binding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin = ToastUtils.dp(6)
                binding.root.alpha = 0.6f
            }
        }
    }
}
