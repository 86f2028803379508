/*
 * Compares elements by their serialized text; quoted strings sort before numbers because a quote
 * precedes digits.
 */
package app.ui2

import kotlin.comparisons.compareValues
import com.google.gson.JsonElement

class JsonElementSortComparator<T> : Comparator<JsonElement> {
    override fun compare(o1: JsonElement, o2: JsonElement): Int {
        return compareValues(o1.toString(), o2.toString())
    }
}
