/*
 * Holds the dialog fragment so that a tap on a row's switch can report the chosen line to the
 * fragment's host and then close the dialog. Each bind works only from the line's isCurrent,
 * enabled and label fields, so rows change only when the adapter rebinds them with updated models.
 * The recyclerView argument is not read.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.phone2.setOnClickAction
import com.drake.brv.BindingAdapter
import com.lormevio.qygf.bean.NorriNiaNetLine
import com.lormevio.qygf.databinding.ItemNorriNiaNetLineBinding
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier
import kotlin.jvm.internal.Lambda

/**
 * Sets up the net-line list by registering the row layout for NorriNiaNetLine and binding each
 * row's label and switch button.
 */
class PlayNetLineSetup(private val fragment: NorriNiaNetLineDialogFragment) : Lambda<Unit>(2), (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(bindingAdapter: BindingAdapter, recyclerView: RecyclerView) {
        // Interface types go into interfacePool and concrete classes into typePool. Either way the
        // line model maps to the single row layout.
        if (Modifier.isInterface(NorriNiaNetLine::class.java.modifiers)) {
            bindingAdapter.interfacePool.put(
                NorriNiaNetLine::class,
                {
                    com.sjyaz.qygf.R.layout.item_phone_play_net_line
                },
            )
        } else {
            bindingAdapter.typePool.put(
                NorriNiaNetLine::class,
                {
                    com.sjyaz.qygf.R.layout.item_phone_play_net_line
                },
            )
        }
        bindingAdapter.onBind {
            val norriNiaNetLine = getModel<NorriNiaNetLine>()
            // Create the item binding once through its static bind(View) and cache it on the holder
            val itemNorriNiaNetLineBinding = if (viewBinding == null) {
                try {
                    val binding = ItemNorriNiaNetLineBinding::class.java.getMethod("bind", View::class.java)
                        .invoke(null, itemView) as? ItemNorriNiaNetLineBinding
                    viewBinding = binding
                    binding
                } catch (invocationTargetException: InvocationTargetException) {
                    null
                }
            } else {
                viewBinding as? ItemNorriNiaNetLineBinding
            }
            if (itemNorriNiaNetLineBinding != null) {
                // The current line gets the "当前" prefix and the selected state; for example, label
                // "A" becomes "当前A".
                itemNorriNiaNetLineBinding.tvLineName.setText(if (norriNiaNetLine.isCurrent) "当前" + norriNiaNetLine.label else norriNiaNetLine.label)
                itemNorriNiaNetLineBinding.tvLineName.setSelected(norriNiaNetLine.isCurrent)
                // 4 and 0 are View.INVISIBLE and View.VISIBLE. The switch shows only for a line
                // that is enabled and not current, and hiding it still keeps its space in the row.
                itemNorriNiaNetLineBinding.tvSwitch.setVisibility(if (norriNiaNetLine.isCurrent || !norriNiaNetLine.enabled) 4 else 0)
                itemNorriNiaNetLineBinding.tvSwitch.setOnClickAction {
                    // The host hears about the chosen line before the dialog is dismissed.
                    fragment.host.onLineSelected(norriNiaNetLine)
                    fragment.dismissDialog(false, false)
                }
            }
        }
    }
}
