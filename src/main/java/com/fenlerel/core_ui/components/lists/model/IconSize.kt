/*
 * Converts a nullable integer code into an icon size.
 */
package com.fenlerel.core_ui.components.lists.model

enum class IconSize(val value: Int) {
    SMALL(1),
    STANDARD(2),
    LARGE(3),
    ;

    companion object {
        fun type(value: Int?): IconSize {
            return IconSize.entries.firstOrNull {
                // Null or unknown codes, such as 4, resolve to STANDARD.
                value != null && it.value == value
            } ?: STANDARD
        }
    }
}
