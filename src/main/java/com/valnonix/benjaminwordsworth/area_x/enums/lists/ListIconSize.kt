/*
 * Decodes a stored integer code into an icon size, returning STANDARD (code 2) for null or any
 * code outside 1 to 3.
 */
package com.valnonix.benjaminwordsworth.area_x.enums.lists

enum class ListIconSize(val value: Int) {
    SMALL(1),
    STANDARD(2),
    LARGE(3);

    companion object {
        fun type(value: Int?): ListIconSize {
            for (type in values()) {
                if (value != null && type.value == value) {
                    return type
                }
            }
            return STANDARD
        }
    }
}
