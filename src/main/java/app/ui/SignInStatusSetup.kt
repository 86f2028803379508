/*
 * Registers the item_sign_in_status layout for SignInDayInfo models on a BindingAdapter and binds
 * each row by handing its model to the row's sign-in status view. A row's binding is created
 * reflectively on first bind and cached on the holder.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.lormevio.qygf.bean.res.SignInDayInfo
import com.lormevio.qygf.databinding.ItemSignInStatusBinding
import com.sjyaz.qygf.R
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf

object SignInStatusSetup : Function2<BindingAdapter, RecyclerView, Unit> {
    @OptIn(ExperimentalStdlibApi::class)
    override fun invoke(adapter: BindingAdapter, view: RecyclerView) {
        // Interfaces go in the interface pool and concrete classes in the type pool. Both
        // providers return the same layout for every model and position.
        if (Modifier.isInterface(SignInDayInfo::class.java.modifiers)) {
            adapter.interfacePool[typeOf<SignInDayInfo>()] = SignInLayoutProvider(R.layout.item_sign_in_status)
        } else {
            adapter.typePool[typeOf<SignInDayInfo>()] = SignInTypeLayoutProvider(R.layout.item_sign_in_status)
        }
        adapter.onBind(SignInStatusBinder)
    }

    private object SignInStatusBinder : Function1<BindingAdapter.BindingViewHolder, Unit> {
        override fun invoke(holder: BindingAdapter.BindingViewHolder) {
            val info = holder.getModel<SignInDayInfo>()
            // Reuse the cached binding or bind the item view reflectively
            val binding = if (holder.viewBinding == null) {
                // Calls the generated static bind(View), and caches the result so later binds
                // reuse it. If bind throws, nothing is cached, the row stays unbound and the next
                // bind retries.
                try {
                    val bound = ItemSignInStatusBinding::class.java.getMethod("bind", View::class.java)
                        .invoke(null, holder.itemView) as? ItemSignInStatusBinding
                    holder.viewBinding = bound
                    bound
                } catch (e: InvocationTargetException) {
                    null
                }
            } else {
                holder.viewBinding as? ItemSignInStatusBinding
            }
            binding?.signInStatusView?.setData(info)
        }
    }

    private class SignInLayoutProvider(private val layout: Int) : Function2<Any, Int, Int> {
        override fun invoke(receiver: Any, position: Int): Int = layout
    }

    private class SignInTypeLayoutProvider(private val layout: Int) : Function2<Any, Int, Int> {
        override fun invoke(receiver: Any, position: Int): Int = layout
    }
}
