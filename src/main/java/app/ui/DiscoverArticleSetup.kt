/*
 * Registers the discover-article row layout on a BRV adapter and binds each DiscoverArticle into
 * it. invoke puts the layout in the type pool or the interface pool, then installs
 * ArticleBindHolder as the bind callback. On each bind the holder obtains its view binding, cached
 * on the view holder after the first time, fills title, view count, time and image, applies the
 * pinned styling, and sets a click that opens the article's detail screen.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.decoder.PhoneSwitchTipListener
import app.decoder.PhoneVoiceSwitchListener
import app.phone2.setOnClickAction
import app.phone2.setVisible
import app.checklink.ImageLoader
import com.drake.brv.BindingAdapter
import com.lormevio.qygf.bean.res.DiscoverArticle
import com.lormevio.qygf.databinding.ItemDiscoverArticleBinding
import com.lormevio.qygf.ui.act.DiscoverArticleDetailActivity
import com.sjyaz.qygf.R
import java.lang.reflect.InvocationTargetException
import kotlin.reflect.typeOf
import util.ToastUtils

object DiscoverArticleSetup : Function2<BindingAdapter, RecyclerView, Unit> {

    override fun invoke(setup: BindingAdapter, it: RecyclerView) {
        val clazz = DiscoverArticle::class.java
        // The check result picks the pool: typePool when false, interfacePool when true; both
        // register the same item layout.
        val isInterface = PhoneVoiceSwitchListener.isInterfaceClass(setup, "\$this\$setup", it, "it", clazz)
        if (!isInterface) {
            setup.typePool.put(
                typeOf<DiscoverArticle>(),
                LayoutProvider(R.layout.item_discover_article)
            )
        } else {
            setup.interfacePool.put(
                typeOf<DiscoverArticle>(),
                ItemProvider(R.layout.item_discover_article)
            )
        }
        setup.onBind(ArticleBindHolder())
    }

    // --- Inner class: ItemProvider / LayoutProvider (interface/type registration) ---
    private class ItemProvider(private val layout: Int) : Function2<Any, Int, Int> {
        /**
         * Both providers ignore model and position and always return the layout they were built
         * with.
         */
        override fun invoke(model: Any, position: Int): Int = layout
    }

    private class LayoutProvider(private val layout: Int) : Function2<Any, Int, Int> {
        override fun invoke(model: Any, position: Int): Int = layout
    }

    // --- Inner class: ArticleBindHolder -- binds data to ItemDiscoverArticleBinding ---
    private class ArticleBindHolder : Function1<BindingAdapter.BindingViewHolder, Unit> {
        override fun invoke(holder: BindingAdapter.BindingViewHolder) {
            var boundBinding: ItemDiscoverArticleBinding? = null
            // First bind of a holder: calls the static bind(View) reflectively, with a null
            // receiver, and caches the result on the holder, so later binds take the else branch.
            if (holder.viewBinding == null) {
                try {
                    val method = ItemDiscoverArticleBinding::class.java.getMethod(
                        "bind", View::class.java
                    )
                    val result = method.invoke(null, holder.itemView)
                    val typed = result as? ItemDiscoverArticleBinding
                    holder.viewBinding = typed
                    boundBinding = typed
                } catch (e: InvocationTargetException) {
                    // ignore
                }
            } else {
                val existing = holder.viewBinding
                boundBinding = existing as? ItemDiscoverArticleBinding
            }
            // If bind threw InvocationTargetException or the cached binding is of another type,
            // boundBinding stays null and the row is left unfilled.
            if (boundBinding != null) {
                val model = holder.getModel<DiscoverArticle>()
                val bindingObj = boundBinding!!
                bindingObj.tvTitle.setText(
                    if (model.isPinToPop()) {
                        PhoneSwitchTipListener.formatArgs(
                            arrayOf<Any?>(model.title), 1, "         %s",
                            "format(format, *args)"
                        )
                    } else {
                        model.title
                    }
                )
                bindingObj.tvPv.setText(model.lookNum)
                bindingObj.tvTime.setText(model.getCreateTimeFormat())
                ImageLoader.load(
                    bindingObj.ivImage, model.imagesUrl,
                    R.drawable.ic_image_placehodler, 4
                )
                val tvTag = bindingObj.tvTag
                tvTag.setVisible(model.isPinToPop())
                val tvTitle = bindingObj.tvTitle
                val layoutParams = tvTitle.getLayoutParams() as ViewGroup.MarginLayoutParams
                // Both branches set the margin because holders are recycled: a row reused from a
                // pinned article would otherwise keep its 4dp left margin.
                layoutParams.leftMargin = if (model.isPinToPop()) ToastUtils.dp(4) else 0
                tvTitle.setLayoutParams(layoutParams)
                val root = bindingObj.getRoot()
                // The listener captures this holder and model, so each rebind replaces it with one
                // for the current article.
                root.setOnClickAction(ArticleClickListener(holder, model))
            }
        }

        // --- Inner class: click handler, launches DiscoverArticleDetailActivity ---
        private class ArticleClickListener(
            private val holder: BindingAdapter.BindingViewHolder,
            private val item: DiscoverArticle
        ) : Function1<View, Unit> {
            override fun invoke(view: View) {
                // Only the holder's context and the article id are passed to the detail screen.
                DiscoverArticleDetailActivity.start(holder.context, item.id)
            }
        }
    }
}
