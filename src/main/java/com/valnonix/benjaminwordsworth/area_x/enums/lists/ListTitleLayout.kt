/*
 * Maps integer codes 1 to 3 to title alignments; type() returns STANDARD for null or any other
 * code, including 0.
 */
package com.valnonix.benjaminwordsworth.area_x.enums.lists

// Alignment type for list title
enum class ListTitleLayout(val value: Int) {
    HIDDEN(1),
    STANDARD(2),
    CENTER(3);

    companion object {
        fun type(value: Int?): ListTitleLayout {
            return values().firstOrNull {
                value != null && it.value == value
            } ?: STANDARD
        }
    }
}
