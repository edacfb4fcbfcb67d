/*
 * Icon size choices, each with a stored integer value and a string resource label.
 */
package com.fenlerel.areax_user_domain.model.settings

import com.fenlerel.areax_user_domain.R

enum class ListIconSize(val value: Int) {
    SMALL(1),
    STANDARD(2),
    LARGE(3);

    val title: Int get() {
        return when (this) {
            SMALL -> R.string.small
            STANDARD -> R.string.standard
            LARGE -> R.string.large
        }
    }

    companion object {
        /**
         * Null or unmatched values give STANDARD, and type(3) gives LARGE.
         */
        fun type(value: Int?): ListIconSize {
            return entries.stream().filter { it.value == value }.findFirst().orElse(STANDARD)
        }
    }
}
