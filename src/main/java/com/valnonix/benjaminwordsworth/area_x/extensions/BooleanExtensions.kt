/*
 * Null-defaulting helpers that turn a missing Boolean into false or true.
 */
package com.valnonix.benjaminwordsworth.area_x.extensions

fun Boolean?.orFalse(): Boolean {
    return this ?: false
}

fun Boolean?.orTrue(): Boolean {
    return this ?: true
}
