package app.util

import app.ui2.GsonUtil

/**
 * 列表内容比较
 */
object ListCompare {

    /**
     * Two lists are equal when their JSON forms match, element by element and in order.
     */
    fun jsonListsEqual(first: List<*>, second: List<*>): Boolean =
        GsonUtil.toJson(first) == GsonUtil.toJson(second)
}
