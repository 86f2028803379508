/*
 * Orders JSON elements by their serialized strings, so the number 10 sorts before 9.
 */
package app.ui2

import kotlin.comparisons.compareValues
import com.google.gson.JsonElement

class JsonElementComparator<T> : Comparator<JsonElement> {
    override fun compare(o: JsonElement, o1: JsonElement): Int {
        return compareValues(o.toString(), o1.toString())
    }
}
