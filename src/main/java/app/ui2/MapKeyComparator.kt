/*
 * Orders map entries by their string keys alone, case-sensitively, and ignores the values.
 */
package app.ui2

import kotlin.comparisons.compareValues

class MapKeyComparator<T> : Comparator<Map.Entry<String, Any>> {
    override fun compare(o: Map.Entry<String, Any>, o1: Map.Entry<String, Any>): Int {
        return compareValues(o.key, o1.key)
    }
}
