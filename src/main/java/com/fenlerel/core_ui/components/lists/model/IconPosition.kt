/*
 * Converts a nullable integer code into where a list item's icon is placed.
 */
package com.fenlerel.core_ui.components.lists.model

enum class IconPosition(val value: Int) {
    HIDDEN(1),
    STANDARD(2),
    TOP_LEFT(3),
    TOP_RIGHT(4),
    BOTTOM_LEFT(5),
    BOTTOM_RIGHT(6),
    BOTTOM_CENTER(7),
    ;

    companion object {
        fun type(value: Int?): IconPosition {
            return IconPosition.entries.firstOrNull {
                // Null or unknown codes, such as 0, give STANDARD rather than HIDDEN.
                value != null && it.value == value
            } ?: STANDARD
        }
    }
}
