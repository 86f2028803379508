/*
 * Configures the resolution list in the phone game play menu. Each row shows a PhoneResolution's
 * text and is marked selected when its id equals the activity's current resolution. Tapping a row
 * applies that resolution to the stream, saves its id, updates the menu label, closes the list and
 * shows a toast.
 */
package app.phone

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.lormevio.qygf.bean.PhoneResolution
import com.lormevio.qygf.databinding.DialogPhoneGamePlayMenuBinding
import com.lormevio.qygf.databinding.ItemNorriNiaGameResolutionBinding
import com.lormevio.qygf.ui.act.PhoneGamePlayActivity
import com.sjyaz.qygf.R
import app.ui2.SharedPrefs
import app.phone2.setOnClickAction
import app.phone2.setVisible
import util.ToastUtils

class ResolutionListSetup(
    private val activity: PhoneGamePlayActivity,
    private val binding: DialogPhoneGamePlayMenuBinding,
) : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView) {
        adapter.addType<PhoneResolution>(R.layout.item_phone_play_game_resolution)
        adapter.onBind {
            val model = this.getModel<PhoneResolution>()
            // When no binding of this type is available, the row is left unbound.
            this.getBindingOrNull<ItemNorriNiaGameResolutionBinding>()?.run {
                // The selected mark is computed at bind time, so the marks on other rows change
                // only when those rows are rebound.
                val findResolution = activity.findResolution()
                tvText.text = model.text
                val selected = findResolution?.id == model.id
                tvText.isSelected = selected
                ivSelected.setVisible(selected)
                root.setOnClickAction {
                    // With no sdk or no matching resolution the stream is left unchanged, but the
                    // id is still saved and the label is still updated.
                    activity.sdk?.apply {
                        activity.resolutions.find { it.id == model.id }?.let {
                            setStreamConfig(it.width, it.height, it.bitRate, 30)
                        }
                    }
                    SharedPrefs.getInstance().apply {
                        putString("params_phone_play_game_config_resolution", model.id)
                    }
                    binding.tvResolution.text = model.text
                    binding.clResolutionList.visibility = View.GONE
                    ToastUtils.show(activity.getString(R.string.phone_resolution_switch, model.text))
                }
            }
        }
    }
}
