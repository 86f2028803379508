/*
 * Sets up a BRV BindingAdapter to show GameServerInfo rows with the item_game_server layout and
 * fills in each row's server name and open time. invoke registers a fixed-layout function in
 * either the interface pool or the type pool, depending on whether GameServerInfo is an interface.
 * It then installs GameServerBinder as the bind callback, which caches the row's view binding on
 * its holder.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.lormevio.qygf.bean.res.game.GameServerInfo
import com.lormevio.qygf.databinding.ItemGameServerBinding
import com.sjyaz.qygf.R
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier

object GameServerItemSetup : Function2<BindingAdapter, RecyclerView, Unit> {

    /**
     * Returns the same layout for every item and position. The two layout classes differ only in
     * which pool they are put in.
     */
    class GameServerInterfaceLayout(private val layout: Int) : Function2<Any, Int, Int> {
        override fun invoke(target: Any, position: Int): Int = layout
    }

    class GameServerTypeLayout(private val layout: Int) : Function2<Any, Int, Int> {
        override fun invoke(target: Any, position: Int): Int = layout
    }

    override fun invoke(p1: BindingAdapter, p2: RecyclerView) {

        // interface models are registered in the interface pool, classes in the type pool
        if (Modifier.isInterface(GameServerInfo::class.java.modifiers)) {
            p1.interfacePool[GameServerInfo::class] = GameServerInterfaceLayout(R.layout.item_game_server)
        } else {
            p1.typePool[GameServerInfo::class] = GameServerTypeLayout(R.layout.item_game_server)
        }
        p1.onBind(GameServerBinder())
    }


    class GameServerBinder : Function1<BindingAdapter.BindingViewHolder, Unit> {
        override fun invoke(bvh: BindingAdapter.BindingViewHolder) {

            val view = bvh.viewBinding

            // On first bind, ItemGameServerBinding.bind is called by reflection and the result is
            // stored on the holder, so later binds reuse it. If bind throws, or the result is not
            // an ItemGameServerBinding, null is stored and the row is left unfilled.
            val binding = if (view == null) {
                try {
                    val method = ItemGameServerBinding::class.java.getMethod(
                        "bind",
                        View::class.java
                    )

                    val bound = method.invoke(
                        null,
                        bvh.itemView
                    )

                    bound as? ItemGameServerBinding

                } catch (ignore: InvocationTargetException) {
                    null
                }.also {
                    bvh.viewBinding = it
                }
            } else {
                view as? ItemGameServerBinding
            } ?: return

            val model = bvh.getModel<GameServerInfo>()

            binding.tvServerName.text = model.name
            binding.tvServerTime.text = model.openTime
        }

    }
}
