// Stand-in for com.drake.brv (BRV 1.5.x), written for this project from its callers:
// an ItemTouchHelper.Callback that moves a dragged row's model within the BindingAdapter's models.
package com.drake.brv.listener

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter

open class DefaultItemTouchCallback : ItemTouchHelper.Callback() {

    /** Rows drag up and down (and sideways in a grid); no swipe. */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val drag = if (recyclerView.layoutManager is GridLayoutManager) {
            ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        } else {
            ItemTouchHelper.UP or ItemTouchHelper.DOWN
        }
        return makeMovementFlags(drag, 0)
    }

    /** Moves the source row's model to the target's position, then calls onDrag. */
    override fun onMove(
        recyclerView: RecyclerView,
        source: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ): Boolean {
        val adapter = recyclerView.adapter as? BindingAdapter ?: return false
        if (source !is BindingAdapter.BindingViewHolder || target !is BindingAdapter.BindingViewHolder) return false
        val from = source.modelPosition
        val to = target.modelPosition
        val models = adapter.mutable
        if (from !in models.indices || to !in models.indices) return false
        models.add(to, models.removeAt(from))
        adapter.notifyItemMoved(from, to)
        onDrag(source, target)
        return true
    }

    /** A swiped row's model is removed. */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val holder = viewHolder as? BindingAdapter.BindingViewHolder ?: return
        val position = holder.modelPosition
        val models = holder.adapter.mutable
        if (position !in models.indices) return
        models.removeAt(position)
        holder.adapter.notifyItemRemoved(position)
    }

    /** Called after each move of a dragged row, with the rows at the old and the new place. */
    open fun onDrag(source: BindingAdapter.BindingViewHolder, target: BindingAdapter.BindingViewHolder) {}
}
