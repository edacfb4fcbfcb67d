/*
 * Background choice for a shared trophy image, stored as an int and shown through a string
 * resource title.
 */
package com.fenlerel.psn_domain.model.share

import com.fenlerel.psn_domain.R

enum class PSNShareTrophyBackgroundType(val value: Int) {
    WHITE(0),
    BLACK(1);

    val title: Int get() = when (this) {
        WHITE -> R.string.white
        BLACK -> R.string.black
    }

    companion object {
        /**
         * A null or unknown value, such as 5, resolves to BLACK.
         */
        fun background(value: Int?): PSNShareTrophyBackgroundType =
            entries.firstOrNull { it.value == value } ?: BLACK
    }
}
