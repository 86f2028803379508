/*
 * Compares JSON elements by their toString text, so {"a":2} sorts before {"b":1}.
 */
package app.ui2

import kotlin.comparisons.compareValues
import com.google.gson.JsonElement

class JsonElementOrderComparator<T> : Comparator<JsonElement> {
    override fun compare(o: JsonElement, o1: JsonElement): Int {
        return compareValues(o.toString(), o1.toString())
    }
}
