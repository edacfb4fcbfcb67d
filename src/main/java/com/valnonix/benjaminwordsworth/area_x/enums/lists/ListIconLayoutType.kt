/*
 * Decodes a stored integer code into an icon placement; null or an unknown code, for example 0 or
 * 8, falls back to STANDARD rather than HIDDEN.
 */
package com.valnonix.benjaminwordsworth.area_x.enums.lists

enum class ListIconLayoutType(val value: Int) {
    HIDDEN(1),
    STANDARD(2),
    TOP_LEFT(3),
    TOP_RIGHT(4),
    BOTTOM_LEFT(5),
    BOTTOM_RIGHT(6),
    BOTTOM_CENTER(7);

    companion object {
        fun type(value: Int?): ListIconLayoutType {
            for (type in values()) {
                if (value != null && type.value == value) {
                    return type
                }
            }
            return STANDARD
        }
    }
}
