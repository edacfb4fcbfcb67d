/*
 * Positions for a list item's icon. Each one has a stored integer value and a string resource
 * label.
 */
package com.fenlerel.areax_user_domain.model.settings

import com.fenlerel.areax_user_domain.R

enum class ListIconLayoutType (val value: Int) {
    HIDDEN(1),
    STANDARD(2),
    TOP_LEFT(3),
    TOP_RIGHT(4),
    BOTTOM_LEFT(5),
    BOTTOM_RIGHT(6),
    BOTTOM_CENTER(7);

    /**
     * Some labels differ from the constant names: STANDARD shows the center string and
     * BOTTOM_CENTER shows the badge string.
     */
    val title: Int get() {
        return when (this) {
            HIDDEN -> R.string.hidden
            STANDARD -> R.string.center
            BOTTOM_LEFT -> R.string.bottom_left
            BOTTOM_RIGHT -> R.string.bottom_right
            BOTTOM_CENTER -> R.string.badge
            TOP_LEFT -> R.string.top_left
            TOP_RIGHT -> R.string.top_right
        }
    }

    companion object {
        /**
         * Null or unmatched values give STANDARD. For example, type(5) gives BOTTOM_LEFT and
         * type(0) gives STANDARD.
         */
        fun type(value: Int?): ListIconLayoutType {
            return entries.stream().filter { it.value == value }.findFirst().orElse(STANDARD)
        }
    }
}
