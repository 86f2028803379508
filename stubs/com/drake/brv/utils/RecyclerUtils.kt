// Stand-in for com.drake.brv (BRV 1.5.x), written for this project from its callers:
// RecyclerView extensions that set the layout manager, dividers and a BindingAdapter, and reach its models.
package com.drake.brv.utils

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.DefaultDecoration
import com.drake.brv.annotaion.DividerOrientation

/** The BindingAdapter set by setup; throws if the RecyclerView has none. */
val RecyclerView.bindingAdapter: BindingAdapter
    get() = adapter as? BindingAdapter
        ?: throw NullPointerException("RecyclerView has no BindingAdapter: call setup first")

var RecyclerView.models: List<Any?>?
    get() = bindingAdapter.models
    @JvmName("putModels")
    set(value) = bindingAdapter.setModels(value)

/** Replaces the models and redraws all rows. */
fun RecyclerView.setModels(models: List<Any?>?) = bindingAdapter.setModels(models)

/** The models as a list to change in place. */
val RecyclerView.mutable: ArrayList<Any?>
    get() = bindingAdapter.mutable

/**
 * Replaces the models and updates only the rows that changed (DiffUtil, with the adapter's
 * itemDifferCallback or equals), then runs [commitCallback].
 */
fun RecyclerView.setDifferModels(
    newModels: List<Any?>?,
    detectMoves: Boolean = true,
    commitCallback: Runnable? = null,
) {
    val adapter = bindingAdapter
    val oldList = adapter.models.orEmpty().toList()
    val newList = newModels.orEmpty().toList()
    val differ = adapter.itemDifferCallback
    val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
        override fun getOldListSize() = oldList.size
        override fun getNewListSize() = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val a = oldList[oldItemPosition]
            val b = newList[newItemPosition]
            return if (a == null || b == null) a == b else differ?.areItemsTheSame(a, b) ?: (a == b)
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val a = oldList[oldItemPosition]
            val b = newList[newItemPosition]
            return if (a == null || b == null) a == b else differ?.areContentsTheSame(a, b) ?: (a == b)
        }

        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
            val a = oldList[oldItemPosition] ?: return null
            val b = newList[newItemPosition] ?: return null
            return differ?.getChangePayload(a, b)
        }
    }, detectMoves)
    adapter.replaceModels(newModels)
    result.dispatchUpdatesTo(adapter)
    commitCallback?.run()
}

/** A LinearLayoutManager in [orientation]; with scrollEnabled false the list does not scroll itself. */
fun RecyclerView.linear(
    orientation: Int = RecyclerView.VERTICAL,
    scrollEnabled: Boolean = true,
): RecyclerView {
    layoutManager = object : LinearLayoutManager(context, orientation, false) {
        override fun canScrollVertically() = scrollEnabled && super.canScrollVertically()
        override fun canScrollHorizontally() = scrollEnabled && super.canScrollHorizontally()
    }
    return this
}

/** A vertical GridLayoutManager with [spanCount] columns. */
fun RecyclerView.grid(spanCount: Int = 1, scrollEnabled: Boolean = true): RecyclerView {
    layoutManager = object : GridLayoutManager(context, spanCount) {
        override fun canScrollVertically() = scrollEnabled && super.canScrollVertically()
        override fun canScrollHorizontally() = scrollEnabled && super.canScrollHorizontally()
    }
    return this
}

/** Adds a DefaultDecoration configured by [block]. */
fun RecyclerView.divider(block: DefaultDecoration.() -> Unit): RecyclerView {
    addItemDecoration(DefaultDecoration(context).apply(block))
    return this
}

/** Adds an empty gap of [space] px between items; [orientation] null follows the layout manager. */
fun RecyclerView.dividerSpace(space: Int, orientation: DividerOrientation? = null): RecyclerView =
    divider {
        setDivider(space)
        this.orientation = orientation
    }

/** Creates a BindingAdapter, lets [block] register types and listeners, and sets it on this RecyclerView. */
fun RecyclerView.setup(block: BindingAdapter.(RecyclerView) -> Unit): BindingAdapter {
    val adapter = BindingAdapter()
    adapter.block(this)
    this.adapter = adapter
    return adapter
}
