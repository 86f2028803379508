/*
 * Configures the share-option list for GameWebMoreFragment. It registers item_share as the layout
 * for ShareItem models and binds each row's name, icon and click action. The action is chosen by
 * the row's layout position, so the model list order must match five fixed slots. Positions 0 and
 * 1 share to WeChat with scene 0 or 1, positions 2 and 3 call shareToQqOrQzone with true and
 * false, and position 4 copies the share URL.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import app.checklink.ImageLoader
import app.phone2.setOnClickAction
import app.ui2.PackageUtils
import app.ui2.ShareHelper
import util.ToastUtils
import com.drake.brv.BindingAdapter
import com.lormevio.qygf.databinding.ItemShareBinding
import com.sjyaz.qygf.R
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf

class ShareListSetup(private val fragment: GameWebMoreFragment) :
    Function2<BindingAdapter, RecyclerView, Unit> {
    override fun invoke(adapter: BindingAdapter, it: RecyclerView) {
        adapter.let {
            // BRV keeps interface types in a separate pool, so where the layout is registered
            // depends on whether ShareItem is an interface.
            if (Modifier.isInterface(ShareItem::class.java.modifiers)) {
                adapter.interfacePool[typeOf<ShareItem>()] = { R.layout.item_share }
            } else {
                adapter.typePool[typeOf<ShareItem>()] = { R.layout.item_share }
            }
            adapter.onBind {
                //绑定相关的时候一般都是在onBind中编写的
                val binding = getBindingOrNull<ItemShareBinding>() ?: return@onBind
                val item = getModel<ShareItem>()
                binding.tvName.text = item.txt
                ImageLoader.load(binding.ivIcon, item.icon)

                binding.root.setOnClickAction {
                    // layoutPosition is read when the row is clicked, not when it is bound;
                    // positions outside 0–4 do nothing.
                    when (layoutPosition) {
                        0 -> {
                            // Without the app installed, only a toast is shown and nothing is
                            // shared.
                            if (PackageUtils.isInstalled("com.tencent.mm")) {
                                fragment.shareToWeChat(this@onBind, 0)
                            } else {
                                ToastUtils.show(fragment.getString(R.string.tip_install_wechat))
                                return@setOnClickAction
                            }
                        }
                        1 -> {
                            if (PackageUtils.isInstalled("com.tencent.mm")) {
                                fragment.shareToWeChat(this@onBind, 1)
                            } else {
                                ToastUtils.show(fragment.getString(R.string.tip_install_wechat))
                                return@setOnClickAction
                            }
                        }
                        2 -> {
                            // This is skipped when the fragment is detached from its activity.
                            fragment.activity?.let {
                                ShareHelper.shareToQqOrQzone(
                                    it,
                                    fragment.game.name,
                                    fragment.game.gameIcon,
                                    fragment.buildShareUrl(),
                                    true
                                )
                            }
                        }
                        3 -> {
                            fragment.activity?.let {
                                ShareHelper.shareToQqOrQzone(
                                    it,
                                    fragment.game.name,
                                    fragment.game.gameIcon,
                                    fragment.buildShareUrl(),
                                    false
                                )
                            }
                        }
                        4 -> {
                            // This copies the same URL that buildShareUrl supplies to the QQ
                            // shares.
                            ToastUtils.copyText(context, fragment.buildShareUrl())
                            ToastUtils.show("复制成功")
                        }
                    }
                }
            }
        }
    }
}
