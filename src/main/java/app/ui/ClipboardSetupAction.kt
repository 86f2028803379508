/*
 * Sets up the clipboard dialog's list, giving each String model item_clipboard with an editable
 * field and a copy button. Typed text is written back into dialog.clipboards at the holder's
 * position. Tapping copy passes non-empty text to dialog.listener.onResult and then dismisses the
 * dialog. Each EditText keeps one tracked watcher, which is swapped out on every rebind.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.phone2.setOnClickAction
import app.phone2.showKeyboard
import com.drake.brv.BindingAdapter
import com.drake.brv.BindingAdapter.BindingViewHolder
import com.lormevio.qygf.databinding.ItemClipboardBinding
import com.sjyaz.qygf.R
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier
import java.util.WeakHashMap
import kotlin.reflect.typeOf

// 剪贴板列表项：文本框 + 复制按钮，编辑内容回写到列表，点击复制回传结果
internal class ClipboardSetupAction(
    private val dialog: NorriNiaClipBoardDialog
) : Function2<BindingAdapter, RecyclerView, Unit> {
    override fun invoke(
        interfaceClass: BindingAdapter, rv_clipboard_list: RecyclerView,
    ) {
        if (Modifier.isInterface(String::class.java.modifiers)) interfaceClass.interfacePool[typeOf<String>()] = ClipboardInterfaceLayout(R.layout.item_clipboard)
        else interfaceClass.typePool[typeOf<String>()] = ClipboardTypeLayout(R.layout.item_clipboard)
        interfaceClass.onBind(ClipboardBindAction(interfaceClass, dialog))
    }

    private class ClipboardInterfaceLayout(private val layout: Int) : Function2<Any, Int, Int> {
        override fun invoke(interfaceClass: Any, it: Int): Int = layout
    }

    private class ClipboardTypeLayout(private val layout: Int) : Function2<Any, Int, Int> {
        override fun invoke(interfaceClass: Any, it: Int): Int = layout
    }

    private class ClipboardBindAction(
        private val adapter: BindingAdapter,
        private val dialog: NorriNiaClipBoardDialog
    ) : Function1<BindingViewHolder, Unit> {
        /**
         * Maps each EditText to the watcher added on its last bind; the keys are weak, so views
         * that are gone can be collected without cleanup.
         */
        private val watchers = WeakHashMap<View, TextWatcher>()

        override fun invoke(it: BindingViewHolder) {
            // Reuses the holder's cached binding, or else binds by reflection once and caches the
            // result; a failed or mismatched binding returns early.
            val itemClipboardBinding = if (it.viewBinding == null) {
                try {
                    (ItemClipboardBinding::class.java.getMethod(
                        "bind",
                        View::class.java
                    ).invoke(null, it.itemView) as? ItemClipboardBinding).also { binding ->
                        it.viewBinding = binding
                    }
                } catch (e: InvocationTargetException) {
                    null
                }
            } else {
                it.viewBinding as? ItemClipboardBinding
            }
            if (itemClipboardBinding == null) return
            val clipboard = it.getModel<String>()
            // The previous watcher is removed before setText, so watchers don't pile up on a
            // recycled EditText and the text set here is not echoed into dialog.clipboards.
            watchers.remove(itemClipboardBinding.etContent)?.let { old ->
                itemClipboardBinding.etContent.removeTextChangedListener(old)
            }
            itemClipboardBinding.etContent.setText(clipboard)
            // 最后一项为空时聚焦并弹出键盘
            if (clipboard.isEmpty() && it.layoutPosition == adapter.mutable.lastIndex) {
                // clipboard is empty in this branch, so this always clears the selected state.
                itemClipboardBinding.clRoot.isSelected = clipboard.isNotEmpty()
                itemClipboardBinding.etContent.requestFocus()
                itemClipboardBinding.etContent.showKeyboard()
            }
            // From here on, the selected state follows focus, so the row is highlighted while its
            // field is edited.
            itemClipboardBinding.etContent.setOnFocusChangeListener { _, hasFocus ->
                itemClipboardBinding.clRoot.isSelected = hasFocus
            }
            val watcher = object : TextWatcher {

                override fun onTextChanged(
                    c: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    val s = c.toString()
                    // The holder's position is read at edit time, not at bind time, so the text is
                    // stored for the row this view shows now.
                    dialog.clipboards[it.layoutPosition] = s
                }

                override fun beforeTextChanged(
                    c: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun afterTextChanged(c: Editable) {}
            }
            itemClipboardBinding.etContent.addTextChangedListener(watcher)
            watchers[itemClipboardBinding.etContent] = watcher

            itemClipboardBinding.ivCopy.setOnClickAction {
                val string = itemClipboardBinding.etContent.text.toString()
                // Empty text is ignored and the dialog stays open.
                if (string.isEmpty()) {
                    return@setOnClickAction
                }
                dialog.listener.onResult(string)
                // The listener gets the result before the dialog closes.
                dialog.dismissDialog(false, false)
            }
        }
    }
}
