/*
 * Puts articles whose isPinToPop() is true before those where it is false, because b's flag is
 * compared to a's.
 */
package app.ui

import com.lormevio.qygf.bean.res.DiscoverArticle

/**
 * 文章排序比较器：置顶文章优先排列
 * 被 [SortOrderComparator] 组合使用，作为复合排序的第一优先级
 */
class PinnedFirstComparator : Comparator<DiscoverArticle> {
    override fun compare(a: DiscoverArticle, b: DiscoverArticle): Int {
        return compareValues(b.isPinToPop(), a.isPinToPop())
    }
}
