package app.phone

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.decoder.AppUtils
import app.decoder.PhoneVoiceSwitchListener
import app.phone2.setOnClickAction
import app.ui2.ActionClickListener
import app.ui2.CommonDialogs
import app.ui2.DismissClickListener
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.mutable
import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.lormevio.qygf.bean.res.game.GameDetailInfo
import com.lormevio.qygf.bean.res.game.GameWelfareInfo
import com.lormevio.qygf.bean.res.game.GameWelfareReceivedInfo
import com.lormevio.qygf.databinding.ActivityGameDetailBinding
import com.lormevio.qygf.databinding.DialogGameWelfareReceiveBinding
import com.lormevio.qygf.databinding.ItemGameDetailWelfareBinding
import com.lormevio.qygf.ui.act.GameDetailActivity
import com.sjyaz.qygf.R
import java.lang.reflect.InvocationTargetException

class WelfareListInitializer(
    private val activity: GameDetailActivity,
    private val binding: ActivityGameDetailBinding
) : (BindingAdapter, RecyclerView) -> Unit {

    override fun invoke(adapter: BindingAdapter, view: RecyclerView) {
        // Chooses how the single welfare layout is registered: when the check passes it goes into
        // the adapter's interfacePool, otherwise into typePool under GameWelfareInfo. Either way,
        // every GameWelfareInfo row gets item_game_detail_welfare.
        if (PhoneVoiceSwitchListener.isInterfaceClass(adapter, "\$this\$setup", view, "it", GameWelfareInfo::class.java)) {
            adapter.interfacePool.put(GameWelfareInfo::class, WelfareInterfaceLayoutProvider(R.layout.item_game_detail_welfare))
        } else {
            adapter.typePool[GameWelfareInfo::class] = WelfareTypeLayoutProvider(R.layout.item_game_detail_welfare)
        }
        adapter.onBind(WelfareItemBinder(activity, binding))
    }

    /**
     * Ignores both the model and its position and always returns the layout id it was built with.
     */
    class WelfareTypeLayoutProvider(private val layout: Int) : (Any, Int) -> Int {
        override fun invoke(obj: Any, index: Int): Int {
            return layout
        }
    }

    private class WelfareInterfaceLayoutProvider(private val layout: Int) : (Any, Int) -> Int {
        override fun invoke(obj: Any, index: Int): Int {
            return layout
        }
    }

    /**
     * Binds one welfare row and wires its receive button to claim the gift, show the code, and
     * refresh that row in the activity's rvWelfare list.
     */
    private class WelfareItemBinder(
        private val activity: GameDetailActivity,
        private val binding: ActivityGameDetailBinding
    ) : (BindingAdapter.BindingViewHolder) -> Unit {
        override fun invoke(holder: BindingAdapter.BindingViewHolder) {
            // Reuses the binding cached on the holder. Only on the first bind is the static
            // bind(View) looked up reflectively and called with a null receiver. The result is
            // stored on the holder, so later binds of that view skip reflection.
            val dataBindingObj = holder.viewBinding ?: try {
                val inflateMethod = ItemGameDetailWelfareBinding::class.java.getMethod(
                    "bind",
                    View::class.java
                )
                (inflateMethod.invoke(null, holder.itemView) as? ItemGameDetailWelfareBinding).also {
                    holder.viewBinding = it
                }
            } catch (e: InvocationTargetException) {
                // If bind itself throws, the binding stays null and the type check below skips all
                // binding for this row.
                null
            }
            if (dataBindingObj is ItemGameDetailWelfareBinding) {
                val context: Context = activity
                val item = holder.getModel<GameWelfareInfo>()
                // --------------------------------------------------
                // bindView
                // --------------------------------------------------
                dataBindingObj.tvName.text = item.gameGiftName
                dataBindingObj.tvContent.text = item.remake
                dataBindingObj.tvProgress.text = item.remainingProportion
                // The proportion text is shown as is, and also turned into a number for the bar.
                // For example, "35%" becomes 35, which animates the bar to 35.
                dataBindingObj.progressBar.setProgress(item.remainingProportion.replace("%", "").toInt(), true)
                dataBindingObj.tvTime.text = context.getString(
                    R.string.tip_game_welfare_cycle,
                    item.startTime,
                    item.endTime
                )
                // A received gift leaves the button disabled, so the claim request below can only
                // start from an unreceived row.
                dataBindingObj.tvReceive.isEnabled = !item.isReceived()
                dataBindingObj.tvReceive.text = if (item.isReceived()) "已领取" else "领取"

                val receiveTextView = dataBindingObj.tvReceive
                receiveTextView.setOnClickAction {
                    // The claim runs as a coroutine tied to the activity, with a dialog shown
                    // while it runs. Any request failure ends the whole block and goes to catch.
                    activity.scopeDialog {
                        // The gift code is fetched first. The game detail is fetched only after
                        // that succeeds, so the refreshed data reflects this claim.
                        val giftCdk = Post<GameWelfareReceivedInfo>("game/get-gift-cdk") {
                            addQuery("gift_id", item.id)
                        }.await()
                        // Overwrites the activity's stored game detail. The row update below reads
                        // its giftData.
                        activity.gameDetailInfo = Post<GameDetailInfo>("game/game-detail") {
                            addQuery("game_id", activity.gameId)
                        }.await()
                        // Show the received gift code in a centered dialog
                        val dialogContext = holder.context
                        val welfareName = giftCdk.name
                        val welfareCode = giftCdk.code
                        val dialogBinding = DialogGameWelfareReceiveBinding.inflate(LayoutInflater.from(dialogContext))
                        val builder = CommonDialogs.DialogBuilder(dialogContext)
                        builder.binding = dialogBinding
                        builder.setGravity(CommonDialogs.DialogBuilder.Gravity.CENTER)
                        builder.cancelOnTouchOutside = true
                        val dialog = builder.create()
                        dialogBinding.tvContent.text = "获得 $welfareName"
                        dialogBinding.tvPositive.text = welfareCode
                        dialogBinding.ivClose.setOnClickListener(DismissClickListener(dialog, 0))
                        dialogBinding.tvPositive.setOnClickListener(ActionClickListener(dialogContext, welfareCode, 2))
                        dialog.show()
                        // If the refreshed detail has no gift with this id, the dialog is still
                        // shown but the list is left unchanged.
                        val welfareData = activity.gameDetailInfo.giftData.toMutableList().firstOrNull { it.id == item.id } ?: return@scopeDialog
                        val rvWelfareDataList = binding.rvWelfare.mutable
                        // Replaces only the first list entry whose id matches and notifies just
                        // that index, so only this row rebinds and picks up its new received
                        // state. The return stops the scan after that match.
                        rvWelfareDataList.forEachIndexed { index, find ->
                            if (find is GameWelfareInfo && find.id == welfareData.id) {
                                rvWelfareDataList[index] = welfareData
                                binding.rvWelfare.bindingAdapter.notifyItemChanged(index)
                                return@scopeDialog
                            }
                        }
                    }.catch { AppUtils.catchNetError(this, it) }
                }
            }
        }
    }
}
