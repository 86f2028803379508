// Stand-in for com.drake.brv (BRV 1.5.x), written for this project from its callers:
// the interface of a model that can be expanded into child rows.
package com.drake.brv.item

interface ItemExpand {
    /** Whether the child rows are shown. */
    var itemExpand: Boolean

    /** Position of this group among the groups. */
    var itemGroupPosition: Int

    /** The child rows' models, or null for none. */
    val itemSublist: List<Any?>?
}
