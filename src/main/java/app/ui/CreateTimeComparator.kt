package app.ui

import com.lormevio.qygf.bean.res.DiscoverArticle

/**
 * 文章复合排序比较器：置顶优先 -> 排序权重升序 -> 创建时间降序
 * 排序键:
 *   1. 置顶状态与 sort 字段（详见 [SortOrderComparator]）
 *   2. createTime 降序
 */
class CreateTimeComparator(
    private val second: Comparator<DiscoverArticle>
) : Comparator<DiscoverArticle> {
    override fun compare(a: DiscoverArticle, b: DiscoverArticle): Int {
        val c = second.compare(a, b)
        // Last tie-breaker; comparing b before a puts later createTime values first.
        return if (c != 0) c else compareValues(b.createTime, a.createTime)
    }
}
