// Stand-in for com.drake.brv (BRV 1.5.x), written for this project from its callers:
// how setDifferModels compares an old model with a new one.
package com.drake.brv.listener

interface ItemDifferCallback {
    /** Whether both stand for the same row (e.g. the same id). */
    fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean

    /** Whether the row for the same item shows the same content (no rebind needed). */
    fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean

    /** The partial-change payload passed to the rebind; null rebinds the whole row. */
    fun getChangePayload(oldItem: Any, newItem: Any): Any? = null
}
