/*
 * Sets up a BRV BindingAdapter for the default-avatar list. It first registers item_default_avatar
 * as the layout for DefaultAvatar models, then installs a bind callback. On each bind, that
 * callback gets the item's view binding and caches it on the holder. It then loads the model's
 * defaultUrl into the icon and attaches a click listener that carries the dialog, the model and
 * the fragment binding.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.checklink.load
import com.drake.brv.BindingAdapter
import com.drake.brv.BindingAdapter.BindingViewHolder
import com.lormevio.qygf.bean.res.DefaultAvatar
import com.lormevio.qygf.databinding.FragmentBottomAvatarBinding
import com.lormevio.qygf.databinding.ItemDefaultAvatarBinding
import com.sjyaz.qygf.R
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf

// 默认头像列表项布局与点击回调
internal class AvatarSetupAction(
    private val dialog: AvatarPickerDialog,
    private val binding: FragmentBottomAvatarBinding
) : Function2<BindingAdapter, RecyclerView, Unit> {
    override fun invoke(
        interfaceClass: BindingAdapter, rv_avatar_list: RecyclerView,
    ) {
        // Interface types are registered in interfacePool and other types in typePool; either way,
        // every DefaultAvatar item uses the same layout.
        if (Modifier.isInterface(DefaultAvatar::class.java.modifiers)) interfaceClass.interfacePool[typeOf<DefaultAvatar>()] = AvatarInterfaceLayout(R.layout.item_default_avatar)
        else interfaceClass.typePool[typeOf<DefaultAvatar>()] = AvatarTypeLayout(R.layout.item_default_avatar)
        interfaceClass.onBind(AvatarBindAction(dialog, binding))
    }

    /**
     * Returns the fixed layout id whatever model and position are passed.
     */
    private class AvatarInterfaceLayout(private val layout: Int) : Function2<Any, Int, Int> {
        override fun invoke(interfaceClass: Any, it: Int): Int = layout
    }

    private class AvatarTypeLayout(private val layout: Int) : Function2<Any, Int, Int> {
        override fun invoke(interfaceClass: Any, it: Int): Int = layout
    }

    private class AvatarBindAction(
        private val dialog: AvatarPickerDialog,
        private val fragmentBinding: FragmentBottomAvatarBinding
    ) : Function1<BindingViewHolder, Unit> {
        override fun invoke(it: BindingViewHolder) {
            // Binds only once per holder: the static bind(View) is called by reflection when
            // nothing is cached, and its result is stored on the holder for later rebinds.
            val itemDefaultAvatarBinding = if (it.viewBinding == null) {
                try {
                    (ItemDefaultAvatarBinding::class.java.getMethod(
                        "bind",
                        View::class.java
                    ).invoke(null, it.itemView) as? ItemDefaultAvatarBinding).also { binding ->
                        it.viewBinding = binding
                    }
                } catch (e: InvocationTargetException) {
                    null
                }
            } else {
                it.viewBinding as? ItemDefaultAvatarBinding
            }
            // A null here, from a bind that threw or a binding of another type, skips the item, so
            // it gets no image and no click listener.
            if (itemDefaultAvatarBinding == null) return
            val avatarModel = it.getModel<DefaultAvatar>()
            itemDefaultAvatarBinding.ivIcon.load(avatarModel.defaultUrl)
            itemDefaultAvatarBinding.ivIcon.setOnClickListener(
                DefaultAvatarClickListener(dialog, avatarModel, fragmentBinding)
            )
        }
    }
}
