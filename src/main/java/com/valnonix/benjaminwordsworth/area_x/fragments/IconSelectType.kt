/*
 * Icon-picker modes keyed by Int; type() maps unknown values, e.g. 5, to LIST.
 */
package com.valnonix.benjaminwordsworth.area_x.fragments

enum class IconSelectType(val value: Int) {

    LIST(0),
    AVATAR(1);

    companion object {
        fun type(value: Int) = values().firstOrNull { it.value == value } ?: LIST
    }
}
