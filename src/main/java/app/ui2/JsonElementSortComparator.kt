package app.ui2

import b1.AppDirs
import com.google.gson.JsonElement

class JsonElementSortComparator<T> : Comparator<JsonElement> {
    /**
     * Compares the toString() text of each element, so ordering follows JSON serialization.
     */
    override fun compare(o1: JsonElement, o2: JsonElement): Int {
        return AppDirs.compareValues(o1.toString(), o2.toString())
    }
}
