/*
 * Small generic helpers for lists and byte arrays: end-aligned chunking, turning a pair list into
 * a mutable map, in-place swapping, and Base64 encoding with the standard or URL-safe alphabet.
 */
package com.fenlerel.core_domain.domain.extensions

import kotlin.Pair
import kotlin.math.max

/**
 * Chunks from the end, so only the first chunk can be short: [1,2,3,4,5] with size 2 gives
 * [[1],[2,3],[4,5]].
 */
fun <T> List<T>.reverseChunked(size: Int) =
    reversed().chunked(size)
        .map { it.reversed() }.reversed()

/**
 * When keys repeat, the later pair overwrites the earlier one.
 */
fun <T, U> List<Pair<T, U>>.toMap(): MutableMap<T, U> {
    val map = mutableMapOf<T, U>()
    forEach {
        map[it.first] = it.second
    }
    return map
}

fun<T> MutableList<T>.swap(index1:Int, index2:Int) {
    // An index at or past the end makes the swap a silent no-op.
    if (size <= max(index1, index2)) return
    val tmp = this[index1] // 'this' corresponds to the list
    this[index1] = this[index2]
    this[index2] = tmp
}

fun ByteArray.encodeBase64(): ByteArray = java.util.Base64.getEncoder().encode(this)

fun ByteArray.encodeBase64Url(): ByteArray = java.util.Base64.getUrlEncoder().encode(this)
