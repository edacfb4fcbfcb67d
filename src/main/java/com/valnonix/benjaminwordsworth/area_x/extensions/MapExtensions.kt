package com.valnonix.benjaminwordsworth.area_x.extensions

/**
 * Puts the value under the key only when it is not null; a null leaves the map as it was.
 */
fun <K> MutableMap<K, Any>.putIfNotNull(key: K, value: Any?) {
    if (value != null) this[key] = value
}
