/*
 * Compares articles with the wrapped comparator first and, on a tie, by sort converted to Int in
 * ascending order. For example, sort 1 comes before sort 5.
 */
package app.ui

import com.lormevio.qygf.bean.res.DiscoverArticle

/**
 * 文章复合排序比较器：置顶优先 -> 排序权重升序
 * 排序键:
 *   1. 置顶状态（详见 [PinnedFirstComparator]）
 *   2. sort 字段升序（sort 值越小排越前）
 */
class SortOrderComparator(
    private val second: Comparator<DiscoverArticle>
) : Comparator<DiscoverArticle> {
    override fun compare(a: DiscoverArticle, b: DiscoverArticle): Int {
        val c = second.compare(a, b)
        return if (c != 0) c else compareValues(a.sort.toInt(), b.sort.toInt())
    }
}
