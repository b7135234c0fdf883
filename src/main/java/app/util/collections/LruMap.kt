/*
 * Wraps an access-ordered LinkedHashMap, so each lookup or store moves the key to the end and
 * entries() iterates from least to most recently used.
 */
package app.util.collections

import java.util.LinkedHashMap

class LruMap<K : Any, V : Any>(initialCapacity: Int, loadFactor: Float) {

    private val map: LinkedHashMap<K, V> =
        LinkedHashMap(initialCapacity, loadFactor, true)

    fun lookup(key: K): V? = map[key]

    fun entries(): Set<MutableMap.MutableEntry<K, V>> = map.entries

    fun isEmpty(): Boolean = map.isEmpty()

    fun store(key: K, value: V): V? = map.put(key, value)

    fun discard(key: K): V? = map.remove(key)
}
