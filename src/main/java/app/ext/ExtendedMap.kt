/*
 * A read-only Map that also exposes an untyped, nullable data() value.
 */
package app.ext

interface ExtendedMap<K, V> : Map<K, V> {

    fun data(): Any?
}
