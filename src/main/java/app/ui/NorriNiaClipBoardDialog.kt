/*
 * Dialog fragment shown at the bottom of the screen that loads a per-user list of clipboard
 * strings from SharedPrefs as JSON, shows it in a RecyclerView, and wires the close, clear and add
 * buttons to handler classes. The same mutable list is bound as the adapter models and saved back
 * on dismiss, so any edits the handlers make to it are what gets persisted.
 */
package app.ui

import android.content.DialogInterface
import android.view.Gravity
import android.view.ViewGroup
import app.phone2.setOnClickAction
import app.ui2.GsonUtil
import app.ui2.SharedPrefs
import common.loginInfo
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.google.gson.reflect.TypeToken
import com.lormevio.qygf.databinding.FragmentNorriNiaClipboardBinding
import com.sjyaz.qygf.R
import ui.base.fragment.BaseViewBindingFragment

class NorriNiaClipBoardDialog(var listener: ClipboardResultCallback) :
    BaseViewBindingFragment<FragmentNorriNiaClipboardBinding>() {

    /**
     * Replaced in initView before it is bound as models, so the adapter and the saved data share
     * this list.
     */
    var clipboards = mutableListOf<String>()

    override fun initView() {
        // The key starts with the user id, so each user keeps a separate list. onDismiss writes
        // under the same key.
        val clipJson = SharedPrefs.getInstance().getString("${loginInfo?.userId}params_clip_board}")
        if (clipJson.isNotEmpty()) {
            clipboards = GsonUtil.gson.fromJson(clipJson, object : TypeToken<MutableList<String>>() {}.type)
        }
        binding.flClose.setOnClickAction(ToggleClickListener(this))
        binding.tvNegative.setOnClickAction(ClipboardClearClickHandler(this))
        binding.tvPositive.setOnClickAction(ClipboardAddClickListener(this))
        updateTitle()
        binding.rvClipboard.linear().setup(ClipboardSetupAction(this))
            .models = clipboards
    }

    object EmptyClipboardFilter : (String) -> Boolean {
        override fun invoke(item: String): Boolean {
            return item.isEmpty()
        }
    }

    fun updateTitle(){
        // The /10 is only display text, and this method does not cap the list size.
        binding.tvClipboard.text = "剪贴板(${clipboards.size}/10)"
    }

    override fun initListeners() {

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Empty strings are dropped before saving, so blank entries never reach SharedPrefs.
        clipboards.removeAll(EmptyClipboardFilter)
        SharedPrefs.getInstance().putString("${loginInfo?.userId}params_clip_board}", GsonUtil.toJson(clipboards))
    }

    override fun onResume() {
        super.onResume()

        dialog?.window?.let {
            it.setBackgroundDrawableResource(android.R.color.transparent)
            it.setGravity(Gravity.BOTTOM)
            it.setWindowAnimations(R.style.bottomToTopAnim)
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    interface ClipboardResultCallback {
        fun onResult(content: String)
    }
}
