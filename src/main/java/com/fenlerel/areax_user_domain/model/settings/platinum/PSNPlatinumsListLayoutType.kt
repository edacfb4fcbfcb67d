/*
 * Lists the platinum layout types, each with a stored int code and a string resource for its
 * title.
 */
package com.fenlerel.areax_user_domain.model.settings.platinum

import com.fenlerel.areax_user_domain.R

enum class PSNPlatinumsListLayoutType (val value: Int) {
    EQUAL(0),
    ICON(1),
    TROPHY(2),
    LOGO(3);

    val title: Int
        get() = when (this) {
            EQUAL -> R.string.equal
            ICON -> R.string.trophy_icon
            TROPHY -> R.string.platinum
            LOGO -> R.string.logo
        }

    companion object {
        fun type(value: Int?) : PSNPlatinumsListLayoutType {
            // Maps a stored code back to its type; a null or unknown code, such as 7, falls back
            // to ICON.
            return entries.firstOrNull { it.value == value } ?: ICON
        }
    }
}
