/*
 * Converts a nullable integer code into a background position for list items.
 */
package com.fenlerel.core_ui.components.lists.model

enum class BackgroundPosition(val value: Int) {
    FULL(0),
    TOP(1),
    ;

    companion object {
        fun type(value: Int?): BackgroundPosition {
            return BackgroundPosition.entries.firstOrNull {
                // Null or unmatched codes, such as 5, fall back to TOP.
                value != null && it.value == value
            } ?: TOP
        }
    }
}
