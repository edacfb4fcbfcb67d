/*
 * Decodes a stored integer code into a background layout, and falls back to FULL for null or
 * unknown codes such as 2.
 */
package com.valnonix.benjaminwordsworth.area_x.enums.lists

enum class ListBackgroundLayoutType(val value: Int) {
    FULL(0),
    TOP(1);

    companion object {
        fun type(value: Int?): ListBackgroundLayoutType {
            for (layout in values()) {
                if (value != null && layout.value == value) {
                    return layout
                }
            }
            return FULL
        }
    }
}
