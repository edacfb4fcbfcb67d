/*
 * Converts a nullable integer code into where a title is placed.
 */
package com.fenlerel.core_ui.components.lists.model

enum class TitlePosition(val value: Int) {
    HIDDEN(1),
    STANDARD(2),
    CENTER(3),
    ;

    companion object {
        fun type(value: Int?): TitlePosition {
            return TitlePosition.entries.firstOrNull {
                // Null or unknown codes, such as 0, give STANDARD rather than HIDDEN.
                value != null && it.value == value
            } ?: STANDARD
        }
    }
}
